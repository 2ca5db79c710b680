/*
 * Stores `MyListParkData` entries in the `MyListParks` table, where each row places one park in a
 * list by `myListId` and `ordinal` and keeps the park details as JSON text. Every write adapter
 * and both readers convert that JSON through `ParkResponseJsonCodec`: objects are serialized when
 * bound to a statement and deserialized when rows are read. The inserts wrap the id in `nullif(?,
 * 0)`, so an entity carrying id 0 is given a new id by the database. Single and bulk inserts and
 * updates block the caller inside a write transaction. Reads return a `Maybe` and query only when
 * subscribed.
 */
package app.data.dao

import androidx.room.rxjava3.RxRoom
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec
import gov.fendabex.mobileapp.data.entity.MyListParkData
import io.reactivex.rxjava3.core.Maybe
import androidx.room.RoomDatabase
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.util.getColumnIndexOrThrow

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class MyListParkDao2(
  __db: RoomDatabase,
) : MyListParkDao() {
  private val __db: RoomDatabase

  /**
   * Uses INSERT OR IGNORE, so an entity whose non-zero `id` already exists is skipped, with no
   * error.
   */
  private val __insertionAdapterOfMyListParkData: EntityInsertAdapter<MyListParkData>

  private val __updateAdapterOfMyListParkData: EntityDeleteOrUpdateAdapter<MyListParkData>

  private val __upsertionAdapterOfMyListParkData: EntityUpsertAdapter<MyListParkData>

  init {
    this.__db = __db
    this.__insertionAdapterOfMyListParkData = object : EntityInsertAdapter<MyListParkData>() {
      protected override fun bind(
        statement: SQLiteStatement,
        entity: MyListParkData,
      ) {
        // The id is not nullable here; 0 is the value that `nullif` in `createQuery` turns into
        // NULL.
        statement.bindLong(1, entity.id.toLong())
        if (entity.myListId == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, entity.myListId!!.toLong())
        }
        if (entity.ordinal == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, entity.ordinal!!.toLong())
        }
        if (entity.parkCode == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, entity.parkCode!!)
        }
        // The park data goes into column 5 as JSON text; when the codec returns null, the column
        // is stored as NULL instead.
        val _tmp = ParkResponseJsonCodec.serializePrettyParksData(entity.parksDataResponse)
        if (_tmp == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmp)
        }
      }

      // `nullif(?, 0)` turns a bound id of 0 into NULL, so SQLite picks the next key: binding 0
      // may store the row as 8, while binding 5 stores it as 5. New entries can therefore be
      // created with id 0.
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `MyListParks` (`id`,`myListId`,`ordinal`,`parkCode`,`parksDataResponse`) VALUES (nullif(?, 0),?,?,?,?)"
    }
    this.__updateAdapterOfMyListParkData = object : EntityDeleteOrUpdateAdapter<MyListParkData>() {
      protected override fun bind(
        statement: SQLiteStatement,
        entity: MyListParkData,
      ) {
        statement.bindLong(1, entity.id.toLong())
        if (entity.myListId == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, entity.myListId!!.toLong())
        }
        if (entity.ordinal == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, entity.ordinal!!.toLong())
        }
        if (entity.parkCode == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, entity.parkCode!!)
        }
        val _tmp = ParkResponseJsonCodec.serializePrettyParksData(entity.parksDataResponse)
        if (_tmp == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmp)
        }
        // The WHERE clause matches on the same id that position 1 writes back, so the key of the
        // row never changes.
        statement.bindLong(6, entity.id.toLong())
      }

      protected override fun createQuery(): String =
          "UPDATE OR ABORT `MyListParks` SET `id` = ?,`myListId` = ?,`ordinal` = ?,`parkCode` = ?,`parksDataResponse` = ? WHERE `id` = ?"
    }
    // Upsert inserts first and runs the paired update only if the insert hits a constraint error.
    // An entity with id 0 does not collide on `id` after `nullif`, so it is inserted as a new row.
    this.__upsertionAdapterOfMyListParkData = EntityUpsertAdapter(object : EntityInsertAdapter<MyListParkData>() {
      protected override fun bind(
        statement: SQLiteStatement,
        entity: MyListParkData,
      ) {
        statement.bindLong(1, entity.id.toLong())
        if (entity.myListId == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, entity.myListId!!.toLong())
        }
        if (entity.ordinal == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, entity.ordinal!!.toLong())
        }
        if (entity.parkCode == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, entity.parkCode!!)
        }
        val _tmp = ParkResponseJsonCodec.serializePrettyParksData(entity.parksDataResponse)
        if (_tmp == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmp)
        }
      }

      protected override fun createQuery(): String =
          "INSERT INTO `MyListParks` (`id`,`myListId`,`ordinal`,`parkCode`,`parksDataResponse`) VALUES (nullif(?, 0),?,?,?,?)"
    }, object : EntityDeleteOrUpdateAdapter<MyListParkData>() {
      protected override fun bind(
        statement: SQLiteStatement,
        entity: MyListParkData,
      ) {
        statement.bindLong(1, entity.id.toLong())
        if (entity.myListId == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, entity.myListId!!.toLong())
        }
        if (entity.ordinal == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, entity.ordinal!!.toLong())
        }
        if (entity.parkCode == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, entity.parkCode!!)
        }
        val _tmp = ParkResponseJsonCodec.serializePrettyParksData(entity.parksDataResponse)
        if (_tmp == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmp)
        }
        statement.bindLong(6, entity.id.toLong())
      }

      protected override fun createQuery(): String =
          "UPDATE `MyListParks` SET `id` = ?,`myListId` = ?,`ordinal` = ?,`parkCode` = ?,`parksDataResponse` = ? WHERE `id` = ?"
    })
  }

  /**
   * Blocks the calling thread until the write transaction commits.
   */
  public override fun insert(obj: MyListParkData): Long = performBlocking(__db, false, true) { _connection ->
    __insertionAdapterOfMyListParkData.insertAndReturnId(_connection, obj)
  }

  /**
   * Inserts the whole list in one transaction and returns one id per entity, in input order.
   */
  public override fun insertAll(obj: List<MyListParkData>): List<Long> = performBlocking(__db, false, true) {
      _connection ->
    __insertionAdapterOfMyListParkData.insertAndReturnIdsList(_connection, obj)
  }

  public override fun update(obj: MyListParkData) {
    performBlocking(__db, false, true) { _connection ->
      __updateAdapterOfMyListParkData.handle(_connection, obj)
    }
  }

  /**
   * All rows are updated in a single transaction; entities whose id matches no row are skipped.
   */
  public override fun updateAll(obj: List<MyListParkData>) {
    performBlocking(__db, false, true) { _connection ->
      __updateAdapterOfMyListParkData.handleMultiple(_connection, obj)
    }
  }

  public override fun getAll(): Maybe<List<MyListParkData>> {
    // With no ORDER BY, rows come back in whatever order SQLite produces; use `getByListId` when
    // order matters.
    val _sql: String = "SELECT * FROM MyListParks"
    return RxRoom.createMaybe(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfMyListId: Int = getColumnIndexOrThrow(_stmt, "myListId")
        val _columnIndexOfOrdinal: Int = getColumnIndexOrThrow(_stmt, "ordinal")
        val _columnIndexOfParkCode: Int = getColumnIndexOrThrow(_stmt, "parkCode")
        val _columnIndexOfParksDataResponse: Int = getColumnIndexOrThrow(_stmt, "parksDataResponse")
        val _result: MutableList<MyListParkData> = mutableListOf()
        while (_stmt.step()) {
          val _item: MyListParkData
          val _tmpId: Int
          // Stored integers are narrowed with `toInt()`, so only values within the `Int` range
          // round-trip unchanged.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpMyListId: Int?
          if (_stmt.isNull(_columnIndexOfMyListId)) {
            _tmpMyListId = null
          } else {
            _tmpMyListId = _stmt.getLong(_columnIndexOfMyListId).toInt()
          }
          val _tmpOrdinal: Int?
          if (_stmt.isNull(_columnIndexOfOrdinal)) {
            _tmpOrdinal = null
          } else {
            _tmpOrdinal = _stmt.getLong(_columnIndexOfOrdinal).toInt()
          }
          val _tmpParkCode: String?
          if (_stmt.isNull(_columnIndexOfParkCode)) {
            _tmpParkCode = null
          } else {
            _tmpParkCode = _stmt.getText(_columnIndexOfParkCode)
          }
          val _tmpParksDataResponse: String?
          if (_stmt.isNull(_columnIndexOfParksDataResponse)) {
            _tmpParksDataResponse = null
          } else {
            _tmpParksDataResponse = _stmt.getText(_columnIndexOfParksDataResponse)
          }
          // The JSON column is decoded for each row, so a large list pays a parse cost on every
          // row read.
          val _tmp = ParkResponseJsonCodec.deserializeParksData(_tmpParksDataResponse)
          _item = MyListParkData(_tmpId,_tmpMyListId,_tmpOrdinal,_tmpParkCode,_tmp)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getByListId(myListId: Int): Maybe<List<MyListParkData>> {
    // Rows whose `myListId` is NULL never satisfy `=` and so are never returned; rows with a NULL
    // `ordinal` sort ahead of the numbered ones.
    val _sql: String = "SELECT * FROM MyListParks where myListId = ? ORDER BY ordinal ASC"
    return RxRoom.createMaybe(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // `myListId` is the only parameter, bound at index 1 before any column is read.
        _stmt.bindLong(_argIndex, myListId.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfMyListId: Int = getColumnIndexOrThrow(_stmt, "myListId")
        val _columnIndexOfOrdinal: Int = getColumnIndexOrThrow(_stmt, "ordinal")
        val _columnIndexOfParkCode: Int = getColumnIndexOrThrow(_stmt, "parkCode")
        val _columnIndexOfParksDataResponse: Int = getColumnIndexOrThrow(_stmt, "parksDataResponse")
        // A list with no entries yields an empty result list rather than an empty `Maybe`.
        val _result: MutableList<MyListParkData> = mutableListOf()
        while (_stmt.step()) {
          val _item: MyListParkData
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpMyListId: Int?
          if (_stmt.isNull(_columnIndexOfMyListId)) {
            _tmpMyListId = null
          } else {
            _tmpMyListId = _stmt.getLong(_columnIndexOfMyListId).toInt()
          }
          val _tmpOrdinal: Int?
          if (_stmt.isNull(_columnIndexOfOrdinal)) {
            _tmpOrdinal = null
          } else {
            _tmpOrdinal = _stmt.getLong(_columnIndexOfOrdinal).toInt()
          }
          val _tmpParkCode: String?
          if (_stmt.isNull(_columnIndexOfParkCode)) {
            _tmpParkCode = null
          } else {
            _tmpParkCode = _stmt.getText(_columnIndexOfParkCode)
          }
          val _tmpParksDataResponse: String?
          if (_stmt.isNull(_columnIndexOfParksDataResponse)) {
            _tmpParksDataResponse = null
          } else {
            _tmpParksDataResponse = _stmt.getText(_columnIndexOfParksDataResponse)
          }
          val _tmp = ParkResponseJsonCodec.deserializeParksData(_tmpParksDataResponse)
          _item = MyListParkData(_tmpId,_tmpMyListId,_tmpOrdinal,_tmpParkCode,_tmp)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Reports no converter classes, since the JSON codec is called directly instead of being
     * registered.
     */
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
