/*
 * Drives MainActivity under Robolectric and checks the home list, search, favorites, drawer
 * actions and stored dark mode through Compose semantics rather than views. Each test calls start,
 * then alternates actions (click, type) with waitUntil, which keeps idling the looper and forcing
 * a layout until a condition over the on-screen texts holds. nodes walks the unmerged semantics
 * tree from the Compose root under the decor view, so nested texts are seen one by one. rows holds
 * the five home entries the database is expected to give, in position order.
 */
package app

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.datastore.preferences.core.edit
import app.data.AppGlobals
import app.settings.DarkModeSettings
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import tenzizarohoni.vastlabs.com.MainActivity
import java.util.concurrent.TimeUnit
import tenzizarohoni.vastlabs.com.R

/**
 * The 3000dp-tall screen leaves room for every row and drawer item at once, so checks like
 * containsAll(rows) never depend on scrolling.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class HomeAndDrawerTest {
    /**
     * A getter, so each use returns the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Each entry reads "position. TITLE". Entries 2 and 3 are the ones the favorites test expects
     * to be favorites.
     */
    private val rows = listOf("1. THE QUIET HARBOR", "2. BREAD FOR THE ROAD", "3. LIGHT OVER THE HILLS", "4. WHEN EVENING COMES", "5. AN OPEN DOOR")
    /**
     * Assigned by start and torn down by finish after every test, so each test must call start
     * before anything reads it.
     */
    private lateinit var c: ActivityController<MainActivity>

    /** Starts the app; before runs once the activity is created, before its screen is composed. */
    private fun start(before: () -> Unit = {}) {
        // A second start in the same test first ends the earlier activity, so only one
        // MainActivity is composing at a time.
        if (::c.isInitialized) finish()
        c = Robolectric.buildActivity(MainActivity::class.java).create()
        // The favorites test uses this gap to clear every favorite before the first query reads
        // the table.
        before()
        // Finishes the lifecycle through visible, which attaches the window so Compose can measure
        // and lay out.
        c.start().postCreate(null).resume().visible()
        // Returns only once some text is showing, so callers can search the tree immediately.
        waitUntil { texts().isNotEmpty() }
    }

    /**
     * Ends the activity and lets its last frames run: Compose keeps the main thread's frame
     * dispatcher across tests, and a frame left pending would stall the next test's screen.
     */
    @After
    fun finish() {
        // Destroying the activity cancels its lifecycleScope, which includes the review prompt
        // launched in onCreate.
        c.pause().stop().destroy()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    /**
     * Polls up to 300 rounds. Each round advances the main looper by 50ms, forces measure and
     * layout, then checks cond, so the limit is 15 simulated seconds.
     */
    private fun waitUntil(cond: () -> Boolean) {
        repeat(300) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            // The safe call lets a round only idle when no Compose root is under the decor view
            // yet.
            root(c.get().window.decorView)?.measureAndLayoutForTest()
            if (cond()) return
            Thread.sleep(5)
        }
        // The failure lists every text on screen, which shows what the wait was looking at
        // instead.
        fail("timed out on ${texts()}")
    }

    /**
     * Depth-first search for the first RootForTest, checking each view before its children.
     */
    private fun root(v: View): RootForTest? = v as? RootForTest
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }

    /**
     * Lists n and all its descendants in pre-order. The default covers the whole screen, while
     * click passes a node to search only its subtree.
     */
    private fun nodes(n: SemanticsNode = root(c.get().window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode): List<SemanticsNode> =
        listOf(n) + n.children.flatMap { nodes(it) }

    /**
     * Joins a node's texts with its content descriptions, so an icon without text can still be
     * found by its description.
     */
    private fun SemanticsNode.labels() = (config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
        (config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList())

    /**
     * Collects texts only, in tree order. Content descriptions are left out, so icon labels such
     * as "Search Icon" never count as screen text.
     */
    private fun texts() = nodes().flatMap { it.config.getOrNull(SemanticsProperties.Text)?.map { t -> t.text } ?: emptyList() }

    /** Clicks the innermost clickable node that shows label (a text or an icon's description). */
    private fun click(label: String) {
        // Pre-order lists each node before its descendants, so lastOrNull prefers an inner
        // clickable over the one wrapping it. Among separate matches, the later one in tree order
        // wins.
        val target = nodes().lastOrNull { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && nodes(n).any { label in it.labels() } }
            ?: throw AssertionError("no $label in ${texts()}")
        // Calls the semantics click action directly, without touch input, then runs whatever that
        // click posted to the looper.
        target.config[SemanticsActions.OnClick].action!!()
        ShadowLooper.idleMainLooper()
    }

    /**
     * Targets the first node that accepts SetText, which on home is the search field. SetText
     * replaces the whole field rather than appending.
     */
    private fun type(text: String) {
        nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        ShadowLooper.idleMainLooper()
    }

    /**
     * Treats the drawer as open while any node carries the "Close navigation menu" label.
     */
    private fun drawerOpen() = nodes().any { "Close navigation menu" in it.labels() }

    /**
     * Returns the first WebView found depth-first. The privacy screen check uses it to confirm a
     * real WebView is in the layout.
     */
    private fun webView(v: View): WebView? = v as? WebView
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }

    /** Whether the home rows are drawn in a light color, as on a dark theme. */
    private fun darkTheme(): Boolean {
        // GetTextLayoutResult appends the text layout of the matched node to results.
        val results = mutableListOf<TextLayoutResult>()
        // Matches a node whose whole text is the first row, so the check reads that row and no
        // other text.
        nodes().first { it.config.getOrNull(SemanticsProperties.Text)?.map { t -> t.text } == rows.take(1) }
            .config[SemanticsActions.GetTextLayoutResult].action!!(results)
        // Luminance above 0.5 counts as light text: white gives 1.0 and black gives 0.0.
        return results[0].layoutInput.style.color.luminance() > 0.5f
    }

    /**
     * Edits DarkModeSettings' DataStore on the running application and blocks until the write
     * finishes.
     */
    private fun storeDarkMode(on: Boolean) = runBlocking {
        with(DarkModeSettings) { app.darkModeDataStore.edit { it[darkModeKey] = on } }
    }

    @Test
    fun homeListsSongsSearchNarrowsClearRestoresAndRowOpensSong() {
        // Typing "harbor" keeps row 0 and hides row 2, and "zzzz" matches nothing. Clearing then
        // restores every row and empties the field.
        start()
        waitUntil { texts().containsAll(rows) }
        type("harbor")
        waitUntil { texts().contains(rows[0]) && !texts().contains(rows[2]) }
        type("zzzz")
        // Besides the no_results text, no row may remain.
        waitUntil { texts().contains(app.getString(R.string.no_results)) && rows.none { it in texts() } }
        // The clear button is the second "Search Icon"; the first is the field's leading icon.
        click("Search Icon")
        // The field's "zzzz" must be gone, which shows the clear button emptied the field and
        // didn't just show the rows.
        waitUntil { texts().containsAll(rows) && !texts().contains("zzzz") }
        // Tapping row 1 opens that song, recognised by its first verse, and the home list must be
        // gone.
        click(rows[1])
        waitUntil { texts().any { it.startsWith("We set the table") } }
        assertFalse(texts().contains(rows[0]))
    }

    @Test
    fun favoritesShowTheShippedFavoritesOrTheEmptyCard() {
        start()
        // With the shipped data, only rows 2 and 3 are favorites, listed in position order.
        click("Favorites")
        waitUntil { texts().contains(rows[2]) }
        // Filtering screen texts through rows checks both which favorites appear and their order.
        assertEquals(listOf(rows[2], rows[3]), texts().filter { it in rows })
        click(rows[3])
        waitUntil { texts().any { it.startsWith("When evening comes") } }

        // Clears every is_favorite before the screen composes, so the favorites screen must show
        // its empty card and no row.
        start { AppGlobals.database.songQueries.database.execSQL("UPDATE songs SET is_favorite = 0") }
        click("Favorites")
        waitUntil { texts().contains("No favorite songs found") }
        assertTrue(rows.none { it in texts() })
    }

    @Test
    fun menuOpensTheDrawerAndEachItemActsThenClosesIt() {
        start()
        waitUntil { texts().containsAll(rows) }
        // Each drawer item below is reached by opening the menu, then the wait checks that the
        // drawer closed or the screen changed.
        click("Menu")
        waitUntil { drawerOpen() }
        // Share closes the drawer and starts a chooser that wraps a send intent carrying
        // share_message.
        click("Share")
        waitUntil { !drawerOpen() }
        // nextStartedActivity removes the intent it returns, so the later reads see only newer
        // starts.
        val chooser = shadowOf(c.get()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(app.getString(R.string.share_message), send.getStringExtra(Intent.EXTRA_TEXT))
        // No browser yet: the link toasts.
        val toasts = ShadowToast.shownToastCount()
        click("Update")
        assertEquals(toasts + 1, ShadowToast.shownToastCount())
        // Registers a fake activity for https view intents, so the next link resolves and is
        // started instead of toasting.
        val browser = ComponentName(app, "Browser")
        shadowOf(app.packageManager).addActivityIfNotPresent(browser)
        shadowOf(app.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https") })
        // More Apps then starts a view intent on a Play Store apps address.
        click("More Apps")
        val view = shadowOf(c.get()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertTrue(view.dataString!!.startsWith("https://play.google.com/store/apps/"))
        // Nothing takes the share intent: a toast instead.
        shadowOf(app).checkActivities(true)
        // With checkActivities on, starting an intent that nothing resolves throws, and the app
        // answers with the error_no_share_app toast.
        click("Share")
        assertEquals(app.getString(R.string.error_no_share_app), ShadowToast.getTextOfLatestToast())

        // The drawer is opened again because the earlier items closed it.
        click("Menu")
        waitUntil { drawerOpen() }
        click("Privacy Policy")
        // The policy screen replaces home: its title shows, a WebView is in the view tree, and no
        // row is visible.
        waitUntil { !drawerOpen() && texts().contains(app.getString(R.string.privacy_policy)) && webView(c.get().window.decorView) != null }
        assertTrue(rows.none { it in texts() })
        // Back returns to the full home list.
        click("Back")
        waitUntil { texts().containsAll(rows) }
    }

    @Test
    fun darkModeFromTheStoreDarkensTheThemeAndOutlivesTheActivity() {
        // Writing false first means the first check doesn't depend on whatever the store held
        // before.
        storeDarkMode(false)
        start()
        waitUntil { texts().containsAll(rows) }
        assertFalse(darkTheme())
        // Changing the store while the activity runs must recolor the screen without a restart.
        storeDarkMode(true)
        waitUntil { darkTheme() }
        // A fresh activity must read the stored true and come up dark.
        start()
        waitUntil { texts().containsAll(rows) && darkTheme() }
    }
}
