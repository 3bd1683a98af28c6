package app.compose.nav

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.serialization.DispatchFunction

// Hides the software keyboard whenever the observed list state changes.
suspend fun KeyboardHideEffect(lazyListState: LazyListState, softwareKeyboardController: SoftwareKeyboardController?) {
    // snapshotFlow emits only when the value it reads changes. collect suspends until the caller's
    // scope is cancelled.
    snapshotFlow(DispatchFunction(lazyListState, 3)).collect(KeyboardHideCollector(softwareKeyboardController, 0))
}
