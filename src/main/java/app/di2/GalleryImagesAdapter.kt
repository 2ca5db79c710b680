package app.di2

import app.data.multimedia.MultimediaService
import app.ui.chart.ChartFormatter

class GalleryImagesAdapter(
  private val multiMediaRepository: MultimediaService
) : ChartFormatter {
  /**
   * Forwards parkCode unchanged. The return type is whatever getGalleryImages returns.
   */
  override fun fetchGalleryImages(parkCode: String) = multiMediaRepository.getGalleryImages(parkCode)
}
