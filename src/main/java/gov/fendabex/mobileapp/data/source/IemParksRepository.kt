/*
 * Fetches the IEM parks index and individual park archives through NpsApi, wrapping each blocking
 * Retrofit call in a Single. Each Single.create runs its call synchronously on the subscribing
 * thread and registers cancellation of that call with the emitter. It emits only while the
 * subscriber has not disposed. The index body is parsed with Moshi into IemParksResponse, while
 * archives go to IemArchiveMapper, which reaches the cache directory through the public context.
 * Both requests take an optional value passed straight to the API, and a 304 response maps to
 * NotModified.
 */
package gov.fendabex.mobileapp.data.source

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.ResponseBody
import android.content.Context
import gov.fendabex.mobileapp.data.response.iem.IemArchiveResponse
import gov.fendabex.mobileapp.data.response.iem.IemParksResponse
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.functions.Function
import app.network.NpsApi
import retrofit2.Call
import retrofit2.Response

class IemParksRepository(
    val context: Context,
    private val networkApi: NpsApi,
) {

    /**
     * The adapter is built once per repository. nullSafe makes a JSON null parse to null instead
     * of throwing, and mapParksResponse turns that null into Error.
     */
    private val parksAdapter = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .build()
        .adapter(IemParksResponse.Available::class.java)
        .nullSafe()

    /**
     * Exceptions from execute fail the Single. A non-2xx status other than 304, or a body that
     * doesn't match the type, succeeds with Error instead.
     */
    fun fetchParks(ifModifiedSince: String?): Single<IemParksResponse> {
        return Single.create<Response<ResponseBody>> {
            executeParksCall(ifModifiedSince, it)
        }.map(object : Function<Response<ResponseBody>, IemParksResponse> {

            override fun apply(response: Response<ResponseBody>): IemParksResponse {
                return mapParksResponse(response)
            }

        })
    }

    /**
     * Unlike fetchParks, a non-2xx status other than 304 or a missing body surfaces here as
     * onError through IemArchiveMapper, not as a value.
     */
    fun downloadArchive(parkCode: String, lastModified: String?): Single<IemArchiveResponse> {
        return Single.create<Response<ResponseBody>> {
            executeArchiveCall(parkCode, lastModified, it)
        }.flatMap(IemArchiveMapper(parkCode, repository = this))
    }

    private fun executeArchiveCall(
        code: String,
        lastModified: String?,
        emitter: SingleEmitter<Response<ResponseBody>>
    ) {
        val call = networkApi.downloadAudioDescribedTours(code, lastModified)
        // Disposing the Single cancels the in-flight call, which ends execute with an exception
        // that the isDisposed check below then drops.
        emitter.setCancellable { cancelArchiveCall(call) }
        val result = runCatching {
            return@runCatching call.execute()
        }
        // In RxJava, emitting into a disposed emitter routes errors to the global error handler,
        // so results are dropped once the subscriber is gone.
        if (!emitter.isDisposed) {
            if (result.isSuccess) {
                result.getOrNull()?.let {
                    emitter.onSuccess(it)
                }
            } else if (result.isFailure) {
                result.exceptionOrNull()?.let {
                    emitter.onError(it)
                }
            }
        }
    }

    private fun cancelArchiveCall(call: Call<ResponseBody>) {
        call.cancel()
    }

    private fun executeParksCall(
        ifModifiedSince: String?,
        emitter: SingleEmitter<Response<ResponseBody>>
    ) {
        // This follows the same execute, cancel and emit pattern as executeArchiveCall, against
        // the index endpoint.
        val call = networkApi.getAudioDescribedToursIndex(ifModifiedSince)
        emitter.setCancellable { cancelParksCall(call) }
        val result = runCatching {
            return@runCatching call.execute()
        }
        if (!emitter.isDisposed) {
            if (result.isSuccess) {
                result.getOrNull()?.let {
                    emitter.onSuccess(it)
                }
            } else if (result.isFailure) {
                result.exceptionOrNull()?.let {
                    emitter.onError(it)
                }
            }
        }
    }

    private fun cancelParksCall(call: Call<ResponseBody>) {
        call.cancel()
    }

    /**
     * The body is read whole as a string. Only JsonDataException is caught below, so any other
     * exception from reading or parsing propagates out of map and fails the Single.
     */
    private fun mapParksResponse(response: Response<ResponseBody>): IemParksResponse {
        return when {

            response.code() == 304 -> {
                IemParksResponse.NotModified
            }
            response.isSuccessful -> {
                val source = response.body()?.string()
                // A JsonDataException thrown here ends the mapping with Error instead of failing the Single.
                val parsed = try {
                    source?.let { parksAdapter.fromJson(it) }
                } catch (e: JsonDataException) {
                    return IemParksResponse.Error
                }
                if (parsed != null) {
                    // Only the parsed data list is kept. lastModified comes from the response
                    // header, not from the JSON body.
                    IemParksResponse.Available(
                        data = parsed.data,
                        lastModified = response.headers()["Last-Modified"],
                    )
                } else {
                    IemParksResponse.Error
                }
            }
            else -> {
                IemParksResponse.Error
            }

        }
    }

}
