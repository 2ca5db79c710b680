/*
 * Shows a gallery screen for one park as a three-column lazy grid. GalleryScreen reads the images
 * LiveData and the header texts from the view model and hands them to GalleryContent.
 * GalleryContent always puts a full-width header first, then picks the body from the load state:
 * an error container, placeholder squares or a loading container, or the image thumbnails. Taps
 * are routed back to the view model. A thumbnail tap calls openImage with the item's index, and
 * the header's close button calls goBack.
 */
package gallery.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.compose.StateContainer
import app.ui.compose.DarkStatusBarTint as StatusBars
import design.image.NpsImage
import compose.bridge.AppSpacing
import gallery5.ExpandableText
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.ui.gallery.view.GalleryScreenViewModel
import app.imagemodel.ColorSource
import app.imagemodel.ImageType
import app.imagemodel.ImageUiModel
import androidx.compose.foundation.layout.safeDrawingPadding as safeAreaPadding
import gallery2.GalleryImage
import app.resources2.Result as StateLayout
import app.theme3.AppFonts

/**
 * Entry composable. It returns without drawing anything when the params carry no park code, so the
 * header is not shown in that case either.
 */
@Composable
fun GalleryScreen(
    viewModel: GalleryScreenViewModel,
) {

    // Loading is the initial value, so the first frame has a state before the LiveData emits. Each
    // later emission recomposes the screen with the new state.
    val data by viewModel.images.observeAsState(StateLayout.Loading())
    val title = viewModel.getMediaTitle()
    // The park code result is what the header shows as its large 30sp heading.
    val nationalParkName = viewModel.getParkCode()
    val nationalParkDesc = viewModel.getMediaDescription()
    // In the Loading state this value is used as the number of placeholder cells. For example, 6
    // gives two rows of three grey squares.
    val parkId = viewModel.getMediaId()
    // Nothing is shown until the park code is known.
    val parkCode = viewModel.getParams().parkCode ?: return

    // The method references keep the view model out of GalleryContent, which only sees plain
    // callbacks.
    GalleryContent(
        parkCode = parkCode,
        title = title,
        nationalParkName = nationalParkName,
        nationalParkDesc = nationalParkDesc,
        parkId = parkId,
        state = data,
        onItemClick = viewModel::openImage,
        onBannerClick = viewModel::goBack,
    )
}

@Composable
private fun GalleryContent(
    parkCode: String,
    title: String?,
    nationalParkName: String?,
    nationalParkDesc: String?,
    parkId: Int?,
    state: StateLayout<List<GalleryImage>>,
    onItemClick: (index: Int) -> Unit,
    onBannerClick: () -> Unit,
) {

    // Remembered, so the scroll position survives recompositions when the state changes from
    // Loading to Success.
    val gridState = rememberLazyGridState()
    StatusBars()
    // The navigation bar height plus 32dp becomes the grid's bottom padding, so the last row can
    // scroll clear of the bar. For example, a 48dp inset gives 80dp of padding.
    val bottomInset = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.surface),
    ) {
        // The column count of 3 must match every GridItemSpan(3) below. Otherwise the header and
        // state containers would no longer fill a whole row.
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = Modifier.fillMaxWidth(),
            state = gridState,
            contentPadding = PaddingValues(bottom = bottomInset + 32.dp),
        ) {
            // Header
            item(span = { GridItemSpan(3) }) {
                // The header is the grid's first item, so it scrolls away with the images rather
                // than staying pinned. The back callback becomes the header's close button action.
                GalleryHeader(
                    title = title,
                    nationalParkName = nationalParkName,
                    nationalParkDescription = nationalParkDesc,
                    onFavoriteClick = onBannerClick,
                )
            }

            // Only the three cases below add items. Any other state leaves the grid showing just
            // the header.
            when (state) {
                is StateLayout.Error -> {
                    item(span = { GridItemSpan(3) }) {
                        Box(modifier = Modifier.fillMaxSize()) {
                            // The error state is passed to StateContainer with an empty content
                            // block, since there is no data to render. How the error looks is
                            // decided by StateContainer.
                            StateContainer(state) { }
                        }
                    }
                }

                is StateLayout.Loading -> {
                    // Placeholders are drawn only when a count is known. When parkId is 0, no
                    // cells appear beneath the header.
                    if (parkId != null) {
                        // Placeholder cells while the images load
                        items(parkId) {
                            // The 2dp padding and square aspect ratio match the thumbnail cells
                            // below. This keeps the grid from shifting when the real images
                            // replace the placeholders.
                            Box(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .padding(2.dp)
                                    .aspectRatio(1f)
                                    .background(MaterialTheme.colorScheme.surfaceVariant),
                            )
                        }
                    } else {
                        item(span = { GridItemSpan(3) }) {
                            Box(modifier = Modifier.fillMaxSize()) {
                                // With no count to size placeholders, the loading state spans the
                                // whole row inside StateContainer, in the same way as the error
                                // branch.
                                StateContainer(state) { }
                            }
                        }
                    }
                }

                is StateLayout.Success -> {
                    // Lazy grid keys must be unique, so the list cannot hold two images with the
                    // same URL. The index given to onItemClick is the image's position in
                    // state.data, which is the order the view model receives back.
                    itemsIndexed(
                        items = state.data,
                        key = { _, image -> "gallery-${image.url}"
                        }
                    ) { index, image ->
                        NpsImage(
                            Modifier
                                .fillMaxSize()
                                .padding(2.dp)
                                .aspectRatio(1f)
                                .then(
                                    Modifier.clickable(
                                        indication = ripple(),
                                        interactionSource = remember { MutableInteractionSource() },
                                        onClick = { onItemClick(index) },
                                    ),
                                ),
                            ImageUiModel(
                                parkCode,
                                image.url,
                                imageType = ImageType.THUMBNAIL,
                                backgroundColor = ColorSource.ResourceColor(R.color.light_grey),
                                description = image.altText,
                            ),
                            true,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Stacks a close button row above up to three optional texts. Each text is added only when its
 * value is non-null, and the column gets 28dp of bottom padding to separate it from the grid.
 */
@Composable
private fun GalleryHeader(
    title: String?,
    nationalParkName: String?,
    nationalParkDescription: String?,
    onFavoriteClick: () -> Unit,
) {

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surface)
            .padding(bottom = 28.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Safe drawing padding keeps the 56dp button clear of the status bar and display
            // cutouts, because the screen draws from the top edge.
            IconButton(
                onClick = onFavoriteClick,
                modifier = Modifier
                    .safeAreaPadding()
                    .width(56.dp)
                    .height(56.dp),
            ) {
                Icon(imageVector = Icons.Default.Close, contentDescription = null)
            }
        }

        // The title is the small 14sp label above the heading and gets no top gap.
        title?.let {
            Text(
                text = it,
                modifier = Modifier.padding(horizontal = AppSpacing.horizontal),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = AppFonts.family,
                letterSpacing = 0.sp,
            )
        }
        // The name gets an 8dp top gap, which the title does not.
        nationalParkName?.let {
            Text(
                text = it,
                modifier = Modifier
                    .padding(top = 8.dp)
                    .padding(horizontal = AppSpacing.horizontal),
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 30.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppFonts.family,
                letterSpacing = 0.sp,
            )
        }

        // The description starts collapsed to two lines. The "more" and "less" link styles are
        // identical: bold, underlined and in the variant colour.
        nationalParkDescription?.let { nationalParkDescription ->
            ExpandableText(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .padding(horizontal = AppSpacing.horizontal),
                style = TextStyle(
                    color = MaterialTheme.colorScheme.onBackground,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppFonts.family,
                    letterSpacing = 0.sp,
                ),
                text = nationalParkDescription,
                maxLines = 2,
                moreStyle = SpanStyle(
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFonts.family,
                    letterSpacing = 0.sp,
                    textDecoration = TextDecoration.Underline,
                ),
                lessStyle = SpanStyle(
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFonts.family,
                    letterSpacing = 0.sp,
                    textDecoration = TextDecoration.Underline,
                ),
            )
        }
    }
}
