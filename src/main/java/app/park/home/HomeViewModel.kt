/*
 * Shows the home screen's featured parks and services by fetching both in parallel on IO threads,
 * waiting for both, and turning them into display items with click handlers. The result is
 * published on the main thread as Success or Error in `stateLiveData`, which starts as Loading.
 * Clicks go to a `ParkLauncher` that the screen supplies through `attachRouter`; until then clicks
 * are silently ignored. `onCleared` cancels any pending load and drops the router so no callback
 * reaches a cleared screen.
 */
package app.park.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.context2.ErrorMapper
import app.error.ScreenListener
import app.home.HomeItemMapper
import app.navigation8.ParkLauncher
import app.news4.ServicesFetcher
import app.resources2.Result
import app.rx.FeaturedParksSource as SingleProviderB
import app.tracking.ArticlesTracking
import delegates.LiveDataDelegate
import gov.fendabex.mobileapp.park.data.response.global.home.GlobalHome
import gov.fendabex.mobileapp.park.data.response.services.ServicesDataModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import zennotor.ServiceState

class HomeViewModel(
    private val getServicesUseCase: ServicesFetcher,
    private val getFeaturedParksUseCase: SingleProviderB,
    private val servicesMapper: HomeItemMapper,
    private val errorMapper: ErrorMapper,
    private val articlesTracking: ArticlesTracking
) : ViewModel() {

    /**
     * Starts as Loading so observers see a loading state before the zip delivers a result.
     */
    private val stateLiveData = MutableLiveData<Result<ServiceState>>(
        Result.Loading()
    )
    /**
     * Stays null until `attachRouter` is called, so the `?.` calls in the click handlers do
     * nothing before then.
     */
    private var router: ParkLauncher? = null
    private val stateDelegate = LiveDataDelegate(stateLiveData)
    private val disposables = CompositeDisposable()

    val state: LiveData<Result<ServiceState>> by stateDelegate

    init {
        articlesTracking.initialize()
        loadData()
    }

    private fun loadData() {
        // The zip emits only when both sources succeed; if either fails, the error branch runs
        // once. The services Observable is reduced to its last emission, so only the final list
        // counts, and an empty stream produces an error.
        val d = Single.zip(
            getFeaturedParksUseCase()
                .subscribeOn(Schedulers.io()),
            (getServicesUseCase
                .fetchService(ScreenListener.Screen.LearnScreen.LearnArticles) as Observable<List<ServicesDataModel>>)
                .lastOrError()
                .subscribeOn(Schedulers.io()),
            { featured, services -> featured to services }
        )
            .map {
                // The pair order is swapped here: zip gives (featured, services), but this returns
                // (service items, featured items), which is why the success branch reads services
                // from `first`.
                servicesMapper.mapServices(
                    services = it.second,
                    onClick = this::onServiceClick
                ) to servicesMapper.mapFeaturedParks(
                    featured = it.first,
                    onClick = this::onFeaturedClick
                )

            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    stateLiveData.value = Result.Success(
                        ServiceState(
                            services = it.first,
                            featured = it.second
                        )
                    )
                },
                {
                    // The throwable is turned into a displayable message by `errorMapper`.
                    stateLiveData.value = Result.Error(
                        message = errorMapper.map(it)
                    )
                }
            )

        // Kept so that `onCleared` can cancel a load that is still in flight.
        disposables.add(d)
    }

    private fun onFeaturedClick(article: GlobalHome.FeaturedParks) {
        router?.showFeaturedParks(
            item = article
        )
    }

    private fun onServiceClick(service: ServicesDataModel) {
        // A null title is tracked as an empty string.
        articlesTracking.trackArticleSelected(
            service.title ?: ""
        )

        router?.showService(
            item = service
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing stops a pending subscription from writing to the LiveData after the ViewModel
        // is cleared.
        disposables.clear()
        this.router = null
    }

    fun attachRouter(router: ParkLauncher) {
        this.router = router
        // `endSession` runs on every attach, while `initialize` runs once in `init`.
        articlesTracking.endSession()
    }
}
