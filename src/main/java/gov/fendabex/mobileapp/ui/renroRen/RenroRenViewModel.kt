/*
 * Drives a park picker screen. It loads park items once and exposes the screen state as
 * Result-wrapped LiveData. It then reacts to item taps and search-text changes. Tapped ids enter
 * one processor, where computeInputResult turns them into toggled check states. Typed queries
 * enter a second, debounced processor and are matched against the stored list. The full,
 * unfiltered list with its current check flags lives in internalState, while the LiveData holds
 * only what is shown. Selections go to tracking and to an optional presenter set through
 * setRouter, and all subscriptions live until the ViewModel is cleared.
 */
package gov.fendabex.mobileapp.ui.renroRen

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
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.common.domain.StringResource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.processors.PublishProcessor
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import mappers.ParksPickerItemsMapper
import app.renroren.RenroRenState
import app.renroren.RenroRenState.ConfirmButtonState
import app.renroren.RenroRenState.ParkItem
import app.renroren.RenroRenState.ParkItem.CheckableParkItem
import app.renroren.RenroRenState.SearchState
import repository.ParkPickerRepository
import app.resources2.Result
import renroren.RenroRenPresenter as ParkPickerPresenter
import app.di.factory2.QueryNormalizer
import app.providers2.StringResources
import app.tracking.ItemTracking

class RenroRenViewModel
@AssistedInject constructor(
    @Assisted
    val mode: SelectionMode,
    private val selectParksTracking: ItemTracking,
    private val stringsRepository: StringResources,
    private val renroRenRepository: ParkPickerRepository,
    private val parksPickerItemsMapper: ParksPickerItemsMapper,
    private val errorMapper: ErrorMapper,
) : ViewModel() {
    // Holds the load subscription and both input subscriptions so onCleared can end them together.
    private val disposables = CompositeDisposable()

    // Emits the id of a park item the user tapped.
    private val searchInput = PublishProcessor.create<String>()
    // Receives search text from SearchState.onQueryChanged and is read only by the debounced
    // filter stream.
    private val filterInput = PublishProcessor.create<String>()
    // Full park list with current check flags, independent of the active filter. Filtering, tap
    // handling and the confirm button all read it.
    private var internalState = InternalState()

    // Starts as Loading so the screen shows progress before the repository answers.
    private val stateLiveData = MutableLiveData<Result<RenroRenState>>(Result.Loading())
    private val stateProperty = LiveDataDelegate(stateLiveData)
    val state by stateProperty

    // Stays null until setRouter is called. Every navigation call goes through ?., so selections
    // and back presses made before then are not routed anywhere.
    private var renroRenRouter: ParkPickerPresenter? = null

    @AssistedFactory
    interface Factory {
        fun create(pickerMode: SelectionMode): RenroRenViewModel
    }

    companion object {
        /**
         * Builds a saved-state factory that ignores the key and the handle. It creates the
         * ViewModel through the assisted factory with the given mode.
         */
        fun provideFactory(
            assistedFactory: Factory,
            owner: SavedStateRegistryOwner,
            pickerMode: SelectionMode,
        ): AbstractSavedStateViewModelFactory =
            object : AbstractSavedStateViewModelFactory(owner, null) {
                // The cast is needed because the assisted factory always returns
                // RenroRenViewModel, whatever modelClass asks for.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle,
                ): T = assistedFactory.create(pickerMode) as T
            }
    }

    // Loading starts before the input streams are subscribed. The tap callback handed to the
    // mapper feeds searchInput, which subscribeStreams consumes.
    init {
        loadParks()
        subscribeStreams()
        selectParksTracking.trackScreen()
    }

    private fun subscribeStreams() {
        // Taps are buffered rather than dropped, so every toggle is applied in order. An error
        // from computeInputResult ends this subscription, so later taps are not handled once the
        // error state is shown.
        disposables.add(
            searchInput
                .onBackpressureBuffer()
                .map(::computeInputResult)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { inputResult ->
                        when (mode) {
                            // Single selection finishes at once with the tapped id, and no check
                            // state is stored.
                            SelectionMode.SINGLE_SELECTION -> {
                                val parkList = listOf(inputResult.selectedPark.id)
                                trackParkSelections(parkList)
                                renroRenRouter?.onParksSelected(parkList)
                            }

                            SelectionMode.MULTI_SELECTION -> {
                                // The internal list is replaced first so the next tap or filter
                                // starts from the new check flags.
                                updateInternalState { state -> state.withParks(inputResult.internalParks) }
                                // copy keeps the button's click handler. A null button, as in
                                // single selection, stays null.
                                updateUiState { current ->
                                    val updatedButton =
                                        current
                                            .confirmationButton
                                            ?.copy(
                                                isEnabled = inputResult.isButtonEnabled,
                                                label = StringResource.Simple(inputResult.buttonLabel),
                                            )

                                    Result.Success(
                                        current.copy(
                                            confirmationButton = updatedButton,
                                            parks = inputResult.visibleParks,
                                        ),
                                    )
                                }
                            }
                        }
                    },
                    { error ->
                        updateUiState { Result.Error(errorMapper.map(error)) }
                    },
                ),
        )

        // Only the last query after a 200 ms pause is filtered. For example, typing "abc" quickly
        // gives one filter pass for "abc".
        disposables.add(
            filterInput
                .debounce(200, TimeUnit.MILLISECONDS)
                .onBackpressureLatest()
                .map { keyword -> keyword to filterParks(keyword) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { (keyword, filteredParks) ->
                        updateUiState { current -> Result.Success(current.copy(search = current.search.copy(query = keyword), parks = filteredParks)) }
                    },
                    { error ->
                        updateUiState { Result.Error(errorMapper.map(error)) }
                    },
                ),
        )
    }

    private fun updateInternalState(transform: (InternalState) -> InternalState) {
        internalState = transform(internalState)
    }

    // Transforms only a state that getOrNull returns. When it returns null, the method returns
    // without change, so later stream results do not replace such a value.
    private fun updateUiState(transform: (RenroRenState) -> Result<RenroRenState>) {
        val currentState = stateLiveData.value?.getOrNull() ?: return
        stateLiveData.value = transform(currentState)
    }

    // The parameter is the tapped item id. Flipping the same id in both the shown list and the
    // full list keeps them aligned. Items that are not CheckableParkItem are dropped from both
    // results.
    private fun computeInputResult(searchQuery: String): InputResult {
        val visibleParks =
            (stateLiveData.value?.getOrNull()?.parks ?: emptyList())
                .filterIsInstance<CheckableParkItem>()
                .map {
                    when (it.id) {
                        searchQuery -> it.copy(isChecked = !it.isChecked)
                        else -> it
                    }
                }
        val newInternalState =
            internalState.parks
                .filterIsInstance<CheckableParkItem>()
                .map {
                    when (it.id) {
                        searchQuery -> it.copy(isChecked = !it.isChecked)
                        else -> it
                    }
                }

        // Looked up in the list as it was before the toggle. An unknown id throws, and the
        // subscriber maps that to an error state.
        val selectedPark =
            internalState.parks.find { it.id == searchQuery }
                ?: throw SelectedParkMissingException()

        // Example: with one park checked, tapping a second gives 2 for the label and an enabled
        // button. Unchecking the last one gives 0, raised to 1 for the label, while buttonEnabled
        // is false.
        val parksAdded =
            newInternalState
                .count { it.isChecked }
                .coerceAtLeast(1)
        val buttonText = stringsRepository.formatTwoInts(R.plurals.park_picker_menu_parks_selected, parksAdded)
        val buttonEnabled = newInternalState.any { it.isChecked }

        return InputResult(
            buttonLabel = buttonText,
            isButtonEnabled = buttonEnabled,
            selectedPark = selectedPark,
            visibleParks = visibleParks,
            internalParks = newInternalState,
        )
    }

    // Wraps the full list so that changes go through updateInternalState as whole replacements.
    private data class InternalState(
        val parks: List<ParkItem> = emptyList(),
    ) {
        fun withParks(parks: List<ParkItem>): InternalState = copy(parks = parks)
    }

    // Carries everything the tap subscriber needs, so computeInputResult does not write LiveData
    // itself.
    private data class InputResult(
        val buttonLabel: String,
        val isButtonEnabled: Boolean,
        val selectedPark: ParkItem,
        val visibleParks: List<ParkItem>,
        val internalParks: List<ParkItem>,
    )

    // Filters the full list, not the shown one, so an empty query brings back every park with its
    // current check flags.
    private fun filterParks(keyword: String): List<ParkItem> {
        val keywordLength = keyword.length
        return when {
            keywordLength > 0 ->
                internalState.parks.filter { parkLabel ->
                    QueryNormalizer.matchesAllTerms(String.format(parkLabel.title), keyword)
                }

            else -> internalState.parks
        }
    }

    // doOnSuccess stores the items in internalState before the subscriber publishes them, so the
    // list is already stored when the screen first shows it.
    private fun loadParks() {
        disposables.add(
            renroRenRepository
                .observeParks()
                .map { parks -> parksPickerItemsMapper.mapParks(mode, parks, searchInput::onNext) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { updateUiState { Result.Loading() } }
                .doOnSuccess { parks -> updateInternalState { state -> state.withParks(parks) } }
                .subscribe(
                    { parks ->
                        val searchButtonState =
                            SearchState(
                                onQueryChanged = filterInput::onNext,
                                onClickBack = { renroRenRouter?.goBack() },
                            )
                        val parksSelectedMenu =
                            when (mode) {
                                // The confirm click reads internalState when it runs. It therefore
                                // sends the ids checked at that moment, including ones hidden by
                                // the current filter.
                                SelectionMode.MULTI_SELECTION ->
                                    ConfirmButtonState(
                                        onClick = {
                                            val selectedParks =
                                                internalState.parks
                                                    .filterIsInstance<CheckableParkItem>()
                                                    .filter(CheckableParkItem::isChecked)
                                                    .map(CheckableParkItem::id)

                                            trackParkSelections(selectedParks)
                                            renroRenRouter?.onParksSelected(selectedParks)
                                        },
                                    )

                                // Single selection has no confirm button, because a tap selects
                                // directly.
                                SelectionMode.SINGLE_SELECTION -> null
                            }
                        // Written directly rather than through updateUiState, so the first state
                        // is set even when getOrNull yields no current state.
                        stateLiveData.value =
                            Result.Success(
                                RenroRenState(
                                    search = searchButtonState,
                                    confirmationButton = parksSelectedMenu,
                                    parks = parks,
                                ),
                            )
                    },
                    { error ->
                        stateLiveData.value = Result.Error(errorMapper.map(error))
                    },
                ),
        )
    }

    // Sends one tracking event per selected id, in list order.
    private fun trackParkSelections(selectedParks: List<String>) {
        selectedParks.forEach(selectParksTracking::trackItem)
    }

    private class SelectedParkMissingException : Exception()

    // Lets the screen log a view again after the one logged in init.
    fun trackScreenView() {
        selectParksTracking.trackScreen()
    }

    fun setRouter(renroRenRouter: ParkPickerPresenter) {
        this.renroRenRouter = renroRenRouter
    }

    // clear disposes every held subscription, so no stream writes LiveData after the ViewModel is
    // cleared.
    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }
}
