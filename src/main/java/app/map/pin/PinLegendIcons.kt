package app.map.pin

import android.content.Context
import android.graphics.Bitmap
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import V1.b_2
import app.ui.binding.ImageViewBinding
import app.map5.MapPin.PinType
import app.map.pins.PinIcons
import app.ui2.UiHelper

class PinLegendIcons(private val context: Context) {

    /**
     * Builds the list of pin icons.
     * The icons are represented as [PinIconInfo] objects containing
     * an icon name and a bitmap; an empty list is returned if building fails.
     */
    fun buildPinIconInfos(darkTheme: Boolean): List<PinIconInfo> {
        // Style resource ids of the two themes
        val themedContext = ContextThemeWrapper(
            context,
            if (darkTheme) 2132017649
            else 2132017650)
        // Inflated through the themed context so the dark or light style applies. One view is
        // reused, and each capture follows directly after its drawable is set.
        val binding = ImageViewBinding.inflate(LayoutInflater.from(themedContext))

        // Any failure while loading a drawable or capturing drops the whole list. A partial legend
        // is never returned.
        return runCatching {
            buildList {
                // Pin Icons
                for ((pinType, drawableRes) in pinIconResources) {
                    binding.root.setImageDrawable(b_2.f(themedContext, drawableRes))
                    add(
                        PinIconInfo(
                            id = PinIcons.iconName(pinType, size = PinIcons.PinSize.SELECTED, hasAr = false),
                            bitmap = UiHelper.captureView(binding.root),
                        )
                    )
                }

                // Small place dot icon
                add(
                    PinIconInfo(
                        id = PinIcons.iconName(PinType.PLACE, size = PinIcons.PinSize.SMALL, hasAr = false),
                        bitmap = UiHelper.captureView(binding.root.apply {
                            // Captured after the loop with SMALL size in its id, unlike the
                            // SELECTED pin entries.
                            setImageDrawable(b_2.f(themedContext, 2131231398))
                        }),
                    )
                )
            }
        }.getOrElse { emptyList() }
    }

    // Drawable resource ids per pin type
    private val pinIconResources = mapOf(
        PinType.PLACE to 2131231396,
        PinType.WHAT_TO_SEE to 2131231396,
        PinType.TRAILHEAD to 2131231410,
        PinType.CAMPGROUND to 2131231365,
        PinType.WHERE_TO_STAY to 2131231381,
        PinType.VISITOR_CENTER to 2131231416
    )

    data class PinIconInfo(
        val id: String,
        val bitmap: Bitmap,
    )
}
