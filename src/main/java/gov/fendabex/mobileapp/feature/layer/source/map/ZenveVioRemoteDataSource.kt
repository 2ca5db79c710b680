/*
 * Fetches a map file's raw response from a URL on the IO scheduler. lastOrError turns the fetch
 * stream into a Single of its final item, or a NoSuchElementException if the stream completes
 * empty.
 */
package gov.fendabex.mobileapp.feature.layer.source.map

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import app.network.NpsApi
import okhttp3.ResponseBody
import retrofit2.Response

class ZenveVioRemoteDataSource(private val networkService: NpsApi) {

    fun download(mapUrl: String): Single<Response<ResponseBody>> {
        val single = networkService.fetchUrl(mapUrl)
            .subscribeOn(Schedulers.io())
            .lastOrError()

        return single
    }
}
