/*
 * Renders a visits listing as a full-screen map with a bottom sheet, and layers a selected visit
 * and a confirmation dialog on top of it. All data and callbacks come from one VisitListing value
 * observed from the view model, so the UI only reads state and forwards clicks through its
 * lambdas. The outer Box stacks three layers in order: the scaffold with the map and sheet, a
 * fading scrim holding the selected visit, and the confirmation dialog. While a visit is selected,
 * the bottom layer is blurred and the scrim covers it.
 */
package visits.listing

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.compose.BottomSheetScaffoldSafeArea
import app.compose.SheetContentContainer
import app.compose.safeTopPadding
import compose.bridge.AppColors
import compose.bridge.AppSpacing
import compose.bridge.AppTextStyles
import app.theme3.BottomSheetShape
import app.ui.compose.DarkStatusBarTint
import app.ui.mapoverlay.LocalPlacesRouter
import app.ui.mapoverlay.MapOverlay as PlacesRouter
import com.mapbox.geojson.Point
import compose.bridge.primaryText
import gov.fendabex.mobileapp.R
import visits.SelectedVisit as VisitDetails
import app.visits.listing.VisitingListingModalContent as CategoriesListingView
import ui.visits.components.DeleteVisitDialog as ModalContentWrapper
import visit.details.VisitListing
import visits.listing2.VisitsListingViewModel

/**
 * Draws nothing until the LiveData holds a value, because observeAsState starts at null when
 * nothing has been set yet. After that, each emitted VisitListing recomposes the content.
 */
@Composable
fun VisitsListingScreen(viewModel: VisitsListingViewModel) {
    viewModel.state.observeAsState().value?.let { state ->
        VisitsListingScreenContent(state)
    }
}

/**
 * Reads only from state and calls its lambdas, and keeps no state of its own apart from the
 * remembered sheet and snackbar holders.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun VisitsListingScreenContent(state: VisitListing) {

    val router = LocalPlacesRouter.current
    // Remembered, so the sheet's expanded or collapsed position survives recompositions caused by
    // new state values.
    val scaffoldState = rememberBottomSheetScaffoldState()
    // One host is shared by the scaffold's SnackbarHost and the map overlay (snackState below), so
    // snackbars raised by the overlay appear in this scaffold's slot.
    val snackbarHostState = remember { SnackbarHostState() }

    // Used only to cap the sheet height at 80% of the screen; for example, a 800dp-tall screen
    // gives a sheet of at most 640dp.
    val screenHeight = LocalConfiguration.current.screenHeightDp.dp

    // Light label colour on a dark system theme for the toggle button
    val toggleContentColor = if (isSystemInDarkTheme()) Color(0xFFF0EDE4) else AppColors.primaryText
    DarkStatusBarTint()

    // Children are drawn in declaration order, so the scrim and the dialog declared later sit
    // above the blurred scaffold.
    Box(modifier = Modifier.fillMaxSize()) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background)
                // Blur the listing while a selected item is shown on top
                .then(
                    if (state.selectedVisit.visit != null) {
                        // Uses the same condition as the AnimatedVisibility below, so the listing
                        // blurs exactly while the selected visit overlay is meant to show. The
                        // blur switches on at once, while the overlay fades.
                        Modifier.blur(10.dp)
                    } else {
                        Modifier
                    }
                )
        ) {
            BottomSheetScaffoldSafeArea {
                // The sheet always peeks 128dp, showing the gallery, and can be dragged up to the
                // capped height.
                BottomSheetScaffold(
                    sheetContent = {
                        Box(
                            modifier = Modifier
                                .background(MaterialTheme.colorScheme.background, BottomSheetShape)
                                .fillMaxWidth()
                                .heightIn(max = (screenHeight.value * 0.8).dp)
                        ) {
                            SheetContentContainer {
                                // Receives the whole visitsGallery from state. The sheet adds no
                                // filtering of its own.
                                CategoriesListingView(Modifier.fillMaxSize(), state.visitsGallery)
                            }
                        }
                    },
                    modifier = Modifier.fillMaxSize(),
                    scaffoldState = scaffoldState,
                    sheetPeekHeight = 128.dp,
                    sheetShape = BottomSheetShape,
                    snackbarHost = {
                        SnackbarHost(
                            hostState = snackbarHostState,
                            modifier = Modifier
                                .padding(
                                    start = AppSpacing.defaultSpacing,
                                    end = AppSpacing.defaultSpacing,
                                    bottom = AppSpacing.defaultSpacing
                                )
                                .fillMaxWidth(),
                            snackbar = { data -> Snackbar(snackbarData = data) }
                        )
                    },
                ) {
                    // Map content fills the scaffold body, and the two buttons are aligned to its
                    // corners inside this Box.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(MaterialTheme.colorScheme.background)
                    ) {
                        // The positional boolean arguments are passed as constants, and the pins
                        // come from visitsGalleryPins. The click lambda casts the clicked object
                        // with as?, so any click target that is not a Point reaches onMarkerClick
                        // as null.
                        router.Map(
                            Modifier.fillMaxSize(),
                            PlacesRouter.Overlay(
                                modifier = Modifier.align(Alignment.TopEnd).safeTopPadding(),
                                isExpanded = false,
                                snackState = snackbarHostState,
                                onFullScreenClick = null,
                                onLayerClick = state.onLayerClick
                            ),
                            false,
                            false,
                            state.visitsGalleryPins,
                            false
                        ) { state.onMarkerClick(it as? Point) }

                        // Calls the same onBackClick as the BackHandler at the bottom, so the
                        // on-screen arrow and the system back gesture do the same thing.
                        FloatingActionButton(
                            onClick = state.onBackClick,
                            modifier = Modifier
                                .align(Alignment.TopStart)
                                .safeTopPadding()
                                .size(48.dp),
                            shape = CircleShape,
                            backgroundColor = MaterialTheme.colorScheme.background,
                        ) {
                            Icon(
                                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                contentDescription = null,
                            )
                        }

                        // The bottom offset is defaultSpacing plus 126dp, which puts the toggle
                        // just above the 128dp sheet peek height. If the peek height changes, this
                        // padding needs to change with it.
                        FloatingActionButton(
                            onClick = state.onPinsImageToggleClick,
                            modifier = Modifier
                                .align(Alignment.BottomEnd)
                                .padding(AppSpacing.defaultSpacing)
                                .padding(bottom = 126.dp)
                                .height(48.dp),
                            shape = CircleShape,
                            backgroundColor = MaterialTheme.colorScheme.background,
                        ) {
                            Row(
                                modifier = Modifier
                                    .padding(vertical = 8.dp)
                                    .padding(start = 16.dp, end = 12.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The label and the icon below both switch on showImagePins, so
                                // they always show the same toggle state.
                                Text(
                                    text = stringResource(
                                        if (state.showImagePins) {
                                            R.string.toggle_label_active
                                        } else {
                                            R.string.toggle_label_inactive
                                        }
                                    ),
                                    modifier = Modifier.padding(end = 8.dp),
                                    color = toggleContentColor,
                                    style = AppTextStyles.labelMediumVariant,
                                )
                                // The tint uses toggleContentColor, so the icon matches the label
                                // colour in both light and dark system themes.
                                Icon(
                                    painter = painterResource(
                                        if (state.showImagePins) {
                                            R.drawable.ic_toggle_active
                                        } else {
                                            R.drawable.ic_toggle_inactive
                                        }
                                    ),
                                    contentDescription = null,
                                    modifier = Modifier.size(28.dp),
                                    tint = toggleContentColor,
                                )
                            }
                        }
                    }
                }
            }
        }

        // Fades the scrim in and out instead of switching it. Because the Box fills the screen,
        // the 80% opaque background covers the whole blurred listing.
        AnimatedVisibility(
            visible = state.selectedVisit.visit != null,
            modifier = Modifier.align(Alignment.Center),
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            // Dimmed scrim; tapping it dismisses the selected item
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.background.copy(alpha = 0.8f))
                    .clickable(
                        onClick = state.selectedVisit.onDismiss,
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        enabled = true,
                    )
            ) {
                // Re-read and null-checked here because, during the fade-out, selectedVisit.visit
                // is already null. The scrim then fades out empty instead of failing, and the
                // check also lets the compiler smart-cast visit.
                val visit = state.selectedVisit.visit
                if (visit != null) {
                    // Photos that have not loaded yet (Loading or Error) are shown as an empty
                    // list, which the collage fills with placeholders. A pinOrder above zero
                    // counts as pinned, so the menu offers to unpin it.
                    val photos = visit.images.getOrNull() ?: emptyList()
                    // Receives an image list, a pinned flag from pinOrder > 0 (so 0 or a negative
                    // value counts as unpinned), the park code, and the pin, edit and delete
                    // callbacks from selectedVisit.
                    VisitDetails(
                        Modifier.align(Alignment.Center),
                        photos,
                        visit.pinOrder > 0,
                        visit.parkCode,
                        state.selectedVisit.onPinClick,
                        state.selectedVisit.onEditClick,
                        state.selectedVisit.onDeleteClick,
                    )
                }
            }
        }

        // Shown whenever selectedVisit carries a dialog, whether or not a visit is visible.
        // Declared last and given zIndex 10, it is drawn above both the scrim and the listing.
        state.selectedVisit.confirmationDialog?.let { dialog ->
            ModalContentWrapper(
                Modifier.align(Alignment.Center).zIndex(10f),
                dialog.title,
                onConfirmClick = dialog.onConfirm,
                onDismissClick = dialog.onDismiss,
            )
        }
    }

    // Registered on every composition with no enabled condition, so system back always calls
    // onBackClick. This holds even while a visit or dialog is showing; those are dismissed only
    // through their own callbacks.
    BackHandler(onBack = state.onBackClick)
}
