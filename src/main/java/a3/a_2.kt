package a3

import java.lang.reflect.Method

/** Throwable.addSuppressed, or null where the platform lacks it. */
object a_2 {
    @JvmField
    val a: Method? = Throwable::class.java.methods.firstOrNull { it.name == "addSuppressed" }
}
