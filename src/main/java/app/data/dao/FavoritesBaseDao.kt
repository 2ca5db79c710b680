/*
 * Room access to the Favorites table. A favorite may link to a campground, thing to do, visitor
 * center, place or tour, and the two reads split rows by whether any link is set.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec
import gov.fendabex.mobileapp.park.data.response.PlacesDataResponse
import gov.fendabex.mobileapp.park.data.response.ThingsToDoDataResponse
import gov.fendabex.mobileapp.park.data.response.VisitorCenterDataResponse
import gov.fendabex.mobileapp.park.data.response.campground.CampgroundsDataResponse
import gov.fendabex.mobileapp.park.data.response.tour.ToursDataResponse
import gov.fendabex.mobileapp.ui.global.favorites.entity.FavoritesDataResponse
import io.reactivex.rxjava3.core.Maybe

/**
 * Room DAO; its generated implementation is FavoritesDao.
 */
@Dao
abstract class FavoritesBaseDao {
    /**
     * IGNORE: a favorite whose key exists is kept as stored, and -1 is returned.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertAndReturnId(favorite: FavoritesDataResponse): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertAndReturnIds(obj: List<FavoritesDataResponse>): List<Long>

    /**
     * IGNORE on update: a row whose update would break a constraint is skipped silently.
     */
    @Update(onConflict = OnConflictStrategy.IGNORE)
    abstract fun update(favorite: FavoritesDataResponse): Unit

    @Update(onConflict = OnConflictStrategy.IGNORE)
    abstract fun updateAll(obj: List<FavoritesDataResponse>): Unit

    @Query("SELECT * FROM Favorites WHERE campgrounds is null and thingsToDo is null and visitorCenters is null and places is null and tours is null")
    abstract fun unlinkedFavorites(): Maybe<List<FavoritesDataResponse>>

    /**
     * Needs a non-empty parkCode and at least one link, so a row that has a link but an empty
     * parkCode is returned by neither read.
     */
    @Query("SELECT * FROM Favorites WHERE parkCode is not \"\" and (campgrounds is not null or thingsToDo is not null or visitorCenters is not null or places is not null or tours is not null)")
    abstract fun linkedFavorites(): Maybe<List<FavoritesDataResponse>>
}
