/*
 * Fetches the transit listing with a conditional request and maps the HTTP response into one of
 * three results. The request blocks in execute() on the subscribing thread, and disposing the
 * Single cancels it. The response is then mapped to NotModified, Available (body plus
 * Last-Modified header) or Error. A thrown network exception reaches onError rather than becoming
 * an Error value.
 */
package gov.fendabex.mobileapp.data.source.gtfs

import gov.fendabex.mobileapp.park.data.response.gtfs.GtfsListingDataResponse
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import app.network.NpsApi
import okhttp3.ResponseBody
import retrofit2.Response

class GtfsListingRemoteDataSource(
    private val networkApi: NpsApi,
) {
    fun fetchListing(ifModifiedSince: String?): Single<GtfsListingDataResponse> {
        return Single.create<Response<ResponseBody>> { emitter ->
            val call = networkApi.getTransitData(ifModifiedSince)
            // Cancelling on dispose unblocks an execute() that is still waiting on the network.
            emitter.setCancellable { call.cancel() }

            // The response wrapped in a Result
            val result = runCatching { call.execute() }
            // A cancelled call throws from execute(); nothing is delivered once disposed
            if (!emitter.isDisposed) {
                result.onSuccess { response -> emitter.onSuccess(response) }
                    .onFailure { error -> emitter.onError(error) }
            }
        }.map(ResponseMapper)
    }

    private object ResponseMapper : Function<Response<ResponseBody>, GtfsListingDataResponse> {
        override fun apply(t: Response<ResponseBody>): GtfsListingDataResponse {
            // The 304 check must come first, because isSuccessful covers only 200–299 and a 304
            // would otherwise fall to the error branch.
            return when {
                t.code() == HTTP_STATUS_NOT_MODIFIED -> GtfsListingDataResponse.NotModified
                t.isSuccessful -> {
                    // string() reads the whole body; a body of only whitespace is not empty and
                    // still counts as Available.
                    val json = t.body()?.string()
                    // A missing Last-Modified header gives Available with a null header value.
                    if (json != null && json.isNotEmpty()) GtfsListingDataResponse.Available(json, t.headers()[LAST_MODIFIED_HEADER])
                    else GtfsListingDataResponse.Error(NullPointerException("Response body is null"))
                }
                else -> GtfsListingDataResponse.Error(NullPointerException("Response is not successful"))
            }
        }
    }

    companion object {
        private const val HTTP_STATUS_NOT_MODIFIED: Int = 304
        private const val LAST_MODIFIED_HEADER: String = "Last-Modified"
    }
}
