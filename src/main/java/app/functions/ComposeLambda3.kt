package app.functions

/** A composable lambda with one argument, called with it, its Composer and change flags. */
interface ComposeLambda3 : (Any, Any, Any) -> Any
