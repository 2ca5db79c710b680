/*
 * Keeps the note text being edited in memory and, on save, writes a copy of the entry with that
 * note through the update use case on the IO scheduler. Completion is observed on the main thread
 * and reported as Success on editStatus, while failures are swallowed. Note tracking starts when
 * the model is built and closes through trackDismiss, and pending saves are disposed when the
 * model is cleared.
 */
package app.userlists.note

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import delegates.LiveDataDelegate
import app.resources2.Result
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import gov.fendabex.mobileapp.userlists.data.interaction.entry.UpdateEntriesUseCase
import gov.fendabex.mobileapp.userlists.data.model.UserList
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import tracking.NoteTracking

class NoteViewModel @AssistedInject constructor(
  private val updateEntriesUseCase: UpdateEntriesUseCase,
  private val noteTracking: NoteTracking,
  @Assisted val entry: UserList.Entry?
) : ViewModel() {

  @dagger.assisted.AssistedFactory
  interface AssistedFactory {
    fun create(entry: UserList.Entry?): NoteViewModel
  }

  companion object {
    fun provideFactory(
      assistedFactory: NoteViewModel.AssistedFactory,
      owner: SavedStateRegistryOwner,
      entry: UserList.Entry?
    ): AbstractSavedStateViewModelFactory {
      // The SavedStateHandle and requested class are ignored; every request returns the
      // assisted-created model holding the captured entry, cast to T.
      return object : AbstractSavedStateViewModelFactory(owner, null) {
        override fun <T : ViewModel> create(
          key: String,
          modelClass: Class<T>,
          handle: SavedStateHandle
        ): T {
          @Suppress("UNCHECKED_CAST")
          return assistedFactory.create(entry) as T
        }
      }
    }
  }

  /**
   * Starts as the entry's note, or empty when the entry or its note is null; setNote changes only
   * this field until saveNote runs.
   */
  private var note: String = entry?.note ?: ""

  private val mutableEditStatus = MutableLiveData<Result<Unit>>()
  private val editStatusDelegate = LiveDataDelegate(mutableEditStatus)
  val editStatus: LiveData<Result<Unit>> by editStatusDelegate

  private val disposables: CompositeDisposable = CompositeDisposable()

  init {
    noteTracking.initialize()
  }

  override fun onCleared() {
    // Disposing here drops an in-flight save, so emitSaved never runs against a cleared model.
    disposables.clear()
    super.onCleared()
  }

  fun trackDismiss() {
    noteTracking.close()
  }

  fun saveNote() {
    entry?.let {
      val updatedEntry = it.copy(note = note)
      disposables.add(
        updateEntriesUseCase(*arrayOf(updatedEntry))
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe({
            emitSaved()
          }, {
            // A failed save leaves the sheet open so the note can be saved again.
          })
      )
    }
  }

  fun setNote(note: String) {
    this.note = note
  }

  private fun emitSaved() {
    mutableEditStatus.value = Result.Success(Unit)
  }
}
