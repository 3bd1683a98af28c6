package functions

/** The composable lambda type under the name its Java callers use. */
interface ComposeLambda2 : app.functions.ComposeLambda2
