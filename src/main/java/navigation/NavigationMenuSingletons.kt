/*
 * Supplies fixed composable content for the navigation menu: the badge dot that drawItem uses and
 * a sample bar with four entries. Each composable is wrapped once in an object property, so
 * callers get the same lambda instance on every use. The sample bar passes a null screen tag, so
 * no item is highlighted, and it turns the settings badge on. All of its click handlers are empty.
 */
package navigation

import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.home3.Navigation
import resources.NavigationIcons
import compose.bridge.AppColors

internal object NavigationMenuSingletons {

    /**
     * drawItem passes this as its AnimatedVisibility content, so the dot fades in and out with
     * shownBadge.
     */
    val animatedVisibilityContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        buildAnimatedVisibilityContent()
    }
    /**
     * The handler properties below are declared after this one, but they are read only when this
     * lambda is composed, and by then the object is fully initialized.
     */
    val navigationBarContent: @Composable () -> Unit = {
        buildNavigationBarContent()
    }

    // Small dot shown as the badge on a navigation item.
    @Composable
    @SuppressLint("ComposableNaming")
    private fun AnimatedVisibilityScope.buildAnimatedVisibilityContent() {
        Box(
            modifier = Modifier
                .size(8.dp)
                .background(AppColors.color02, CircleShape)
        )
    }

    @Composable
    @SuppressLint("ComposableNaming")
    private fun buildNavigationBarContent() {
        // Only Home gets a separate selected icon; the other three pass just the plain icon. The
        // trailing true on the settings entry is the badge flag, which drawNavigationBar forwards
        // as shownBadge, so the dot is visible.
        val items = listOf(
            Navigation.ContextualItem(
                Navigation.Section.Home,
                Navigation.SimpleItem(
                    "Home",
                    NavigationIcons.homeIcon,
                    NavigationIcons.homeIconSelected,
                    onClick = homeEntryClick
                )
            ),
            Navigation.ContextualItem(
                Navigation.Section.Saved,
                Navigation.SimpleItem(
                    "Saved",
                    NavigationIcons.savedIcon,
                    onClick = savedEntryClick
                )
            ),
            Navigation.ContextualItem(
                Navigation.Section.Learn,
                Navigation.SimpleItem(
                    "Learn",
                    NavigationIcons.learnIcon,
                    onClick = learnEntryClick
                )
            ),
            Navigation.SettingsItem(
                Navigation.SimpleItem(
                    "Settings",
                    NavigationIcons.settingsIcon,
                    onClick = settingsEntryClick
                ),
                true
            ),
        )



        // A tap on an entry runs its *EntryClick handler first and then the matching on*Click
        // passed here.
        drawNavigationBar(
            items = items,
            screenTag = null,
            onHomeClick = onHomeClick,
            onSavedClick = onSavedClick,
            onLearnClick = onLearnClick,
            onSettingsClick = onSettingsClick
        )
    }


    // Click handlers in this sample content do nothing.
    private val homeEntryClick: () -> Unit = {}
    private val savedEntryClick: () -> Unit = {}
    private val learnEntryClick: () -> Unit = {}
    private val settingsEntryClick: () -> Unit = {}

    /**
     * Section callbacks for drawNavigationBar, kept separate from the per-item handlers above.
     */
    private val onHomeClick: () -> Unit = {}
    private val onSavedClick: () -> Unit = {}
    private val onLearnClick: () -> Unit = {}
    private val onSettingsClick: () -> Unit = {}

}
