package app.provider2

import android.content.Context
import com.google.gson.Gson
import gov.fendabex.mobileapp.park.data.response.road.RoadDataResponse
import io.reactivex.rxjava3.core.Completable
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * File cache of a park's road responses (one JSON file per park and key), read back by
 * ParkRoadRepository.
 */
class ParkRoadClosuresDataSource(private val context: Context) {

  private val cacheDir: File by lazy {
    File(context.cacheDir, "roads").apply { mkdirs() }
  }

  fun getCacheFile(parkCode: String, key: String): File =
      File(File(cacheDir, parkCode).apply { mkdirs() }, "$key.json")

  fun hasCache(parkCode: String, key: String): Boolean = getCacheFile(parkCode, key).let { it.isFile && it.length() > 0 }

  /** A missing cache counts as expired. */
  fun isExpired(parkCode: String, key: String): Boolean = age(parkCode, key) > EXPIRY_MS

  fun isStale(parkCode: String, key: String): Boolean = age(parkCode, key) > STALE_MS

  private fun age(parkCode: String, key: String): Long {
    val file = getCacheFile(parkCode, key)
    if (!file.isFile) return Long.MAX_VALUE
    return System.currentTimeMillis() - file.lastModified()
  }

  fun saveToCache(parkCode: String, key: String, response: Any): Completable =
      Completable.fromAction {
        getCacheFile(parkCode, key).writeText(Gson().toJson(response))
      }

  /** Stamps the transient fields the converter reads (park, live flag, render type). */
  fun applyClosures(
      response: RoadDataResponse,
      parkCode: String,
      live: Boolean,
      type: RoadDataResponse.Type
  ): RoadDataResponse {
    response.parkCode = parkCode
    response.live = live
    response.renderType = type
    return response
  }

  private companion object {
    val EXPIRY_MS = TimeUnit.HOURS.toMillis(1)
    val STALE_MS = TimeUnit.MINUTES.toMillis(15)
  }
}
