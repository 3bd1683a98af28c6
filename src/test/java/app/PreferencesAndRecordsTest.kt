/*
 * Unit-level checks, under Robolectric, for launch counting, preference mappers and flow kinds,
 * the navigation helper lambdas, keyboard and error handlers, location time, subscription
 * hydration, database creation, success codes and device volume. Each test builds its object
 * directly with a kind number and asserts the value that kind is expected to give. MemoryPrefs
 * stands in for the push SDK's preference store. None of the tests shares state, apart from the
 * launch count kept in the application's DataStore.
 */
package app

import android.content.Context
import android.database.Cursor
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.mutablePreferencesOf
import app.bridge.BridgeRegistry
import app.bridge.VolumeState
import app.compose.nav.ErrorHandlerFunction
import app.compose.nav.KeyboardHideCollector
import app.compose.nav.NavLambda
import app.compose.nav.NavStateSaver
import app.compose.nav.SwitchLambda
import app.compose.nav.TouchListener
import app.database.OsDatabaseProvider
import app.location.LocationPrefs
import app.network.NetworkResponse
import app.prefs.PreferenceStore
import app.settings.AppPrefs
import app.settings.AppPrefs.dataStore
import app.settings.DarkModeWriter
import app.settings.FontSizeWriter
import app.settings.LaunchCountResetter
import app.settings.PreferenceValueFlow
import app.settings.PreferenceValueMapper
import app.subscriptions.Subscription
import app.subscriptions.SubscriptionStore
import app.subscriptions.SubscriptionType
import app.volume.DeviceVolumeObserver
import app.webbridge.WebBridgeEntry
import app.webview.BridgeHandle
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Semaphore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PreferencesAndRecordsTest {
    /**
     * A getter, so each use returns the application of the running test.
     */
    private val ctx: Context get() = RuntimeEnvironment.getApplication()

    /**
     * Keys combine the store and key as "store/key". An unset key, or one saved as null, returns
     * defValue.
     */
    private class MemoryPrefs : PreferenceStore {
        val values = HashMap<String, Long?>()
        override fun getLong(store: String, key: String, defValue: Long?) = values["$store/$key"] ?: defValue
        override fun saveLong(store: String, key: String, value: Long?) { values["$store/$key"] = value }
    }

    @Test
    fun launchCountCountsEachLaunchAndResets() = runBlocking {
        // refreshLaunchCount returns the count including this launch, so two calls differ by one
        // whatever the store held before. After LaunchCountResetter, the next call returns 1.
        val first = AppPrefs.refreshLaunchCount(ctx)
        assertEquals(first + 1, AppPrefs.refreshLaunchCount(ctx))
        ctx.dataStore.edit(LaunchCountResetter())
        assertEquals(1, AppPrefs.refreshLaunchCount(ctx))
    }

    @Test
    fun mappersDefaultAndReadTheWriters() = runBlocking {
        val empty = flowOf<Any?>(emptyPreferences())
        // On empty preferences, kinds 0, 1 and 2 are expected to yield 24, 0 and false.
        assertEquals(listOf(24, 0, false), (0..2).map { PreferenceValueFlow(empty, it).first() })
        val prefs = mutablePreferencesOf()
        FontSizeWriter(30)(prefs)
        DarkModeWriter(true)(prefs)
        // After the two writers run, kind 0 reads the written 30 and kind 2 the written true.
        assertEquals(30, PreferenceValueFlow(flowOf(prefs), 0).first())
        assertEquals(true, PreferenceValueFlow(flowOf(prefs), 2).first())
        val passed = ArrayList<Any?>()
        // PreferenceValueMapper kind 3 is expected to skip the null and pass on only 7.
        flowOf(null, 7).collect(PreferenceValueMapper({ passed.add(it) }, 3))
        assertEquals(listOf<Any?>(7), passed)
    }

    @Test
    fun flowKindsDropRepeatsOrStopAfterTheFirst() = runBlocking {
        // Kind 3 drops only consecutive repeats, so the final 1 after a 2 is kept.
        assertEquals(listOf<Any?>(1, 2, 1), PreferenceValueFlow(flowOf(1, 1, 2, 2, 1), 3).toList())
        var upstreamDone = false
        // upstreamDone is set only if the upstream runs past its second emit.
        val upstream = flow { emit(5); emit(6); upstreamDone = true }
        assertEquals(listOf<Any?>(5), PreferenceValueFlow(upstream, 4).toList())
        assertFalse(upstreamDone)
        // A cold flow restarts for each collection, so the same upstream can be collected again
        // and still yields 5 first.
        assertEquals(5, PreferenceValueFlow(upstream, 4).first())
    }

    @Test
    fun navLambdaFindsTheFirstDelimiter() {
        // Each expected result pairs the match position twice, for example "," in "a,b" gives (1,
        // 1). A start of -3 still finds the match at 2 in "xxab", and input with none of the
        // delimiters gives null.
        assertEquals(Pair(1, 1), NavLambda(listOf(","))("a,b", 0))
        assertEquals(Pair(2, 2), NavLambda(listOf("ab", "a"))("xxab", -3))
        assertNull(NavLambda(listOf(";", "|"))("a,b", 0))
    }

    @Test
    fun navStateSaverJoinsAddsAndSaves() {
        val join = NavStateSaver(0, 1)
        val name = CoroutineName("n")
        // The join kind puts ", " between a non-empty prefix and the element's text, and adds
        // nothing before it when the prefix is empty.
        assertEquals("$name", join("", name))
        assertEquals("A, $name", join("A", name))
        val plus = NavStateSaver(0, 2)
        val ctx1 = Dispatchers.Unconfined + name
        val job = Job()
        // The plus kind is compared with CoroutineContext plus through its string form.
        assertEquals((ctx1 + job).toString(), plus(ctx1, job).toString())
        // A second CoroutineName replaces the first under the same key, so the sum is just m.
        assertEquals(CoroutineName("m"), plus(name, CoroutineName("m")))
        val controller = androidx.navigation.NavHostController(ctx)
        // The save kind must produce the same key set as the controller's own saveState. The
        // SaverScope accepts every value.
        assertEquals(controller.saveState()?.keySet(), (NavStateSaver(0, 0)(SaverScope { true }, controller) as android.os.Bundle?)?.keySet())
    }

    @Test
    fun policyWebViewLoadsTheAssetFontAndKeepsTouches() {
        // Kind 0 is expected to build the policy WebView, loading HTML against the asset base URL
        // so the font path resolves to a bundled asset.
        val web = SwitchLambda(0)(ctx) as WebView
        val load = shadowOf(web).lastLoadDataWithBaseURL
        assertEquals("file:///android_asset/", load.baseUrl)
        assertTrue(load.data.contains("fonts/fedra_sans_book.ttf"))
        var disallowed = false
        // The parent records each requestDisallowInterceptTouchEvent call, so the test sees
        // whether the touch asked ancestors to stop intercepting.
        val parent = object : FrameLayout(ctx) {
            override fun requestDisallowInterceptTouchEvent(b: Boolean) { disallowed = b }
        }
        parent.addView(web)
        val down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0)
        // The listener must leave the down event unconsumed (false) while still asking the parent
        // not to intercept.
        assertFalse(TouchListener(0).onTouch(web, down))
        assertTrue(disallowed)
        // Other kinds: 1 uppercases only the first letter, 2 returns the context a ContextWrapper
        // wraps, and 14 maps null to true.
        assertEquals("Amazing grace", SwitchLambda(1)("amazing grace"))
        assertEquals(ctx, SwitchLambda(2)(android.content.ContextWrapper(ctx)))
        assertEquals(true, SwitchLambda(14)(null))
    }

    @Test
    fun handlersHideKeyboardAndReleaseWaiters() = runBlocking {
        var hidden = 0
        val keyboard = object : SoftwareKeyboardController {
            override fun show() {}
            override fun hide() { hidden++ }
        }
        // Kind 0 is expected to hide the keyboard once for a single emitted value.
        KeyboardHideCollector(keyboard, 0).emit(3)
        assertEquals(1, hidden)
        // Kind 1 must send a non-null value into the producer channel even when given null.
        // receive waits for that send.
        val sent = produce<Any?> { KeyboardHideCollector(this, 1).emit(null) }.receive()
        assertNotNull(sent)
        // The semaphore's only permit is taken first, so availablePermits reaching 1 shows kind 3
        // released it.
        val semaphore = Semaphore(1)
        semaphore.acquire()
        ErrorHandlerFunction(semaphore, 3)(null)
        assertEquals(1, semaphore.availablePermits)
        // Kind 2 must resume the continuation with Unit even when handed an exception. Without a
        // resume, runBlocking would wait here forever.
        assertEquals(Unit, suspendCancellableCoroutine<Unit> { ErrorHandlerFunction(it, 2)(RuntimeException()) })
    }

    @Test
    fun locationTimeRoundTripsThroughThePrefs() {
        // With nothing stored, the location time reads -600000. A value saved through MemoryPrefs
        // reads back unchanged.
        val location = LocationPrefs(MemoryPrefs())
        assertEquals(-600000L, location.lastLocationTime)
        location.lastLocationTime = 1234L
        assertEquals(1234L, location.lastLocationTime)
    }

    @Test
    fun hydrateKeepsLocalFieldsOfTheFirstPushOnly() {
        // Builds a model with only its id, type and sdk set.
        fun sub(id: String, type: SubscriptionType, sdk: String?) =
            Subscription().also { it.id = id; it.type = type; it.sdk = sdk }
        val store = SubscriptionStore(MemoryPrefs())
        store.replaceAll(listOf(sub("p", SubscriptionType.PUSH, "local"), sub("q", SubscriptionType.PUSH, "q-local")), "")
        val incoming = listOf(sub("e", SubscriptionType.EMAIL, null), sub("p", SubscriptionType.PUSH, null), sub("q", SubscriptionType.PUSH, null))
        // Under the HYDRATE tag, the first push subscription, p, keeps its stored sdk, while the
        // second, q, takes the incoming null. The email one is added.
        store.replaceAll(incoming, "HYDRATE")
        assertEquals("local", store.get("p")!!.sdk)
        assertNull(store.get("q")!!.sdk)
        // Under any other tag, here OTHER, the incoming null replaces p's stored sdk.
        store.replaceAll(listOf(sub("p", SubscriptionType.PUSH, null)), "OTHER")
        assertNull(store.get("p")!!.sdk)
    }

    @Test
    fun databaseIsBuiltOnceAndQueried() {
        // os must return the same instance on every read.
        val provider = OsDatabaseProvider(object : c1.f { override val appContext = ctx })
        assertTrue(provider.os === provider.os)
        // count starts at -1, so the check fails if the query callback never runs. Android creates
        // android_metadata in the databases it opens, so one row is expected.
        var count = -1
        provider.os.query("sqlite_master", arrayOf("name"), "name = ?", arrayOf("android_metadata")) {
            count = (it as Cursor).count
        }
        assertEquals(1, count)
    }

    @Test
    fun onlyTheListedCodesAreSuccess() {
        // Of these codes, only 200, 201, 202 and 304 count as success, while 203, 204 and 404 do
        // not.
        assertEquals(listOf(200, 201, 202, 304), listOf(200, 201, 202, 203, 204, 304, 404).filter { NetworkResponse(it, null).isSuccess })
    }

    @Test
    fun volumeFractionClampsAndReachesTheBridges() {
        val audio = shadowOf(ctx.getSystemService(AudioManager::class.java))
        // The shadow lets the test set the media stream's maximum and current volume directly.
        audio.setStreamMaxVolume(15)
        audio.setStreamVolume(7)
        val state = VolumeState().also { it.registry = BridgeRegistry() }
        val web = WebView(ctx)
        state.registry.entries.add(WebBridgeEntry(BridgeHandle("b1", web)))
        val observer = DeviceVolumeObserver(Handler(Looper.getMainLooper()), ctx, null, state)
        // Volume is expected to be current over max, here 7/15.
        assertEquals(7f / 15, observer.currentVolume, 0f)
        observer.onChange(false)
        // onChange stores the fraction and calls setDeviceVolume with it and the bridge's name in
        // every registered WebView.
        assertEquals(7f / 15, state.mediaVolume, 0f)
        assertEquals("setDeviceVolume(${7f / 15},\"b1\")", shadowOf(web).lastEvaluatedJavascript)
        audio.setStreamVolume(15)
        audio.setStreamMaxVolume(10)
        // A current volume above the maximum is expected to clamp to 1.
        assertEquals(1f, observer.currentVolume, 0f)
        audio.setStreamMaxVolume(0)
        // A maximum of 0 is expected to give 0.
        assertEquals(0f, observer.currentVolume, 0f)
    }
}
