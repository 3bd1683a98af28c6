// Stand-in for the Play in-app review manager and its service binding: no Play Store service is bound here, so service is null.
package review

import android.content.Context
import android.os.Handler
import android.util.Log
import logging.Symbol

class ReviewManager(context: Context) {
    val packageName: String = context.packageName
    val service: ReviewService? = null

    companion object {
        val logger = ReviewLogger("ReviewService")
    }
}

interface ReviewService {
    fun handler(): Handler
}

class ReviewLogger(val tag: String) {
    fun log(format: String, vararg args: Any?) {
        if (Log.isLoggable("PlayCore", Log.INFO)) Log.i("PlayCore", Symbol.format(tag, format, *args))
    }
}
