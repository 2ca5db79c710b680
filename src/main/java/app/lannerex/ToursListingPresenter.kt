/*
 * Loads the things to do for the park code held in presenter state and passes them to a view,
 * grouped by activity. A caller first attaches a view and sets the park code with attachWithQuery,
 * then calls loadTours. loadTours reaches the fetch only through runWithView, so it depends on the
 * view reference set earlier. The fetch reads the park code at the moment it is called and keeps
 * only full park containers. Its subscription goes into the composite disposable owned by the
 * reference holder, which detachView clears.
 */
package app.lannerex

import categories.CategoriesListingState
import gov.fendabex.mobileapp.park.data.ParkContainer
import gov.fendabex.mobileapp.park.data.ParkContainerStore
import gov.fendabex.mobileapp.park.data.response.ActivitiesDataResponse
import gov.fendabex.mobileapp.park.data.response.ThingsToDoDataResponse
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.schedulers.Schedulers
import app.state2.DisposableReferenceHolder
import app.state2.StateHolder

class ToursListingPresenter(
    private val parkContainerStore: ParkContainerStore
) {

    private val disposables: DisposableReferenceHolder = DisposableReferenceHolder()
    private val state: StateHolder<CategoriesListingState> = StateHolder(CategoriesListingState())

    /**
     * Returns a copy of the state with the query as its park code. A null query becomes an empty
     * park code, and copy carries every other field over unchanged.
     */
    private fun withSearchQuery(
        query: String?,
        state: CategoriesListingState
    ): CategoriesListingState {
        return state.copy(parkCode = query ?: "")
    }

    private fun fetchThingsToDo(view: CategoriesListingView) {

        // Maps each distinct activity to the things to do that include it, or null when none do.
        fun groupByActivity(
            things: List<ThingsToDoDataResponse>
        ): Map<ActivitiesDataResponse, List<ThingsToDoDataResponse>?> {
            // Flattens every thing's activities, treating a null list as empty and skipping null
            // entries, then removes duplicates using equals. For thing A with [hiking, fishing]
            // and thing B with [hiking], the result is hiking -> [A, B] and fishing -> [A]. Each
            // activity rescans the whole list, so the cost grows with activities times things.
            return things
                .map { it.activities ?: emptyList() }
                .flatten()
                .filterNotNull()
                .distinct()
                .associateWith { activity ->
                    things.filter { thing ->
                        (thing.activities ?: emptyList()).contains(activity)
                    }.let {
                        if (it.isEmpty()) null else it
                    }
                }
        }

        // The filter drops non-full containers before the cast. The mapping and grouping run on
        // the io scheduler, and the callbacks run on the main thread, so every view call happens
        // there.
        parkContainerStore.getParkContainer(currentState.parkCode)
            .filter(FullMelreTro)
            .map(FullParkCast)
            .map(ThingsToDoSelector)
            .map(::groupByActivity)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view.showLoading() }
            .subscribe(
                { groupedItems ->
                    view.showTours(groupedItems)
                    // Loading is hidden on both success and error, which takes down the indicator
                    // shown in doOnSubscribe.
                    view.hideLoading()
                },
                {
                    view.hideLoading()
                }
            ).also { compositeDisposable.add(it) }
    }

    fun attachWithQuery(view: CategoriesListingView, query: String?) {
        attachView(view)
        modifyState { withSearchQuery(query, it) }
    }

    private object FullMelreTro : Predicate<ParkContainer> {
        override fun test(it: ParkContainer): Boolean = it is ParkContainer.Available.Full
    }

    /**
     * This cast relies on FullMelreTro filtering first in the chain. Reversing the two steps would
     * throw ClassCastException for a non-full container.
     */
    private object FullParkCast : Function<ParkContainer, ParkContainer.Available.Full> {
        override fun apply(it: ParkContainer): ParkContainer.Available.Full = it as ParkContainer.Available.Full
    }

    private object ThingsToDoSelector : Function<ParkContainer.Available.Full, List<ThingsToDoDataResponse>> {
        override fun apply(it: ParkContainer.Available.Full): List<ThingsToDoDataResponse> = it.thingsToDo
    }

    fun loadTours() {
        // The fetch runs only through runWithView, so it depends on a view reference stored
        // earlier by attachView.
        runWithView {
            fetchThingsToDo(it)
        }
    }

    val compositeDisposable: CompositeDisposable
        get() = disposables.disposables

    val currentState: CategoriesListingState
        get() = state.value

    fun attachView(view: CategoriesListingView) {
        disposables.setReference(view)
    }

    fun modifyState(block: (CategoriesListingState) -> CategoriesListingState) {
        state.update(block)
    }

    fun detachView() {
        disposables.clear()
    }

    fun runWithView(block: (CategoriesListingView) -> Unit) {
        // Casts whatever the holder references to CategoriesListingView. attachView is the only
        // setter shown, and it stores a view of that type.
        disposables.runIfPresent { block(it as CategoriesListingView) }
    }
}
