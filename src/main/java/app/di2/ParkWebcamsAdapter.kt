/*
 * Adapts WebcamsRepository to GetParkWebcamsUseCase.
 */
package app.di2

import gov.fendabex.mobileapp.webcams.data.repository.WebcamsRepository
import gov.fendabex.mobileapp.webcams.data.usecase.GetParkWebcamsUseCase

class ParkWebcamsAdapter(
  private val repository: WebcamsRepository
) : GetParkWebcamsUseCase {
  /**
   * A null parkCode becomes an empty string before the lookup.
   */
  override fun invoke(parkCode: String?) =
      repository.getWithPark(parkCode.orEmpty())
}
