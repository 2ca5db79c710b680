package app.data.dao

import gov.fendabex.mobileapp.park.data.response.TopicsDataResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe

/**
 * The Topics DAO the database hands out; TopicsDao2 carries its Room annotations and
 * TopicsDao2_Impl is the generated implementation.
 */
abstract class TopicsDao {
    abstract fun insert(obj: TopicsDataResponse): Long

    abstract fun insert(obj: List<TopicsDataResponse>): List<Long>

    abstract fun update(obj: TopicsDataResponse)

    abstract fun update(obj: List<TopicsDataResponse>)

    abstract fun upsertAllCompletable(topics: List<TopicsDataResponse>): Completable

    abstract fun deleteNotInIds(topicIds: List<String>): Completable

    abstract fun getAllTopics(): Maybe<List<TopicsDataResponse>>
}
