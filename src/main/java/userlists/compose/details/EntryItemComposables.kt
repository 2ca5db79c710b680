/*
 * Draws one entry of a user's list, which is a park and the places saved under it, shaped by the
 * current filter type. UserEntryItem first picks which places to show from the filter. It then
 * shows either a large image card with the park name, place count and note laid over it, or a
 * small centred title. Below that comes a drag-and-drop column of UserEntryPlaceItem rows, unless
 * the filter is PARKS. Edit mode turns long-press off, shows note and delete controls and can
 * allow dragging, and every user action leaves through the callbacks passed in.
 */
package userlists.compose.details

import android.graphics.drawable.ColorDrawable
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import gov.fendabex.mobileapp.R
import app.design.dnd.DragDropColumn
import app.imagemodel.ColorSource
import app.imagemodel.ImageType
import app.imagemodel.ImageUiModel
import compose.bridge.AppColors
import compose.bridge.AppSpacing
import compose.bridge.AppTextStyles
import design.image.NpsImage
import gov.fendabex.mobileapp.userlists.data.model.UserList
import gov.fendabex.mobileapp.userlists.data.model.UserListItemType
import gov.fendabex.mobileapp.userlists.presentation.view.details.ListDetailsViewModel
import ui.userlists.UserEntryUIModel
import compose.edit.AddNoteButton
import compose.edit.DeleteButton

/**
 * Header taps call onEntryClicked with the park as both arguments, while place rows pass (item,
 * item) on tap and (park, item) on long press; onSwap goes unchanged to DragDropColumn, and
 * maxListHeight caps the place list's height.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun UserEntryItem(
    modifier: Modifier = Modifier,
    filterType: ListDetailsViewModel.FilterType,
    maxListHeight: Dp,
    entry: UserEntryUIModel,
    isEditMode: Boolean,
    onEntryClicked: (UserList.Entry, UserList.Entry) -> Unit,
    onEntryLongClicked: (UserList.Entry, UserList.Entry) -> Unit,
    onEditNoteClicked: (UserList.Entry) -> Unit,
    onDeleteClicked: (UserList.Entry) -> Unit,
    onSwap: (Int, Int) -> Unit
) {
    // Places exclude trails, trails keep only trails
    val entries = when (filterType) {
        // PLACES keeps every place whose itemType is not TRAILS; for a park holding two places and
        // one trail, two rows remain.
        ListDetailsViewModel.FilterType.PLACES -> entry.places.filter { it.itemType != UserListItemType.TRAILS }
        // TRAILS keeps only trails, so the same park would show one row; any other filter keeps
        // the full list.
        ListDetailsViewModel.FilterType.TRAILS -> entry.places.filter { it.itemType == UserListItemType.TRAILS }
        else -> entry.places
    }
    // Animates between 0 dp and 8 dp as the filter changes, and is used as each place row's
    // vertical padding, so rows are spaced apart only under PLACES and TRAILS and sit flush
    // otherwise.
    val itemSpacing by animateDpAsState(
        targetValue = if (filterType != ListDetailsViewModel.FilterType.PLACES &&
            filterType != ListDetailsViewModel.FilterType.TRAILS
        ) 0.dp else 8.dp
    )

    // Stacks the image card, the compact title and the place list, each inside its own
    // AnimatedVisibility, so a filter change animates sections in and out instead of swapping them
    // at once.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(MaterialTheme.colorScheme.background)
    ) {
        // The image card shows for any filter other than PLACES and TRAILS, which includes both
        // ALL and PARKS.
        AnimatedVisibility(
            visible = filterType != ListDetailsViewModel.FilterType.PLACES &&
                filterType != ListDetailsViewModel.FilterType.TRAILS,
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.background, RoundedCornerShape(4.dp))
        ) {
            // A fixed 200 dp box holding three layers: the image, a text column at the bottom
            // start, and edit buttons at the top end; later children draw over earlier ones, so
            // the text and buttons stay above the picture.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(200.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .then(
                        if (isEditMode) {
                            // In edit mode the card takes only taps, so a long press there does
                            // nothing.
                            Modifier.clickable(
                                indication = ripple(bounded = true),
                                interactionSource = remember { MutableInteractionSource() },
                                onClick = { onEntryClicked(entry.park, entry.park) }
                            )
                        } else {
                            // Outside edit mode a long press also reports the park, again passed
                            // as both arguments.
                            Modifier.combinedClickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = ripple(bounded = true),
                                onLongClick = { onEntryLongClicked(entry.park, entry.park) },
                                onClick = { onEntryClicked(entry.park, entry.park) }
                            )
                        }
                    )
            ) {
                // Fills the card inside a horizontal inset of the default spacing and an 8 dp
                // vertical padding, with the theme background as the colour behind the picture and
                // the park name as its description.
                NpsImage(
                    Modifier
                        .padding(horizontal = AppSpacing.defaultSpacing)
                        .fillMaxWidth()
                        .padding(vertical = 8.dp)
                        .height(200.dp)
                        .clip(RoundedCornerShape(4.dp)),
                    ImageUiModel(
                        parkCode = entry.park.parkCode,
                        imageUrl = entry.imageURL,
                        imageType = ImageType.PARK,
                        backgroundColor = ColorSource.SimpleColor(MaterialTheme.colorScheme.background.toArgb()),
                        placeholderImage = R.drawable.img_placeholder,
                        // Darkens the picture so the white name and count over it read.
                        foreground = remember { ColorDrawable(Color(0x40000000).toArgb()) },
                        description = entry.park.itemName
                    ),
                    true
                )
                // Anchored to the bottom-left corner with a 24 dp vertical and 32 dp horizontal
                // inset, so the lines grow upward over the image.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomStart)
                        .padding(vertical = 24.dp, horizontal = 32.dp)
                ) {
                    // A park with no name shows an empty line instead of failing.
                    Text(
                        text = entry.park.itemName ?: "",
                        modifier = Modifier.align(Alignment.Start),
                        color = AppColors.overlayText,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = AppTextStyles.fontFamily,
                        letterSpacing = 0.sp
                    )
                    // The count appears only under ALL and only when the park has at least one
                    // place; the size is both the plural quantity and the format argument, so
                    // three places pick the form for three and print 3.
                    AnimatedVisibility(
                        visible = entry.places.isNotEmpty() && filterType == ListDetailsViewModel.FilterType.ALL
                    ) {
                        Text(
                            text = pluralStringResource(
                                R.plurals.list_entry_count,
                                entry.places.size,
                                entry.places.size
                            ),
                            modifier = Modifier.align(Alignment.Start),
                            color = AppColors.overlayText,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Light,
                            fontFamily = AppTextStyles.fontFamily,
                            letterSpacing = 0.sp
                        )
                    }
                    // A note made only of whitespace is hidden; tapping a shown note opens note
                    // editing for the park in either mode.
                    if (entry.park.note.isNotBlank()) {
                        Text(
                            text = entry.park.note,
                            modifier = Modifier
                                .padding(top = 8.dp)
                                .align(Alignment.Start)
                                .clickable(
                                    indication = ripple(bounded = true),
                                    interactionSource = remember { MutableInteractionSource() },
                                    onClick = { onEditNoteClicked(entry.park) }
                                ),
                            color = AppColors.overlayText,
                            fontSize = 12.sp,
                            fontStyle = FontStyle.Italic,
                            fontWeight = FontWeight.Light,
                            fontFamily = AppTextStyles.fontFamily,
                            letterSpacing = 0.sp
                        )
                    }
                }
                // Fades the note and delete buttons in at the top-right corner, inset 20 dp, only
                // while editing.
                androidx.compose.animation.AnimatedVisibility(
                    visible = isEditMode,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(20.dp),
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    // Both buttons act on the park itself, with the note button first and a 4 dp
                    // gap before delete.
                    Row {
                        AddNoteButton(
                            onClick = {
                                onEditNoteClicked(entry.park)
                            }
                        )
                        Spacer(modifier = Modifier.size(4.dp))
                        DeleteButton(
                            onClick = {
                                onDeleteClicked(entry.park)
                            }
                        )
                    }
                }
            }
        }
        // The compact title replaces the card under PLACES and TRAILS, but only when at least one
        // place matches; a park with no matching places therefore shows no title and no rows.
        AnimatedVisibility(
            visible = (filterType == ListDetailsViewModel.FilterType.PLACES ||
                filterType == ListDetailsViewModel.FilterType.TRAILS) && entries.isNotEmpty(),
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.background)
        ) {
            // Unlike the card, this title takes only a plain tap in every mode and reports the
            // park as both arguments.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(
                        indication = ripple(bounded = true),
                        interactionSource = remember { MutableInteractionSource() },
                        onClick = { onEntryClicked(entry.park, entry.park) }
                    )
            ) {
                // Centred in the full width with 6 dp padding, and tinted with the theme's
                // surfaceTint rather than the overlay colour.
                Text(
                    text = entry.park.itemName ?: "",
                    modifier = Modifier
                        .padding(6.dp)
                        .align(Alignment.Center),
                    color = MaterialTheme.colorScheme.surfaceTint,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = AppTextStyles.fontFamily,
                    letterSpacing = 0.sp
                )
            }
        }
        // The place list is hidden only under PARKS; under ALL it sits below the image card and
        // shows every place.
        AnimatedVisibility(
            visible = filterType != ListDetailsViewModel.FilterType.PARKS,
            modifier = Modifier.fillMaxWidth()
        ) {
            // Shrinks to its content and grows up to maxListHeight, and rows are keyed by item id;
            // dragging is on only in edit mode and only when the filter removed nothing, so ALL
            // with three places can drag, but PLACES on a park holding one trail among three
            // entries cannot.
            DragDropColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 0.dp, max = maxListHeight),
                items = entries,
                dragEnabled = isEditMode && entries.size == entry.places.size,
                onSwap = onSwap,
            ) { item: UserList.Entry ->
                key(item.id) {
                    // Both this wrapper and the row inside call animateItem, so a row that changes
                    // position animates its placement.
                    Column(
                        modifier = Modifier
                            .background(MaterialTheme.colorScheme.background)
                            .animateItem()
                    ) {
                        // A long press sends the park alongside the place so the receiver knows
                        // the parent entry, while note and delete actions name only the place.
                        UserEntryPlaceItem(
                            modifier = Modifier
                                .animateItem()
                                .padding(vertical = itemSpacing, horizontal = 8.dp),
                            item = item,
                            isEditMode = isEditMode,
                            onItemClicked = {
                                onEntryClicked(item, item)
                            },
                            onItemLongClicked = {
                                onEntryLongClicked(entry.park, item)
                            },
                            onEditNoteClicked = {
                                onEditNoteClicked(item)
                            },
                            onDeleteClicked = {
                                onDeleteClicked(item)
                            }
                        )
                        // Adds a divider under every row except the last, and only in PLACES or
                        // TRAILS; with three rows, dividers follow the first two.
                        AnimatedVisibility(
                            visible = entries.lastIndex != entries.lastIndexOf(item) &&
                                (filterType == ListDetailsViewModel.FilterType.PLACES ||
                                    filterType == ListDetailsViewModel.FilterType.TRAILS)
                        ) {
                            HorizontalDivider()
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws one place row: a type icon and the name on top, edit and delete icons while editing or a
 * menu icon otherwise, and an optional note below. Its callbacks take no arguments because the
 * caller binds them to the item.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun UserEntryPlaceItem(
    modifier: Modifier = Modifier,
    item: UserList.Entry,
    isEditMode: Boolean,
    onItemClicked: () -> Unit,
    onItemLongClicked: () -> Unit,
    onEditNoteClicked: () -> Unit,
    onDeleteClicked: () -> Unit
) {
    // Tap handling matches the park card: editing allows only a tap, and otherwise both tap and
    // long press are reported.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.background)
            .then(
                if (isEditMode) {
                    Modifier.clickable(
                        indication = ripple(bounded = true),
                        interactionSource = remember { MutableInteractionSource() },
                        onClick = { onItemClicked() }
                    )
                } else {
                    Modifier.combinedClickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(bounded = true),
                        onLongClick = { onItemLongClicked() },
                        onClick = { onItemClicked() }
                    )
                }
            )
    ) {
        // Gives the row a rounded 4 dp background in the theme background colour.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.background, RoundedCornerShape(4.dp))
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Trails get the trail icon, and every other item type falls back to the place
                    // icon, drawn 20 dp with an 8 dp start inset.
                    Icon(
                        imageVector = ImageVector.vectorResource(
                            id = if (item.itemType == UserListItemType.TRAILS) R.drawable.ic_trail else R.drawable.ic_place
                        ),
                        contentDescription = stringResource(R.string.icon_content_description),
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .size(20.dp),
                        tint = Color.Green
                    )
                    // The weight takes all the width the icons leave over, which pushes the
                    // trailing icons to the row's end; a missing name shows as empty text.
                    Text(
                        text = item.itemName ?: "",
                        style = AppTextStyles.itemTitle,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        modifier = Modifier
                            .weight(1f)
                            .padding(horizontal = 10.dp, vertical = 8.dp)
                    )
                    // Pencil and trash icons of 24 dp, spaced 16 dp apart, that call the note and
                    // delete callbacks for this place.
                    AnimatedVisibility(visible = isEditMode) {
                        Row {
                            Icon(
                                imageVector = ImageVector.vectorResource(id = R.drawable.ic_edit),
                                contentDescription = stringResource(R.string.icon_content_description),
                                modifier = Modifier
                                    .size(24.dp)
                                    .clickable(
                                        indication = ripple(bounded = true),
                                        interactionSource = remember { MutableInteractionSource() },
                                        onClick = { onEditNoteClicked() }
                                    ),
                                tint = Color.Green
                            )
                            // Keeps a 16 dp gap between the pencil and the trash icons.
                            Spacer(modifier = Modifier.size(16.dp))
                            // The trash icon sends this place to the delete callback.
                            Icon(
                                imageVector = ImageVector.vectorResource(id = R.drawable.ic_delete),
                                contentDescription = stringResource(R.string.icon_content_description),
                                modifier = Modifier
                                    .size(24.dp)
                                    .clickable(
                                        indication = ripple(bounded = true),
                                        interactionSource = remember { MutableInteractionSource() },
                                        onClick = { onDeleteClicked() }
                                    ),
                                tint = Color.Green
                            )
                        }
                    }
                    // The menu icon takes the edit icons' place outside edit mode and has no
                    // content description, so accessibility services skip it.
                    AnimatedVisibility(visible = !isEditMode) {
                        Icon(
                            imageVector = Icons.Filled.Menu,
                            contentDescription = null
                        )
                    }
                }
                // Only a note with visible text is shown, indented 24 dp on both sides; tapping it
                // calls the same note callback as the pencil icon, in either mode.
                if (item.note.isNotBlank()) {
                    Text(
                        text = item.note,
                        modifier = Modifier
                            .padding(start = 24.dp, end = 24.dp, bottom = 8.dp)
                            .align(Alignment.Start)
                            .clickable(
                                indication = ripple(bounded = true),
                                interactionSource = remember { MutableInteractionSource() },
                                onClick = { onEditNoteClicked() }
                            ),
                        color = MaterialTheme.colorScheme.surfaceTint,
                        fontSize = 12.sp,
                        fontStyle = FontStyle.Italic,
                        fontWeight = FontWeight.Light,
                        fontFamily = AppTextStyles.fontFamily,
                        letterSpacing = 0.sp
                    )
                }
            }
        }
    }
}
