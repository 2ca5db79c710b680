/*
 * Publishes the global menu items as LiveData, first as a badge-free list and then as a list whose
 * settings badge depends on the fetched global message. Both lists come from buildItems and are
 * posted or set into stateLiveData. Both subscriptions are held in one CompositeDisposable that is
 * released in onCleared.
 */
package app.home2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import delegates.LiveDataDelegate
import gov.fendabex.mobileapp.park.data.response.global.GlobalMessage
import gov.fendabex.mobileapp.park.data.response.global.GlobalMessageType
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import app.navigation11.NavigationItems
import app.home3.Navigation
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import app.events.MaybeSupplier

/**
 * Holds the global menu state. The menu is first built without the settings badge and rebuilt with
 * it when the global message is of type [GlobalMessageType.OTHER].
 */
class GlobalMenuViewModel(
    private val globalMenuProvider: NavigationItems,
    private val getGlobalMessageUseCase: MaybeSupplier,
) : ViewModel() {

    private val disposables = CompositeDisposable()

    /**
     * Starts as an empty list so observers see a value before any items are built.
     */
    private val stateLiveData = MutableLiveData<PersistentList<Navigation>>(persistentListOf())
    private val stateDelegate = LiveDataDelegate(stateLiveData)
    val state: LiveData<PersistentList<Navigation>> by stateDelegate

    init {
        observeMenuState()
    }

    private fun observeMenuState() {
        // Single.just evaluates buildItems(false) immediately on the constructing thread;
        // subscribeOn only moves the delivery, and postValue hands the result to the main thread.
        Single.just(globalMenuProvider.buildItems(false))
            .subscribeOn(Schedulers.io())
            .subscribe { items -> stateLiveData.postValue(items) }
            .also { disposables.add(it) }

        // A missing message or any upstream error maps to false, so buildItems(false) is used; for
        // example, an empty Maybe yields the badge-free list.
        val falseWhenEmptyOrFailed =
            Single.just(false)

        (getGlobalMessageUseCase.invoke() as Maybe<GlobalMessage>)
            .map { msg -> msg.messageType == GlobalMessageType.OTHER }
            .switchIfEmpty(falseWhenEmptyOrFailed)
            .onErrorResumeNext { falseWhenEmptyOrFailed }
            .map { shownSettingsBadge -> globalMenuProvider.buildItems(shownSettingsBadge) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { stateLiveData.value = it },
                { stateLiveData.value = globalMenuProvider.buildItems(false) },
            )
            .also { disposables.add(it) }
    }

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }
}
