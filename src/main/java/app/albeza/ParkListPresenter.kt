/*
 * Loads parks from IemFacade and shows them as a list on an attached AudioDescriptionToursView.
 * The view is stored in a DisposableReferenceHolder and reached only through runOnView, so call
 * attach before load. The fetch runs on the IO scheduler, maps each park to a ParkListItem of name
 * and code, and delivers on the main thread. Row events and close are forwarded to the router.
 */
package app.albeza

import app.callbacks.EventCallback
import app.callbacks.ParkListItem
import app.common.callbacks.SelectionListener
import app.park2.IemFacade
import app.state2.DisposableReferenceHolder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.properties.Delegates

public class ParkListPresenter(private val router: SelectionListener, private val iemUseCase: IemFacade) :
    EventCallback {

    private val disposables = DisposableReferenceHolder()

    override fun onEvent(parkId: String) = router.onSelect(parkId)

    val disposeable: CompositeDisposable get() = disposables.disposables

    fun attach(view: AudioDescriptionToursView) {
        disposables.setReference(view)
    }

    /**
     * Delegates.observable fires on every assignment, even of an equal list, so each update
     * re-sends the whole list to the view's showTours.
     */
    private var uiModels: List<ParkListItem> by Delegates.observable(emptyList()) { _, _, new ->
        runOnView { view -> view.showTours(new) }
    }

    fun close() {
        router.onDismiss()
    }

    public fun load() {
        runOnView { subscribeToParks(it) }
    }

    fun runOnView(block: (AudioDescriptionToursView) -> Unit) =
        disposables.runIfPresent { block(it as AudioDescriptionToursView) }

    private fun subscribeToParks(view: AudioDescriptionToursView) {
        // doFinally clears the loading indicator after success, after an error, or when the
        // subscription is disposed.
        val tenantDisposable = iemUseCase.getParks()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { view.showLoading(true) }
            .doFinally { view.showLoading(false) }
            .subscribe({ parks ->
                updateUiModels(parks.map { ParkListItem(it.name, it.code) })
            }, { _ ->
            })

        // Kept in the shared CompositeDisposable, so disposing it cancels an in-flight park
        // request.
        disposeable.add(tenantDisposable)
    }

    private fun updateUiModels(models: List<ParkListItem>) {
        uiModels = models
    }
}
