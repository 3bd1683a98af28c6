package app.functions

/** A block that receives one scope or context argument. */
interface LazyScopeBlock : (Any?) -> Any?
