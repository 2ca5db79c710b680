/*
 * Draws a bottom sheet that lists transit routes for a park. From top to bottom it shows a drag
 * handle, a header with the park name, a transport-type title and a close button, an optional row
 * of type chips, and a list of routes followed by a feedback form. RoutesListingBottomSheet reads
 * the park name, type, route loading state and park code from GtfsState. It reads the chips and
 * the route rows from the RouterListing sheet state. The private RouteItem draws each row and
 * sends taps to that route's own onClick callback.
 */
package app.routes.listing

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import compose.bridge.AppColors
import compose.bridge.AppSpacing
import compose.bridge.AppTextStyles
import gov.fendabex.mobileapp.R
import app.transit.GtfsState
import app.routes.details.TypeItem
import app.ui.compose.StateContainer
import composables.GtfsCloseButton
import feedback2.FeedbackDialog as FeedbackForm

/**
 * Draws no logic of its own: every value comes from the two state objects. The only callback it
 * receives, onBackClick, goes straight to the close button.
 */
@Composable
fun RoutesListingBottomSheet(
    modifier: Modifier = Modifier,
    state: GtfsState,
    routesState: GtfsState.BottomSheetState.RouterListing,
    onBackClick: () -> Unit,
) {
    // The root column fills the sheet and paints the surface color behind every section below it.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.surface),
    ) {
        // Drag handle
        HorizontalDivider(
            modifier = Modifier
                .padding(top = 8.dp)
                .background(MaterialTheme.colorScheme.outlineVariant, RoundedCornerShape(8.dp))
                .width(34.dp)
                .height(3.dp)
                .align(Alignment.CenterHorizontally),
            color = Color.Unspecified,
        )

        // The text column takes weight 1f, so it absorbs all the spare width and pushes the close
        // button to the end of the row.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(modifier = Modifier.weight(1f)) {
                // The park name appears only when it is non-null; when it is missing, the
                // transport-type title becomes the first line of the header.
                state.parkName?.let { parkName ->
                    Text(
                        text = parkName,
                        modifier = Modifier
                            .padding(top = 10.dp)
                            .padding(horizontal = AppSpacing.screenPadding),
                        color = MaterialTheme.colorScheme.onSurface,
                        style = AppTextStyles.titleLarge,
                    )
                }
                // The when is used as an expression with no else branch, so it must cover every
                // TransportType case; adding a case requires a new branch here.
                Text(
                    text = when (state.type) {
                        GtfsState.Router.TransportType.BUS -> "Bus Routes"
                        GtfsState.Router.TransportType.FERRY -> "Ferry routes"
                        GtfsState.Router.TransportType.OTHER -> "Routes"
                    },
                    modifier = Modifier
                        .padding(top = 4.dp)
                        .padding(horizontal = AppSpacing.screenPadding),
                    color = MaterialTheme.colorScheme.onSurface,
                    style = AppTextStyles.titleMedium,
                )
            }

            // The offset shifts the drawn button right by one screenPadding without changing its
            // layout size. This visually cancels the button's trailing padding and pulls it toward
            // the sheet edge.
            GtfsCloseButton(
                Modifier
                    .padding(horizontal = AppSpacing.screenPadding)
                    .padding(top = 4.dp)
                    .offset(x = AppSpacing.screenPadding),
                onBackClick,
            )
        }

        // The chip row is skipped entirely when there are no types, so no empty 16dp gap is left
        // above the list.
        if (routesState.types.isNotEmpty()) {
            LazyRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AppSpacing.screenPadding)
                    .padding(top = 16.dp),
            ) {
                // Each chip gets its title, the theme primary color, its selected flag and its own
                // click callback. animateItem animates chips when their positions in the row
                // change.
                itemsIndexed(routesState.types) { _, type ->
                    TypeItem(
                        Modifier
                            .padding(end = 8.dp)
                            .animateItem(),
                        type.title,
                        MaterialTheme.colorScheme.primary,
                        type.selected,
                        type.onClick,
                    )
                }
            }
        }

        // state.routes drives the container. While loading it shows only an empty padded Box, so
        // no placeholder rows are drawn.
        StateContainer(
            state = state.routes,
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 16.dp),
            loadingContent = {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .then(Modifier.padding(horizontal = AppSpacing.lg, vertical = AppSpacing.xxl))
                )
            },
            content = { result ->
                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    // Keys are built from each router's string form, for example "routes-listing-"
                    // plus toString(). LazyColumn requires unique keys, so every router in the
                    // list must produce a distinct string.
                    itemsIndexed(
                        routesState.routes,
                        key = { _, item -> "routes-listing-$item" },
                    ) { _, router ->
                        RouteItem(
                            router = router,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(AppSpacing.screenPadding),
                        )
                        // A divider follows every row, the last one included, so the feedback form
                        // always sits below a divider when any routes exist.
                        HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)
                    }

                    // The form is the final lazy item, so it scrolls with the routes. Its fixed
                    // key cannot collide with route keys, because those all start with
                    // "routes-listing-".
                    item(key = "feedback-form") {
                        // Top padding is 36dp when the list is empty and 20dp otherwise. The path
                        // is built from the park code; for example, parkCode "abc" gives
                        // "/abc/transit/routes".
                        FeedbackForm(
                            Modifier
                                .fillMaxWidth()
                                .padding(top = if (routesState.routes.isEmpty()) 36.dp else 20.dp),
                            stringResource(R.string.is_something_wrong_with),
                            "/${state.parkCode}/transit/routes",
                        )
                    }
                }
            },
        )
    }
}

/**
 * Draws one route row: a colored circle, then a title and time column, then an optional ticket
 * badge on the right.
 */
@Composable
private fun RouteItem(router: GtfsState.Router, modifier: Modifier = Modifier) {
    // The interaction source is remembered so the same instance survives recompositions. The
    // bounded ripple keeps the press effect inside the row's bounds.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .then(
                Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = true),
                    onClick = router.onClick,
                ),
            ),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A fixed 40dp circle is filled with the route's own color. The clip applies the
            // circle shape to the content drawn inside it.
            Box(
                modifier = Modifier
                    .background(router.color, CircleShape)
                    .size(40.dp)
                    .clip(CircleShape),
            ) {
                // The short title is centered and drawn in the surface color on top of the route
                // color; the circle stays empty when shortTitle is null.
                router.shortTitle?.let { title ->
                    Text(
                        text = title,
                        modifier = Modifier.align(Alignment.Center),
                        color = MaterialTheme.colorScheme.surface,
                        style = AppTextStyles.titleMedium,
                    )
                }
            }

            // Weight 1f lets this column take the remaining width, so the ticket badge keeps its
            // fixed 120dp at the end.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 12.dp),
            ) {
                router.title?.let { title ->
                    Text(
                        text = title,
                        color = MaterialTheme.colorScheme.onSurface,
                        style = AppTextStyles.bodyMedium,
                    )
                }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The whole time line is omitted when time is null. A 12dp warning icon
                    // precedes the text only when isWarningActive is set. Unspecified tint keeps
                    // the drawable's own colors, and the null contentDescription gives the icon no
                    // accessibility label.
                    router.time?.let { time ->
                        if (time.isWarningActive) {
                            Icon(
                                painter = painterResource(R.drawable.ic_warning),
                                contentDescription = null,
                                modifier = Modifier.size(12.dp),
                                tint = Color.Unspecified,
                            )
                        }
                        // The 4dp start padding applies whether or not the warning icon is shown.
                        Text(
                            text = time.time,
                            modifier = Modifier.padding(start = 4.dp),
                            color = MaterialTheme.colorScheme.onSurface,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                }
            }

            // The badge has a fixed 120dp width and is centered. Longer text wraps to at most two
            // lines and then ends with an ellipsis.
            router.ticketsBadge?.let { tickets ->
                Text(
                    text = tickets,
                    modifier = Modifier
                        .padding(start = 12.dp)
                        .width(120.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = AppTextStyles.labelSmall,
                )
            }
        }
    }
}
