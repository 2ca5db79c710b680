/*
 * Asks the API for the brochure map list, passing the saved Last-Modified value, and turns the
 * HTTP reply into a BrochureMapsResponse. The Retrofit call runs synchronously inside
 * Single.create and is cancelled when the Single is disposed. The map step sorts replies: 304
 * becomes NotModified, and a 2xx reply with a parsable body becomes Available with the list and
 * Last-Modified header. Any other reply becomes an Error value. Only transport failures surface as
 * Single errors.
 */
package gov.fendabex.mobileapp.feature.layer.source.maps

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import gov.fendabex.mobileapp.feature.layer.model.ZenveVio
import gov.fendabex.mobileapp.feature.layer.model.BrochureMapsResponse
import io.reactivex.rxjava3.core.Single
import app.network.NpsApi
import okhttp3.ResponseBody
import retrofit2.Response
import java.lang.reflect.Type
import java.net.HttpURLConnection

class BrochureMapsRemoteDataSource(private val networkApi: NpsApi) {

    fun loadBrochureMaps(lastModified: String?): Single<BrochureMapsResponse> {
        val type: Type = object : TypeToken<List<ZenveVio>>() {}.type

        return Single
            .create<Response<ResponseBody>> { emitter ->
                val call = networkApi.getBrochureMaps(lastModified)

                emitter.setCancellable {
                    call.cancel()
                }

                val result = runCatching {
                    // execute blocks the thread that subscribes, since no scheduler is set here.
                    call.execute()
                }

                // After disposal, a result or an exception caused by the cancel is dropped.
                if (!emitter.isDisposed) {
                    if (result.isSuccess) {
                        result.getOrNull()?.let(emitter::onSuccess)
                    } else if (result.isFailure) {
                        result.exceptionOrNull()?.let(emitter::onError)
                    }
                }
            }
            .map { response ->
                if (response.code() == HttpURLConnection.HTTP_NOT_MODIFIED) {
                    BrochureMapsResponse.NotModified
                } else {
                    if (response.isSuccessful) {
                        // string() reads the whole body, so the body can be consumed only once.
                        val body = response.body()?.string()

                        if (body.isNullOrEmpty()) {
                            BrochureMapsResponse.Error(NullPointerException("Response body is null"))
                        } else {
                            try {
                                val items = Gson().fromJson<List<ZenveVio>>(body, type)
                                // If the header is absent, Available carries null as its
                                // Last-Modified value.
                                BrochureMapsResponse.Available(items, response.headers()["Last-Modified"])
                            } catch (e: Throwable) {
                                BrochureMapsResponse.Error(e)
                            }
                        }
                    } else {
                        // A reply such as 500 becomes an Error value, not a failed Single.
                        BrochureMapsResponse.Error(NullPointerException("Response is not successful"))
                    }
                }
            }
    }
}
