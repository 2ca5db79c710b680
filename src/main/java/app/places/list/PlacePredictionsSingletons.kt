/*
 * Holds fixed composable lambdas for the items of a lazy list of place predictions. Each public
 * lambda runs in a LazyItemScope and does exactly one thing: it draws a header, draws a place
 * title, or adds padding through showPlacePadding. The header and title text comes from string
 * resources. The lambdas share no state and need no call order. A private preview lambda feeds
 * previewGeyserPlacePredictions a fixed successful geyser prediction result with a sample update
 * label.
 */
package app.places.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources2.Result
import app.ui.component.header
import gov.fendabex.mobileapp.park.data.response.geyser.GeyserPredictionDataResponse
import gov.fendabex.mobileapp.park.data.response.geyser.RowResponse

/**
 * Composable lambdas of the place predictions list, kept as singletons so that
 * every recomposition receives the same instances.
 */
internal object PlacePredictionsSingletons {
    /**
     * The only lambda that uses header. Its text is looked up by numeric resource id at
     * composition, so it follows the current configuration's locale.
     */
    val headerLambda: @Composable LazyItemScope.() -> Unit = {
        header(stringResource(2131952861))
    }

    /**
     * Six separate lambdas, this one included, draw the same padding by calling showPlacePadding
     * with no arguments.
     */
    val dividerTwoLambda: @Composable LazyItemScope.() -> Unit = {
        showPlacePadding()
    }

    /**
     * showPlaceTitle receives already resolved text, so changing this title means changing only
     * the resource id passed to stringResource.
     */
    val leadingIconLambda: @Composable LazyItemScope.() -> Unit = {
        showPlaceTitle(
            stringResource(2131952312)
        )
    }

    val spacerLambda: @Composable LazyItemScope.() -> Unit = {
        showPlacePadding()
    }

    val iconLambda: @Composable LazyItemScope.() -> Unit = {
        showPlaceTitle(
            stringResource(2131952863)
        )
    }

    val iconSpacerLambda: @Composable LazyItemScope.() -> Unit = {
        showPlacePadding()
    }

    val bottomSpacerLambda: @Composable LazyItemScope.() -> Unit = {
        showPlacePadding()
    }

    val dividerLambda: @Composable LazyItemScope.() -> Unit = {
        showPlacePadding()
    }

    val titleLambda: @Composable LazyItemScope.() -> Unit = {
        showPlaceTitle(
            stringResource(2131951978)
        )
    }

    val outlinedLambda: @Composable LazyItemScope.() -> Unit = {
        showPlaceTitle(
            stringResource(2131951748)
        )
    }

    val emptyItemLambda: @Composable LazyItemScope.() -> Unit = {
        showPlacePadding()
    }

    val textIconLambda: @Composable LazyItemScope.() -> Unit = {
        showPlaceTitle(
            stringResource(2131952862)
        )
    }

    /**
     * Six lambdas follow this title pattern, each with its own resource id.
     */
    val reservationLambda: @Composable LazyItemScope.() -> Unit = {
        showPlaceTitle(
            stringResource(2131952826)
        )
    }

    // Preview content with sample geyser prediction data
    private val geyserLambda: @Composable () -> Unit = {
        previewGeyserPlacePredictions(
            300.dp,
            Result.Success(
                GeyserPredictionDataResponse().copy(
                    height = "10 ft",
                    type = "geyser",
                    duration = "2 min",
                    interval = "1 hr",
                    row = RowResponse().copy(
                        time = "2021-09-01T12:00:00Z",
                        window = 5,
                        windowUnit = "minutes"
                    )
                )
            ),
            "Updated at 12:00 PM"
        )
    }
}
