/*
 * Loads the user's lists, a stored flag for the explore-visits card and a count of recent saved
 * events in parallel, merges them into one ScreenData and publishes it as a Result through
 * LiveData. List selection lives only in the checked flags of the items in the current Success
 * value, which the edit and delete actions read back. Navigation goes through a router that must
 * be set with setRouter, and every clicked action that navigates does nothing while it is null. Rx
 * subscriptions are collected in one CompositeDisposable and dropped when the ViewModel is
 * cleared.
 */
package app.userlists3

import app.error.DateUtils
import app.error.DateUtils.startOfDay
import app.resources2.Result
import app.context2.ErrorMapper
import app.userlists2.UserListsNavigator
import app.visits.compose3.ExploreVisitsState
import delegates.LiveDataDelegate
import app.suggestions.VisitSuggestionProvider
import tracking.SavedListsTracking
import ui.userlists.UserListUIModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import gov.fendabex.mobileapp.park.data.ParkSavedEventsRepository
import gov.fendabex.mobileapp.park.data.response.entity.SavedEventsDataResponse
import gov.fendabex.mobileapp.userlists.data.interaction.list.DeleteUserListUseCase
import gov.fendabex.mobileapp.userlists.data.interaction.list.GetUserListsUseCase

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.Date
import java.util.TimeZone

class UserListViewModel(
    private val getUserListsUseCase: GetUserListsUseCase,
    private val deleteUserListUseCase: DeleteUserListUseCase,
    private val visitSuggestionProvider: VisitSuggestionProvider,
    private val parkSavedEventsRepository: ParkSavedEventsRepository,
    private val userListTracking: SavedListsTracking,
    private val errorMapper: ErrorMapper,
) : ViewModel() {
    /**
     * One full screen snapshot, which is always replaced as a whole through copy rather than
     * changed in place.
     */
    data class ScreenData(
        val isExploreVisitsVisible: Boolean,
        val exploreVisitsState: ExploreVisitsState,
        val items: List<UserListUIModel>,
        val savedEventsCount: Int
    )

    // Counts saved events whose day is not before the given date.
    private class SavedEventsDateCounter(private val date: Date) :
        Function<List<SavedEventsDataResponse>, Int> {
        /**
         * An event whose date fails to parse gives null and counts as out of range. With a cutoff
         * of 00:00 on the 9th, an event at 15:00 on the 9th becomes 00:00 on the 9th, which is not
         * before the cutoff, so it is counted, while one on the 8th is not.
         */
        override fun apply(savedEvents: List<SavedEventsDataResponse>): Int {
            var count = 0
            // An empty list skips the loop and returns 0.
            if (savedEvents.isNotEmpty()) {
                for (response in savedEvents) {
                    val eventDate = SavedEventsDataResponse.parseDate(response.date)
                    val isEventDateInRange = eventDate
                        ?.let { it.startOfDay(TimeZone.getDefault()) }
                        ?.let { !it.before(date) } ?: false
                    if (isEventDateInRange) {
                        count++
                    }
                }
            }
            return count
        }
    }

    /**
     * Stays null until setRouter is called and is reset in onCleared, so navigation calls made
     * outside that window are silently ignored.
     */
    private var router: UserListsNavigator? = null
    private val userListsLiveData = MutableLiveData<Result<ScreenData>>()
    private val userListsStateDelegate = LiveDataDelegate(userListsLiveData)
    val state by userListsStateDelegate
    private val disposables = CompositeDisposable()

    /**
     * Loading starts as soon as the ViewModel is built, before any router is set.
     */
    init {
        loadUserLists()
        userListTracking.initialize()
    }

    fun onNewListClicked() {
        userListTracking.trackAddNewList()
        // The callback reloads the lists once the create screen reports back.
        router?.showCreateList { loadUserLists() }
    }

    fun onItemClicked(userListUIModel: UserListUIModel) {
        router?.openListDetails(userListUIModel)
    }

    /**
     * Flips checked only on the item with the same list id and republishes the whole Success
     * value. Taps made while the state is loading or an error are dropped.
     */
    fun onItemSelected(item: UserListUIModel) {
        val data = state.value
        if (data !is Result.Success) {
            return
        }

        data.data.items.map { userListModel ->
            if (userListModel.userList.id == item.userList.id) {
                return@map userListModel.copy(checked = !userListModel.checked)
            }
            return@map userListModel
        }.also {
            userListsLiveData.value = Result.Success(
                data.data.copy(
                    items = it
                )
            )
        }
    }

    fun refreshListsAfterAdd() {
        loadUserLists()
        userListTracking.close()
    }

    fun onDeleteListsClicked() {
        deleteSelectedLists()
        userListTracking.trackDeleteListMenu()
    }

    fun onEditListClicked() {
        // With several lists checked, the first checked one in list order is edited, and with none
        // checked nothing happens.
        val singleSelectedItem = getSelectedItems().firstOrNull()
        if (singleSelectedItem != null) {
            userListTracking.trackRenameListMenu()
            router?.showEditList(singleSelectedItem) { loadUserLists() }
        }
    }

    fun onSavedEventsClicked() = router?.openSavedEvents()

    fun setRouter(userListRouter: UserListsNavigator) {
        router = userListRouter
    }

    override fun onCleared() {
        // Disposing the pending loads and deletes stops their callbacks from writing to the
        // LiveData after clearing.
        disposables.clear()
        router = null
        super.onCleared()
    }

    private fun loadUserLists() {
        // zip emits only once all three sources succeed. Because the flag falls back to false and
        // the count to 0, in this chain only a failure of the list use case or of the combining
        // step reaches reportError.
        disposables.add(
            Single.zip(
                getUserListsUseCase(),
                visitSuggestionProvider
                    .loadFlag()
                    .onErrorReturnItem(false),
                getVisibleSavedEventsCount(),
            ) { userLists, isExploreVisitsVisible, savedEventsCount ->
                val exploreVisitsActions = ExploreVisitsState(
                    onClickClose = ::hideExploreVisits,
                    onClickConfirm = ::navigateToVisits,
                )

                ScreenData(
                    isExploreVisitsVisible = isExploreVisitsVisible,
                    exploreVisitsState = exploreVisitsActions,
                    items = userLists.map { UserListUIModel(it) },
                    savedEventsCount = savedEventsCount,
                )
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { userLists ->
                        userListsLiveData.value = Result.Success(userLists)
                    },
                    { throwable ->
                        reportError(throwable)
                    }
                )
        )
    }

    private fun getVisibleSavedEventsCount(): Single<Int> {
        val cutoffDate = suggestionCutoffDate
        // Only the first emission of the repository stream is counted. A stream that completes
        // empty errors and falls back to 0.
        return parkSavedEventsRepository.getAll().firstOrError()
            .map(SavedEventsDateCounter(cutoffDate)).onErrorReturnItem(0)
    }

    /**
     * Recomputed on each read, so it is always one day before the current value of
     * DateUtils.today().
     */
    private val suggestionCutoffDate: Date
        get() = DateUtils.addDays(DateUtils.today(), -1)

    private fun hideExploreVisits() {
        val data = state.value
        if (data !is Result.Success) {
            return
        }
        // Persists the hidden choice for later loads and also updates the current screen at once.
        // Nothing happens unless the state is a Success.
        visitSuggestionProvider.saveFlag(false)
        userListsLiveData.value = Result.Success(
            data.data.copy(
                isExploreVisitsVisible = false
            )
        )
    }

    private fun deleteSelectedLists() {
        val selectedItems = getSelectedItems()
        // Builds one delete per checked list. merge runs them together and completes only when all
        // finish. An empty selection completes at once and still triggers a reload.
        val selectedLists = selectedItems.map {
            deleteUserListUseCase(it.userList)
        }

        disposables.add(
            Completable
                .merge(selectedLists)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // Reloading picks up the deletions and rebuilds the items from the use
                        // case.
                        loadUserLists()
                    }, {
                        reportError(it)
                    }
                )
        )
    }

    private fun getSelectedItems(): List<UserListUIModel> {
        val data = state.value
        if (data !is Result.Success) {
            return emptyList()
        }

        return data.data.items.filter { it.checked }
    }

    private fun reportError(error: Throwable) {
        // Replaces the whole state with an Error, so the previous items and selection are no
        // longer available to the selection helpers.
        userListsLiveData.value = Result.Error(errorMapper.map(error))
    }

    private fun navigateToVisits() {
        router?.openVisits()
    }
}
