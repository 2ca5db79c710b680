/*
 * Maps rows of the Notifications table to and from NotificationsDataResponse objects to implement
 * the NotificationsDao contract on top of Room and SQLite. The constructor builds the insert,
 * update and upsert adapters once, and every call reuses them. Writes block on the calling thread
 * inside a writable transaction. Reads and the per-column toggles return RxJava Maybe or
 * Completable values whose SQL runs only when subscribed. Every path uses the same seven columns
 * in the same order, with the three flags stored as 1 or 0 and the three updated-time texts stored
 * as NULL when absent, so the binders, the readers and the table must change together.
 */
package app.data.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.rxjava3.RxRoom.Companion.createCompletable
import androidx.room.rxjava3.RxRoom.Companion.createMaybe
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import gov.fendabex.mobileapp.notifications.entity.NotificationsDataResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "RedundantVisibilityModifier", "unused", "USELESS_CAST")
public class NotificationDaoImpl public constructor(
  __db: RoomDatabase,
) : NotificationsDao() {
  /**
   * Database that every statement runs against; the adapters get their connections from it through
   * performBlocking and the Rx helpers.
   */
  private val __db: RoomDatabase

  /**
   * Shared by insert and insertAll. Because the statement is INSERT OR IGNORE, a row whose key
   * already exists is left as it was instead of raising an error.
   */
  private val __insertAdapter: EntityInsertAdapter<NotificationsDataResponse>

  /**
   * Shared by update and updateAll. Rows are matched by parkCode, so an entity whose parkCode has
   * no row changes nothing and raises no error.
   */
  private val __updateOrAbortAdapter: EntityDeleteOrUpdateAdapter<NotificationsDataResponse>

  /**
   * Room's upsert adapter runs its insert first and, when that insert fails on a unique-key
   * conflict, runs its update for the same entity.
   */
  private val __upsertAdapter: EntityUpsertAdapter<NotificationsDataResponse>

  init {
    this.__db = __db
    this.__insertAdapter = object : EntityInsertAdapter<NotificationsDataResponse>() {
      // The seven placeholders are numbered 1 to 7 in column order, and bind must fill them in
      // exactly that order.
      override fun createQuery(): String =
          "INSERT OR IGNORE INTO `Notifications` (`parkCode`,`alertsNotificationsOn`,`newsNotificationsOn`,`eventsNotificationsOn`,`alertsUpdatedTime`,`newsUpdatedTime`,`eventsUpdatedTime`) VALUES (?,?,?,?,?,?,?)"

      override fun bind(statement: SQLiteStatement, entity: NotificationsDataResponse) {
        statement.bindText(1, entity.parkCode)
        // SQLite has no boolean type, so each flag is written as an integer; for example,
        // alertsNotificationsOn = true binds 1 to placeholder 2 and false binds 0.
        val _tmp = if (entity.alertsNotificationsOn) 1L else 0L
        statement.bindLong(2, _tmp)
        val _tmp_1 = if (entity.newsNotificationsOn) 1L else 0L
        statement.bindLong(3, _tmp_1)
        val _tmp_2 = if (entity.eventsNotificationsOn) 1L else 0L
        statement.bindLong(4, _tmp_2)
        // Reading the property into a local once lets the null check and the bind see the same
        // value; null becomes SQL NULL rather than an empty string.
        val _tmpAlertsUpdatedTime = entity.alertsUpdatedTime
        if (_tmpAlertsUpdatedTime == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpAlertsUpdatedTime)
        }
        val _tmpNewsUpdatedTime = entity.newsUpdatedTime
        if (_tmpNewsUpdatedTime == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpNewsUpdatedTime)
        }
        val _tmpEventsUpdatedTime = entity.eventsUpdatedTime
        if (_tmpEventsUpdatedTime == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpEventsUpdatedTime)
        }
      }
    }
    // UPDATE OR ABORT stops the current statement on a constraint violation, undoes that
    // statement's changes and throws, which also fails the surrounding transaction.
    this.__updateOrAbortAdapter = object : EntityDeleteOrUpdateAdapter<NotificationsDataResponse>() {
      override fun createQuery(): String =
          "UPDATE OR ABORT `Notifications` SET `parkCode` = ?,`alertsNotificationsOn` = ?,`newsNotificationsOn` = ?,`eventsNotificationsOn` = ?,`alertsUpdatedTime` = ?,`newsUpdatedTime` = ?,`eventsUpdatedTime` = ? WHERE `parkCode` = ?"

      override fun bind(statement: SQLiteStatement, entity: NotificationsDataResponse) {
        statement.bindText(1, entity.parkCode)
        val _tmp = if (entity.alertsNotificationsOn) 1L else 0L
        statement.bindLong(2, _tmp)
        val _tmp_1 = if (entity.newsNotificationsOn) 1L else 0L
        statement.bindLong(3, _tmp_1)
        val _tmp_2 = if (entity.eventsNotificationsOn) 1L else 0L
        statement.bindLong(4, _tmp_2)
        val _tmpAlertsUpdatedTime = entity.alertsUpdatedTime
        if (_tmpAlertsUpdatedTime == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpAlertsUpdatedTime)
        }
        val _tmpNewsUpdatedTime = entity.newsUpdatedTime
        if (_tmpNewsUpdatedTime == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpNewsUpdatedTime)
        }
        val _tmpEventsUpdatedTime = entity.eventsUpdatedTime
        if (_tmpEventsUpdatedTime == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpEventsUpdatedTime)
        }
        // Placeholder 8 is the WHERE key. It gets the same parkCode as placeholder 1, so the row
        // is found by its own key and the key is rewritten to itself; for parkCode "X" the
        // statement reads SET parkCode = 'X' ... WHERE parkCode = 'X'.
        statement.bindText(8, entity.parkCode)
      }
    }
    // Upserts use a plain INSERT and a plain UPDATE, without conflict clauses.
    this.__upsertAdapter = EntityUpsertAdapter<NotificationsDataResponse>(
        object : EntityInsertAdapter<NotificationsDataResponse>() {
      // Binds the same seven columns as the OR IGNORE insert above, so the two binders must stay
      // in step if a column is added.
      override fun createQuery(): String =
          "INSERT INTO `Notifications` (`parkCode`,`alertsNotificationsOn`,`newsNotificationsOn`,`eventsNotificationsOn`,`alertsUpdatedTime`,`newsUpdatedTime`,`eventsUpdatedTime`) VALUES (?,?,?,?,?,?,?)"

      override fun bind(statement: SQLiteStatement, entity: NotificationsDataResponse) {
        statement.bindText(1, entity.parkCode)
        val _tmp = if (entity.alertsNotificationsOn) 1L else 0L
        statement.bindLong(2, _tmp)
        val _tmp_1 = if (entity.newsNotificationsOn) 1L else 0L
        statement.bindLong(3, _tmp_1)
        val _tmp_2 = if (entity.eventsNotificationsOn) 1L else 0L
        statement.bindLong(4, _tmp_2)
        val _tmpAlertsUpdatedTime = entity.alertsUpdatedTime
        if (_tmpAlertsUpdatedTime == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpAlertsUpdatedTime)
        }
        val _tmpNewsUpdatedTime = entity.newsUpdatedTime
        if (_tmpNewsUpdatedTime == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpNewsUpdatedTime)
        }
        val _tmpEventsUpdatedTime = entity.eventsUpdatedTime
        if (_tmpEventsUpdatedTime == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpEventsUpdatedTime)
        }
      }
    }, object : EntityDeleteOrUpdateAdapter<NotificationsDataResponse>() {
      // Like the OR ABORT update, placeholder 8 repeats parkCode as the match key.
      override fun createQuery(): String =
          "UPDATE `Notifications` SET `parkCode` = ?,`alertsNotificationsOn` = ?,`newsNotificationsOn` = ?,`eventsNotificationsOn` = ?,`alertsUpdatedTime` = ?,`newsUpdatedTime` = ?,`eventsUpdatedTime` = ? WHERE `parkCode` = ?"

      override fun bind(statement: SQLiteStatement, entity: NotificationsDataResponse) {
        statement.bindText(1, entity.parkCode)
        val _tmp = if (entity.alertsNotificationsOn) 1L else 0L
        statement.bindLong(2, _tmp)
        val _tmp_1 = if (entity.newsNotificationsOn) 1L else 0L
        statement.bindLong(3, _tmp_1)
        val _tmp_2 = if (entity.eventsNotificationsOn) 1L else 0L
        statement.bindLong(4, _tmp_2)
        val _tmpAlertsUpdatedTime = entity.alertsUpdatedTime
        if (_tmpAlertsUpdatedTime == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpAlertsUpdatedTime)
        }
        val _tmpNewsUpdatedTime = entity.newsUpdatedTime
        if (_tmpNewsUpdatedTime == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpNewsUpdatedTime)
        }
        val _tmpEventsUpdatedTime = entity.eventsUpdatedTime
        if (_tmpEventsUpdatedTime == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpEventsUpdatedTime)
        }
        statement.bindText(8, entity.parkCode)
      }
    })
  }

  /**
   * Runs on the calling thread in a writable transaction. Because of OR IGNORE, the returned id is
   * -1 when a row with this key already exists and nothing was inserted.
   */
  public override fun insert(obj: NotificationsDataResponse): Long =
      performBlocking(__db, false, true) { _connection ->
    val _result: Long = this@NotificationDaoImpl.__insertAdapter.insertAndReturnId(_connection, obj)
    _result
  }

  /**
   * Inserts the whole list inside one transaction and returns one id per element in list order; an
   * element skipped by OR IGNORE yields -1 at its position, and an empty list yields an empty
   * result.
   */
  public override fun insertAll(obj: MutableList<NotificationsDataResponse>): List<Long> =
      performBlocking(__db, false, true) { _connection ->
    val _result: List<Long> =
        this@NotificationDaoImpl.__insertAdapter.insertAndReturnIdsList(_connection, obj)
    _result
  }

  /**
   * Discards the adapter's count of changed rows, so a caller cannot tell whether any row matched.
   */
  public override fun update(obj: NotificationsDataResponse): Unit =
      performBlocking(__db, false, true) { _connection ->
    this@NotificationDaoImpl.__updateOrAbortAdapter.handle(_connection, obj)
  }

  /**
   * Updates each element in a single transaction; if one update aborts on a constraint, the
   * exception ends the transaction and the earlier updates in the batch are rolled back with it.
   */
  public override fun updateAll(obj: MutableList<NotificationsDataResponse>): Unit =
      performBlocking(__db, false, true) { _connection ->
    this@NotificationDaoImpl.__updateOrAbortAdapter.handleMultiple(_connection, obj)
  }

  /**
   * If no row matches, the block returns null and the Maybe completes empty instead of emitting;
   * if several rows match, only the first one stepped is read.
   */
  public override fun findByParkCode(parkCode: String): Maybe<NotificationsDataResponse> {
    // In SQLite, == is the same equality operator as =, so this query matches exactly the rows
    // that findOneByParkCode matches.
    val _sql: String = "SELECT * FROM Notifications WHERE parkCode == ? "
    // Arguments are read-only and outside a transaction; the lambda runs on each subscription, not
    // when this method is called.
    return createMaybe(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, parkCode)
        // Column positions are resolved by name from SELECT *, so reordering the table's columns
        // does not break the read, but renaming or dropping one throws here before any row is
        // read.
        val _cursorIndexOfParkCode: Int = getColumnIndexOrThrow(_stmt, "parkCode")
        val _cursorIndexOfAlertsNotificationsOn: Int = getColumnIndexOrThrow(_stmt,
            "alertsNotificationsOn")
        val _cursorIndexOfNewsNotificationsOn: Int = getColumnIndexOrThrow(_stmt,
            "newsNotificationsOn")
        val _cursorIndexOfEventsNotificationsOn: Int = getColumnIndexOrThrow(_stmt,
            "eventsNotificationsOn")
        val _cursorIndexOfAlertsUpdatedTime: Int = getColumnIndexOrThrow(_stmt, "alertsUpdatedTime")
        val _cursorIndexOfNewsUpdatedTime: Int = getColumnIndexOrThrow(_stmt, "newsUpdatedTime")
        val _cursorIndexOfEventsUpdatedTime: Int = getColumnIndexOrThrow(_stmt, "eventsUpdatedTime")
        val _result: NotificationsDataResponse?
        if (_stmt.step()) {
          val _tmpParkCode: String
          _tmpParkCode = _stmt.getText(_cursorIndexOfParkCode)
          val _tmpAlertsNotificationsOn: Boolean
          val _tmp: Int
          // Any nonzero integer reads back as true, so a stored 2 would give true, just as the 1
          // written by the binders does.
          _tmp = _stmt.getLong(_cursorIndexOfAlertsNotificationsOn).toInt()
          _tmpAlertsNotificationsOn = _tmp != 0
          val _tmpNewsNotificationsOn: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_cursorIndexOfNewsNotificationsOn).toInt()
          _tmpNewsNotificationsOn = _tmp_1 != 0
          val _tmpEventsNotificationsOn: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_cursorIndexOfEventsNotificationsOn).toInt()
          _tmpEventsNotificationsOn = _tmp_2 != 0
          val _tmpAlertsUpdatedTime: String?
          if (_stmt.isNull(_cursorIndexOfAlertsUpdatedTime)) {
            _tmpAlertsUpdatedTime = null
          } else {
            _tmpAlertsUpdatedTime = _stmt.getText(_cursorIndexOfAlertsUpdatedTime)
          }
          val _tmpNewsUpdatedTime: String?
          if (_stmt.isNull(_cursorIndexOfNewsUpdatedTime)) {
            _tmpNewsUpdatedTime = null
          } else {
            _tmpNewsUpdatedTime = _stmt.getText(_cursorIndexOfNewsUpdatedTime)
          }
          val _tmpEventsUpdatedTime: String?
          if (_stmt.isNull(_cursorIndexOfEventsUpdatedTime)) {
            _tmpEventsUpdatedTime = null
          } else {
            _tmpEventsUpdatedTime = _stmt.getText(_cursorIndexOfEventsUpdatedTime)
          }
          _result =
              NotificationsDataResponse(_tmpParkCode,_tmpAlertsNotificationsOn,_tmpNewsNotificationsOn,_tmpEventsNotificationsOn,_tmpAlertsUpdatedTime,_tmpNewsUpdatedTime,_tmpEventsUpdatedTime)
        } else {
          // A null here makes the Maybe complete without a value; it is not an error.
          _result = null
        }
        _result
      } finally {
        // Closing in finally releases the prepared statement even when binding, column lookup or
        // row reading throws.
        _stmt.close()
      }
    }
  }

  /**
   * Returns every row whose parkCode differs from the argument. The result is a list, never null,
   * so the Maybe always emits, and an empty table or a table holding only this park emits an empty
   * list.
   */
  public override fun findOtherParks(parkCode: String): Maybe<List<NotificationsDataResponse>> {
    val _sql: String = "SELECT * FROM Notifications WHERE parkCode != ? "
    // Same read-only, non-transactional mode as the single-row lookups.
    return createMaybe(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, parkCode)
        val _cursorIndexOfParkCode: Int = getColumnIndexOrThrow(_stmt, "parkCode")
        val _cursorIndexOfAlertsNotificationsOn: Int = getColumnIndexOrThrow(_stmt,
            "alertsNotificationsOn")
        val _cursorIndexOfNewsNotificationsOn: Int = getColumnIndexOrThrow(_stmt,
            "newsNotificationsOn")
        val _cursorIndexOfEventsNotificationsOn: Int = getColumnIndexOrThrow(_stmt,
            "eventsNotificationsOn")
        val _cursorIndexOfAlertsUpdatedTime: Int = getColumnIndexOrThrow(_stmt, "alertsUpdatedTime")
        val _cursorIndexOfNewsUpdatedTime: Int = getColumnIndexOrThrow(_stmt, "newsUpdatedTime")
        val _cursorIndexOfEventsUpdatedTime: Int = getColumnIndexOrThrow(_stmt, "eventsUpdatedTime")
        // A mutable list is filled one element per stepped row and returned as the read-only List
        // the contract declares.
        val _result: MutableList<NotificationsDataResponse> = mutableListOf()
        // step returns false once rows run out, so each matching row is turned into exactly one
        // object in query order.
        while (_stmt.step()) {
          val _item: NotificationsDataResponse
          val _tmpParkCode: String
          _tmpParkCode = _stmt.getText(_cursorIndexOfParkCode)
          val _tmpAlertsNotificationsOn: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_cursorIndexOfAlertsNotificationsOn).toInt()
          _tmpAlertsNotificationsOn = _tmp != 0
          val _tmpNewsNotificationsOn: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_cursorIndexOfNewsNotificationsOn).toInt()
          _tmpNewsNotificationsOn = _tmp_1 != 0
          val _tmpEventsNotificationsOn: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_cursorIndexOfEventsNotificationsOn).toInt()
          _tmpEventsNotificationsOn = _tmp_2 != 0
          val _tmpAlertsUpdatedTime: String?
          if (_stmt.isNull(_cursorIndexOfAlertsUpdatedTime)) {
            _tmpAlertsUpdatedTime = null
          } else {
            _tmpAlertsUpdatedTime = _stmt.getText(_cursorIndexOfAlertsUpdatedTime)
          }
          val _tmpNewsUpdatedTime: String?
          if (_stmt.isNull(_cursorIndexOfNewsUpdatedTime)) {
            _tmpNewsUpdatedTime = null
          } else {
            _tmpNewsUpdatedTime = _stmt.getText(_cursorIndexOfNewsUpdatedTime)
          }
          val _tmpEventsUpdatedTime: String?
          if (_stmt.isNull(_cursorIndexOfEventsUpdatedTime)) {
            _tmpEventsUpdatedTime = null
          } else {
            _tmpEventsUpdatedTime = _stmt.getText(_cursorIndexOfEventsUpdatedTime)
          }
          _item =
              NotificationsDataResponse(_tmpParkCode,_tmpAlertsNotificationsOn,_tmpNewsNotificationsOn,_tmpEventsNotificationsOn,_tmpAlertsUpdatedTime,_tmpNewsUpdatedTime,_tmpEventsUpdatedTime)
          _result.add(_item)
        }
        // Returning the list, even when empty, is what keeps this Maybe from completing without a
        // value.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Uses the same row mapping as findByParkCode and differs only in writing = instead of ==.
   */
  public override fun findOneByParkCode(parkCode: String): Maybe<NotificationsDataResponse> {
    val _sql: String = "SELECT * FROM Notifications WHERE parkCode = ?"
    return createMaybe(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, parkCode)
        val _cursorIndexOfParkCode: Int = getColumnIndexOrThrow(_stmt, "parkCode")
        val _cursorIndexOfAlertsNotificationsOn: Int = getColumnIndexOrThrow(_stmt,
            "alertsNotificationsOn")
        val _cursorIndexOfNewsNotificationsOn: Int = getColumnIndexOrThrow(_stmt,
            "newsNotificationsOn")
        val _cursorIndexOfEventsNotificationsOn: Int = getColumnIndexOrThrow(_stmt,
            "eventsNotificationsOn")
        val _cursorIndexOfAlertsUpdatedTime: Int = getColumnIndexOrThrow(_stmt, "alertsUpdatedTime")
        val _cursorIndexOfNewsUpdatedTime: Int = getColumnIndexOrThrow(_stmt, "newsUpdatedTime")
        val _cursorIndexOfEventsUpdatedTime: Int = getColumnIndexOrThrow(_stmt, "eventsUpdatedTime")
        // This stays null when step finds no row, giving an empty Maybe.
        val _result: NotificationsDataResponse?
        if (_stmt.step()) {
          val _tmpParkCode: String
          _tmpParkCode = _stmt.getText(_cursorIndexOfParkCode)
          val _tmpAlertsNotificationsOn: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_cursorIndexOfAlertsNotificationsOn).toInt()
          _tmpAlertsNotificationsOn = _tmp != 0
          val _tmpNewsNotificationsOn: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_cursorIndexOfNewsNotificationsOn).toInt()
          _tmpNewsNotificationsOn = _tmp_1 != 0
          val _tmpEventsNotificationsOn: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_cursorIndexOfEventsNotificationsOn).toInt()
          _tmpEventsNotificationsOn = _tmp_2 != 0
          val _tmpAlertsUpdatedTime: String?
          if (_stmt.isNull(_cursorIndexOfAlertsUpdatedTime)) {
            _tmpAlertsUpdatedTime = null
          } else {
            _tmpAlertsUpdatedTime = _stmt.getText(_cursorIndexOfAlertsUpdatedTime)
          }
          val _tmpNewsUpdatedTime: String?
          if (_stmt.isNull(_cursorIndexOfNewsUpdatedTime)) {
            _tmpNewsUpdatedTime = null
          } else {
            _tmpNewsUpdatedTime = _stmt.getText(_cursorIndexOfNewsUpdatedTime)
          }
          val _tmpEventsUpdatedTime: String?
          if (_stmt.isNull(_cursorIndexOfEventsUpdatedTime)) {
            _tmpEventsUpdatedTime = null
          } else {
            _tmpEventsUpdatedTime = _stmt.getText(_cursorIndexOfEventsUpdatedTime)
          }
          _result =
              NotificationsDataResponse(_tmpParkCode,_tmpAlertsNotificationsOn,_tmpNewsNotificationsOn,_tmpEventsNotificationsOn,_tmpAlertsUpdatedTime,_tmpNewsUpdatedTime,_tmpEventsUpdatedTime)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deleting a parkCode that has no row completes normally with nothing removed.
   */
  public override fun deleteByParkCode(parkCode: String): Completable {
    val _sql: String = "DELETE FROM Notifications WHERE parkCode = ?"
    // Writable and wrapped in a transaction; nothing is deleted until the Completable is
    // subscribed.
    return createCompletable(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, parkCode)
        // One step executes the DELETE; a statement with no result rows needs no loop.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Changes only the alerts flag and leaves the other columns and the updated-time values as they
   * are. It never inserts, so if no row has this parkCode the call completes without effect.
   */
  public override fun setAlertsEnabled(parkCode: String, enabled: Boolean): Completable {
    val _sql: String = "UPDATE Notifications set alertsNotificationsOn = ? WHERE parkCode = ?"
    return createCompletable(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The flag is bound as 1 or 0, matching what the insert and update binders write for the
        // same column.
        val _tmp: Int = if (enabled) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        // The index follows the ? order in the SQL, with the value first and the parkCode key
        // second; swapping them would compare parkCode against a number.
        _argIndex = 2
        _stmt.bindText(_argIndex, parkCode)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same pattern as setAlertsEnabled, but for the news column; a missing parkCode again completes
   * without inserting.
   */
  public override fun setNewsEnabled(parkCode: String, enabled: Boolean): Completable {
    val _sql: String = "UPDATE Notifications set newsNotificationsOn = ? WHERE parkCode = ?"
    return createCompletable(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmp: Int = if (enabled) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        _argIndex = 2
        _stmt.bindText(_argIndex, parkCode)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Returns an empty list because every column maps directly to text or to an integer-encoded
     * boolean, so this DAO needs no type converters.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
