/*
 * Holds the entrance list for one park, loads it off the main thread and turns item clicks into
 * navigation or edited copies of the list. Every assignment to uiModels is pushed to the attached
 * view, so each toggle rebuilds the whole list with copy() and reassigns it. start must run before
 * loadEntranceContent, because the park fields throw when read unset and executeOnView needs the
 * view held by lifecycleHelper. Scroll requests go straight to the view as ScrollToItem, while
 * collapses are queued in pendingSideEffects for the view to consume on its next insert.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance

import app.entrance.ui.EntranceItemsMapper
import app.entrance.view.EntranceDetailsView
import app.links.EntranceRouter
import app.state2.DisposableReferenceHolder
import app.typed.Typed
import gov.fendabex.mobileapp.feature.entrance.domain.model.Holiday
import gov.fendabex.mobileapp.feature.entrance.domain.model.PassType
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.model.ChecklistItem
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.model.FeeItem
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.model.InteragencyPassesItem
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.model.PassItem
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.model.ReservationItem
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.model.YourDollarsAtWorkItem
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.model.contract.EntranceDetailsItemContracts
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.LinkedList
import kotlin.properties.Delegates

class EntranceDetailsPresenter(
    private val router: EntranceRouter,
    private val loadEntranceContentUseCase: EntranceItemsMapper
) : EntranceDetailsItemContracts {

    private val lifecycleHelper = DisposableReferenceHolder()

    /**
     * notNull delegates throw IllegalStateException if read before start assigns them.
     */
    private var parkCode by Delegates.notNull<String>()
    private var parkName by Delegates.notNull<String>()

    /**
     * The callback fires on every set, even with an equal list, and reaches the view only through
     * executeOnView.
     */
    private var uiModels by Delegates.observable(listOf<Typed>()) { _, _, newValue ->
        executeOnView { showItems(newValue) }
    }

    /**
     * Holds Dismissed markers, one per collapse; they accumulate if no insert consumes them.
     */
    private val pendingSideEffects = LinkedList<EntranceEvent>()

    val disposables: CompositeDisposable get() = lifecycleHelper.disposables

    fun attachView(view: EntranceDetailsView) = lifecycleHelper.setReference(view)

    fun start(view: EntranceDetailsView, parkCode: String?, parkName: String?) {
        attachView(view)
        this.parkCode = parkCode.orEmpty()
        this.parkName = parkName.orEmpty()
    }

    fun removePendingSideEffect(): Boolean {
        // Removes only the first matching marker and reports whether one was found, so two queued
        // collapses are consumed by two separate calls.
        return pendingSideEffects.remove(EntranceEvent.Dismissed.INSTANCE)
    }

    fun loadEntranceContent() = executeOnView { loadEntranceContentAction() }

    private fun EntranceDetailsView.loadEntranceContentAction() {
        // Upstream work is subscribed on the io scheduler, results are observed on the main
        // thread, and the Refreshed event fires when subscription starts; both success and error
        // end in a uiModels assignment.
        val disposable = loadEntranceContentUseCase.getEntranceItems(parkCode, parkName)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { renderSideEffect(EntranceEvent.Refreshed.INSTANCE) }
            // A failed load (a network error ends the stream empty) shows an empty list, which hides the bar.
            .defaultIfEmpty(emptyList())
            .subscribe({ models -> uiModels = models }, { uiModels = emptyList() })
        // The subscription is stored in lifecycleHelper's disposables rather than dropped.
        disposables.add(disposable)
    }

    /**
     * Toggles the fee whose id matches and collapses every other fee, so at most that one stays
     * open: with A closed and B open, clicking A yields A open and B closed, and clicking B yields
     * both closed.
     */
    private fun PassItem.copyFeesWithToggle(fee: FeeItem): List<FeeItem> = fees.map { feeModel ->
        if (feeModel.id == fee.id) {
            feeModel.copy(isExpanded = feeModel.isExpanded.not())
        } else {
            feeModel.copy(isExpanded = false)
        }
    }

    fun executeOnView(block: EntranceDetailsView.() -> Unit) {
        // The cast matches the EntranceDetailsView stored by attachView.
        lifecycleHelper.runIfPresent { block(it as EntranceDetailsView) }
    }

    override fun onAboutReservationClick(model: ReservationItem) {
        model.value.informationUrl?.let { router.openUrl(it) }
    }

    override fun onBuyPass(model: ChecklistItem.PassItem) {
        model.passPurchaseUrl?.let {
            router.openUrl(it)
        }
    }

    override fun onFeeItemClick(passType: PassType, fee: FeeItem) {
        // The pass expands when the clicked fee was closed and otherwise keeps its state; an
        // already expanded pass never collapses here. Example: a closed pass and a closed fee give
        // an open pass with that fee open.
        uiModels = uiModels.map { child ->
            if (child is PassItem && child.subtype == passType) {
                child.copy(
                    fees = child.copyFeesWithToggle(fee),
                    isExpanded = if (child.isExpanded.not()) fee.isExpanded.not() else child.isExpanded
                )
            } else {
                child
            }
        }
    }

    override fun onHolidayHighlightClick(holiday: Holiday) {
        router.openHoliday(holiday)
    }

    override fun onInteragencyPassesItemClick() {
        router.openInteragencyPasses()
    }

    override fun onLearnMoreParking(url: String) {
        router.openUrl(url)
    }

    override fun onPassClick(model: ChecklistItem.PassItem) {
        // indexOfFirst returns -1 when no item matches, in which case no event is sent.
        val position = uiModels.indexOfFirst { it is InteragencyPassesItem }
        if (position != -1) executeOnView { renderSideEffect(EntranceEvent.ScrollToItem(position)) }
    }

    override fun onPassItemClick(model: PassItem) {
        model.purchaseUrl?.let {
            router.openUrl(it)
        }
    }

    override fun onReservationClick(model: ChecklistItem.ReservationItem) {
        val position = uiModels.indexOfFirst {
            // Matches by location, so the first item with the same location is the target.
            it is ReservationItem && it.value.location == model.value.location
        }
        if (position != -1) executeOnView { renderSideEffect(EntranceEvent.ScrollToItem(position)) }
    }

    override fun onReservationReminderClick() {
        val position = uiModels.indexOfFirst { it is ReservationItem }
        if (position != -1) executeOnView { renderSideEffect(EntranceEvent.ScrollToItem(position)) }
    }

    override fun onReserve(model: ChecklistItem.ReservationItem) {
        model.value.purchaseUrl?.let {
            router.openUrl(it)
        }
    }

    override fun onShowMoreFeeClick(model: FeeItem) {
        model.value.showMoreUrl?.let {
            router.openUrl(it)
        }
    }

    override fun onTimedReservationItemClick(model: ReservationItem) {
        model.value.purchaseUrl?.let {
            router.openUrl(it)
        }
    }

    override fun onYourDollarsAtWorkClick(item: YourDollarsAtWorkItem) {
        router.openUrl(item.url)
    }

    override fun togglePassItemExpandedState(model: PassItem) {
        // Every PassItem with the model's subtype flips its own state. Collapsing queues a
        // Dismissed marker and closes all of that pass's fees; expanding keeps the fee states as
        // they were.
        uiModels = uiModels.map { child ->
            if (child is PassItem && child.subtype == model.subtype) {
                val isExpanded = child.isExpanded.not()
                if (isExpanded.not()) pendingSideEffects.add(EntranceEvent.Dismissed.INSTANCE)
                val feeModels = if (isExpanded) {
                    child.fees
                } else {
                    child.fees.map { it.copy(isExpanded = false) }
                }
                child.copy(fees = feeModels, isExpanded = isExpanded)
            } else {
                child
            }
        }
    }

    override fun toggleTimedReservationItemExpandedState(model: ReservationItem) {
        // Works like the pass toggle but matches by location and has no fees; each collapse queues
        // one Dismissed marker.
        uiModels = uiModels.map { child ->
            if (child is ReservationItem && child.value.location == model.value.location) {
                val isExpanded = child.isDescriptionExpanded.not()
                if (isExpanded.not()) pendingSideEffects.add(EntranceEvent.Dismissed.INSTANCE)
                child.copy(isDescriptionExpanded = isExpanded)
            } else {
                child
            }
        }
    }

    private companion object

}
