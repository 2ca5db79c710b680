/*
 * Drives a screen showing one saved user list, in which every park entry is grouped with the
 * list's other items that share its park code. The list comes either directly from Params or from
 * a lookup by list type. loadEntries then fetches the entries and the park data, builds the
 * grouped UI models, sorts them and publishes them as LiveData. Reordering, sorting, deleting and
 * adding parks change that state and write changes back through use cases. Navigation goes through
 * a router that must be set with setRouter first. All RxJava subscriptions share one
 * CompositeDisposable, which is cleared in onCleared.
 */
package gov.fendabex.mobileapp.userlists.presentation.view.details

import android.os.Parcel
import android.os.Parcelable

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.savedstate.SavedStateRegistryOwner

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import delegates.LiveDataDelegate

import app.context2.ContextUnavailableException
import app.context2.ErrorMapper

import gov.fendabex.mobileapp.park.data.response.park.ParksDataResponse
import gov.fendabex.mobileapp.userlists.data.interaction.entry.DeleteEntryUseCase
import gov.fendabex.mobileapp.userlists.data.interaction.entry.GetEntriesByUserListUseCase
import gov.fendabex.mobileapp.userlists.data.interaction.entry.UpdateEntriesUseCase
import gov.fendabex.mobileapp.userlists.data.interaction.item.AddItemUseCase
import gov.fendabex.mobileapp.userlists.data.interaction.list.EditUserListUseCase
import gov.fendabex.mobileapp.userlists.data.interaction.list.GetUserListByTypeUseCase
import gov.fendabex.mobileapp.userlists.data.interaction.park.GetParksByParkCodesUseCase
import gov.fendabex.mobileapp.userlists.data.model.UserList
import gov.fendabex.mobileapp.userlists.data.model.UserListItemType
import gov.fendabex.mobileapp.userlists.data.model.UserListSorting

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.LinkedList

import once.OneShotValue

import app.resources2.Result

import routing.ListDetailsRouter

import app.suggestions.VisitSuggestionProvider

import tracking.SavedListTracking

import ui.userlists.UserEntryUIModel

import app.visits.compose3.ExploreVisitsState

/**
 * Created through ViewModelFactory, which supplies Params at creation time, while every other
 * dependency is injected.
 */
class ListDetailsViewModel @AssistedInject constructor(
    private val getEntriesByUserListUseCase: GetEntriesByUserListUseCase,
    private val getParksByParkCodesUseCase: GetParksByParkCodesUseCase,
    private val getUserListByTypeUseCase: GetUserListByTypeUseCase,
    private val deleteEntryUseCase: DeleteEntryUseCase,
    private val updateEntriesUseCase: UpdateEntriesUseCase,
    private val editUserListUseCase: EditUserListUseCase,
    private val addItemUseCase: AddItemUseCase,
    private val detailsListTracking: SavedListTracking,
    private val visitSuggestionProvider: VisitSuggestionProvider,
    @Assisted private val params: Params,
    private val errorMapper: ErrorMapper
) :
    ViewModel() {

    /**
     * Nullable, so every navigation call does nothing until setRouter runs, and again after
     * onCleared.
     */
    private var router: ListDetailsRouter? = null
    /**
     * Each UI model is one park entry plus its non-park items. emitError also writes Result.Error
     * here, so errors replace the list that was shown.
     */
    private val entriesLiveData = MutableLiveData<Result<List<UserEntryUIModel>>>()
    val entries: LiveData<Result<List<UserEntryUIModel>>> by LiveDataDelegate(entriesLiveData)

    /**
     * Only stored and tracked here. loadEntries falls back to ALL when the PLACES or TRAILS filter
     * has nothing left.
     */
    private val filterTypeLiveData = MutableLiveData(FilterType.ALL)
    val filterType: LiveData<FilterType> by LiveDataDelegate(filterTypeLiveData)

    /**
     * Defaults to A_Z. It is overwritten by the stored sorting when the list is fetched by type,
     * and sortedEntries reads it on every sort.
     */
    private val sortTypeLiveData = MutableLiveData(UserListSorting.A_Z)
    val sortType: LiveData<UserListSorting> by LiveDataDelegate(sortTypeLiveData)

    /**
     * Wrapped in OneShotValue so each error message is consumed only once by an observer.
     */
    private val errorEventLiveData = MutableLiveData<OneShotValue<String>>()
    val errorEvent: LiveData<OneShotValue<String>> by LiveDataDelegate(errorEventLiveData)

    private val editModeEnabledLiveData = MutableLiveData(false)
    val editModeEnabled: LiveData<Boolean> by LiveDataDelegate(editModeEnabledLiveData)

    private val userListLiveData = MutableLiveData<UserList>()
    val userList: LiveData<UserList> by LiveDataDelegate(userListLiveData)

    /**
     * Becomes true once a load produces at least one park group.
     */
    private val isMapAvailableLiveData = MutableLiveData(false)
    val isMapAvailable by LiveDataDelegate(isMapAvailableLiveData)

    /**
     * Stays Loading until the suggestion flag arrives, then becomes Success.
     */
    private val exploreVisitsLiveData =
        MutableLiveData<Result<ExploreVisits>>(Result.Loading())
    val exploreVisits: LiveData<Result<ExploreVisits>> by LiveDataDelegate(exploreVisitsLiveData)

    /**
     * Cache of park responses that openPark searches. loadEntries replaces it and addParks adds to
     * it.
     */
    private var parks = setOf<ParksDataResponse>()
    private val disposables = CompositeDisposable()

    // --- Lifecycle ---
    init {
        // The list must be resolved first, because loadEntries and persistSorting both read
        // userListLiveData.
        loadInitialUserList()
        observeExploreVisits()
        detailsListTracking.initialize()
    }

    /**
     * A userList in Params wins and is used at once, keeping the default A_Z sort. A type triggers
     * an async fetch. With neither, only an error event is emitted and entries stay unset.
     */
    private fun loadInitialUserList() {
        when {
            params.userList != null -> {
                userListLiveData.value = params.userList
                loadEntries()
            }
            params.type != null -> {
                val disposable = getUserListByTypeUseCase(params.type)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { userList ->
                            userListLiveData.value = userList
                            // Set before loadEntries because sortedEntries reads sortTypeLiveData
                            // when the entries arrive.
                            sortTypeLiveData.value = userList.sorting
                            loadEntries()
                        },
                        {
                            errorEventLiveData.value = OneShotValue(errorMapper.map(it))
                        }
                    )
                disposables.add(disposable)
            }
            else -> {
                errorEventLiveData.value =
                    OneShotValue(errorMapper.map(ContextUnavailableException()))
            }
        }
    }

    /**
     * Errors while loading the flag become false, so the explore card is simply hidden, and the
     * empty error callback is never reached.
     */
    private fun observeExploreVisits() {
        val disposable = visitSuggestionProvider.loadFlag()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn { false }
            .subscribe({ showExploreVisits ->
                exploreVisitsLiveData.value =
                    Result.Success(
                        ExploreVisits(
                            isVisible = showExploreVisits,
                            exploreVisitsState = ExploreVisitsState(
                                onClickClose = ::hideExploreVisits,
                                onClickConfirm = { navigateToVisits() }
                            )
                        )
                    )
            }, {
            })
        disposables.add(disposable)
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes every in-flight load, delete, update and persist subscription.
        disposables.clear()
        router = null
    }

    // --- Public API ---
    fun setRouter(router: ListDetailsRouter) {
        this.router = router
    }

    /**
     * Null until the list has been resolved.
     */
    fun getCurrentUserList() = userList.value

    /**
     * Counts park groups, not items. Two parks with three items each give 2.
     */
    fun getEntriesCount(): LiveData<Result<Int>> {
        return entriesLiveData.map { result ->
            Result.map(result) { list -> list.size }
        }
    }

    /**
     * Park entries are not counted, since places holds only non-park items. Park A with a place, a
     * trail and a campground plus park B with a trail gives 2.
     */
    fun getNonTrailEntriesCount(): LiveData<Result<Int>> {
        return entriesLiveData.map { result ->
            Result.map(result) { list ->
                list.sumOf { item -> item.places.count { it.itemType != UserListItemType.TRAILS } }
            }
        }
    }

    /**
     * For the same example, A's trail plus B's trail gives 2.
     */
    fun getTrailEntriesCount(): LiveData<Result<Int>> {
        return entriesLiveData.map { result ->
            Result.map(result) { list ->
                list.sumOf { item -> item.places.count { it.itemType == UserListItemType.TRAILS } }
            }
        }
    }

    /**
     * The park argument is read only for PARK tracking. For any other type, or a null entry, the
     * entry's itemId is tracked, or an empty name when itemId is null.
     */
    fun onEntryClicked(park: UserList.Entry, entry: UserList.Entry?) {
        when (entry?.itemType) {
            UserListItemType.PARK -> {
                detailsListTracking.trackShowPark(park.parkCode)
            }

            else -> {
                val placeName: String = if (entry?.itemId != null) {
                    entry.itemId
                } else {
                    ""
                }
                detailsListTracking.trackShowPlace(placeName)
            }
        }
        // A null entry or an unlisted type tracks a place click but navigates nowhere.
        when (entry?.itemType) {
            UserListItemType.PARK -> openPark(entry)
            UserListItemType.PLACE -> openPlace(entry)
            UserListItemType.TRAILS -> openTrail(entry)
            UserListItemType.VISITOR_CENTERS -> openVisitorCenter(entry)
            UserListItemType.CAMPGROUNDS -> openCampground(entry)
            UserListItemType.THINGS_TO_DO -> openThingToDo(entry)
            UserListItemType.TOURS -> openTour(entry)
            else -> {}
        }
    }

    fun toggleEditMode() {
        // Flips the flag. The tracking branch reads the new value, so switching on records
        // edit-mode-on.
        editModeEnabledLiveData.value = editModeEnabledLiveData.value?.not()
        if (editModeEnabledLiveData.value == true) {
            detailsListTracking.trackEditModeOn()
        } else {
            detailsListTracking.trackEditModeOff()
        }
    }

    /**
     * Reorders park groups in memory only and does nothing unless entries hold a loaded list. The
     * item is removed first, then inserted at toPosition of the shortened list: [A,B,C] moving 0
     * to 2 gives [B,C] and then [B,C,A]. An out-of-range index throws.
     */
    fun moveEntry(fromPosition: Int, toPosition: Int) {
        entriesLiveData.value?.getOrNull()?.let { entries ->
            val mutableEntries = LinkedList(entries)
            mutableEntries.add(toPosition, mutableEntries.removeAt(fromPosition))

            sortTypeLiveData.value = UserListSorting.CUSTOM
            entriesLiveData.value = Result.Success(mutableEntries)
            // Only the CUSTOM sorting is persisted here. The entries' order fields stay unchanged
            // until saveCustomOrder writes them.
            persistSorting(UserListSorting.CUSTOM)
            detailsListTracking.trackMoveParkEditing()
        }
    }

    /**
     * Turns displayed positions into order values. Each park gets its group index, and each place
     * gets its index within its own group, so places in different parks share values: [P1(x,y),
     * P2(z)] gives P1=0, x=0, y=1, P2=1, z=0.
     */
    fun saveCustomOrder() {
        entriesLiveData.value?.getOrNull()?.let { entries ->
            val updatedEntries = entries.mapIndexed { index, entry ->
                entry.copy(
                    park = entry.park.copy(
                        order = index
                    ),
                    places = entry.places.mapIndexed { subIndex, place ->
                        place.copy(order = subIndex)
                    }
                )
            }
            // Sends all park entries, then all places, in one vararg call. On success the list
            // reloads and is sorted by these order values under CUSTOM.
            val disposable = updateEntriesUseCase(*(updatedEntries.map { it.park } + updatedEntries.flatMap { it.places }).toTypedArray())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    sortTypeLiveData.value = UserListSorting.CUSTOM
                    loadEntries()
                }, {
                    errorEventLiveData.value = OneShotValue(errorMapper.map(it))
                })
            disposables.add(disposable)
        }
    }

    /**
     * Records and tracks the filter only. The entries list itself is not filtered here.
     */
    fun setFilterType(filterType: FilterType) {
        filterTypeLiveData.value = filterType
        when (filterType) {
            FilterType.ALL -> {
                detailsListTracking.trackFilterAll()
            }

            FilterType.PARKS -> {
                detailsListTracking.trackFilterParks()
            }

            FilterType.PLACES -> {
                detailsListTracking.trackFilterPlaces()
            }

            FilterType.TRAILS -> {
                detailsListTracking.trackFilterTrails()
            }
        }
    }

    /**
     * Fetches the parks, merges them into the cache on the main thread, then adds each one as a
     * PARK item on io. Parks without a code are skipped. If the list is not loaded, every add
     * completes without writing.
     */
    fun addParks(parkCodes: ArrayList<String>) {
        val disposable = getParksByParkCodesUseCase(parkCodes)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { parks += it }
            .observeOn(Schedulers.io())
            .flattenAsObservable { it }
            .flatMapCompletable {
                val parkCode = it.parkCode ?: return@flatMapCompletable Completable.complete()
                addItemUseCase(
                    itemId = parkCode,
                    itemType = UserListItemType.PARK,
                    itemName = it.fullName,
                    itemLat = it.latitude,
                    itemLong = it.longitude,
                    userList = userList.value ?: return@flatMapCompletable Completable.complete(),
                    parkName = it.fullName,
                    parkCode = parkCode
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Reloads only after every add has completed. Any failure goes to emitError,
                    // which replaces the entries with an error.
                    loadEntries()
                },
                {
                    emitError(it)
                }
            )
        disposables.add(disposable)
    }

    /**
     * Does nothing until entries are loaded. sortTypeLiveData must change before sortedEntries
     * runs, because that function reads it to choose the comparators.
     */
    fun setSorting(sorting: UserListSorting) {
        entriesLiveData.value?.getOrNull()?.let { entries ->
            persistSorting(sorting)
            sortTypeLiveData.value = sorting
            entriesLiveData.value = Result.Success(sortedEntries(entries))
            when (sorting) {
                UserListSorting.A_Z -> {
                    detailsListTracking.trackSortAZ()
                }

                UserListSorting.Z_A -> {
                    detailsListTracking.trackSortZA()
                }

                UserListSorting.CUSTOM -> {
                    detailsListTracking.trackSortCustom()
                }
            }
        }
    }

    /**
     * Reorders the items inside one park group using the same remove-then-insert rule as
     * moveEntry. The group is found by park code, and no match means nothing changes.
     */
    fun moveEntryInPark(park: UserList.Entry, fromPosition: Int, toPosition: Int) {
        entriesLiveData.value?.getOrNull()?.let { entries ->
            val parkToModify =
                entries.find { it.park.parkCode == park.parkCode } ?: return@let
            val mutablePlaces = LinkedList(parkToModify.places)
            mutablePlaces.add(toPosition, mutablePlaces.removeAt(fromPosition))
            val parkUiModels = entries.map {
                // The reordered copy replaces the group whose park entry equals the given park.
                if (it.park == park) {
                    it.copy(places = mutablePlaces)
                } else {
                    it
                }
            }
            sortTypeLiveData.value = UserListSorting.CUSTOM
            entriesLiveData.value = Result.Success(parkUiModels)
            persistSorting(UserListSorting.CUSTOM)
            detailsListTracking.trackMovePlaceEditing()
        }
    }

    fun deleteEntry(entry: UserList.Entry) {
        // Tracking below runs as soon as the delete is started, not when it succeeds. The list
        // reloads only after success.
        val disposable = deleteEntryUseCase(entry)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                loadEntries()
            }, {
                errorEventLiveData.value = OneShotValue(errorMapper.map(it))
            })
        disposables.add(disposable)

        if (entry.itemType == UserListItemType.PARK) {
            detailsListTracking.trackDeletePark()
        } else {
            detailsListTracking.trackDeletePlace()
        }
    }

    // --- Private Helpers ---
    fun loadEntries() {
        // Needs a resolved list, otherwise an error is put into entries. Only the first emission
        // of the entries stream is used, so later changes arrive only through another call.
        val userList = userList.value ?: return emitError(ContextUnavailableException())
        val disposable = getEntriesByUserListUseCase(userList)
            .firstElement()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { entries ->
                    val (parkEntries, itemEntries) = entries.partition {
                        // Park entries become group heads. Items whose park code matches no park
                        // entry appear in no group.
                        it.itemType == UserListItemType.PARK
                    }
                    // This inner subscription goes into the same composite, so onCleared also
                    // cancels it.
                    val parksDisposable = getParksByParkCodesUseCase(parkEntries.map { it.parkCode })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            { parksResponse ->
                                parks = parksResponse.toSet()
                                // One group per park entry. The image is the first image of the
                                // matching park response, or null when there is no match or no
                                // images.
                                val parksWithEntries = parkEntries.map {
                                    val parkResponse =
                                        parksResponse.find { parkResponse ->
                                            parkResponse.parkCode == it.parkCode
                                        }
                                    UserEntryUIModel(
                                        park = it,
                                        imageURL = parkResponse?.images?.firstOrNull()?.url,
                                        places = itemEntries.filter { itemEntry ->
                                            itemEntry.parkCode == it.parkCode
                                        }
                                    )
                                }
                                // Same count as getNonTrailEntriesCount, computed here from the
                                // fresh groups to check the active filter.
                                val entryCount =
                                    parksWithEntries.sumOf {
                                        it.places.count { place ->
                                            place.itemType != UserListItemType.TRAILS
                                        }
                                    }
                                val trailCount = parksWithEntries.sumOf {
                                    it.places.count { place ->
                                        place.itemType == UserListItemType.TRAILS
                                    }
                                }
                                // Sorted with the current sortType, which loadInitialUserList may
                                // have set from the stored list.
                                entriesLiveData.value =
                                    Result.Success(sortedEntries(parksWithEntries))
                                isMapAvailableLiveData.value = parksWithEntries.isNotEmpty()
                                // Reset the filter if the selected type has no entries left
                                if ((filterType.value == FilterType.PLACES && entryCount == 0) ||
                                    (filterType.value == FilterType.TRAILS && trailCount == 0)
                                ) {
                                    // For example, a TRAILS filter with the last trail deleted
                                    // gives trailCount 0, so the filter returns to ALL. The PARKS
                                    // filter is never reset, and this call also records a
                                    // filter-all tracking event.
                                    setFilterType(FilterType.ALL)
                                }
                            },
                            {
                                emitError(it)
                            }
                        )
                    disposables.add(parksDisposable)
                },
                {
                    emitError(it)
                }
            )
        disposables.add(disposable)
    }

    /**
     * Searches only the cache filled by loadEntries or addParks. A miss emits a mapped
     * NullPointerException instead of navigating.
     */
    private fun openPark(entry: UserList.Entry) {
        val park = parks.find { it.parkCode == entry.parkCode }
        if (park == null) {
            errorEventLiveData.value =
                OneShotValue(errorMapper.map(NullPointerException()))
            return
        }
        router?.openParkHome(park.parkCode)
    }

    private fun openPlace(entry: UserList.Entry) {
        // This and the following open methods pass the item id and park code, and do nothing while
        // router is null.
        router?.openPlaceDetails(entry.itemId, entry.parkCode)
    }

    private fun openTrail(entry: UserList.Entry) {
        router?.openTrailDetails(entry.itemId, entry.parkCode)
    }

    private fun openVisitorCenter(entry: UserList.Entry) {
        router?.openVisitorCenterDetails(entry.itemId, entry.parkCode)
    }

    private fun openCampground(entry: UserList.Entry) {
        router?.openCampgroundDetails(entry.itemId, entry.parkCode)
    }

    private fun openThingToDo(entry: UserList.Entry) {
        // Things-to-do items open through a separate place-details route.
        router?.openPlaceDetailsThingsToDo(entry.itemId, entry.parkCode)
    }

    private fun openTour(entry: UserList.Entry) {
        router?.openTourDetails(entry.itemId, entry.parkCode)
    }

    private fun hideExploreVisits() {
        // Only acts once the flag has loaded as Success. It stores the false flag through the
        // provider and hides the card.
        exploreVisitsLiveData.value?.getOrNull()?.let { exploreVisits ->
            visitSuggestionProvider.saveFlag(false)
            exploreVisitsLiveData.value =
                Result.Success(exploreVisits.copy(isVisible = false))
        }
    }

    /**
     * Returns the router call's result, or null when no router is set.
     */
    private fun navigateToVisits() = router?.openVisitsListing()

    private fun emitError(e: Throwable) {
        // Any failure, including one from addParks or a park fetch, replaces the shown list until
        // the next successful load.
        entriesLiveData.value = Result.Error(errorMapper.map(e))
    }

    /**
     * Fire-and-forget: errors are dropped by onErrorComplete, and nothing happens without a loaded
     * list. userListLiveData keeps its old sorting value.
     */
    private fun persistSorting(sorting: UserListSorting) {
        userListLiveData.value?.let { userList ->
            val updatedUserList = userList.copy(sorting = sorting)
            val disposable = editUserListUseCase(updatedUserList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorComplete()
                .subscribe()
            disposables.add(disposable)
        }
    }

    /**
     * Sorts the park groups, then the items inside each group, with the same criterion. sortedWith
     * is stable, so equal keys keep their current order.
     */
    private fun sortedEntries(entries: List<UserEntryUIModel>): List<UserEntryUIModel> =
        when (sortTypeLiveData.value) {
            // For example, groups named "Zion" and "Acadia" become Acadia, Zion, and each group's
            // items are sorted by name as well.
            UserListSorting.A_Z -> entries
                .sortedWith(NameAscComparator)
                .map { entry ->
                    entry.copy(places = entry.places.sortedWith(EntryNameAscComparator))
                }

            UserListSorting.Z_A -> entries
                .sortedWith(NameDescComparator)
                .map { entry ->
                    entry.copy(places = entry.places.sortedWith(EntryNameDescComparator))
                }

            // Uses the stored order fields. Moves made by moveEntry or moveEntryInPark do not
            // change those fields, so a re-sort here returns to the saved order.
            UserListSorting.CUSTOM -> entries.sortedWith(OrderAscComparator).map { entry ->
                entry.copy(places = entry.places.sortedWith(EntryOrderComparator))
            }

            else -> {
                entries
            }
        }

    // --- Data Classes & Enums ---
    enum class FilterType(private val label: String) {
        ALL("All"),
        PARKS("Parks"),
        PLACES("Places"),
        TRAILS("Trails");
    }

    /**
     * Assisted-injection entry point that provideFactory uses to pass Params.
     */
    @AssistedFactory
    interface ViewModelFactory {
        fun create(params: Params): ListDetailsViewModel
    }

    /**
     * When both fields are set, loadInitialUserList uses userList and ignores type.
     */
    data class Params(
        val userList: UserList?,
        val type: UserList.Type?
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The write order, userList then type, must match the read order in createFromParcel.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(userList, flags)
            dest.writeParcelable(type, flags)
        }

        companion object {
            @JvmField
            @Suppress("unused")
            val CREATOR: Parcelable.Creator<Params> = ParamsCreator()
        }

        class ParamsCreator : Parcelable.Creator<Params> {
            override fun createFromParcel(parcel: Parcel): Params {
                // Reads the two values in the order writeToParcel wrote them, using this class's
                // loader for the nested parcelables.
                return Params(
                    userList = parcel.readParcelable(Params::class.java.classLoader),
                    type = parcel.readParcelable(Params::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<Params?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Card visibility plus the close and confirm callbacks bound to this ViewModel.
     */
    data class ExploreVisits(
        val isVisible: Boolean,
        val exploreVisitsState: ExploreVisitsState
    )

    // --- Comparators ---
    private object NameAscComparator : Comparator<UserEntryUIModel> {
        /**
         * compareValues puts null names before non-null ones, and NameDescComparator reverses that
         * by swapping its arguments.
         */
        override fun compare(first: UserEntryUIModel, second: UserEntryUIModel): Int =
            compareValues(first.park.itemName, second.park.itemName)
    }

    private object NameDescComparator : Comparator<UserEntryUIModel> {
        override fun compare(first: UserEntryUIModel, second: UserEntryUIModel): Int =
            compareValues(second.park.itemName, first.park.itemName)
    }

    private object OrderAscComparator : Comparator<UserEntryUIModel> {
        /**
         * Sorts groups by the park entry's order field, as written by saveCustomOrder.
         */
        override fun compare(first: UserEntryUIModel, second: UserEntryUIModel): Int =
            compareValues(first.park.order, second.park.order)
    }

    private object EntryNameAscComparator : Comparator<UserList.Entry> {
        override fun compare(first: UserList.Entry, second: UserList.Entry): Int =
            compareValues(first.itemName, second.itemName)
    }

    private object EntryNameDescComparator : Comparator<UserList.Entry> {
        override fun compare(first: UserList.Entry, second: UserList.Entry): Int =
            compareValues(second.itemName, first.itemName)
    }

    private object EntryOrderComparator : Comparator<UserList.Entry> {
        /**
         * Sorts items by order, which is only meaningful within one park group.
         */
        override fun compare(first: UserList.Entry, second: UserList.Entry): Int =
            compareValues(first.order, second.order)
    }

    companion object {

        /**
         * The returned factory always builds the ViewModel from the params captured here. The
         * SavedStateHandle is not used, and no default args are passed.
         */
        fun provideFactory(
            assistedFactory: ViewModelFactory,
            owner: SavedStateRegistryOwner,
            params: Params
        ): AbstractSavedStateViewModelFactory {
            return object : AbstractSavedStateViewModelFactory(owner, null) {
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T {
                    // The cast assumes the requested modelClass is ListDetailsViewModel.
                    return assistedFactory.create(params) as T
                }
            }
        }
    }
}
