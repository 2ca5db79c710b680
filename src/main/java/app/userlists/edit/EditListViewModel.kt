/*
 * Renames one user list and exposes the progress as LiveData of Result. Dagger's assisted
 * injection supplies the list, which may be null, and provideFactory adapts that factory to the
 * saved-state factory the fragment uses. rename sends a renamed copy through the edit use case on
 * an IO thread and delivers the outcome on the main thread. Pending requests are disposed when the
 * view model is cleared.
 */
package app.userlists.edit

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import app.context2.ErrorMapper
import app.resources2.Result
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import delegates.LiveDataDelegate
import gov.fendabex.mobileapp.userlists.data.interaction.list.EditUserListUseCase
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import tracking.RenameListTracking
import ui.userlists.UserListUIModel

class EditListViewModel @AssistedInject constructor(
    private val editUserListUseCase: EditUserListUseCase,
    @Assisted private val userList: UserListUIModel?,
    private val renameListTracking: RenameListTracking,
    private val errorMapper: ErrorMapper
) : ViewModel() {
    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(userList: UserListUIModel?): EditListViewModel
    }

    companion object {
        fun provideFactory(
            assistedFactory: AssistedFactory,
            owner: SavedStateRegistryOwner,
            userList: UserListUIModel?
        ): AbstractSavedStateViewModelFactory {
            // Ignores key and handle and always builds the assisted view model, so the unchecked
            // cast holds only when EditListViewModel is requested.
            return object : AbstractSavedStateViewModelFactory(owner, null) {
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T {
                    return assistedFactory.create(userList) as T
                }
            }
        }
    }

    /**
     * Empty until rename first runs, so observers and onDismiss can find no value.
     */
    private val mutableStatus = MutableLiveData<Result<Unit>>()
    val editStatus: LiveData<Result<Unit>> by LiveDataDelegate(mutableStatus)
    private val disposables = CompositeDisposable()

    init {
        renameListTracking.initialize()
    }

    private fun postSuccess() {
        mutableStatus.value = Result.Success(Unit)
    }

    override fun onCleared() {
        // Disposes in-flight renames so their callbacks stop updating the status once the view
        // model is gone.
        disposables.clear()
        super.onCleared()
    }

    fun rename(name: String) {
        // With no list, the status becomes a mapped error, and neither tracking nor a request
        // happens.
        val userList = userList ?: run {
            mutableStatus.value = Result.Error(errorMapper.map(NullPointerException()))
            return
        }
        renameListTracking.trackRenameList()
        val updatedList = userList.userList.copy(name = name)
        // Each call starts its own request, so two quick calls both run and whichever finishes
        // last sets the status.
        val disposable = editUserListUseCase(updatedList)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { mutableStatus.value = Result.Loading() }
            .subscribe(
                { postSuccess() },
                { mutableStatus.value = Result.Error(errorMapper.map(it)) }
            )
        disposables.add(disposable)
    }

    fun getListName(): String {
        // Empty when no list was given.
        return userList?.userList?.name ?: ""
    }

    fun trackCancel() {
        renameListTracking.close()
    }
}
