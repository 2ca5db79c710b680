/*
 * Holds the saved-items screen state for one park: it loads that park's saved entries and the
 * user's lists, groups them per list, and exposes the result, errors, edit mode and map
 * availability as LiveData. Loads and deletes run on the io scheduler and publish on the main
 * thread, with every subscription kept in one CompositeDisposable that is cleared when the view
 * model is cleared. Navigation goes through a router that the screen must attach with setRouter.
 * Until then, and after clearing, open calls do nothing. Instances are built by the assisted
 * Factory, wrapped by provideFactory, with the park given as Params.
 */
package gov.fendabex.mobileapp.userlists.presentation.view.saved

import android.os.Parcelable

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import delegates.LiveDataDelegate

import app.context2.ErrorMapper

import gov.fendabex.mobileapp.userlists.data.interaction.GetEntityByIdInteractor
import gov.fendabex.mobileapp.userlists.data.interaction.entry.DeleteEntryUseCase
import gov.fendabex.mobileapp.userlists.data.interaction.entry.GetEntriesByParkCodeUseCase
import gov.fendabex.mobileapp.userlists.data.interaction.list.GetUserListsByParkCodeUseCase
import gov.fendabex.mobileapp.userlists.data.model.UserList
import gov.fendabex.mobileapp.userlists.data.model.UserListItemType

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.schedulers.Schedulers

import kotlinx.parcelize.Parcelize

import once.OneShotValue

import app.resources2.Result

import routing.ParkSavedListRouter

import ui.userlists.UserListSavedUIModel

class ParkSavedListViewModel @AssistedInject constructor(
    private val entriesUseCase: GetEntriesByParkCodeUseCase,
    private val userListsUseCase: GetUserListsByParkCodeUseCase,
    private val deleteEntryUseCase: DeleteEntryUseCase,
    private val entityInteractor: GetEntityByIdInteractor,
    @Assisted private val params: Params,
    private val errorMapper: ErrorMapper
) : ViewModel() {
    /**
     * Stays null until setRouter is called and is reset in onCleared, so every router?. call is
     * silently skipped while no router is attached.
     */
    private var router: ParkSavedListRouter? = null

    private val listSource = MutableLiveData<Result<List<UserListSavedUIModel>>>()
    val listState by LiveDataDelegate(listSource)

    /**
     * Carries failures from deleting an entry or opening a tour as one-shot events, so listState
     * keeps its last good content; list loading failures go to listState instead.
     */
    private val errorSource = MutableLiveData<OneShotValue<Any>>()
    val errorEvent by LiveDataDelegate(errorSource)

    private val editModeSource = MutableLiveData(false)
    val editModeEnabled by LiveDataDelegate(editModeSource)

    /**
     * Starts false and becomes true only after a load in which at least one list holds an entry
     * that is not of type PARK.
     */
    private val mapAvailableSource = MutableLiveData(false)
    val isMapAvailable by LiveDataDelegate(mapAvailableSource)

    val parkName: String?
        get() = params.parkName

    private val disposables = CompositeDisposable()

    /**
     * Loading starts on construction, before any router is attached, which works because loading
     * never touches the router.
     */
    init {
        loadLists()
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
        this.router = null
    }

    fun setRouter(router: ParkSavedListRouter) {
        this.router = router
    }

    fun openUserList(userList: UserList) {
        router?.openUserList(userList)
    }

    fun openEntry(entry: UserList.Entry) {
        // PARK entries and any other unlisted type fall to the else branch and open nothing.
        when (entry.itemType) {
            UserListItemType.PLACE -> openPlace(entry)
            UserListItemType.TRAILS -> openTrail(entry)
            UserListItemType.VISITOR_CENTERS -> openVisitorCenter(entry)
            UserListItemType.CAMPGROUNDS -> openCampground(entry)
            UserListItemType.THINGS_TO_DO -> openThingsToDo(entry)
            UserListItemType.TOURS -> openTour(entry)
            else -> {
                // NOOP
            }
        }
    }

    /**
     * On success the whole grouped list is reloaded from the use cases rather than patched
     * locally, so map availability is recomputed as well.
     */
    fun deleteEntry(entry: UserList.Entry) {
        deleteEntryUseCase(entry)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { loadLists() },
                { errorSource.value = OneShotValue(errorMapper.map(it)) }
            )
            .also { disposables.add(it) }
    }

    fun toggleEditMode() {
        // The source starts at false, so this flips between true and false; if its value were null
        // it would stay null.
        editModeSource.value = editModeSource.value?.not()
    }

    /**
     * A null park code puts a mapped NullPointerException into listState. If the entries Maybe
     * completes without a value, the zip completes empty, neither callback runs, and listState
     * keeps its previous value.
     */
    fun loadLists() {
        params.parkCode
            ?.also { id ->
                Maybe.zip(
                    entriesUseCase(id),
                    userListsUseCase(id).toMaybe(),
                    EntryGrouper
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            // For example, a park whose only saved entries are of type PARK gives
                            // lists with empty entries after grouping, so the map stays
                            // unavailable.
                            mapAvailableSource.value = it.any { userList ->
                                userList.entries.isNotEmpty()
                            }
                            listSource.value = Result.Success(it)
                        },
                        ::postError
                    )
                    .also { disposables.add(it) }
            }
            ?: postError(NullPointerException())
    }

    private fun postError(e: Throwable) {
        listSource.value = Result.Error(errorMapper.map(e))
    }

    private fun openPlace(entry: UserList.Entry) {
        router?.openPlace(entry.itemId, entry.parkCode)
    }

    private fun openThingsToDo(entry: UserList.Entry) {
        router?.openThingsToDo(entry.itemId, entry.parkCode)
    }

    /**
     * Unlike the other open methods, a tour must first be fetched by id, and the router receives
     * the loaded tour rather than the id and park code.
     */
    private fun openTour(entry: UserList.Entry) {
        entityInteractor.getTourById(entry.itemId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { router?.openTour(it) },
                { errorSource.value = OneShotValue(errorMapper.map(it)) }
            )
            .also { disposables.add(it) }
    }

    private fun openTrail(entry: UserList.Entry) {
        router?.openTrail(entry.itemId, entry.parkCode)
    }

    private fun openVisitorCenter(entry: UserList.Entry) {
        router?.openVisitorCenter(entry.itemId, entry.parkCode)
    }

    fun openMap() {
        router?.openUserLists()
    }

    private fun openCampground(entry: UserList.Entry) {
        router?.openCampground(entry.itemId, entry.parkCode)
    }

    /**
     * Passed in through the assisted factory. parkName is only read back for display, while a null
     * parkCode makes every load fail.
     */
    @Parcelize
    data class Params(
        val parkCode: String?,
        val parkName: String?
    ) : Parcelable

    // Groups the entries by their user list, leaving out park entries.
    private object EntryGrouper : BiFunction<List<UserList.Entry>, List<UserList>, List<UserListSavedUIModel>> {
        /**
         * Produces one model per user list, in the order of t2. For example, lists A and B with
         * entries e1 (A, TRAILS), e2 (A, PARK) and e3 (list C) give A→[e1] and B→[], and e3 is
         * dropped because no list C exists.
         */
        override fun apply(t1: List<UserList.Entry>, t2: List<UserList>): List<UserListSavedUIModel> =
            t2.map { userList ->
                t1.filter { entry ->
                    entry.userListId == userList.id
                }
                    .filter { entry ->
                        entry.itemType != UserListItemType.PARK
                    }
                    .let {
                        UserListSavedUIModel(
                            userList,
                            it
                        )
                    }
            }
    }

    @AssistedFactory
    interface Factory {
        fun create(params: Params): ParkSavedListViewModel
    }

    companion object {
        /**
         * The returned factory ignores the key, the requested class and the SavedStateHandle. Each
         * create call builds a fresh view model from the captured params, and no default arguments
         * are passed.
         */
        fun provideFactory(
            assistedFactory: Factory,
            owner: SavedStateRegistryOwner,
            params: Params
        ): AbstractSavedStateViewModelFactory = object : AbstractSavedStateViewModelFactory(owner, null) {
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T {
                return assistedFactory.create(params) as T
            }
        }
    }
}
