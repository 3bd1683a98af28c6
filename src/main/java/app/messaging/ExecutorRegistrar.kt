/*
 * Registers coroutine dispatchers with Firebase components. The Firebase container calls create,
 * which looks up the Executor registered under one of four qualifier annotations and wraps it as a
 * CoroutineDispatcher. The four shared instances in the companion cover every branch, so callers
 * reuse them rather than constructing new registrars.
 */
package app.messaging

import com.google.firebase.annotations.concurrent.Background
import com.google.firebase.annotations.concurrent.Blocking
import com.google.firebase.annotations.concurrent.Lightweight
import com.google.firebase.annotations.concurrent.UiThread
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import java.util.concurrent.Executor
import kotlinx.coroutines.asCoroutineDispatcher

/**
 * type picks the qualified Executor: 0 Background, 1 Lightweight, 2 Blocking; any other value,
 * negatives included, falls back to UiThread.
 */
class ExecutorRegistrar(@JvmField val type: Int) : ComponentFactory<Any> {

    /**
     * Each branch asks the container for the Executor qualified by its annotation and converts it
     * with asCoroutineDispatcher, so the result is a CoroutineDispatcher typed as Any. A missing
     * registration surfaces from container.get, not here.
     */
    override fun create(container: ComponentContainer): Any {
        return when (type) {
            0 -> container.get(
                Qualified(
                    Background::class.java,
                    Executor::class.java
                )
            ).asCoroutineDispatcher()

            1 -> container.get(
                Qualified(
                    Lightweight::class.java,
                    Executor::class.java
                )
            ).asCoroutineDispatcher()

            2 -> container.get(
                Qualified(
                    Blocking::class.java,
                    Executor::class.java
                )
            ).asCoroutineDispatcher()

            else -> container.get(
                Qualified(
                    UiThread::class.java,
                    Executor::class.java
                )
            ).asCoroutineDispatcher()
        }
    }

    /**
     * One instance per branch. instance3 reaches UiThread only because 3 matches no explicit case.
     */
    companion object {
        @JvmField
        val instance3 = ExecutorRegistrar(3)
        @JvmField
        val instance2 = ExecutorRegistrar(2)
        @JvmField
        val instance1 = ExecutorRegistrar(1)
        @JvmField
        val instance0 = ExecutorRegistrar(0)
    }
}
