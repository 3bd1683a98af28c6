/*
 * Sets up the app's single screen: initialise AppGlobals with the application context, compose the
 * navigation host, then start the review prompt alongside.
 */
package tenzizarohoni.vastlabs.com

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.lifecycleScope
import app.data.AppGlobals
import app.navigation.NavHostComposable
import app.navigation.ReviewPrompt
import kotlinx.coroutines.launch

/** The launcher activity: opens the song database and shows the app's navigation host. */
class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContent, so anything the navigation host reads from AppGlobals is already
        // initialised.
        AppGlobals.init(applicationContext)
        setContent { NavHostComposable(this)() }
        // launch returns at once, so onCreate doesn't wait for the prompt. The lifecycleScope
        // cancels the prompt when the activity is destroyed.
        lifecycleScope.launch { ReviewPrompt(this@MainActivity).run() }
    }
}
