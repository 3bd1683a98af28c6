/*
 * Draws the navigation drawer's contents: a scrolling column with a header of the launcher image
 * and app title, followed by one row per entry of items. Each NavigationItem becomes a drawer
 * entry that is highlighted when its route equals currentRoute. Its click handler is a
 * NavDrawerClick built from the same arguments, which performs the entry's action and then closes
 * the drawer through scope and drawerState. The function extends ColumnScope, so it can only be
 * called inside a column, such as a drawer sheet.
 */
package app.navigation

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.DrawerState
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.NavigationDrawerItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import tenzizarohoni.vastlabs.com.R

/**
 * When currentRoute is null, no entry is drawn as selected, because each entry's route is compared
 * against it directly.
 */
@Composable
fun ColumnScope.DrawerSheetContent(
    items: List<Any?>,
    currentRoute: String?,
    context: Context,
    navController: NavHostController,
    scope: CoroutineScope,
    drawerState: DrawerState
) {
    // The outer column fills the sheet and scrolls vertically, so a long items list stays
    // reachable on short screens. Because padding comes after verticalScroll in the chain, the
    // padding scrolls together with the content.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(start = 12.dp, top = 24.dp, end = 12.dp, bottom = 12.dp)
    ) {
        // The header centres the image and title, and its bottom padding separates them from the
        // first entry.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null contentDescription leaves the image out of accessibility output; the title
            // text below names the app.
            Image(
                painter = painterResource(id = R.drawable.ic_launcher_own),
                contentDescription = null,
                modifier = Modifier.size(100.dp).clip(CircleShape)
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                "Tenzi za Rohoni",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleLarge
            )
        }

        // items mixes types. A String draws a divider, whatever its text. A NavigationItem draws an
        // entry. Anything else, null included, draws nothing.
        items.forEach { item ->
            when (item) {
                is String -> Divider(modifier = Modifier.padding(16.dp), thickness = 0.5.dp, color = MaterialTheme.colorScheme.outline)
                is NavigationItem -> NavigationDrawerItem(
                    label = { Text(item.title) },
                    selected = currentRoute == item.route,
                    onClick = remember(item, context, currentRoute, navController, scope, drawerState) {
                        // remember is keyed on all six values, so one NavDrawerClick is reused
                        // across recompositions. A new one is built when any key changes, such as
                        // currentRoute after navigation, so the handler never compares against a
                        // stale route.
                        NavDrawerClick(item, context, currentRoute, navController, scope, drawerState)
                    },
                    modifier = Modifier.padding(NavigationDrawerItemDefaults.ItemPadding),
                    icon = { Icon(item.icon, contentDescription = item.title) },
                    colors = NavigationDrawerItemDefaults.colors(
                        selectedContainerColor = MaterialTheme.colorScheme.secondary,
                        selectedIconColor = MaterialTheme.colorScheme.onPrimaryContainer,
                        unselectedIconColor = MaterialTheme.colorScheme.onSurfaceVariant,
                        selectedTextColor = MaterialTheme.colorScheme.onPrimaryContainer,
                        unselectedTextColor = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                )
            }
        }
    }
}
