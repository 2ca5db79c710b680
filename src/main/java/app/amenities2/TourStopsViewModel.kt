/*
 * Holds the map state for tour stops: the pins to draw, the positions of selected stops, and the
 * layer stream from LayerInteractor exposed as LiveData. loadZennoTor and setTours each build a
 * pin list off the main thread and post it to mapPointsData on the main thread.
 * publishSelectedPoints does the same for selectedPointsData. setTours also keeps its own copy of
 * the tours so that findTourStopAt can match a tapped point against them. Every subscription goes
 * into one CompositeDisposable, which is cleared when the ViewModel is cleared.
 */
package app.amenities2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.toLiveData
import com.mapbox.geojson.Point
import delegates.LiveDataDelegate
import location.isSamePosition
import location.toPoint
import app.pins.PinFactory
import gov.fendabex.mobileapp.feature.layer.interaction.LayerInteractor
import gov.fendabex.mobileapp.park.data.ParkContainer
import gov.fendabex.mobileapp.park.data.ParkContainerStore
import gov.fendabex.mobileapp.park.data.response.tour.TourStopsResponse
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.schedulers.Schedulers

class TourStopsViewModel(
    private val parkContainerStore: ParkContainerStore,
    private val tourStopsMapper: TourMarkerFactory,
    private val mapPinMapper: PinFactory,
    layerInteractor: LayerInteractor
) : ViewModel() {

    /**
     * loadZennoTor and setTours both write here, so whichever result arrives last is what is
     * shown.
     */
    private val mapPointsData = MutableLiveData<List<BasicPoint>>()

    val mapPoints: LiveData<List<BasicPoint>> by LiveDataDelegate(mapPointsData)

    private val selectedPointsData = MutableLiveData<List<Point>>()

    val selectedPoints: LiveData<List<Point>> by LiveDataDelegate(selectedPointsData)

    /**
     * setTours replaces this list wholesale and only findTourStopAt reads it. It starts empty, so
     * lookups made before setTours find nothing.
     */
    private val tours = ArrayList<TourStopsResponse>()

    private val disposables = CompositeDisposable()

    val layerLiveData = layerInteractor.layerFlowable.toLiveData()

    override fun onCleared() {
        // Disposing the pending subscriptions here keeps late results from being posted after the
        // ViewModel is gone.
        disposables.clear()
        super.onCleared()
    }

    fun loadZennoTor(
        parkCode: String?,
        visitorCenters: List<VisitorCenter>,
        places: List<PlaceToSee>,
        whatToSee: List<WhatToSee>,
        campgrounds: List<Campground>
    ) {

        // Without a park code there is nothing to look up, and the current pins are left as they
        // are.
        if (parkCode == null) {
            return
        }

        // Takes the first Full container the store emits. If the stream ends without one,
        // firstOrError fails, and onErrorComplete swallows that error, so no pins are posted.
        disposables.add(
            parkContainerStore.getParkContainer(parkCode)
                .filter(FullParkPredicate)
                .map<ParkContainer.Available.Full>(FullParkMapper)
                .firstOrError()
                .map<List<BasicPoint>> {
                    mapPinMapper.buildParkPins(
                        it,
                        visitorCenters,
                        places,
                        whatToSee,
                        campgrounds,
                        selected = false
                    )
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorComplete()
                .subscribe { list ->
                    mapPointsData.value = list
                }
        )
    }

    fun setTours(tours: List<TourStopsResponse>) {
        this.tours.clear()
        this.tours.addAll(tours)

        disposables.add(
            Single.just(tourStopsMapper.toMarkers(tours))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mapPointsData.value = it
                }, {
                    // On failure the pins are replaced with an empty list.
                    mapPointsData.value = listOf()
                })
        )
    }

    fun publishSelectedPoints(tours: List<TourStopsResponse>) {
        disposables.add(
            Single.fromCallable { extractSelectedPoints(tours) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorComplete()
                .subscribe { list ->
                    selectedPointsData.value = list
                }
        )
    }

    fun findTourStopAt(
        point: Point?,
        onFoundAction: (tourStopsResponse: TourStopsResponse) -> Unit
    ) {
        // The first tour at the same position wins. A null point is handed to isSamePosition as it
        // is, and the action is not called when no tour matches.
        tours.firstOrNull { it.toPoint().isSamePosition(point) }?.let { onFoundAction(it) }
    }

    companion object {

        @JvmStatic
        private fun extractSelectedPoints(tours: List<TourStopsResponse>): List<Point> =
            tours
                .filter { it.isSelected }
                .mapNotNull { it.toPoint() }
    }

    /**
     * This mapper only runs after FullParkPredicate has passed, so the cast always succeeds.
     */
    private object FullParkMapper : Function<ParkContainer, ParkContainer.Available.Full> {
        override fun apply(parkContainer: ParkContainer): ParkContainer.Available.Full {
            return parkContainer as ParkContainer.Available.Full
        }
    }

    private object FullParkPredicate : Predicate<ParkContainer> {
        override fun test(parkContainer: ParkContainer): Boolean {
            return parkContainer is ParkContainer.Available.Full
        }
    }
}
