/*
 * Renders a place's prediction panel as a two-column lazy grid of label and value cells, drawn
 * only once the supplied UI state holds non-null data. PlacePredictions puts left-aligned titles
 * in the first column and right-aligned values in the second, with full-width spacer items between
 * rows. PlaceTitle and PlaceValue both funnel into PlacePredictionText, so every cell shares one
 * Text setup. The next-prediction row takes its text, colour and icon from the row response:
 * statusIconRes checks the prediction time plus its offset against the current clock, and
 * formatOffset builds the "±" window label from the same fields.
 */
package app.places.list

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import app.ui2.reformatDate as formatDate
import dates.parseDate
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.park.data.response.geyser.GeyserPredictionDataResponse
import gov.fendabex.mobileapp.park.data.response.geyser.RowResponse
import androidx.compose.foundation.isSystemInDarkTheme
import app.resources2.Result as UiState
import app.ui.compose.StateContainer as UiStateContent
import theme.AppDimens
import theme.AppTypography
import java.util.Calendar

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun PlacePredictions(
    predictionsHeight: Dp,
    predictionsData: UiState<GeyserPredictionDataResponse?>?,
    placeName: String? = null,
    modifier: Modifier = Modifier
) {
    // Returning here, before the divider and box, means a null state or a null result from
    // getOrNull draws nothing at all rather than an empty bordered panel.
    if (predictionsData?.getOrNull() == null) return
    // Read at the top of composition so the missing-prediction text can follow the system theme.
    val darkMode = isSystemInDarkTheme()
    HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)
    Box(
        modifier = Modifier
            .heightIn(min = 72.dp)
            .fillMaxWidth()
            .padding(horizontal = AppDimens.horizontalPadding)
            .padding(vertical = 19.dp)
    ) {
        // The content lambda can still receive null data, and the next line then exits without
        // drawing the grid.
        UiStateContent(state = predictionsData) { data ->
            val result = data ?: return@UiStateContent
            // With two fixed columns, each plain item fills one cell, so items must come in
            // title/value pairs. The caller's modifier is applied here, capped at
            // predictionsHeight, while the outer Box keeps its own modifier.
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = modifier.heightIn(max = predictionsHeight)
            ) {
                item { PlaceTitle(stringResource(R.string.predictions)) }
                item {
                    PlacePredictionText(
                        text = placeName,
                        textAlign = TextAlign.End,
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                }
                // Spanning both columns keeps the following title in the left column.
                item(span = { GridItemSpan(2) }) { PlacePadding() }
                item { PlaceTitle(stringResource(R.string.next_prediction)) }
                item {
                    Row(
                        modifier = Modifier.align(Alignment.CenterEnd),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The weighted spacer takes the free width, pushing the time and icon to
                        // the cell's right edge.
                        Spacer(Modifier.weight(1f))
                        // With a row response, the time is reformatted from the
                        // "yyyy-MM-dd'T'HH:mm:ss'Z'" pattern to 12-hour "hh:mm a". A null
                        // prediction_datetime leaves the title null, which PlaceValue shows as
                        // empty text.
                        val rowViewTitle = when (result.rowResponse != null) {
                            true -> result.rowResponse?.prediction_datetime
                                ?.formatDate("hh:mm a", "yyyy-MM-dd'T'HH:mm:ss'Z'")

                            false -> when (darkMode) {
                                true -> stringResource(R.string.missing_prediction_dark_mode)
                                false -> stringResource(R.string.missing_prediction)
                            }
                        }
                        // Green when a row response exists, grey when the missing-prediction text
                        // is shown.
                        PlaceValue(
                            value = rowViewTitle,
                            color = when (result.rowResponse != null) {
                                true -> Color(0xFF4D805E)
                                false -> Color(0xFFAAAAAC)
                            },
                            style = AppTypography.predictionText
                        )
                        Spacer(Modifier.size(5.dp))
                        // Glide receives the drawable resource id from statusIconRes as its model.
                        GlideImage(
                            model = statusIconRes(result.rowResponse),
                            contentDescription = null,
                            modifier = Modifier.size(16.dp)
                        )
                    }
                }
                // The window row is added as a full pair, spacer included, so grid alignment is
                // kept when it is skipped. Its value is empty when offset_amount is null.
                if (result.rowResponse != null) {
                    item(span = { GridItemSpan(2) }) { PlacePadding() }
                    item { PlaceTitle(stringResource(R.string.prediction_window)) }
                    item { PlaceValue(value = result.rowResponse?.takeIf { it.offset_amount != null }?.formatOffset()) }
                }
                item(span = { GridItemSpan(2) }) { PlacePadding() }
                item { PlaceTitle(stringResource(R.string.duration)) }
                // Duration, interval, height and type are shown as received, and a null value
                // shows as empty text.
                item { PlaceValue(value = result.duration) }
                item(span = { GridItemSpan(2) }) { PlacePadding() }
                item { PlaceTitle(stringResource(R.string.average_interval)) }
                item { PlaceValue(value = result.average_interval) }
                item(span = { GridItemSpan(2) }) { PlacePadding() }
                item { PlaceTitle(stringResource(R.string.height)) }
                item { PlaceValue(value = result.height) }
                item(span = { GridItemSpan(2) }) { PlacePadding() }
                item { PlaceTitle(stringResource(R.string.type)) }
                item { PlaceValue(value = result.type) }
            }
        }
    }
}

/**
 * An 8dp padding on every side of an empty Spacer makes a 16dp gap.
 */
@Composable
private fun PlacePadding() =
    Spacer(modifier = Modifier.padding(8.dp))

@Composable
private fun PlaceTitle(title: String, modifier: Modifier = Modifier) =
    PlacePredictionText(
        modifier = modifier,
        text = title,
        textAlign = TextAlign.Start,
        color = MaterialTheme.colorScheme.onSurfaceVariant
    )

/**
 * Defaults to onSurface and valueText, and the next-prediction row overrides both.
 */
@Composable
private fun PlaceValue(
    modifier: Modifier = Modifier,
    value: String?,
    color: Color = MaterialTheme.colorScheme.onSurface,
    style: TextStyle = AppTypography.valueText
) = PlacePredictionText(
    modifier = modifier,
    text = value ?: "",
    textAlign = TextAlign.End,
    style = style,
    color = color
)

@Composable
private fun PlacePredictionText(
    modifier: Modifier = Modifier,
    text: String?,
    textAlign: TextAlign,
    style: TextStyle = AppTypography.valueText,
    color: Color
) = Text(
    text = text ?: "",
    modifier = modifier,
    color = color,
    textAlign = textAlign,
    style = style
)

// A prediction whose time plus its offset window has already passed is shown as missed.
private fun statusIconRes(rowResponse: RowResponse?): Int =
    when (rowResponse) {
        // Without a row response, the icon is the missed one.
        null -> R.drawable.ic_nope
        else -> {
            rowResponse
                .run {
                    // This return exits statusIconRes itself from inside run. Both time and offset
                    // are required to compute a deadline.
                    return when (prediction_datetime != null && offset_amount != null) {
                        // The window closes at the prediction time plus the offset in its unit. For
                        // example, 14:00 with an offset of 30 turns missed from 14:31 on.
                        true -> with(Calendar.getInstance()) {
                            // The calendar starts at the current time and is then set to the
                            // parsed prediction time.
                            time = prediction_datetime?.parseDate()
                            offset_amount?.let {
                                // Any unit other than "minutes" adds hours, so an offset of 2
                                // moves 14:00 to 16:00.
                                add(if (offset_unit == "minutes") Calendar.MINUTE else Calendar.HOUR, it)
                            }
                            when {
                                // The deadline is compared with a fresh clock reading, and a
                                // strictly earlier deadline means missed.
                                time < Calendar.getInstance().time -> R.drawable.ic_nope
                                else -> R.drawable.ic_today
                            }
                        }

                        // Without a time or an offset there is no deadline to pass, so the today
                        // icon is shown.
                        false -> R.drawable.ic_today
                    }
                }
        }
    }

/**
 * Offset 30 with unit "minutes" gives "± 30 min", and 2 with any other unit gives "± 2 h". The
 * caller only calls this when offset_amount is non-null.
 */
private fun RowResponse.formatOffset(): String =
    buildString {
        append("± ")
        append(offset_amount)
        append(
            when (offset_unit == "minutes") {
                true -> " min"
                false -> " h"
            }
        )
    }
