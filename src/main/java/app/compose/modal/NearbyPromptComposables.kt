/*
 * Provides the button label for the nearby prompt, plus a private lambda that renders
 * NearbyPromptModal from a fixed prompt state. The prompt's toggle, nearby and dismiss callbacks
 * go to empty private handlers, and the park list is empty.
 */
package app.compose.modal

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import compose.bridge.AppSpacing
import compose.bridge.AppTextStyles
import app.ui.items.ParkState.NearbyState
import app.ui.items.ParkState.NearbyState.PromptState

/**
 * Composable UI snippets for the nearby prompt modal.
 */
object NearbyPromptComposables {
    /**
     * The RowScope receiver lets this lambda serve directly as a Material3 Button content slot.
     */
    val buttonComposable: @Composable RowScope.() -> Unit = {
        buttonText()
    }

    private val modalComposable: @Composable () -> Unit = {
        modalContent()
    }

    @Composable
    private fun RowScope.buttonText() {
        // The label is built by uppercasing a fixed string at runtime instead of reading it from
        // resources.
        Text(
            text = "explore nearby".uppercase(),
            modifier = Modifier.padding(horizontal = AppSpacing.defaultSpacing),
            style = AppTextStyles.titleMedium
        )
    }

    @Composable
    private fun modalContent() {
        // List<Nothing> is a subtype of every List<T>, so this empty list fits the media parameter
        // whatever its element type.
        val parks: List<Nothing> = emptyList()
        val ctx = PromptState(
            parkName = "Acadia",
            isOfflinePark = true,
            size = 300.0,
            onOfflineChange = { enabled -> onToggle(enabled) },
            withOfflineDownload = true,
            onNearbyClick = { onLater() },
            onDismiss = { onDismiss() }
        )
        NearbyPromptModal(
            nearby = NearbyState(
                media = parks,
                hint = null,
                prompt = ctx
            )
        )
    }

    private fun onToggle(enabled: Boolean) { }
    private fun onDismiss() { }
    
    private fun onLater() { }
}
