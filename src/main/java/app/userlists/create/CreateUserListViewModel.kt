/*
 * Drives list creation. createList runs the use case on the io scheduler and delivers the outcome
 * on the main thread to createStatus as Loading, then Success or an errorMapper-mapped Error.
 * Tracking is initialized at construction and closed only by onCancel. onCleared clears the shared
 * CompositeDisposable.
 */
package app.userlists.create

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.context2.ErrorMapper
import app.resources2.Result
import delegates.LiveDataDelegate
import gov.fendabex.mobileapp.userlists.data.interaction.list.CreateUserListUseCase
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import tracking.CreateListTracking

class CreateUserListViewModel(
    private val createUserListUseCase: CreateUserListUseCase,
    private val createListTracking: CreateListTracking,
    private val errorMapper: ErrorMapper,
) : ViewModel() {
    private val createStatusLiveData = MutableLiveData<Result<Unit>>()
    val createStatus by LiveDataDelegate(createStatusLiveData)

    private val disposables = CompositeDisposable()

    init {
        createListTracking.initialize()
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    /**
     * Call this on the main thread, because doOnSubscribe sets Loading on the calling thread. Each
     * call starts a separate request, so repeated calls can overlap.
     */
    fun createList(name: String) {
        createListTracking.trackCreateList()
        val disposable =
            createUserListUseCase(name = name, position = null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { createStatusLiveData.value = Result.Loading() }
                .subscribe(
                    { postSuccess() },
                    { createStatusLiveData.value = Result.Error(errorMapper.map(it)) },
                )
        disposables.add(disposable)
    }

    private fun postSuccess() {
        createStatusLiveData.value = Result.Success(Unit)
    }

    fun onCancel() {
        createListTracking.close()
    }
}
