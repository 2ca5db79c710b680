/*
 * Pairs an image UI model with a gallery layer item.
 */
package app.gallery.model

import app.amenities2.LayerItem
import app.imagemodel.ImageUiModel

data class MultiMediaItemModel(
  val imageModel: ImageUiModel,
  val galleryItemModel: LayerItem
)
