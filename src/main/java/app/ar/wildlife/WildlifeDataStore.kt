/*
 * Keeps wildlife data for AR in a ParkCache, keyed by park code and key, and exposes it through
 * the SyncRepository operations. The cache is built once with a Moshi adapter for WildlifeData and
 * a mapping step that passes each raw record and a path to WildlifeUrlRewriter.prefixFileUrls.
 * Every public method delegates to that one cache instance, and uploadPending goes through
 * saveResult.
 */
package app.ar.wildlife

import android.content.Context
import app.arscene2.WildlifeUrlRewriter
import app.loadstate.LoadState
import app.offline2.SyncRepository
import app.park.cache.ParkCache
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.park.data.response.ar.WildlifeData
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe

class WildlifeDataStore(
    context: Context,
    private val wildlifeDataMapper: WildlifeUrlRewriter
) : SyncRepository {

    /**
     * The last two arguments are lambdas rather than values, so the cache itself produces the
     * adapter and runs the URL rewrite whenever it calls them.
     */
    private val cache: ParkCache<WildlifeData> = ParkCache(
        context,
        R.string.wildlife_timestamp_format,
        "ar-wildlife",
        "wildlife_requested_timestamp_",
        { createAdapter() },
        { raw, path -> mapWildlife(wildlifeDataMapper, raw, path) }
    )

    override fun findRecord(parkCode: String, key: String): Maybe<WildlifeData> =
        cache.findRecord(parkCode, key)

    override fun getToken(parkCode: String, key: String): String? = cache.getToken(parkCode, key)

    fun saveResult(
        parkCode: String,
        key: String,
        result: LoadState.Available
    ): Completable = cache.saveAsync(parkCode, key, result)

    override fun storeRecord(parkCode: String, key: String, value: String?) {
        cache.storeRecord(parkCode, key, value)
    }

    /**
     * data is cast to LoadState.Available, and any other type throws ClassCastException, so
     * callers must pass a loaded result here.
     */
    override fun uploadPending(parkCode: String, key: String, data: Any): Completable {
        @Suppress("UNCHECKED_CAST")
        return saveResult(parkCode, key, data as LoadState.Available)
    }

    companion object {
        private fun createAdapter(): JsonAdapter<WildlifeData> =
            Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter<WildlifeData>(WildlifeData::class.java)

        private fun mapWildlife(mapper: WildlifeUrlRewriter, raw: WildlifeData, path: String): WildlifeData =
            mapper.prefixFileUrls(raw, path)
    }
}
