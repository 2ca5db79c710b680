package app.gallery.model

import gov.fendabex.mobileapp.feature.entrance.domain.model.StringResource

data class TabModel(
  val type: MediaType,
) {

  /**
   * The label follows the type, and with no else branch a new MediaType will not compile without
   * one.
   */
  val label: StringResource = when (type) {
    MediaType.ALL -> StringResource.Resource(2131952496)
    MediaType.PHOTO -> StringResource.Resource(2131952498)
    MediaType.VIDEO -> StringResource.Resource(2131952499)
    MediaType.AUDIO -> StringResource.Resource(2131952497)
  }

  enum class MediaType {
    ALL,
    PHOTO,
    VIDEO,
    AUDIO,
  }
}
