package gov.fendabex.mobileapp.data.source.ar.datasource.ar

import app.loadstate.LoadState
import app.network.NpsApi
import app.offline2.SyncStream
import app.ar.parsing.ArParkParser
import gov.fendabex.mobileapp.park.data.response.ar.ArParkData
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response

/**
 * Remote source for AR data.
 */
class ArRemoteDataSource(private val api: NpsApi) : SyncStream {
    /**
     * Parameters for fetching the park AR.
     */
    data class FetchParams(val wip: Boolean)

    /**
     * params must be a Params; any other type throws ClassCastException.
     */
    override fun observeUpdates(params: Any, lastModified: String?): Observable<LoadState> =
        fetchParkData(params as FetchParams, lastModified)

    /**
     * Fetch the park AR data from the server and parse the response.
     */
    fun fetchParkData(
        params: FetchParams,
        lastModified: String?,
    ): Observable<LoadState> {
        /**
         * The Call is created once per fetchParkData, and a Retrofit Call can be executed only
         * once.
         */
        val call = if (!params.wip) api.getArData(lastModified) else api.getArWip(lastModified)

        return Single.create<Response<ResponseBody>> { emitter -> executeCall(call.clone(), emitter) }
            .map<LoadState> { response ->
                // If we received a 304 response, we are no longer "loading" but instead are "idle"
                when {
                    response.code() == 304 -> LoadState.Idle()
                    response.isSuccessful -> {
                        val body = response.body()

                        if (body == null) {
                            LoadState.Error("Response body is null")
                        } else {
                            // string() reads the whole body and closes it, so it can be read only
                            // once.
                            val text = body.string()
                            val parksJson = try {
                                ArParkParser.parseParks(text, call.request().url)
                            } catch (error: Exception) {
                                // Parse failures become an Error state instead of an error in the
                                // stream, using the class name when there is no message.
                                return@map LoadState.Error(error.message ?: error::class.java.simpleName)
                            }
                            if (parksJson != null) {
                                // The Last-Modified header is passed along and may be null.
                                LoadState.Available(
                                    parksJson,
                                    response.headers()["Last-Modified"]
                                )
                            } else {
                                LoadState.Error("Response body is null")
                            }
                        }
                    }
                    else -> LoadState.Error("Error: ${response.code()} ${response.message()}")
                }
            }
            .toObservable()
    }

    /**
     * Make a synchronous call for the [call] result and bubble it to the [emitter].
     */
    private fun executeCall(
        call: Call<ResponseBody>,
        emitter: SingleEmitter<Response<ResponseBody>>,
    ) {
        // Execute the call synchronously when we get a subscriber.
        call.runCatching { execute() }.run {
            // Once disposed, the result is dropped, so an error is never sent to a subscriber that
            // has gone away.
            if (!emitter.isDisposed) {
                onSuccess { result -> emitter.onSuccess(result) }
                onFailure { error -> emitter.onError(error) }
            }
        }
    }
}
