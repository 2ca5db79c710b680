/*
 * Turns the HTTP response for one park's IEM archive into a Single. A 304 gives NotModified. A
 * successful body is written to a per-park file in the external cache directory and reported as
 * Available with its Last-Modified header. Anything else fails with a RuntimeException.
 * IemParksRepository.downloadArchive passes an instance to flatMap, so apply runs once for each
 * executed call.
 */
package gov.fendabex.mobileapp.data.source

import okhttp3.ResponseBody
import gov.fendabex.mobileapp.data.response.iem.IemArchiveResponse
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import java.io.File
import retrofit2.Response

class IemArchiveMapper(
    private val parkCode: String,
    private val repository: IemParksRepository,
) : Function<Response<ResponseBody>, SingleSource<IemArchiveResponse>> {

    fun toArchiveSource(response: Response<ResponseBody>): SingleSource<IemArchiveResponse> {
        return when {

            // This check must come before isSuccessful, because isSuccessful covers only 200..299
            // and a 304 would otherwise fall into the error branch.
            response.code() == 304 -> {
                Single.just(IemArchiveResponse.NotModified)
            }
            response.isSuccessful -> {
                // bytes() reads the whole archive into memory. A response with no body becomes an
                // error rather than an empty file.
                val bodyBytes = response.body()?.bytes()
                if (bodyBytes == null) {
                    Single.error(RuntimeException("Error downloading IEM archive $parkCode"))
                } else {
                    // The file name depends only on the park code, so each download replaces that
                    // park's previous archive.
                    val file = File(repository.context.externalCacheDir, "$parkCode-iem")
                    if (file.exists()) {
                        file.delete()
                    }
                    bodyBytes.let {
                        file.writeBytes(it)
                    }
                    Single.just(
                        IemArchiveResponse.Available(
                            parkCode = parkCode,
                            file = file,
                            lastModified = response.headers()["Last-Modified"],
                        )
                    )
                }
            }
            else -> {
                Single.error(RuntimeException("Error downloading IEM archive $parkCode"))
            }

        }
    }

    /**
     * Entry point for RxJava's flatMap; it delegates so the mapping can also be called directly.
     */
    override fun apply(response: Response<ResponseBody>): SingleSource<IemArchiveResponse> {
        return toArchiveSource(response)
    }

}
