/*
 * Looks the public method up once by name; callers invoke it reflectively.
 */
package app.messaging

import java.lang.reflect.Method

/** Throwable.addSuppressed, or null where the platform lacks it. */
object ReflectThrowable {
    @JvmField
    val addSuppressed: Method? = Throwable::class.java.methods.firstOrNull { it.name == "addSuppressed" }
}
