package app.postcardview

import gallery4.GalleryPicture

/**
 * The browse step, as PostcardImagesPresenter drives it.
 */
interface PostcardImagesView {
  fun showImages()
  fun showEmpty()
  fun showData(data: List<GalleryPicture>)
  fun showSelectedCount(count: Int)
}
