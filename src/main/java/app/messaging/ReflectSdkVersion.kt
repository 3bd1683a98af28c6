/*
 * Exposes the SDK level as a static field that Java can read.
 */
package app.messaging

import android.os.Build

/** The platform's SDK level. */
object ReflectSdkVersion {
    @JvmField
    val sdkVersion: Int? = Build.VERSION.SDK_INT
}
