// Stand-in for the Play review service's request-review-flow remote call: settles its task with the bound service's ReviewInfo, or fails it when none is bound.
package review

import android.os.RemoteException
import com.google.android.gms.tasks.TaskCompletionSource

class ReviewFlowRequest(
    val manager: ReviewManager,
    val source: TaskCompletionSource<ReviewInfo>,
    val result: TaskCompletionSource<ReviewInfo>,
) : Runnable {
    override fun run() {
        val service = manager.service
        if (service == null) result.trySetException(RemoteException("no Play Store review service is bound"))
        else result.trySetResult(service.requestReviewFlow())
    }
}
