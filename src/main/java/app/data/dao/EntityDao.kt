/*
 * Room access to VolunteerOpportunities rows: blocking insert and update declarations, plus RxJava
 * upsert, delete-by-id and read-all sources that run on subscription.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Upsert
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec
import gov.fendabex.mobileapp.park.data.response.opportunity.Attributes
import gov.fendabex.mobileapp.park.data.response.opportunity.SiteR
import gov.fendabex.mobileapp.park.data.response.opportunity.VolunteerOpportunitiesDataResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe

/**
 * Room DAO; its generated implementation is VolunteerOpportunityDao.
 */
@Dao
abstract class EntityDao<T> {
    abstract fun insertAndReturnId(obj: VolunteerOpportunitiesDataResponse): Long

    abstract fun insertAndReturnIds(obj: List<VolunteerOpportunitiesDataResponse>): List<Long>

    abstract fun update(obj: VolunteerOpportunitiesDataResponse): Unit

    abstract fun updateAll(obj: List<VolunteerOpportunitiesDataResponse>): Unit

    /**
     * Upsert inserts opportunities with new keys and updates those already stored.
     */
    @Upsert
    abstract fun upsertAll(obj: List<VolunteerOpportunitiesDataResponse>): Completable

    /**
     * Removes only rows whose id is listed; listed ids that are not stored are ignored.
     */
    @Query("DELETE FROM VolunteerOpportunities where id in (:ids)")
    abstract fun deleteByIds(ids: List<String>): Completable

    /**
     * Returns every opportunity, with no park filter.
     */
    @Query("SELECT * FROM VolunteerOpportunities")
    abstract fun getAll(): Maybe<List<VolunteerOpportunitiesDataResponse>>
}
