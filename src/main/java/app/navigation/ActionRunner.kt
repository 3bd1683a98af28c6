/*
 * A no-argument click callback. Opening only flips the state, while closing also resets the view
 * model's search.
 */
package app.navigation

import androidx.compose.runtime.MutableState
import app.selrovex.SelroVexViewModel

/** Flips the search toggle; closing it searches "" so the whole list shows again. */
class ActionRunner(private val model: SelroVexViewModel, private val expanded: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        expanded.value = !expanded.value
        if (!expanded.value) model.search("")
    }
}
