/*
 * Two-argument function whose type code picks one of three jobs. It folds coroutine context
 * elements into a comma-separated string, adds an element to a context while keeping any
 * ContinuationInterceptor last, or saves a NavHostController's state as a saver step.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose.nav

import android.os.Bundle

import androidx.compose.runtime.saveable.SaverScope
import androidx.core.os.bundleOf
import androidx.navigation.NavBackStackEntryState
import androidx.navigation.NavHostController
import androidx.navigation.Navigator

import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class NavStateSaver private constructor(
    val type: Int
) : (Any?, Any?) -> Any? {
    /**
     * The Byte parameter is ignored, and index becomes the type.
     */
    constructor(type: Byte, index: Int) : this(index)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (type) {
            1 -> {
                val text = p1 as String
                val element = p2 as CoroutineContext.Element
                // An empty accumulator yields the bare element, so folding A then B gives "A, B".
                return if (text.isEmpty()) element.toString() else "$text, $element"
            }

            2 -> {
                val context = p1 as CoroutineContext
                val element = p2 as CoroutineContext.Element
                // Removing the element's key first replaces any existing element with the same key
                // instead of duplicating it.
                val removed = context.minusKey(element.key)
                if (removed === EmptyCoroutineContext) return element
                // The interceptor is kept last in the combined context.
                val interceptor = removed[ContinuationInterceptor]
                return if (interceptor == null) CombinedContext(removed, element) else {
                    val newRemoved = removed.minusKey(ContinuationInterceptor)
                    if (newRemoved === EmptyCoroutineContext) CombinedContext(element, interceptor) else
                        CombinedContext(CombinedContext(newRemoved, element), interceptor)
                }
            }

            else -> {
                val saverScope = p1 as SaverScope
                val navController = p2 as NavHostController
                // Any type other than 1 or 2 saves state here, and the SaverScope is not
                // consulted.
                return navController.saveState()
            }
        }
    }
}
