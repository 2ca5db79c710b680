/*
 * Fetches search suggestions for a park over the network and turns the raw HTTP response into a
 * SuggestionSearchResponse. fetchSuggestions wraps a blocking Retrofit call in a Single that runs
 * when subscribed, then maps the response through SuggestionResponseMapper. Exceptions thrown by
 * the call reach subscribers through onError. A 304, an unsuccessful status, an empty body or bad
 * JSON instead arrive as a NotModified or Error value inside a successful Single.
 */
package gov.fendabex.mobileapp.data.source.suggestions

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import gov.fendabex.mobileapp.park.data.response.suggestions.SearchSuggestion
import gov.fendabex.mobileapp.park.data.response.suggestions.SuggestionSearchResponse
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.functions.Function
import app.network.NpsApi
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import java.lang.reflect.Type

class SuggestionRemoteDataSource(private val networkApi: NpsApi) {

    /**
     * Subclassing TypeToken captures SearchSuggestion as a reflected Type for Gson to deserialise
     * into.
     */
    private class SuggestionTypeToken : TypeToken<SearchSuggestion>()

    private class SuggestionResponseMapper(
        private val type: Type?
    ) : Function<Response<ResponseBody>, SuggestionSearchResponse> {

        override fun apply(response: Response<ResponseBody>): SuggestionSearchResponse {
            return toSearchResponse(response)
        }

        private fun toSearchResponse(response: Response<ResponseBody>): SuggestionSearchResponse {
            // This check must come before isSuccessful, since 304 is outside 2xx and would
            // otherwise fall into the unsuccessful branch as an Error.
            if (response.code() == 304) {
                return SuggestionSearchResponse.NotModified
            }

            return if (response.isSuccessful) {
                // The body is read once into a string, and both a null body and an empty string
                // become an Error.
                val jsonString = response.body()?.string()

                if (jsonString.isNullOrEmpty()) {
                    return SuggestionSearchResponse.Error(
                        NullPointerException("Response body is null")
                    )
                }

                try {
                    // The !! turns a null parse result into a NullPointerException. The catch
                    // below wraps it, like any JSON error, in an Error value.
                    val suggestion = Gson().fromJson<SearchSuggestion>(jsonString, type)!!

                    // The Last-Modified header is passed on unchanged and is null when the
                    // response has none.
                    SuggestionSearchResponse.Available(
                        suggestion,
                        response.headers()["Last-Modified"]
                    )
                } catch (e: Throwable) {
                    SuggestionSearchResponse.Error(e)
                }
            } else {
                SuggestionSearchResponse.Error(
                    NullPointerException("Response is not successful")
                )
            }
        }
    }

    /**
     * Each subscription starts its own request on the subscribing thread.
     */
    fun fetchSuggestions(lastModified: String?, parkCode: String): Single<SuggestionSearchResponse> {
        val typeToken = SuggestionTypeToken().type
        return Single.create<Response<ResponseBody>> { emitter ->
            executeRequest(lastModified, parkCode, emitter)
        }.map(SuggestionResponseMapper(typeToken))
    }

    private fun executeRequest(
        lastModified: String?,
        parkCode: String?,
        emitter: SingleEmitter<Response<ResponseBody>>
    ) {
        val call = networkApi.getSearchSuggestions(lastModified, parkCode)

        // The cancel hook is registered before the blocking execute, so disposing the Single
        // mid-request cancels the underlying call.
        emitter.setCancellable { cancelCall(call) }

        val result = try {
            Result.success(call.execute())
        } catch (error: Throwable) {
            Result.failure(error)
        }

        // Nothing is emitted once disposed, so a failure caused by cancellation is dropped rather
        // than signalled.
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
