package app.functions

/** A composable lambda, called with its Composer and change flags. */
interface ComposeLambda2 : (Any, Any) -> Any
