package R2

/** The Unit value, under the name its callers read. */
object p_2 {
    @JvmField
    val a: Unit = Unit
}
