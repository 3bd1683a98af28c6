/*
 * Flow collector whose kind picks the action for each emitted value. Kind 0 hides the software
 * keyboard on every emission, and any other kind forwards the value into a producer scope's
 * channel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose.nav

import androidx.compose.ui.platform.SoftwareKeyboardController

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL

class KeyboardHideCollector(
    val target: Any?,
    val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (kind == 0) {
            (value as Number).toInt()
            (target as SoftwareKeyboardController?)?.hide()
        } else {
            // Null values are sent as a stand-in object.
            val result = value ?: NULL
            (target as ProducerScope<Any?>).channel.send(result)
        }
    }
}
