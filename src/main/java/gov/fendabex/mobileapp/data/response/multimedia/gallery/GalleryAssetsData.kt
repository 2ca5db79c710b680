/*
 * Holds one gallery asset; every field, including the nested file URL, may be null.
 */
package gov.fendabex.mobileapp.data.response.multimedia.gallery

data class GalleryAssetsData(
    val id: String?,
    val fileInfo: FileInfo?,
    val altText: String?,
    val title: String?,
    val description: String?,
    val credit: String?,
    val ordinal: Int?,
) {
    data class FileInfo(
        val url: String?,
    )
}
