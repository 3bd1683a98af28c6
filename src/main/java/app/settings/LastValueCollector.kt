/*
 * Forwards a flow's values to downstream through a shared Ref. Depending on kind, it either drops
 * consecutive repeats or forwards only the first value and then stops.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.settings

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.internal.NULL

/**
 * last holds the last value passed on, or NULL before the first. Kind 0 passes a value on only
 * when it differs from that last one (the first always goes). Kind 1 passes on the first value
 * only, then stops the upstream with an AbortFlowException owned by the downstream collector.
 */
class LastValueCollector(private val last: Ref.ObjectRef<Any?>, private val downstream: FlowCollector<Any?>, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Equality uses equals, so 1,1,2,2,1 passes 1,2,1. Any kind other than 0 or 1 passes every
        // value and never aborts.
        if (kind == 0 && last.element !== NULL && last.element == value) return
        // last is set before downstream runs, so it already holds the value if downstream throws.
        last.element = value
        downstream.emit(value)
        if (kind == 1) throw AbortFlowException(downstream)
    }
}
