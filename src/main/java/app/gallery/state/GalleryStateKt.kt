/*
 * Converts a PostcardState to and from a Bundle under fixed string keys, so saveState and
 * restoreState must agree on every key and value kind. The image list is stored as parcelables and
 * the view-state list as a Serializable ArrayList.
 */
package app.gallery.state

import android.os.Bundle
import app.postcard3.PostcardState
import com.davemorrissey.labs.subscaleview.ImageViewState
import gallery4.GalleryPicture
import java.util.ArrayList

internal fun PostcardState.saveState(bundle: Bundle): Bundle = bundle.also {
    bundle.putParcelableArrayList("images", ArrayList(images))
    bundle.putSerializable("imageViewStateArray", ArrayList(imageStateArray))
    bundle.putBoolean("shareIntentOpenStatus", shareIntentOpenStatus)
    bundle.putBoolean("isAppBarExpanded", isAppBarExpanded)
    bundle.putBoolean("isStartOver", isStartOver)
}

/**
 * Expects a bundle filled by saveState. A missing list fails the non-null casts, while missing
 * booleans read as false.
 */
internal fun Bundle.restoreState(): PostcardState {
    val images = getParcelableArrayList<GalleryPicture>("images") as ArrayList<GalleryPicture>
    val imageViewStateArray = getSerializable("imageViewStateArray") as ArrayList<ImageViewState>
    val shareIntentOpenStatus = getBoolean("shareIntentOpenStatus")
    val isAppBarExpanded = getBoolean("isAppBarExpanded")
    val isStartOver = getBoolean("isStartOver")
    return PostcardState(
        images = images,
        imageStateArray = imageViewStateArray,
        isAppBarExpanded = isAppBarExpanded,
        isStartOver = isStartOver,
        shareIntentOpenStatus = shareIntentOpenStatus
    )
}
