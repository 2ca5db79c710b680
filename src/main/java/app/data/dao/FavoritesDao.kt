package app.data.dao

import C4.b_2
import C4.d_2
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec
import gov.fendabex.mobileapp.park.data.response.PlacesDataResponse
import gov.fendabex.mobileapp.park.data.response.ThingsToDoDataResponse
import gov.fendabex.mobileapp.park.data.response.VisitorCenterDataResponse
import gov.fendabex.mobileapp.park.data.response.campground.CampgroundsDataResponse
import gov.fendabex.mobileapp.park.data.response.tour.ToursDataResponse
import gov.fendabex.mobileapp.ui.global.favorites.entity.FavoritesDataResponse
import io.reactivex.rxjava3.core.Maybe
import r4.C_2
import r4.g_2
import r4.k_2
import y4.l_2

/**
 * Reads and writes Favorites rows. The five JSON columns (campgrounds, thingsToDo, visitorCenters,
 * places, tours) pass through ParkResponseJsonCodec in both directions, so reads and writes must
 * stay in step.
 */
public class FavoritesDao(private val db: C_2) : FavoritesBaseDao() {
  /**
   * Single-row and list inserts both use this adapter, so a row that hits a constraint conflict is
   * skipped instead of failing the call.
   */
  private val insertOrIgnoreAdapter: r4.i_2<FavoritesDataResponse> = InsertOrIgnoreAdapter()

  /**
   * On a constraint violation the update aborts and the changes made by that statement are undone.
   */
  private val updateOrAbortAdapter: g_2<FavoritesDataResponse> = UpdateOrAbortAdapter()

  // Upsert adapter built from the plain insert and update adapters.
  private val upsertAdapter: k_2<FavoritesDataResponse> = k_2(InsertAdapter(), UpdateAdapter())

  /**
   * Delegates to insertFavorite, so it follows the same insert-or-ignore conflict rule.
   */
  public override fun insertAndReturnId(favorite: FavoritesDataResponse): Long {
    return insertFavorite(favorite)
  }

  public fun insertFavorite(favorite: FavoritesDataResponse): Long {
    return y4.b_2.d(db, false, true) { connection: b_2 ->
      insertOrIgnoreAdapter.e(connection, favorite)
    }
  }

  /**
   * The same conflict rule as insertFavorite, applied to each row in the list.
   */
  public override fun insertAndReturnIds(obj: List<FavoritesDataResponse>): List<Long> {
    return y4.b_2.d(db, false, true) { connection: b_2 ->
      insertOrIgnoreAdapter.f(connection, obj)
    }
  }

  public override fun update(favorite: FavoritesDataResponse) {
    return updateFavorite(favorite)
  }

  public fun updateFavorite(favorite: FavoritesDataResponse) {
    y4.b_2.d(db, false, true) { connection: b_2 ->
      updateOrAbortAdapter.c(connection, favorite)
      // The block must return a value, so Unit is returned explicitly.
      Unit
    }
  }

  public override fun updateAll(obj: List<FavoritesDataResponse>) {
    y4.b_2.d(db, false, true) { connection: b_2 ->
      updateOrAbortAdapter.d(connection, obj)
      Unit
    }
  }

  /**
   * Unlinked means all five JSON columns are NULL. parkCode is not tested here.
   */
  public override fun unlinkedFavorites(): Maybe<List<FavoritesDataResponse>> {
    return w4.b_2.c(db, true, false) { connection: b_2 ->
      readUnlinkedFavorites(
        "SELECT * FROM Favorites WHERE campgrounds is null and thingsToDo is null and visitorCenters is null and places is null and tours is null",
        connection,
      )
    }
  }

  /**
   * A row needs at least one non-NULL JSON column as well as the parkCode condition. Rows with
   * every JSON column NULL never appear here.
   */
  public override fun linkedFavorites(): Maybe<List<FavoritesDataResponse>> {
    return w4.b_2.c(db, true, false) { connection: b_2 ->
      readLinkedFavorites(
        "SELECT * FROM Favorites WHERE parkCode is not \"\" and (campgrounds is not null or thingsToDo is not null or visitorCenters is not null or places is not null or tours is not null)",
        connection,
      )
    }
  }

  // Runs the query and maps every row to a FavoritesDataResponse.
  private fun readUnlinkedFavorites(sql: String, connection: b_2): List<FavoritesDataResponse> {
    val statement: d_2 = connection.P0(sql)
    try {
      // Column indices are looked up once by name, so the mapping does not depend on the column
      // order of SELECT *.
      val idIndex = l_2.d(statement, "id")
      val favoriteIdIndex = l_2.d(statement, "favoriteId")
      val parkCodeIndex = l_2.d(statement, "parkCode")
      val fullNameIndex = l_2.d(statement, "fullName")
      val campgroundsIndex = l_2.d(statement, "campgrounds")
      val thingsToDoIndex = l_2.d(statement, "thingsToDo")
      val visitorCentersIndex = l_2.d(statement, "visitorCenters")
      val placesIndex = l_2.d(statement, "places")
      val toursIndex = l_2.d(statement, "tours")
      val result = ArrayList<FavoritesDataResponse>()
      while (statement.N0()) {
        // Narrowing to Int keeps only the low 32 bits, so an id outside the Int range wraps.
        val id = statement.getLong(idIndex).toInt()
        val favoriteId = statement.F0(favoriteIdIndex)
        val parkCode = statement.F0(parkCodeIndex)
        val fullName = statement.F0(fullNameIndex)
        // A NULL column reaches the codec as null instead of being read as text.
        val campgrounds: CampgroundsDataResponse? = ParkResponseJsonCodec.toCampgrounds(
          if (statement.isNull(campgroundsIndex)) null else statement.F0(campgroundsIndex),
        )
        val thingsToDo: ThingsToDoDataResponse? = ParkResponseJsonCodec.toThingsToDo(
          if (statement.isNull(thingsToDoIndex)) null else statement.F0(thingsToDoIndex),
        )
        val visitorCenters: VisitorCenterDataResponse? = ParkResponseJsonCodec.toVisitorCenters(
          if (statement.isNull(visitorCentersIndex)) null else statement.F0(visitorCentersIndex),
        )
        val places: PlacesDataResponse? = ParkResponseJsonCodec.toPlaces(
          if (statement.isNull(placesIndex)) null else statement.F0(placesIndex),
        )
        var toursJson: String? = null
        if (!statement.isNull(toursIndex)) {
          toursJson = statement.F0(toursIndex)
        }
        val tours: ToursDataResponse? = ParkResponseJsonCodec.toTours(toursJson)
        result.add(
          FavoritesDataResponse(id, favoriteId, parkCode, fullName, campgrounds, thingsToDo, visitorCenters, places, tours),
        )
      }
      // With no matching rows this returns an empty list, not null.
      return result
    } finally {
      // The statement is closed even when a lookup or codec call throws.
      statement.close()
    }
  }

  // Runs the query and maps every row to a FavoritesDataResponse.
  private fun readLinkedFavorites(sql: String, connection: b_2): List<FavoritesDataResponse> {
    val statement: d_2 = connection.P0(sql)
    try {
      // Column indices are resolved by name once, before the row loop.
      val idIndex = l_2.d(statement, "id")
      val favoriteIdIndex = l_2.d(statement, "favoriteId")
      val parkCodeIndex = l_2.d(statement, "parkCode")
      val fullNameIndex = l_2.d(statement, "fullName")
      val campgroundsIndex = l_2.d(statement, "campgrounds")
      val thingsToDoIndex = l_2.d(statement, "thingsToDo")
      val visitorCentersIndex = l_2.d(statement, "visitorCenters")
      val placesIndex = l_2.d(statement, "places")
      val toursIndex = l_2.d(statement, "tours")
      val result = ArrayList<FavoritesDataResponse>()
      while (statement.N0()) {
        // Long-to-Int narrowing, so an id outside the Int range wraps.
        val id = statement.getLong(idIndex).toInt()
        val favoriteId = statement.F0(favoriteIdIndex)
        val parkCode = statement.F0(parkCodeIndex)
        val fullName = statement.F0(fullNameIndex)
        // A NULL column is passed to the codec as null instead of being read as text.
        val campgrounds: CampgroundsDataResponse? = ParkResponseJsonCodec.toCampgrounds(
          if (statement.isNull(campgroundsIndex)) null else statement.F0(campgroundsIndex),
        )
        val thingsToDo: ThingsToDoDataResponse? = ParkResponseJsonCodec.toThingsToDo(
          if (statement.isNull(thingsToDoIndex)) null else statement.F0(thingsToDoIndex),
        )
        val visitorCenters: VisitorCenterDataResponse? = ParkResponseJsonCodec.toVisitorCenters(
          if (statement.isNull(visitorCentersIndex)) null else statement.F0(visitorCentersIndex),
        )
        val places: PlacesDataResponse? = ParkResponseJsonCodec.toPlaces(
          if (statement.isNull(placesIndex)) null else statement.F0(placesIndex),
        )
        var toursJson: String? = null
        if (!statement.isNull(toursIndex)) {
          toursJson = statement.F0(toursIndex)
        }
        val tours: ToursDataResponse? = ParkResponseJsonCodec.toTours(toursJson)
        result.add(
          FavoritesDataResponse(id, favoriteId, parkCode, fullName, campgrounds, thingsToDo, visitorCenters, places, tours),
        )
      }
      return result
    } finally {
      // The statement is closed even if mapping a row throws.
      statement.close()
    }
  }

  public companion object {
    /**
     * Returns an empty list without touching the database.
     */
    public fun empty(): List<FavoritesDataResponse> = emptyList()
  }

  public class InsertOrIgnoreAdapter internal constructor() : r4.i_2<FavoritesDataResponse>() {
    override fun b(): String {
      // nullif stores a bound id of 0 as NULL, never as the literal 0. Ids other than 0 are
      // inserted as given.
      return "INSERT OR IGNORE INTO `Favorites` (`id`,`favoriteId`,`parkCode`,`fullName`,`campgrounds`,`thingsToDo`,`visitorCenters`,`places`,`tours`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)"
    }

    override fun a(statement: d_2, entity: FavoritesDataResponse) {
      // Parameters are 1-based and must follow the column order in b().
      statement.h(1, entity.id.toLong())
      statement.A(2, entity.favoriteId)
      statement.A(3, entity.parkCode)
      statement.A(4, entity.fullName)
      val campgrounds = ParkResponseJsonCodec.fromCampgrounds(entity.campgrounds)
      // A null from the codec is bound as SQL NULL. The linked and unlinked queries test these
      // columns with IS NULL.
      if (campgrounds == null) {
        statement.j(5)
      } else {
        statement.A(5, campgrounds)
      }
      val thingsToDo = ParkResponseJsonCodec.fromThingsToDo(entity.thingsToDo)
      if (thingsToDo == null) {
        statement.j(6)
      } else {
        statement.A(6, thingsToDo)
      }
      val visitorCenters = ParkResponseJsonCodec.fromVisitorCenters(entity.visitorCenters)
      if (visitorCenters == null) {
        statement.j(7)
      } else {
        statement.A(7, visitorCenters)
      }
      val places = ParkResponseJsonCodec.fromPlaces(entity.places)
      if (places == null) {
        statement.j(8)
      } else {
        statement.A(8, places)
      }
      val tours = ParkResponseJsonCodec.fromTours(entity.tours)
      if (tours == null) {
        // Returning early is fine because 9 is the last parameter.
        statement.j(9)
        return
      }
      statement.A(9, tours)
    }
  }

  public class UpdateOrAbortAdapter internal constructor() : g_2<FavoritesDataResponse>() {
    override fun b(): String {
      // id is both assigned and matched in WHERE. Both come from entity.id, so this update never
      // changes a row's key.
      return "UPDATE OR ABORT `Favorites` SET `id` = ?,`favoriteId` = ?,`parkCode` = ?,`fullName` = ?,`campgrounds` = ?,`thingsToDo` = ?,`visitorCenters` = ?,`places` = ?,`tours` = ? WHERE `id` = ?"
    }

    override fun a(statement: d_2, entity: FavoritesDataResponse) {
      // Parameters 1 to 9 follow the SET order, and the WHERE id is parameter 10.
      statement.h(1, entity.id.toLong())
      statement.A(2, entity.favoriteId)
      statement.A(3, entity.parkCode)
      statement.A(4, entity.fullName)
      val campgrounds = ParkResponseJsonCodec.fromCampgrounds(entity.campgrounds)
      // Binding SQL NULL here keeps the row findable by the IS NULL checks in the read queries.
      if (campgrounds == null) {
        statement.j(5)
      } else {
        statement.A(5, campgrounds)
      }
      val thingsToDo = ParkResponseJsonCodec.fromThingsToDo(entity.thingsToDo)
      if (thingsToDo == null) {
        statement.j(6)
      } else {
        statement.A(6, thingsToDo)
      }
      val visitorCenters = ParkResponseJsonCodec.fromVisitorCenters(entity.visitorCenters)
      if (visitorCenters == null) {
        statement.j(7)
      } else {
        statement.A(7, visitorCenters)
      }
      val places = ParkResponseJsonCodec.fromPlaces(entity.places)
      if (places == null) {
        statement.j(8)
      } else {
        statement.A(8, places)
      }
      val tours = ParkResponseJsonCodec.fromTours(entity.tours)
      if (tours == null) {
        statement.j(9)
      } else {
        statement.A(9, tours)
      }
      // This fills the WHERE clause. A row whose id matches nothing is left untouched.
      statement.h(10, entity.id.toLong())
    }
  }

  /**
   * A plain INSERT with no conflict clause, paired with UpdateAdapter in upsertAdapter. A
   * duplicate key raises a conflict instead of being skipped.
   */
  public class InsertAdapter internal constructor() : r4.i_2<FavoritesDataResponse>() {
    override fun b(): String {
      // nullif stores a bound id of 0 as NULL rather than the literal 0.
      return "INSERT INTO `Favorites` (`id`,`favoriteId`,`parkCode`,`fullName`,`campgrounds`,`thingsToDo`,`visitorCenters`,`places`,`tours`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)"
    }

    override fun a(statement: d_2, entity: FavoritesDataResponse) {
      statement.h(1, entity.id.toLong())
      statement.A(2, entity.favoriteId)
      statement.A(3, entity.parkCode)
      statement.A(4, entity.fullName)
      val campgrounds = ParkResponseJsonCodec.fromCampgrounds(entity.campgrounds)
      if (campgrounds == null) {
        statement.j(5)
      } else {
        statement.A(5, campgrounds)
      }
      val thingsToDo = ParkResponseJsonCodec.fromThingsToDo(entity.thingsToDo)
      if (thingsToDo == null) {
        statement.j(6)
      } else {
        statement.A(6, thingsToDo)
      }
      val visitorCenters = ParkResponseJsonCodec.fromVisitorCenters(entity.visitorCenters)
      if (visitorCenters == null) {
        statement.j(7)
      } else {
        statement.A(7, visitorCenters)
      }
      val places = ParkResponseJsonCodec.fromPlaces(entity.places)
      if (places == null) {
        statement.j(8)
      } else {
        statement.A(8, places)
      }
      val tours = ParkResponseJsonCodec.fromTours(entity.tours)
      if (tours == null) {
        // Returning early is fine because 9 is the last parameter.
        statement.j(9)
        return
      }
      statement.A(9, tours)
    }
  }

  /**
   * A plain UPDATE with no conflict clause, paired with InsertAdapter in upsertAdapter.
   */
  public class UpdateAdapter internal constructor() : g_2<FavoritesDataResponse>() {
    override fun b(): String {
      return "UPDATE `Favorites` SET `id` = ?,`favoriteId` = ?,`parkCode` = ?,`fullName` = ?,`campgrounds` = ?,`thingsToDo` = ?,`visitorCenters` = ?,`places` = ?,`tours` = ? WHERE `id` = ?"
    }

    override fun a(statement: d_2, entity: FavoritesDataResponse) {
      statement.h(1, entity.id.toLong())
      statement.A(2, entity.favoriteId)
      statement.A(3, entity.parkCode)
      statement.A(4, entity.fullName)
      val campgrounds = ParkResponseJsonCodec.fromCampgrounds(entity.campgrounds)
      if (campgrounds == null) {
        statement.j(5)
      } else {
        statement.A(5, campgrounds)
      }
      val thingsToDo = ParkResponseJsonCodec.fromThingsToDo(entity.thingsToDo)
      if (thingsToDo == null) {
        statement.j(6)
      } else {
        statement.A(6, thingsToDo)
      }
      val visitorCenters = ParkResponseJsonCodec.fromVisitorCenters(entity.visitorCenters)
      if (visitorCenters == null) {
        statement.j(7)
      } else {
        statement.A(7, visitorCenters)
      }
      val places = ParkResponseJsonCodec.fromPlaces(entity.places)
      if (places == null) {
        statement.j(8)
      } else {
        statement.A(8, places)
      }
      val tours = ParkResponseJsonCodec.fromTours(entity.tours)
      if (tours == null) {
        statement.j(9)
      } else {
        statement.A(9, tours)
      }
      // The WHERE id comes from the same entity.id as parameter 1.
      statement.h(10, entity.id.toLong())
    }
  }
}
