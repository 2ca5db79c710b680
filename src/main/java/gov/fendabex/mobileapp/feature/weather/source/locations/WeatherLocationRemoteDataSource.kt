/*
 * Fetches the weather location list from the network API and turns the raw HTTP response into a
 * WeatherLocationResponse value. executeLocationRequest runs the Retrofit call synchronously
 * inside Single.create, and the map step then sorts the response into NotModified, Available or
 * Error. Bad status codes, empty bodies and parse failures come out as an Error value on the
 * success path. Only a failure thrown by execute() reaches the Single as an error.
 */
package gov.fendabex.mobileapp.feature.weather.source.locations

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import gov.fendabex.mobileapp.park.data.response.weather.location.WeatherLocationResponse

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter

import java.lang.reflect.Type

import app.network.NpsApi as NetworkApi

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response

class WeatherLocationRemoteDataSource(private val networkApi: NetworkApi) {
    fun fetchLocationsResponse(lastModified: String?): Single<WeatherLocationResponse> {
        val type: Type = object : TypeToken<WeatherLocationResponse.Available>() {}.type

        return Single.create<Response<ResponseBody>> { emitter ->
            executeLocationRequest(lastModified, emitter)
        }.map { response ->
            when {
                // 304: the cached locations are still current.
                response.code() == 304 -> WeatherLocationResponse.NotModified
                // isSuccessful means a 2xx code. A 304 is already handled above, and any other
                // code, e.g. 404 or 500, reaches the else branch as an Error.
                response.isSuccessful -> {
                    // string() reads and consumes the whole body, so it is read exactly once here.
                    val body = response.body()?.string()
                    if (body.isNullOrEmpty()) {
                        WeatherLocationResponse.Error(NullPointerException("Response body is null"))
                    } else {
                        try {
                            val parsed =
                                Gson().fromJson<WeatherLocationResponse.Available>(body, type)
                            // The parsed object is rebuilt so lastModified comes from the
                            // Last-Modified response header, which is null when the header is
                            // absent.
                            WeatherLocationResponse.Available(
                                data = parsed.data,
                                lastModified = response.headers()["Last-Modified"]
                            )
                        } catch (error: Throwable) {
                            WeatherLocationResponse.Error(error)
                        }
                    }
                }

                else -> WeatherLocationResponse.Error(NullPointerException("Response is not successful"))
            }
        }
    }

    private fun executeLocationRequest(
        lastModified: String?,
        emitter: SingleEmitter<Response<ResponseBody>>
    ) {
        val call = networkApi.getWeatherLocations(lastModified)
        // Registered before execute(), so disposing the Single during the blocking call cancels
        // it. The failure that follows is then dropped by the isDisposed check.
        emitter.setCancellable { cancelCall(call) }
        runCatching { call.execute() }.onSuccess { response ->
            if (!emitter.isDisposed) emitter.onSuccess(response)
        }.onFailure { error ->
            if (!emitter.isDisposed) emitter.onError(error)
        }
    }

    private fun cancelCall(call: Call<ResponseBody>) {
        call.cancel()
    }
}
