/*
 * Stores each park's recent searches as a JSON list in private shared preferences, with one key
 * per park code. Saving maps a ParkItem to a RecentSearch and loads the stored list.
 * PrependRecentSearchFunction then puts the new entry first, each entry is converted with the
 * mapper's toSummary, and the JSON is written back. Reading parses the same key. All work is
 * deferred inside Single.fromCallable, so nothing is read or written until the returned Single or
 * Completable is subscribed.
 */
package gov.fendabex.mobileapp.data.repository.search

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
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import app.park.items.ParkItem
import app.park.items.RecentEntity
import app.park.items.RecentEntity.RecentEntityType
import app.park.items.RecentSearch
import app.mapper2.ModelMapper
import app.park.data.ParkStore

class RecentSearchesRepositoryImpl(
    private val context: Context,
    searchRecentMapper: ModelMapper
) : ParkStore {
    companion object {
        /**
         * Cap applied on read; writes are capped at the same 20 by PrependRecentSearchFunction.
         */
        private const val maxRecentSearches = 20
    }

    private val mapper = searchRecentMapper

    /**
     * Moshi checks adapters in the order added, so the enum adapter handles the entry type field
     * before the reflective Kotlin factory does.
     */
    private val adapter = Moshi.Builder()
        .add(RecentEnumJsonAdapter())
        .add(KotlinJsonAdapterFactory())
        .build()
        .adapter<List<RecentEntity>>(Types.newParameterizedType(List::class.java, RecentEntity::class.java))

    private val preferences =
        context.getSharedPreferences(context.getString(R.string.nps_recent_searches), Context.MODE_PRIVATE)

    private fun loadRecentSearches(parkCode: String): Single<List<RecentSearch>> {
        val searchesKey = "recent_searches_$parkCode"
        return Single.fromCallable {
            readSearches(searchesKey)
        }
    }

    // Unreadable or missing data yields an empty list.
    private fun readSearches(key: String): List<RecentSearch> {
        val json = preferences.getString(key, null) ?: return emptyList()

        // distinct keeps the first occurrence, so the stored newest-first order survives and at
        // most 20 entries come back.
        return runCatching {
            adapter.fromJson(json)
                ?.distinct()
                ?.take(maxRecentSearches)
                .orEmpty()
        }.getOrDefault(emptyList())
    }

    override fun save(parkCode: String, searchResult: ParkItem): Completable {
        return when (searchResult) {
            is ParkItem.Place2 -> {
                val newSearch = mapper.fromPlace(parkCode, searchResult)
                saveSearches(parkCode, newSearch)
            }
            is ParkItem.Category -> {
                val newSearch = mapper.fromCategory(parkCode, searchResult)
                saveSearches(parkCode, newSearch)
            }
        }
    }

    fun saveSearches(parkCode: String, recent: RecentSearch): Completable {
        val searchesKey = "recent_searches_$parkCode"
        // With stored [A, B] and a new B, prepending gives [B, A, B] and distinct leaves [B, A].
        return loadRecentSearches(parkCode).map(PrependRecentSearchFunction(recent = recent))
            .map { list -> list.map { mapper.toSummary(it) } }
            .map {
                // The androidx edit extension applies asynchronously by default; this map yields
                // Unit, which ignoreElement drops so callers see only completion or error.
                preferences.edit {
                    val json = adapter.toJson(it)
                    putString(searchesKey, json)
                }
            }.ignoreElement()
    }

    override fun get(parkCode: String): Single<List<RecentSearch>> {
        return loadRecentSearches(parkCode)
    }

    // Reads and writes the entry type by its enum name.
    class RecentEnumJsonAdapter : JsonAdapter<RecentEntityType>() {
        @FromJson
        override fun fromJson(reader: JsonReader): RecentEntityType? {
            // A JSON null is consumed with nextNull so the reader moves past it; any other token
            // must be a string name for fromName.
            if (reader.peek() != JsonReader.Token.NULL) {
                return RecentEntityType.fromName(reader.nextString())
            }
            return reader.nextNull<RecentEntityType>()
        }

        @ToJson
        override fun toJson(writer: JsonWriter, type: RecentEntityType?) {
            writer.value(type?.name)
        }
    }
}
