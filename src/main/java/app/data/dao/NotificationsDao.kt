/*
 * Declares Room access to the Notifications table, keyed in its queries by parkCode. Inserts skip
 * conflicting rows, updates abort on conflict, and two single-column updates switch alert and news
 * notifications per park.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import gov.fendabex.mobileapp.notifications.entity.NotificationsDataResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe

/**
 * Room DAO; its generated implementation is NotificationDaoImpl.
 */
@Dao
abstract class NotificationsDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insert(obj: NotificationsDataResponse): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertAll(obj: MutableList<NotificationsDataResponse>): List<Long>

    @Update(onConflict = OnConflictStrategy.ABORT)
    abstract fun update(obj: NotificationsDataResponse): Unit

    @Update(onConflict = OnConflictStrategy.ABORT)
    abstract fun updateAll(obj: MutableList<NotificationsDataResponse>): Unit

    /**
     * In SQLite == compares like =, so this query and findOneByParkCode select the same rows. As a
     * Maybe it yields the first match or completes empty.
     */
    @Query("SELECT * FROM Notifications WHERE parkCode == :parkCode ")
    abstract fun findByParkCode(parkCode: String): Maybe<NotificationsDataResponse>

    /**
     * Rows whose parkCode is NULL are not returned, because NULL != x is never true.
     */
    @Query("SELECT * FROM Notifications WHERE parkCode != :parkCode ")
    abstract fun findOtherParks(parkCode: String): Maybe<List<NotificationsDataResponse>>

    @Query("SELECT * FROM Notifications WHERE parkCode = :parkCode")
    abstract fun findOneByParkCode(parkCode: String): Maybe<NotificationsDataResponse>

    @Query("DELETE FROM Notifications WHERE parkCode = :parkCode")
    abstract fun deleteByParkCode(parkCode: String): Completable

    /**
     * Room binds enabled as 1 or 0. With no row for parkCode nothing changes, and the Completable
     * still completes.
     */
    @Query("UPDATE Notifications set alertsNotificationsOn = :enabled WHERE parkCode = :parkCode")
    abstract fun setAlertsEnabled(parkCode: String, enabled: Boolean): Completable

    @Query("UPDATE Notifications set newsNotificationsOn = :enabled WHERE parkCode = :parkCode")
    abstract fun setNewsEnabled(parkCode: String, enabled: Boolean): Completable
}
