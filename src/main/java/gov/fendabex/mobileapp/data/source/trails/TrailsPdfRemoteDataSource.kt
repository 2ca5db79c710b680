/*
 * Downloads trail data for a park and converts the raw HTTP response into a
 * TrailsPdfSearchResponse. fetchTrailsPdf defers a blocking getTrailData call into a Single and
 * maps its response through TrailsPdfResponseMapper. Only exceptions thrown by the call itself
 * fail the Single. A 304 becomes NotModified, while a bad status, an empty body or unparsable JSON
 * each become an Error value.
 */
package gov.fendabex.mobileapp.data.source.trails

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import gov.fendabex.mobileapp.park.data.response.trails.TrailsPdfDataResponse
import gov.fendabex.mobileapp.park.data.response.trails.TrailsPdfSearchResponse
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.functions.Function
import app.network.NpsApi
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import java.lang.reflect.Type

class TrailsPdfRemoteDataSource(private val networkApi: NpsApi) {

    /**
     * Provides the reflected TrailsPdfDataResponse Type that Gson deserialises into.
     */
    private class TrailsPdfTypeToken : TypeToken<TrailsPdfDataResponse>()

    private class TrailsPdfResponseMapper(
        private val type: Type?
    ) : Function<Response<ResponseBody>, TrailsPdfSearchResponse> {

        override fun apply(response: Response<ResponseBody>): TrailsPdfSearchResponse {
            return toSearchResponse(response)
        }

        private fun toSearchResponse(response: Response<ResponseBody>): TrailsPdfSearchResponse {
            // HTTP 304 is not a 2xx code, so this test has to come before isSuccessful to yield
            // NotModified instead of Error.
            if (response.code() == 304) {
                return TrailsPdfSearchResponse.NotModified
            }

            return if (response.isSuccessful) {
                // string() consumes the body, and a missing or empty body is reported as an Error
                // rather than parsed.
                val jsonString = response.body()?.string()

                if (jsonString.isNullOrEmpty()) {
                    return TrailsPdfSearchResponse.Error(
                        NullPointerException("Response body is null")
                    )
                }

                try {
                    // Any exception here is caught and wrapped in Error. This includes the
                    // NullPointerException from !! when Gson returns null.
                    val data = Gson().fromJson<TrailsPdfDataResponse>(jsonString, type)!!

                    TrailsPdfSearchResponse.Available(
                        data,
                        response.headers()["Last-Modified"]
                    )
                } catch (e: Throwable) {
                    TrailsPdfSearchResponse.Error(e)
                }
            } else {
                TrailsPdfSearchResponse.Error(
                    NullPointerException("Response is not successful")
                )
            }
        }
    }

    /**
     * Nothing runs until subscription, and each subscriber triggers its own request.
     */
    fun fetchTrailsPdf(lastModified: String?, parkCode: String): Single<TrailsPdfSearchResponse> {
        val typeToken = TrailsPdfTypeToken().type
        return Single.create<Response<ResponseBody>> { emitter ->
            executeRequest(lastModified, parkCode, emitter)
        }.map(TrailsPdfResponseMapper(typeToken))
    }

    private fun executeRequest(
        lastModified: String?,
        parkCode: String?,
        emitter: SingleEmitter<Response<ResponseBody>>
    ) {
        val call = networkApi.getTrailData(lastModified, parkCode)

        // The cancel hook is set first so that disposal while execute() is blocked cancels the
        // call.
        emitter.setCancellable { cancelCall(call) }

        val result = try {
            Result.success(call.execute())
        } catch (error: Throwable) {
            Result.failure(error)
        }

        // A disposed emitter gets no signal, which keeps errors caused by cancellation from being
        // delivered.
        if (!emitter.isDisposed) {
            when {
                result.isSuccess -> {
                    result.getOrNull()?.let(emitter::onSuccess)
                }
                result.isFailure -> {
                    result.exceptionOrNull()?.let(emitter::onError)
                }
            }
        }
    }

    private fun cancelCall(call: Call<ResponseBody>) = call.cancel()
}
