// Stand-in for the Firebase app: b() gives the default app set in instance, and throws IllegalStateException while there is none.
package app.messaging

class g {
    @JvmField
    val d = Components()

    // The default app is never deleted, so there is nothing to check.
    fun a() {}

    // The app's component registry; no component is registered.
    class Components {
        fun a(type: Class<*>): Any? = null
    }

    companion object {
        @JvmField
        var instance: g? = null

        @JvmStatic
        fun b(): g = instance ?: throw IllegalStateException("Default FirebaseApp is not initialized in this process.")
    }
}
