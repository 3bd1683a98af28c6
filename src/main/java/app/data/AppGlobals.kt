/*
 * Holds process-wide values that init must set before anything reads them.
 */
package app.data

import android.content.Context
import android.util.Log

/** What the whole app shares: the application context and the song database, both set by init. */
object AppGlobals {
    /**
     * Reading either property before init throws UninitializedPropertyAccessException; calling
     * init again replaces both.
     */
    lateinit var context: Context
    lateinit var database: SongDatabase

    /** Called at the app's start: keeps the context and opens the shipped songs. */
    fun init(context: Context) {
        this.context = context
        database = SongDatabase(context)
    }

    @JvmStatic
    fun logError(tag: String, message: String, error: Throwable) {
        Log.e(tag, message, error)
    }
}
