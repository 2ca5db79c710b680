/*
 * Defines fixed Compose content for the downloaded-parks settings list: a centered header, a
 * placeholder row builder and a full screen rendered from hard-coded state. The row builder is a
 * LazyItemScope extension, so it must run inside a lazy list item, where it can fill the parent
 * width and animate placement. The list content builds a PriroTix state with five ready items and
 * no dialogs, and passes it to PriroTixSettingsContent. Every callback in that state points at a
 * private function that does nothing.
 */
package settings.downloaded

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.runtime.currentComposer
import app.ui.downloaded.DownloadedParkItemPlaceholderKt
import app.settings2.PriroTix
import app.resources2.Result
import settings.Strings
import compose.bridge.AppSpacing
import compose.bridge.AppTextStyles

object PriroTixComposables {
    /**
     * Header text for the list, padded with the shared content padding and styled as bodyLarge on
     * the surface color.
     */
    val titleComposable: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(Strings.priroTixHeader),
            modifier = Modifier.padding(AppSpacing.contentPadding),
            color = MaterialTheme.colorScheme.onSurface,
            textAlign = TextAlign.Center,
            style = AppTextStyles.bodyLarge
        )
    }

    /**
     * Builds a lazy-list row from its index alone. The row fills the parent width and animates
     * when its position changes.
     */
    val itemComposable: @Composable LazyItemScope.(Int) -> Unit = { index ->
        Column(modifier = Modifier.fillParentMaxWidth().animateItem()) {
            // The placeholder gets the row index, so each row can differ by position.
            DownloadedParkItemPlaceholderKt.DownloadedParkItemPlaceholder(Modifier, index, currentComposer, 0, 1)
            // No divider below the placeholder at index 3
            if (index != 3) {
                HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)
            }
        }
    }

    /**
     * Uses a Success result holding five items, so the screen shows the list rather than loading
     * or error content. The items differ only in their second field, "0" to "4".
     */
    val listComposable: @Composable () -> Unit = {
        PriroTixSettingsContent(
            stateModel = PriroTix(
                priroTixResult = Result.Success(
                    listOf(
                        PriroTix.ParkItem("Title", "0", "23 KB", ::onHeaderClick, ::onItemDelete, ::onItemRefresh, isDownloading = false),
                        PriroTix.ParkItem("Title", "1", "23 KB", ::onHeaderClick, ::onItemDelete, ::onItemRefresh, isDownloading = false),
                        PriroTix.ParkItem("Title", "2", "23 KB", ::onHeaderClick, ::onItemDelete, ::onItemRefresh, isDownloading = false),
                        PriroTix.ParkItem("Title", "3", "23 KB", ::onHeaderClick, ::onItemDelete, ::onItemRefresh, isDownloading = false),
                        PriroTix.ParkItem("Title", "4", "23 KB", ::onHeaderClick, ::onItemDelete, ::onItemRefresh, isDownloading = false)
                    )
                ),
                deleteDialog = null,
                refreshDialog = null,
                downloadSize = "40 MB",
                onBackClick = ::onItemOpen
            )
        )
    }

    /**
     * These handlers let the sample items and back button be tapped with no effect.
     */
    private fun onItemOpen() = Unit

    private fun onItemRefresh() = Unit

    private fun onItemDelete() = Unit

    private fun onHeaderClick() = Unit
}
