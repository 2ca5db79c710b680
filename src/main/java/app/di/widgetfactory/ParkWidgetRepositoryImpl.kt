package app.di.widgetfactory

import app.network2.ConnectivityMonitor
import gov.fendabex.mobileapp.feature.widget.source.ParkWidgetFetcher
import gov.fendabex.mobileapp.feature.widget.source.ParkWidgetStore
import gov.fendabex.mobileapp.park.data.response.widget.ParkWidgetResponse
import gov.fendabex.mobileapp.widget.data.repository.ParkWidgetRepository
import gov.fendabex.mobileapp.widget.data.widget.WidgetModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import parks.widget.ParkWidgetProvider

class ParkWidgetRepositoryImpl(
    private val parkWidgetLocalDataSource: ParkWidgetStore,
    private val parkWidgetRemoteDataSource: ParkWidgetFetcher,
    private val mapper: ParkWidgetProvider,
) : ParkWidgetRepository {

    /**
     * Emits one or two widgets: the cached widget, then a fetched one if the cache was non-empty
     * and not in reduced mode. Work runs on the io scheduler.
     */
    override fun get(): Observable<WidgetModel> {
        return parkWidgetLocalDataSource.readWidget()
            .flatMapObservable { widget ->
                val empty = widget.parkCodes.isEmpty()

                // If in reduced data mode and have something cached, return it
                // If something not cached and in reduced mode, fetch anyway
                if (ConnectivityMonitor.instance.isReduced() && !empty) {
                    // Reduced mode with a cached widget never touches the network.
                    Observable.just(widget)
                } else if (empty) {
                    // If widget not cached, fetch, no point trying to load
                    fetchParkWidget().toObservable()
                } else {
                    // Widget cached, we have something to show, but we will still try to update
                    Observable.concat(Observable.just(widget), fetchParkWidget().toObservable())
                }
            }
            .flatMapSingle {
                // Each emitted widget is mapped on its own, so the cached-then-fetched path calls
                // loadWidget twice.
                mapper.loadWidget(it)
            }
            .subscribeOn(Schedulers.io())
    }

    private fun fetchParkWidget(): Single<ParkWidgetResponse.Available> {
        // The stored value is sent so the remote side can answer NotModified, which then serves
        // the cached copy.
        val lastModified = parkWidgetLocalDataSource.getLastModified()

        return parkWidgetRemoteDataSource.fetchWidget(lastModified)
            .flatMap { response ->
                when (response) {
                    is ParkWidgetResponse.Available -> {
                        // The new lastModified is stored only after saveWidget completes.
                        parkWidgetLocalDataSource.saveWidget(response).andThen(
                            Single.just(response))
                            .doOnSuccess { parkWidgetLocalDataSource.setLastModified(it.lastModified) }
                    }

                    is ParkWidgetResponse.NotModified -> parkWidgetLocalDataSource.readWidget()
                    is ParkWidgetResponse.Error -> Single.error(response.throwable)
                }
            }
            .onErrorResumeNext {
                // Any failure, including an Error response, falls back to the cached widget, which
                // may be empty.
                parkWidgetLocalDataSource.readWidget()
            }
    }
}
