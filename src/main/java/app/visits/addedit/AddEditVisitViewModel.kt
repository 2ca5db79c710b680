/*
 * Backs a screen that either adds a park visit or edits an existing one, depending on whether
 * Params carries a visit id. One AddEditVisit state lives in a MutableLiveData, and its callbacks
 * for back, select park, year change and save drive use cases. Each use case runs on the io
 * scheduler and writes its result back on the main thread through copy. After a park loads or the
 * year changes, a lookup by park and year decides whether the add button is enabled. A save
 * records tracking and then, when adding, checks storage permissions before offering photos; the
 * host must set the navigator and permission checker for these steps to act.
 */
package app.visits.addedit

import analytics.visits.LoadingView
import analytics.visits.ParkView
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import app.context2.ErrorMapper
import app.marker.GetParkByParkCodeUseCase
import app.permission.Permission
import app.permission.PermissionFlow
import app.permission.isGranted
import app.resources2.Result
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import delegates.LiveDataDelegate
import gov.fendabex.mobileapp.visits.data.usecase.AddPhotosUseCase
import gov.fendabex.mobileapp.visits.data.usecase.AddVisitsUseCase
import gov.fendabex.mobileapp.visits.data.usecase.EditVisitsUseCase
import gov.fendabex.mobileapp.visits.data.usecase.GetVisitByIdUseCase
import gov.fendabex.mobileapp.visits.data.usecase.GetVisitByParkCodeAndYearUseCase
import gov.fendabex.mobileapp.visits.data.visits.VisitsEntry
import app.visits.navigation.AddEditNavigator
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Calendar
import java.util.Date
import visit.details.AddEditVisit

/**
 * Params arrives through assisted injection at creation time; every other dependency is injected.
 */
class AddEditVisitViewModel @AssistedInject constructor(
    private val getParkByParkCodeUseCase: GetParkByParkCodeUseCase,
    private val getVisitByParkCodeAndYearUseCase: GetVisitByParkCodeAndYearUseCase,
    private val addVisitsUseCase: AddVisitsUseCase,
    private val editVisitUseCase: EditVisitsUseCase,
    private val getVisitByIdUseCase: GetVisitByIdUseCase,
    private val editVisitTracking: LoadingView,
    private val addVisitTracking: ParkView,
    private val addPhotosUseCase: AddPhotosUseCase,
    private val errorMapper: ErrorMapper,
    @Assisted private val params: Params
): ViewModel() {

    /**
     * Used by provideFactory so the per-screen Params can be passed in alongside the injected
     * dependencies.
     */
    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(params: Params):  AddEditVisitViewModel
    }

    /**
     * A null visitId means add mode; in edit mode parkCode is only passed to tracking. The parcel
     * is written and read by hand, so both sides must keep the order visitId, then parkCode.
     */
    data class Params(
        val visitId: String?,
        val parkCode: String?
    ): Parcelable {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Params> = object : Parcelable.Creator<Params> {
                // Either string may be null, matching what writeToParcel wrote.
                override fun createFromParcel(parcel: Parcel): Params {
                    return Params(
                        parcel.readString(),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<Params?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(visitId)
            dest.writeString(parkCode)
        }
    }

    /**
     * Set by the host and nullable; every use goes through a safe call, so a callback fired while
     * it is null does nothing.
     */
    private var permissionChecker: PermissionFlow? = null
    private var navigator: AddEditNavigator? = null
    /**
     * Holds every use-case subscription so onCleared can drop them and late results never touch
     * the state.
     */
    private val disposables = CompositeDisposable()

    /**
     * Current year, used as the default in add mode and as the fallback when a loaded visit has no
     * year.
     */
    private val year = with(VisitsEntry) { Date().time.extractYear() }

    /**
     * In add mode the year starts as Success of the current year; in edit mode it stays Loading
     * until loadVisit fills it. selectedPark starts as Success(null), so loadVisitForYear sees no
     * park code and keeps the button disabled.
     */
    private val uiState = AddEditVisit(
        ::navigateBack,
        ::navigateToSelectPark,
        ::onYearChanged,
        if (params.visitId == null) Result.Success(year) else Result.Loading(),
        ::addOrEditVisit,
        false,
        params.visitId != null,
        selectedPark = Result.Success(null)
    )
    private val stateLiveData = MutableLiveData(uiState)
    private val stateDelegate = LiveDataDelegate(stateLiveData)
    val state by stateDelegate

    fun setPermissionChecker(permissionFlow: PermissionFlow?) {
        this.permissionChecker = permissionFlow
    }

    fun setNavigator(addEditNavigator: AddEditNavigator?) {
        this.navigator = addEditNavigator
    }

    /**
     * Releases the host-owned navigator and permission checker along with pending subscriptions.
     */
    override fun onCleared() {
        super.onCleared()
        permissionChecker = null
        navigator = null
        disposables.clear()
    }

    fun isEditing() = params.visitId != null

    /**
     * In edit mode, loadVisit later fills in both the year and the park.
     */
    init {
        params.visitId?.let {
            loadVisit(it)
        }

        if (isEditing()) {
            params.parkCode?.let {
                editVisitTracking.showError(it)
            }
        } else {
            addVisitTracking.initialize()
        }
    }

    /**
     * Runs after a successful save. Edit mode passes a null id and goes straight back. A missing
     * checker, or any of the three permissions not granted, also goes back. An empty permission
     * map counts as granted. Only in add mode does the photo picker open.
     */
    private fun validateAndSavePhotos(visitId: String?) {
        visitId ?: return navigateBack()
        permissionChecker?.checkAll(
            Permission.STORAGE_IMAGES,
            Permission.STORAGE_VIDEOS,
            Permission.STORAGE_LOCATION
        )?.values?.let { permissionStates ->
            if (permissionStates.isNotEmpty()) {
                permissionStates.forEach { state ->
                    if (!state.isGranted()) {
                        navigateBack()
                        // Leaves the whole method, so navigateBack below is not called a second
                        // time.
                        return
                    }
                }
            }

            if (params.visitId == null) {
                navigator?.pickPhotos {
                    addPhotos(visitId, it)
                }
                // Skips the immediate back navigation; addPhotos navigates back once the picked
                // photos are stored or fail.
                return
            }
        }
        navigateBack()
    }

    /**
     * URIs are stored as strings; success and failure both end by navigating back.
     */
    private fun addPhotos(visitId: String, uris: List<Uri>) {
        disposables.add(
            addPhotosUseCase.invoke(visitId, uris.map { it.toString() })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    onPhotosAdded()
                }, {
                    getNavigator()?.navigateBack()
                })
        )
    }

    private fun onPhotosAdded() {
        navigator?.navigateBack()
    }

    fun getNavigator(): AddEditNavigator? = navigator

    /**
     * The park can only be chosen when adding; in edit mode it comes from the loaded visit.
     */
    private fun navigateToSelectPark() {
        if (params.visitId == null) {
            navigator?.selectPark { parkCode ->
                onParkSelected(parkCode)
            }
        }
    }

    private fun onParkSelected(parkCode: String) {
        loadPark(parkCode)
    }

    /**
     * Ignores year picks while the year is Loading or Error, for example in edit mode before
     * loadVisit finishes. Otherwise it stores the year and rechecks the button.
     */
    private fun onYearChanged(year: Int) {
        stateLiveData.value?.let { it ->
            if (it.year == null || it.year.getOrNull() == null) {
                // don't update the UI state
            } else {
                stateLiveData.value = it.copy(year = Result.Success(year))

                loadVisitForYear()
            }
        }
    }

    private fun loadPark(parkCode: String) {
        // Marks the park as loading first, so the UI shows progress while the lookup runs.
        stateLiveData.value = stateLiveData.value?.copy(selectedPark = Result.Loading())
        disposables.add(
            getParkByParkCodeUseCase.invoke(parkCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ parksDataResponse ->
                    stateLiveData.value = stateLiveData.value?.copy(
                        selectedPark = Result.Success(parksDataResponse),
                        addVisitButtonEnabled = null
                    )

                    loadVisitForYear()
                }, { error ->
                    stateLiveData.value = stateLiveData.value?.copy(selectedPark = Result.Error(errorMapper.toMessage(error)))
                })
        )
    }

    /**
     * The button is enabled only when both a park code and a year are known and the park-and-year
     * lookup fails. For example, if park and year are set and the lookup emits a value, the button
     * is disabled; if it errors, the button is enabled. A missing park or year disables it at
     * once.
     */
    private fun loadVisitForYear() {
        stateLiveData.value?.let { it ->
            if (it.selectedPark == null || it.selectedPark.getOrNull()?.parkCode == null) {
                stateLiveData.value = it.copy(addVisitButtonEnabled = false)
            } else {
                if (it.year == null || it.year.getOrNull() == null) {
                    stateLiveData.value = it.copy(addVisitButtonEnabled = false)
                } else {
                    disposables.add(
                        getVisitByParkCodeAndYearUseCase.invoke(it.selectedPark.getOrNull()!!.parkCode!!, it.year.getOrNull()!!)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                stateLiveData.value = stateLiveData.value?.copy(addVisitButtonEnabled = false)
                            }, {
                                stateLiveData.value = stateLiveData.value?.copy(addVisitButtonEnabled = true)
                            })
                    )
                }
            }
        } ?: run {
            // Runs only when the state itself is null, in which case the copy also yields null.
            stateLiveData.value = stateLiveData.value?.copy(addVisitButtonEnabled = false)
        }
    }

    /**
     * Returns without saving unless both a park code and a year are present. The new entry spans
     * January 1 to December 31 of the chosen year, with clock time removed.
     */
    private fun addOrEditVisit() {
        val state = stateLiveData.value

        val parkCode = state?.selectedPark?.getOrNull()?.parkCode ?: return
        val year = state?.year?.getOrNull() ?: return
        val visitEntry = VisitsEntry(
            parkCode,
            year,
            with(VisitsEntry) { Calendar.getInstance().run {
                set(Calendar.YEAR, year)
                set(Calendar.MONTH, Calendar.JANUARY)
                set(Calendar.DAY_OF_MONTH, 1)
                time.time
            }.removeClockTime() },
            with(VisitsEntry) { Calendar.getInstance().run {
                set(Calendar.YEAR, year)
                set(Calendar.MONTH, Calendar.DECEMBER)
                set(Calendar.DAY_OF_MONTH, 31)
                time.time
            }.removeClockTime() },
            0,
            true
        )

        // stays null when an existing visit is edited
        var visitId: String? = null
        // In edit mode the edit use case updates the existing id. In add mode the new entry's id
        // is captured for the photo step.
        val visitObservable = params.visitId?.let {
            editVisitUseCase.invoke(it, parkCode, year)
        } ?: run {
            visitId = visitEntry.id
            addVisitsUseCase.invoke(visitEntry)
        }

        disposables.add(
            visitObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Reads the captured visitId, which is still null when editing, so the photo
                    // step just navigates back.
                    onVisitSaved(parkCode, visitId)
                }, {
                    // errors are ignored
                })
        )
    }

    /**
     * Sends the matching tracking event for edit or add before the photo step.
     */
    private fun onVisitSaved(parkCode: String, visitId: String?) {
        if (isEditing()) {
            editVisitTracking.showLoading()
        } else {
            addVisitTracking.showTitle(parkCode)
        }

        validateAndSavePhotos(visitId)
    }

    /**
     * Sets the year from the visit, or the current year if it has none, then loads its park, which
     * rechecks the button. On error the year holds the mapped message, so onYearChanged ignores
     * later picks.
     */
    private fun loadVisit(visitId: String) {
        disposables.add(
            getVisitByIdUseCase.invoke(visitId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    stateLiveData.value = stateLiveData.value?.copy(year = Result.Success(it.year ?: year))
                    loadPark(it.parkCode)
                }, { error ->
                    stateLiveData.value = stateLiveData.value?.copy(year = Result.Error(errorMapper.toMessage(error)))
                })
        )
    }

    fun navigateBack() {
        navigator?.navigateBack()
    }

    /**
     * Wraps the assisted factory for use with the saved-state ViewModel API. The key and
     * SavedStateHandle are ignored; every create uses the same params, and the result is cast
     * without a check.
     */
    companion object {
        fun provideFactory(
            assistedFactory: AssistedFactory,
            owner: SavedStateRegistryOwner,
            params: Params
        ): AbstractSavedStateViewModelFactory {
            return object : AbstractSavedStateViewModelFactory(owner, null) {
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T {
                    return assistedFactory.create(params) as T
                }
            }
        }
    }
}
