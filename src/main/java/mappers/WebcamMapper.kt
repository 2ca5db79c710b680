package mappers

import app.imagemodel.ColorSource.ResourceColor
import app.imagemodel.ImageType
import app.imagemodel.ImageUiModel
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.park.data.response.webcams.WebcamListingDataResponse
import webcam.Webcam

/**
 * Turns webcam responses into the list items the webcam screens draw (written from its callers:
 * WebcamsViewModel, ParkWebcamsViewModel and their factories). The first related park names the
 * item and its first image is shown.
 */
class WebcamMapper {

    fun mapWebcams(
        webcams: List<WebcamListingDataResponse>,
        onClick: (WebcamListingDataResponse?) -> Unit
    ): List<Webcam> = webcams.map { webcam ->
        val park = webcam.relatedParks?.firstOrNull()
        Webcam(
            id = webcam.id,
            title = webcam.title,
            description = webcam.description,
            parkName = park?.fullName,
            relatedParks = webcam.relatedParks,
            image = ImageUiModel(
                parkCode = park?.parkCode,
                imageUrl = webcam.images?.firstOrNull()?.imageUrl,
                imageType = ImageType.MediumLevel,
                backgroundColor = ResourceColor(R.color.background_secondary),
                description = webcam.images?.firstOrNull()?.altText
            ),
            onClick = { onClick(webcam) },
        )
    }

    fun map(
        webcams: List<WebcamListingDataResponse>,
        onClick: (WebcamListingDataResponse?) -> Unit
    ): List<Webcam> = mapWebcams(webcams, onClick)
}
