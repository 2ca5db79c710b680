/*
 * Runs the downloaded-parks settings screen by holding one PriroTix state in LiveData and changing
 * it only through copies. On creation it starts tracking and subscribes to park codes. Each
 * emission is mapped on the io scheduler into a park list whose callbacks point back into this
 * class. Item taps log a tracking event, then either navigate or open a confirm dialog. Confirming
 * clears that dialog and calls the repository to cancel or re-download the park. Navigation needs
 * setRouter first; until then taps only log. onCleared disposes the tracked subscriptions and
 * drops the router.
 */
package settings.downloaded

import settings.analytics.PriroTixTracking as GtfsLocalDataSource
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import delegates.LiveDataDelegate
import app.context2.ErrorMapper
import gov.fendabex.mobileapp.offlineStorage.data.OfflineStateSource
import gov.fendabex.mobileapp.park.data.OfflineParkRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import app.settings2.PriroTix
import park.navigation.ParkHomeNavigator
import app.resources2.Result
import ui.ParkSizeCache

class PriroTixSettingsViewModel constructor(
    private val settingsDownloadedTracking: GtfsLocalDataSource,
    private val offlineStateSource: OfflineStateSource,
    private val priroTixSettingsMapper: ParkSizeCache,
    private val offlineParkRepository: OfflineParkRepository,
    private val errorMapper: ErrorMapper
) : ViewModel() {
    private var router: ParkHomeNavigator? = null
    /**
     * Starts in Loading with an empty size, so the screen has a state before the first park list
     * arrives.
     */
    private val uiState = PriroTix(
        priroTixResult = Result.Loading(),
        deleteDialog = null,
        refreshDialog = null,
        downloadSize = "",
        onBackClick = ::onBackClick
    )
    /**
     * The only writable state. state exposes it read-only through the delegate.
     */
    private val stateLiveData = MutableLiveData(uiState)
    private val stateHolder = LiveDataDelegate(stateLiveData)
    private val disposables = CompositeDisposable()

    val state: LiveData<PriroTix> by stateHolder

    /**
     * Tracking is initialized before observation starts.
     */
    init {
        settingsDownloadedTracking.initialize()
        observeOfflineStates()
    }

    private fun observeOfflineStates() {
        // Each emission passes the current state as existing to the mapper. flatMapSingle merges
        // results as they complete, so they may arrive in a different order from the emissions.
        val disposable = offlineStateSource.observeParkCodes()
            .subscribeOn(Schedulers.io())
            .flatMapSingle { parkCodes ->
                priroTixSettingsMapper.buildParkList(
                    state = parkCodes,
                    existing = stateLiveData.value,
                    onParkClick = ::onParkClick,
                    onDeleteClick = ::onDeleteClick,
                    onRefreshClick = ::onRefreshClick
                )
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { newState ->
                    updateState { copy(priroTixResult = newState.priroTixResult, downloadSize = newState.downloadSize) }
                },
                {
                    // An error ends the subscription, so later park-code changes are not observed.
                    // Example: one mapping failure leaves the Error result and an empty size until
                    // the ViewModel is recreated.
                    updateState {
                        val message = errorMapper.toMessage(it)
                        copy(priroTixResult = Result.Error(message), downloadSize = "")
                    }
                }
            )
        disposables.add(disposable)
    }

    /**
     * Failures go to ErrorIgnorer and leave the state unchanged.
     */
    private fun cancelDownload(parkCode: String) {
        val disposable = offlineParkRepository.cancel(parkCode = parkCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    onCancelComplete()
                },
                ErrorIgnorer
            )
        disposables.add(disposable)
    }

    private fun onCancelComplete() {
        // Nothing further to do once the download is cancelled
    }

    /**
     * The confirm lambda captures parkCode, so the dialog acts on the park that was tapped.
     */
    private fun onDeleteClick(parkCode: String) {
        settingsDownloadedTracking.deleteItem(parkCode = parkCode)
        updateState {
            copy(deleteDialog = PriroTix.ConfirmDialog(
                parkCode = parkCode,
                onConfirmationClick = { onConfirmDelete(parkCode) },
                onCancelClick = ::dismissDialog
            ))
        }
    }

    /**
     * The dialog is removed from state before the cancel starts.
     */
    private fun onConfirmDelete(parkCode: String) {
        updateState { copy(deleteDialog = null) }
        cancelDownload(parkCode = parkCode)
    }

    private fun dismissDialog() {
        updateState { copy(deleteDialog = null) }
    }

    /**
     * With no router set, only the tracking event is recorded.
     */
    private fun onParkClick(parkCode: String) {
        settingsDownloadedTracking.openItem(parkCode = parkCode)
        router?.openParkHome(parkCode = parkCode)
    }

    /**
     * downloadSize is captured in the dialog and reused when the user confirms.
     */
    private fun onRefreshClick(parkCode: String, downloadSize: String) {
        settingsDownloadedTracking.refreshItem(parkCode = parkCode)
        updateState {
            copy(refreshDialog = PriroTix.ConfirmDialog(
                parkCode = parkCode,
                onConfirmationClick = { confirmRefresh(parkCode, downloadSize) },
                onCancelClick = ::dismissRefreshDialog
            ))
        }
    }

    private fun dismissRefreshDialog() {
        updateState { copy(refreshDialog = null) }
    }

    private fun confirmRefresh(parkCode: String, downloadSize: String) {
        updateState { copy(refreshDialog = null) }
        downloadPark(parkCode, downloadSize)
    }

    /**
     * Not called from onCleared, so the screen has to call it when it exits.
     */
    fun trackScreenExit() {
        settingsDownloadedTracking.uninject()
    }

    private fun onBackClick() {
        router?.closeParkHome()
    }

    private fun downloadPark(parkCode: String, downloadSize: String) {
        // Cancel first, then download again whether or not cancelling succeeded
        offlineParkRepository.cancel(parkCode = parkCode).subscribe({
            startDownload(parkCode, downloadSize)
        }) {
            offlineParkRepository.download(parkCode = parkCode, parkName = downloadSize)
        }
    }

    private fun startDownload(parkCode: String, downloadSize: String) {
        offlineParkRepository.download(parkCode = parkCode, parkName = downloadSize)
    }

    fun setRouter(router: ParkHomeNavigator) {
        this.router = router
    }

    /**
     * Does nothing while the LiveData holds null. It writes with setValue, which LiveData allows
     * only on the main thread.
     */
    private fun updateState(transform: PriroTix.() -> PriroTix) {
        val current = stateLiveData.value ?: return
        stateLiveData.value = current.transform()
    }

    /**
     * Clearing stops park-code observation and pending cancels. Dropping the router stops any
     * later callback from navigating.
     */
    override fun onCleared() {
        super.onCleared()
        router = null
        disposables.clear()
    }
}
