/*
 * Builds and caches a search index over parks, states, activities, topics and designations.
 * loadSearchData reads all five sources in parallel on IO threads and passes them to
 * buildSearchState, which produces a State: a combined result list plus, for each state, activity,
 * topic and designation result, the park codes it covers. The loading chain stores that State in
 * cachedState before passing on its result list. observeState ignores the list and returns
 * cachedState, which is shared mutable state written on the main thread.
 */
package app.di.providers3

import app.context.DesignationDataSource
import app.data.dao.ActivitiesDao
import app.data.dao.ParksDao
import app.data.dao.StatesDao
import app.data.dao.TopicsDao
import app.search4.SearchResultMapper
import gov.fendabex.mobileapp.data.entity.StatesData
import gov.fendabex.mobileapp.data.response.unified.DesignationsResponse.DesignationsData
import gov.fendabex.mobileapp.park.data.response.ActivitiesDataResponse
import gov.fendabex.mobileapp.park.data.response.TopicsDataResponse
import gov.fendabex.mobileapp.park.data.response.park.ParksLightweightDataResponse
import gov.fendabex.mobileapp.search.global.data.model.SearchParkResult
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers

class ParkSearchRepository(
    private val statesDao: StatesDao,
    private val activitiesDao: ActivitiesDao,
    private val topicsDao: TopicsDao,
    private val designationLocalDataSource: DesignationDataSource,
    private val mapper: SearchResultMapper,
    private val parksDao: ParksDao,
) {
    data class State(
        val results: List<SearchParkResult>? = null,
        val activities: Map<SearchParkResult, List<String>>? = null,
        val topics: Map<SearchParkResult, List<String>>? = null,
        val states: Map<SearchParkResult, List<String>>? = null,
        val types: Map<SearchParkResult, List<String?>>? = null,
    )

    /**
     * Results start as null, so the first observeState call always loads.
     */
    private var cachedState = State()

    // Reuses the cached state unless it is empty or a refresh is forced.
    fun observeState(forceRefresh: Boolean): Single<State> {
        return if (cachedState.results != null && !forceRefresh) {
            Single.just(cachedState)
        } else {
            // By the time this map runs, doOnSuccess upstream has already replaced cachedState, so
            // the fresh State is returned, not the old one.
            loadSearchData()
                .map { cachedState }
        }
    }

    private fun loadSearchData(): Single<List<SearchParkResult>> {
        // zip emits only when all five sources succeed; if any one fails, the whole Single fails
        // and cachedState keeps its previous value.
        return Single.zip(
            parksDao.findAllLightweight().subscribeOn(Schedulers.io()),
            statesDao.getAllStates().toSingle().subscribeOn(Schedulers.io()),
            activitiesDao.getAllActivities().toSingle().subscribeOn(Schedulers.io()),
            topicsDao.getAllTopics().toSingle().subscribeOn(Schedulers.io()),
            Single.fromCallable { loadDesignations() }.subscribeOn(Schedulers.io())
        ) { parks, states, activities, topics, designations ->
            buildSearchState(parks, states, activities, topics, designations)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { cachedState = it }
            .map(ResultsExtractor)
            .observeOn(Schedulers.io())
    }

    private fun loadDesignations(): List<DesignationsData> {
        // A null list from the data source becomes empty, so types ends up empty instead of
        // failing the zip.
        return designationLocalDataSource.getDesignations() ?: emptyList()
    }

    private fun buildSearchState(
        parks: List<ParksLightweightDataResponse>,
        states: List<StatesData>,
        activities: List<ActivitiesDataResponse>,
        topics: List<TopicsDataResponse>,
        designations: List<DesignationsData>,
    ): State {
        // Activities the mapper cannot convert are dropped and get no entry in the map; the same
        // holds for topics and states below.
        val activityResults = activities.mapNotNull { mapper.toActivityResult(it) }
        // Each result scans every park, so the work grows with results times parks.
        val activityMap = activityResults.associateWith { activityResult ->
            parksWith(
                parks = parks,
                result = activityResult,
                ids = { park -> park.activities?.map { it.id } },
            )
        }

        val topicResults = topics.mapNotNull { mapper.toTopicResult(it) }
        val topicMap = topicResults.associateWith { topicResult ->
            parksWith(
                parks = parks,
                result = topicResult,
                ids = { park -> park.topics?.map { it.id } },
            )
        }

        val stateResults = states.mapNotNull { mapper.toStateResult(it) }
        val stateMap = stateResults.associateWith { stateResult ->
            parksWith(
                parks = parks,
                result = stateResult,
                ids = { park -> park.states?.split(",") },
            )
        }

        // Designations with null units map to null here and are removed in the next step.
        val designationMap = designations.associateWith { designation ->
            designation.units?.map { unit -> unit.parkCode }
        }
        // A designation is kept only if the mapper converts it and it has units; park codes may
        // still contain nulls, hence List<String?>.
        val typeMap = designationMap.mapNotNull { (designation, parkCodes) ->
            val mappedDesignation = mapper.toDesignationResult(designation)
            if (mappedDesignation != null && parkCodes != null) {
                mappedDesignation to parkCodes.toList()
            } else {
                null
            }
        }.toMap()

        // Order is fixed: park results (filtered by the mapper using the state results), then
        // states, activities, topics and designation types.
        val combinedResults = mapper.filterParkResults(parks, stateMap.keys) +
            stateMap.keys +
            activityMap.keys +
            topicMap.keys +
            typeMap.keys

        return State(
            results = combinedResults,
            activities = activityMap,
            topics = topicMap,
            states = stateMap,
            types = typeMap,
        )
    }

    // Park codes of the parks whose ids (activities, topics or states) include the result's id.
    private fun parksWith(
        parks: List<ParksLightweightDataResponse>,
        result: SearchParkResult,
        ids: (ParksLightweightDataResponse) -> List<String?>?,
    ): List<String> {
        // Example: a park whose activity ids are [a1, a2] matches a result with id a2; a park with
        // null ids matches nothing, and a park with a null parkCode is dropped.
        return parks
            .filter { ids(it).orEmpty().contains(result.id) }
            .mapNotNull { it.parkCode }
    }

    /**
     * Wraps the extraction as an RxJava Function so it can be passed straight to map.
     */
    private object ResultsExtractor : Function<State, List<SearchParkResult>> {
        override fun apply(t: State): List<SearchParkResult> {
            return extractResults(t)
        }

        private fun extractResults(it: State): List<SearchParkResult> {
            return it.results ?: error("Unexpected internal state")
        }
    }
}
