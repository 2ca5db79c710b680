/*
 * Holds postcard state in read-only properties with defaults: gallery pictures, image view states,
 * app bar expansion and two flags.
 */
package app.postcard3

import com.davemorrissey.labs.subscaleview.ImageViewState
import gallery4.GalleryPicture

data class PostcardState(
    val images: List<GalleryPicture> = emptyList(),
    val imageStateArray: List<ImageViewState> = emptyList(),
    val isAppBarExpanded: Boolean = true,
    val isStartOver: Boolean = false,
    val shareIntentOpenStatus: Boolean = false,
)
