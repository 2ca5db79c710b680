/*
 * Stores and reads LocationCategoryDataResponse rows in the LocationCategory SQLite table through
 * Room, one object per row across eight columns. The init block builds three adapters once:
 * insert-or-ignore, update-or-abort, and insert-then-update. Their bind code is identical and
 * fills the columns in the same order. Write methods pass these adapters a connection inside a
 * write transaction, blocking for single calls and through an RxJava Completable for list upserts
 * and deletes. The assets, images and park values are turned into text with ParkResponseJsonCodec
 * on the way in and parsed back with the same codec on the way out. Reads are read-only Maybe
 * sources that match parkCode with LIKE.
 */
package app.data.dao

import androidx.room.rxjava3.RxRoom
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec
import gov.fendabex.mobileapp.park.data.response.LocationCategoryDataResponse
import gov.fendabex.mobileapp.park.data.response.PlaceRelatedParks
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import androidx.room.RoomDatabase
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.appendPlaceholders

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName")
public class LocationCategoryDaoImpl(
  __db: RoomDatabase,
) : LocationCategoryDao() {
  /**
   * Every method passes this database to performBlocking or RxRoom, and those helpers supply the
   * connection that the adapters and hand-written statements run on.
   */
  private val __db: RoomDatabase

  /**
   * Skips rows whose insert would break a table constraint instead of failing, and returns ids so
   * callers can tell which rows went in.
   */
  private val __insertIgnoreAdapter: EntityInsertAdapter<LocationCategoryDataResponse>

  /**
   * Used by update and updateAll; a constraint violation aborts the statement with an exception
   * rather than skipping the row.
   */
  private val __updateOrAbortAdapter: EntityDeleteOrUpdateAdapter<LocationCategoryDataResponse>

  /**
   * Used only by upsertAll; pairs a plain INSERT with a plain UPDATE so that a conflicting row is
   * rewritten instead of skipped.
   */
  private val __upsertionAdapterOfLocationCategoryDataResponse: EntityUpsertAdapter<LocationCategoryDataResponse>

  init {
    this.__db = __db
    this.__insertIgnoreAdapter = object : EntityInsertAdapter<LocationCategoryDataResponse>() {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `LocationCategory` (`id`,`assets`,`description`,`images`,`title`,`park`,`isSubcategoryOnly`,`parkCode`) VALUES (?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: LocationCategoryDataResponse) {
        // Indices 1 to 8 must follow the column order in the INSERT text, so adding or reordering
        // a column means changing the SQL and every bind call together.
        statement.bindText(1, entity.id)
        // When the codec returns null, the column is stored as SQL NULL rather than text, and the
        // query methods pass that null back to the matching deserializer.
        val _tmpAssets: String? = ParkResponseJsonCodec.serializePrettyAssetsList(entity.assets)
        if (_tmpAssets == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpAssets)
        }
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpDescription)
        }
        val _tmpImages: String? = ParkResponseJsonCodec.serializeDataParkImageList(entity.images)
        if (_tmpImages == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpImages)
        }
        val _tmpTitle: String? = entity.title
        if (_tmpTitle == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpTitle)
        }
        val _tmpPark: String? = ParkResponseJsonCodec.serializePrettyPlaceRelatedParks(entity.park)
        if (_tmpPark == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpPark)
        }
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false; the
        // query methods treat any nonzero value as true.
        val _tmp: Int = if (entity.isSubcategoryOnly) 1 else 0
        statement.bindLong(7, _tmp.toLong())
        val _tmpParkCode: String? = entity.parkCode
        if (_tmpParkCode == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpParkCode)
        }
      }
    }
    this.__updateOrAbortAdapter = object : EntityDeleteOrUpdateAdapter<LocationCategoryDataResponse>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `LocationCategory` SET `id` = ?,`assets` = ?,`description` = ?,`images` = ?,`title` = ?,`park` = ?,`isSubcategoryOnly` = ?,`parkCode` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: LocationCategoryDataResponse) {
        // id is written in the SET list as well as the WHERE clause; both take the entity's own
        // id, so an update never moves a row to a new key.
        statement.bindText(1, entity.id)
        val _tmpAssets: String? = ParkResponseJsonCodec.serializePrettyAssetsList(entity.assets)
        if (_tmpAssets == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpAssets)
        }
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpDescription)
        }
        val _tmpImages: String? = ParkResponseJsonCodec.serializeDataParkImageList(entity.images)
        if (_tmpImages == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpImages)
        }
        val _tmpTitle: String? = entity.title
        if (_tmpTitle == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpTitle)
        }
        val _tmpPark: String? = ParkResponseJsonCodec.serializePrettyPlaceRelatedParks(entity.park)
        if (_tmpPark == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpPark)
        }
        val _tmp: Int = if (entity.isSubcategoryOnly) 1 else 0
        statement.bindLong(7, _tmp.toLong())
        val _tmpParkCode: String? = entity.parkCode
        if (_tmpParkCode == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpParkCode)
        }
        // Parameter 9 is the WHERE key. An entity whose id has no stored row changes nothing and
        // raises no error.
        statement.bindText(9, entity.id)
      }
    }
    // The upsert adapter runs the INSERT below first, and only on a unique-constraint conflict
    // runs the UPDATE for that entity. For example, an entity whose id is already stored ends up
    // with its other seven columns overwritten.
    this.__upsertionAdapterOfLocationCategoryDataResponse =
        EntityUpsertAdapter<LocationCategoryDataResponse>(object : EntityInsertAdapter<LocationCategoryDataResponse>() {
      // Plain INSERT with no conflict clause, so a duplicate id raises the constraint error that
      // the upsert adapter reacts to.
      protected override fun createQuery(): String =
          "INSERT INTO `LocationCategory` (`id`,`assets`,`description`,`images`,`title`,`park`,`isSubcategoryOnly`,`parkCode`) VALUES (?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: LocationCategoryDataResponse) {
        statement.bindText(1, entity.id)
        val _tmpAssets: String? = ParkResponseJsonCodec.serializePrettyAssetsList(entity.assets)
        if (_tmpAssets == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpAssets)
        }
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpDescription)
        }
        val _tmpImages: String? = ParkResponseJsonCodec.serializeDataParkImageList(entity.images)
        if (_tmpImages == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpImages)
        }
        val _tmpTitle: String? = entity.title
        if (_tmpTitle == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpTitle)
        }
        val _tmpPark: String? = ParkResponseJsonCodec.serializePrettyPlaceRelatedParks(entity.park)
        if (_tmpPark == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpPark)
        }
        val _tmp: Int = if (entity.isSubcategoryOnly) 1 else 0
        statement.bindLong(7, _tmp.toLong())
        val _tmpParkCode: String? = entity.parkCode
        if (_tmpParkCode == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpParkCode)
        }
      }
    }, object : EntityDeleteOrUpdateAdapter<LocationCategoryDataResponse>() {
      // Plain UPDATE keyed on id, reached only after the INSERT above has conflicted.
      protected override fun createQuery(): String =
          "UPDATE `LocationCategory` SET `id` = ?,`assets` = ?,`description` = ?,`images` = ?,`title` = ?,`park` = ?,`isSubcategoryOnly` = ?,`parkCode` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: LocationCategoryDataResponse) {
        statement.bindText(1, entity.id)
        val _tmpAssets: String? = ParkResponseJsonCodec.serializePrettyAssetsList(entity.assets)
        if (_tmpAssets == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpAssets)
        }
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpDescription)
        }
        val _tmpImages: String? = ParkResponseJsonCodec.serializeDataParkImageList(entity.images)
        if (_tmpImages == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpImages)
        }
        val _tmpTitle: String? = entity.title
        if (_tmpTitle == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpTitle)
        }
        val _tmpPark: String? = ParkResponseJsonCodec.serializePrettyPlaceRelatedParks(entity.park)
        if (_tmpPark == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpPark)
        }
        val _tmp: Int = if (entity.isSubcategoryOnly) 1 else 0
        statement.bindLong(7, _tmp.toLong())
        val _tmpParkCode: String? = entity.parkCode
        if (_tmpParkCode == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpParkCode)
        }
        statement.bindText(9, entity.id)
      }
    })
  }

  /**
   * Returns the new row id, or -1 when the insert was ignored because of a conflict. The call
   * blocks the calling thread until the write transaction finishes.
   */
  public override fun insertIgnore(obj: LocationCategoryDataResponse): Long{
    return performBlocking(__db, false, true) { _connection ->
        this.__insertIgnoreAdapter.insertAndReturnId(_connection, obj)
    }
  }

  /**
   * Ids come back in the same order as the input list, with -1 at each position that was ignored;
   * all inserts share one transaction.
   */
  public override fun insertIgnoreAll(obj: List<LocationCategoryDataResponse>): List<Long>{
    return performBlocking(__db, false, true) { _connection ->
        this.__insertIgnoreAdapter.insertAndReturnIdsList(_connection, obj)
    }
  }

  // Runs the inherited implementation through the database helper.
  public override fun upsert(obj: LocationCategoryDataResponse) {
    // The connection is ignored. Any database calls the inherited body makes on this thread join
    // the write transaction opened here, so they commit or roll back as one.
    performBlocking(__db, false, true) { _ ->
        super@LocationCategoryDaoImpl.upsert(obj)
    }
  }

  public override fun update(obj: LocationCategoryDataResponse) {
    // The adapter's changed-row count is discarded, so callers cannot tell whether a row matched
    // the id.
    performBlocking(__db, false, true) { _connection ->
        this.__updateOrAbortAdapter.handle(_connection, obj)
    }
  }

  public override fun updateAll(obj: List<LocationCategoryDataResponse>) {
    // Every element is updated in one transaction; an abort on any element throws out of the block
    // and rolls back the updates made before it.
    performBlocking(__db, false, true) { _connection ->
        this.__updateOrAbortAdapter.handleMultiple(_connection, obj)
    }
  }

  public override fun upsertAll(obj: List<LocationCategoryDataResponse>): Completable {
    // Nothing runs until the Completable is subscribed. Then the whole list is upserted in one
    // write transaction, and a failure is reported through onError.
    return RxRoom.createCompletable(__db, false, true) { _connection ->
        this.__upsertionAdapterOfLocationCategoryDataResponse.upsert(_connection, obj)
    }
  }

  public override fun deleteByPark(parkCode: String): Completable {
    // Matches parkCode exactly with =, unlike the two query methods, which use LIKE.
    val _sql: String = "DELETE FROM LocationCategory where parkCode = ?"
    return RxRoom.createCompletable(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, parkCode)
        // A DELETE produces no result rows, so a single step runs the whole statement.
        _stmt.step()
      } finally {
        // Closing in finally releases the prepared statement even when binding or stepping throws.
        _stmt.close()
      }
    }
  }

  public override fun deleteByParks(parkCodes: List<String>): Completable {
    // The SQL text is built when the method is called, but binding happens only when the
    // Completable runs.
    var _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM LocationCategory where parkCode in (")
    val _inputSize: Int = parkCodes.size
    // One placeholder is added per code. For example, three codes give "in (?,?,?)", bound to
    // parameters 1, 2 and 3 below; an empty list gives no placeholders and no binds.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return RxRoom.createCompletable(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Walks the list in its own order, so each code lands on the placeholder made for its
        // position; the placeholder count was fixed from the list size at call time.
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

  public override fun queryRowsByParkCode(parkCode: String): Maybe<List<LocationCategoryDataResponse>> {
    // LIKE in SQLite ignores ASCII case, and % or _ in the argument act as wildcards. For example,
    // "ab%" returns rows for every code starting with "ab".
    val _sql: String = "SELECT * from LocationCategory where parkCode like ?"
    // Read-only and outside a transaction. The Maybe emits the list, which may be empty, and never
    // completes without a value.
    return RxRoom.createMaybe(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, parkCode)
        // Columns are looked up by name once before stepping. A missing column makes the query
        // throw instead of reading the wrong field.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAssets: Int = getColumnIndexOrThrow(_stmt, "assets")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfImages: Int = getColumnIndexOrThrow(_stmt, "images")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfPark: Int = getColumnIndexOrThrow(_stmt, "park")
        val _columnIndexOfSubcategoryOnly: Int = getColumnIndexOrThrow(_stmt, "isSubcategoryOnly")
        val _columnIndexOfParkCode: Int = getColumnIndexOrThrow(_stmt, "parkCode")
        val _result: MutableList<LocationCategoryDataResponse> =
            mutableListOf<LocationCategoryDataResponse>()
        // Each step moves to the next matching row and returns false after the last one, ending
        // the loop.
        while (_stmt.step()) {
          val _item: LocationCategoryDataResponse
          val _tmpId: String
          // id is read straight as text with no null check, matching the non-null id that every
          // adapter binds at index 1.
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfAssets)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfAssets)
          }
          // The stored JSON text, or null for an SQL NULL, is handed back to the codec, which
          // rebuilds the list that the insert side serialized.
          val _tmpAssets = ParkResponseJsonCodec.deserializeAssetsList(_tmp)
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfImages)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfImages)
          }
          val _tmpImages = ParkResponseJsonCodec.deserializeDataParkImageList(_tmp_1)
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpPark: PlaceRelatedParks?
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfPark)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfPark)
          }
          _tmpPark = ParkResponseJsonCodec.deserializePlaceRelatedParks(_tmp_2)
          val _tmpIsSubcategoryOnly: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfSubcategoryOnly).toInt()
          // Any nonzero stored value reads as true. For example, 1 gives true and 0 gives false,
          // mirroring how the adapters write the flag.
          _tmpIsSubcategoryOnly = _tmp_3 != 0
          val _tmpParkCode: String?
          if (_stmt.isNull(_columnIndexOfParkCode)) {
            _tmpParkCode = null
          } else {
            _tmpParkCode = _stmt.getText(_columnIndexOfParkCode)
          }
          _item = LocationCategoryDataResponse(
            id = _tmpId,
            assets = _tmpAssets,
            description = _tmpDescription,
            images = _tmpImages,
            title = _tmpTitle,
            park = _tmpPark,
            isSubcategoryOnly = _tmpIsSubcategoryOnly,
            parkCode = _tmpParkCode,
          )
          _result.add(_item)
        }
        // With no matching rows, this is an empty list.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun queryRowsByPark(parkCode: String): Maybe<List<LocationCategoryDataResponse>> {
    // Runs the same query and row mapping as queryRowsByParkCode, so both return the same rows for
    // the same argument, including LIKE wildcard matching.
    val _sql: String = "SELECT * FROM LocationCategory where parkCode like ?"
    return RxRoom.createMaybe(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, parkCode)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAssets: Int = getColumnIndexOrThrow(_stmt, "assets")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfImages: Int = getColumnIndexOrThrow(_stmt, "images")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfPark: Int = getColumnIndexOrThrow(_stmt, "park")
        val _columnIndexOfSubcategoryOnly: Int = getColumnIndexOrThrow(_stmt, "isSubcategoryOnly")
        val _columnIndexOfParkCode: Int = getColumnIndexOrThrow(_stmt, "parkCode")
        val _result: MutableList<LocationCategoryDataResponse> =
            mutableListOf<LocationCategoryDataResponse>()
        while (_stmt.step()) {
          val _item: LocationCategoryDataResponse
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfAssets)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfAssets)
          }
          val _tmpAssets = ParkResponseJsonCodec.deserializeAssetsList(_tmp)
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfImages)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfImages)
          }
          val _tmpImages = ParkResponseJsonCodec.deserializeDataParkImageList(_tmp_1)
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpPark: PlaceRelatedParks?
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfPark)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfPark)
          }
          _tmpPark = ParkResponseJsonCodec.deserializePlaceRelatedParks(_tmp_2)
          val _tmpIsSubcategoryOnly: Boolean
          val _tmp_3: Int
          // The stored integer is read as a long, then narrowed to Int before the nonzero test.
          _tmp_3 = _stmt.getLong(_columnIndexOfSubcategoryOnly).toInt()
          _tmpIsSubcategoryOnly = _tmp_3 != 0
          val _tmpParkCode: String?
          if (_stmt.isNull(_columnIndexOfParkCode)) {
            _tmpParkCode = null
          } else {
            _tmpParkCode = _stmt.getText(_columnIndexOfParkCode)
          }
          _item = LocationCategoryDataResponse(
            id = _tmpId,
            assets = _tmpAssets,
            description = _tmpDescription,
            images = _tmpImages,
            title = _tmpTitle,
            park = _tmpPark,
            isSubcategoryOnly = _tmpIsSubcategoryOnly,
            parkCode = _tmpParkCode,
          )
          _result.add(_item)
        }
        _result
      } finally {
        // Closed in finally so the statement is released even if reading a column or decoding JSON
        // throws partway through the rows.
        _stmt.close()
      }
    }
  }

  public companion object {
    // This DAO declares no extra required types.
    public fun requiredTypes(): List<Any> = emptyList()
  }
}
