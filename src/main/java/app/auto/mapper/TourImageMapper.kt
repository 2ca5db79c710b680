/*
 * Turns tour stop assets into tour images by finding each place asset among the park's places and
 * taking that place's first image. Assets with a null type, and place assets whose id matches no
 * place, give no entry. Output order follows the assets.
 */
package app.auto.mapper

import gov.fendabex.mobileapp.auto.data.model.AssetType
import gov.fendabex.mobileapp.auto.data.model.LocationTourImage
import gov.fendabex.mobileapp.auto.data.model.TourStopAsset
import gov.fendabex.mobileapp.common.domain.BackgroundResource
import gov.fendabex.mobileapp.park.data.ParkContainer
import gov.fendabex.mobileapp.park.data.response.DataParkImageResponse
import java.net.URL

internal class TourImageMapper {

    fun toTourImages(
        parkContainer: ParkContainer.Available.Full,
        tourStopAsset: List<TourStopAsset>,
    ): List<LocationTourImage> {
        return buildList {
            tourStopAsset.forEach { asset ->
                val image = when (asset.type) {
                    AssetType.PLACES -> {
                        // The first place with the matching id is used.
                        val place = parkContainer.allPlaces.firstOrNull { it.id == asset.id }
                        // A matched place is added even when it has no usable image, in which case
                        // its image is null.
                        if (place != null) {
                            LocationTourImage(
                                id = place.id,
                                image = place.images.toFirstBackgroundImageOrNull(),
                            )
                        } else {
                            null
                        }
                    }

                    // A null asset type yields nothing.
                    null -> null
                }
                if (image != null) {
                    add(image)
                }
            }
        }
    }

    /**
     * Looks only at the first entry. If that entry is null or has a null or empty URL, the result
     * is null even if later entries have a URL.
     */
    private fun List<DataParkImageResponse?>?.toFirstBackgroundImageOrNull(): BackgroundResource.Image? {
        val image = this?.firstOrNull()
        if (image != null) {
            val url = image.url?.takeIf { it.isNotEmpty() }?.let { url ->
                URL(url)
            }
            if (url != null) {
                return BackgroundResource.Image(
                    url = url,
                    contentDescription = image.title,
                )
            }
        }
        return null
    }
}
