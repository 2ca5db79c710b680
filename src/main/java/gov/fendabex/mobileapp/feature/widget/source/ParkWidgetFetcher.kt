/*
 * Fetches the park widget data over the network and turns the raw HTTP reply into a
 * ParkWidgetResponse. Subscribing to the Single from fetchWidget runs the blocking call on the
 * subscribing thread. The mapper then sorts the reply: 304 becomes NotModified, other failures or
 * an empty body become Error, and a parsed body becomes Available carrying the Last-Modified
 * header. Parse failures come back as Error values, not as errors of the Single.
 */
package gov.fendabex.mobileapp.feature.widget.source

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import gov.fendabex.mobileapp.park.data.response.widget.ParkWidgetResponse
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.functions.Function
import java.lang.reflect.Type
import java.net.HttpURLConnection.HTTP_NOT_MODIFIED
import app.network.NpsApi
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response

class ParkWidgetFetcher(private val networkApi: NpsApi) {

    fun fetchWidget(parkCode: String?): Single<ParkWidgetResponse> {
        val type = ParkWidgetResponseTypeToken().type

        return Single
            .create<Response<ResponseBody?>> { e -> emitResponse(parkCode, e) }
            .map(ParkWidgetResponseMapper(type))
    }

    private fun emitResponse(parkCode: String?, emitter: SingleEmitter<Response<ResponseBody?>>) {
        val call = networkApi.getLearn(parkCode)
        // Disposing the subscription cancels the in-flight call, which makes execute() fail; the
        // disposed check below then drops that failure.
        emitter.setCancellable { cancelCall(call) }

        val result = runCatching { call.execute() }
        // A disposed emitter must not be signalled, so any result or cancellation error is
        // discarded here.
        if (emitter.isDisposed) return

        if (result.isSuccess) {
            // execute() gives a non-null Response, so getOrNull only unwraps the Result.
            result.getOrNull()?.let(emitter::onSuccess)
        } else {
            result.exceptionOrNull()?.let(emitter::onError)
        }
    }

    private fun cancelCall(call: Call<*>) {
        call.cancel()
    }

    private class ParkWidgetResponseTypeToken : TypeToken<ParkWidgetResponse.Available>()

    private class ParkWidgetResponseMapper(private val type: Type) : Function<Response<ResponseBody?>, ParkWidgetResponse> {

        override fun apply(t: Response<ResponseBody?>): ParkWidgetResponse {
            return mapResponse(t)
        }

        private fun mapResponse(response: Response<ResponseBody?>): ParkWidgetResponse {
            val responseCode = response.code()
            // This check comes before isSuccessful because Retrofit treats only 2xx codes as
            // successful, so a 304 would otherwise become an Error.
            if (responseCode == HTTP_NOT_MODIFIED) {
                return ParkWidgetResponse.NotModified
            }
            if (!response.isSuccessful) {
                return ParkWidgetResponse.Error(NullPointerException("Response is not successful"))
            }

            // string() reads and closes the body; an IOException here is not caught and reaches
            // the Single as an error.
            val responseString = response.body()?.string()
            if (responseString.isNullOrEmpty()) {
                return ParkWidgetResponse.Error(NullPointerException("Response body is null"))
            }

            // A JSON literal null makes fromJson return null, and !! turns that into an exception
            // that getOrElse maps to Error. A new Available is built so lastModified comes from
            // the response header, not from the JSON.
            return runCatching { Gson().fromJson<ParkWidgetResponse.Available>(responseString, type)!! }
                .mapCatching { parkWidgetLearn ->
                    ParkWidgetResponse.Available(
                        startDate = parkWidgetLearn.startDate,
                        parkCodes = parkWidgetLearn.parkCodes,
                        lastModified = response.headers().get("Last-Modified"),
                    )
                }
                .getOrElse { error ->
                    ParkWidgetResponse.Error(error)
                }
        }

    }

}
