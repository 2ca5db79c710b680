/*
 * Fades a Compose announcement screen in over an activity's content and removes it once it has
 * faded out. A one-time effect sets show to true so the alpha animates from 0 to 1, and the back
 * action calls onClickClose and sets show to false, animating back to 0 so removeWhenHidden can
 * detach the view.
 */
package app.home2

import android.app.Activity
import android.view.ViewGroup
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.home3.Announcement
import announcement.AnnouncementScreen
import announcement.AnnouncementState
import app.theme3.applyNpsTheme as NpsTheme

// Overlays the announcements on top of the activity's content view.
fun Activity.showAnnouncements(
    announcements: List<Announcement>,
    onClickClose: () -> Unit
) {
    val activityContent = findViewById<ViewGroup>(android.R.id.content)

    addAnnouncementView(activityContent, announcements, onClickClose)
}

private fun addAnnouncementView(
    view: ViewGroup,
    announcements: List<Announcement>,
    onClickClose: () -> Unit
) {
    val context = view.context

    val composeView = ComposeView(context).apply {
        // Disposes the composition when the overlay leaves the window, so removing it in
        // removeWhenHidden also ends its state and animation.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)

        setContent {
            NpsTheme {
                var isInitial by remember { mutableStateOf(true) }
                var show by remember { mutableStateOf(false) }

                // Starts at 0 because show is false on first composition; the listener fires after
                // every finished animation, including the fade-in ending at 1, which
                // removeWhenHidden ignores.
                val alpha: Float by animateFloatAsState(
                    targetValue = if (show) 1f else 0f,
                    animationSpec = tween(durationMillis = 400),
                    finishedListener = { alpha ->
                        removeWhenHidden(alpha, this, view)
                    },
                )

                val modifier = Modifier.graphicsLayer {
                    this.alpha = alpha
                }

                AnnouncementScreen(
                    modifier = modifier,
                    state = AnnouncementState(
                        announcements = announcements,
                        onClickBack = {
                            onClickClose()
                            show = false
                        },
                    ),
                )

                // Keyed on Unit so it runs once per composition, starting the 400 ms fade-in after
                // the first composition.
                LaunchedEffect(Unit) {
                    show = true
                    isInitial = false
                }
            }
        }
    }

    // Appended last, so the overlay draws above the content view's existing children.
    view.addView(composeView)
}

// Detaches the overlay once its fade-out has finished.
private fun removeWhenHidden(alpha: Float, overlay: ComposeView, container: ViewGroup) {
    // An exact comparison works because the animation finishes on its target value of 0f.
    if (alpha == 0f) {
        container.removeView(overlay)
    }
}
