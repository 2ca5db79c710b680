/*
 * Reads and writes the States table, matching rows on stateCode, through a Room database. Three
 * adapters built once in the constructor hold the SQL and bindings: an insert that ignores
 * conflicts, an update that aborts on conflict, and an insert-or-update pair. The row-id methods
 * insert and report ids, the entity methods update existing rows by stateCode, and each write runs
 * as its own blocking transaction. The two queries return RxJava Maybes that run on subscription
 * and close their statement when done.
 */
package app.data.dao

import androidx.room.rxjava3.RxRoom
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import gov.fendabex.mobileapp.data.entity.StatesData
import io.reactivex.rxjava3.core.Maybe
import androidx.room.RoomDatabase
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.util.getColumnIndexOrThrow

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class StatesDao_Impl(
  __db: RoomDatabase,
) : StatesDao() {
  private val __db: RoomDatabase

  private val __insertAdapterOfStatesData: EntityInsertAdapter<StatesData>

  private val __updateAdapterOfStatesData: EntityDeleteOrUpdateAdapter<StatesData>

  private val __upsertionAdapterOfStatesData: EntityUpsertAdapter<StatesData>
  init {
    this.__db = __db
    // OR IGNORE leaves an existing state untouched, and the skipped row's id comes back as -1;
    // inserting CA twice returns a real id, then -1.
    this.__insertAdapterOfStatesData = object : EntityInsertAdapter<StatesData>() {
      protected override fun createQuery(): String
      	= "INSERT OR IGNORE INTO `States` (`stateCode`,`stateName`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: StatesData) {
        statement.bindText(1, entity.stateCode)
        statement.bindText(2, entity.stateName)
      }
    }
    // stateCode is bound twice, as the new value and in the WHERE, so the key never changes and
    // only stateName is rewritten; OR ABORT makes a constraint failure throw and undo this
    // statement.
    this.__updateAdapterOfStatesData = object : EntityDeleteOrUpdateAdapter<StatesData>() {
      protected override fun createQuery(): String
      	= "UPDATE OR ABORT `States` SET `stateCode` = ?,`stateName` = ? WHERE `stateCode` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: StatesData) {
        statement.bindText(1, entity.stateCode)
        statement.bindText(2, entity.stateName)
        statement.bindText(3, entity.stateCode)
      }
    }
    // Room tries the plain INSERT first and, if it fails on a uniqueness conflict, runs the UPDATE
    // with the same entity instead.
    this.__upsertionAdapterOfStatesData = EntityUpsertAdapter<StatesData>(object : EntityInsertAdapter<StatesData>() {
      protected override fun createQuery(): String
      	= "INSERT INTO `States` (`stateCode`,`stateName`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: StatesData) {
        statement.bindText(1, entity.stateCode)
        statement.bindText(2, entity.stateName)
      }
    }, object : EntityDeleteOrUpdateAdapter<StatesData>() {
      protected override fun createQuery(): String
      	= "UPDATE `States` SET `stateCode` = ?,`stateName` = ? WHERE `stateCode` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: StatesData) {
        statement.bindText(1, entity.stateCode)
        statement.bindText(2, entity.stateName)
        statement.bindText(3, entity.stateCode)
      }
    })
  }

  /**
   * Gives -1 for a state already stored, otherwise the new row id.
   */
  public override fun findRowId(t: StatesData): Long = insertState(t)

  public override fun findRowIds(obj: List<StatesData>): List<Long> {
    return performBlocking(__db, false, true) {
    	  _connection ->
      val _result = __insertAdapterOfStatesData.insertAndReturnIdsList(_connection, obj)
      _result
    }
  }

  /**
   * Updates rather than inserts, so a state that is not yet stored changes no row and raises no
   * error.
   */
  public override fun insertEntity(t: StatesData) = updateState(t)

  public override fun insertEntities(obj: List<StatesData>) {
    performBlocking(__db, false, true) {
    	  _connection ->
      __updateAdapterOfStatesData.handleMultiple(_connection, obj)
    }
  }

  public fun insertState(obj: StatesData): Long {
    return performBlocking(__db, false, true) {
    	  _connection ->
      val _result = __insertAdapterOfStatesData.insertAndReturnId(_connection, obj)
      _result
    }
  }

  public fun updateState(obj: StatesData) {
    performBlocking(__db, false, true) {
    	  _connection ->
      __updateAdapterOfStatesData.handle(_connection, obj)
    }
  }

  public override fun getAllStates(): Maybe<List<StatesData>> {
    val _sql: String = "SELECT * FROM States ORDER BY stateName ASC"
    // An empty table emits an empty list, not an empty Maybe, because the result list is never
    // null.
    return RxRoom.createMaybe(__db, true, false) {
    	  _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          val _columnIndexOfStateCode: Int = getColumnIndexOrThrow(_stmt, "stateCode")
          val _columnIndexOfStateName: Int = getColumnIndexOrThrow(_stmt, "stateName")
          val _result: MutableList<StatesData> = mutableListOf()
          while (_stmt.step()) {
            val _item: StatesData
            val _tmpStateCode: String
            _tmpStateCode = _stmt.getText(_columnIndexOfStateCode)
            val _tmpStateName: String
            _tmpStateName = _stmt.getText(_columnIndexOfStateName)
            _item = StatesData(_tmpStateCode,_tmpStateName)
            _result.add(_item)
          }
          _result
        } finally {
          _stmt.close()
        }
      }
  }

  public override fun getStateByCode(stateCode: String): Maybe<StatesData> {
    // LIKE compares ASCII letters case-insensitively and treats % and _ in stateCode as wildcards,
    // so "ca" finds CA.
    val _sql: String = "SELECT * FROM States where stateCode like ?"
    return RxRoom.createMaybe(__db, true, false) {
    	  _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          var _argIndex: Int = 1
          _stmt.bindText(_argIndex, stateCode)
          val _columnIndexOfStateCode: Int = getColumnIndexOrThrow(_stmt, "stateCode")
          val _columnIndexOfStateName: Int = getColumnIndexOrThrow(_stmt, "stateName")
          // Only the first matching row is read; with no match the null result makes the Maybe
          // complete without a value.
          val _result: StatesData?
          if (_stmt.step()) {
            val _tmpStateCode: String
            _tmpStateCode = _stmt.getText(_columnIndexOfStateCode)
            val _tmpStateName: String
            _tmpStateName = _stmt.getText(_columnIndexOfStateName)
            _result = StatesData(_tmpStateCode,_tmpStateName)
          } else {
            _result = null
          }
          _result
        } finally {
          _stmt.close()
        }
      }
  }

  public companion object {
    public fun getRequiredConverters(): List<Any>
    {
      return emptyList()
    }
  }
}
