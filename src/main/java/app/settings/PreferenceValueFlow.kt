/*
 * Wraps an upstream flow of Preferences snapshots as a Flow whose kind picks how emissions are
 * handled. Each collect call collects upstream once and hands the results to the given collector.
 * The suppression lets the file use the coroutine library's internal NULL marker and
 * AbortFlowException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.settings

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.internal.NULL

/**
 * Kinds 0 to 2 run each emission through PreferenceValueMapper with the same kind. Kinds 3 and
 * above go through LastValueCollector instead.
 */
class PreferenceValueFlow(private val upstream: Flow<Any?>, private val kind: Int) : Flow<Any?> {
    public override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
             0 -> upstream.collect(PreferenceValueMapper(collector, 0))
             1 -> upstream.collect(PreferenceValueMapper(collector, 1))
             2 -> upstream.collect(PreferenceValueMapper(collector, 2))
             3 -> {
                // The slot starts at the NULL marker, which is distinct from a real null value.
                val last = Ref.ObjectRef<Any?>().apply { element = NULL }
                // Kind 3 passes mode 0 and catches nothing, so any exception from upstream reaches
                // the caller.
                upstream.collect(LastValueCollector(last, collector, 0))
            }
            else -> {
                val last = Ref.ObjectRef<Any?>().apply { element = NULL }
                // Here an abort raised for this collector ends collection normally, without
                // failing.
                try {
                    upstream.collect(LastValueCollector(last, collector, 1))
                } catch (e: AbortFlowException) {
                    // only swallow the abort raised for this collector
                    if (e.owner !== collector) throw e
                }
            }
        }
    }

}
