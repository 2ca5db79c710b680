/*
 * Stores and reads favorites in the Favorites table through Room's connection API. Writes go
 * through adapter classes whose bind methods copy a FavoritesDataResponse into SQL parameters in a
 * fixed column order, turning its five nested responses into JSON text with ParkResponseJsonCodec,
 * or NULL when the codec returns null. Writes run blocking inside a write transaction via
 * performBlocking. The two reads are wrapped in RxRoom Maybe sources and decode those JSON columns
 * back into objects. Whether the five JSON columns are NULL is what sorts rows into the unlinked
 * and linked queries.
 */
package app.data.dao

import androidx.room.rxjava3.RxRoom
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec
import gov.fendabex.mobileapp.park.data.response.PlacesDataResponse
import gov.fendabex.mobileapp.park.data.response.ThingsToDoDataResponse
import gov.fendabex.mobileapp.park.data.response.VisitorCenterDataResponse
import gov.fendabex.mobileapp.park.data.response.campground.CampgroundsDataResponse
import gov.fendabex.mobileapp.park.data.response.tour.ToursDataResponse
import gov.fendabex.mobileapp.ui.global.favorites.entity.FavoritesDataResponse
import io.reactivex.rxjava3.core.Maybe
import androidx.room.RoomDatabase
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.util.getColumnIndexOrThrow

/**
 * Every public write hands off to one of the adapter fields below, and all of them run on
 * connections from the single RoomDatabase passed in.
 */
public class FavoritesDao(private val db: RoomDatabase) : FavoritesBaseDao() {
  /**
   * OR IGNORE skips a row that breaks a uniqueness or key constraint without raising an error, and
   * Room then reports -1 instead of a row id.
   */
  private val insertOrIgnoreAdapter: EntityInsertAdapter<FavoritesDataResponse> = InsertOrIgnoreAdapter()

  /**
   * OR ABORT makes a constraint violation throw and undo the current statement, so callers of
   * update and updateAll see the failure as an exception.
   */
  private val updateOrAbortAdapter: EntityDeleteOrUpdateAdapter<FavoritesDataResponse> = UpdateOrAbortAdapter()

  // Upsert adapter built from the plain insert and update adapters.
  private val upsertAdapter: EntityUpsertAdapter<FavoritesDataResponse> = EntityUpsertAdapter(InsertAdapter(), UpdateAdapter())

  /**
   * Passes the base-class entry point to insertFavorite, so both share one insert path.
   */
  public override fun insertAndReturnId(favorite: FavoritesDataResponse): Long {
    return insertFavorite(favorite)
  }

  public fun insertFavorite(favorite: FavoritesDataResponse): Long {
    // The flags ask for a writable connection inside a transaction; the call blocks the current
    // thread until the insert finishes, then returns the new row id or -1.
    return performBlocking(db, false, true) { connection: SQLiteConnection ->
      insertOrIgnoreAdapter.insertAndReturnId(connection, favorite)
    }
  }

  /**
   * All rows are inserted in one transaction; the returned list has one id per input in the same
   * order, with -1 for each row that was ignored.
   */
  public override fun insertAndReturnIds(obj: List<FavoritesDataResponse>): List<Long> {
    return performBlocking(db, false, true) { connection: SQLiteConnection ->
      insertOrIgnoreAdapter.insertAndReturnIdsList(connection, obj)
    }
  }

  /**
   * The row is matched on id, so an entity whose id is not stored changes nothing and raises no
   * error.
   */
  public override fun update(favorite: FavoritesDataResponse) {
    return updateFavorite(favorite)
  }

  public fun updateFavorite(favorite: FavoritesDataResponse) {
    performBlocking(db, false, true) { connection: SQLiteConnection ->
      updateOrAbortAdapter.handle(connection, favorite)
      // handle returns a changed-row count; ending the block with Unit discards it so the block
      // matches the Unit-returning function.
      Unit
    }
  }

  /**
   * All entities are updated in one transaction, so an exception from any one of them leaves
   * performBlocking and the transaction is rolled back.
   */
  public override fun updateAll(obj: List<FavoritesDataResponse>) {
    performBlocking(db, false, true) { connection: SQLiteConnection ->
      updateOrAbortAdapter.handleMultiple(connection, obj)
      Unit
    }
  }

  /**
   * Runs read-only and outside a transaction, and selects rows whose five JSON columns are all
   * NULL. Because the mapped list is never null, the Maybe always emits a list rather than
   * completing empty; the list is empty when no row qualifies.
   */
  public override fun unlinkedFavorites(): Maybe<List<FavoritesDataResponse>> {
    return RxRoom.createMaybe(db, true, false) { connection: SQLiteConnection ->
      readUnlinkedFavorites(
        "SELECT * FROM Favorites WHERE campgrounds is null and thingsToDo is null and visitorCenters is null and places is null and tours is null",
        connection,
      )
    }
  }

  /**
   * Keeps rows with at least one non-NULL JSON column that also pass the parkCode filter, so no
   * row is in both this result and unlinkedFavorites. For example, a row holding only tours
   * appears here and not there.
   */
  public override fun linkedFavorites(): Maybe<List<FavoritesDataResponse>> {
    return RxRoom.createMaybe(db, true, false) { connection: SQLiteConnection ->
      readLinkedFavorites(
        "SELECT * FROM Favorites WHERE parkCode is not \"\" and (campgrounds is not null or thingsToDo is not null or visitorCenters is not null or places is not null or tours is not null)",
        connection,
      )
    }
  }

  // Runs the query and maps every row to a FavoritesDataResponse.
  private fun readUnlinkedFavorites(sql: String, connection: SQLiteConnection): List<FavoritesDataResponse> {
    // The finally block closes the prepared statement on every exit, including when a column
    // lookup or a decode throws.
    val statement: SQLiteStatement = connection.prepare(sql)
    try {
      // Column positions are looked up by name once before the loop, so the SELECT * column order
      // does not matter; a missing column throws before any row is read.
      val idIndex = getColumnIndexOrThrow(statement, "id")
      val favoriteIdIndex = getColumnIndexOrThrow(statement, "favoriteId")
      val parkCodeIndex = getColumnIndexOrThrow(statement, "parkCode")
      val fullNameIndex = getColumnIndexOrThrow(statement, "fullName")
      val campgroundsIndex = getColumnIndexOrThrow(statement, "campgrounds")
      val thingsToDoIndex = getColumnIndexOrThrow(statement, "thingsToDo")
      val visitorCentersIndex = getColumnIndexOrThrow(statement, "visitorCenters")
      val placesIndex = getColumnIndexOrThrow(statement, "places")
      val toursIndex = getColumnIndexOrThrow(statement, "tours")
      val result = ArrayList<FavoritesDataResponse>()
      // step() advances one row and returns false after the last, so an empty result yields an
      // empty list.
      while (statement.step()) {
        // The INTEGER id is read as Long and narrowed with toInt(), which keeps only the low 32
        // bits.
        val id = statement.getLong(idIndex).toInt()
        // Only the five JSON columns get an isNull check; the three text columns are read
        // directly.
        val favoriteId = statement.getText(favoriteIdIndex)
        val parkCode = statement.getText(parkCodeIndex)
        val fullName = statement.getText(fullNameIndex)
        // A NULL column is passed to the codec as null and the codec's result is stored unchanged
        // in the object.
        val campgrounds: CampgroundsDataResponse? = ParkResponseJsonCodec.deserializeCampgrounds(
          if (statement.isNull(campgroundsIndex)) null else statement.getText(campgroundsIndex),
        )
        val thingsToDo: ThingsToDoDataResponse? = ParkResponseJsonCodec.deserializeThingsToDo(
          if (statement.isNull(thingsToDoIndex)) null else statement.getText(thingsToDoIndex),
        )
        val visitorCenters: VisitorCenterDataResponse? = ParkResponseJsonCodec.deserializeVisitorCenter(
          if (statement.isNull(visitorCentersIndex)) null else statement.getText(visitorCentersIndex),
        )
        val places: PlacesDataResponse? = ParkResponseJsonCodec.deserializePlaces(
          if (statement.isNull(placesIndex)) null else statement.getText(placesIndex),
        )
        // Same NULL handling as the four columns above, written with a nullable local.
        var toursJson: String? = null
        if (!statement.isNull(toursIndex)) {
          toursJson = statement.getText(toursIndex)
        }
        val tours: ToursDataResponse? = ParkResponseJsonCodec.deserializeToursData(toursJson)
        result.add(
          FavoritesDataResponse(id, favoriteId, parkCode, fullName, campgrounds, thingsToDo, visitorCenters, places, tours),
        )
      }
      return result
    } finally {
      statement.close()
    }
  }

  // Runs the query and maps every row to a FavoritesDataResponse.
  private fun readLinkedFavorites(sql: String, connection: SQLiteConnection): List<FavoritesDataResponse> {
    // Maps rows the same way as readUnlinkedFavorites; only the SQL passed in differs, and the
    // statement is likewise closed in finally.
    val statement: SQLiteStatement = connection.prepare(sql)
    try {
      val idIndex = getColumnIndexOrThrow(statement, "id")
      val favoriteIdIndex = getColumnIndexOrThrow(statement, "favoriteId")
      val parkCodeIndex = getColumnIndexOrThrow(statement, "parkCode")
      val fullNameIndex = getColumnIndexOrThrow(statement, "fullName")
      val campgroundsIndex = getColumnIndexOrThrow(statement, "campgrounds")
      val thingsToDoIndex = getColumnIndexOrThrow(statement, "thingsToDo")
      val visitorCentersIndex = getColumnIndexOrThrow(statement, "visitorCenters")
      val placesIndex = getColumnIndexOrThrow(statement, "places")
      val toursIndex = getColumnIndexOrThrow(statement, "tours")
      val result = ArrayList<FavoritesDataResponse>()
      // Rows are appended in the order SQLite returns them, because neither query has an ORDER BY.
      while (statement.step()) {
        val id = statement.getLong(idIndex).toInt()
        val favoriteId = statement.getText(favoriteIdIndex)
        val parkCode = statement.getText(parkCodeIndex)
        val fullName = statement.getText(fullNameIndex)
        val campgrounds: CampgroundsDataResponse? = ParkResponseJsonCodec.deserializeCampgrounds(
          if (statement.isNull(campgroundsIndex)) null else statement.getText(campgroundsIndex),
        )
        val thingsToDo: ThingsToDoDataResponse? = ParkResponseJsonCodec.deserializeThingsToDo(
          if (statement.isNull(thingsToDoIndex)) null else statement.getText(thingsToDoIndex),
        )
        val visitorCenters: VisitorCenterDataResponse? = ParkResponseJsonCodec.deserializeVisitorCenter(
          if (statement.isNull(visitorCentersIndex)) null else statement.getText(visitorCentersIndex),
        )
        val places: PlacesDataResponse? = ParkResponseJsonCodec.deserializePlaces(
          if (statement.isNull(placesIndex)) null else statement.getText(placesIndex),
        )
        var toursJson: String? = null
        if (!statement.isNull(toursIndex)) {
          toursJson = statement.getText(toursIndex)
        }
        val tours: ToursDataResponse? = ParkResponseJsonCodec.deserializeToursData(toursJson)
        result.add(
          FavoritesDataResponse(id, favoriteId, parkCode, fullName, campgrounds, thingsToDo, visitorCenters, places, tours),
        )
      }
      return result
    } finally {
      statement.close()
    }
  }

  public companion object {
    /**
     * Returns a read-only empty list for callers that need a default without touching the
     * database.
     */
    public fun empty(): List<FavoritesDataResponse> = emptyList()
  }

  /**
   * Used by insertFavorite and insertAndReturnIds; it binds exactly like InsertAdapter, and only
   * the conflict clause differs.
   */
  public class InsertOrIgnoreAdapter internal constructor() : EntityInsertAdapter<FavoritesDataResponse>() {
    override fun createQuery(): String {
      // nullif(?, 0) turns a bound id of 0 into NULL, so an id of 0 means unset and the database
      // picks the key when id is an INTEGER PRIMARY KEY. An id of 7, for example, is inserted as
      // 7.
      return "INSERT OR IGNORE INTO `Favorites` (`id`,`favoriteId`,`parkCode`,`fullName`,`campgrounds`,`thingsToDo`,`visitorCenters`,`places`,`tours`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)"
    }

    override fun bind(statement: SQLiteStatement, entity: FavoritesDataResponse) {
      // Parameters are 1-based and must follow the column order in createQuery().
      statement.bindLong(1, entity.id.toLong())
      statement.bindText(2, entity.favoriteId)
      statement.bindText(3, entity.parkCode)
      statement.bindText(4, entity.fullName)
      // A null codec result is bound as SQL NULL, which is what the two SELECTs test with is null
      // and is not null.
      val campgrounds = ParkResponseJsonCodec.serializePrettyCampgrounds(entity.campgrounds)
      if (campgrounds == null) {
        statement.bindNull(5)
      } else {
        statement.bindText(5, campgrounds)
      }
      val thingsToDo = ParkResponseJsonCodec.serializePrettyThingsToDo(entity.thingsToDo)
      if (thingsToDo == null) {
        statement.bindNull(6)
      } else {
        statement.bindText(6, thingsToDo)
      }
      val visitorCenters = ParkResponseJsonCodec.serializePrettyVisitorCenter(entity.visitorCenters)
      if (visitorCenters == null) {
        statement.bindNull(7)
      } else {
        statement.bindText(7, visitorCenters)
      }
      val places = ParkResponseJsonCodec.serializePrettyPlaces(entity.places)
      if (places == null) {
        statement.bindNull(8)
      } else {
        statement.bindText(8, places)
      }
      val tours = ParkResponseJsonCodec.serializePrettyToursData(entity.tours)
      if (tours == null) {
        statement.bindNull(9)
        // Parameter 9 is the last one, so returning here only skips the text bind.
        return
      }
      statement.bindText(9, tours)
    }
  }

  /**
   * The query has ten parameters: 1 to 9 follow the SET list and 10 is the WHERE id, so bind must
   * fill all ten in that order.
   */
  public class UpdateOrAbortAdapter internal constructor() : EntityDeleteOrUpdateAdapter<FavoritesDataResponse>() {
    override fun createQuery(): String {
      return "UPDATE OR ABORT `Favorites` SET `id` = ?,`favoriteId` = ?,`parkCode` = ?,`fullName` = ?,`campgrounds` = ?,`thingsToDo` = ?,`visitorCenters` = ?,`places` = ?,`tours` = ? WHERE `id` = ?"
    }

    override fun bind(statement: SQLiteStatement, entity: FavoritesDataResponse) {
      statement.bindLong(1, entity.id.toLong())
      statement.bindText(2, entity.favoriteId)
      statement.bindText(3, entity.parkCode)
      statement.bindText(4, entity.fullName)
      val campgrounds = ParkResponseJsonCodec.serializePrettyCampgrounds(entity.campgrounds)
      if (campgrounds == null) {
        statement.bindNull(5)
      } else {
        statement.bindText(5, campgrounds)
      }
      val thingsToDo = ParkResponseJsonCodec.serializePrettyThingsToDo(entity.thingsToDo)
      if (thingsToDo == null) {
        statement.bindNull(6)
      } else {
        statement.bindText(6, thingsToDo)
      }
      val visitorCenters = ParkResponseJsonCodec.serializePrettyVisitorCenter(entity.visitorCenters)
      if (visitorCenters == null) {
        statement.bindNull(7)
      } else {
        statement.bindText(7, visitorCenters)
      }
      val places = ParkResponseJsonCodec.serializePrettyPlaces(entity.places)
      if (places == null) {
        statement.bindNull(8)
      } else {
        statement.bindText(8, places)
      }
      val tours = ParkResponseJsonCodec.serializePrettyToursData(entity.tours)
      if (tours == null) {
        statement.bindNull(9)
      } else {
        statement.bindText(9, tours)
      }
      // The same id is bound again for the WHERE clause, so an entity with id 5 runs SET id = 5
      // WHERE id = 5 and its key keeps its value.
      statement.bindLong(10, entity.id.toLong())
    }
  }

  /**
   * A plain INSERT uses SQLite's default ABORT conflict handling. In upsertAdapter it is paired
   * with UpdateAdapter, and a uniqueness conflict on insert leads to the update instead.
   */
  public class InsertAdapter internal constructor() : EntityInsertAdapter<FavoritesDataResponse>() {
    override fun createQuery(): String {
      return "INSERT INTO `Favorites` (`id`,`favoriteId`,`parkCode`,`fullName`,`campgrounds`,`thingsToDo`,`visitorCenters`,`places`,`tours`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)"
    }

    override fun bind(statement: SQLiteStatement, entity: FavoritesDataResponse) {
      statement.bindLong(1, entity.id.toLong())
      statement.bindText(2, entity.favoriteId)
      statement.bindText(3, entity.parkCode)
      statement.bindText(4, entity.fullName)
      val campgrounds = ParkResponseJsonCodec.serializePrettyCampgrounds(entity.campgrounds)
      if (campgrounds == null) {
        statement.bindNull(5)
      } else {
        statement.bindText(5, campgrounds)
      }
      val thingsToDo = ParkResponseJsonCodec.serializePrettyThingsToDo(entity.thingsToDo)
      if (thingsToDo == null) {
        statement.bindNull(6)
      } else {
        statement.bindText(6, thingsToDo)
      }
      val visitorCenters = ParkResponseJsonCodec.serializePrettyVisitorCenter(entity.visitorCenters)
      if (visitorCenters == null) {
        statement.bindNull(7)
      } else {
        statement.bindText(7, visitorCenters)
      }
      val places = ParkResponseJsonCodec.serializePrettyPlaces(entity.places)
      if (places == null) {
        statement.bindNull(8)
      } else {
        statement.bindText(8, places)
      }
      val tours = ParkResponseJsonCodec.serializePrettyToursData(entity.tours)
      if (tours == null) {
        statement.bindNull(9)
        return
      }
      statement.bindText(9, tours)
    }
  }

  /**
   * Binds exactly like UpdateOrAbortAdapter; a plain UPDATE falls back to SQLite's default
   * conflict handling, which is also ABORT.
   */
  public class UpdateAdapter internal constructor() : EntityDeleteOrUpdateAdapter<FavoritesDataResponse>() {
    override fun createQuery(): String {
      return "UPDATE `Favorites` SET `id` = ?,`favoriteId` = ?,`parkCode` = ?,`fullName` = ?,`campgrounds` = ?,`thingsToDo` = ?,`visitorCenters` = ?,`places` = ?,`tours` = ? WHERE `id` = ?"
    }

    override fun bind(statement: SQLiteStatement, entity: FavoritesDataResponse) {
      statement.bindLong(1, entity.id.toLong())
      statement.bindText(2, entity.favoriteId)
      statement.bindText(3, entity.parkCode)
      statement.bindText(4, entity.fullName)
      val campgrounds = ParkResponseJsonCodec.serializePrettyCampgrounds(entity.campgrounds)
      if (campgrounds == null) {
        statement.bindNull(5)
      } else {
        statement.bindText(5, campgrounds)
      }
      val thingsToDo = ParkResponseJsonCodec.serializePrettyThingsToDo(entity.thingsToDo)
      if (thingsToDo == null) {
        statement.bindNull(6)
      } else {
        statement.bindText(6, thingsToDo)
      }
      val visitorCenters = ParkResponseJsonCodec.serializePrettyVisitorCenter(entity.visitorCenters)
      if (visitorCenters == null) {
        statement.bindNull(7)
      } else {
        statement.bindText(7, visitorCenters)
      }
      val places = ParkResponseJsonCodec.serializePrettyPlaces(entity.places)
      if (places == null) {
        statement.bindNull(8)
      } else {
        statement.bindText(8, places)
      }
      val tours = ParkResponseJsonCodec.serializePrettyToursData(entity.tours)
      if (tours == null) {
        statement.bindNull(9)
      } else {
        statement.bindText(9, tours)
      }
      statement.bindLong(10, entity.id.toLong())
    }
  }
}
