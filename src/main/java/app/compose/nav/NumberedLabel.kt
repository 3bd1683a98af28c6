/*
 * Shows a song's position and upper-cased title on one line, e.g. position 3 with title "Amazing
 * grace" gives "3. AMAZING GRACE".
 */
package app.compose.nav

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import app.navigation.Song

/**
 * 곡 번호를 붙여 제목 표시
 *
 * @param item 복음성가
 */
@Composable
fun NumberedLabel(item: Song) {
    // Text that is too wide is cut off with an ellipsis.
    Text(
        text = "${item.position}. ${item.title.uppercase()}",
        color = MaterialTheme.colorScheme.onSecondaryContainer,
        fontWeight = FontWeight.Bold,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = MaterialTheme.typography.titleMedium
    )
}
