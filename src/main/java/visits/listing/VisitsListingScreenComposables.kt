/*
 * Holds two composable lambdas for callers to pass as slot content. The first hands a
 * ComposeDataState to AppSnackbar, and the second draws a fixed 16dp icon. Each lambda only
 * delegates to a private composable in this object.
 */
package visits.listing

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import components.AppSnackbar
import model.ComposeDataState
import app.ui.mapoverlay.IconResIds

internal object VisitsListingScreenComposables {

    /** Содержимое снекбара экрана списка визитов */
    val visitsListingLambda1: @Composable (ComposeDataState) -> Unit = { data ->
        renderListingScreen(data)
    }

    /** Иконка размером 16dp */
    val visitsListingLambda2: @Composable () -> Unit = {
        renderDivider()
    }

    // -------------------------------------------------------------------------
    // Частные composable-функции
    // -------------------------------------------------------------------------

    @Composable
    private fun renderListingScreen(data: ComposeDataState) {
        // The state is passed through unchanged, so AppSnackbar alone decides what is shown.
        AppSnackbar(data = data)
    }

    /**
     * Draws one icon from IconResIds.listingIcon rather than any line.
     */
    @Composable
    private fun renderDivider() {
        // painterResource is itself composable, so the painter is resolved here during
        // composition.
        val listingRecalcDate: Painter = painterResource(IconResIds.listingIcon)
        // A null contentDescription marks the icon as decorative for accessibility services.
        Icon(
            painter = listingRecalcDate,
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = MaterialTheme.colorScheme.q
        )
    }
}
