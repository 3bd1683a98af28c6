/*
 * Wraps kotlin.coroutines intrinsics for callers that hold untyped functions: create a coroutine
 * from a block, intercept it, then resume it to start it.
 */
package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.resume

/** Creates the coroutine of a one-argument suspend block (compiled as a two-argument function) and intercepts it. */
object CoroutineIntrinsics {
    @Suppress("UNCHECKED_CAST")
    fun createUnintercepted(receiver: Any?, completion: Continuation<Any?>, block: (Any, Any) -> Any): Continuation<Unit> =
        (block as suspend (Any?) -> Any?).createCoroutineUnintercepted(receiver, completion)

    /**
     * Returns the continuation wrapped by the context's ContinuationInterceptor, or the
     * continuation itself when there is none.
     */
    fun intercepted(continuation: Continuation<Unit>): Continuation<Unit> = continuation.intercepted()
}

/** Starts a created coroutine by resuming it with value. */
object CancellableResume {
    fun resumeCancellable(continuation: Continuation<Unit>, value: Unit) = continuation.resume(value)
}
