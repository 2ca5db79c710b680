/*
 * Keeps one app-wide list of recent park searches as JSON under a single fixed preferences key,
 * independent of any park code. save converts a SearchParkResult with the mapper, prepends it to
 * the loaded list, removes entries with a repeated id and writes at most 20 back. get returns the
 * loaded list as it is. Both paths read lazily through Single.fromCallable, so storage is touched
 * only on subscription.
 */
package gov.fendabex.mobileapp.data.repository.search.global

import android.content.Context
import androidx.core.content.edit
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.squareup.moshi.ToJson
import com.squareup.moshi.Types
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.data.repository.search.global.model.ParkRecentEntity
import gov.fendabex.mobileapp.search.global.data.model.ParkRecentResult
import gov.fendabex.mobileapp.search.global.data.model.SearchParkResult
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import app.search4.ParkRecentMapper
import app.search.SaveContract

internal class ParkRecentSearchesRepositoryImpl(
    context: Context,
    private val mapper: ParkRecentMapper
) : SaveContract {
    companion object {
        private const val maxRecentSearches = 20
        /**
         * readRecent looks only under this key, so changing it makes entries saved under the old
         * key unreachable.
         */
        private const val KEY_RECENT_SEARCHES = "park_recent_searches_v2"
    }

    private val adapter = Moshi.Builder()
        .add(RecentEnumJsonAdapter())
        .add(KotlinJsonAdapterFactory())
        .build()
        .adapter<List<ParkRecentEntity>>(Types.newParameterizedType(List::class.java, ParkRecentEntity::class.java))

    private val preferences = context.getSharedPreferences(
        context.getString(R.string.nps_recent_searches_park),
        Context.MODE_PRIVATE
    )

    private fun loadRecent(): Single<List<ParkRecentEntity>> {
        return Single.fromCallable {
            readRecent()
        }
    }

    private fun readRecent(): List<ParkRecentEntity> {
        val json =
            preferences.getString(KEY_RECENT_SEARCHES, null)
                ?: return listOf()

        // A JSON parse failure is not caught here, so it reaches subscribers as an onError from
        // loadRecent.
        return adapter.fromJson(json)?.take(maxRecentSearches) ?: listOf()
    }

    override fun save(searchParkResult: SearchParkResult): Completable {
        return loadRecent()
            .map { recentSearches ->
                // Newest first, one entry per id.
                recentSearches.toMutableList().apply {
                    // distinctBy below keeps the first entry per id, so saving an existing result
                    // moves it to the front; stored [x, y] plus a new y gives [y, x].
                    add(index = 0, mapper.toEntity(searchParkResult))
                }
                    .distinctBy { entry -> entry.id }
                    .let { dedupedList -> dedupedList.take(maxRecentSearches) }
            }
            .doOnSuccess { searches ->
                preferences.edit {
                    // Runs only after the deduplicated, trimmed list is built; doOnSuccess passes
                    // the list on unchanged, and ignoreElement then leaves just completion.
                    val json = adapter.toJson(searches)
                    putString(KEY_RECENT_SEARCHES, json)
                }
            }.ignoreElement()
    }

    override fun get(): Single<List<ParkRecentEntity>> {
        return loadRecent().map(IdentityListFunction)
    }

    // Reads and writes the result type by its enum name.
    class RecentEnumJsonAdapter : JsonAdapter<ParkRecentResult.Type>() {
        @FromJson
        override fun fromJson(reader: JsonReader): ParkRecentResult.Type? {
            // A JSON null is read with nextNull; any other value is taken as a name string and
            // looked up with fromName.
            if (reader.peek() != JsonReader.Token.NULL) {
                return ParkRecentResult.Type.fromName(reader.nextString())
            }
            return reader.nextNull<ParkRecentResult.Type>()
        }

        @ToJson
        override fun toJson(writer: JsonWriter, type: ParkRecentResult.Type?) {
            writer.value(type?.name)
        }
    }
}
