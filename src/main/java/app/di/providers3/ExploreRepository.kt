/*
 * Builds the explore screen's four carousels (types, states, activities and topics) by zipping a
 * saved park search, read on the IO scheduler, with the global search state. States and activities
 * follow the saved search's filter order when one is present, and otherwise rank by entry count,
 * largest first. Types and topics always rank by count.
 */
package app.di.providers3

import app.context.factory.ParkSearchStorage
import app.providers2.StringResources
import app.search.LoadContract
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.data.entity.ParkSearchResponse
import gov.fendabex.mobileapp.search.global.data.model.ExploreEntry
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Optional

class ExploreRepository(
    private val searchGlobalLocalDataSource: ParkSearchRepository,
    private val parkSearchLocalDataSource: ParkSearchStorage,
    private val stringsRepository: StringResources
) : LoadContract {
    /**
     * Emits only once both sources have emitted, and an error from either fails the result;
     * refresh reaches only the global state source.
     */
    override fun load(refresh: Boolean): Single<ExploreEntry> =
        Single.zip(
            Single.fromCallable { fetchParkSearchOptional(this) }.subscribeOn(Schedulers.io()),
            searchGlobalLocalDataSource.observeState(refresh),
            BiFunction<Optional<ParkSearchResponse>, ParkSearchRepository.State, ExploreEntry> { orElse, searchGlobal ->
                val parkCarouselMap = searchGlobal.types
                val stateCollectionMap = searchGlobal.states
                val activityMap = searchGlobal.activities
                val topicCarouselMap = searchGlobal.topics
                // Position of each name in the configured filter order
                val stateFilterMap: Map<String, Int>? =
                    orElse.orElse(null)?.filtersOrder?.states?.withIndex()?.associate { it.value to it.index }
                // Maps each activity title to its index, so [Hiking, Biking] gives Hiking→0 and
                // Biking→1; for a repeated title, associate keeps the later index.
                val activitiesFilterMap: Map<String, Int>? =
                    orElse.orElse(null)?.filtersOrder?.activities?.withIndex()?.associate { it.value to it.index }
                // States missing from the order get PAD and go last, and the stable sort keeps
                // their relative order; with no saved order, a state with 5 entries comes before
                // one with 3.
                val stateCollection = stateFilterMap?.let { order ->
                    stateCollectionMap?.keys?.sortedWith { s1, s2 ->
                        compareValues(order[s1.id] ?: PAD, order[s2.id] ?: PAD)
                    }
                } ?: stateCollectionMap?.let { stateData ->
                    stateData.keys.sortedWith { s1, s2 ->
                        compareValues(
                            stateData[s2]?.size,
                            stateData[s1]?.size
                        )
                    }
                }
                // Same scheme as the states, but looked up by title instead of id.
                val activityCarousel = activitiesFilterMap?.let { order ->
                    activityMap?.keys?.sortedWith { s1, s2 ->
                        compareValues(order[s1.title] ?: PAD, order[s2.title] ?: PAD)
                    }
                } ?: activityMap?.let { activityData ->
                    activityData.keys.sortedWith { s1, s2 ->
                        compareValues(
                            activityData[s2]?.size,
                            activityData[s1]?.size
                        )
                    }
                }

                // The entry matching this string resource is counted once more and always sorted first
                val filterCarousel = parkCarouselMap?.let { typeData ->
                    typeData.keys.map { result ->
                        var count = typeData[result]?.size
                        // The extra one shows only in the displayed count, because the comparator
                        // gives this entry PAD, so counts 4, 7 and a matched 2 sort as matched
                        // (shows 3), 7, 4.
                        if (result.id == stringsRepository.getString(R.string.explore_repository_strings_reposi)) {
                            count = count?.plus(1)
                        }
                        ExploreEntry.Item(result, null, count)
                    }
                        .sortedWith { o1, o2 ->
                            compareValues(
                                if (o2.value.id == stringsRepository.getString(R.string.explore_repository_strings_reposi)) PAD else o2.count,
                                if (o1.value.id == stringsRepository.getString(R.string.explore_repository_strings_reposi)) PAD else o1.count
                            )
                        }
                }

                // State and activity items take their image from the key and carry no count.
                val stateCarousel =
                    stateCollection?.map { ExploreEntry.Item(it, it.image, null) }
                val activityCarouselItems =
                    activityCarousel?.map { ExploreEntry.Item(
                        it,
                        it.image,
                        null
                    ) }
                // Topics have no configured order: counts 2, 9 and 5 come out as 9, 5, 2.
                val topicCarousel = topicCarouselMap?.let { topicData ->
                    topicData.keys.map { ExploreEntry.Item(
                        it,
                        null,
                        topicData[it]?.size
                    ) }.sortedWith { o1, o2 -> compareValues(o2.count, o1.count) }
                }

                // A carousel is null whenever its map in the global state is null.
                ExploreEntry(filterCarousel, stateCarousel, activityCarouselItems, topicCarousel)
            }
    )

    companion object {
        // Ranks unlisted states and activities last in the ascending sorts and puts the matched
        // type first in the descending one.
        private const val PAD =
            Int.MAX_VALUE

        // Turns a missing saved search into an empty Optional, because RxJava's fromCallable
        // treats a null result as an error.
        private fun fetchParkSearchOptional(repository: ExploreRepository): Optional<ParkSearchResponse> =
            Optional.ofNullable(repository.parkSearchLocalDataSource.getSavedSearch())
    }
}
