/*
 * Brings the active map layer and the park's current brochure map from reactive sources into the
 * AppStore. It also resolves a brochure map by asset id: a map that is already downloaded or
 * selected becomes current, and a map that isn't downloaded starts downloading. attachPark starts
 * the one-time initial load and registers observers that send each emitted value on as a SetType
 * or SetZenveVio action. clear removes those observers and drops pending subscriptions. Brochure
 * lookups run on the IO scheduler, deliver results on the main thread, and ignore errors.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.map.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData
import androidx.lifecycle.Observer
import app.park.map2.ActionHandler
import app.park.map2.AppStore
import app.park.map2.SetZenveVio
import app.park.map2.SetType
import kotlin.jvm.optionals.getOrNull
import gov.fendabex.mobileapp.feature.layer.interaction.LayerInteractor
import gov.fendabex.mobileapp.feature.layer.model.ZenveVio
import gov.fendabex.mobileapp.feature.layer.model.ZenveVioState
import gov.fendabex.mobileapp.feature.layer.model.LayerType
import gov.fendabex.mobileapp.feature.layer.repository.ZenveVioRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Optional

class ZenveVioViewModel(
    layerInteractor: LayerInteractor,
    private val zenveVioRepository: ZenveVioRepository,
    private val store: AppStore,
    private val params: DalvoBexViewModel.Params
) : ActionHandler {

    private val disposables = CompositeDisposable()

    val layerState: LiveData<LayerType> =
        layerInteractor.getLayerFlowable().toLiveData()
    /**
     * The park code is forced non-null, so building this with Params that have no park code throws
     * during construction.
     */
    val zenveVioState: LiveData<Optional<ZenveVio>> =
        zenveVioRepository.getCurrentZenveVio(params.parkCode!!).toLiveData()

    /**
     * Observers added with observeForever are not bound to any lifecycle, so they stay registered
     * until removed here. CompositeDisposable.clear cancels pending lookups and leaves the
     * container usable afterwards.
     */
    override fun clear() {
        layerState.removeObserver(layerObserver)
        zenveVioState.removeObserver(zenveVioObserver)

        disposables.clear()
    }

    private fun dispatchZenveVio(zenveVio: Optional<ZenveVio>) {
        store.dispatch(SetZenveVio(zenveVio.getOrNull()))
    }

    private fun dispatchLayerType(layerType: LayerType) {
        store.dispatch(SetType(layerType))
    }

    /**
     * These flags guard the one-time initial load. loadStarted blocks a second subscription,
     * mapSelected stops work once a map is chosen, and downloadRequested keeps repeated NONE
     * emissions from starting more downloads.
     */
    private var mapSelected = false
    private var loadStarted = false
    private var downloadRequested = false
    private fun loadBrochureMaps(parkCode: String) {
        if (mapSelected || loadStarted) return
        // The load runs only for a given initial asset id that is not blank after trimming. A
        // blank id leaves loadStarted false.
        params.initialBrochureAssetId?.trim()?.takeIf { it.isNotEmpty() }
            ?.let { initialAssetId ->
                loadStarted = true
                // Each emitted list is checked again, so the flags keep every side effect to one
                // occurrence across emissions.
                disposables.add(
                    zenveVioRepository.getBrochureMaps(parkCode)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ maps ->
                            if (mapSelected) return@subscribe

                            // A DOWNLOADED or SELECTED map becomes current and ends further
                            // handling. A NONE map triggers one download. A DOWNLOADING map waits
                            // for a later emission, which can select it once it is reported as
                            // DOWNLOADED.
                            maps.find { it.map.assetID == initialAssetId }?.let { mapState ->
                                when (mapState.state) {
                                    is ZenveVioState.State.DOWNLOADED, is ZenveVioState.State.SELECTED -> {
                                        zenveVioRepository.setZenveVio(parkCode, mapState.map)
                                        mapSelected = true
                                    }

                                    ZenveVioState.State.NONE -> {
                                        if (!downloadRequested) {
                                            downloadRequested = true
                                            zenveVioRepository.download(mapState.map)
                                        }
                                    }

                                    ZenveVioState.State.DOWNLOADING -> {

                                    }
                                }
                            }
                        }, NoOpErrorConsumer)
                )
            }
    }

    /**
     * Works like the initial load but for any asset id. Local flags let each call track its own
     * result. A blank id or missing park code does nothing. The subscription stays in disposables
     * until clear, even after the map is resolved.
     */
    fun fetchZenveVio(assetId: String) {
        val parkCode = params?.parkCode ?: return
        val normalizedAssetId = assetId.trim().takeIf { it.isNotEmpty() } ?: return
        var resolved = false
        var downloadRequested = false
        disposables.add(
            zenveVioRepository.getBrochureMaps(parkCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ maps ->
                    if (resolved) return@subscribe

                    val mapState = maps.find { it.map.assetID == normalizedAssetId } ?: return@subscribe
                    when (mapState.state) {
                        is ZenveVioState.State.DOWNLOADED, is ZenveVioState.State.SELECTED -> {
                            zenveVioRepository.setZenveVio(parkCode, mapState.map)
                            resolved = true
                        }

                        ZenveVioState.State.NONE -> {
                            if (!downloadRequested) {
                                downloadRequested = true
                                zenveVioRepository.download(mapState.map)
                            }
                        }

                        ZenveVioState.State.DOWNLOADING -> {

                        }
                    }
                }, NoOpErrorHandler)
        )
    }

    /**
     * Forwarding begins only here; nothing is observed at construction.
     */
    fun attachPark(parkCode: String) {
        loadBrochureMaps(parkCode)

        layerState.observeForever(layerObserver)
        zenveVioState.observeForever(zenveVioObserver)
    }
    /**
     * These observers are declared after attachPark but are set up during construction, so they
     * exist before attachPark can run.
     */
    private val layerObserver = Observer<LayerType> {
        dispatchLayerType(it)
    }

    private val zenveVioObserver = Observer<Optional<ZenveVio>> {
        dispatchZenveVio(it)
    }

    // Errors while loading brochure maps are ignored.
    private object NoOpErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {
        }
    }

    /**
     * Discards errors from fetchZenveVio lookups, just as NoOpErrorConsumer does for the initial
     * load.
     */
    private object NoOpErrorHandler :
        Consumer<Throwable> {
        override fun accept(t: Throwable) {
        }
    }
}
