/*
 * Room data-access implementation that writes VisitsEntry rows to the VisitsEntry table, reads
 * them back into objects, and edits their id, year, dates and pinOrder fields. The three adapter
 * fields built in init share one binding layout (parkCode, year, startDate, endDate, pinOrder,
 * hasManualDates, id), and the blocking and Rx write methods reuse them. The update statements
 * bind id a second time for their WHERE clause. Writes run through performBlocking or
 * RxRoom.createCompletable in a write transaction. Reads prepare a SELECT, look up column indices
 * by name and copy each row into a new VisitsEntry, and every prepared statement is closed in a
 * finally block even when a bind or step throws.
 */
package dao

import app.data.dao.VisitsDao
import androidx.room.rxjava3.RxRoom
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import gov.fendabex.mobileapp.visits.data.visits.VisitsEntry
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import androidx.room.RoomDatabase
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.util.getColumnIndexOrThrow

/**
 * Every statement in this class runs against the given RoomDatabase, and all adapter fields are
 * assigned in init, so they are set before any DAO method can be called.
 */
public class VisitsDao_Impl(
  private val __db: RoomDatabase,
) : VisitsDao() {
  /**
   * Insert-then-update pair: the upsert adapter runs the plain INSERT first and falls back to the
   * UPDATE keyed by id when the insert hits a unique-constraint conflict.
   */
  private val __upsertionAdapterOfVisitsEntry: EntityUpsertAdapter<VisitsEntry>

  /**
   * INSERT OR IGNORE adapter: a row that conflicts with an existing row is skipped rather than
   * failing the call.
   */
  private val __insertionAdapterOfVisitsEntry: EntityInsertAdapter<VisitsEntry>

  /**
   * UPDATE OR ABORT adapter that matches rows by the entity's id, so an entry whose id is not in
   * the table changes nothing.
   */
  private val __updateAdapterOfVisitsEntry: EntityDeleteOrUpdateAdapter<VisitsEntry>

  init {
    this.__upsertionAdapterOfVisitsEntry = EntityUpsertAdapter<VisitsEntry>(
        object : EntityInsertAdapter<VisitsEntry>(){
          // No conflict clause here, so a conflict raises an error, which the upsert adapter
          // answers by running the UPDATE below.
          protected override fun createQuery(): String = "INSERT INTO `VisitsEntry` (`parkCode`,`year`,`startDate`,`endDate`,`pinOrder`,`hasManualDates`,`id`) VALUES (?,?,?,?,?,?,?)"

          protected override fun bind(statement: SQLiteStatement, entity: VisitsEntry) {
            // Parameter positions follow the column list in createQuery, from 1 for parkCode to 7
            // for id. Changing one side without the other would put values into the wrong columns.
            statement.bindText(1, entity.parkCode)
            val _tmpYear: Int? = entity.year
            // A null year, startDate or endDate is bound as SQL NULL rather than a number, which
            // lets the read methods map it back to null.
            if (_tmpYear == null) {
              statement.bindNull(2)
            } else {
              statement.bindLong(2, _tmpYear.toLong())
            }
            val _tmpStartDate: Long? = entity.startDate
            if (_tmpStartDate == null) {
              statement.bindNull(3)
            } else {
              statement.bindLong(3, _tmpStartDate)
            }
            val _tmpEndDate: Long? = entity.endDate
            if (_tmpEndDate == null) {
              statement.bindNull(4)
            } else {
              statement.bindLong(4, _tmpEndDate)
            }
            statement.bindLong(5, entity.pinOrder.toLong())
            // Booleans are stored as integers: true binds 1 and false binds 0.
            val _tmp: Int = if (entity.hasManualDates) 1 else 0
            statement.bindLong(6, _tmp.toLong())
            statement.bindText(7, entity.id)
          }
        },
        object : EntityDeleteOrUpdateAdapter<VisitsEntry>(){
          // Sets all seven columns, including id to its own value, and finds the row by that same
          // id.
          protected override fun createQuery(): String = "UPDATE `VisitsEntry` SET `parkCode` = ?,`year` = ?,`startDate` = ?,`endDate` = ?,`pinOrder` = ?,`hasManualDates` = ?,`id` = ? WHERE `id` = ?"

          protected override fun bind(statement: SQLiteStatement, entity: VisitsEntry) {
            statement.bindText(1, entity.parkCode)
            val _tmpYear: Int? = entity.year
            if (_tmpYear == null) {
              statement.bindNull(2)
            } else {
              statement.bindLong(2, _tmpYear.toLong())
            }
            val _tmpStartDate: Long? = entity.startDate
            if (_tmpStartDate == null) {
              statement.bindNull(3)
            } else {
              statement.bindLong(3, _tmpStartDate)
            }
            val _tmpEndDate: Long? = entity.endDate
            if (_tmpEndDate == null) {
              statement.bindNull(4)
            } else {
              statement.bindLong(4, _tmpEndDate)
            }
            statement.bindLong(5, entity.pinOrder.toLong())
            val _tmp: Int = if (entity.hasManualDates) 1 else 0
            statement.bindLong(6, _tmp.toLong())
            // Position 7 is the new id value and position 8 the WHERE key. Both take entity.id, so
            // this path never changes an entry's id.
            statement.bindText(7, entity.id)
            statement.bindText(8, entity.id)
          }
        })
    // Plain insert used by insertForId and findRowIds.
    this.__insertionAdapterOfVisitsEntry = object : EntityInsertAdapter<VisitsEntry>(){
      protected override fun createQuery(): String = "INSERT OR IGNORE INTO `VisitsEntry` (`parkCode`,`year`,`startDate`,`endDate`,`pinOrder`,`hasManualDates`,`id`) VALUES (?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: VisitsEntry) {
        statement.bindText(1, entity.parkCode)
        val _tmpYear: Int? = entity.year
        if (_tmpYear == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpYear.toLong())
        }
        val _tmpStartDate: Long? = entity.startDate
        if (_tmpStartDate == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpStartDate)
        }
        val _tmpEndDate: Long? = entity.endDate
        if (_tmpEndDate == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpEndDate)
        }
        statement.bindLong(5, entity.pinOrder.toLong())
        val _tmp: Int = if (entity.hasManualDates) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        statement.bindText(7, entity.id)
      }
    }
    // Used by insert and insertEntities. OR ABORT makes a constraint violation fail the statement
    // and undo its change.
    this.__updateAdapterOfVisitsEntry = object : EntityDeleteOrUpdateAdapter<VisitsEntry>(){
      protected override fun createQuery(): String = "UPDATE OR ABORT `VisitsEntry` SET `parkCode` = ?,`year` = ?,`startDate` = ?,`endDate` = ?,`pinOrder` = ?,`hasManualDates` = ?,`id` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: VisitsEntry) {
        statement.bindText(1, entity.parkCode)
        val _tmpYear: Int? = entity.year
        if (_tmpYear == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpYear.toLong())
        }
        val _tmpStartDate: Long? = entity.startDate
        if (_tmpStartDate == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpStartDate)
        }
        val _tmpEndDate: Long? = entity.endDate
        if (_tmpEndDate == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpEndDate)
        }
        statement.bindLong(5, entity.pinOrder.toLong())
        val _tmp: Int = if (entity.hasManualDates) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        statement.bindText(7, entity.id)
        statement.bindText(8, entity.id)
      }
    }
  }

  /**
   * Inserts one entry in a write transaction and returns the row id reported by the insert
   * adapter. Because of OR IGNORE, a conflicting entry leaves the table unchanged.
   */
  public override fun insertForId(obj: VisitsEntry): Long {
    return performBlocking(__db, false, true) { _connection ->
        __insertionAdapterOfVisitsEntry.insertAndReturnId(_connection, obj)
    }
  }

  /**
   * Runs the UPDATE OR ABORT adapter, not an insert. It overwrites the row whose id equals obj.id,
   * adds nothing when no such row exists, and discards the affected-row count returned by handle.
   */
  public override fun insert(obj: VisitsEntry) {
    performBlocking(__db, false, true) { _connection ->
        __updateAdapterOfVisitsEntry.handle(_connection, obj)
        Unit
    }
  }

  /**
   * Inserts each list entry with INSERT OR IGNORE in one transaction and returns one row id per
   * element, in list order. An empty list writes nothing and returns an empty list.
   */
  public override fun findRowIds(obj: List<VisitsEntry>): List<Long> {
    return performBlocking(__db, false, true) { _connection ->
        __insertionAdapterOfVisitsEntry.insertAndReturnIdsList(_connection, obj)
    }
  }

  /**
   * The returned Completable writes nothing until it is subscribed; it then upserts the one entry
   * in a write transaction.
   */
  public override fun upsertEntryRx(obj: VisitsEntry): Completable {
    return RxRoom.createCompletable(__db, false, true) { _connection ->
        __upsertionAdapterOfVisitsEntry.upsert(_connection, obj)
        Unit
    }
  }

  /**
   * Applies the update adapter to each entry in one transaction. Entries whose id is absent are
   * left out, and a thrown failure undoes the whole batch.
   */
  public override fun insertEntities(obj: List<VisitsEntry>) {
    performBlocking(__db, false, true) { _connection ->
        __updateAdapterOfVisitsEntry.handleMultiple(_connection, obj)
        Unit
    }
  }

  /**
   * On subscription, upserts every list entry inside one transaction: an entry that conflicts is
   * updated by its id and a new one is inserted.
   */
  public override fun upsertAllAsync(obj: List<VisitsEntry>): Completable {
    return RxRoom.createCompletable(__db, false, true) { _connection ->
        __upsertionAdapterOfVisitsEntry.upsert(_connection, obj)
        Unit
    }
  }

  /**
   * Removes the row keyed by visitsId. An unknown id deletes nothing and raises no error.
   */
  public override fun deleteVisitById(visitsId: String) {
    performBlocking(__db, false, true) { _connection ->
        val _sql: String = "DELETE FROM VisitsEntry WHERE id = ?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          var _argIndex: Int = 1
          _stmt.bindText(_argIndex, visitsId)
          // step runs the DELETE once. The statement yields no rows, so its boolean result is
          // ignored.
          _stmt.step()
        } finally {
          _stmt.close()
        }
        Unit
    }
  }

  // Runs the base implementation inside a write transaction.
  public override fun deleteVisit(visitsId: String) {
    // The lambda ignores the connection and only calls the inherited deleteVisit while the write
    // transaction is open.
    performBlocking(__db, false, true) { _ ->
        super.deleteVisit(visitsId)
        Unit
    }
  }

  /**
   * Emits the whole table and emits again each time Room sees the VisitsEntry table change. The
   * query is not wrapped in an explicit transaction.
   */
  public override fun observeVisits(): Flowable<List<VisitsEntry>> {
    // SQLite sorts NULL below every number, so under DESC the entries without a startDate come
    // last. Equal startDate values are then ordered by id descending, for example id "b" before
    // "a".
    val _sql: String = "SELECT * FROM VisitsEntry ORDER BY startDate DESC, id DESC"
    return RxRoom.createFlowable(__db, false, arrayOf<String>("VisitsEntry")) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          // Indices are looked up by name from the SELECT * result, so the table's column order
          // does not matter, and a missing column throws before any row is read.
          val _columnIndexParkCode: Int = getColumnIndexOrThrow(_stmt, "parkCode")
          val _columnIndexYear: Int = getColumnIndexOrThrow(_stmt, "year")
          val _columnIndexStartDate: Int = getColumnIndexOrThrow(_stmt, "startDate")
          val _columnIndexEndDate: Int = getColumnIndexOrThrow(_stmt, "endDate")
          val _columnIndexPinOrder: Int = getColumnIndexOrThrow(_stmt, "pinOrder")
          val _columnIndexHasManualDates: Int = getColumnIndexOrThrow(_stmt, "hasManualDates")
          val _columnIndexId: Int = getColumnIndexOrThrow(_stmt, "id")
          val _result: MutableList<VisitsEntry> = ArrayList<VisitsEntry>()
          while (_stmt.step()) {
            val _item: VisitsEntry
            val _tmpParkCode: String
            // parkCode and id are read as non-null text, and the constructor call takes all seven
            // values in the same order as the adapters' column list.
            _tmpParkCode = _stmt.getText(_columnIndexParkCode)
            val _tmpYear: Int?
            if (_stmt.isNull(_columnIndexYear)) {
              _tmpYear = null
            } else {
              // Stored as a 64-bit integer and narrowed to Int with toInt.
              _tmpYear = _stmt.getLong(_columnIndexYear).toInt()
            }
            val _tmpStartDate: Long?
            if (_stmt.isNull(_columnIndexStartDate)) {
              _tmpStartDate = null
            } else {
              _tmpStartDate = _stmt.getLong(_columnIndexStartDate)
            }
            val _tmpEndDate: Long?
            if (_stmt.isNull(_columnIndexEndDate)) {
              _tmpEndDate = null
            } else {
              _tmpEndDate = _stmt.getLong(_columnIndexEndDate)
            }
            val _tmpPinOrder: Int
            _tmpPinOrder = _stmt.getLong(_columnIndexPinOrder).toInt()
            val _tmpHasManualDates: Boolean
            val _tmp: Int
            _tmp = _stmt.getLong(_columnIndexHasManualDates).toInt()
            // Any non-zero stored value reads as true, not just 1: for example, 2 gives true and 0
            // gives false.
            _tmpHasManualDates = _tmp != 0
            val _tmpId: String
            _tmpId = _stmt.getText(_columnIndexId)
            _item = VisitsEntry(_tmpParkCode,_tmpYear,_tmpStartDate,_tmpEndDate,_tmpPinOrder,_tmpHasManualDates,_tmpId)
            _result.add(_item)
          }
          // An empty table yields an empty list, not null.
          return@createFlowable(_result)
        } finally {
          _stmt.close()
        }
    }
  }

  /**
   * Returns every entry with the given parkCode, using the same ordering as observeVisits, as a
   * one-shot read-only Single that does not re-emit on later changes. No match gives an empty
   * list.
   */
  public override fun getVisitById(parkCode: String): Single<List<VisitsEntry>> {
    val _sql: String = "SELECT * FROM VisitsEntry WHERE parkCode = ? ORDER BY startDate DESC, id DESC"
    return RxRoom.createSingle(__db, true, false) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          var _argIndex: Int = 1
          _stmt.bindText(_argIndex, parkCode)
          val _columnIndexParkCode: Int = getColumnIndexOrThrow(_stmt, "parkCode")
          val _columnIndexYear: Int = getColumnIndexOrThrow(_stmt, "year")
          val _columnIndexStartDate: Int = getColumnIndexOrThrow(_stmt, "startDate")
          val _columnIndexEndDate: Int = getColumnIndexOrThrow(_stmt, "endDate")
          val _columnIndexPinOrder: Int = getColumnIndexOrThrow(_stmt, "pinOrder")
          val _columnIndexHasManualDates: Int = getColumnIndexOrThrow(_stmt, "hasManualDates")
          val _columnIndexId: Int = getColumnIndexOrThrow(_stmt, "id")
          val _result: MutableList<VisitsEntry> = ArrayList<VisitsEntry>()
          while (_stmt.step()) {
            val _item: VisitsEntry
            val _tmpParkCode: String
            _tmpParkCode = _stmt.getText(_columnIndexParkCode)
            val _tmpYear: Int?
            if (_stmt.isNull(_columnIndexYear)) {
              _tmpYear = null
            } else {
              _tmpYear = _stmt.getLong(_columnIndexYear).toInt()
            }
            val _tmpStartDate: Long?
            if (_stmt.isNull(_columnIndexStartDate)) {
              _tmpStartDate = null
            } else {
              _tmpStartDate = _stmt.getLong(_columnIndexStartDate)
            }
            val _tmpEndDate: Long?
            if (_stmt.isNull(_columnIndexEndDate)) {
              _tmpEndDate = null
            } else {
              _tmpEndDate = _stmt.getLong(_columnIndexEndDate)
            }
            val _tmpPinOrder: Int
            _tmpPinOrder = _stmt.getLong(_columnIndexPinOrder).toInt()
            val _tmpHasManualDates: Boolean
            val _tmp: Int
            _tmp = _stmt.getLong(_columnIndexHasManualDates).toInt()
            _tmpHasManualDates = _tmp != 0
            val _tmpId: String
            _tmpId = _stmt.getText(_columnIndexId)
            _item = VisitsEntry(_tmpParkCode,_tmpYear,_tmpStartDate,_tmpEndDate,_tmpPinOrder,_tmpHasManualDates,_tmpId)
            _result.add(_item)
          }
          return@createSingle(_result)
        } finally {
          _stmt.close()
        }
    }
  }

  /**
   * Reads only the first row that matches both parkCode and year, even when several rows match.
   */
  public override fun getVisitsPage(parkCode: String, year: Int?): Single<VisitsEntry> {
    val _sql: String = "SELECT * FROM VisitsEntry WHERE parkCode = ? AND year = ?"
    return RxRoom.createSingle(__db, true, false) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          var _argIndex: Int = 1
          _stmt.bindText(_argIndex, parkCode)
          _argIndex = 2
          // A null year binds SQL NULL, and `year = NULL` is never true in SQL, so a null argument
          // matches no row and the result below stays null.
          if (year == null) {
            _stmt.bindNull(_argIndex)
          } else {
            _stmt.bindLong(_argIndex, year.toLong())
          }
          val _columnIndexParkCode: Int = getColumnIndexOrThrow(_stmt, "parkCode")
          val _columnIndexYear: Int = getColumnIndexOrThrow(_stmt, "year")
          val _columnIndexStartDate: Int = getColumnIndexOrThrow(_stmt, "startDate")
          val _columnIndexEndDate: Int = getColumnIndexOrThrow(_stmt, "endDate")
          val _columnIndexPinOrder: Int = getColumnIndexOrThrow(_stmt, "pinOrder")
          val _columnIndexHasManualDates: Int = getColumnIndexOrThrow(_stmt, "hasManualDates")
          val _columnIndexId: Int = getColumnIndexOrThrow(_stmt, "id")
          val _result: VisitsEntry?
          if (_stmt.step()) {
            val _tmpParkCode: String
            _tmpParkCode = _stmt.getText(_columnIndexParkCode)
            val _tmpYear: Int?
            if (_stmt.isNull(_columnIndexYear)) {
              _tmpYear = null
            } else {
              _tmpYear = _stmt.getLong(_columnIndexYear).toInt()
            }
            val _tmpStartDate: Long?
            if (_stmt.isNull(_columnIndexStartDate)) {
              _tmpStartDate = null
            } else {
              _tmpStartDate = _stmt.getLong(_columnIndexStartDate)
            }
            val _tmpEndDate: Long?
            if (_stmt.isNull(_columnIndexEndDate)) {
              _tmpEndDate = null
            } else {
              _tmpEndDate = _stmt.getLong(_columnIndexEndDate)
            }
            val _tmpPinOrder: Int
            _tmpPinOrder = _stmt.getLong(_columnIndexPinOrder).toInt()
            val _tmpHasManualDates: Boolean
            val _tmp: Int
            _tmp = _stmt.getLong(_columnIndexHasManualDates).toInt()
            _tmpHasManualDates = _tmp != 0
            val _tmpId: String
            _tmpId = _stmt.getText(_columnIndexId)
            _result = VisitsEntry(_tmpParkCode,_tmpYear,_tmpStartDate,_tmpEndDate,_tmpPinOrder,_tmpHasManualDates,_tmpId)
          } else {
            _result = null
          }
          return@createSingle(_result)
        } finally {
          _stmt.close()
        }
    }
  }

  /**
   * Fetches the entry whose id equals visitId, mapped the same way as in the list queries. When
   * nothing matches, _result stays null.
   */
  public override fun getVisitCount(visitId: String): Single<VisitsEntry> {
    val _sql: String = "SELECT * FROM VisitsEntry WHERE id = ?"
    return RxRoom.createSingle(__db, true, false) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          var _argIndex: Int = 1
          _stmt.bindText(_argIndex, visitId)
          val _columnIndexParkCode: Int = getColumnIndexOrThrow(_stmt, "parkCode")
          val _columnIndexYear: Int = getColumnIndexOrThrow(_stmt, "year")
          val _columnIndexStartDate: Int = getColumnIndexOrThrow(_stmt, "startDate")
          val _columnIndexEndDate: Int = getColumnIndexOrThrow(_stmt, "endDate")
          val _columnIndexPinOrder: Int = getColumnIndexOrThrow(_stmt, "pinOrder")
          val _columnIndexHasManualDates: Int = getColumnIndexOrThrow(_stmt, "hasManualDates")
          val _columnIndexId: Int = getColumnIndexOrThrow(_stmt, "id")
          val _result: VisitsEntry?
          if (_stmt.step()) {
            val _tmpParkCode: String
            _tmpParkCode = _stmt.getText(_columnIndexParkCode)
            val _tmpYear: Int?
            if (_stmt.isNull(_columnIndexYear)) {
              _tmpYear = null
            } else {
              _tmpYear = _stmt.getLong(_columnIndexYear).toInt()
            }
            val _tmpStartDate: Long?
            if (_stmt.isNull(_columnIndexStartDate)) {
              _tmpStartDate = null
            } else {
              _tmpStartDate = _stmt.getLong(_columnIndexStartDate)
            }
            val _tmpEndDate: Long?
            if (_stmt.isNull(_columnIndexEndDate)) {
              _tmpEndDate = null
            } else {
              _tmpEndDate = _stmt.getLong(_columnIndexEndDate)
            }
            val _tmpPinOrder: Int
            _tmpPinOrder = _stmt.getLong(_columnIndexPinOrder).toInt()
            val _tmpHasManualDates: Boolean
            val _tmp: Int
            _tmp = _stmt.getLong(_columnIndexHasManualDates).toInt()
            _tmpHasManualDates = _tmp != 0
            val _tmpId: String
            _tmpId = _stmt.getText(_columnIndexId)
            _result = VisitsEntry(_tmpParkCode,_tmpYear,_tmpStartDate,_tmpEndDate,_tmpPinOrder,_tmpHasManualDates,_tmpId)
          } else {
            _result = null
          }
          return@createSingle(_result)
        } finally {
          _stmt.close()
        }
    }
  }

  /**
   * Same SQL and ordering as observeVisits, but read once as a Single instead of as a stream of
   * updates.
   */
  public override fun countAllVisits(): Single<List<VisitsEntry>> {
    val _sql: String = "SELECT * FROM VisitsEntry ORDER BY startDate DESC, id DESC"
    return RxRoom.createSingle(__db, true, false) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          val _columnIndexParkCode: Int = getColumnIndexOrThrow(_stmt, "parkCode")
          val _columnIndexYear: Int = getColumnIndexOrThrow(_stmt, "year")
          val _columnIndexStartDate: Int = getColumnIndexOrThrow(_stmt, "startDate")
          val _columnIndexEndDate: Int = getColumnIndexOrThrow(_stmt, "endDate")
          val _columnIndexPinOrder: Int = getColumnIndexOrThrow(_stmt, "pinOrder")
          val _columnIndexHasManualDates: Int = getColumnIndexOrThrow(_stmt, "hasManualDates")
          val _columnIndexId: Int = getColumnIndexOrThrow(_stmt, "id")
          val _result: MutableList<VisitsEntry> = ArrayList<VisitsEntry>()
          while (_stmt.step()) {
            val _item: VisitsEntry
            val _tmpParkCode: String
            _tmpParkCode = _stmt.getText(_columnIndexParkCode)
            val _tmpYear: Int?
            if (_stmt.isNull(_columnIndexYear)) {
              _tmpYear = null
            } else {
              _tmpYear = _stmt.getLong(_columnIndexYear).toInt()
            }
            val _tmpStartDate: Long?
            if (_stmt.isNull(_columnIndexStartDate)) {
              _tmpStartDate = null
            } else {
              _tmpStartDate = _stmt.getLong(_columnIndexStartDate)
            }
            val _tmpEndDate: Long?
            if (_stmt.isNull(_columnIndexEndDate)) {
              _tmpEndDate = null
            } else {
              _tmpEndDate = _stmt.getLong(_columnIndexEndDate)
            }
            val _tmpPinOrder: Int
            _tmpPinOrder = _stmt.getLong(_columnIndexPinOrder).toInt()
            val _tmpHasManualDates: Boolean
            val _tmp: Int
            _tmp = _stmt.getLong(_columnIndexHasManualDates).toInt()
            _tmpHasManualDates = _tmp != 0
            val _tmpId: String
            _tmpId = _stmt.getText(_columnIndexId)
            _item = VisitsEntry(_tmpParkCode,_tmpYear,_tmpStartDate,_tmpEndDate,_tmpPinOrder,_tmpHasManualDates,_tmpId)
            _result.add(_item)
          }
          return@createSingle(_result)
        } finally {
          _stmt.close()
        }
    }
  }

  /**
   * Writes to VisitsMediaRelationEntry, not to VisitsEntry: every relation row with this visitsId
   * gets deleted = 1. The rows stay in the table, only flagged, so calling this twice leaves the
   * same state.
   */
  public override fun deleteVisitsByVisitId(visitsId: String) {
    performBlocking(__db, false, true) { _connection ->
        val _sql: String = "UPDATE VisitsMediaRelationEntry SET deleted = 1 WHERE visitsId = ?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          var _argIndex: Int = 1
          _stmt.bindText(_argIndex, visitsId)
          _stmt.step()
        } finally {
          _stmt.close()
        }
        Unit
    }
  }

  /**
   * Gives the entry a pinOrder one above the current maximum across the whole table.
   */
  public override fun insertVisit(visitId: String): Completable {
    // The subquery covers every row, including the target. With pinOrder values 0, 2 and 5 the
    // target becomes 6, and it also becomes 6 if it already held the 5. COALESCE turns an empty
    // MAX into 0.
    val _sql: String = "UPDATE VisitsEntry SET pinOrder = (SELECT COALESCE(MAX(pinOrder), 0) + 1 FROM VisitsEntry) WHERE id = ?"
    return RxRoom.createCompletable(__db, false, true) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          var _argIndex: Int = 1
          _stmt.bindText(_argIndex, visitId)
          _stmt.step()
        } finally {
          _stmt.close()
        }
        Unit
    }
  }

  /**
   * Sets the entry's pinOrder to 0 and leaves every other row's value untouched, so a later
   * insertVisit still counts past their maximum.
   */
  public override fun updateVisit(visitId: String): Completable {
    val _sql: String = "UPDATE VisitsEntry SET pinOrder = 0 WHERE id = ?"
    return RxRoom.createCompletable(__db, false, true) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          var _argIndex: Int = 1
          _stmt.bindText(_argIndex, visitId)
          _stmt.step()
        } finally {
          _stmt.close()
        }
        Unit
    }
  }

  /**
   * Changes the entry's id from visitId to newId, sets its year and stores hasManualDates as 1.
   * startDate and endDate are left as they were.
   */
  public override fun recordVisitEvent(
    visitId: String,
    newId: String,
    year: Int,
  ): Completable {
    val _sql: String = "UPDATE VisitsEntry SET id = ?, year = ?, hasManualDates = 1 WHERE id = ?"
    return RxRoom.createCompletable(__db, false, true) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          var _argIndex: Int = 1
          _stmt.bindText(_argIndex, newId)
          _argIndex = 2
          _stmt.bindLong(_argIndex, year.toLong())
          _argIndex = 3
          // The old id is bound last because it is the WHERE key. If visitId matches no row,
          // nothing changes and the Completable still completes.
          _stmt.bindText(_argIndex, visitId)
          _stmt.step()
        } finally {
          _stmt.close()
        }
        Unit
    }
  }

  /**
   * Changes the entry's id and overwrites year, startDate and endDate in one statement. Unlike
   * recordVisitEvent, it leaves hasManualDates as stored.
   */
  public override fun recordVisitDetails(
    visitId: String,
    newId: String,
    year: Int,
    startDate: Long,
    endDate: Long,
  ): Completable {
    val _sql: String = "UPDATE VisitsEntry SET id = ?, year = ?, startDate = ?, endDate = ? WHERE id = ?"
    return RxRoom.createCompletable(__db, false, true) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          var _argIndex: Int = 1
          _stmt.bindText(_argIndex, newId)
          _argIndex = 2
          _stmt.bindLong(_argIndex, year.toLong())
          _argIndex = 3
          _stmt.bindLong(_argIndex, startDate)
          _argIndex = 4
          _stmt.bindLong(_argIndex, endDate)
          _argIndex = 5
          // Positions 1 to 4 follow the SET list, and position 5 is the current id used to find
          // the row.
          _stmt.bindText(_argIndex, visitId)
          _stmt.step()
        } finally {
          _stmt.close()
        }
        Unit
    }
  }

  public companion object {
    /**
     * Returns Kotlin's standard empty list typed as List<VisitsEntry>.
     */
    public fun emptyList(): List<VisitsEntry> = kotlin.collections.emptyList()
  }
}
