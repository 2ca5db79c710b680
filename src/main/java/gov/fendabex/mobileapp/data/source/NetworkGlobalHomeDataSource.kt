/*
 * Loads global home data with a request that passes the optional eTag to the API. The blocking
 * call runs on the io scheduler inside a Maybe, so disposing the subscription cancels it. A parsed
 * body is rewrapped with the response's Last-Modified header.
 */
package gov.fendabex.mobileapp.data.source

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import gov.fendabex.mobileapp.global.data.GlobalHomeRemoteDataSource
import gov.fendabex.mobileapp.park.data.response.global.home.GlobalHomeDataResponse
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.reflect.Type
import app.network.NpsApi
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Completes empty when the server responds 304 (no changes). Emits an error on a
 * non-successful response or an empty body.
 */
class NetworkGlobalHomeDataSource(private val networkApi: NpsApi) : GlobalHomeRemoteDataSource {

    private val gson = Gson()
    private val type: Type = GlobalHomeDataType().type

    override fun load(eTag: String?): Maybe<GlobalHomeDataResponse> {
        val callMaybe: Maybe<Response<ResponseBody>> = Maybe.create { emitter ->
            val call = networkApi.getGlobalHome(eTag)
            emitter.setCancellable { call.cancel() }
            val response = runCatching { call.execute() }
            // Nothing is emitted after disposal. Because runCatching holds either a value or an
            // exception, only one of the next two lines fires.
            if (!emitter.isDisposed) {
                response.getOrNull()?.let { emitter.onSuccess(it) }
                response.exceptionOrNull()?.let { emitter.onError(it) }
            }
        }

        return callMaybe.flatMap { response: Response<ResponseBody> ->
            when {
                // 304 is checked first because it lies outside Retrofit's 2xx success range and
                // would otherwise fall through to the error branch.
                response.code() == 304 -> Maybe.empty()
                response.isSuccessful -> {
                    // string() consumes the body stream, so the body can be read only once.
                    val bodyString = response.body()
                        ?.string()
                        ?.takeIf { it.isNotBlank() }

                    if (bodyString == null) {
                        Maybe.error(NullPointerException("Response body is null"))
                    } else {
                        // Only the data field of the parsed JSON is kept; the last-modified value
                        // comes from the header, not from the body.
                        val responseBody = gson.fromJson<GlobalHomeDataResponse>(bodyString, type).data
                        val lastModifiedHeader = response.headers().get("Last-Modified")
                        Maybe.just(GlobalHomeDataResponse(responseBody, lastModifiedHeader))
                    }
                }
                else -> Maybe.error(IllegalStateException("Response is not successful"))
            }
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Subclassing TypeToken captures the full generic type for Gson's fromJson.
     */
    private class GlobalHomeDataType : TypeToken<GlobalHomeDataResponse>()
}
