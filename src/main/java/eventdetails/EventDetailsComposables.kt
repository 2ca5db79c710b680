/*
 * Supplies Compose pieces for the event details screen: a fixed-height spacer for use as a
 * lazy-list item, and a preview that renders eventDetailsScreen from a hand-built EventDetails.
 * The spacer is exposed both as an extension on LazyItemScope and as a stored lambda, so callers
 * can pass it wherever item content is expected. The preview keeps no state, and every click
 * handler it passes is empty.
 */
package eventdetails

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.eventdetails.EventDetails
import gov.fendabex.mobileapp.R
import app.imagemodel.ColorSource
import app.imagemodel.ImageUiModel
import app.imagemodel.LowLevel

/**
 * Composable content for the event details screen: a spacer list item
 * and a preview filled with sample data.
 */
object EventDetailsComposables {

    /**
     * Must run inside a LazyItemScope because animateItem is only available there; it lets the
     * lazy list animate this spacer's appearance, removal and moves instead of snapping.
     */
    @Composable
    fun LazyItemScope.itemContent() {
        Spacer(modifier = Modifier.height(35.dp).animateItem())
    }

    /**
     * Holds the spacer as a value of the exact type that lazy-list item content takes, so it can
     * be handed over without writing a new lambda at each call site.
     */
    val itemLambda: @Composable (LazyItemScope.() -> Unit) = { itemContent() }

    /**
     * Builds a complete EventDetails by hand, with favorite and share disabled and no-op handlers,
     * so the screen renders without a view model, repository or network.
     */
    @Composable
    fun previewContent(){
        // The three images differ only in their id and share one identifier, a null second
        // argument and the same placeholders, so the image row has several entries to lay out.
        eventDetailsScreen(EventDetails(
        topBarState = EventDetails.TopBarState(
            onCloseClick = {  },
            favorite = EventDetails.TopBarState.Favorite.Disabled,
            share = EventDetails.TopBarState.Share.Disabled
        ),
        header = EventDetails.Header(
            dayOfPublish = "14",
            weekDay="Tuesday",
            month="September"
        ),
        parkName = "Yellowstone National Park",
        category = "Guided Program",
        onParkClick = {},
        eventTitle = "Ranger-led Walk: Geyser Basin Highlights",
        dateTime = EventDetails.DateTime(
            schedule="Weekly",
            start= "September 14, 2017",
            end= "September 16, 2019",
            times = listOf("1:00 PM - 2:00 PM"),
            note= "Pioneer Day is the 4th Saturday of every month from February through November.",
            isAllDay = false
        ),
        fee = "Included with park entrance fee.",
        images = EventDetails.Images(
            onClickListener = { },
            items = listOf(
                EventDetails.Images.Image(
                    id = "1",
                    image = ImageUiModel(
                        identifier = "yell",
                        null,
                        imagePlaceholder = LowLevel.DEFAULT,
                        errorImagePlaceholder = ColorSource.ResourceColor(R.color.nps_green)
                    )
                ),
                EventDetails.Images.Image(
                    id = "2",
                    image = ImageUiModel(
                        identifier = "yell",
                        null,
                        imagePlaceholder = LowLevel.DEFAULT,
                        errorImagePlaceholder = ColorSource.ResourceColor(R.color.nps_green)
                    )
                ),
                EventDetails.Images.Image(
                    id = "3",
                    image = ImageUiModel(
                        identifier = "yell",
                        null,
                        imagePlaceholder = LowLevel.DEFAULT,
                        errorImagePlaceholder = ColorSource.ResourceColor(R.color.nps_green)
                    )
                ),
            )
        ),
        description = "Join a short ranger-led walk through the geyser basin. Meet at the visitor center.",
        moreInfo = EventDetails.MoreInfo("https://example.com", { }),
        reserveRegister = "Required. Reserve online at least 24 hours in advance.",
        location = "Old Faithful Visitor Education Center",
        directions = EventDetails.Directions({ }),
        contact = EventDetails.Contact("Yellowstone Visitor Services","info@example.com", "+1 123 456 7890"),
        onEmailClick = {},
        onPhoneClick = {},
        tags = listOf("tag1", "tag2"),
        id = "id",
        parkCode = "yell"
        ))
    }
}
