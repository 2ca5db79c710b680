/*
 * Supplies the global home content as an Observable by handing a remote fetch and a local read to
 * NetworkBoundFetch.fetchCombined, then turning the first item of each emitted list into a
 * GlobalHome through the mapper. The remote path sends the stored last-modified value and writes
 * any returned response, with its new last-modified, to local storage before emitting its data.
 * When the remote load completes empty, the remote path reads local storage instead. The local
 * path turns load errors into an empty result, and both paths wrap their single item in a list so
 * they share one type.
 */
package global.home

import app.cache.policy.NetworkBoundFetch
import app.error.ScreenListener
import gov.fendabex.mobileapp.global.data.GlobalHomeLocalDataSource
import gov.fendabex.mobileapp.global.data.GlobalHomeMapper
import gov.fendabex.mobileapp.global.data.GlobalHomeRemoteDataSource
import gov.fendabex.mobileapp.global.data.GlobalHomeRepository
import gov.fendabex.mobileapp.park.data.response.global.home.GlobalHome
import gov.fendabex.mobileapp.park.data.response.global.home.GlobalHomeDataResponse
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class GlobalHomeRepositoryImpl(
    private val localDataSource: GlobalHomeLocalDataSource,
    private val remoteDataSource: GlobalHomeRemoteDataSource,
    private val mapper: GlobalHomeMapper,
    private val appErrorTracker: ScreenListener
) : GlobalHomeRepository {

    // region GlobalHomeRepository

    override fun getGlobalHome(): Observable<GlobalHome> {
        val lastModified = localDataSource.lastModifiedValue
        // A null or blank stored value, such as "" or "  ", counts as no local data.
        val deviceHasLocalDataAvailable = lastModified != null && lastModified.isNotBlank()

        // Wrapping the calls in lambdas means neither source is built until fetchCombined invokes
        // it.
        val fetchHomeItemsApi = { fetchHomeItems(lastModified) }
        val getItemsFromDatabase = { loadLocalHome() }
        return NetworkBoundFetch.fetchCombined(
            concatRemote = true,
            mightShouldFetchRemote = deviceHasLocalDataAvailable,
            remoteDataSource = fetchHomeItemsApi,
            localDataSource = getItemsFromDatabase,
            requestTracker = appErrorTracker,
            requestKey = ScreenListener.Screen.GlobalFeatured
        ).map(FirstDataSelector).map(GlobalHomeTransformer(mapper))
    }

    // endregion

    // region Private

    private fun fetchHomeItems(lastModified: String?): Single<List<GlobalHomeDataResponse.Data>> {
        return fetchGlobalHome(lastModified)
            .map(DataToListMapper)
    }

    private fun fetchGlobalHome(lastModified: String?): Single<GlobalHomeDataResponse.Data> {
        // andThen makes the save finish before the data is emitted; a failed save fails the Single
        // instead.
        return remoteDataSource.load(lastModified)
            .flatMapSingle { response ->
                localDataSource.save(response, response.lastModified)
                    .andThen(Single.just(response.data))
            }
            .switchIfEmpty(localDataSource.load())
    }

    private fun loadLocalHome(): Maybe<List<GlobalHomeDataResponse.Data>> {
        // onErrorComplete turns a failed local read into an empty Maybe rather than an error.
        return localDataSource.load()
            .onErrorComplete()
            .map(LocalDataToListMapper)
    }

    // endregion

    // region Nested

    private class GlobalHomeTransformer(private val mapper: GlobalHomeMapper) :
        Function<GlobalHomeDataResponse.Data, GlobalHome> {
        override fun apply(data: GlobalHomeDataResponse.Data): GlobalHome {
            return mapper.transform(data)
        }
    }

    private object DataToListMapper :
        Function<GlobalHomeDataResponse.Data, List<GlobalHomeDataResponse.Data>> {
        override fun apply(data: GlobalHomeDataResponse.Data): List<GlobalHomeDataResponse.Data> =
            listOf(data)
    }

    private object LocalDataToListMapper :
        Function<GlobalHomeDataResponse.Data, List<GlobalHomeDataResponse.Data>> {
        override fun apply(data: GlobalHomeDataResponse.Data): List<GlobalHomeDataResponse.Data> =
            listOf(data)
    }

    /**
     * first() throws NoSuchElementException on an empty list; the lists built in this class hold
     * exactly one item.
     */
    private object FirstDataSelector :
        Function<List<GlobalHomeDataResponse.Data>, GlobalHomeDataResponse.Data> {
        override fun apply(items: List<GlobalHomeDataResponse.Data>): GlobalHomeDataResponse.Data =
            items.first()
    }

    // endregion
}
