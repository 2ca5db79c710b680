/*
 * Downloads a feed as raw bytes. The API's last response for the URL must have a success status,
 * and then its whole body is read into memory.
 */
package app.factory

import okhttp3.ResponseBody
import app.network.NpsApi
import retrofit2.HttpException as HttpErrorDetail
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import retrofit2.Response

class FeedFetcher(
    private val networkService: NpsApi,
) {

  private object SuccessChecker : Function<Response<ResponseBody>, Response<ResponseBody>> {
    override fun apply(response: Response<ResponseBody>): Response<ResponseBody> {
      if (!response.isSuccessful) {
        // A non-2xx response fails the Single with an IllegalStateException that carries the HTTP
        // error's text.
        throw IllegalStateException(HttpErrorDetail(response).toString())
      }
      return response
    }
  }

  private object BodyExtractor : Function<Response<ResponseBody>, ByteArray> {
    override fun apply(body: Response<ResponseBody>): ByteArray {
      return body.body()?.bytes()!!
    }
  }

  /**
   * lastOrError fails with NoSuchElementException if the call emits nothing.
   */
  fun fetchFeed(url: String): Single<ByteArray> = networkService.fetchUrl(url)
      .lastOrError()
      .subscribeOn(Schedulers.io())
      .map(SuccessChecker)
      .map(BodyExtractor)

}
