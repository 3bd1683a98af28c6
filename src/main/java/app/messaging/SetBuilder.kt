/*
 * A count-and-flag backing for building sets. build() only sets readOnly, and Empty starts at size
 * 0 already marked read-only.
 */
package app.messaging

/** A set builder over the backing map builder; Empty is the shared empty builder. */
class SetBuilder(@JvmField val backing: MapBuilder) {
    /** size is the number of entries; build() makes the backing read-only. */
    class MapBuilder {
        @JvmField
        var size = 0

        @JvmField
        var readOnly = false

        fun build() {
            readOnly = true
        }
    }

    companion object {
        @JvmField
        val Empty = SetBuilder(MapBuilder().apply { build() })
    }
}
