// Stand-in for Play Core's log message formatter.
package logging

import java.util.Locale

object Symbol {
    fun format(tag: String, message: String, vararg args: Any?): String =
        tag + " : " + String.format(Locale.US, message, *args)
}
