/*
 * Holds one gallery image's full and preview URLs plus optional text metadata.
 */
package gallery2

data class GalleryImage(
    val url: String,
    val previewUrl: String,
    val altText: String?,
    val title: String?,
    val credit: String?,
    val caption: String?
)
