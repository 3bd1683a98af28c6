package b3

import android.os.Build

/** The platform's SDK level. */
object a_2 {
    @JvmField
    val a: Int? = Build.VERSION.SDK_INT
}
