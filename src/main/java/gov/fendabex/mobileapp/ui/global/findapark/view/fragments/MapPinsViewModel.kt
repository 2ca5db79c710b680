/*
 * Supplies pins to the full-screen map as LiveData: layer pins mirrored from the layer
 * interactor's Flowable, and one list of park or tour pins that each load replaces. Loads run on
 * the io scheduler and deliver on the main thread. A failed load drops its error and leaves the
 * last list in place. Every subscription is held in disposables until the view model is cleared.
 */
package gov.fendabex.mobileapp.ui.global.findapark.view.fragments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.toLiveData
import delegates.LiveDataDelegate
import gov.fendabex.mobileapp.feature.layer.interaction.LayerInteractor
import gov.fendabex.mobileapp.park.data.ParkContainer
import gov.fendabex.mobileapp.park.data.ParkContainerStore
import gov.fendabex.mobileapp.park.data.response.PlacesDataResponse
import gov.fendabex.mobileapp.park.data.response.VisitorCenterDataResponse
import gov.fendabex.mobileapp.park.data.response.campground.CampgroundsDataResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.whattosee.entity.WhatToSeeDataResponse
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import app.map5.MapPin
import app.pins.PinFactory
import app.amenities2.TourMarkerFactory

class MapPinsViewModel(
    private val parkContainerStore: ParkContainerStore,
    private val layerInteractor: LayerInteractor,
    private val tourStopsMapper: TourMarkerFactory,
    private val mapPinMapper: PinFactory
) : ViewModel() {

    private val disposables = CompositeDisposable()
    /**
     * toLiveData subscribes to the Flowable only while the LiveData has active observers and
     * cancels the subscription when it has none.
     */
    private val layerPins = layerInteractor.getLayerFlowable().toLiveData()
    /**
     * Starts with an empty list, so observers get an empty map before any load finishes.
     */
    private val pins = MutableLiveData<List<MapPin>>(emptyList())
    val mapPins: LiveData<List<MapPin>> by LiveDataDelegate(pins)

    override fun onCleared() {
        super.onCleared()
        // Cancels pending loads so nothing is delivered after the view model is cleared.
        disposables.dispose()
    }

    fun getLayerPins(): LiveData<List<MapPin>> = layerPins

    fun loadTourStops(stops: List<TourStop>) {
        // Single.just takes an already computed value, so toMarkers runs on the calling thread.
        // Only delivery is moved to the main thread.
        Single.just(tourStopsMapper.toMarkers(stops))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorComplete()
            .subscribe { pins.o(it) }
            .run { disposables.add(this) }
    }

    fun loadMapPins(
        parkCode: String?,
        points: List<MapPin> = emptyList(),
        places: List<PlacesDataResponse?> = emptyList(),
        campgrounds: List<CampgroundsDataResponse?> = emptyList(),
        visitorCenters: List<VisitorCenterDataResponse?> = emptyList(),
        whatToSee: List<WhatToSeeDataResponse> = emptyList(),
        singlePlaceType: MapPin.PinType? = null
    ) {
        // Given points win over the park lookup. With three points they are used as is, whatever
        // parkCode is. With no points and a null parkCode, the empty list replaces the current
        // pins.
        if (points.isEmpty() && parkCode != null) {
            // Waits for the first Full container and skips every other state. If the stream ends
            // without one, firstOrError fails, onErrorComplete drops the error and pins keep their
            // previous list.
            parkContainerStore.getParkContainer(parkCode)
                .filter { it is ParkContainer.Available.Full }
                .map { it as ParkContainer.Available.Full }
                .firstOrError()
                .map {
                    mapPinMapper.buildParkPins(
                        it,
                        visitorCenters,
                        places,
                        whatToSee,
                        campgrounds,
                        singlePlaceType = singlePlaceType,
                        isFindAPark = true
                    )
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorComplete()
                .subscribe { pins.o(it) }
                .run { disposables.add(this) }
        } else {
            pins.o(points)
        }
    }
}
