/*
 * Builds the stream of service cards for a screen. It passes a remote loader, a cache loader and a
 * has-cache flag to NetworkBoundFetch.fetchCombined. The remote loader sends the stored
 * last-modified marker and saves fresh data before it updates that marker. Each emitted list then
 * has colour palettes assigned to its tags. Items not visible this month are dropped, the rest are
 * mapped to display models, and a fixed junior ranger entry is added if it is absent.
 */
package app.coordinator

import app.cache.policy.NetworkBoundFetch
import app.color.palette.ServiceColorAssigner
import app.error.ScreenListener
import app.news.model.ObservableSource2
import gov.fendabex.mobileapp.common.domain.BackgroundResource
import gov.fendabex.mobileapp.common.domain.StringResource
import gov.fendabex.mobileapp.data.source.services.ServicesCache
import gov.fendabex.mobileapp.data.source.services.ServicesRemoteSource
import gov.fendabex.mobileapp.park.data.response.services.ServiceDataResponse
import gov.fendabex.mobileapp.park.data.response.services.ServicesDataModel
import gov.fendabex.mobileapp.park.data.response.services.ServicesResponse
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.net.URL
import java.util.Calendar

internal class ParkServicesRepository(
    private val localDataSource: ServicesCache,
    private val remoteDataSource: ServicesRemoteSource,
    private val colorProvider: ServiceColorAssigner,
    private val appErrorTracker: ScreenListener
) : ObservableSource2 {

    /**
     * Puts the fixed junior ranger entry first unless an item's Url link already equals its
     * address, compared by exact string. The rest of the list keeps its order, so a 3-item list
     * without a match becomes 4 items.
     */
    private fun addJuniorRangerIfMissing(list: List<ServicesDataModel>): List<ServicesDataModel> {
        val juniorRangerUrl = "https://www.parks.example/kids/become-a-junior-ranger.htm"
        val juniorRangerModel = ServicesDataModel(
            title = "Become A Junior Ranger",
            link = ServicesDataModel.Link.Url(juniorRangerUrl),
            cover = BackgroundResource.Image(URL("https://www.parks.example/portals/kids/images/junior-ranger-banner-01.png")),
            description = StringResource.Simple("Junior Rangers and their families get to explore the sights, sounds, and scents of nature, experiencing the wildlife, plants, " +
                    "rocks, and history that make each park unique."),
            showOnGlobalHome = false
        )

        // Links that are not Link.Url cast to null and never match.
        return if (list.any { (it.link as? ServicesDataModel.Link.Url)?.url == juniorRangerUrl }) {
            list
        } else {
            listOf(juniorRangerModel) + list
        }
    }

    /**
     * Calendar.MONTH counts from zero, so adding 1 gives 1 for January through 12 for December,
     * the value compared against visibleOnMonths.
     */
    private fun computeCurrentMonth(): Int = Calendar.getInstance().get(Calendar.MONTH) + 1

    /**
     * An Available response is saved, then its data is emitted. NotModified re-reads the cache.
     * Any other response is cast to Error and its throwable is emitted.
     */
    private fun fetchRemoteServices(): Single<List<ServiceDataResponse>> =
        localDataSource.getLastModified().let { storedLastModified ->
            remoteDataSource.fetchServices(lastModified = storedLastModified)
                .flatMap { response ->
                    when (response) {
                        is ServicesResponse.Available -> {
                            // The new lastModified is stored only after saveServices completes.
                            localDataSource.saveServices(response)
                                .doOnComplete { localDataSource.setLastModified(response.lastModified) }
                                .andThen(Single.just(response.data))
                        }

                        is ServicesResponse.NotModified -> {
                            // NotModified carries no data, so the list saved earlier is returned.
                            localDataSource.readServices()
                        }

                        else -> {
                            Single.error((response as ServicesResponse.Error).throwable)
                        }
                    }
                }
        }

    /**
     * A failed cache read completes empty instead of raising an error.
     */
    private fun loadCachedServices(): Maybe<List<ServiceDataResponse>> =
        localDataSource.readServices().onErrorComplete()

    override fun observe(requestKey: ScreenListener.Screen): Observable<List<ServicesDataModel>> {
        // Cached data counts as present only when a non-blank last-modified marker was stored.
        val hasCachedData = localDataSource.getLastModified().isNullOrBlank().not()

        // All items' tag lists go to assignColors in one call, and the palettes are paired back by
        // index. The result must therefore have at least one entry per item.
        return NetworkBoundFetch.fetchCombined(
            true,
            hasCachedData,
            { fetchRemoteServices() },
            { loadCachedServices() },
            appErrorTracker,
            requestKey
        )
            .map { dataList ->
                dataList.map { data -> data.tags.orEmpty() }
                    .let { tagSets -> colorProvider.assignColors(tagSets) }
                    .let { colorPalettes -> dataList.withIndex().map { (index, data) -> data to colorPalettes[index] } }
            }
            .map { completeColoredServices ->
                completeColoredServices.filter { (data, _) ->
                    val visibleOnMonths = data.visibleOnMonths.orEmpty()
                    // Items with a null or empty visibleOnMonths are always kept. In March (3), an
                    // item limited to [6, 7, 8] is dropped. The month is recomputed for every
                    // item.
                    visibleOnMonths.isEmpty() || visibleOnMonths.contains(computeCurrentMonth())
                }
            }
            .map(ServiceModelMapper)
            .map { models -> addJuniorRangerIfMissing(models) }
    }
}
