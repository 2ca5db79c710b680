/*
 * Renders the header block of a tour screen from a single TourDetails.Details value: an optional
 * park line, an optional title, a row of stop count with optional audio icon and duration, and an
 * optional expandable description. Each optional section is skipped entirely when its field is
 * null, and its top padding goes with it, so the spacing between sections adjusts on its own. The
 * private Circle dot is shared as the separator in both the park line and the meta row. The only
 * interaction is a tap on the park name, which calls back into details.onParkClick.
 */
package app.tour.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import compose.bridge.AppColors
import compose.bridge.AppSpacing
import compose.bridge.AppTextStyles
import gallery5.ExpandableText
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.entity.ui.TourDetails

/**
 * A fixed 4dp round dot. The caller's modifier comes before background and size in the chain, so
 * padding passed in sits outside the dot and leaves it at 4dp with the gap around it.
 */
@Composable
private fun Circle(
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .background(
                color = AppColors.getColor08(),
                shape = CircleShape
            )
            .size(4.dp)
    )
}


@Composable
fun TourDetails(
    modifier: Modifier = Modifier,
    details: TourDetails.Details
) {

    // The column has no top padding; each section adds its own top gap instead. The 16dp bottom
    // padding is always applied.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = AppSpacing.defaultSpacing,
                top = 0.dp,
                bottom = 16.dp,
                end = AppSpacing.defaultSpacing
            )
    ) {

        details.parkName?.let {

            // A park name that is empty or only whitespace hides the whole row, the same as null.
            if(it.isNotBlank()){

                Row( modifier = Modifier
                    .padding(top = 16.dp)
                ) {

                    // This label is a literal and is not loaded from string resources.
                    Text(
                        text = "Tour",
                        color = MaterialTheme.colorScheme.secondary,
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTextStyles.getLabelMediumAlt()
                    )

                    // The dot needs its own vertical centring here because this Row does not set
                    // verticalAlignment.
                    Circle(
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .padding(horizontal = 6.dp)
                    )

                    Text(
                        text = it,
                        modifier = Modifier
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = ripple(bounded = true),
                                onClick = { details.onParkClick() }
                            )
                            .fillMaxWidth(),
                        color = MaterialTheme.colorScheme.primary,
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTextStyles.getLabelMediumAlt()
                    )
                }
            }
        }


        // Unlike parkName, there is no blank check here. An empty title still draws an empty Text
        // and keeps its 16dp top gap.
        details.title?.let {

            Text(
                text = it,
                modifier = Modifier.padding(top = 16.dp),
                color = MaterialTheme.colorScheme.onBackground,
                textAlign = TextAlign.Start,
                style = AppTextStyles.getTitleLarge(),
            )

        }

        // This row is always shown, because the stop count is not optional.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {


            // The 6dp spacer is inside this branch, so when there is no icon the stop count starts
            // flush at the left edge.
            if(details.isAudio){


                Icon(
                    painter = painterResource(id = R.drawable.ic_microphone),
                    contentDescription = null,
                    modifier = Modifier
                        .size(16.dp),
                    tint = Color.Unspecified
                )

                Spacer(
                    modifier = Modifier.size(6.dp)
                )
            }

            // The count is used twice: once to choose the plural form and once as the format
            // argument. For example, 1 picks the "one" form and 5 picks the "other" form, with the
            // number filled in.
            Text(
                text = pluralStringResource(
                    id = R.plurals.dot_stops_info,
                    count = details.placesCount,
                    details.placesCount
                ),
                color = MaterialTheme.colorScheme.secondary,
                style = AppTextStyles.getLabelSmall()
            )

            details.duration?.let {

                // The row's CenterVertically alignment centres this dot, and the padding gives 6dp
                // on each side.
                Circle(
                    modifier = Modifier.padding(
                        horizontal = 6.dp
                    )
                )

                Text(
                    text = it,
                    color = MaterialTheme.colorScheme.secondary,
                    style = AppTextStyles.getLabelSmall()
                )


            }
        }

        // When the description is null, both the text and its 12dp top gap are omitted. When it is
        // present, at most 6 lines are shown until the reader expands it.
        details.description?.let {

            // "See more" / "see less" links take the link style's font with an underline
            ExpandableText(
                modifier = Modifier.padding(top = 12.dp),
                text = it,
                style = AppTextStyles.getTitleMedium().copy(
                    color = MaterialTheme.colorScheme.secondary
                ),
                maxLines = 6,
                moreStyle = SpanStyle(
                    fontFamily = AppTextStyles.getBodyLargeVariant().fontFamily,
                    fontWeight = AppTextStyles.getBodyLargeVariant().fontWeight,
                    fontSize = AppTextStyles.getBodyLargeVariant().fontSize,
                    letterSpacing = AppTextStyles.getBodyLargeVariant().letterSpacing,
                    color = MaterialTheme.colorScheme.primary,
                    textDecoration = TextDecoration.Underline
                ),
                moreText = stringResource(id = R.string.media_player_see_more_with_arrow),
                lessText = stringResource(id = R.string.media_player_see_less_with_arrow),
                lessStyle = SpanStyle(
                    fontFamily = AppTextStyles.getBodyLargeVariant().fontFamily,
                    fontWeight = AppTextStyles.getBodyLargeVariant().fontWeight,
                    fontSize = AppTextStyles.getBodyLargeVariant().fontSize,
                    letterSpacing = AppTextStyles.getBodyLargeVariant().letterSpacing,
                    color = MaterialTheme.colorScheme.primary,
                    textDecoration = TextDecoration.Underline
                )
            )
        }

    }
}
