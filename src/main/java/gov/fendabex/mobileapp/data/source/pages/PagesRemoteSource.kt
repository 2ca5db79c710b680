/*
 * Fetches a park's pages over the network and turns the raw HTTP response into a PagesResponse.
 * fetchPages wraps the blocking Retrofit call in a Single, registers cancellation before executing
 * it and runs it on the IO scheduler. PagesResponseMapper then sorts the response into not
 * modified, available or error. lastModified goes into the API call, and the response's
 * Last-Modified header is carried into the available result so a caller can keep it for the next
 * fetch.
 */
package gov.fendabex.mobileapp.data.source.pages

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import gov.fendabex.mobileapp.park.data.response.pages.PagesResponse
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.reflect.Type
import java.net.HttpURLConnection
import app.network.NpsApi
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response

/**
 * Remote data source for pages
 */
internal class PagesRemoteSource(
    private val networkApi: NpsApi
) {
    /**
     * Fetch data for [PagesDataResponse]
     */
    fun fetchPages(parkCode: String, lastModified: String?): Single<PagesResponse> {
        return Single.create<Response<ResponseBody>> { emitter ->
            val request = networkApi.getExternalContentUrls(parkCode, lastModified)
            // Registered before execute so that disposing the Single while the request blocks
            // cancels the underlying call.
            setEmitterCancellable(emitter, request)
            executeRequestAndEmitResult(request, emitter)
        }.map(PagesResponseMapper(PagesRemoteTypeToken().type))
            .subscribeOn(Schedulers.io())
    }

    private fun cancelCall(call: Call<ResponseBody>) {
        call.cancel()
    }

    private fun executeRequestAndEmitResult(
        request: Call<ResponseBody>,
        emitter: SingleEmitter<Response<ResponseBody>>
    ) {
        // The isDisposed checks keep results from going to a subscriber that is gone. Without
        // them, an error emitted after disposal would go to the global RxJavaPlugins handler.
        runCatching { request.execute() }
            .onSuccess { onSuccess -> if (!emitter.isDisposed) emitter.onSuccess(onSuccess) }
            .onFailure { onError -> if (!emitter.isDisposed) emitter.onError(onError) }
    }

    private fun setEmitterCancellable(
        emitter: SingleEmitter<Response<ResponseBody>>,
        request: Call<ResponseBody>
    ) {
        emitter.setCancellable { cancelCall(request) }
    }

    private class PagesResponseMapper(private val type: Type) :
        Function<Response<ResponseBody>, PagesResponse> {
        override fun apply(response: Response<ResponseBody>): PagesResponse {
            return mapResponse(response)
        }

        private fun mapResponse(response: Response<ResponseBody>): PagesResponse {
            return when {
                // Checked first because 304 lies outside the 2xx range of isSuccessful and would
                // otherwise fall into the error branch.
                response.code() == HttpURLConnection.HTTP_NOT_MODIFIED -> {
                    PagesResponse.NotModified
                }
                response.isSuccessful -> {
                    // string() reads the whole body at once, and it can be consumed only once.
                    val body = response.body()?.string()
                    if (body.isNullOrEmpty()) {
                        PagesResponse.Error(NullPointerException("Response body is null"))
                    } else {
                        runCatching {
                            // Parse failures and a null parse result (data.data throws inside
                            // mapCatching) become PagesResponse.Error instead of failing the
                            // Single. The result is rebuilt with the body's data and the
                            // Last-Modified header, which is null when the header is absent.
                            Gson().fromJson<PagesResponse.Available>(body, type)
                        }
                            .mapCatching { data ->
                                PagesResponse.Available(
                                    data.data,
                                    response.headers().get("Last-Modified")
                                )
                            }.getOrElse { error ->
                                PagesResponse.Error(error)
                            }
                    }
                }
                else -> {
                    PagesResponse.Error(NullPointerException("Response is not successful"))
                }
            }
        }
    }

    private class PagesRemoteTypeToken : TypeToken<PagesResponse.Available>()
}
