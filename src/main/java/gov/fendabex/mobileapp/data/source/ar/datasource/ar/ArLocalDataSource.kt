package gov.fendabex.mobileapp.data.source.ar.datasource.ar

import android.content.Context
import app.data.dao.AmenityRefreshTemplate
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.data.entity.ArParkDataEntity
import gov.fendabex.mobileapp.park.data.response.ar.ArParkData
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import app.loadstate.LoadState
import mapping.toArParkData
import mapping.toArParkDataEntity

/**
 * Local data source to deal with the cached AR data at system level.
 */
class ArLocalDataSource(context: Context, private val dao: AmenityRefreshTemplate) {
    /**
     * Private preferences file named by storage_device, the same file ArFileCache uses for its
     * ETags.
     */
    private val storage = context.getSharedPreferences(context.getString(R.string.storage_device), Context.MODE_PRIVATE)

    companion object

    /**
     * Get the last update we applied.
     */
    fun getLastModified(key: String): String? = storage.getString("last_modified", null)

    /**
     * Load the cached [ArParkData] for [key] from local storage.
     */
    fun getCachedData(key: String): Maybe<ArParkData> = dao
        .loadByParkCode(key)
        .concatMapMaybe(FirstEntityMapper)

    /**
     * Set the last update we applied.
     */
    fun setLastModified(key: String, lastModified: String?) {
        with(storage.edit()) {
            putString("last_modified", lastModified)
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so the caller does not block.
            apply()
        }
    }

    /**
     * Stores the entities of [result].
     * It's deferred to [Schedulers.io].
     */
    fun saveAsync(key: String, result: LoadState.Available): Completable = Completable
        .fromAction { storeEntities(result) }
        .subscribeOn(Schedulers.io())

    /**
     * Maps the first [ArParkDataEntity], if there is one, to an [ArParkData].
     */
    private object FirstEntityMapper : Function<List<ArParkDataEntity>, MaybeSource<ArParkData>> {
        // Only the first entity counts; an empty list completes the Maybe without a value instead
        // of raising an error.
        override fun apply(t: List<ArParkDataEntity>): MaybeSource<ArParkData> = t.firstOrEmpty()

        /**
         * Get the first entity in the [List] if there is one.
         */
        private fun List<ArParkDataEntity>.firstOrEmpty(): Maybe<ArParkData> = if (isEmpty()) {
            Maybe.empty()
        } else {
            Maybe.just(first().toArParkData())
        }
    }

    /**
     * Store the entities.
     */
    private fun storeEntities(result: LoadState.Available) {
        // Items whose mapping gives null are skipped rather than stored.
        dao.replaceAll((result.data as List<ArParkData>).mapNotNull { it.toArParkDataEntity() })
    }
}
