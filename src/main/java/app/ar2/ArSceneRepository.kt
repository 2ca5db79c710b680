/*
 * Keeps AR scene data per park code and key in a ParkCache. It implements SyncRepository by
 * passing token lookups, record reads, record writes, uploads and clears straight to that cache.
 * The cache gets a Moshi adapter that knows the placement and onboarding types, and gets mapScene,
 * which rewrites file URLs through SceneUrlRewriter using the park code.
 */
package app.ar2

import android.content.Context
import app.arscene2.SceneUrlRewriter
import app.loadstate.LoadState
import app.offline2.SyncRepository
import app.park.cache.ParkCache
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.park.data.response.ar.scene.ArResponseFactory
import gov.fendabex.mobileapp.park.data.response.ar.scene.ArSceneData
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory as ArSceneAdapterFactory

class ArSceneRepository(context: Context, private val arSceneDataMapper: SceneUrlRewriter) : SyncRepository {
    /**
     * The adapter is passed as a lambda, so buildAdapter runs only when ParkCache invokes it.
     */
    private val store: ParkCache<ArSceneData> = ParkCache(
        context,
        R.string.data_key_parkArScene_,
        "ar-scene",
        "scene_requested_timestamp_",
        { buildAdapter() },
        ::mapScene,
    )

    /**
     * Moshi consults factories in the order they are added, so the two ArResponseFactory factories
     * take precedence over the reflective Kotlin factory for the types they handle.
     */
    private fun buildAdapter(): JsonAdapter<ArSceneData> {
        return Moshi.Builder()
            .add(ArResponseFactory.placementFactory)
            .add(ArResponseFactory.onboardingFactory)
            .add(ArSceneAdapterFactory())
            .build()
            .adapter(ArSceneData::class.java)
    }

    private fun mapScene(value: ArSceneData, parkCode: String): ArSceneData {
        return arSceneDataMapper.prefixFileUrls(value, parkCode)
    }

    /**
     * A result that is not a LoadState.Available makes the cast throw ClassCastException before
     * any Completable is returned.
     */
    override fun uploadPending(parkCode: String, key: String, result: Any): Completable {
        @Suppress("UNCHECKED_CAST")
        return saveSceneResult(parkCode, key, result as LoadState.Available)
    }

    override fun getToken(parkCode: String, key: String): String? = store.getToken(parkCode, key)

    override fun findRecord(parkCode: String, key: String): Maybe<ArSceneData> = store.findRecord(parkCode, key)

    override fun storeRecord(parkCode: String, key: String, data: String?) {
        store.storeRecord(parkCode, key, data)
    }

    fun clearParks(parkCodes: List<String>): Completable = store.clearParks(parkCodes)

    fun saveSceneResult(parkCode: String, key: String, result: LoadState.Available): Completable {
        return store.saveAsync(parkCode, key, result)
    }
}
