/*
 * Renders the header of a saved-list details screen, with a scrollable row of filter chips above a
 * row that shows an item count on the left and the current sort order on the right. DetailsHeader
 * turns the three count results into plain numbers and picks the count that matches the active
 * filter. It then hands everything down to DetailsFiltersRow and DetailsCountSortRow. No filter or
 * sort choice is stored here: both arrive as parameters, and user picks leave only through
 * onFilterChange and onSortChange, so the caller must pass the new value back in for the screen to
 * change. The only local state is whether the sort dropdown is open.
 */
package userlists.compose.details

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.resources2.Result
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.userlists.data.model.UserListSorting
import gov.fendabex.mobileapp.userlists.presentation.view.details.ListDetailsViewModel as UserListDetails
import theme.WatchedDimens
import theme.WatchedTextStyle

/**
 * The ExperimentalMaterialApi opt-in is needed for providing
 * LocalMinimumInteractiveComponentEnforcement below.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DetailsHeader(
    modifier: Modifier = Modifier,
    filterType: UserListDetails.FilterType,
    parksCount: Result<Int>,
    placesCount: Result<Int>,
    trailsCount: Result<Int>,
    showSortControl: Boolean,
    sortType: UserListSorting,
    onFilterChange: (UserListDetails.FilterType) -> Unit,
    onSortChange: (UserListSorting) -> Unit,
) {
    // A count whose getOrNull returns null is treated as zero, so the header always has numbers to
    // show and to add up.
    val parks = parksCount.getOrNull() ?: 0
    val places = placesCount.getOrNull() ?: 0
    val trails = trailsCount.getOrNull() ?: 0

    // The total follows the active filter. With parks 3, places 2 and trails null, ALL shows 5,
    // PLACES shows 2 and TRAILS shows 0. This when has no else branch, so a new FilterType value
    // will not compile until it gets a branch here.
    val totalCount =
        when (filterType) {
            UserListDetails.FilterType.ALL -> parks + places + trails
            UserListDetails.FilterType.PARKS -> parks
            UserListDetails.FilterType.PLACES -> places
            UserListDetails.FilterType.TRAILS -> trails
        }

    Column(
        modifier = modifier.fillMaxWidth()
            .padding(
                horizontal = WatchedDimens.horizontalPadding,
                vertical = 8.dp,
            ),
    ) {
        // Controls in the header keep their own size instead of the minimum touch target.
        CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
            // Only the places and trails counts are passed, because they decide whether those
            // chips appear; the all and parks chips are always shown.
            DetailsFiltersRow(
                filterType = filterType,
                placesCount = places,
                trailsCount = trails,
                onFilterChange = onFilterChange,
            )

            Spacer(
                modifier = Modifier
                    .size(8.dp),
            )

            DetailsCountSortRow(
                totalCount = totalCount,
                showSortControl = showSortControl,
                sorting = sortType,
                onSortChange = onSortChange,
            )
        }
    }
}

/**
 * Lays out the count label at the start of the row and the sort control at the end.
 */
@Composable
private fun DetailsCountSortRow(
    totalCount: Int,
    showSortControl: Boolean,
    sorting: UserListSorting,
    onSortChange: (UserListSorting) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // totalCount is used once to choose the plural form and again as the format argument, so
        // one item and five items can read differently. Clip with a single line cuts long text
        // instead of wrapping it.
        Text(
            text = pluralStringResource(
                id = R.plurals.saved_items_count,
                totalCount,
                totalCount,
            ),
            style = WatchedTextStyle.labelStyle,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            overflow = TextOverflow.Clip,
            maxLines = 1,
        )

        // This is the only weighted child, so it takes all leftover width and pushes the sort
        // control to the row's end.
        Spacer(
            modifier = Modifier.weight(1f),
        )

        DetailsSortControl(
            showSortControl = showSortControl,
            sorting = sorting,
            onSortChange = onSortChange,
        )
    }
}

/**
 * Builds the chips from left to right: all, parks, and then places and trails only when their
 * counts are above zero. Each chip is marked selected by comparing it with filterType, and each
 * reports its own FilterType through onFilterChange.
 */
@Composable
private fun DetailsFiltersRow(
    filterType: UserListDetails.FilterType,
    placesCount: Int,
    trailsCount: Int,
    onFilterChange: (UserListDetails.FilterType) -> Unit,
) {
    // The row scrolls sideways so chips wider than the screen stay reachable. The scroll position
    // is remembered across recompositions.
    Row(
        modifier = Modifier.fillMaxWidth()
            .horizontalScroll(
                state = rememberScrollState(),
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        DetailFilter(
            title = stringResource(R.string.filter_all),
            selected = filterType == UserListDetails.FilterType.ALL,
            onClick = { onFilterChange(UserListDetails.FilterType.ALL) },
        )
        Spacer(
            modifier = Modifier
                .size(8.dp),
        )
        DetailFilter(
            title = stringResource(R.string.filter_parks),
            selected = filterType == UserListDetails.FilterType.PARKS,
            onClick = { onFilterChange(UserListDetails.FilterType.PARKS) },
        )

        // Because enter is EnterTransition.None, the places chip appears at once when its count
        // turns positive, while hiding it still uses the default exit transition. The spacer sits
        // inside the block, so no stray gap is left when the chip is hidden.
        AnimatedVisibility(
            visible = placesCount > 0,
            enter = EnterTransition.None,
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Spacer(
                    modifier = Modifier
                        .size(8.dp),
                )
                DetailFilter(
                    title = stringResource(R.string.filter_places),
                    selected = filterType == UserListDetails.FilterType.PLACES,
                    onClick = { onFilterChange(UserListDetails.FilterType.PLACES) },
                )
            }
        }

        // Uses the same pattern for trails: the chip shows only for a positive count, and its
        // spacer comes and goes with it.
        AnimatedVisibility(
            visible = trailsCount > 0,
            enter = EnterTransition.None,
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Spacer(
                    modifier = Modifier
                        .size(8.dp),
                )
                DetailFilter(
                    title = stringResource(R.string.filter_trails),
                    selected = filterType == UserListDetails.FilterType.TRAILS,
                    onClick = { onFilterChange(UserListDetails.FilterType.TRAILS) },
                )
            }
        }
    }
}

/**
 * Shows the current sort title next to a sort icon and owns a dropdown that offers A_Z, Z_A and
 * CUSTOM. The highlighted entry follows the sorting parameter, not the last tap.
 */
@Composable
private fun DetailsSortControl(
    showSortControl: Boolean,
    sorting: UserListSorting,
    onSortChange: (UserListSorting) -> Unit,
) {
    // remember keeps this flag across recompositions, but the flag starts closed again if the
    // control leaves composition and comes back.
    var sortMenuExpanded by remember {
        mutableStateOf(false)
    }

    // The Box anchors the DropdownMenu to the title row, so the menu opens next to it.
    Box {
        Row(
            // The sort menu can only be opened when showSortControl is false.
            modifier = Modifier.then(
                if (showSortControl) {
                    Modifier
                } else {
                    // The click toggles the flag, so a second tap on the row closes an open menu.
                    // The unbounded ripple can spread past the row's edges. Its interaction source
                    // is remembered so the ripple state survives recomposition.
                    Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(
                            bounded = false,
                        ),
                        onClick = { sortMenuExpanded = !sortMenuExpanded },
                    )
                },
            ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Shows the title of the sorting that was passed in, in the primary color to match the
            // icon.
            Text(
                text = sorting.title,
                fontFamily = WatchedTextStyle.fontFamily,
                fontWeight = FontWeight.Medium,
                fontSize = 14.sp,
                letterSpacing = 0.sp,
                overflow = TextOverflow.Clip,
                maxLines = 1,
                color = MaterialTheme.colorScheme.primary,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(end = 4.dp),
            )
            Icon(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_sort),
                contentDescription = stringResource(R.string.sort_icon_description),
                modifier = Modifier.size(16.dp),
                tint = MaterialTheme.colorScheme.primary,
            )
        }

        // Tapping outside the menu or pressing back calls onDismissRequest. That only closes the
        // menu and leaves the sort unchanged.
        DropdownMenu(
            expanded = sortMenuExpanded,
            onDismissRequest = { sortMenuExpanded = false },
            modifier = Modifier.background(MaterialTheme.colorScheme.surface),
        ) {
            // Both colors are read once for all items. The item matching sorting uses the primary
            // color and the others use onSurface.
            val selectedTextColor = MaterialTheme.colorScheme.primary
            val itemTextColor = MaterialTheme.colorScheme.onSurface

            // Each item closes the menu first and then reports its sorting. Picking the sort that
            // is already active still calls onSortChange.
            DropdownMenuItem(
                onClick = {
                    sortMenuExpanded = false
                    onSortChange(UserListSorting.A_Z)
                },
            ) {
                Text(
                    text = UserListSorting.A_Z.title,
                    fontFamily = WatchedTextStyle.fontFamily,
                    fontWeight = FontWeight.Medium,
                    fontSize = 14.sp,
                    letterSpacing = 0.sp,
                    color =
                        if (sorting == UserListSorting.A_Z) {
                            selectedTextColor
                        } else {
                            itemTextColor
                        },
                    modifier = Modifier,
                )
            }
            DropdownMenuItem(
                onClick = {
                    sortMenuExpanded = false
                    onSortChange(UserListSorting.Z_A)
                },
            ) {
                Text(
                    text = UserListSorting.Z_A.title,
                    fontFamily = WatchedTextStyle.fontFamily,
                    fontWeight = FontWeight.Medium,
                    fontSize = 14.sp,
                    letterSpacing = 0.sp,
                    color =
                        if (sorting == UserListSorting.Z_A) {
                            selectedTextColor
                        } else {
                            itemTextColor
                        },
                    modifier = Modifier,
                )
            }
            // CUSTOM follows the same close-then-report order as the two alphabetical entries.
            DropdownMenuItem(
                onClick = {
                    sortMenuExpanded = false
                    onSortChange(UserListSorting.CUSTOM)
                },
            ) {
                Text(
                    text = UserListSorting.CUSTOM.title,
                    fontFamily = WatchedTextStyle.fontFamily,
                    fontWeight = FontWeight.Medium,
                    fontSize = 14.sp,
                    letterSpacing = 0.sp,
                    color =
                        if (sorting == UserListSorting.CUSTOM) {
                            selectedTextColor
                        } else {
                            itemTextColor
                        },
                    modifier = Modifier,
                )
            }
        }
    }
}
