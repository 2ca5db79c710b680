/*
 * Renders a home-screen widget card for one park from values kept in the widget's Preferences
 * state. provideGlance reads every key on each composition. Until a park code is stored, it shows
 * only a centered progress spinner. Once the code exists, renderContent stacks a background photo,
 * a bottom text panel and a top logo row. The photo is loaded asynchronously through
 * WidgetImageLoader and observed as LiveData, so the card first draws a placeholder and recomposes
 * when the bitmap arrives; weather and header text appear only on widgets wider than 250dp.
 */
package park.widget

import android.content.Context
import android.graphics.Bitmap
import android.text.Layout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.LocalSize
import androidx.glance.action.actionParametersOf
import androidx.glance.action.clickable
import androidx.glance.appwidget.CircularProgressIndicator
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.appwidget.cornerRadius
import androidx.glance.appwidget.provideContent
import androidx.glance.background
import androidx.glance.currentState
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.ContentScale
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.layout.width
import androidx.glance.layout.wrapContentHeight
import androidx.glance.state.GlanceStateDefinition
import androidx.glance.state.PreferencesGlanceStateDefinition
import app.imagemodel.ImageType
import compose.bridge.AppColors
import compose.bridge.AppTextStyles
import bitmaptext.BitmapText
import gov.fendabex.mobileapp.widget.presentation.callback.ParkIntentCallback
import imageloader.WidgetImageLoader
import text.TextUtils2.nullIfBlank
import widget.EventsDetailsModule

// The widget state keys, stored by ParkWidgetUpdateWorker under EventsDetailsModule.
private val parkNameKey = EventsDetailsModule.parkNameKey()
private val parkCodeKey = EventsDetailsModule.parkCodeKey()
private val imageUrlKey = EventsDetailsModule.parkImageKey()
/**
 * The header text comes from the key returned by distanceKey(), and the location line comes from
 * parkDesignationKey(), so changing what those keys hold changes what these two lines show.
 */
private val headerTextKey = EventsDetailsModule.distanceKey()
private val highTemperatureKey = EventsDetailsModule.weatherHighKey()
private val lowTemperatureKey = EventsDetailsModule.weatherLowKey()
private val weatherIconKey = EventsDetailsModule.weatherImageKey()
private val locationKey = EventsDetailsModule.parkDesignationKey()

class ParkWidget : GlanceAppWidget() {

    // With SizeMode.Single the widget has one layout, and LocalSize in renderContent reports that
    // single size, which drives the 250dp checks and the 70/30 width split.
    override val sizeMode = SizeMode.Single

    // Preferences-backed state is what currentState reads each key from; a key that was never
    // written reads as null.
    override val stateDefinition: GlanceStateDefinition<*> = PreferencesGlanceStateDefinition

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        provideContent {
            val parkName = currentState(parkNameKey)
            val parkCode = currentState(parkCodeKey)
            val imageUrl = currentState(imageUrlKey)
            val headerText = currentState(headerTextKey)
            // Empty stored values are treated as missing
            val highTemperature = currentState(highTemperatureKey).takeUnless { it.isNullOrEmpty() }
            val lowTemperature = currentState(lowTemperatureKey).takeUnless { it.isNullOrEmpty() }
            // A stored icon of 0 is treated as absent, so ImageProvider(icon) further down is only
            // built for a non-null, non-zero resource id.
            val weatherIcon = currentState(weatherIconKey).takeUnless { it == 0 }
            val location = currentState(locationKey)

            // Only the park code gates the card: a missing name, image, location or weather still
            // renders, with empty text or placeholders instead.
            if (parkCode != null) {
                renderContent(
                    parkName,
                    parkCode,
                    location,
                    imageUrl,
                    headerText,
                    highTemperature,
                    lowTemperature,
                    weatherIcon,
                )
            } else {
                // The loading state shown while no park code has been written to the widget state.
                Box(
                    modifier = GlanceModifier.fillMaxSize().background(AppColors.color09),
                    contentAlignment = Alignment.Center,
                ) {
                    CircularProgressIndicator()
                }
            }
        }
    }

    @Composable
    private fun renderContent(
        parkName: String?,
        parkCode: String?,
        location: String?,
        imageUrl: String?,
        headerText: String?,
        highTemperature: String?,
        lowTemperature: String?,
        weatherIcon: Int?,
    ) {
        val size = LocalSize.current
        val context: Context = LocalContext.current
        // The loader is remembered per imageUrl, so a new URL builds a new loader and starts a new
        // load, while recompositions with the same URL keep observing the existing one. A null URL
        // or park code is passed as an empty string. observeAsState(null) keeps bitmap null until
        // the LiveData emits, and that null is what selects the placeholder in the Image below.
        val bitmap: Bitmap? by remember(imageUrl) { WidgetImageLoader() }
            .loadImage(imageUrl ?: "", parkCode ?: "", ImageType.CARD, context)
            .observeAsState(null)

        GlanceTheme {
            // Children of this Box are stacked in order: the photo first, then the bottom panel,
            // then the logo row on top. A tap anywhere on the card runs ParkIntentCallback with
            // the park code as its parameter.
            Box(
                modifier = GlanceModifier.fillMaxSize()
                    .cornerRadius(22.dp)
                    .clickable(
                        actionRunCallback<ParkIntentCallback>(
                            actionParametersOf(ParkIntentCallback.parkCodeKey to (parkCode ?: ""))
                        )
                    ),
            ) {
                // Uses the loaded bitmap when present and the placeholder drawable otherwise,
                // cropped so either one fills the whole card.
                Image(
                    provider = bitmap?.let { ImageProvider(it) } ?: ImageProvider(WidgetDrawables.placeholder),
                    contentDescription = null,
                    modifier = GlanceModifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )
                Box(
                    modifier = GlanceModifier.fillMaxSize(),
                    contentAlignment = Alignment.BottomCenter,
                ) {
                    Box(
                        modifier = GlanceModifier.fillMaxWidth()
                            .wrapContentHeight()
                            .padding(top = 16.dp)
                            .background(ImageProvider(WidgetDrawables.cardBackground)),
                        contentAlignment = Alignment.BottomCenter,
                    ) {
                        Row(
                            modifier = GlanceModifier.fillMaxWidth().padding(12.dp),
                            verticalAlignment = Alignment.Vertical.Bottom,
                        ) {
                            Column(
                                modifier = GlanceModifier,
                                verticalAlignment = Alignment.Vertical.Bottom,
                                horizontalAlignment = Alignment.Horizontal.Start,
                            ) {
                                Spacer(GlanceModifier.defaultWeight())
                                // Text widths are fractions of the widget width: a 300dp widget
                                // gives 210dp to each left-column line and 90dp to the temperature
                                // text.
                                BitmapText(
                                    "Park of the day".uppercase(),
                                    AppTextStyles.labelSmall.copy(color = AppColors.color09.copy(alpha = 0.8f)),
                                    width = size.width * 0.7f,
                                )
                                Spacer(GlanceModifier.height(4.dp))
                                BitmapText(
                                    parkName ?: "",
                                    AppTextStyles.titleMedium.copy(color = AppColors.color09),
                                    maxLines = 2,
                                    width = size.width * 0.7f,
                                )
                                // The location line and its spacer are added only when the
                                // location is non-blank, so the column shrinks rather than leaving
                                // a gap.
                                location.nullIfBlank()?.let { formattedLocation ->
                                    Spacer(GlanceModifier.height(6.dp))
                                    BitmapText(
                                        formattedLocation,
                                        AppTextStyles.bodyMedium.copy(color = AppColors.color09),
                                        maxLines = 3,
                                        width = size.width * 0.7f,
                                    )
                                }
                            }

                            // The weather column is only shown on wide widgets
                            if (size.width > 250.dp) {
                                Column(
                                    modifier = GlanceModifier,
                                    verticalAlignment = Alignment.Vertical.Bottom,
                                    horizontalAlignment = Alignment.Horizontal.End,
                                ) {
                                    Spacer(GlanceModifier.defaultWeight())
                                    // When no icon is stored the image is skipped, but the 4dp
                                    // spacer after it is still placed.
                                    weatherIcon?.let { icon ->
                                        Image(
                                            provider = ImageProvider(icon),
                                            contentDescription = null,
                                            modifier = GlanceModifier.size(20.dp),
                                            contentScale = ContentScale.Crop,
                                        )
                                    }
                                    Spacer(GlanceModifier.height(4.dp))
                                    // Each temperature is kept only when it is non-null and
                                    // non-blank, then formatted with its label and a degree sign,
                                    // and the results are joined by a space. A high of "72" and a
                                    // low of "55" give "H: 72° L: 55°", a high alone gives "H:
                                    // 72°", and neither gives an empty string.
                                    val temperatures: String = listOfNotNull(
                                        highTemperature?.let { it.nullIfBlank() }?.let { "H: $it°" },
                                        lowTemperature?.let { it.nullIfBlank() }?.let { "L: $it°" },
                                    ).joinToString(" ")

                                    if (temperatures.isNotEmpty()) {
                                        // ALIGN_OPPOSITE puts the text at the end side, matching
                                        // the column's End alignment so the temperatures sit
                                        // against the right edge in left-to-right text.
                                        BitmapText(
                                            temperatures,
                                            AppTextStyles.bodyMedium.copy(color = AppColors.color09),
                                            Layout.Alignment.ALIGN_OPPOSITE,
                                            width = size.width * 0.3f,
                                        )
                                    } else {
                                        // With no temperatures to show, a 1dp full-width spacer
                                        // takes the text's place in the column.
                                        Spacer(GlanceModifier.fillMaxWidth().height(1.dp))
                                    }
                                }
                            }
                        }
                    }
                }
                // Drawn last in the outer Box, so this row overlays the top of the photo, with
                // 12dp inset from the start and top edges.
                Row(
                    modifier = GlanceModifier.fillMaxWidth().padding(start = 12.dp, top = 12.dp),
                    verticalAlignment = Alignment.Vertical.CenterVertically,
                ) {
                    Image(
                        provider = ImageProvider(WidgetDrawables.logo),
                        contentDescription = null,
                        modifier = GlanceModifier.size(19.2.dp, 25.dp),
                    )
                    // The weighted spacer takes the free width of the row, pushing the header text
                    // and its icon to the far end away from the logo.
                    Spacer(GlanceModifier.defaultWeight())
                    if (size.width > 250.dp) {
                        // The header text and its trailing icon appear together, only on widgets
                        // wider than 250dp and only when the text is non-blank; otherwise the row
                        // holds just the logo.
                        headerText.nullIfBlank()?.let { text ->
                            BitmapText(
                                text,
                                AppTextStyles.bodyMedium.copy(color = AppColors.color09),
                                Layout.Alignment.ALIGN_OPPOSITE,
                                wrapWidth = true,
                                width = size.width * 0.7f,
                            )
                            Spacer(GlanceModifier.width(2.dp))
                            Image(
                                provider = ImageProvider(WidgetDrawables.headerIcon),
                                contentDescription = null,
                                modifier = GlanceModifier.size(18.dp).padding(top = 1.dp, end = 10.dp),
                                contentScale = ContentScale.Crop,
                            )
                        }
                    }
                }
            }
        }
    }

}
