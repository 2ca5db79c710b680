/*
 * Reads, writes and deletes MediaItemEntry rows matched on referenceUri, each holding a date, a
 * latitude, a longitude and a parkCode. The insert and update methods block the caller and run in
 * a writable transaction through performBlocking. upsertAll, selectAll and the two delete methods
 * return RxJava Completable or Single values whose database work RxRoom performs. Every path
 * passes a connection to a private body method, which either delegates to one of the three adapter
 * fields or prepares its own statement, binds arguments from index 1 and closes the statement in a
 * finally block. The delete methods build their SQL right away, sized to the number of URIs, and
 * bind the URIs only when the database work runs.
 */
package app.data.dao

import androidx.room.rxjava3.RxRoom
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import gov.fendabex.mobileapp.visits.data.visits.MediaItemEntry
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import kotlin.reflect.KClass
import androidx.room.RoomDatabase
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.appendPlaceholders

/**
 * Needs the database it operates on; a connection is taken for each call, not held.
 */
public class MediaItemDao2(
  private val __db: RoomDatabase,
) : MediaItemDao() {
  private val insertAdapter: EntityInsertAdapter<MediaItemEntry>

  private val updateAdapter: EntityDeleteOrUpdateAdapter<MediaItemEntry>

  /**
   * Used by upsertAll. It tries a plain INSERT and, on a unique-constraint conflict, runs the
   * UPDATE matched on referenceUri instead.
   */
  private val upsertAdapter: EntityUpsertAdapter<MediaItemEntry>

  init {
    this.insertAdapter = MediaItemInsertIgnoreAdapter()
    this.updateAdapter = MediaItemUpdateOrAbortAdapter()
    this.upsertAdapter = EntityUpsertAdapter(
      MediaItemInsertAdapter(), object : EntityDeleteOrUpdateAdapter<MediaItemEntry>() {
          // referenceUri is set to the value it is matched on, so the key stays fixed and only the
          // other four columns are overwritten.
          protected override fun createQuery(): String = """
  UPDATE `MediaItemEntry` SET `referenceUri` = ?,`date` = ?,`lat` = ?,`lng` = ?,`parkCode` = ? WHERE `referenceUri` = ?
          """.trimIndent()

          protected override fun bind(statement: SQLiteStatement, entity: MediaItemEntry) {
            statement.bindText(1, entity.referenceUri)
            statement.bindLong(2, entity.date)
            statement.bindDouble(3, entity.lat)
            statement.bindDouble(4, entity.lng)
            statement.bindText(5, entity.parkCode)
            statement.bindText(6, entity.referenceUri)
          }
        }
    )
  }

  /**
   * Blocks until done; false and true request a writable connection inside a transaction.
   */
  public override fun updateOne(obj: MediaItemEntry): Unit = performBlocking(__db, false, true) {
      _connection -> this.updateOneBody(obj, _connection)
    }

  public override fun insertAll(obj: List<MediaItemEntry>): List<Long> = performBlocking(__db, false, true) {
      _connection -> this.insertAllBody(obj, _connection)
    } 

  public override fun insertOne(obj: MediaItemEntry): Long = performBlocking(__db, false, true) {
      _connection -> this.insertOneBody(obj, _connection)
    }

  public override fun updateAll(obj: List<MediaItemEntry>): Unit {
    performBlocking(__db, false, true) { _connection -> updateAllBody(obj, _connection) }
  }

  /**
   * Nothing runs until the Completable is subscribed. The whole list is upserted in one
   * transaction, so an error rolls back every row of the batch.
   */
  public override fun upsertAll(obj: List<MediaItemEntry>): Completable {
    return RxRoom.createCompletable(__db, false, true) { _connection -> upsertAllBody(obj, _connection) }
  }

  /**
   * Read-only and without a transaction. With no ORDER BY, rows come back in whatever order SQLite
   * yields.
   */
  public override fun selectAll(): Single<List<MediaItemEntry>> = RxRoom.createSingle(__db, true, false) {
      _connection -> this.selectAllBody("SELECT * FROM MediaItemEntry", _connection)
    }

  /**
   * The SQL is built here on the calling thread, and binding waits until the work runs. With two
   * URIs it reads DELETE FROM MediaItemEntry WHERE referenceUri in (?,?), and each placeholder
   * later gets one URI in list order; an empty list deletes nothing.
   */
  public override fun deleteWhereIn(referenceUris: List<String>): Completable {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM MediaItemEntry WHERE referenceUri in (")
    val _inputSize: Int = referenceUris.size
    // appendPlaceholders writes one comma-separated ? per URI, so this count must match the number
    // of values bound in the body method.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return RxRoom.createCompletable(__db, false, true) { _connection -> deleteWhereInBody(_sql, referenceUris,
        _connection) }
    }

  /**
   * Keeps only the rows whose referenceUri is in the list. SQLite accepts an empty list, and NOT
   * IN () is true for every row, so an empty list clears the table.
   */
  public override fun deleteWhereNotIn(referenceUris: List<String>): Completable {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM MediaItemEntry WHERE referenceUri not in (")
    val _inputSize: Int = referenceUris.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return RxRoom.createCompletable(__db, false, true) { _connection -> deleteWhereNotInBody(_sql, referenceUris,
        _connection) }
    }

  private fun updateAllBody(__entityList: List<MediaItemEntry>, _connection: SQLiteConnection): Unit {
    updateAdapter.handleMultiple(_connection, __entityList)
  }

  /**
   * Each entity is tried as an insert first; an entity whose insert hits a unique-constraint
   * conflict is updated in place rather than deleted and reinserted.
   */
  private fun upsertAllBody(__entityList: List<MediaItemEntry>, _connection: SQLiteConnection): Unit {
    upsertAdapter.upsert(_connection, __entityList)
  }

  /**
   * Each column is resolved by name once, before the loop, and getColumnIndexOrThrow throws if the
   * SELECT * result lacks one. An empty table gives an empty list.
   */
  private fun selectAllBody(_sql: String, _connection: SQLiteConnection): List<MediaItemEntry> {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _columnIndexOfReferenceUri: Int = getColumnIndexOrThrow(_stmt, "referenceUri")
      val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
      val _columnIndexOfLat: Int = getColumnIndexOrThrow(_stmt, "lat")
      val _columnIndexOfLng: Int = getColumnIndexOrThrow(_stmt, "lng")
      val _columnIndexOfParkCode: Int = getColumnIndexOrThrow(_stmt, "parkCode")
      val _result: MutableList<MediaItemEntry> = mutableListOf<MediaItemEntry>()
      // step returns false after the last row, which ends the loop.
      while (_stmt.step()) {
        val _item: MediaItemEntry
        val _tmpReferenceUri: String
        _tmpReferenceUri = _stmt.getText(_columnIndexOfReferenceUri)
        val _tmpDate: Long
        _tmpDate = _stmt.getLong(_columnIndexOfDate)
        val _tmpLat: Double
        _tmpLat = _stmt.getDouble(_columnIndexOfLat)
        val _tmpLng: Double
        _tmpLng = _stmt.getDouble(_columnIndexOfLng)
        val _tmpParkCode: String
        _tmpParkCode = _stmt.getText(_columnIndexOfParkCode)
        // The arguments follow the order referenceUri, date, lat, lng, parkCode; swapping lat and
        // lng would still compile because both are Double.
        _item = MediaItemEntry(_tmpReferenceUri,_tmpDate,_tmpLat,_tmpLng,_tmpParkCode)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  private fun deleteWhereInBody(
    _sql: String,
    referenceUri: List<String>,
    _connection: SQLiteConnection,
  ) {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // SQLite parameters are numbered from 1, matching the first ? that appendPlaceholders wrote.
      var _argIndex: Int = 1
      for (_item: String in referenceUri) {
        _stmt.bindText(_argIndex, _item)
        _argIndex++
      }
      // A single step runs the DELETE; it yields no rows, so the result is not checked.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Binds exactly like deleteWhereInBody; only the SQL it receives differs.
   */
  private fun deleteWhereNotInBody(
    _sql: String,
    referenceUri: List<String>,
    _connection: SQLiteConnection,
  ) {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      for (_item: String in referenceUri) {
        _stmt.bindText(_argIndex, _item)
        _argIndex++
      }
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  private fun updateOneBody(__entity: MediaItemEntry, _connection: SQLiteConnection): Unit {
    updateAdapter.handle(_connection, __entity)
  }

  /**
   * insertAll's transaction covers the list, and a row skipped by OR IGNORE does not raise an
   * exception.
   */
  private fun insertAllBody(__entityList: List<MediaItemEntry>, _connection: SQLiteConnection): List<Long> = insertAdapter.insertAndReturnIdsList(_connection, __entityList)

  private fun insertOneBody(__entity: MediaItemEntry, _connection: SQLiteConnection): Long = insertAdapter.insertAndReturnId(_connection, __entity)

  /**
   * OR IGNORE turns a conflicting insert into a no-op instead of an exception.
   */
  private class MediaItemInsertIgnoreAdapter : EntityInsertAdapter<MediaItemEntry>() {
    protected override fun createQuery(): String = """
  INSERT OR IGNORE INTO `MediaItemEntry` (`referenceUri`,`date`,`lat`,`lng`,`parkCode`) VALUES (?,?,?,?,?)
        """.trimIndent()

    protected override fun bind(statement: SQLiteStatement, entity: MediaItemEntry) {
      statement.bindText(1, entity.referenceUri)
      statement.bindLong(2, entity.date)
      statement.bindDouble(3, entity.lat)
      statement.bindDouble(4, entity.lng)
      statement.bindText(5, entity.parkCode)
    }
  }

  /**
   * OR ABORT throws on a constraint conflict and undoes that statement. Inside updateAll's
   * transaction, the exception also rolls back rows updated earlier.
   */
  private class MediaItemUpdateOrAbortAdapter : EntityDeleteOrUpdateAdapter<MediaItemEntry>() {
    protected override fun createQuery(): String = """
  UPDATE OR ABORT `MediaItemEntry` SET `referenceUri` = ?,`date` = ?,`lat` = ?,`lng` = ?,`parkCode` = ? WHERE `referenceUri` = ?
        """.trimIndent()

    protected override fun bind(statement: SQLiteStatement, entity: MediaItemEntry) {
      statement.bindText(1, entity.referenceUri)
      statement.bindLong(2, entity.date)
      statement.bindDouble(3, entity.lat)
      statement.bindDouble(4, entity.lng)
      statement.bindText(5, entity.parkCode)
      // The sixth binding repeats referenceUri for the WHERE clause that finds the row to update.
      statement.bindText(6, entity.referenceUri)
    }
  }

  /**
   * Plain INSERT, so a unique-constraint conflict throws, which is what makes the upsert switch to
   * its update half.
   */
  private class MediaItemInsertAdapter : EntityInsertAdapter<MediaItemEntry>() {
    protected override fun createQuery(): String = "INSERT INTO `MediaItemEntry` (`referenceUri`,`date`,`lat`,`lng`,`parkCode`) VALUES (?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: MediaItemEntry) {
      statement.bindText(1, entity.referenceUri)
      statement.bindLong(2, entity.date)
      statement.bindDouble(3, entity.lat)
      statement.bindDouble(4, entity.lng)
      statement.bindText(5, entity.parkCode)
    }
  }

  public companion object {
    public fun getRequiredTypes(): List<KClass<*>> = emptyList()
  }
}
