/*
 * Stores and watches saved events, each an id and a date string, in the SavedEvents table of a
 * Room database passed to the constructor. Inserts, updates, removal and the inherited upsert run
 * blocking on the caller's thread inside a write transaction, either through a prebuilt adapter or
 * a statement prepared and closed within the call. The two read methods return Observables tied to
 * the SavedEvents table, so Room reruns their query after writes to that table and emits the new
 * result. Every adapter binds id then date, matching the names the readers look up.
 */
package app.data.dao

import androidx.room.rxjava3.RxRoom
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import gov.fendabex.mobileapp.park.data.response.entity.SavedEventsDataResponse
import io.reactivex.rxjava3.core.Observable
import androidx.room.RoomDatabase
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter

public class SavedEventsDao2(
  private val __db: RoomDatabase,
) : SavedEventsDao() {
  /**
   * INSERT OR IGNORE skips a new row that conflicts on a unique key and keeps the existing one;
   * Room then reports -1 as the id for that insert.
   */
  private val __insertAdapterOfSavedEventsDataResponse: EntityInsertAdapter<SavedEventsDataResponse> =
      object : EntityInsertAdapter<SavedEventsDataResponse>() {
    protected override fun createQuery(): String =
        "INSERT OR IGNORE INTO `SavedEvents` (`id`,`date`) VALUES (?,?)"

    public override fun bind(statement: SQLiteStatement, entity: SavedEventsDataResponse) {
      statement.bindText(1, entity.id)
      statement.bindText(2, entity.date)
    }
  }

  /**
   * Placeholder 3 repeats the id for the WHERE clause, so a row is found by its current id and
   * only its date really changes; OR ABORT fails the statement on a constraint violation.
   */
  private val __updateAdapterOfSavedEventsDataResponse: EntityDeleteOrUpdateAdapter<SavedEventsDataResponse> = object :
      EntityDeleteOrUpdateAdapter<SavedEventsDataResponse>() {
    protected override fun createQuery(): String =
        "UPDATE OR ABORT `SavedEvents` SET `id` = ?,`date` = ? WHERE `id` = ?"

    public override fun bind(statement: SQLiteStatement, entity: SavedEventsDataResponse) {
      statement.bindText(1, entity.id)
      statement.bindText(2, entity.date)
      statement.bindText(3, entity.id)
    }
  }

  /**
   * Pairs a plain INSERT with an UPDATE: Room tries the insert first and, on a unique-key
   * conflict, runs the update with the same entity.
   */
  private val __upsertAdapterOfSavedEventsDataResponse: EntityUpsertAdapter<SavedEventsDataResponse> =
      EntityUpsertAdapter(object : EntityInsertAdapter<SavedEventsDataResponse>() {
    protected override fun createQuery(): String =
        "INSERT INTO `SavedEvents` (`id`,`date`) VALUES (?,?)"

    public override fun bind(statement: SQLiteStatement, entity: SavedEventsDataResponse) {
      statement.bindText(1, entity.id)
      statement.bindText(2, entity.date)
    }
  }, object : EntityDeleteOrUpdateAdapter<SavedEventsDataResponse>() {
    protected override fun createQuery(): String =
        "UPDATE `SavedEvents` SET `id` = ?,`date` = ? WHERE `id` = ?"

    public override fun bind(statement: SQLiteStatement, entity: SavedEventsDataResponse) {
      statement.bindText(1, entity.id)
      statement.bindText(2, entity.date)
      statement.bindText(3, entity.id)
    }
  })

  /**
   * The returned value is SQLite's rowid for the new row, not the text id.
   */
  public override fun insertAndReturnId(obj: SavedEventsDataResponse): Long =
      performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfSavedEventsDataResponse.insertAndReturnId(_connection, obj)
  }

  public override fun insertAndReturnIdsList(obj: List<SavedEventsDataResponse?>): List<Long?> =
      performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfSavedEventsDataResponse.insertAndReturnIdsList(_connection, obj)
  }

  public override fun update(obj: SavedEventsDataResponse): Unit = performBlocking(__db, false, true) {
      _connection ->
    __updateAdapterOfSavedEventsDataResponse.handle(_connection, obj)
  }

  /**
   * All elements are updated in one transaction; null elements are skipped.
   */
  public override fun updateAll(obj: List<SavedEventsDataResponse?>): Unit =
      performBlocking(__db, false, true) { _connection ->
    __updateAdapterOfSavedEventsDataResponse.handleMultiple(_connection, obj)
  }

  // Runs the inherited implementation inside a write transaction.
  public override fun upsert(savedEventsDataResponse: SavedEventsDataResponse): Boolean =
      performBlocking(__db, false, true) { _ -> super.upsert(savedEventsDataResponse) }

  /**
   * Returns SQLite's changes() count for this DELETE, so 0 means no saved event had that id.
   */
  public override fun removeEvent(id: String): Int = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM SavedEvents WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, id)
      _stmt.step()
      androidx.room.util.getTotalChangedRows(_connection)
    } finally {
      _stmt.close()
    }
  }

  public override fun observeById(id: String): Observable<Boolean> {
    val _sql: String = "SELECT EXISTS(SELECT 1 FROM SavedEvents WHERE id = ?)"
    // The false argument keeps the query outside a transaction; the table list makes the
    // Observable rerun this block after each change to SavedEvents.
    return RxRoom.createObservable(__db, false, arrayOf("SavedEvents")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _result: Boolean?
        if (_stmt.step()) {
          val _tmp: Int?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(0).toInt()
          }
          val _tmp_1: Int? = _tmp
          _result = if (_tmp_1 == null) null else _tmp_1 != 0
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun observeAll(): Observable<List<SavedEventsDataResponse>> {
    val _sql: String = "SELECT * FROM SavedEvents"
    // Each row is read as two non-null strings; an empty table emits an empty list.
    return RxRoom.createObservable(__db, false, arrayOf("SavedEvents")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _result: MutableList<SavedEventsDataResponse> = mutableListOf()
        while (_stmt.step()) {
          val _item: SavedEventsDataResponse
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpDate: String
          _tmpDate = _stmt.getText(_columnIndexOfDate)
          _item = SavedEventsDataResponse(_tmpId,_tmpDate)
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
     * Qualified because an unqualified call here would resolve to this function itself.
     */
    public fun emptyList(): List<Any> = kotlin.collections.emptyList()
  }
}
