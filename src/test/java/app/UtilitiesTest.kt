/*
 * Checks a mix of helpers under Robolectric: AppUtils client building, range, duration, coroutine
 * and instant-app helpers, MessagingUtils for sets, text, exceptions, parcels, notification
 * intents and analytics logging, and the executor, thread-factory, serialization, dispatch and
 * per-thread Random helpers. Most tests call a helper once and assert its result. The logging test
 * swaps the g.instance singleton in and out and sets it back to null after each use, and the
 * instant-app test writes AppUtils' cache fields directly. The continuation helper turns a
 * Continuation into a plain callback, so coroutine helpers run without a coroutine scope.
 */
package app

import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import android.os.Process
import android.util.Log
import androidx.navigation.NavDeepLink
import app.api.ConnectedCallback
import app.api.ConnectionFailedCallback
import app.auth.SignInClient
import app.executor.CountingThreadFactory
import app.executor.NamedThreadFactory
import app.executor.PriorityRunnable
import app.messaging.ExecutorRegistrar
import app.messaging.MessagingUtils
import app.messaging.SetBuilder
import app.messaging.g
import app.random.RandomProvider
import app.ranges.FloatRange
import app.serialization.DispatchFunction
import app.serialization.PolymorphicSerializer
import app.service.ServiceClient
import app.settings.ClientConfig
import com.google.firebase.annotations.concurrent.Background
import com.google.firebase.annotations.concurrent.Blocking
import com.google.firebase.annotations.concurrent.Lightweight
import com.google.firebase.annotations.concurrent.UiThread
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.Qualified
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import java.util.Random
import java.util.concurrent.Executor
import kotlin.concurrent.thread
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.time.DurationUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialKind
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class UtilitiesTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The bundle key under which a built SignInClient carries the session id taken from
     * ClientConfig.
     */
    private val sessionKey = "com.google.android.gms.common.internal.ClientSettings.sessionId"

    /**
     * Resumes synchronously into done, with an empty coroutine context.
     */
    private fun <T> continuation(done: (Result<T>) -> Unit) = object : Continuation<T> {
        override val context = EmptyCoroutineContext
        override fun resumeWith(result: Result<T>) = done(result)
    }

    @Test
    fun appUtilsCalls() {
        val connected = object : ConnectedCallback {}
        val failed = object : ConnectionFailedCallback {}
        // kind chooses the client type, and session defaults to 7 so the sign-in bundle has a
        // value to check.
        fun build(kind: Int, options: Any?, session: Int? = 7) =
            AppUtils(kind).buildClient(context, Looper.getMainLooper(), ClientConfig(session), options, connected, failed)
        // Kind 0 gives a LoggingClient, 1 a ServiceClient and 2 a SignInClient.
        assertTrue(build(0, null) is LoggingClient)
        assertTrue(build(1, null) is ServiceClient)
        assertEquals(7, (build(2, null) as SignInClient).bundle.getInt(sessionKey))
        // With a null session the key is left out entirely rather than stored as some default.
        assertFalse((build(2, null, null) as SignInClient).bundle.containsKey(sessionKey))
        // Kind 3 casts options to a specific type, so a plain Any fails with ClassCastException;
        // kind 4 is rejected outright.
        assertThrows(ClassCastException::class.java) { build(3, Any()) }
        assertThrows(UnsupportedOperationException::class.java) { build(4, null) }

        assertEquals(0..2, AppUtils.until(0, 3))
        // The end is exclusive, so the last value is end minus 1; with Int.MIN_VALUE that would
        // wrap to MAX_VALUE and give a huge range, but the result is empty instead.
        assertTrue(AppUtils.until(0, Int.MIN_VALUE).isEmpty())
        assertEquals(listOf(5, 4, 3, 2, 1), AppUtils.reversed(1..5).toList())
        // Stepping 1..6 by two gives 1, 3, 5; 6 is never reached.
        assertEquals(listOf(1, 3, 5), AppUtils.withStepTwo(1..6).toList())
        // null sorts before any value, giving -1.
        assertEquals(-1, AppUtils.compareNullable(null, 1))
        // throwOnFailure rethrows the very exception that createFailure wrapped.
        assertThrows(IllegalStateException::class.java) { AppUtils.throwOnFailure(AppUtils.createFailure(IllegalStateException())) }
        assertThrows(IllegalArgumentException::class.java) { AppUtils.buildClassDescriptor(" ", arrayOf()) }

        var result: Result<Any?>? = null
        val block = object : (Any, Any) -> Any { override fun invoke(p1: Any, p2: Any): Any = "done" }
        // The block's return value reaches the continuation passed last; the empty one passed
        // second is not checked.
        AppUtils.startCancellable(block, continuation {}, continuation { result = it })
        assertEquals("done", result!!.getOrNull())

        // No activity in the Robolectric package manager handles the link, so a toast is shown
        // instead of an exception escaping.
        AppUtils.openUrl(context, "https://example.com")
        assertEquals("No browser found to open this link", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun coerceInRejectsAnEmptyRange() {
        assertEquals(10, AppUtils.coerceIn(12, 0, 10))
        // Equal bounds are a valid one-value range; only min greater than max throws, as with 2.0
        // and 1.0 below.
        assertEquals(3L, AppUtils.coerceIn(3L, 3L, 3L))
        assertThrows(IllegalArgumentException::class.java) { AppUtils.coerceIn(1.0, 2.0, 1.0) }
        assertEquals(1f, AppUtils.coerceIn(5f, FloatRange(0f, 1f)))
        // A NaN bound counts as an empty range and throws rather than clamping.
        assertThrows(IllegalArgumentException::class.java) { AppUtils.coerceIn(0f, FloatRange(Float.NaN, 1f)) }
    }

    @Test
    fun toDurationKeepsNanosecondsUntilTheyOverflow() {
        // The raw long holds nanoseconds shifted left one bit with a low bit of 0: 5 s is 5e9 ns,
        // stored as 1e10.
        assertEquals(5_000_000_000L shl 1, AppUtils.toDuration(5, DurationUnit.SECONDS))
        // 60,000 days is 5.184e18 ns, too many for the shifted nanosecond form, so the value is
        // kept as 5.184e12 ms shifted left with the low bit set to 1.
        assertEquals((60_000L * 86_400_000L shl 1) + 1, AppUtils.toDuration(60_000, DurationUnit.DAYS))
        // A value that overflows even milliseconds saturates to Long.MAX_VALUE.
        assertEquals(Long.MAX_VALUE, AppUtils.toDuration(Long.MAX_VALUE, DurationUnit.DAYS))
    }

    @Test
    fun isInstantAppIsCachedPerApplicationContext() {
        // Clearing the cached context forces a real lookup, which says false for the Robolectric
        // application.
        AppUtils.cachedContext = null
        assertFalse(AppUtils.isInstantApp(context))
        // With the application context now cached, the cached flag is returned without a new
        // lookup.
        AppUtils.cachedInstantApp = true
        assertTrue(AppUtils.isInstantApp(context))
        // A different cached context does not match, so the lookup runs again and overwrites the
        // forced true.
        AppUtils.cachedContext = ContextWrapper(null)
        assertFalse(AppUtils.isInstantApp(context))
    }

    @Test
    fun messagingUtilsCalls() {
        assertEquals(setOf(1), MessagingUtils.singletonSet(1))
        val full = SetBuilder(SetBuilder.MapBuilder().apply { size = 1 })
        assertSame(full, MessagingUtils.ensureNonEmpty(full))
        // A builder whose map has size 0 is swapped for the shared SetBuilder.Empty, while the
        // size-1 one above comes back as the same object.
        assertSame(SetBuilder.Empty, MessagingUtils.ensureNonEmpty(SetBuilder(SetBuilder.MapBuilder())))
        val text = StringBuilder()
        // null is written as "null", and a char or number with no transform as its plain text; the
        // transform below turns 2 into "two".
        listOf(null, 'c', 1).forEach { MessagingUtils.appendObject(text, it, null) }
        MessagingUtils.appendObject(text, 2) { "two" }
        assertEquals("nullc1two", text.toString())
        val error = Exception()
        // Adding an exception to itself is skipped, since Throwable.addSuppressed throws on
        // self-suppression, so only the RuntimeException is recorded.
        listOf(error, RuntimeException()).forEach { MessagingUtils.addSuppressedException(error, it) }
        assertEquals(1, error.suppressed.size)
        var closed = false
        runBlocking {
            // awaitClose2 suspends the producer until its channel closes, then runs the block.
            val channel = produce<Int> { MessagingUtils.awaitClose2(this) { closed = true } }
            // Lets the producer start and reach awaitClose2 before the channel is cancelled.
            yield()
            channel.cancel()
        }
        assertTrue(closed)
    }

    @Test
    fun getWrapperClassBoxesPrimitivesOnly() {
        val classes = listOf(Int::class, Boolean::class, String::class).map(MessagingUtils::getWrapperClass)
        // Primitive Kotlin classes map to their Java wrappers, while String is returned unchanged.
        assertEquals(listOf(Integer::class.java, java.lang.Boolean::class.java, String::class.java), classes)
    }

    @Test
    fun isValidNotificationIntentWantsFlagOne() {
        assertFalse(MessagingUtils.isValidNotificationIntent(null))
        assertFalse(MessagingUtils.isValidNotificationIntent(Intent()))
        // Only the extra set to exactly "1" passes; a missing extra or "0" fails.
        assertTrue(MessagingUtils.isValidNotificationIntent(Intent().putExtra("google.c.a.e", "1")))
        assertFalse(MessagingUtils.isValidNotificationIntent(Intent().putExtra("google.c.a.e", "0")))
        val directBoot = Intent("com.google.firebase.messaging.RECEIVE_DIRECT_BOOT").putExtra("google.c.a.e", "1")
        // The direct-boot receive action is rejected even when the flag is "1".
        assertFalse(MessagingUtils.isValidNotificationIntent(directBoot))
    }

    @Test
    fun logNotificationEventPayload() {
        // Without this, ShadowLog would not report the helper's debug messages for the tag.
        ShadowLog.setLoggable("FirebaseMessaging", Log.DEBUG)
        fun logs() = ShadowLog.getLogsForTag("FirebaseMessaging").map { it.msg }
        g.instance = null
        MessagingUtils.logNotificationEvent(null, "_nr")
        assertTrue(logs().last().startsWith("Default FirebaseApp has not been initialized"))
        // A g with nothing registered lets the payload be built and logged, and then reports that
        // no analytics logger is available.
        g.instance = g()
        val data = Bundle()
        mapOf("google.c.a.c_id" to "42", "from" to "/topics/news", "google.c.a.ts" to "1700",
            "google.c.a.udt" to "soon", "gcm.n.e" to "1").forEach { (k, v) -> data.putString(k, v) }
        MessagingUtils.logNotificationEvent(data, "_nr")
        g.instance = null
        val payload = logs().first { it.startsWith("Logging to scion event=_nr") }
        // The data keys are renamed: c_id to _nmid, from to _nt, ts to _nmt, and gcm.n.e set to
        // "1" gives _nmc=display.
        listOf("_nmid=42", "_nt=/topics/news", "_nmt=1700", "_nmc=display").forEach { assertTrue(it, payload.contains(it)) }
        assertFalse(payload.contains("_ndt") || payload.contains("label"))
        assertEquals("Unable to log event: analytics library is missing", logs().last())
        val events = ArrayList<String>()
        // Registering an l0.a_2 under its class makes the helper call logEvent with origin "fcm",
        // the event name and the built params.
        g.instance = g().apply { d.registered[l0.a_2::class.java] = object : l0.a_2 {
            override fun logEvent(origin: String, name: String?, params: Bundle) { events += "$origin $name ${params.getString("_nmid")}" } } }
        MessagingUtils.logNotificationEvent(data, "_nf")
        // Cleared after each use so later tests see no leftover instance.
        g.instance = null
        assertEquals(listOf("fcm _nf 42"), events)
    }

    @Test
    fun parcelablesCarryAPresenceFlag() {
        val parcel = Parcel.obtain()
        // Each write puts an int flag first: 0 for null with nothing after it, or 1 followed by
        // the parcelable.
        MessagingUtils.writeParcelable(parcel, null, 0)
        MessagingUtils.writeParcelable(parcel, Bundle().apply { putString("k", "v") }, 0)
        parcel.setDataPosition(0)
        assertEquals(0, parcel.readInt())
        assertEquals(1, parcel.readInt())
        parcel.setDataPosition(0)
        // readParcelable reads that flag back and returns null on 0 without reading further.
        assertNull(MessagingUtils.readParcelable(parcel, Bundle.CREATOR))
        assertEquals("v", (MessagingUtils.readParcelable(parcel, Bundle.CREATOR) as Bundle).getString("k"))
        parcel.recycle()
    }

    @Test
    fun executorRegistrarPicksTheQualifiedExecutor() {
        val seen = ArrayList<Qualified<*>>()
        val container = object : ComponentContainer {
            @Suppress("UNCHECKED_CAST")
            override fun <T> getProvider(qualified: Qualified<T>) = Provider { Executor { it.run() } as T }.also { seen.add(qualified) }
            override fun <T> getDeferred(qualified: Qualified<T>): Deferred<T> = throw UnsupportedOperationException()
            override fun <T> setOfProvider(qualified: Qualified<T>): Provider<Set<T>> = throw UnsupportedOperationException()
        }
        (-1..3).forEach { assertTrue(ExecutorRegistrar(it).create(container) is CoroutineDispatcher) }
        // Kinds 0, 1 and 2 pick Background, Lightweight and Blocking, and both -1 and 3 fall back
        // to UiThread.
        assertEquals(listOf(UiThread::class.java, Background::class.java, Lightweight::class.java, Blocking::class.java, UiThread::class.java)
            .map { Qualified(it, Executor::class.java) }, seen)
    }

    @Test
    fun threadNamesAndPriorityModes() {
        val counting = CountingThreadFactory()
        // The counter starts at 0 and goes up by one for each thread made.
        assertEquals("GAC_Executor[0]", counting.newThread {}.name)
        assertEquals("GAC_Executor[1]", counting.newThread {}.name)
        assertEquals("worker", NamedThreadFactory("worker").newThread {}.name)

        // The thread starts at priority 10, so reading 0 afterwards shows mode 0 set it before
        // running the task.
        Process.setThreadPriority(10)
        var priority = -1
        PriorityRunnable({ priority = Process.getThreadPriority(Process.myTid()) }, 0).run()
        assertEquals(0, priority)
        val failing = Runnable { throw IllegalStateException() }
        // Mode 1 lets the task's exception escape, and its toString is the wrapped task's own.
        assertThrows(IllegalStateException::class.java) { PriorityRunnable(failing, 1).run() }
        assertEquals(failing.toString(), PriorityRunnable(failing, 1).toString())
        PriorityRunnable(failing, 2).run()
        // single() also proves that the mode 1 run logged nothing under this tag; only mode 2
        // caught and logged its exception.
        assertEquals("Background execution failure.", ShadowLog.getLogsForTag("Executor").single().msg)
    }

    @Test
    fun polymorphicDescriptorElementsAndName() {
        val descriptor = PolymorphicSerializer(Any::class).descriptor
        assertEquals("kotlinx.serialization.Polymorphic<Any>", descriptor.serialName)
        assertEquals(PolymorphicKind.OPEN, descriptor.kind)
        // The descriptor has two elements, a String type name and a contextual value that has the
        // same serial name as the whole descriptor.
        assertEquals(listOf("type", "value"), (0 until descriptor.elementsCount).map(descriptor::getElementName))
        assertEquals("kotlin.String", descriptor.getElementDescriptor(0).serialName)
        assertEquals("kotlinx.serialization.Polymorphic<Any>", descriptor.getElementDescriptor(1).serialName)
        assertEquals(SerialKind.CONTEXTUAL, descriptor.getElementDescriptor(1).kind)
    }

    @Test
    fun dispatchFunctionKinds() {
        // Kind 5 wraps an array in an iterator, kind 7 builds a NavDeepLink from the string as its
        // URI pattern, and an unknown kind such as 99 returns the argument unchanged.
        assertEquals(listOf(1, 2), (DispatchFunction(arrayOf(1, 2), 5)() as Iterator<*>).asSequence().toList())
        assertEquals("app://song/1", (DispatchFunction("app://song/1", 7)() as NavDeepLink).uriPattern)
        assertEquals("x", DispatchFunction("x", 99)())
    }

    @Test
    fun randomProviderGivesEachThreadItsOwnRandom() {
        val provider = RandomProvider()
        assertSame(provider.random, provider.random)
        var other: Random? = null
        thread { other = provider.random }.join()
        // The same thread always gets the same Random, while another thread gets its own instance.
        assertNotSame(provider.random, other)
    }
}
