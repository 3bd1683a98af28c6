/*
 * Drives MainActivity in Robolectric through its Compose semantics tree instead of a Compose test
 * rule: it finds the RootForTest under the decor view, forces a layout pass, flattens the unmerged
 * semantics nodes and reads texts, content descriptions, click actions and text layout styles from
 * them. Since no frames run by themselves, every wait pumps snapshot notifications and the main
 * looper in a loop until a condition holds. The tests open a song from the home list, then check
 * the verse and chorus order, the font size buttons persisted in the FontSettings DataStore and
 * the theme toggle stored in DarkModeSettings.
 */
package app

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontStyle
import app.selrovex.saveIntPreference
import app.selrovex.toggleBooleanPreference
import app.settings.DarkModeSettings
import app.settings.FontSettings
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.fail
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import tenzizarohoni.vastlabs.com.MainActivity

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class SongPageTest {
    /**
     * A getter, so each test reads the application Robolectric made for it rather than one
     * captured earlier.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Reads the first snapshot the DataStore emits; the result is null while no size has been
     * saved. The store is reached inside FontSettings.run, whose receiver brings dataStore into
     * scope.
     */
    private fun storedSize() = runBlocking { FontSettings.run { app.dataStore }.data.first()[FontSettings.fontSizeKey] }

    private fun storedDark() = runBlocking { DarkModeSettings.run { app.darkModeDataStore }.data.first()[DarkModeSettings.darkModeKey] }

    /**
     * Runs a second of main-looper time after each test so saves launched late can finish before
     * the next test starts.
     */
    @After
    fun idle() = ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

    /**
     * Tries at most 300 rounds, each advancing the looper 16 ms and then sleeping 10 ms of real
     * time. The condition is checked only after the looper has run, so work posted by the last
     * click is seen.
     */
    private fun waitUntil(cond: () -> Boolean) {
        // State written outside composition is applied here, as Compose's test rule does.
        repeat(300) { Snapshot.sendApplyNotifications(); ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); if (cond()) return; Thread.sleep(10) }
        fail("timed out")
    }

    /** Gives a launched save time to land. */
    private fun settle() = repeat(30) { Snapshot.sendApplyNotifications(); ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); Thread.sleep(10) }

    /**
     * Depth-first search of the view tree for the first view that is a RootForTest; null when none
     * is found.
     */
    private fun root(v: View): RootForTest? = v as? RootForTest
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }

    /**
     * Preorder flattening, parent before its children, which gives the order that texts and list
     * rely on.
     */
    private fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }

    /** The screen's semantics after a layout pass (Robolectric draws no frames that would run one). */
    private fun all(c: ActivityController<MainActivity>) = root(c.get().window.decorView)!!
        .also { it.measureAndLayoutForTest() }.let { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }

    /**
     * Several Text entries on one node are joined with the default ", " separator; a node with no
     * Text gives null.
     */
    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }

    private fun texts(c: ActivityController<MainActivity>) = all(c).mapNotNull { it.text() }

    /**
     * On a miss the AssertionError lists every text on screen, to show what was there instead.
     */
    private fun node(c: ActivityController<MainActivity>, pick: (SemanticsNode) -> Boolean) =
        all(c).firstOrNull(pick) ?: throw AssertionError("not on screen: ${texts(c)}")

    /** Clicks the node, or the nearest ancestor that takes clicks. */
    private fun click(n: SemanticsNode) {
        var at: SemanticsNode? = n
        // Climbs parents until one has an OnClick action; if none does, at!! throws
        // NullPointerException on the next line.
        while (at != null && at.config.getOrNull(SemanticsActions.OnClick) == null) at = at.parent
        at!!.config[SemanticsActions.OnClick].action!!()
    }

    /**
     * Matches the description by substring, and the first such node in preorder wins.
     */
    private fun button(c: ActivityController<MainActivity>, description: String) =
        click(node(c) { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(description) == true })

    /**
     * Asks the node for its TextLayoutResult and takes layoutInput.style, the style actually used
     * for layout, so font size, style and colour reflect the current settings.
     */
    private fun style(c: ActivityController<MainActivity>, prefix: String) = node(c) { it.text()?.startsWith(prefix) == true }
        .let { n -> mutableListOf<TextLayoutResult>().also { n.config[SemanticsActions.GetTextLayoutResult].action!!(it) }[0].layoutInput.style }

    /** Starts the app, runs before, and opens a song from the home list by its "N. TITLE" row. */
    private fun open(row: String, before: () -> Unit = {}): ActivityController<MainActivity> {
        // setup() takes the activity through create, start and resume; before runs after that,
        // while the home screen is live.
        val c = Robolectric.buildActivity(MainActivity::class.java).setup()
        before()
        // The row is polled for, since it need not be on screen as soon as setup() returns.
        waitUntil { texts(c).contains(row) }
        click(node(c) { it.text() == row })
        // The song's title replaces the home list, whose row has the same text.
        waitUntil { texts(c).let { it.contains("1") && it.count { t -> t == row } == 1 } }
        return c
    }

    /** The song's list (before its top bar in the semantics order), each text cut to its first line. */
    private fun list(c: ActivityController<MainActivity>, title: String) =
        texts(c).takeWhile { it != title }.map { it.lineSequence().first() }

    @Test
    fun oneChorusFollowsEveryVerseAndNoChorusShowsVersesOnly() {
        // Song 4 has two verses, and after each one the same chorus line follows.
        val evening = open("4. WHEN EVENING COMES")
        assertEquals(
            listOf("1", "When evening comes and lamps are lit", "Peace to the house and peace to the road,",
                "2", "The stars come out above the roofs", "Peace to the house and peace to the road,"),
            list(evening, "4. WHEN EVENING COMES")
        )
        // Song 1 has no chorus, so only verse numbers and first lines appear.
        val harbor = open("1. THE QUIET HARBOR")
        assertEquals(
            listOf("1", "The boats are resting in the bay,", "2", "So rest, my soul, when work is done"),
            list(harbor, "1. THE QUIET HARBOR")
        )
        // The bar's back button returns to the home list.
        button(harbor, "Back")
        // The home row for song 2 showing again is the sign that the home list is back.
        waitUntil { texts(harbor).contains("2. BREAD FOR THE ROAD") }
    }

    @Test
    fun fontButtonsStepWithin18To35AndTheSizeOutlivesTheActivity() {
        val row = "4. WHEN EVENING COMES"
        fun size(c: ActivityController<MainActivity>) = style(c, "When evening comes").fontSize.value
        // A size of 19 is saved before the song opens, one step above the lower bound of 18.
        val c = open(row) { runBlocking { saveIntPreference(19) } }
        /** From start, a press reaches bound and a second press stays there. */
        fun stepTo(start: Int, bound: Int, label: String) {
            waitUntil { size(c) == start.toFloat() }
            button(c, label)
            // Waits on both the stored value and the drawn size, since the save and the redraw can
            // land at different times.
            waitUntil { storedSize() == bound && size(c) == bound.toFloat() }
            button(c, label)
            // A press at the bound changes nothing, so there is nothing to wait on; settle gives
            // any late save time to land before the values are compared.
            settle()
            assertEquals(bound to bound.toFloat(), storedSize() to size(c))
        }
        stepTo(19, 18, "Decrease font size")
        // Written straight to the store while the activity runs; stepTo then waits for the screen
        // to show 34, so the page follows the stored value.
        runBlocking { saveIntPreference(34) }
        stepTo(34, 35, "Increase font size")
        // A full teardown, so the 35 found on the next launch can only come from the DataStore.
        c.pause().stop().destroy()
        val again = open(row)
        waitUntil { size(again) == 35f }
        // The chorus is drawn 2 smaller and in italics.
        assertEquals(33f, style(again, "Peace to the house").fontSize.value)
        assertEquals(FontStyle.Italic, style(again, "Peace to the house").fontStyle)
    }

    @Test
    fun themeToggleSwitchesDarkModeAndTheTextColors() {
        // toggleBooleanPreference(true) is called only when dark mode is stored as true, before
        // the song opens, so that the later wait for storedDark() == true depends on the button
        // press.
        val c = open("4. WHEN EVENING COMES") { runBlocking { if (storedDark() == true) toggleBooleanPreference(true) } }
        val light = style(c, "When evening comes").color
        // The theme button carries the description "Light Mode" at this point, and pressing it
        // should store dark mode as true.
        button(c, "Light Mode")
        waitUntil { storedDark() == true && style(c, "When evening comes").color != light }
        assertNotEquals(light, style(c, "When evening comes").color)
    }
}
