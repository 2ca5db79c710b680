package app.imagemodel

/**
 * The image size ImageLoader prefetches at.
 */
object UiSizeImage {
    val MEDIUM: ImageType = MediumLevel
}
