// Stand-in for the Firebase app: b() gives the default app set in instance, and throws IllegalStateException while there is none.
package app.messaging

class g {
    @JvmField
    val d = Components()

    // The default app is never deleted, so there is nothing to check.
    fun a() {}

    // The app's component registry: the component registered for a type, or null.
    class Components {
        val registered = HashMap<Class<*>, Any>()

        fun a(type: Class<*>): Any? = registered[type]
    }

    companion object {
        @JvmField
        var instance: g? = null

        @JvmStatic
        fun b(): g = instance ?: throw IllegalStateException("Default FirebaseApp is not initialized in this process.")
    }
}
