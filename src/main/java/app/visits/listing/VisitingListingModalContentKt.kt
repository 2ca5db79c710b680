/*
 * Renders a bottom-sheet style listing of the user's visits from a VisitsGallery state: a header
 * with visit and photo totals, a sort control, a two-column grid of collages and a floating Add
 * Visit button. Everything is driven by the passed state, and user actions are handed back through
 * its callbacks (onSortClick, onAddVisitClick and each item's click handlers) rather than changing
 * data here. SortButton keeps only its own menu-open flag and reads sortType to orient its arrow.
 * The shared grid state is reset to the top whenever the visit list or sort order changes, so a
 * re-sorted list is shown from its first item.
 */
package app.visits.listing

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import gov.fendabex.mobileapp.R
import ui.visits.components.Collage as ParkImagesCollage
import app.ui.compose.StateContainer
import app.resources2.Result
import compose.bridge.buttonBackground
import compose.bridge.buttonBorder
import compose.bridge.medium
import compose.bridge.AppColors
import compose.bridge.AppSpacing
import compose.bridge.AppTextStyles
import visit.details.VisitListing.VisitSortOrder
import visit.details.VisitListing.VisitsGallery

/**
 * Shows a header with the visit and photo totals and a sort control, a two-column grid of visit
 * collages, and a floating Add Visit button.
 */
@Composable
fun VisitingListingModalContent(
    modifier: Modifier = Modifier,
    state: VisitsGallery
) {
    // Remembered across recompositions and shared by the LaunchedEffect below and the
    // LazyVerticalGrid, so the effect can move the grid it actually drives.
    val gridState = rememberLazyGridState()

    // Scroll back to the top whenever the list or the sort order changes
    LaunchedEffect(key1 = state.visits, key2 = state.sortType) {
        // The effect also runs on first composition, and it restarts whenever either key compares
        // unequal, for example when visits goes from loading to success or the caller supplies a
        // new sortType.
        gridState.scrollToItem(0)
    }

    // The outer Box lets the Add Visit button be laid over the content column, aligned to the
    // bottom end.
    Box(
        modifier = modifier
            .background(MaterialTheme.colorScheme.background)
            .fillMaxSize()
    ) {
        Column(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.background)
                .fillMaxSize()
        ) {
            Column(
                modifier = Modifier.padding(horizontal = AppSpacing.medium)
            ) {
                Spacer(modifier = Modifier.height(8.dp))

                // Drag handle
                Box(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .width(34.dp)
                        .height(3.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .background(Color(0xFFA2BDAD))
                )

                Spacer(modifier = Modifier.height(13.dp))

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.Top
                ) {
                    Column {
                        Text(
                            text = "Your visits",
                            color = MaterialTheme.colorScheme.onSurface,
                            maxLines = 1,
                            style = AppTextStyles.titleLarge,
                        )

                        // Stays empty unless visits is a success, so the second header line is
                        // blank while loading or on any other result.
                        var summary = ""
                        // Example: sizes 2, 5 and 1 give "3 visits • 8 photos"; sizes 2, 5 and
                        // null give "3 visits • " with nothing after the bullet; an empty list
                        // passes all and yields "0 visits • 0 photos".
                        if (state.visits is Result.Success) {
                            val visits = (state.visits as Result.Success).data
                            // The photo total is only shown when every visit reports a count
                            val photos = if (visits.all { it.size != null }) {
                                "${visits.sumOf { it.size ?: 0 }} photos"
                            } else {
                                ""
                            }
                            summary = "${visits.size} visits \u2022 $photos"
                        }
                        Text(
                            text = summary,
                            color = MaterialTheme.colorScheme.onSurface,
                            maxLines = 1,
                            style = AppTextStyles.titleMedium,
                        )
                    }

                    // The weighted spacer takes the remaining row width, pushing the sort control
                    // to the right edge.
                    Spacer(modifier = Modifier.weight(1f))

                    // The whole gallery state is passed so the button can read the current
                    // sortType and report a new choice through onSortClick.
                    SortButton(
                        modifier = Modifier.align(Alignment.CenterVertically),
                        visitsGallery = state
                    )
                }

                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = 24.dp)
                ) {
                    // The content lambda receives result, which the grid uses directly as its item
                    // list; the spinner is the only loading UI supplied here.
                    StateContainer(
                        state = state.visits,
                        loadingContent = { CircularProgressIndicator() },
                    ) { result ->
                        LazyVerticalGrid(
                            columns = GridCells.Fixed(2),
                            modifier = Modifier
                                .fillMaxSize()
                                .align(Alignment.Center),
                            state = gridState,
                            contentPadding = PaddingValues(bottom = 72.dp),
                            verticalArrangement = Arrangement.spacedBy(24.dp),
                            horizontalArrangement = Arrangement.End,
                        ) {
                            // Keys tie each cell to its visitId so item state follows a visit when
                            // sorting reorders the list; lazy grids reject duplicate keys, so two
                            // visits with the same visitId would fail at layout.
                            items(
                                items = result,
                                key = { item -> "visits-listing-${item.visitId}" }
                            ) { item ->
                                ParkImagesCollage(
                                    modifier = Modifier
                                        .fillMaxWidth(),
                                    title = item.parkName,
                                    parkCode = item.parkCode,
                                    date = item.date,
                                    images = item.images,
                                    onClick = item.onClick,
                                    onLongClick = item.onLongClick,
                                    showCounter = (item.size ?: 0) > 0
                                )
                            }
                        }
                    }
                }
            }
        }

        // Declared after the column so it is drawn over the grid; navigationBarsPadding keeps it
        // above the system navigation bar.
        Button(
            onClick = state.onAddVisitClick,
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(AppSpacing.medium)
                .navigationBarsPadding()
                .height(48.dp)
                .border(
                    BorderStroke(1.dp, AppColors.buttonBorder.copy(alpha = 0.2f)),
                    RoundedCornerShape(28.dp)
                ),
            shape = RoundedCornerShape(28.dp),
            colors = ButtonDefaults.buttonColors(containerColor = AppColors.buttonBackground, contentColor = AppColors.buttonBorder),
        ) {
            Text(text = "Add Visit")
        }
    }
}

/**
 * Shows the "Date" label with an arrow whose direction reflects the current sort order, and opens
 * a two-entry menu whose choices are passed to onSortClick.
 */
@Composable
private fun SortButton(
    modifier: Modifier = Modifier,
    visitsGallery: VisitsGallery
) {
    // Local to this composable: toggled by tapping the row, and set back to false on dismiss or
    // when a menu entry is chosen.
    var expand by remember { mutableStateOf(false) }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        Row(
            modifier = Modifier
                .clickable { expand = !expand },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "Date",
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(end = 4.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = AppTextStyles.fontFamily,
                letterSpacing = 0.sp,
            )

            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.ic_round_arrow_down),
                contentDescription = null,
                modifier = Modifier
                    .size(16.dp)
                    .graphicsLayer {
                        // RECENT leaves the arrow pointing down; any other sort order turns it
                        // upside down, so the icon always mirrors the state's sortType rather than
                        // the last tap.
                        rotationZ =
                            if (visitsGallery.sortType == VisitSortOrder.RECENT) 0f else 180f
                    },
                tint = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }

        DropdownMenu(
            expanded = expand,
            onDismissRequest = { expand = false },
            modifier = Modifier.background(MaterialTheme.colorScheme.surface)
        ) {
            // The menu is closed before calling onSortClick; the arrow only changes once the
            // caller provides a gallery with the new sortType.
            DropdownMenuItem(
                onClick = {
                    expand = false
                    visitsGallery.onSortClick(VisitSortOrder.RECENT)
                }
            ) {
                DropdownItemContent(
                    text = "Most recent",
                    icon = R.drawable.ic_round_arrow_down
                )
            }

            // Same pattern as the entry above, requesting the OLDER order.
            DropdownMenuItem(
                onClick = {
                    expand = false
                    visitsGallery.onSortClick(VisitSortOrder.OLDER)
                }
            ) {
                DropdownItemContent(
                    text = "Oldest first",
                    icon = R.drawable.ic_round_arrow_down
                )
            }
        }
    }
}

/**
 * Lays out a menu entry with its label on the left and a 16dp icon, given as a drawable resource
 * id, pushed to the right.
 */
@Composable
private fun DropdownItemContent(
    text: String,
    icon: Int
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = text,
            modifier = Modifier,
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = AppTextStyles.fontFamily,
            letterSpacing = 0.sp,
        )

        // The weighted spacer absorbs the free width between label and icon, so the icon sits at
        // the end of the entry.
        Spacer(modifier = Modifier.weight(1f))

        Icon(
            imageVector = ImageVector.vectorResource(icon),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = MaterialTheme.colorScheme.onSurface
        )
    }
}
