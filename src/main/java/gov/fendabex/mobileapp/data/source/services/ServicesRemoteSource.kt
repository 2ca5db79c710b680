/*
 * Fetches services from the learn endpoint and maps the HTTP result to a ServicesResponse.
 * fetchServices wraps the blocking Retrofit call in a Single, hooks cancellation before executing
 * it and hands the response to ServicesResponseMapper. The mapper yields NotModified for 304,
 * Available for a parseable 2xx body and Error for anything else. No scheduler is set here, so the
 * call runs on the subscribing thread unless the caller adds subscribeOn.
 */
package gov.fendabex.mobileapp.data.source.services

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import gov.fendabex.mobileapp.park.data.response.services.ServicesResponse
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.functions.Function
import java.lang.reflect.Type
import java.net.HttpURLConnection
import app.network.NpsApi
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response

/**
 * Remote data source for services
 */
internal class ServicesRemoteSource(
    private val networkApi: NpsApi
) {
    /**
     * Fetch data for [ServicesResponse]
     */
    fun fetchServices(lastModified: String?): Single<ServicesResponse> {
        return Single.create<Response<ResponseBody>> { emitter ->
            val request = networkApi.getLearn(lastModified)
            // Registered before execute so that disposal cancels a call still in progress.
            setEmitterCancellable(emitter, request)
            executeRequestAndEmitResult(request, emitter)
        }.map(ServicesResponseMapper(ServicesRemoteTypeToken().type))
    }

    private fun cancelCall(call: Call<ResponseBody>) {
        call.cancel()
    }

    private fun executeRequestAndEmitResult(
        request: Call<ResponseBody>,
        emitter: SingleEmitter<Response<ResponseBody>>
    ) {
        // execute() blocks until a response arrives. A thrown network error becomes onError, while
        // non-2xx responses still arrive as success and are sorted by the mapper.
        runCatching { request.execute() }
            .onSuccess { onSucess -> if (!emitter.isDisposed) emitter.onSuccess(onSucess) }
            .onFailure { onError -> if (!emitter.isDisposed) emitter.onError(onError) }
    }

    private fun setEmitterCancellable(
        emitter: SingleEmitter<Response<ResponseBody>>,
        request: Call<ResponseBody>
    ) {
        emitter.setCancellable { cancelCall(request) }
    }


    private class ServicesRemoteTypeToken : TypeToken<ServicesResponse.Available>()

    private class ServicesResponseMapper(private val type: Type) :
        Function<Response<ResponseBody>, ServicesResponse> {
        override fun apply(response: Response<ResponseBody>): ServicesResponse {
            return mapResponse(response)
        }

        private fun mapResponse(response: Response<ResponseBody>): ServicesResponse {
            return when {
                // For example, a 304 gives NotModified, a 500 gives Error with "Response is not
                // successful", and a 200 with an empty body gives Error with "Response body is
                // null".
                response.code() == HttpURLConnection.HTTP_NOT_MODIFIED -> {
                    ServicesResponse.NotModified
                }
                response.isSuccessful -> {
                    val body = response.body()?.string()
                    if (body.isNullOrEmpty()) {
                        ServicesResponse.Error(NullPointerException("Response body is null"))
                    } else {
                        // Failures while parsing or while reading data.data are caught and
                        // returned as Error, so the Single itself succeeds. The result is rebuilt
                        // with the parsed data and the Last-Modified header, or null if the header
                        // is absent.
                        runCatching {
                            Gson().fromJson<ServicesResponse.Available>(body, type)
                        }
                            .mapCatching { data ->
                                ServicesResponse.Available(
                                    data.data,
                                    response.headers().get("Last-Modified")
                                )
                            }.getOrElse { onError ->
                                ServicesResponse.Error(onError)
                            }
                    }
                }
                else -> {
                    ServicesResponse.Error(NullPointerException("Response is not successful"))
                }

            }
        }
    }
}
