package app.di2

import app.data.multimedia.MultimediaService
import app.ui.chart.ChartFormatter

class GalleryImagesAdapter(
  private val multiMediaRepository: MultimediaService
) : ChartFormatter {
  /**
   * Forwards parkCode unchanged. The return type is whatever fetchMultimedia returns.
   */
  override fun invoke(parkCode: Any?): Any? = multiMediaRepository.fetchMultimedia(parkCode as String)
}
