/*
 * Reads and writes rows of the MyList table through the RoomDatabase passed in. The adapters built
 * in init hold the SQL for insert, update and upsert, and bind entity fields to parameters in
 * column order. Nullable fields are written as SQL NULL and read back as Kotlin null. Each write
 * method runs blocking inside a write transaction, while getAll returns an RxJava Maybe of all
 * rows sorted by ordinal.
 */
package app.data.dao

import androidx.room.rxjava3.RxRoom
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import gov.fendabex.mobileapp.data.entity.MyListData
import io.reactivex.rxjava3.core.Maybe
import androidx.room.RoomDatabase
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.util.getColumnIndexOrThrow

internal class MyListDao2(
  private val __db: RoomDatabase,
) : MyListDao() {
  /**
   * Used by insert and insertAllReturningIds. Because of OR IGNORE, a row that breaks a
   * constraint, such as an existing id, is skipped instead of failing the call.
   */
  private val insertAdapter: EntityInsertAdapter<MyListData>

  /**
   * Used by update and updateAll. It matches the row by id, and because that same id is written
   * back as the new id, the key never changes.
   */
  private val updateAdapter: EntityDeleteOrUpdateAdapter<MyListData>

  /**
   * Pairs a plain INSERT with an UPDATE by id. When the insert fails on a unique constraint, the
   * adapter runs the update for that entity instead.
   */
  private val upsertAdapter: EntityUpsertAdapter<MyListData>
  init {
    this.insertAdapter = object : EntityInsertAdapter<MyListData>() {
      // An id of 0 is sent as NULL through nullif, while any other id is inserted as given.
      protected override fun createQuery(): String = "INSERT OR IGNORE INTO `MyList` (`id`,`ordinal`,`myListTitle`,`parkCount`,`sortType`) VALUES (nullif(?, 0),?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: MyListData) {
        statement.bindLong(1, entity.id.toLong())
        // Each nullable field is bound as NULL when absent, so a missing ordinal, title, count or
        // sort type stays NULL rather than becoming 0 or an empty string.
        val _tmpOrdinal: Int? = entity.ordinal
        if (_tmpOrdinal == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpOrdinal.toLong())
        }
        val _tmpMyListTitle: String? = entity.myListTitle
        if (_tmpMyListTitle == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpMyListTitle)
        }
        val _tmpParkCount: Int? = entity.parkCount
        if (_tmpParkCount == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpParkCount.toLong())
        }
        val _tmpSortType: String? = entity.sortType
        if (_tmpSortType == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpSortType)
        }
      }
    }
    this.updateAdapter = object : EntityDeleteOrUpdateAdapter<MyListData>() {
      protected override fun createQuery(): String = "UPDATE OR ABORT `MyList` SET `id` = ?,`ordinal` = ?,`myListTitle` = ?,`parkCount` = ?,`sortType` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: MyListData) {
        statement.bindLong(1, entity.id.toLong())
        val _tmpOrdinal: Int? = entity.ordinal
        if (_tmpOrdinal == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpOrdinal.toLong())
        }
        val _tmpMyListTitle: String? = entity.myListTitle
        if (_tmpMyListTitle == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpMyListTitle)
        }
        val _tmpParkCount: Int? = entity.parkCount
        if (_tmpParkCount == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpParkCount.toLong())
        }
        val _tmpSortType: String? = entity.sortType
        if (_tmpSortType == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpSortType)
        }
        // Parameter 6 is the WHERE id. An entity whose id matches no row changes nothing and
        // raises no error.
        statement.bindLong(6, entity.id.toLong())
      }
    }
    this.upsertAdapter = EntityUpsertAdapter<MyListData>(object : EntityInsertAdapter<MyListData>() {
      // This INSERT has no conflict clause, so a duplicate key throws, and that failure is what
      // lets the upsert adapter switch to the update below.
      protected override fun createQuery(): String = "INSERT INTO `MyList` (`id`,`ordinal`,`myListTitle`,`parkCount`,`sortType`) VALUES (nullif(?, 0),?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: MyListData) {
        statement.bindLong(1, entity.id.toLong())
        val _tmpOrdinal: Int? = entity.ordinal
        if (_tmpOrdinal == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpOrdinal.toLong())
        }
        val _tmpMyListTitle: String? = entity.myListTitle
        if (_tmpMyListTitle == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpMyListTitle)
        }
        val _tmpParkCount: Int? = entity.parkCount
        if (_tmpParkCount == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpParkCount.toLong())
        }
        val _tmpSortType: String? = entity.sortType
        if (_tmpSortType == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpSortType)
        }
      }
    }, object : EntityDeleteOrUpdateAdapter<MyListData>() {
      protected override fun createQuery(): String = "UPDATE `MyList` SET `id` = ?,`ordinal` = ?,`myListTitle` = ?,`parkCount` = ?,`sortType` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: MyListData) {
        statement.bindLong(1, entity.id.toLong())
        val _tmpOrdinal: Int? = entity.ordinal
        if (_tmpOrdinal == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpOrdinal.toLong())
        }
        val _tmpMyListTitle: String? = entity.myListTitle
        if (_tmpMyListTitle == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpMyListTitle)
        }
        val _tmpParkCount: Int? = entity.parkCount
        if (_tmpParkCount == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpParkCount.toLong())
        }
        val _tmpSortType: String? = entity.sortType
        if (_tmpSortType == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpSortType)
        }
        statement.bindLong(6, entity.id.toLong())
      }
    })
  }

  /**
   * Returns the new row id. When OR IGNORE skips the row, the adapter returns -1 instead.
   */
  public override fun insert(obj: MyListData): Long {
    var _result: Long
    _result = performBlocking(__db, false, true) { _connection ->
      insertAdapter.insertAndReturnId(_connection, obj)
    }
    return _result
  }

  /**
   * Ids come back in input order, with -1 for each row that OR IGNORE skipped. All inserts share
   * one transaction.
   */
  public override fun insertAllReturningIds(obj: List<MyListData>): List<Long> {
    var _result: List<Long>
    _result = performBlocking(__db, false, true) { _connection ->
      insertAdapter.insertAndReturnIdsList(_connection, obj)
    }
    return _result
  }

  /**
   * The count of changed rows from handle is discarded, so the caller cannot tell whether any row
   * matched the id.
   */
  public override fun update(obj: MyListData) {
    performBlocking(__db, false, true) { _connection ->
      updateAdapter.handle(_connection, obj)
    }
  }

  /**
   * Runs the single-row UPDATE for each element inside one transaction, so an OR ABORT failure on
   * any element rolls back the ones already applied.
   */
  public override fun updateAll(obj: List<MyListData>) {
    performBlocking(__db, false, true) { _connection ->
      updateAdapter.handleMultiple(_connection, obj)
    }
  }

  public override fun getAll(): Maybe<List<MyListData>> {
    // In ascending order SQLite places NULL before every value, so lists without an ordinal come
    // first. Rows with equal ordinals have no defined order among themselves.
    val _sql: String = "SELECT * FROM MyList ORDER BY ordinal ASC"
    // The query runs read-only and outside a transaction. The result list is never null, so the
    // Maybe succeeds with a list, empty when the table has no rows, rather than completing without
    // a value.
    return RxRoom.createMaybe(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _cursorIndexOfOrdinal: Int = getColumnIndexOrThrow(_stmt, "ordinal")
        val _cursorIndexOfMyListTitle: Int = getColumnIndexOrThrow(_stmt, "myListTitle")
        val _cursorIndexOfParkCount: Int = getColumnIndexOrThrow(_stmt, "parkCount")
        val _cursorIndexOfSortType: Int = getColumnIndexOrThrow(_stmt, "sortType")
        val _result: MutableList<MyListData> = mutableListOf<MyListData>()
        while (_stmt.step()) {
          val _item: MyListData
          val _tmpId: Int
          // The id is read as a Long and narrowed to Int. Each of the other columns is checked
          // with isNull first, so a stored NULL maps back to null instead of 0 or an empty string.
          _tmpId = _stmt.getLong(_cursorIndexOfId).toInt()
          val _tmpOrdinal: Int?
          if (_stmt.isNull(_cursorIndexOfOrdinal)) {
            _tmpOrdinal = null
          } else {
            _tmpOrdinal = _stmt.getLong(_cursorIndexOfOrdinal).toInt()
          }
          val _tmpMyListTitle: String?
          if (_stmt.isNull(_cursorIndexOfMyListTitle)) {
            _tmpMyListTitle = null
          } else {
            _tmpMyListTitle = _stmt.getText(_cursorIndexOfMyListTitle)
          }
          val _tmpParkCount: Int?
          if (_stmt.isNull(_cursorIndexOfParkCount)) {
            _tmpParkCount = null
          } else {
            _tmpParkCount = _stmt.getLong(_cursorIndexOfParkCount).toInt()
          }
          val _tmpSortType: String?
          if (_stmt.isNull(_cursorIndexOfSortType)) {
            _tmpSortType = null
          } else {
            _tmpSortType = _stmt.getText(_cursorIndexOfSortType)
          }
          _item = MyListData(_tmpId,_tmpOrdinal,_tmpMyListTitle,_tmpParkCount,_tmpSortType)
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
     * Returns an empty list because no column here needs a type converter.
     */
    public fun getRequiredConverters(): List<Class<*>> {
      return emptyList()
    }
  }
}
