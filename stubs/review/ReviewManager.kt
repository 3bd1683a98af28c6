// Stand-in for the Play in-app review manager and its service binding: no Play Store service is bound here, so service is null unless a test's own call binds one.
package review

import android.content.Context
import android.os.Handler
import android.util.Log
import logging.Symbol

class ReviewManager(context: Context) {
    val packageName: String = context.packageName
    val service: ReviewService? = boundService

    companion object {
        val logger = ReviewLogger("ReviewService")

        // Only a test's own call sets this.
        var boundService: ReviewService? = null
    }
}

interface ReviewService {
    fun handler(): Handler

    fun requestReviewFlow(): ReviewInfo
}

class ReviewLogger(val tag: String) {
    fun log(format: String, vararg args: Any?) {
        if (Log.isLoggable("PlayCore", Log.INFO)) Log.i("PlayCore", Symbol.format(tag, format, *args))
    }
}
