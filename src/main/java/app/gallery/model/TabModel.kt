/*
 * Describes a gallery tab by its media type and gives it a label.
 */
package app.gallery.model

import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.feature.entrance.domain.model.StringResource

data class TabModel(
  val type: MediaType,
) {

  /**
   * The label is fixed when the model is built, with one string resource for each media type.
   * Adding an enum value forces a new branch here.
   */
  val label: StringResource = when (type) {
    MediaType.ALL -> StringResource.Resource(R.string.tab_model_all)
    MediaType.PHOTO -> StringResource.Resource(R.string.tab_model_photo)
    MediaType.VIDEO -> StringResource.Resource(R.string.tab_model_video)
    MediaType.AUDIO -> StringResource.Resource(R.string.tab_model_audio)
  }

  enum class MediaType {
    ALL,
    PHOTO,
    VIDEO,
    AUDIO,
  }
}
