package images

import androidx.annotation.ColorRes
import app.imagemodel.ImageType
import app.imagemodel.ImageUiModel
import app.park.images.fromParkImageResponse
import gov.fendabex.mobileapp.park.data.response.DataParkImageResponse

/**
 * The image model of a park image (null gives a model without a URL, shown with the placeholder colour).
 */
fun DataParkImageResponse?.toImageModel(
    imageType: ImageType,
    parkCode: String?,
    @ColorRes defaultBackground: Int
): ImageUiModel = fromParkImageResponse(this, imageType, parkCode, defaultBackground)
