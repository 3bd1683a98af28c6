// Stand-in for the Play review service's request-review-flow remote call: with no service to call, it fails its task.
package review

import android.os.RemoteException
import com.google.android.gms.tasks.TaskCompletionSource

class ReviewFlowRequest(
    val manager: ReviewManager,
    val source: TaskCompletionSource<ReviewInfo>,
    val result: TaskCompletionSource<ReviewInfo>,
) : Runnable {
    override fun run() {
        result.trySetException(RemoteException("no Play Store review service is bound"))
    }
}
