/*
 * Backs a sheet where the user marks which of a park's user lists hold one item, and exposes the
 * result as LiveData. loadPark settles which item is meant, using the park itself when the params
 * name no item. It then calls loadEntries, which pairs all lists for the park with the item's
 * existing entries and adds the explore-visits flag before publishing a Success state. toggleEntry
 * adds or deletes one entry and then reloads. The mutable params and the cached entries are shared
 * by all three, and every failure goes through setError into the same LiveData.
 */
package userlists.sheet.save

import android.os.Parcelable
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.savedstate.SavedStateRegistryOwner
import app.context2.ErrorMapper
import app.resources2.Result
import app.visits.compose3.ExploreVisitsState
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import delegates.LiveDataDelegate
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.common.domain.StringResource
import gov.fendabex.mobileapp.park.data.ParkContainer
import gov.fendabex.mobileapp.park.data.ParkContainerStore
import gov.fendabex.mobileapp.userlists.data.interaction.entry.DeleteEntryUseCase
import gov.fendabex.mobileapp.userlists.data.interaction.entry.GetEntriesByItemIdUseCase
import gov.fendabex.mobileapp.userlists.data.interaction.item.AddItemUseCase
import gov.fendabex.mobileapp.userlists.data.interaction.list.GetUserListsByParkCodeUseCase
import gov.fendabex.mobileapp.userlists.data.model.UserList
import gov.fendabex.mobileapp.userlists.data.model.UserListItemType
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.parcelize.Parcelize
import app.suggestions.VisitSuggestionProvider
import tracking.SaveToListPickerTracking
import ui.userlists.UserListUIModel

/**
 * Built through AssistedFactory, with the starting Params passed in and every other dependency
 * injected.
 */
internal class SaveListViewModel @AssistedInject constructor(
    private val getUserListsByParkCodeUseCase: GetUserListsByParkCodeUseCase,
    private val getEntriesByItemIdUseCase: GetEntriesByItemIdUseCase,
    private val deleteEntryUseCase: DeleteEntryUseCase,
    private val addItemUseCase: AddItemUseCase,
    @Assisted private val initialParams: Params,
    private val saveListTracking: SaveToListPickerTracking,
    private val parkContainerStore: ParkContainerStore,
    private val visitSuggestionProvider: VisitSuggestionProvider,
    private val errorMapper: ErrorMapper
) : ViewModel() {
    /**
     * Starts as initialParams and is replaced only by loadPark when it turns the park into the
     * item; each loader reads it again on every call.
     */
    private var params = initialParams
    /**
     * Entries from the last successful loadEntries, empty before then; findEntry searches them for
     * notes and for the entry to delete.
     */
    private var entries = emptyList<UserList.Entry>()

    /**
     * Starts as Loading, so observers see loading until the first load publishes Success or Error.
     */
    private val stateLiveData = MutableLiveData<Result<SavedListState>>(Result.Loading())
    val userList: LiveData<Result<SavedListState>> by LiveDataDelegate(stateLiveData)
    /**
     * Maps the state to whether the item is in at least one list, e.g. lists A checked and B
     * unchecked give Success(true).
     */
    private val userListLiveData = userList.map { computeSelectedState(it) }

    val selectedItemType: UserListItemType?
        get() = params.itemType

    fun getUserListLiveData(): LiveData<Result<Boolean>> = userListLiveData

    private val disposables = CompositeDisposable()

    /**
     * Needs itemId, parkCode and itemType all set; if any is null it publishes an error and loads
     * nothing.
     */
    fun loadEntries(refresh: Boolean = false) {
        val itemId = params.itemId
        val parkCode = params.parkCode
        val itemType = params.itemType
        if (itemId == null || parkCode == null || itemType == null) {
            setError(NullPointerException())
            return
        }

        // An item with no entries gives an empty list instead of no value, so the zip below still
        // emits.
        val entriesSingle = getEntriesByItemIdUseCase(itemId, itemType).defaultIfEmpty(emptyList())

        // The zip emits only once both sources succeed; if either fails, the error goes to
        // setError.
        disposables.add(Single.zip(getUserListsByParkCodeUseCase(parkCode), entriesSingle, ListZipper)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (allLists, selectedLists) ->
                entries = selectedLists
                // A list counts as checked when some entry for this item has its id, and its note
                // comes from that entry or is empty.
                val selectedListIds = selectedLists.map { it.userListId }
                val lists = allLists.map { userList ->
                    val note = findEntry(userList.id)?.note ?: ""
                    UserListUIModel(userList, selectedListIds.contains(userList.id), note)
                }

                // The flag is loaded only after the lists, and a failure to read it is treated as
                // false.
                disposables.add(visitSuggestionProvider.loadFlag()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .onErrorReturn { false }
                    .subscribe({
                        // The lists are published only here, together with the flag, so the state
                        // stays Loading until both are known.
                        stateLiveData.value = Result.Success(
                            SavedListState(
                                isExploreVisitsVisible = it,
                                exploreVisitsState = ExploreVisitsState(
                                    description = StringResource.Resource(R.string.check_off_visit_explained),
                                    collageImage = null,
                                    isButtonIconVisible = false,
                                    onClickConfirm = { hideExploreVisits() }
                                ),
                                lists
                            )
                        )
                        // With refresh, the first list is toggled once after publishing, adding
                        // the item if unchecked or removing it if checked. toggleEntry then
                        // reloads without refresh, so this does not repeat.
                        if (refresh) {
                            lists.firstOrNull()?.let { toggleEntry(it) }
                        }
                    }) {
                        // This branch publishes no state; it only does the refresh toggle.
                        if (refresh) {
                            lists.firstOrNull()?.let { toggleEntry(it) }
                        }
                    })
            }, { error -> setError(error) }))
    }

    /**
     * Needs a parkCode; when an item is already set it goes straight to loadEntries.
     */
    fun loadPark(refresh: Boolean = false) {
        val parkCode = params.parkCode
        if (parkCode == null) {
            setError(NullPointerException())
            return
        }
        if (params.itemId != null && params.itemType != null) {
            loadEntries(refresh)
            return
        }
        // Without an item, the park itself becomes the item to save.
        disposables.add(parkContainerStore.getParkContainer(parkCode)
            .filter(AvailablePredicate)
            .map(AvailableMapper)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ container ->
                params = params.copy(
                    itemId = parkCode,
                    itemType = UserListItemType.PARK,
                    itemName = container.park.fullName,
                    itemLat = container.park.latitude,
                    itemLong = container.park.longitude,
                    parkCode = parkCode,
                    parkName = container.park.fullName
                )
                loadEntries(refresh)
            }, { error -> setError(error) }))
    }

    /**
     * Checked lists lose their entry and unchecked ones gain one, mirroring the box the user
     * tapped.
     */
    fun toggleEntry(item: UserListUIModel) {
        val itemId = params.itemId
        val itemType = params.itemType
        val parkCode = params.parkCode
        if (itemId == null || itemType == null || parkCode == null) {
            setError(NullPointerException())
            return
        }

        val action = if (item.checked) {
            saveListTracking.trackRemoveFromList()
            // The entry is looked up in the cache from the last load, so it reflects the state as
            // last shown.
            findEntry(item.userList.id)?.let { deleteEntryUseCase(it) }

        } else {
            saveListTracking.trackAddToList()
            addItemUseCase(
                itemId,
                itemType,
                params.itemName,
                params.itemLat,
                params.itemLong,
                item.userList,
                params.parkName,
                parkCode
            )
        }

        // On success or failure, entries are reloaded without refresh, so the reload shows the
        // stored checked state and does not toggle again. When a checked list has no matching
        // entry, the action is null and nothing is deleted, although the removal was already
        // tracked.
        action?.apply {
            disposables.add(this
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ loadEntries() }, { loadEntries() }))
        }
    }

    /**
     * Clearing drops any pending loads and toggles, so their callbacks no longer write to the
     * LiveData.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(params: Params): SaveListViewModel
    }

    /**
     * Every field is nullable, and each loader checks the ones it needs before using them.
     */
    @Parcelize
    data class Params(
        val itemId: String?,
        val itemType: UserListItemType?,
        val itemName: String?,
        val itemLat: String?,
        val itemLong: String?,
        val parkCode: String?,
        val parkName: String?
    ) : Parcelable

    /**
     * One snapshot of the sheet: whether the explore-visits card shows, its content, and one row
     * per list.
     */
    data class SavedListState(
        val isExploreVisitsVisible: Boolean,
        val exploreVisitsState: ExploreVisitsState,
        val entries: List<UserListUIModel>
    )

    /**
     * Returns the first cached entry for the list, or null when the item is not in it.
     */
    fun findEntry(targetId: Int): UserList.Entry? =
        entries.find { it.userListId == targetId }

    /**
     * Keeps both results as a pair so the subscriber can destructure them.
     */
    private object ListZipper : BiFunction<List<UserList>, List<UserList.Entry>, Pair<List<UserList>, List<UserList.Entry>>> {
        override fun apply(
            allLists: List<UserList>,
            selectedLists: List<UserList.Entry>
        ) = allLists to selectedLists
    }

    /**
     * The message is carried over from Error, and Loading passes through unchanged.
     */
    private fun computeSelectedState(state: Result<SavedListState>): Result<Boolean> {
        return when (state) {
            is Result.Success -> Result.Success(state.data.entries.any { it.checked })
            is Result.Loading -> Result.Loading()
            is Result.Error -> Result.Error(state.message)
        }
    }

    /**
     * Does nothing unless lists are shown; otherwise it stores false through the provider and
     * republishes the same lists with the card hidden.
     */
    private fun hideExploreVisits() {
        val state = stateLiveData.value as? Result.Success<SavedListState> ?: return
        visitSuggestionProvider.saveFlag(false)
        stateLiveData.value = Result.Success(
            state.data.copy(isExploreVisitsVisible = false)
        )
    }

    /**
     * Lets only Available containers through to the mapper.
     */
    private object AvailablePredicate : Predicate<ParkContainer> {
        override fun test(it: ParkContainer) = it is ParkContainer.Available
    }

    /**
     * The cast relies on AvailablePredicate having filtered the stream first.
     */
    private object AvailableMapper : Function<ParkContainer, ParkContainer.Available> {
        override fun apply(it: ParkContainer) = it as ParkContainer.Available
    }

    /**
     * The mapper turns any throwable into the message carried by the Error state.
     */
    private fun setError(throwable: Throwable) {
        stateLiveData.value = Result.Error(errorMapper.map(throwable))
    }

    companion object {
        /**
         * Ignores the key and SavedStateHandle and passes no default arguments, so each created
         * model gets the same params.
         */
        fun provideFactory(assistedFactory: AssistedFactory, owner: SavedStateRegistryOwner, params: Params) =
            object : AbstractSavedStateViewModelFactory(owner, null) {
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T {
                    // The cast assumes the requested class is SaveListViewModel.
                    @Suppress("UNCHECKED_CAST")
                    return assistedFactory.create(params) as T
                }
            }
    }

}
