package g3

/** A composable lambda, called with its Composer and change flags. */
interface e_2 : (Any?, Any?) -> Any?
