/*
 * Holds the saved-events screen's composable pieces and exposes them only through lambda fields,
 * so a host can plug them into its slots while the functions stay private. The body is a
 * placeholder list padded by the default spacing, the screen slot shows a snackbar for the given
 * state, and the navigation slot is a tinted back-arrow icon.
 */
package app.ui.saved

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import app.compose.NpsSnackbar
import gov.fendabex.mobileapp.R
import iconvectors.backArrow
import icons.IconSet
import layout.fillMax
import layout.padding
import material.Icon
import app.ui3.EventsListPlaceholder
import resources.stringResource
import snackbar.ComposeDataState
import compose.bridge.AppColors
import compose.bridge.AppSpacing
import ui.UiModifier

object SavedEventsComposables {

    /**
     * Lint expects Unit-returning composables to be PascalCase, so each lowercase composable here
     * suppresses that check.
     */
    @SuppressLint("ComposableNaming")
    @Composable
    private fun bodyContent() {
        EventsListPlaceholder(modifier = UiModifier.fillMax().padding(AppSpacing.defaultSpacing), 4)
    }

    @SuppressLint("ComposableNaming")
    @Composable
    private fun screenContent(data: ComposeDataState) {
        NpsSnackbar(data)
    }

    @SuppressLint("ComposableNaming")
    @Composable
    private fun navigationIcon() {
        Icon(
            painter = IconSet.backArrow,
            contentDescription = stringResource(R.string._back),
            tint = AppColors.color09
        )
    }

    /**
     * These lambdas are the only public way to use the private composables; each call just
     * forwards to the matching function.
     */
    val screenContentLambda: @Composable (ComposeDataState) -> Unit = { data -> screenContent(data) }
    val navigationIconLambda: @Composable () -> Unit = { navigationIcon() }
    val bodyLambda: @Composable () -> Unit = { bodyContent() }
}
