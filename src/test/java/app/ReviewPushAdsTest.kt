/*
 * Checks the review prompt on the fifth launch, opening a song from a notification click, and ad
 * view heights, all by creating MainActivity under Robolectric. The launch count is read straight
 * from the DataStore. The two review paths are told apart by PlayCore log lines or by the dialog
 * activity started. Screen text comes from the Compose semantics tree after a forced layout pass,
 * and waitUntil polls in simulated 16ms steps.
 */
package app

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.datastore.preferences.core.edit
import app.ads.AdViewListener
import app.push.PushSdkProvider
import app.settings.AppPrefs
import app.settings.AppPrefs.dataStore
import app.settings.LaunchCountResetter
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.ads.MaxAdView
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import review.ReviewInfoData
import review.ReviewManager
import review.ReviewService
import tenzizarohoni.vastlabs.com.MainActivity
import tenzizarohoni.vastlabs.com.R
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h3000dp") // room for a song's list down to its MREC
class ReviewPushAdsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Returns null while the launch count has never been set.
     */
    private fun count() = runBlocking { app.dataStore.data.first()[AppPrefs.launchCountKey] }

    /**
     * 300 rounds of 16ms looper time give about 4.8 simulated seconds before the wait fails.
     */
    private fun waitUntil(cond: () -> Boolean) {
        // State written outside composition is applied here, as Compose's test rule does.
        repeat(300) { Snapshot.sendApplyNotifications(); ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); if (cond()) return; Thread.sleep(10) }
        fail("timed out")
    }

    /**
     * Set only by startAndClick. Tests that merely create activities leave it null, so end tears
     * nothing down for them.
     */
    private var started: ActivityController<MainActivity>? = null

    /** Ends the started activity and runs its last frames, so none is left pending for the next test. */
    @After
    fun end() {
        // The safe calls skip the teardown when no activity was set up.
        started?.pause()?.stop()?.destroy()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    /**
     * PlayCore log lines that mention the Play Store app mark the review flow's error path.
     */
    private fun playCoreErrors() = ShadowLog.getLogsForTag("PlayCore").filter { "Play Store app" in it.msg }

    @Test
    fun fifthLaunchTakesTheErrorPathAndResetsTheCount() {
        // Resetting first means the launches below raise the count to exactly 1 through 4.
        runBlocking { app.dataStore.edit(LaunchCountResetter()) }
        for (n in 1..4) {
            Robolectric.buildActivity(MainActivity::class.java).create()
            // The count is written after onCreate returns, so each launch is awaited before the
            // next is created.
            waitUntil { count() == n }
            assertTrue(playCoreErrors().isEmpty())
        }
        // The fifth launch must log the PlayCore error and reset the count to 0.
        Robolectric.buildActivity(MainActivity::class.java).create()
        waitUntil { playCoreErrors().isNotEmpty() && count() == 0 }
    }

    @Test
    fun fifthLaunchWithABoundReviewServiceOpensTheReviewDialog() {
        // A stored 4 makes the next launch the fifth.
        runBlocking { app.dataStore.edit { it[AppPrefs.launchCountKey] = 4 } }
        ReviewManager.boundService = object : ReviewService {
            override fun handler() = Handler(Looper.getMainLooper())
            override fun requestReviewFlow() = ReviewInfoData(null, false)
        }
        // The finally block clears boundService, so other tests see no bound service even if this
        // one fails.
        try {
            Robolectric.buildActivity(MainActivity::class.java).create()
            waitUntil { shadowOf(app).peekNextStartedActivity()?.component?.className == PlayCoreDialogWrapperActivity::class.java.name }
        } finally {
            ReviewManager.boundService = null
        }
    }

    /**
     * Collects every view of the given type depth-first, the view itself before its children.
     */
    private fun <T> find(v: View, type: Class<T>): List<T> = (if (type.isInstance(v)) listOf(type.cast(v)) else emptyList()) +
        ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { find(g.getChildAt(it), type) } } ?: emptyList())

    /**
     * Returns all texts in n's subtree, in pre-order.
     */
    private fun texts(n: SemanticsNode): List<String> =
        (n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + n.children.flatMap { texts(it) }

    /** The Compose root after a layout pass (Robolectric draws no frames that would run one). */
    private fun root(activity: MainActivity) =
        find(activity.window.decorView, RootForTest::class.java)[0].also { it.measureAndLayoutForTest() }

    /**
     * Reads the whole screen's texts, freshly laid out on each call.
     */
    private fun screen(activity: MainActivity) = texts(root(activity).semanticsOwner.unmergedRootSemanticsNode)

    /**
     * root is called only for its layout pass, so ad views inside the composition are laid out
     * before the view tree is searched.
     */
    private fun adViews(activity: MainActivity) = root(activity).let { find(activity.window.decorView, MaxAdView::class.java) }

    /** Starts the app, waits for the home list, then delivers a notification click carrying songId. */
    private fun startAndClick(songId: Long): Pair<MainActivity, List<MaxAdView>> {
        // setup runs the lifecycle through resume and visible. The controller is kept for end.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { started = it }.get()
        // Waiting for the last home row means the list is composed before any ad view is
        // collected.
        waitUntil { "4. WHEN EVENING COMES" in screen(activity) }
        // Captures the home ad views before the click navigates away.
        val home = adViews(activity)
        // No song text may be open yet, so a song text seen later can only come from the click.
        assertTrue(screen(activity).none { it.startsWith("When evening comes") })
        // The click payload is JSON holding only songId.
        PushSdkProvider.instance.value.notifications.deliverClick(JSONObject().put("songId", songId))
        return activity to home
    }

    @Test
    fun notificationClickWithASongIdOpensThatSong() {
        val (activity) = startAndClick(4)
        // songId 4 is expected to open the song whose text starts with this line.
        waitUntil { screen(activity).any { it.startsWith("When evening comes and lamps are lit") } }
    }

    @Test
    fun bannerAndMrecViewsTakeTheirDimenHeights() {
        val (activity, home) = startAndClick(2)
        // Home is expected to show a single banner.
        assertEquals(listOf(MaxAdFormat.BANNER), home.map { it.adFormat })
        // The song screen adds an MREC once its list is composed.
        waitUntil { adViews(activity).any { it.adFormat == MaxAdFormat.MREC } }
        val res = activity.resources
        val top = (8 * res.displayMetrics.density).toInt() // BannerAd pads the view 8dp inside its dimen height
        for (v in home + adViews(activity)) {
            val dimen = if (v.adFormat == MaxAdFormat.MREC) R.dimen.mrec_height else R.dimen.banner_height
            // Each view's height plus the 8dp inset must equal its dimen in pixels. At density 2,
            // for example, the inset is 16.
            assertEquals(res.getDimensionPixelSize(dimen), v.height + top)
            // Every ad view must carry an AdViewListener.
            assertTrue(v.listener is AdViewListener)
        }
    }
}
