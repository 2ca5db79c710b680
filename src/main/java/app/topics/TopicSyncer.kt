package app.topics

import app.data.dao.TopicsDao
import app.network.NetworkService
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Class to copy topics returned from the API to the local database.
 */
class TopicSyncer(
    private val networkService: NetworkService,
    private val topicsDao: TopicsDao
) {

  /**
   * Copy top 100 topics to local database.
   */
  fun syncTopics(): Completable {
    return networkService.getTopics(start = 0, limit = 100)
        .subscribeOn(Schedulers.io())
        .flatMapCompletable { topicsResponse ->
          val topics = topicsResponse.topics.orEmpty()
          // A null or empty topic list writes nothing and leaves stored rows as they are.
          if (topics.isNotEmpty()) {
            // Rows whose ids are absent from this response are removed; the ones that arrive are
            // upserted.
            val topicsToDelete = topics.map { it.id }
            // mergeArray subscribes to both at once and fails on the first error.
            Completable.mergeArray(
                topicsDao.deleteNotInIds(topicsToDelete),
                topicsDao.upsertAllCompletable(topics)
            )
          } else {
            Completable.complete()
          }
        }
  }
}
