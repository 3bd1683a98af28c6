package T2

/** A set builder over the backing map builder a; b is the shared empty builder. */
class i(@JvmField val a: Backing) {
    /** i is the number of entries; e() makes the backing read-only. */
    class Backing {
        @JvmField
        var i = 0

        @JvmField
        var readOnly = false

        fun e() {
            readOnly = true
        }
    }

    companion object {
        @JvmField
        val b = i(Backing().apply { e() })
    }
}
