/*
 * Passes the screen key straight to the source's observe method and returns its stream unchanged.
 */
package app.news4

import app.error.ScreenListener
import app.news.model.ObservableSource2
import io.reactivex.rxjava3.core.Observable

class ServicesFetcher(private val servicesRepository : ObservableSource2) {
    fun fetchService(requestKey : ScreenListener.Screen) : Observable<*> {
        return servicesRepository.observe(requestKey)
    }
}
