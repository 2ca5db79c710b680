/*
 * Adapts WebcamsRepository to GetWebcamsCategoriesUseCase.
 */
package app.di2

import gov.fendabex.mobileapp.webcams.data.repository.WebcamsRepository
import gov.fendabex.mobileapp.webcams.data.usecase.GetWebcamsCategoriesUseCase

class WebcamsCategoriesAdapter(
  private val repository: WebcamsRepository
) : GetWebcamsCategoriesUseCase {
  /**
   * Returns getCategories() unchanged.
   */
  override operator fun invoke() =
      repository.getCategories()
}
