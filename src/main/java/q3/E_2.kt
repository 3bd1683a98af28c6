package q3

import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

object E_2 {
    /** The coroutine dispatcher that runs its work on executor. */
    @JvmStatic
    fun p(executor: Executor): CoroutineDispatcher = executor.asCoroutineDispatcher()
}
