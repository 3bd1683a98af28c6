/*
 * Builds two fixed Material 3 color schemes once, when the file loads. It wraps content in
 * whichever scheme darkMode selects.
 */
package app.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// The baseline Material 3 schemes, except secondary: the drawer draws its selected entry in
// onPrimaryContainer on secondary, so secondary takes the tone of secondaryContainer.
private val LightColors = lightColorScheme(secondary = Color(0xFFE8DEF8), onSecondary = Color(0xFF1D192B))
private val DarkColors = darkColorScheme(secondary = Color(0xFF4A4458), onSecondary = Color(0xFFE8DEF8))

/** The app's Material 3 theme, dark when darkMode is true. */
@Composable
fun AppTheme(darkMode: Boolean, content: @Composable () -> Unit) {
    // Changing darkMode only swaps which of the two prebuilt schemes is passed in. No scheme is
    // rebuilt on each call.
    MaterialTheme(colorScheme = if (darkMode) DarkColors else LightColors, content = content)
}
