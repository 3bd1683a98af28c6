@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package flow.state

import kotlin.jvm.internal.B_2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

/**
 * Kind 0 passes a value on only when it differs from the last one passed on (the first always
 * goes). Kind 1 passes on the first value only, then stops the upstream with an
 * AbortFlowException owned by the downstream collector.
 */
class E_2(private val last: B_2, private val downstream: FlowCollector<Any?>, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (kind == 0 && last.seen && last.element == value) return
        last.seen = true
        last.element = value
        downstream.emit(value)
        if (kind == 1) throw AbortFlowException(downstream)
    }
}
