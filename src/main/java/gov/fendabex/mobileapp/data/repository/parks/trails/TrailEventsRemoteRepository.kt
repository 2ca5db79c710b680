package gov.fendabex.mobileapp.data.repository.parks.trails

import app.network.NpsApi
import app.park.repository.ParkCountRepository

/**
 * Network errors pass through unchanged, and nothing is cached here.
 */
internal class TrailEventsRemoteRepository(
    private val networkService: NpsApi,
) : ParkCountRepository {
    /**
     * Fetches the trail events from the network and maps them to a list of events.
     *
     * @return A Single containing a list of events.
     */
    override fun loadParkCount() =
        networkService
            .getTrailEvents()
            .map { trailEventResponse -> trailEventResponse.map { trailEvent -> TrailEventMapper.toEvent(trailEvent) } }
}
