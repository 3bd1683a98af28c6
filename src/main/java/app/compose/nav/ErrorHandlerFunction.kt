/*
 * Wraps an object and a kind code into a one-argument function. When invoked, kind picks the
 * action: index into a list, resume a cancellable continuation, or release a semaphore.
 */
package app.compose.nav

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.sync.Semaphore

class ErrorHandlerFunction(
    val obj: Any,
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // An index outside the list throws IndexOutOfBoundsException, and an argument that
                // is not a Number throws ClassCastException.
                val index = (p1 as Number).toInt()
                (obj as List<*>)[index]
                return null
            }

            1 -> {
                val index = (p1 as Number).toInt()
                (obj as ArrayList<*>)[index]
                return null
            }

            2 -> {
                val throwable = p1 as Throwable?
                val continuation = obj as CancellableContinuation<Unit>
                continuation.resumeWith(Result.success(Unit))
                return Unit
            }

            else -> {
                val cause = p1 as Throwable?
                (obj as Semaphore).release()
                return Unit
            }
        }
    }
}
