package app.messaging

import U.e0
import n0.d
import n0.q_2
import q3.E_2
import java.util.concurrent.Executor

/**
 * type picks the qualified Executor: 0 m0.a_2, 1 m0.c_2, 2 m0.b_2; any other value, negatives
 * included, falls back to m0.d.
 */
class ExecutorRegistrar(@JvmField val type: kotlin.Int) : d<Any> {

    override fun c(container: e0): Any {
        return when (type) {
            // The lookup result is cast to Executor, so any other type fails with
            // ClassCastException.
            0 -> E_2.p(
                container.e(
                    q_2(
                        m0.a_2::class.java,
                        Executor::class.java
                    )
                ) as Executor
            )

            1 -> E_2.p(
                container.e(
                    q_2(
                        m0.c_2::class.java,
                        Executor::class.java
                    )
                ) as Executor
            )

            2 -> E_2.p(
                container.e(
                    q_2(
                        m0.b_2::class.java,
                        Executor::class.java
                    )
                ) as Executor
            )

            else -> E_2.p(
                container.e(
                    q_2(
                        m0.d::class.java,
                        Executor::class.java
                    )
                ) as Executor
            )
        }
    }

    /**
     * One shared instance per branch, so callers need not allocate their own.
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
