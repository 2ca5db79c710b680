/*
 * Declares Room access to the News table: a list upsert, reads filtered by park code or by the
 * isGlobalNews value, and deletes by one or many park codes.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import gov.fendabex.mobileapp.park.data.response.news.NewsDataResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe

/** Room DAO of the News table; its generated implementation is NewsDao2. */
@Dao
abstract class NewsDao {
    @Upsert
    abstract fun upsert(news: List<NewsDataResponse>): Completable

    /**
     * releaseDate is sorted as text, so newest-first holds only when the stored strings sort in
     * date order.
     */
    @Query("SELECT * FROM News WHERE parkCode IN (:parkCodes) ORDER BY releaseDate DESC")
    abstract fun getNewsByParkCodes(parkCodes: List<String>): Maybe<List<NewsDataResponse>>

    @Query("DELETE FROM News WHERE parkCode = :parkCode")
    abstract fun deleteByParkCode(parkCode: String): Completable

    @Query("SELECT * FROM News WHERE isGlobalNews = :flag ORDER BY releaseDate DESC")
    abstract fun getNewsByCacheFlag(flag: String): Maybe<List<NewsDataResponse>>

    @Query("DELETE FROM News WHERE parkCode IN (:parkCodes)")
    abstract fun deleteByParkCodes(parkCodes: List<String>): Completable
}
