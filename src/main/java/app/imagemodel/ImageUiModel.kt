/*
 * Holds the inputs for showing one image; cachedImageUrl defaults to imageUrl, so both are null
 * when no URL is given.
 */
package app.imagemodel

data class ImageUiModel(
    val parkCode: String?,
    val imageUrl: String?,
    val cachedImageUrl: String? = imageUrl,
    val imageType: ImageType,
    val backgroundColor: ColorSource,
    val placeholderImage: Int? = null,
    val foreground: Any? = null,
    val withTransition: Boolean = false,
    val ignorePlaceholder: Boolean = false,
    val description: String? = null
)
