/*
 * Asks the Play review service for review info once the launch count from AppPrefs reaches 5, and
 * on success starts the Play dialog wrapper activity to show the review flow. run builds a Task of
 * ReviewInfo in one of two ways. With no service, it is an already-failed task. Otherwise it comes
 * from a TaskCompletionSource whose ServiceCall is posted to the service's handler. A completion
 * listener then either shows nothing or launches the wrapper activity with the confirmation intent
 * and a result receiver. After registering that listener, run applies LaunchCountResetter to the
 * preferences data store without waiting for the task.
 */
package app.navigation

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.datastore.preferences.core.edit
import api.StatusException
import app.settings.AppPrefs
import app.settings.LaunchCountResetter
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity
import errorcodes.ReviewErrorCodes
import logging.Symbol
import receiver.TaskResultReceiver
import review.ReviewFlowRequest
import review.ReviewInfo
import review.ReviewInfoData
import review.ReviewManager
import service.ServiceCall
import java.util.Locale
import tenzizarohoni.vastlabs.com.MainActivity

/**
 * Prompts for an in-app review once the user has opened the app a few times.
 */
internal class ReviewPrompt(private val activity: MainActivity) {

    /**
     * The review request finishes later inside the task listener, not within this call; run itself
     * only suspends for the preference work.
     */
    suspend fun run() {
        // Only ask once the user has opened the app enough times.
        if (AppPrefs.refreshLaunchCount(activity) < 5) return

        // Falls back to the activity itself when applicationContext is null.
        val reviewManager = ReviewManager(activity.applicationContext ?: activity)
        // Main-looper handler that is handed to TaskResultReceiver for the dialog's result.
        val mainHandler = Handler(Looper.getMainLooper())

        val logger = ReviewManager.logger
        logger.log("requestInAppReview (%s)", reviewManager.packageName)
        val reviewService = reviewManager.service
        // A null service is logged as the Play Store being missing or unofficial, and it yields a
        // failed task whose status code is -1.
        val request: Task<ReviewInfo> = if (reviewService == null) {
            if (Log.isLoggable("PlayCore", Log.ERROR)) {
                Log.e("PlayCore", Symbol.format(logger.tag, "Play Store app is either not installed or not the official version"))
            }
            val errorMessages = ReviewErrorCodes.messages
            // errorDetail is blank when no message is registered for -1. Otherwise it is that
            // message followed by the error-code reference link, which ends with the anchor
            // registered for -1.
            val errorDetail = if (!errorMessages.containsKey(-1)) "" else
                errorMessages[-1] as String? +
                    " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#" +
                    ReviewErrorCodes.anchors[-1] as String? + ")"
            // The code -1 serves both as the Status code and as the number formatted into the
            // status message.
            val apiException = StatusException(
                Status(-1, String.format(Locale.getDefault(), "Review Error(%d): %s", -1, errorDetail), null)
            )
            Tasks.forException(apiException)
        } else {
            // The same completion source is passed twice to ServiceCall and twice to
            // ReviewFlowRequest; the listener below waits on its task.
            TaskCompletionSource<ReviewInfo>().also { flow ->
                val flowCall = ServiceCall(reviewService, flow, flow, ReviewFlowRequest(reviewManager, flow, flow))
                // The call runs on the service's own handler, so run does not block on the
                // service.
                reviewService.handler().post(flowCall)
            }.task
        }
        // The flow is launched once the request task settles, on the main thread.
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // Failed tasks, including the no-service case, fall through the listener and show
                // nothing. The result is cast to ReviewInfoData to read skipDialog and
                // pendingIntent, so any other ReviewInfo type would throw here.
                val reviewInfo = task.result as ReviewInfoData
                if (reviewInfo.skipDialog) {
                    // When skipDialog is set, nothing is launched.
                    Tasks.forResult(null)
                } else {
                    val intent = Intent(activity, PlayCoreDialogWrapperActivity::class.java)
                    intent.putExtra("confirmation_intent", reviewInfo.pendingIntent)
                    // The wrapper activity also receives the current window's system UI visibility
                    // flags.
                    intent.putExtra("window_flags", activity.window.decorView.windowSystemUiVisibility)
                    val completionSource = TaskCompletionSource<Any>()
                    // A fresh completion source is paired with mainHandler in the receiver, which
                    // travels in the intent as "result_receiver".
                    val resultReceiver = TaskResultReceiver(mainHandler, completionSource, 1)
                    intent.putExtra("result_receiver", resultReceiver)
                    activity.startActivity(intent)
                    completionSource.task
                }
            }
        }
        // Reached for every review attempt that passed the launch check, without waiting for its
        // outcome.
        with(AppPrefs) { activity.dataStore }.edit(LaunchCountResetter())
    }
}
