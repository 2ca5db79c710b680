/*
 * Builds geyser predictions for the park code "yell" from a bundled JSON asset, then adds live
 * network data and a freshness flag. getPredictions chains loadLocalPredictions, then
 * attachPlaces, which fills each prediction item with matching places from the park's full
 * container through fetchParkPlaces, then fetchYellLiveData, and combines the results with
 * isFresh. Place and network failures become empty Optionals, but a failed asset read fails the
 * whole Single.
 */
package app.geyser2

import android.content.Context
import app.error.ScreenListener
import app.network.NpsApi
import app.rx2.withCallbacks
import app.ui2.AssetReader
import com.google.gson.Gson
import gov.fendabex.mobileapp.park.data.ParkContainer
import gov.fendabex.mobileapp.park.data.ParkContainerStore
import gov.fendabex.mobileapp.park.data.response.PlacesResponse
import gov.fendabex.mobileapp.park.data.response.geyser.GeyserLivePredictionResponse
import gov.fendabex.mobileapp.park.data.response.geyser.GeyserPredictionResponse
import gov.fendabex.mobileapp.park.data.response.geyser.updatePlace
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Optional

class GeyserRepository(
    private val parkContainerStore: ParkContainerStore,
    private val networkService: NpsApi,
    private val context: Context,
    private val appErrorTracker: ScreenListener
) {

    private companion object

    /**
     * Waits for the first Full container and fails if the stream ends without one. It maps each
     * item key to a PlacesResponse holding every place whose id equals that item's place id, so
     * the list can be empty or hold several.
     */
    private fun fetchParkPlaces(
        parkCode: String,
        requiredPlaces: Map<String, String>
    ): Single<Map<String, PlacesResponse>> = parkContainerStore.getParkContainer(parkCode)
        .filter { it is ParkContainer.Available.Full }
        .map { it as ParkContainer.Available.Full }
        .firstOrError()
        .map { parkContainer ->
            requiredPlaces.map { placeKey ->
                val placesResponse = PlacesResponse().apply {
                    places = parkContainer.allPlaces
                        .filter { it.id == placeKey.value }
                }
                placeKey.key to placesResponse
            }.associate { it }
        }

    private fun isFresh(
        predictionResponse: GeyserPredictionResponse?,
        yellLive: GeyserLivePredictionResponse?
    ): Boolean {
        if (yellLive?.updateTime != null && predictionResponse?.long_interval != null)
            // Age in whole minutes by integer division, so 119 000 ms since the update gives 1,
            // and with long_interval 5 that counts as fresh.
            with((System.currentTimeMillis() - yellLive.updateTime!!) / 1000 / 60) {
                if (this < predictionResponse.long_interval)
                    return true
            }

        // A missing update time or long_interval always counts as stale.
        return false
    }

    private fun attachPlaces(
        parkCode: String?,
        predictionResponse: GeyserPredictionResponse?
    ): Single<Optional<GeyserPredictionResponse>> {
        // Any missing input gives an empty result rather than an error.
        if (parkCode == null || predictionResponse == null || predictionResponse.items == null) {
            return Single.just(Optional.empty())
        }

        // Only items with a place_id are looked up, keyed by item key, so items without one keep
        // their existing place data.
        val requiredPlaces = predictionResponse.items!!
            .mapNotNull { predictionEntry -> predictionEntry.value.place_id?.let { predictionEntry.key to it } }
            .toMap()

        // The lookup runs on the io scheduler and updatePlace runs on the main thread, changing
        // predictionResponse in place. Any error, including a park with no Full container, gives
        // an empty result.
        return fetchParkPlaces(parkCode, requiredPlaces)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { gysersById ->
                gysersById.forEach { predictionResponse.updatePlace(it.key, it.value) }
            }
            .map { Optional.of(predictionResponse) }
            .onErrorReturn { Optional.empty() }
    }

    private fun readLiveDataFromAsset(emitter: SingleEmitter<Optional<GeyserPredictionResponse>>) {
        runCatching {
            val rawJson = AssetReader.readAsset(context, "live_data.json")
            Gson().fromJson(rawJson, GeyserPredictionResponse::class.java)
        }.onSuccess {
            // A missing asset or a parse exception is passed to onError, not turned into an empty
            // Optional.
            emitter.onSuccess(Optional.of(it))
        }.onFailure {
            emitter.onError(it)
        }
    }

    fun getPredictions(referenceDataUrl: String?): Single<Optional<Pair<GeyserPredictionResponse, Boolean>>> {
        // Only Yellowstone ("yell") has geyser predictions
        if (referenceDataUrl == null || referenceDataUrl != "yell") {
            return Single.just(Optional.empty())
        }

        // zip subscribes to this Single directly and again through remoteLiveData's flatMap, so
        // the asset read and place lookup run once for each subscription.
        val localPredictionResponse = loadLocalPredictions()
            .flatMap { attachPlaces(referenceDataUrl, it.orElse(null)) }
        val remoteLiveData = localPredictionResponse
            .flatMap { fetchYellLiveData(it.orElse(null)) }

        // Without local data the result is empty even if live data arrived. Without live data the
        // predictions are still returned, marked not fresh.
        return Single.zip(localPredictionResponse, remoteLiveData) { local, liveData ->
            when {
                !local.isPresent -> Optional.empty()
                liveData.isPresent -> Optional.of(local.get() to isFresh(local.get(), liveData.get()))
                else -> Optional.of(local.get() to false)
            }
        }
    }

    /**
     * Nothing here sets a scheduler, so the asset is read on the thread that subscribes.
     */
    fun loadLocalPredictions(): Single<Optional<GeyserPredictionResponse>> = Single.create {
        readLiveDataFromAsset(it)
    }

    fun fetchLiveData(predictionResponse: GeyserPredictionResponse? ): Single<Optional<GeyserLivePredictionResponse>> {
        if (predictionResponse == null) {
            return Single.just( Optional.empty())
        }

        // A null request_url becomes an empty string. updateTime records when the response
        // arrived, which isFresh measures from. withCallbacks comes before onErrorReturn, so it
        // still sees failures before they turn into an empty Optional.
        return networkService.getGeyserPredictions(predictionResponse.request_url.orEmpty())
                .subscribeOn(Schedulers.io())
                .map {  it.copy(updateTime = System.currentTimeMillis()) }
                .map { Optional.of(it) }
                .withCallbacks(appErrorTracker, ScreenListener.Screen.UndefinedScreen)
                .onErrorReturn { Optional.empty() }
    }

    fun fetchYellLiveData(predictionResponse: GeyserPredictionResponse? ): Single<Optional<GeyserLivePredictionResponse>> {
        if (predictionResponse == null) {
            return Single.just( Optional.empty())
        }

        // The same chain as fetchLiveData, except that the error callback is tagged with the
        // ParkGeyser("yell") screen. getPredictions uses this one.
        return networkService.getGeyserPredictions(predictionResponse.request_url.orEmpty())
                .subscribeOn(Schedulers.io())
                .map {  it.copy(updateTime = System.currentTimeMillis()) }
                .map { Optional.of(it) }
                .withCallbacks(appErrorTracker, ScreenListener.Screen.ParkGeyser("yell"))
                .onErrorReturn { Optional.empty() }
    }
}
