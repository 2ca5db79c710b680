/*
 * Stores and loads ZendeNixDataResponse rows in the PassportCenters table for PassportCenterDao, a
 * subclass of PassportStampDao. Three statement adapters are built once in init. They share one
 * column order, id through parkCode, and turn the nested parks, visitor center, places and
 * campground fields into text through ParkResponseJsonCodec. selectByParkCode reverses that
 * mapping when it reads rows back. The update statements find a row by both id and parkCode. The
 * insert and update methods block and run at once in a write transaction, while upsert, delete and
 * select return a Completable or Maybe that touches the database only when subscribed.
 */
package app.data.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.rxjava3.createCompletable
import androidx.room.rxjava3.createMaybe
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement

import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec
import gov.fendabex.mobileapp.park.data.response.ZendeNixDataResponse
import gov.fendabex.mobileapp.park.data.response.PlacesDataResponse
import gov.fendabex.mobileapp.park.data.response.VisitorCenterDataResponse
import gov.fendabex.mobileapp.park.data.response.campground.CampgroundsDataResponse

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe

import kotlin.reflect.KClass

public class PassportCenterDao(
  __db: RoomDatabase,
) : PassportStampDao() {
  /**
   * Every performBlocking, createCompletable and createMaybe call below uses this database. It is
   * assigned in init because the constructor parameter has the same name and is not a property.
   */
  private val __db: RoomDatabase

  /**
   * Backs insertAndReturnId and insertAndReturnIds. With OR IGNORE, a row whose key already exists
   * is skipped and the stored row stays as it was, instead of raising an error.
   */
  private val __insertOrIgnoreAdapterOfZendeNixDataResponse: EntityInsertAdapter<ZendeNixDataResponse>

  /**
   * Backs updateOrAbort and updateOrAbortAll. A row is matched by both id and parkCode, and a
   * constraint failure aborts the statement with an error.
   */
  private val __updateOrAbortAdapterOfZendeNixDataResponse: EntityDeleteOrUpdateAdapter<ZendeNixDataResponse>

  /**
   * Backs upsertAll by pairing a plain insert with a plain update, both built in init.
   */
  private val __upsertAdapterOfZendeNixDataResponse: EntityUpsertAdapter<ZendeNixDataResponse>

  init {
    this.__db = __db
    this.__insertOrIgnoreAdapterOfZendeNixDataResponse = object :
        EntityInsertAdapter<ZendeNixDataResponse>() {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `PassportCenters` (`id`,`label`,`type`,`parks`,`visitorCenterDetails`,`placesDetails`,`campgroundDetails`,`parkCode`) VALUES (?,?,?,?,?,?,?,?)"

      // Binds in the same order as the column list. Parameters 1 (id) and 8 (parkCode) are bound
      // as text with no null check, while label, type and the four codec strings bind SQL NULL
      // when they are null. For example, an entity with a null label and type "center" binds NULL
      // at 2 and "center" at 3.
      protected override fun bind(statement: SQLiteStatement, entity: ZendeNixDataResponse) {
        statement.bindText(1, entity.id)
        val _tmpLabel: String? = entity.label
        if (_tmpLabel == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpLabel)
        }
        val _tmpType: String? = entity.type
        if (_tmpType == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpType)
        }
        // The parks list is stored as a single text column, and the codec's nullable result
        // decides whether NULL or text is bound.
        val _tmpParks: String? = ParkResponseJsonCodec.serializePrettyPlaceRelatedParksList(entity.parks)
        if (_tmpParks == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpParks)
        }
        val _tmpVisitorCenterDetails: String? =
            ParkResponseJsonCodec.serializePrettyVisitorCenter(entity.visitorCenterDetails)
        if (_tmpVisitorCenterDetails == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpVisitorCenterDetails)
        }
        val _tmpPlacesDetails: String? =
            ParkResponseJsonCodec.serializePrettyPlaces(entity.placesDetails)
        if (_tmpPlacesDetails == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpPlacesDetails)
        }
        val _tmpCampgroundDetails: String? =
            ParkResponseJsonCodec.serializePrettyCampgrounds(entity.campgroundDetails)
        if (_tmpCampgroundDetails == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpCampgroundDetails)
        }
        statement.bindText(8, entity.parkCode)
      }
    }
    this.__updateOrAbortAdapterOfZendeNixDataResponse = object :
        EntityDeleteOrUpdateAdapter<ZendeNixDataResponse>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `PassportCenters` SET `id` = ?,`label` = ?,`type` = ?,`parks` = ?,`visitorCenterDetails` = ?,`placesDetails` = ?,`campgroundDetails` = ?,`parkCode` = ? WHERE `id` = ? AND `parkCode` = ?"

      // Parameters 1 to 8 fill SET in the insert's column order, and 9 and 10 repeat id and
      // parkCode for the WHERE clause. Because of this, SET writes the same key back and never
      // moves a row to a different key.
      protected override fun bind(statement: SQLiteStatement, entity: ZendeNixDataResponse) {
        statement.bindText(1, entity.id)
        val _tmpLabel: String? = entity.label
        if (_tmpLabel == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpLabel)
        }
        val _tmpType: String? = entity.type
        if (_tmpType == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpType)
        }
        val _tmpParks: String? = ParkResponseJsonCodec.serializePrettyPlaceRelatedParksList(entity.parks)
        if (_tmpParks == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpParks)
        }
        val _tmpVisitorCenterDetails: String? =
            ParkResponseJsonCodec.serializePrettyVisitorCenter(entity.visitorCenterDetails)
        if (_tmpVisitorCenterDetails == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpVisitorCenterDetails)
        }
        val _tmpPlacesDetails: String? =
            ParkResponseJsonCodec.serializePrettyPlaces(entity.placesDetails)
        if (_tmpPlacesDetails == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpPlacesDetails)
        }
        val _tmpCampgroundDetails: String? =
            ParkResponseJsonCodec.serializePrettyCampgrounds(entity.campgroundDetails)
        if (_tmpCampgroundDetails == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpCampgroundDetails)
        }
        statement.bindText(8, entity.parkCode)
        // For example, an entity with id "a1" and parkCode "p1" changes only the row where id =
        // "a1" and parkCode = "p1". If no such row exists, nothing changes and no error is raised.
        statement.bindText(9, entity.id)
        statement.bindText(10, entity.parkCode)
      }
    }
    // Upsert: plain insert first, update by (id, parkCode) when the row already exists
    this.__upsertAdapterOfZendeNixDataResponse =
        EntityUpsertAdapter<ZendeNixDataResponse>(object :
        EntityInsertAdapter<ZendeNixDataResponse>() {
      // This insert has no conflict clause, so a duplicate key makes it fail with a constraint
      // error. That failure is what sends the row to the update adapter below.
      protected override fun createQuery(): String =
          "INSERT INTO `PassportCenters` (`id`,`label`,`type`,`parks`,`visitorCenterDetails`,`placesDetails`,`campgroundDetails`,`parkCode`) VALUES (?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ZendeNixDataResponse) {
        statement.bindText(1, entity.id)
        val _tmpLabel: String? = entity.label
        if (_tmpLabel == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpLabel)
        }
        val _tmpType: String? = entity.type
        if (_tmpType == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpType)
        }
        val _tmpParks: String? = ParkResponseJsonCodec.serializePrettyPlaceRelatedParksList(entity.parks)
        if (_tmpParks == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpParks)
        }
        val _tmpVisitorCenterDetails: String? =
            ParkResponseJsonCodec.serializePrettyVisitorCenter(entity.visitorCenterDetails)
        if (_tmpVisitorCenterDetails == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpVisitorCenterDetails)
        }
        val _tmpPlacesDetails: String? =
            ParkResponseJsonCodec.serializePrettyPlaces(entity.placesDetails)
        if (_tmpPlacesDetails == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpPlacesDetails)
        }
        val _tmpCampgroundDetails: String? =
            ParkResponseJsonCodec.serializePrettyCampgrounds(entity.campgroundDetails)
        if (_tmpCampgroundDetails == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpCampgroundDetails)
        }
        statement.bindText(8, entity.parkCode)
      }
    }, object : EntityDeleteOrUpdateAdapter<ZendeNixDataResponse>() {
      protected override fun createQuery(): String =
          "UPDATE `PassportCenters` SET `id` = ?,`label` = ?,`type` = ?,`parks` = ?,`visitorCenterDetails` = ?,`placesDetails` = ?,`campgroundDetails` = ?,`parkCode` = ? WHERE `id` = ? AND `parkCode` = ?"

      // Binds the same way as the update-or-abort adapter, with 9 and 10 naming the row whose key
      // made the insert fail.
      protected override fun bind(statement: SQLiteStatement, entity: ZendeNixDataResponse) {
        statement.bindText(1, entity.id)
        val _tmpLabel: String? = entity.label
        if (_tmpLabel == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpLabel)
        }
        val _tmpType: String? = entity.type
        if (_tmpType == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpType)
        }
        val _tmpParks: String? = ParkResponseJsonCodec.serializePrettyPlaceRelatedParksList(entity.parks)
        if (_tmpParks == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpParks)
        }
        val _tmpVisitorCenterDetails: String? =
            ParkResponseJsonCodec.serializePrettyVisitorCenter(entity.visitorCenterDetails)
        if (_tmpVisitorCenterDetails == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpVisitorCenterDetails)
        }
        val _tmpPlacesDetails: String? =
            ParkResponseJsonCodec.serializePrettyPlaces(entity.placesDetails)
        if (_tmpPlacesDetails == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpPlacesDetails)
        }
        val _tmpCampgroundDetails: String? =
            ParkResponseJsonCodec.serializePrettyCampgrounds(entity.campgroundDetails)
        if (_tmpCampgroundDetails == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpCampgroundDetails)
        }
        statement.bindText(8, entity.parkCode)
        statement.bindText(9, entity.id)
        statement.bindText(10, entity.parkCode)
      }
    })
  }

  /**
   * Blocks the caller and runs in a write transaction. The returned Long is the SQLite rowid, not
   * the text id column.
   */
  public override fun insertAndReturnId(obj: ZendeNixDataResponse): Long =
      performBlocking(__db, false, true) { _connection ->
    __insertOrIgnoreAdapterOfZendeNixDataResponse.insertAndReturnId(_connection, obj)
  }

  /**
   * Returns one rowid per input, in input order. All inserts share one transaction, so an
   * exception rolls every one of them back.
   */
  public override fun insertAndReturnIds(obj: List<ZendeNixDataResponse>): List<Long> =
      performBlocking(__db, false, true) { _connection ->
    __insertOrIgnoreAdapterOfZendeNixDataResponse.insertAndReturnIdsList(_connection, obj)
  }

  /**
   * Blocks the calling thread until the update finishes. An error raised by OR ABORT propagates to
   * the caller.
   */
  public override fun updateOrAbort(obj: ZendeNixDataResponse) {
    performBlocking(__db, false, true) { _connection ->
      __updateOrAbortAdapterOfZendeNixDataResponse.handle(_connection, obj)
    }
  }

  /**
   * Runs the same statement for each entity inside one transaction. A failure on any entity throws
   * and undoes the updates made before it.
   */
  public override fun updateOrAbortAll(obj: List<ZendeNixDataResponse>) {
    performBlocking(__db, false, true) { _connection ->
      __updateOrAbortAdapterOfZendeNixDataResponse.handleMultiple(_connection, obj)
    }
  }

  /**
   * Nothing is written until the Completable is subscribed. The whole list is then upserted in a
   * single transaction.
   */
  public override fun upsertAll(obj: List<ZendeNixDataResponse>): Completable =
      createCompletable(__db, false, true) { _connection ->
    __upsertAdapterOfZendeNixDataResponse.upsert(_connection, obj)
  }

  public override fun deleteByParkCode(parkCode: String): Completable =
      createCompletable(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM PassportCenters where parkCode = ?"
    // Removes every row with exactly this parkCode, whatever its id. step runs the DELETE once,
    // and close in finally frees the statement even if step throws.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, parkCode)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override fun deleteAll(parkCodes: List<String>): Completable {
    // The SQL text is built once per call, before subscription, with one placeholder per code. For
    // example, ["abc", "def"] gives "... in (?,?)" and binds "abc" at 1 and "def" at 2.
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM PassportCenters where parkCode in (")
    val _inputSize: Int = parkCodes.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return createCompletable(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Binding follows list order, so the parameter indexes line up with the placeholders
        // appended above. A duplicate code simply binds the same value twice.
        for (_item: String in parkCodes) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reads without writing and outside a transaction. The Maybe yields the list built below, which
   * is empty when no row matches.
   */
  public override fun selectByParkCode(parkCode: String):
      Maybe<List<ZendeNixDataResponse>> = createMaybe(__db, true, false) {
      _connection ->
    val _sql: String = "SELECT * FROM PassportCenters where parkCode like ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, parkCode)
      // Column positions are looked up once before the loop. getColumnIndexOrThrow throws if a
      // named column is missing from the result.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _columnIndexOfParks: Int = getColumnIndexOrThrow(_stmt, "parks")
      val _columnIndexOfVisitorCenterDetails: Int = getColumnIndexOrThrow(_stmt,
          "visitorCenterDetails")
      val _columnIndexOfPlacesDetails: Int = getColumnIndexOrThrow(_stmt, "placesDetails")
      val _columnIndexOfCampgroundDetails: Int = getColumnIndexOrThrow(_stmt, "campgroundDetails")
      val _columnIndexOfParkCode: Int = getColumnIndexOrThrow(_stmt, "parkCode")
      val _result: MutableList<ZendeNixDataResponse> = mutableListOf()
      while (_stmt.step()) {
        val _tmpId: String
        // id and parkCode are read without a null check, which matches the adapters above: all of
        // them bind these two columns as text.
        _tmpId = _stmt.getText(_columnIndexOfId)
        val _tmpLabel: String?
        if (_stmt.isNull(_columnIndexOfLabel)) {
          _tmpLabel = null
        } else {
          _tmpLabel = _stmt.getText(_columnIndexOfLabel)
        }
        val _tmpType: String?
        if (_stmt.isNull(_columnIndexOfType)) {
          _tmpType = null
        } else {
          _tmpType = _stmt.getText(_columnIndexOfType)
        }
        val _tmp: String?
        if (_stmt.isNull(_columnIndexOfParks)) {
          _tmp = null
        } else {
          _tmp = _stmt.getText(_columnIndexOfParks)
        }
        // Each JSON column is read as nullable text and passed to the codec, so a NULL column
        // reaches the deserializer as null.
        val _tmpParks = ParkResponseJsonCodec.deserializePlaceRelatedParksList(_tmp)
        val _tmpVisitorCenterDetails: VisitorCenterDataResponse?
        val _tmp_1: String?
        if (_stmt.isNull(_columnIndexOfVisitorCenterDetails)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _stmt.getText(_columnIndexOfVisitorCenterDetails)
        }
        _tmpVisitorCenterDetails = ParkResponseJsonCodec.deserializeVisitorCenter(_tmp_1)
        val _tmpPlacesDetails: PlacesDataResponse?
        val _tmp_2: String?
        if (_stmt.isNull(_columnIndexOfPlacesDetails)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _stmt.getText(_columnIndexOfPlacesDetails)
        }
        _tmpPlacesDetails = ParkResponseJsonCodec.deserializePlaces(_tmp_2)
        val _tmpCampgroundDetails: CampgroundsDataResponse?
        val _tmp_3: String?
        if (_stmt.isNull(_columnIndexOfCampgroundDetails)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _stmt.getText(_columnIndexOfCampgroundDetails)
        }
        _tmpCampgroundDetails = ParkResponseJsonCodec.deserializeCampgrounds(_tmp_3)
        val _tmpParkCode: String
        _tmpParkCode = _stmt.getText(_columnIndexOfParkCode)
        // Constructor arguments follow the table's column order, id first and parkCode last.
        _result.add(ZendeNixDataResponse(_tmpId,_tmpLabel,_tmpType,_tmpParks,_tmpVisitorCenterDetails,_tmpPlacesDetails,_tmpCampgroundDetails,_tmpParkCode))
      }
      _result
    } finally {
      // close runs on every path, including when a getter or the codec throws partway through the
      // rows.
      _stmt.close()
    }
  }

  public companion object {
    /**
     * The list is empty because the codec is called directly in the bind and read code, not
     * through registered converter classes.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
