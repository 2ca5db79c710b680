/*
 * Wraps the repository's paged listing so callers pass only an offset, while the page size stays
 * fixed by the companion constant.
 */
package gov.fendabex.mobileapp.webcams.data.usecase

import gov.fendabex.mobileapp.park.data.response.webcams.WebcamListingDataResponse
import gov.fendabex.mobileapp.webcams.data.repository.WebcamsRepository
import io.reactivex.rxjava3.core.Single

class GetWebcamsUseCase(private val webcamsRepository: WebcamsRepository) {

    operator fun invoke(
        offset: Int
    ): Single<List<WebcamListingDataResponse>> =
        webcamsRepository.getListing(offset, WEBCAMS_PAGE_SIZE)

    companion object {
        // Every page request uses this value, so invoking with offset 40 calls getListing(40, 20).
        const val WEBCAMS_PAGE_SIZE = 20
    }
}
