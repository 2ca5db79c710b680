/*
 * Holds ready-made composable lambdas for the visits listing modal: a placeholder grid, two
 * sort-menu rows, the add-visit button content and a filled sample gallery. Each is a val on one
 * object, so each lambda is created once and the same instance is reused by every caller. The grid
 * draws its cells through itemDivider, and the sample feeds fixed visits into
 * visitingListingModalContent.
 */
package app.visits.listing

import compose.bridge.AppColors
import compose.bridge.AppSpacing
import compose.bridge.AppTextStyles
import app.ui.mapoverlay.IconResIds
import app.resources2.Result
import app.visits.components.VisitCardPlaceholder
import app.visits.model.VisitsListingUi.VisitListing
import app.visits.model.VisitsListingUi.VisitSortOrder
import app.visits.model.VisitsListingUi.VisitsGallery
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal object ListingModalSingletons {
    /**
     * Lays out placeholder cards two per row, 24dp apart vertically, with 72dp of empty space
     * after the last row.
     */
    val listRowContent: @Composable () -> Unit = {
        LazyVerticalGrid(
            modifier = Modifier.fillMaxSize(),
            columns = GridCells.Fixed(2),
            contentPadding = PaddingValues(bottom = 72.dp),
            horizontalArrangement = Arrangement.Center,
            verticalArrangement = Arrangement.spacedBy(24.dp),
        ) {
            // Ten items in two columns make five rows. itemDivider is declared below but read only
            // when this runs, after the object is initialised.
            items(
                count = 10,
                itemContent = itemDivider,
            )
        }
    }

    /**
     * Each sort row passes its sort order's title and matching icon to showDropdownItem.
     */
    val olderMenuItem: @Composable RowScope.() -> Unit = {
        VisitSortOrder.OLDER.title.showDropdownItem(IconResIds.sortOlder)
    }

    val recentMenuItem: @Composable RowScope.() -> Unit = {
        VisitSortOrder.RECENT.title.showDropdownItem(IconResIds.sortRecent)
    }

    /**
     * The icon has no content description and is tinted white whatever the theme.
     */
    val addVisitButton: @Composable RowScope.() -> Unit = {
        Icon(painterResource(IconResIds.addVisit), null, Modifier.size(24.dp), tint = Color.White)
        Text(
            text = "Add a visit",
            modifier = Modifier.padding(horizontal = AppSpacing.buttonHorizontal),
            color = AppColors.buttonText,
            letterSpacing = 0.sp,
            style = AppTextStyles.buttonLabel,
        )
    }

    /**
     * The index is ignored, so every cell is the same full-width placeholder.
     */
    val itemDivider: @Composable LazyGridItemScope.(Int) -> Unit = {
        VisitCardPlaceholder(Modifier.fillMaxWidth())
    }

    val sampleListContent: @Composable () -> Unit = {
        visitingListingModalContent(
            state = VisitsGallery(
                visits = Result.Success((0..9).toList().map {
                    // All ten visits share every field except visitId, which is the index as text,
                    // "0" to "9"; click handlers do nothing.
                    VisitListing(
                        date = "2021-10-10",
                        size = 10,
                        parkName = "Yell",
                        parkCode = "yell",
                        startDate = 0L,
                        onClick = {},
                        onLongClick = {},
                        pinOrder = 2,
                        images = Result.Success(listOf()),
                        visitId = it.toString(),
                    )
                }),
                onSortClick = {},
                sortType = VisitSortOrder.OLDER,
                onAddVisitClick = {},
            )
        )
    }
}
