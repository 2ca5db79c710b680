/*
 * Renders an event's detail screen. EventDetailsScreen wraps a Scaffold, and
 * eventDetailsScreenContent stacks a header over a scrolling body inside a Box. EventDetailsBody
 * turns the EventDetails state into one visibility flag per optional section, then
 * buildEventListItems adds keyed LazyColumn items in a fixed order and skips any section whose
 * flag is false. Each section is a LazyItemScope extension, so it can put animateItem on its root
 * and animate as neighbouring sections come and go. The cover's height is the status bar inset
 * plus a fixed 142 dp.
 */
package eventdetails

import gov.fendabex.mobileapp.R
import app.events.details.EventDetailsBodyLink
import app.events.details.EventDetailsBodyText
import app.events.details.DateBadge as EventDetailsDateBadge
import app.events.details.DateTimeSection as EventDetailsDateTimeSection
import app.events.details.EventDetailsDescriptionSection
import app.events.details.EventDetailsDirectionsButton
import app.events.details.EventsDetailsHeader as EventDetailsHeader
import app.events.details.EventDetailsImagesSection
import app.events.details.EventDetailsReservationInfo
import app.events.details.EventDetailsTagsSection
import app.events.details.EventDetailsTitleSection
import app.events.details.SimpleSection as EventsDetailsSimpleSection
import app.eventdetails.EventDetails
import compose.bridge.AppSpacing
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Scaffold
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.res.stringResource

/**
 * Adds items in display order: cover and title, then tags, description, date/time, images, fee,
 * reserve/register, location, contact and more-info when each is enabled, then a 16 dp bottom
 * spacer. Every key is a distinct constant string. LazyColumn requires keys to be unique within
 * one list, so a new section needs its own key. Stable keys also let animateItem follow a section
 * when items before it are added or removed.
 */
private fun buildEventListItems(
    hasTags: Boolean,
    hasDescription: Boolean,
    state: EventDetails,
    hasImages: Boolean,
    hasFee: Boolean,
    hasReserve: Boolean,
    hasLocation: Boolean,
    hasContact: Boolean,
    hasInfo: Boolean,
    coverHeight: Float,
    contact: EventDetails.Contact?,
    lazyRow: LazyListScope,
) {
    // The cover and title are added whatever the state holds, so the list never starts empty.
    lazyRow.item(key = "event-listing-cover") {
        coverImageSection(
            height = coverHeight.dp,
            state = state,
        )
    }
    lazyRow.item(key = "event-listing-title") {
        titleSection(
            state = state,
        )
    }
    if (hasTags) {
        lazyRow.item(key = "event-listing-tags") {
            tagsSection(
                state = state,
            )
        }
    }
    if (hasDescription) {
        lazyRow.item(key = "event-listing-description") {
            descriptionSection(
                state = state,
            )
        }
    }
    // Date/time has no flag. It is shown exactly when state.dateTime is non-null, and the
    // smart-cast value is passed instead of the whole state.
    state.dateTime?.let { dt ->
        lazyRow.item(key = "event-listing-date-time") {
            dateTimeSection(dateTime = dt)
        }
    }
    if (hasImages) {
        lazyRow.item(key = "event-listing-images") {
            imagesSection(
                state = state,
            )
        }
    }
    if (hasFee) {
        lazyRow.item(key = "event-listing-fee") {
            feeSection(
                state = state,
            )
        }
    }
    if (hasReserve) {
        lazyRow.item(key = "event-listing-reserve-register") {
            reserveRegisterSection(
                state = state,
            )
        }
    }
    if (hasLocation) {
        lazyRow.item(key = "event-listing-location") {
            summarySection(
                state = state,
            )
        }
    }
    // The contact is passed separately because hasContact has already shown it is non-null with at
    // least one non-blank field. contactSection still checks each field on its own.
    if (hasContact) {
        lazyRow.item(key = "event-listing-contact") {
            contactSection(
                contact = contact,
                state = state,
            )
        }
    }
    if (hasInfo) {
        lazyRow.item(key = "event-details-info") {
            reservationInfoSection(
                state = state,
            )
        }
    }
    lazyRow.item(key = "event-listing-bottom-spacer") {
        Spacer(modifier = Modifier.height(16.dp))
    }
}

@Composable
private fun EventDetailsBody(state: EventDetails) {
    // The cover extends under the status bar, so its height grows by the status bar inset
    val statusBarPadding = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
    val hasTags = state.tags.isNotEmpty()
    // The description item also appears when only a moreInfo object exists, even if the
    // description text is null or blank.
    val hasDescription = !state.description.isNullOrBlank() || state.moreInfo != null
    val hasFee = !state.fee.isNullOrBlank()
    val hasReserve = !state.reserveRegister.isNullOrBlank()
    val hasLocation = !state.location.isNullOrBlank()
    val hasImages = state.images.items.isNotEmpty()
    val contact = state.contact
    // At least one non-blank field is needed. For example, name = " ", email = null and phone = ""
    // gives false and hides the section.
    val hasContact = contact != null
        && (!contact.name.isNullOrBlank() || !contact.email.isNullOrBlank() || !contact.phone.isNullOrBlank())
    // Comparing with true makes a null moreInfo or a null url count as false rather than null.
    val hasInfo = state.moreInfo?.url?.isNotBlank() == true

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = rememberLazyListState(),
    ) {
        // statusBarPadding.value is the inset as a plain Float in dp, and buildEventListItems
        // turns it back into Dp. For example, a 24 dp inset gives 24f and a cover of 24 + 142 =
        // 166 dp.
        buildEventListItems(
            hasTags = hasTags,
            hasDescription = hasDescription,
            state = state,
            hasImages = hasImages,
            hasFee = hasFee,
            hasReserve = hasReserve,
            hasLocation = hasLocation,
            hasContact = hasContact,
            hasInfo = hasInfo,
            coverHeight = statusBarPadding.value,
            contact = contact,
            lazyRow = this,
        )
    }
}

/**
 * Draws a fixed-height block in the surface colour with the date badge pinned to its bottom-left
 * corner. clipToBounds stops children from drawing outside the block.
 */
@Composable
private fun LazyItemScope.coverImageSection(
    height: androidx.compose.ui.unit.Dp,
    state: EventDetails,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(height + 142.dp)
            .clipToBounds()
            .background(MaterialTheme.colorScheme.surface),
    ) {
        EventDetailsDateBadge(
            state.header,
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(start = AppSpacing.defaultSpacing, bottom = 16.dp),
        )
    }
}

/**
 * animateItem on the root lets the title animate its position when items around it appear or
 * disappear.
 */
@Composable
private fun LazyItemScope.titleSection(
    state: EventDetails,
) {
    EventDetailsTitleSection(
        eventTitle = state.eventTitle,
        parkName = state.parkName,
        isCancelled = state.isCancelled,
        isAmerica250Event = state.isAmerica250Event,
        onParkClick = state.onParkClick,
        category = state.category,
        modifier = Modifier.animateItem(),
    )
}

@Composable
private fun LazyItemScope.tagsSection(
    state: EventDetails,
) {
    Column(
        modifier = Modifier.animateItem(),
    ) {
        // Each spacer sits inside the animated Column, so the gap above a section moves and
        // disappears with that section instead of being a separate list item.
        Spacer(modifier = Modifier.size(12.dp))
        EventDetailsTagsSection(
            tags = state.tags,
        )
    }
}

@Composable
private fun LazyItemScope.descriptionSection(
    state: EventDetails,
) {
    Column(
        modifier = Modifier.animateItem(),
    ) {
        Spacer(modifier = Modifier.size(26.dp))
        EventDetailsDescriptionSection(
            description = state.description,
        )
    }
}

@Composable
private fun LazyItemScope.dateTimeSection(
    dateTime: EventDetails.DateTime,
) {
    // This section has spacing both above and below it, unlike the tag and description sections,
    // which pad only above.
    Column(modifier = Modifier.animateItem()) {
        Spacer(modifier = Modifier.size(24.dp))
        EventDetailsDateTimeSection(model = dateTime)
        Spacer(modifier = Modifier.size(16.dp))
    }
}

@Composable
private fun LazyItemScope.feeSection(
    state: EventDetails,
) {
    // The Fee and Reserve/Register titles are literal strings, while the Location title comes from
    // a string resource.
    EventsDetailsSimpleSection(
        modifier = Modifier.fillMaxWidth().animateItem(),
        title = "Fee",
        subtitle = state.fee,
    )
}

@Composable
private fun LazyItemScope.reserveRegisterSection(
    state: EventDetails,
) {
    EventsDetailsSimpleSection(
        modifier = Modifier.fillMaxWidth().animateItem(),
        title = "Reserve/Register",
        subtitle = state.reserveRegister,
    )
}

@Composable
private fun LazyItemScope.imagesSection(
    state: EventDetails,
) {
    // The images model is passed whole, and the item is added only when its items list is
    // non-empty.
    EventDetailsImagesSection(
        "IMAGES",
        images = state.images,
        modifier = Modifier.animateItem(),
    )
}

@Composable
private fun LazyItemScope.summarySection(
    state: EventDetails,
) {
    // orEmpty turns a null location into empty text, although hasLocation admits this item only
    // when the location is non-blank.
    EventsDetailsSimpleSection(
        modifier = Modifier.fillMaxWidth().animateItem(),
        title = stringResource(R.string.ev_details_location),
        content = {
            EventDetailsBodyText(
                text = state.location.orEmpty(),
            )
            state.directions?.let { directionsInfo ->
                EventDetailsDirectionsButton(
                    modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                    onClick = directionsInfo.onClick,
                )
            }
        },
    )
}

@Composable
private fun LazyItemScope.contactSection(
    contact: EventDetails.Contact?,
    state: EventDetails,
) {
    // Every field below renders only when non-blank, with 2 dp of padding under it. Email and
    // phone become links that pass their own text to state.onEmailClick or state.onPhoneClick.
    EventsDetailsSimpleSection(
        modifier = Modifier.fillMaxWidth().animateItem(),
        title = "Contact",
        content = {
            // Show name if provided and not blank
            contact?.name?.takeIf { it.isNotBlank() }?.let { name ->
                EventDetailsBodyText(
                    text = name,
                    modifier = Modifier.padding(bottom = 2.dp),
                )
            }

            // Show email if provided and not blank
            contact?.email?.takeIf { it.isNotBlank() }?.let { email ->
                EventDetailsBodyLink(
                    text = email,
                    onClick = { state.onEmailClick(email) },
                    modifier = Modifier.padding(bottom = 2.dp),
                )
            }

            // Show phone if provided and not blank
            contact?.phone?.takeIf { it.isNotBlank() }?.let { phone ->
                EventDetailsBodyLink(
                    text = phone,
                    onClick = { state.onPhoneClick(phone) },
                    modifier = Modifier.padding(bottom = 2.dp),
                )
            }
        },
    )
}

@Composable
private fun LazyItemScope.reservationInfoSection(
    state: EventDetails,
) {
    // This item is shown only when moreInfo has a non-blank url, yet the whole moreInfo object is
    // passed in.
    EventDetailsReservationInfo(
        modifier = Modifier.fillMaxWidth().animateItem(),
        moreInfo = state.moreInfo,
    )
}

@Composable
private fun eventDetailsScreenContent(
    state: EventDetails,
    padding: PaddingValues,
) {
    // The header is declared after the body, so it draws on top of the list. The list scrolls
    // under the header instead of being pushed down by it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding),
    ) {
        // Scrollable content
        EventDetailsBody(state)

        // Top bar overlaying content
        EventDetailsHeader(
            modifier = Modifier.fillMaxWidth(),
            state = state.topBarState,
        )
    }
}

@Composable
fun EventDetailsScreen(
    state: EventDetails,
    modifier: Modifier = Modifier,
) {
    // Only the navigation bar insets are applied to the content padding. The status bar area is
    // left to the list, whose cover grows by that inset.
    Scaffold(
        modifier = modifier.fillMaxSize(),
        contentWindowInsets = WindowInsets.navigationBars,
    ) { padding ->
        eventDetailsScreenContent(
            state = state,
            padding = padding,
        )
    }
}
