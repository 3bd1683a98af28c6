package g3

/** A click action that takes no argument. */
interface a_2 : () -> Any?
