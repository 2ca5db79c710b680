/*
 * Caches the global home response as Gson JSON in private shared preferences and does its reads
 * and writes on the IO scheduler. load prefers the stored JSON and falls back to a bundled asset.
 * save stores the response together with its last-modified value, which lastModifiedValue reads
 * back.
 */
package gov.fendabex.mobileapp.global.data

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import gov.fendabex.mobileapp.park.data.response.global.home.GlobalHomeDataResponse
import gov.fendabex.mobileapp.park.data.response.global.home.GlobalHomeDataResponse.Data
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class GlobalHomeLocalDataSource(
  private val context: Context
) {

  private val storage = context.getSharedPreferences(GlobalHomeLocalDataSource::class.simpleName!!, Context.MODE_PRIVATE)

  private val gson = Gson()
  private val type = object : TypeToken<GlobalHomeDataResponse>() {}.getType()

  fun load(): Single<Data> {
    return Single.create<Data> { emitter ->
      // Falls back to the pre-bundled asset when nothing has been stored yet
      val json = storage.getString(KEY_DATA, null) ?: context.assets
          .open(ASSET_PRE_BUNDLED_DATA)
          .bufferedReader()
          .use { it.readText() }

      // Parse errors are captured rather than thrown, so they reach the subscriber through
      // onError.
      val response = gson.runCatching<Gson, GlobalHomeDataResponse> {
        fromJson(json, type)
      }

      with(emitter) {
        if (isDisposed) return@with

        // If the parsed response has null data, neither onSuccess nor onError is called, so the
        // Single never signals.
        response
          .onSuccess { it.data?.let { data -> onSuccess(data) } }
          .onFailure { onError(it) }
      }
    }.subscribeOn(Schedulers.io())
  }

  fun save(data: GlobalHomeDataResponse, lastModified: String?): Completable {
    return Completable.fromCallable {
      // Both keys go into one edit. Because apply writes asynchronously, the Completable can
      // complete before the data reaches disk.
      with(storage.edit()) {
        putString(KEY_DATA, gson.toJson(data, type))
        putString(KEY_LAST_MODIFIED, lastModified)
        apply()
      }
    }.subscribeOn(Schedulers.io())
  }

  val lastModifiedValue
    get() = storage.getString(KEY_LAST_MODIFIED, null)

  private companion object {

    const val ASSET_PRE_BUNDLED_DATA = "global-home.json"

    const val KEY_DATA = "data"
    const val KEY_LAST_MODIFIED = "last_modified"
  }
}
