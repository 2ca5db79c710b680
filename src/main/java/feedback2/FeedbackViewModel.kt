/*
 * Holds a feedback screen's state in LiveData. openPage builds a fresh FeedbackState whose button,
 * text and send callbacks call back into this view model, keeps any text already typed, then
 * subscribes to the repository's status stream for that page. Every callback goes through
 * updateState, which applies a copy function to the current state and does nothing until openPage
 * has set one. Submitting shows loading, then sends the selected tab and the text on the io
 * scheduler; errors from that call are dropped and its result is never written to the state, so
 * outcomes arrive only through the observed stream.
 */
package feedback2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.resources2.Result
import delegates.LiveDataDelegate
import feedback.data.FeedbackRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.SerialDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

class FeedbackViewModel(private val feedbackRepository: FeedbackRepository) : ViewModel() {

    private val mutableState = MutableLiveData<FeedbackState>()
    val state: LiveData<FeedbackState> by LiveDataDelegate(mutableState)
    private val disposables = CompositeDisposable()
    private val observeDisposable = SerialDisposable()

    fun openPage(page: String) {
        // Reopening a page keeps the draft text, but clears both tab selections and the status.
        mutableState.value = FeedbackState(
            positiveBtn = FeedbackState.Button(
                onClick = ::onFirstTabClicked,
                selected = false
            ),
            negativeBtn = FeedbackState.Button(
                onClick = ::onSecondTabClicked,
                selected = false
            ),
            text = mutableState.value?.text ?: "",
            onTextChanged = ::onTextChanged,
            onFeedbackSend = { onSubmit(page) },
            status = null
        )
        // The value was assigned just above, so !! cannot fail here; this snapshot is what the
        // error branch restores.
        observeFeedback(page, mutableState.value!!)
    }

    private fun observeFeedback(
        alertId: String,
        initialState: FeedbackState
    ) {
        // Each openPage call replaces the previous subscription; the latest stays active until onCleared.
        val disposable = feedbackRepository
            .observe(alertId)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { status ->
                when (status) {
                    // On error, fall back to the state the page was opened with
                    is Result.Error -> updateState { initialState }
                    is Result.Loading<*> -> updateState(::showLoading)
                    is Result.Success<*> -> updateState {
                        // A new Result.Success wraps status.data, because status is only known as
                        // a star-projected Success.
                        it.copy(status = Result.Success(status.data))
                    }
                }
            }
        observeDisposable.set(disposable)
    }

    /**
     * Selecting one tab always clears the other, so at most one button is ever selected.
     */
    private fun onFirstTabClicked() = updateState(::selectFirstTab)

    private fun selectFirstTab(state: FeedbackState) =
        state.copy(
            positiveBtn = state.positiveBtn.copy(selected = true),
            negativeBtn = state.negativeBtn.copy(selected = false)
        )

    private fun onSecondTabClicked() = updateState(::selectSecondTab)

    private fun selectSecondTab(state: FeedbackState) = state.copy(
        positiveBtn = state.positiveBtn.copy(selected = false),
        negativeBtn = state.negativeBtn.copy(selected = true)
    )

    private fun onTextChanged(text: String) = updateState { state -> setText(text, state) }

    private fun setText(text: String, state: FeedbackState) = state.copy(text = text)

    private fun onSubmit(alertId: String) = submitFeedback(alertId)

    private fun submitFeedback(alertId: String) {
        // If no page has been opened yet, the submission is skipped without any state change.
        val state = mutableState.value ?: return
        updateState(::showLoading)
        // Only positiveBtn.selected is sent, so choosing the second tab and choosing neither tab
        // both send false.
        val disposable = feedbackRepository.submitFeedback(state.positiveBtn.selected, state.text, alertId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .onErrorComplete()
            .subscribe()
        // Submissions are kept here, apart from the observation, so onCleared can cancel any that
        // are still running.
        disposables.add(disposable)
    }

    private fun showLoading(state: FeedbackState) =
        state.copy(status = Result.Loading())

    private fun updateState(update: (state: FeedbackState) -> FeedbackState) {
        // If the current value is null, the function returns before update runs, so no state is
        // created from nothing.
        mutableState.value = update(mutableState.value ?: return)
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
        observeDisposable.dispose()
    }
}
