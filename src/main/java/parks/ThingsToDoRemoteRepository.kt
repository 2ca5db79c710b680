/*
 * Fetches a park's things-to-do from NpsApi only after observeFlag emits; the flag's value is
 * ignored, and an error from it fails the Single without a request.
 */
package parks

import app.network.NpsApi
import app.providers2.FeatureFlagSingle
import gov.fendabex.mobileapp.park.data.response.ThingsToDoDataResponse
import io.reactivex.rxjava3.core.Single

class ThingsToDoRemoteRepository(
    private val networkService: NpsApi,
    private val networkStateRepository: FeatureFlagSingle,
) : ThingSource {

    override fun getThings(
        parkCode: String,
        limit: Int
    ): Single<List<ThingsToDoDataResponse>> =
        networkStateRepository.observeFlag()
            .flatMap {
                // The mapper unwraps the response into its item list.
                networkService.getThingsToDo(parkCode, 0, limit).map(ThingsToDoResponseMapper)
            }
}
