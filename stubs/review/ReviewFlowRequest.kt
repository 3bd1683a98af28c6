// Stand-in for the Play review service's request-review-flow remote call: posted only when a service is bound, it settles its task with that service's ReviewInfo.
package review

import com.google.android.gms.tasks.TaskCompletionSource

class ReviewFlowRequest(
    val manager: ReviewManager,
    val source: TaskCompletionSource<ReviewInfo>,
    val result: TaskCompletionSource<ReviewInfo>,
) : Runnable {
    override fun run() {
        result.trySetResult(manager.service!!.requestReviewFlow())
    }
}
