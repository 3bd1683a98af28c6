package functions

/** An action that a composable runs on a click. */
interface ComposeAction : () -> Any?
