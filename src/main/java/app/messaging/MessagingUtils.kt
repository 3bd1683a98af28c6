/*
 * Collects independent helpers that share no state. There are small collection and set-builder
 * utilities, and a Parcel encoding that writes a presence flag before an optional Parcelable.
 * There is also a mapping from primitive classes to their wrappers, and suppressed-exception
 * recording that depends on the SDK level. Its largest part turns a Firebase messaging bundle into
 * an analytics event payload and checks whether an intent carries such an event. The rest composes
 * the app's navigation drawer, waits for a producer channel to close, and appends arbitrary
 * objects to a StringBuilder.
 */
package app.messaging

import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import androidx.compose.material3.DrawerState
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import app.R
import app.navigation.DrawerSheetContent
import app.navigation.NavigationItem
import app.messaging.g
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.reflect.KClass
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.CoroutineScope
import androidx.navigation.compose.currentBackStackEntryAsState

object MessagingUtils {

    fun <T> singletonSet(element: T): Set<T> = setOf(element)

    /**
     * backing.build() runs before size is read; builder is returned only when size is above zero,
     * otherwise the shared SetBuilder.Empty.
     */
    fun ensureNonEmpty(builder: SetBuilder): SetBuilder {
        val backing = builder.backing
        backing.build()
        return if (backing.size > 0) {
            builder
        } else {
            SetBuilder.Empty
        }
    }

    /**
     * Writes 1 then the payload, or just 0 for null. readParcelable reads the same flag first, so
     * both sides must keep this order or every later field in the parcel shifts.
     */
    fun writeParcelable(out: Parcel, parcelable: Parcelable?, flags: Int) {
        if (parcelable != null) {
            out.writeInt(1)
            parcelable.writeToParcel(out, flags)
        } else {
            out.writeInt(0)
        }
    }

    @Suppress("DEPRECATION")
    fun readParcelable(parcel: Parcel, creator: Parcelable.Creator<*>): Any? {
        // readInt consumes the presence flag. 0 yields null without touching creator, and any
        // other value hands the rest of the parcel to creator.
        return if (parcel.readInt() == 0) {
            null
        } else creator.createFromParcel(parcel)
    }

    /**
     * Kotlin primitive classes map to Java primitives, so Int::class.java is "int" and returns
     * java.lang.Integer. A non-primitive such as String::class comes back unchanged.
     */
    fun getWrapperClass(c: KClass<*>): Class<*> {
        val type = c.java
        if (type.isPrimitive) {
            when (type.name) {
                "double" -> return java.lang.Double::class.java
                "int" -> return java.lang.Integer::class.java
                "byte" -> return java.lang.Byte::class.java
                "char" -> return java.lang.Character::class.java
                "long" -> return java.lang.Long::class.java
                "void" -> return java.lang.Void::class.java
                "boolean" -> return java.lang.Boolean::class.java
                "float" -> return java.lang.Float::class.java
                "short" -> return java.lang.Short::class.java
            }
        }
        return type
    }

    fun getJavaClass(c: KClass<*>): Class<*> {
        return c.java
    }

    fun addSuppressedException(from: Throwable, exception: Throwable) {
        // Adding a throwable to itself is skipped, since Throwable.addSuppressed rejects
        // self-suppression with IllegalArgumentException.
        if (from === exception) {
            return
        }
        val sdk = ReflectSdkVersion.sdkVersion
        // Throwable.addSuppressed exists from SDK 19; below that ReflectThrowable.addSuppressed is
        // invoked, and if it is null nothing is recorded. A null sdk goes straight to addSuppressed.
        if (sdk != null && sdk < 19) {
            val method = ReflectThrowable.addSuppressed
            method?.invoke(from, exception)
        } else {
            from.addSuppressed(exception)
        }
    }

    /**
     * Copies selected google.c.a.* entries into short keys and sends them with event. If g.b()
     * throws IllegalStateException, the method logs an error and returns before building anything.
     */
    fun logNotificationEvent(data: Bundle?, event: String?) {
        try {
            g.b()
        } catch (ignored: IllegalStateException) {
            Log.e("FirebaseMessaging", "Default FirebaseApp has not been initialized. Skip logging event to GA.")
            return
        }

        var bundle = data
        // A null bundle becomes empty, so every lookup below finds nothing and only the message
        // type can still be set.
        if (bundle == null) {
            bundle = Bundle()
        }

        val scionPayload = Bundle()
        // c_id and c_l are copied whenever present, even if empty. label and message_channel below
        // are skipped when empty.
        bundle.getString("google.c.a.c_id")?.let {
            scionPayload.putString("_nmid", it)
        }

        bundle.getString("google.c.a.c_l")?.let {
            scionPayload.putString("_nmn", it)
        }

        val label = bundle.getString("google.c.a.m_l")
        if (!TextUtils.isEmpty(label)) {
            scionPayload.putString("label", label)
        }

        val messageChannel = bundle.getString("google.c.a.m_c")
        if (!TextUtils.isEmpty(messageChannel)) {
            scionPayload.putString("message_channel", messageChannel)
        }

        var fromTopic: String? = bundle.getString("from")
        // Only topic senders are kept. For example, "/topics/news" is stored under _nt, while a
        // "from" without that prefix is dropped.
        if (fromTopic == null || !fromTopic.startsWith("/topics/")) {
            fromTopic = null
        }

        fromTopic?.let {
            scionPayload.putString("_nt", it)
        }

        val composerTimestamp = bundle.getString("google.c.a.ts")
        composerTimestamp?.let {
            try {
                // A value that does not parse, such as "12a", logs a warning and leaves _nmt out.
                // The event is still logged.
                scionPayload.putInt("_nmt", it.toInt())
            } catch (e: NumberFormatException) {
                Log.w("FirebaseMessaging", "Error while parsing timestamp in GCM event", e)
            }
        }

            // udt is read only when the key exists. A present but unparsable value is handled like
            // the timestamp above.
            val udt = if (bundle.containsKey("google.c.a.udt")) {
                bundle.getString("google.c.a.udt")
            } else null

            udt?.let {
                try {
                    scionPayload.putInt("_ndt", it.toInt())
                } catch (e: NumberFormatException) {
                    Log.w("FirebaseMessaging", "Error while parsing use_device_time in GCM event", e)
                }
            }

            val messageType = when {
                // The message type is "display" when H0.c_2.p accepts the bundle and "data"
                // otherwise.
                H0.c_2.p(bundle) -> "display"
                else -> "data"
            }

            // _nmc is attached only for the "_nr" and "_nf" events; all other events omit it.
            if ("_nr" == event || "_nf" == event) {
                scionPayload.putString("_nmc", messageType)
            }

            if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                Log.d("FirebaseMessaging", "Logging to scion event=$event scionPayload=$scionPayload")
            }

            val firebaseApp = g.b()
            firebaseApp.a()
            // A registered analytics component is given the event under the "fcm" origin.
            val analytics = firebaseApp.d.a(l0.a_2::class.java) as l0.a_2?
            if (analytics != null) {
                analytics.logEvent("fcm", event, scionPayload)
            } else {
                Log.w("FirebaseMessaging", "Unable to log event: analytics library is missing")
            }
    }


    /**
     * Returns true only for a non-null intent whose action is not RECEIVE_DIRECT_BOOT and whose
     * extras hold "1" under google.c.a.e. A direct-boot action, missing extras or any other value
     * gives false.
     */
    fun isValidNotificationIntent(intent: Intent?): Boolean {
        if (intent == null) {
            return false
        }
        if (!"com.google.firebase.messaging.RECEIVE_DIRECT_BOOT".equals(intent.action)) {
            val extras: Bundle? = intent.extras
            if (extras == null) {
                return false
            }
            return if ("1" == extras.getString("google.c.a.e")) {
                true
            } else false
        }
        return false
    }

    /**
     * Wraps content in a modal drawer. Because gesturesEnabled is false, the drawer opens and
     * closes only through drawerState, not by swiping.
     */
    @Composable
    fun showNavigationDrawer(
        navHostController: NavHostController,
        drawerState: DrawerState,
        scope: CoroutineScope,
        content: @Composable () -> Unit
    ) {
        // Collecting the back stack as state makes this recompose on navigation, so currentRoute
        // tracks the visible destination.
        val navBackStackEntry by navHostController.currentBackStackEntryAsState()
        // This is null until a destination is on the back stack.
        val currentRoute = navBackStackEntry?.destination?.route
        val context = LocalContext.current
        // The list mixes NavigationItem entries with the plain string "Devider".
        // DrawerSheetContent receives them in this order.
        val navItems = listOf(
            NavigationItem(
                title = "Home",
                iconResId = R.drawable.baseline_home_24,
                route = "songList"
            ),
            NavigationItem(
                title = "Favorites",
                iconResId = R.drawable.baseline_favorite_24,
                route = "favorites"
            ),
            NavigationItem(
                title = "Share",
                iconResId = R.drawable.baseline_share_24,
                route = "share"
            ),
            NavigationItem(
                title = "More Apps",
                iconResId = R.drawable.baseline_apps_24,
                route = "moreApps"
            ),
            "Devider",
            NavigationItem(
                title = "Privacy Policy",
                iconResId = R.drawable.baseline_language_24,
                route = "privacyPolicy"
            ),
            NavigationItem(
                title = "Update",
                iconResId = R.drawable.baseline_update_24,
                route = "update"
            )
        )


        ModalNavigationDrawer(
            drawerContent = {
                ModalDrawerSheet { DrawerSheetContent(
                    items = navItems,
                    currentRoute = currentRoute,
                    context = context,
                    navController = navHostController,
                    scope = scope,
                    drawerState = drawerState
                ) }
            },

            drawerState = drawerState,
            gesturesEnabled = false,
            content = content,
        )
    }

    /**
     * Suspends until the producer's channel closes. It runs block in finally, so cleanup also runs
     * when the wait is cancelled.
     */
    suspend fun <T> awaitClose2(producer: ProducerScope<T>, block: () -> Unit) {
        val job = coroutineContext[Job]
        // In a ProducerScope the coroutine's Job is the producer itself. Calling this from any
        // other coroutine fails here with IllegalStateException.
        check(job === producer) { "awaitClose() can only be invoked from the producer context" }
        try {
            suspendCancellableCoroutine<Unit> { cont ->
                producer.invokeOnClose {
                    cont.resume(Unit)
                }
            }
        } finally {
            block()
        }
    }

    /**
     * A supplied transform wins over every other case. Without one, null and CharSequence go to
     * append(CharSequence), which writes "null" for null. Char is appended as its character, so
     * 'a' gives "a", and anything else uses toString().
     */
    fun appendObject(builder: StringBuilder, element: Any?, transform: ((Any?) -> CharSequence)?) {
        when {
            transform != null -> builder.append(transform(element))
            element == null || element is CharSequence -> builder.append(element as? CharSequence)
            element is Char -> builder.append(element)
            else -> builder.append(element.toString())
        }
    }
}
