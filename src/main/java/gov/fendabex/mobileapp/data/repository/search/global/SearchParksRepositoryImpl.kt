/*
 * Each query calls ParkSearchRepository.observeState(false) and filters the loaded state in
 * memory. Titles are compared through matches. The state, activity, topic and type maps link a
 * result to park codes, which parksOf turns back into parks.
 */
package gov.fendabex.mobileapp.data.repository.search.global

import app.di.factory2.QueryNormalizer
import app.di.providers3.ParkSearchRepository
import app.di.providers3.QueryRelevanceComparator
import app.search.SearchContract
import gov.fendabex.mobileapp.search.global.data.model.SearchParkResult
import io.reactivex.rxjava3.core.Single

/**
 * The global park search over the parks, states, activities, topics and designations that
 * [ParkSearchRepository] loads: results whose title holds the query, most relevant first; "more
 * results" are the parks of the states, activities, topics and designations the query names.
 */
class SearchParksRepositoryImpl(
    private val parkSearchRepository: ParkSearchRepository,
) : SearchContract {

    override fun get(): Single<List<SearchParkResult>> =
        parkSearchRepository.observeState(false).map { it.results.orEmpty() }

    /**
     * For example, query "falls" keeps titles containing it after normalizing, and
     * QueryRelevanceComparator then orders them.
     */
    override fun search(query: String): Single<List<SearchParkResult>> =
        parkSearchRepository.observeState(false).map { state ->
            state.results.orEmpty().filter { matches(it.title, query) }.sortedWith(QueryRelevanceComparator(query))
        }

    /**
     * Collects every map entry whose title matches and merges their park codes into one set, so a
     * park named by two matches appears once. Parks come back in results order.
     */
    override fun searchMore(query: String): Single<List<SearchParkResult>> =
        parkSearchRepository.observeState(false).map { state ->
            val codes = parkCodes(state).filterKeys { matches(it.title, query) }.values.flatten().toSet()
            parksOf(state, codes)
        }

    /**
     * A result absent from all four maps gives an empty code set, and so no parks.
     */
    override fun searchByResult(result: SearchParkResult): Single<List<SearchParkResult>> =
        parkSearchRepository.observeState(false).map { state ->
            parksOf(state, parkCodes(state)[result].orEmpty().toSet())
        }

    override fun searchByName(query: String): Single<List<SearchParkResult>> =
        parkSearchRepository.observeState(false).map { state ->
            state.results.orEmpty().filterIsInstance<SearchParkResult.Park>().filter { matches(it.title, query) }
        }

    /**
     * Exact id match ignoring case, with no normalizing or trimming.
     */
    override fun searchByCode(query: String): Single<List<SearchParkResult>> =
        parkSearchRepository.observeState(false).map { state ->
            state.results.orEmpty().filterIsInstance<SearchParkResult.Park>().filter { it.id.equals(query, ignoreCase = true) }
        }

    // The picked result itself; the screen stores its picks through the recent searches.
    override fun save(entity: SearchParkResult): Single<SearchParkResult> = Single.just(entity)

    /**
     * A query that is empty after normalizing and trimming matches nothing, so a blank query
     * returns no results rather than all of them.
     */
    private fun matches(title: String, query: String): Boolean {
        val normalizedQuery = QueryNormalizer.normalize(query).trim()
        return normalizedQuery.isNotEmpty() && QueryNormalizer.normalize(title).contains(normalizedQuery, ignoreCase = true)
    }

    /**
     * Map plus keeps the right-hand value for a duplicate key, so a result present in two maps
     * takes its codes from the later one.
     */
    private fun parkCodes(state: ParkSearchRepository.State): Map<SearchParkResult, List<String?>> =
        state.states.orEmpty() + state.activities.orEmpty() + state.topics.orEmpty() + state.types.orEmpty()

    private fun parksOf(state: ParkSearchRepository.State, codes: Set<String?>): List<SearchParkResult> =
        state.results.orEmpty().filter { it is SearchParkResult.Park && it.id in codes }
}
