/*
 * Holds the settings screen's state as one immutable Settings value in LiveData and replaces it
 * with modified copies when the user acts or when background streams emit. The option list,
 * configuration-mode toggle, rescan confirmation dialog, global message dialog and snackbar all
 * carry callbacks bound to this class's private handlers, so the screen reports actions by
 * invoking them. Cache clearing, file export, the global message fetch and permission requests run
 * on the IO scheduler and come back to the main thread before state is touched. Every subscription
 * made here goes into one CompositeDisposable cleared in onCleared. The screen must hand in a
 * router and a permission provider through setRouter and setPermissionProvider; until then,
 * navigation calls are skipped and a rescan confirm takes the missing-permission path.
 */
package app.settings.global

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.messages.GlobalMessageFormatter
import app.permission.Permission
import app.permission.PermissionFlow
import app.settings2.Settings
import delegates.LiveDataDelegate
import feedback.data.ConfigurationModeRepository
import gov.fendabex.mobileapp.common.domain.StringResource
import gov.fendabex.mobileapp.park.data.response.global.GlobalMessageType
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import park.navigation.AppNavigator
import settings.analytics.SettingsTracking
import app.lookup2.Identifier
import app.lookup2.Named
import permissionstatus.PermissionStatusUtils
import settings.SettingsStrings
import app.debugtools.domain.CacheClearUseCase
import app.debugtools.domain.ExportFilesUseCase
import app.events.MaybeSupplier as GetGlobalMessageUseCase
import gov.fendabex.mobileapp.park.data.response.global.GlobalMessage
import io.reactivex.rxjava3.core.Maybe
import app.debugtools.domain.MediaRescanUseCase

class SettingsViewModel(
    private val appVersionProvider: Identifier,
    private val configurationModeRepository: ConfigurationModeRepository,
    private val settingsTracking: SettingsTracking,
    private val getGlobalMessageUseCase: GetGlobalMessageUseCase,
    private val globalSettingsMapper: GlobalMessageFormatter,
    private val getVisitExportUseCase: ExportFilesUseCase,
    private val clearCacheUseCase: CacheClearUseCase,
    private val rescanPhotosUseCase: MediaRescanUseCase,
    private val safetyNotificationsDebugLogProvider: Named
) : ViewModel() {

    /**
     * Built at construction, before stateLiveData, because that field is seeded with it. Both
     * showFeedback and enabled read hasFlag() here, and afterwards subscribeConfigurationMode
     * keeps them in step. The global message starts empty and hidden until subscribeGlobalMessage
     * supplies one.
     */
    private val initialState = Settings(
        items = buildSettingsItems(showFeedback = configurationModeRepository.hasFlag()),
        appVersion = appVersionProvider.get(),
        safetyNotificationsDebugLog = safetyNotificationsDebugLogProvider.get(),
        configurationMode = Settings.ConfigurationMode(
            visible = configurationModeRepository.visible(),
            enabled = configurationModeRepository.hasFlag(),
            onClick = ::onConfigurationModeClick,
            onLongClick = ::onConfigurationModeLongClick
        ),
        rescanPhotos = Settings.RescanPhotosState(
            confirmationDialogVisible = false,
            onDismiss = ::onConfirmationDialogOnDismiss,
            onConfirm = ::onConfirmationDialogOnConfirm
        ),
        globalMessage = Settings.GlobalMessageWrapper(null, false, ::onDialogDismiss)
    )

    private val stateLiveData = MutableLiveData(initialState)
    private val stateProperty = LiveDataDelegate(stateLiveData)

    /**
     * Read-only view of the private stateLiveData, exposed through LiveDataDelegate, so writes can
     * only come from inside this class.
     */
    val state: LiveData<Settings> by stateProperty

    private val disposables = CompositeDisposable()

    /**
     * Set by setRouter and cleared in onCleared. Every navigation call uses ?., so clicks made
     * while it is null are ignored.
     */
    private var router: AppNavigator? = null

    private var permissionProvider: PermissionFlow? = null

    /**
     * This block sits after the stateLiveData and disposables declarations because Kotlin runs
     * initializers in textual order. Placed above them, the subscriptions would add to or write a
     * field that is still null.
     */
    init {
        subscribeConfigurationMode()
        subscribeGlobalMessage()
        settingsTracking.initialize()
    }

    fun setPermissionProvider(permissionProvider: PermissionFlow) {
        this.permissionProvider = permissionProvider
    }

    fun setRouter(router: AppNavigator) {
        this.router = router
    }

    /**
     * Shows the cache-clear started snackbar first, then runs the use case on IO. It returns to
     * the main thread because LiveData's value setter must be called there. Success swaps in the
     * succeeded message and failure swaps in the failed message.
     */
    private fun onClearCacheClick() {
        updateState { showErrorState() }
        clearCacheUseCase()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { onClearCacheSuccess() },
                {
                    updateState {
                        copy(
                            snackBar = Settings.SnackBar(
                                StringResource.Resource(SettingsStrings.clearCacheFailed),
                                ::onSnackBarDismiss
                            )
                        )
                    }
                }
            )
            .also(disposables::add)
    }

    private fun onClearCacheSuccess() {
        updateState { showLoadErrorState() }
    }

    /**
     * The order here is the display order. The feedback item is appended last and only when
     * showFeedback is true, so the list holds seven items with the flag off and eight with it on.
     */
    private fun buildSettingsItems(showFeedback: Boolean): List<Settings.SettingsOption> = buildList {
        add(Settings.SettingsOption.PriroTixItem(onClick = ::onPriroTixClick))
        add(Settings.SettingsOption.AlbeZaItem(onClick = ::onAlbeZaClick))
        add(Settings.SettingsOption.AppearanceItem(onClick = ::onAppearanceClick))
        add(Settings.SettingsOption.AboutNpsItem(onClick = ::onAboutNpsClick))
        add(Settings.SettingsOption.PrivacyPolicyItem(onClick = ::onPrivacyPolicyClick))
        add(Settings.SettingsOption.ClearCacheItem(onClick = ::onClearCacheClick))
        add(Settings.SettingsOption.RescanPhotosItem(onClick = ::onRescanPhotosClick))
        if (showFeedback) add(Settings.SettingsOption.FeedbackItem(onClick = ::onFeedbackClick))
    }

    /**
     * The cast narrows the supplier's result to Maybe<GlobalMessage>. Because of onErrorComplete,
     * a failed or empty Maybe completes without touching state. The formatter attaches the
     * callbacks: the positive button opens its link through the router, the negative button hides
     * the dialog, and a container tap shows it.
     */
    private fun subscribeGlobalMessage() {
        (getGlobalMessageUseCase() as Maybe<GlobalMessage>)
            .subscribeOn(Schedulers.io())
            .map { globalMessage ->
                globalSettingsMapper.withClickActions(
                    globalMessage = globalMessage,
                    onPositiveClick = { _, link -> router?.openUrl(link) },
                    onNegativeClick = { onDialogDismiss() },
                    onContainerClick = ::onContainerClick
                )
            }
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorComplete()
            .subscribe { message ->
                if (message.messageType == GlobalMessageType.OTHER) {
                    // Only messages of type OTHER are kept. Inside this lambda, globalMessage is
                    // the current state's wrapper, not the emitted value, so only its message
                    // changes and dialogVisible keeps its value, which is false at first.
                    updateState { copy(globalMessage = globalMessage.copy(message = message)) }
                }
            }
            .also(disposables::add)
    }

    /**
     * Each emission rebuilds the whole option list. For example, enabled going from false to true
     * adds the feedback item. It also refreshes the debug log and the enabled flag.
     */
    private fun subscribeConfigurationMode() {
        configurationModeRepository
            .observeEnabled()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorComplete()
            .subscribe { enabled ->
                val current = stateLiveData.value ?: return@subscribe
                // Writes stateLiveData directly rather than through updateState, doing the same
                // read, copy and write, with the null check above as the guard.
                stateLiveData.value = current.copy(
                    items = buildSettingsItems(showFeedback = enabled),
                    safetyNotificationsDebugLog = safetyNotificationsDebugLogProvider.get(),
                    configurationMode = current.configurationMode.copy(enabled = enabled)
                )
            }
            .also(disposables::add)
    }

    /**
     * Exports files on IO, then passes them to the router's email action on the main thread.
     */
    private fun onFeedbackClick() {
        getVisitExportUseCase()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ files -> router?.sendEmail(files) }, { })
            .also(disposables::add)
    }

    private fun onAboutNpsClick() {
        router?.openSettingsTypeThree()
    }

    private fun onAppearanceClick() {
        router?.openSettingsTypeNine()
    }

    private fun onAlbeZaClick() {
        router?.openAudioDescriptionTours()
    }

    private fun onPriroTixClick() {
        router?.openPriroTix()
    }

    private fun onPrivacyPolicyClick() {
        router?.openWebPage()
    }

    /**
     * Only flips the stored flag. The enabled state and option list change when observeEnabled
     * delivers the new value to subscribeConfigurationMode.
     */
    private fun onConfigurationModeClick() {
        configurationModeRepository.setFlag(!configurationModeRepository.hasFlag())
    }

    /**
     * Unlike the click handler, this writes the repository and the state together, so the section
     * appears without waiting for a stream.
     */
    private fun onConfigurationModeLongClick() {
        configurationModeRepository.setVisible(true)
        updateState { copy(configurationMode = configurationMode.copy(visible = true)) }
    }

    /**
     * Only opens the confirmation dialog; the rescan itself waits for
     * onConfirmationDialogOnConfirm.
     */
    private fun onRescanPhotosClick() {
        updateState {
            copy(rescanPhotos = rescanPhotos.copy(confirmationDialogVisible = true))
        }
    }

    private fun onConfirmationDialogOnDismiss() {
        updateState { hideConfirmationDialogState() }
    }

    private fun onContainerClick() {
        updateState { showDialogState() }
    }

    private fun onDialogDismiss() {
        updateState { hideDialogState() }
    }

    /**
     * A null provider makes the comparison with true fail, so the else branch runs. An empty
     * result map would pass, because all on an empty collection returns true.
     */
    private fun onConfirmationDialogOnConfirm() {
        // Rescan only when every storage permission is granted, otherwise ask for them
        if (permissionProvider?.checkAll(Permission.STORAGE_IMAGES, Permission.STORAGE_VIDEOS, Permission.STORAGE_LOCATION)
                ?.values
                ?.all { PermissionStatusUtils.isGranted(it) } == true
        ) {
            // Hides the dialog and shows the started snackbar in one update, before the rescan is
            // triggered and tracked.
            updateState { showPermissionDialogState() }
            rescanPhotosUseCase()
            settingsTracking.rescanVisits()
        } else {
            // Shows the missing-permission snackbar, then requests the same three permissions.
            // Errors are swallowed and nothing here reruns the rescan afterwards, so a later
            // confirm is needed.
            updateState { showStorageErrorState() }
            permissionProvider?.requestPermissions(arrayOf(Permission.STORAGE_IMAGES, Permission.STORAGE_VIDEOS, Permission.STORAGE_LOCATION))
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.onErrorComplete()
                ?.subscribe()
                ?.also(disposables::add)
        }
    }

    /**
     * Calls settingsTracking.uninject and re-reads only the debug log into state; all other fields
     * stay as they are.
     */
    fun onResume() {
        settingsTracking.uninject()
        updateState { setVersionState() }
    }

    /**
     * Each of these extension helpers returns a copy of the state with one part changed. Every
     * snackbar they set dismisses through onSnackBarDismiss. This one sets the cache-clear started
     * message.
     */
    private fun Settings.showErrorState() = copy(snackBar = Settings.SnackBar(StringResource.Resource(SettingsStrings.clearCacheStarted), ::onSnackBarDismiss))

    private fun Settings.clearState() = copy(snackBar = null)

    private fun Settings.showLoadErrorState() = copy(snackBar = Settings.SnackBar(StringResource.Resource(SettingsStrings.clearCacheSucceeded), ::onSnackBarDismiss))

    private fun Settings.showDialogState() = copy(globalMessage = globalMessage.copy(dialogVisible = true))

    private fun Settings.hideDialogState() = copy(globalMessage = globalMessage.copy(dialogVisible = false))

    private fun Settings.setVersionState() = copy(safetyNotificationsDebugLog = safetyNotificationsDebugLogProvider.get())

    private fun Settings.hideConfirmationDialogState() = copy(rescanPhotos = rescanPhotos.copy(confirmationDialogVisible = false))

    /**
     * Does both changes in a single copy, so observers never see the dialog closed without the
     * started snackbar.
     */
    private fun Settings.showPermissionDialogState() = copy(
        rescanPhotos = rescanPhotos.copy(confirmationDialogVisible = false),
        snackBar = Settings.SnackBar(
            message = StringResource.Resource(SettingsStrings.rescanPhotosStarted),
            onDismiss = ::onSnackBarDismiss
        )
    )

    private fun Settings.showStorageErrorState() = copy(
        snackBar = Settings.SnackBar(
            message = StringResource.Resource(SettingsStrings.storagePermissionMissing),
            onDismiss = ::onSnackBarDismiss
        )
    )

    /**
     * Nulling router and permissionProvider turns navigation from any callback the screen still
     * holds into a no-op. clear() disposes pending subscriptions, so none of them writes state
     * afterwards.
     */
    override fun onCleared() {
        super.onCleared()
        permissionProvider = null
        router = null
        disposables.clear()
    }

    /**
     * Applies update with the current state as receiver and stores the result, or does nothing if
     * the value is null. It sets the value synchronously, so it must run on the main thread, which
     * is why the streams above observe there.
     */
    private inline fun updateState(update: Settings.() -> Settings) {
        val current = stateLiveData.value ?: return
        stateLiveData.value = current.update()
    }

    /**
     * Target of every snackbar's onDismiss; setting snackBar to null removes whichever message was
     * shown.
     */
    private fun onSnackBarDismiss() {
        updateState { clearState() }
    }
}
