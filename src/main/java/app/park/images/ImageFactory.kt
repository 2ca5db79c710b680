package app.park.images

import androidx.annotation.ColorRes
import app.amenities2.ParkInfo
import app.imagemodel.ColorSource
import app.imagemodel.ImageType
import app.imagemodel.ImageUiModel
import gov.fendabex.mobileapp.park.data.response.DataImageResponse
import gov.fendabex.mobileapp.park.data.response.DataParkImageResponse

/**
 * Creates a [ImageUiModel] from a [ParkInfo] object.
 */
fun fromPlaceImage(
    item: ParkInfo?,
    imageType: ImageType,
    parkCode: String?,
    @ColorRes defaultBackground: Int,
    withTransition: Boolean = false,
): ImageUiModel {
    // A null item gives a null imageUrl. The URL is read from subtitle, and no cachedImageUrl is
    // passed.
    return ImageUiModel(
        parkCode = parkCode,
        imageUrl = item?.subtitle,
        imageType = imageType,
        backgroundColor = ColorSource.ResourceColor(defaultBackground),
        withTransition = withTransition,
    )
}

/**
 * Creates a [ImageUiModel] from a [DataImageResponse] object.
 * @param cachedUrlPrefix If provided, the cachedImageUrl is prefixed with it
 */
fun fromImageResponse(
    item: DataImageResponse?,
    imageType: ImageType,
    parkCode: String?,
    @ColorRes defaultBackground: Int,
    withTransition: Boolean = false,
    urlPrefix: String? = null,
    cachedUrlPrefix: String? = null,
): ImageUiModel {
    // Don't create an imageUrl with just the prefix if the raw imageUrl is empty
    val rawImageUrl = item?.imageUrl
    // A null or blank raw URL gives a null imageUrl, so urlPrefix alone never becomes a URL. The
    // prefix is joined with no separator: "p/" and "a.jpg" give "p/a.jpg".
    val imageUrl = when {
        rawImageUrl == null -> null
        rawImageUrl.isBlank() -> null
        !urlPrefix.isNullOrBlank() -> urlPrefix + rawImageUrl
        else -> rawImageUrl
    }

    // Create cachedImageUrl, prefixed with cachedUrlPrefix if it is provided
    // Only create if the raw imageUrl is not empty

    val cachedImageUrl = if (item?.imageUrl.isNullOrBlank()) {
        null} else
    {if (!cachedUrlPrefix.isNullOrBlank()) {
        // cachedUrlPrefix is independent of urlPrefix, so imageUrl and cachedImageUrl may carry
        // different prefixes for the same raw URL.
        cachedUrlPrefix + item?.imageUrl
    } else {
        item?.imageUrl
    }}

    return ImageUiModel(
        parkCode = parkCode,
        imageUrl = imageUrl,
        cachedImageUrl = cachedImageUrl,
        imageType = imageType,
        backgroundColor = ColorSource.ResourceColor(defaultBackground),
        withTransition = withTransition,
    )
}

/**
 * Creates a [ImageUiModel] from a [DataParkImageResponse] object.
 */
fun fromParkImageResponse(
    item: DataParkImageResponse?,
    imageType: ImageType,
    parkCode: String?,
    @ColorRes defaultBackground: Int,
    withTransition: Boolean = false,
): ImageUiModel {
    // A null item gives a null imageUrl. No prefix or cachedImageUrl is applied here.
    return ImageUiModel(
        parkCode = parkCode,
        imageUrl = item?.url,
        imageType = imageType,
        backgroundColor = ColorSource.ResourceColor(defaultBackground),
        withTransition = withTransition,
    )
}
