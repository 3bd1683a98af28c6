// Stand-in for Play Core's service call wrapper: runs the request it holds on the service's handler.
package service

import com.google.android.gms.tasks.TaskCompletionSource
import review.ReviewService

class ServiceCall(
    val service: ReviewService,
    val source: TaskCompletionSource<*>,
    val result: TaskCompletionSource<*>,
    val request: Runnable,
) : Runnable {
    override fun run() = request.run()
}
