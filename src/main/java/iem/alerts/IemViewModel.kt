/*
 * Loads a park through IemFacade and exposes it as LiveData: loadAlerts stores the park code and
 * fetches, refresh reuses that code after a sync, and each result becomes a header plus one
 * exhibit item per park item, or an empty list with a mapped error message. Subscriptions are
 * disposed in onCleared.
 */
package iem.alerts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.context2.ErrorMapper
import app.exhibits.ItemIndoorExhibitsHeader as ExhibitsHeaderItem
import app.exhibits.ItemIndoorExhibit as IndoorExhibitItem
import app.typed.Typed
import app.park2.IemFacade
import app.park2.IemPark
import app.providers2.StringResources
import gov.fendabex.mobileapp.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.properties.Delegates

class IemViewModel(
    private val stringsRepository: StringResources,
    private val iemUseCase: IemFacade,
    private val errorMapper: ErrorMapper
) : ViewModel() {

    companion object

    private val disposables = CompositeDisposable()

    private val alerts = MutableLiveData<List<Typed>>()

    fun getAlerts(): LiveData<List<Typed>> = alerts

    private val loading = MutableLiveData(false)

    fun getLoading(): LiveData<Boolean> = loading

    private val errorMessage = MutableLiveData<String?>(null)

    fun getErrorMessage(): LiveData<String?> = errorMessage

    /**
     * Reading this notNull delegate before loadAlerts has set it throws IllegalStateException, so
     * refresh must not run first.
     */
    private var parkCode: String by Delegates.notNull()

    fun loadAlerts(parkCode: String){
        this.parkCode = parkCode
        fetchAlerts(parkCode)
    }

    fun refresh(){
        fetchAlerts(parkCode, true)
    }

    private fun fetchAlerts(parkCode: String, isManual: Boolean = false){
        val alertsSource =
            if(isManual){
                // andThen subscribes to getPark only after syncRooms completes, so a sync error
                // skips the fetch and goes straight to handleError.
                iemUseCase.syncRooms().andThen(iemUseCase.getPark(parkCode))
            } else iemUseCase.getPark(parkCode)

        val disposable = alertsSource
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                // This callback runs on the thread that calls subscribe, not the io scheduler, and
                // setting LiveData.value needs the main thread, so loadAlerts and refresh must be
                // called from it.
                errorMessage.value = null
                loading.value = true
            }
            .doFinally {
                // Runs after success, error or disposal, so the loading flag is cleared in every
                // case.
                loading.value = false
            }
            .subscribe(
                { data: IemPark ->
                    publishAlerts(data)
                },
                { error: Throwable ->
                    handleError(error)
                }
            )

        disposables.add(disposable)
    }

    private fun handleError(error: Throwable) {
        // Clears the list so stale entries don't stay on screen next to the error.
        alerts.value = emptyList()
        errorMessage.value = errorMapper.map(error)
    }

    private fun publishAlerts(data: IemPark) {
        val header = ExhibitsHeaderItem(
            data.description ?: "",
            formatDate(data.lastModified)
        )
        val exhibits = data
            .items
            .map { item ->
                IndoorExhibitItem(item.title, item.summary, item.id)
            }

        // The header always comes first: a park with three items yields a list of four.
        alerts.value = listOf(header) + exhibits
    }

    private fun formatDate(lastModified: Long): String {
        // String resource id of the "last modified" text
        return stringsRepository.formatWithArgs(
            R.string.iem_view_model_format_with_args,
            SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.US)
                .format(Date(lastModified))
        )
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

}
