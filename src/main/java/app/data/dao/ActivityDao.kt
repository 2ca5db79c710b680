/*
 * Maps `ActivitiesDataResponse` objects to rows of the `Activities` table (`id`, `name`, `icon`)
 * and back. The constructor builds three statement adapters that share one column order:
 * insert-or-ignore, update-by-id, and upsert, which tries a plain insert and falls back to an
 * update. Blocking `insert` and `update` calls run on the caller's thread inside a write
 * transaction. The upsert, the id-based purge and the name-ordered read are deferred: they return
 * RxJava `Completable` or `Maybe` values and touch the database only when subscribed.
 */
package app.data.dao

import androidx.room.rxjava3.RxRoom
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import gov.fendabex.mobileapp.park.data.response.ActivitiesDataResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import androidx.room.RoomDatabase
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.appendPlaceholders

public class ActivityDao(
  __db: RoomDatabase,
) : ActivitiesDao() {
  private val __db: RoomDatabase

  /**
   * Writes with INSERT OR IGNORE, so a row whose `id` already exists is left as it is rather than
   * raising an error; callers should not treat the returned id as proof that a new row was stored.
   */
  private val __insertionAdapterOfActivitiesDataResponse: EntityInsertAdapter<ActivitiesDataResponse>

  /**
   * Uses UPDATE OR ABORT, so a constraint conflict aborts the statement instead of silently
   * replacing another row; entities with no matching `id` change nothing.
   */
  private val __updateAdapterOfActivitiesDataResponse: EntityDeleteOrUpdateAdapter<ActivitiesDataResponse>

  /**
   * Pairs a plain INSERT (no conflict clause, so a duplicate `id` raises a constraint error) with
   * an UPDATE; the upsert catches that error and runs the update for the same entity instead.
   */
  private val __upsertionAdapterOfActivitiesDataResponse: EntityUpsertAdapter<ActivitiesDataResponse>

  init {
    this.__db = __db
    this.__insertionAdapterOfActivitiesDataResponse = object : EntityInsertAdapter<ActivitiesDataResponse>() {
      protected override fun bind(
        statement: SQLiteStatement,
        entity: ActivitiesDataResponse,
      ) {
        // Parameter positions 1 to 3 must follow the column list in `createQuery`; reordering one
        // without the other stores values in the wrong columns.
        statement.bindText(1, entity.id)
        if (entity.name == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, entity.name)
        }
        if (entity.icon == null) {
          statement.bindNull(3)
        } else {
          // `icon` is stored as an integer; for example, 12 is bound as 12L and read back in
          // `getAllActivities` with `getLong().toInt()`.
          statement.bindLong(3, entity.icon!!.toLong())
        }
      }

      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `Activities` (`id`,`name`,`icon`) VALUES (?,?,?)"
    }
    this.__updateAdapterOfActivitiesDataResponse = object :
        EntityDeleteOrUpdateAdapter<ActivitiesDataResponse>() {
      protected override fun bind(
        statement: SQLiteStatement,
        entity: ActivitiesDataResponse,
      ) {
        statement.bindText(1, entity.id)
        if (entity.name == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, entity.name)
        }
        if (entity.icon == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, entity.icon!!.toLong())
        }
        // The id is bound twice: position 1 rewrites `id` with its own value and position 4
        // selects the row, so an update never moves a row to a new key.
        statement.bindText(4, entity.id)
      }

      protected override fun createQuery(): String =
          "UPDATE OR ABORT `Activities` SET `id` = ?,`name` = ?,`icon` = ? WHERE `id` = ?"
    }
    this.__upsertionAdapterOfActivitiesDataResponse = EntityUpsertAdapter(object :
        EntityInsertAdapter<ActivitiesDataResponse>() {
      protected override fun bind(
        statement: SQLiteStatement,
        entity: ActivitiesDataResponse,
      ) {
        statement.bindText(1, entity.id)
        if (entity.name == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, entity.name)
        }
        if (entity.icon == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, entity.icon!!.toLong())
        }
      }

      protected override fun createQuery(): String =
          "INSERT INTO `Activities` (`id`,`name`,`icon`) VALUES (?,?,?)"
    }, object : EntityDeleteOrUpdateAdapter<ActivitiesDataResponse>() {
      protected override fun bind(
        statement: SQLiteStatement,
        entity: ActivitiesDataResponse,
      ) {
        statement.bindText(1, entity.id)
        if (entity.name == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, entity.name)
        }
        if (entity.icon == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, entity.icon!!.toLong())
        }
        statement.bindText(4, entity.id)
      }

      protected override fun createQuery(): String =
          "UPDATE `Activities` SET `id` = ?,`name` = ?,`icon` = ? WHERE `id` = ?"
    })
  }

  /**
   * Runs synchronously, so it must not be called on a thread that cannot block.
   */
  public override fun insert(obj: ActivitiesDataResponse): Long = performBlocking(__db, false, true) {
      _connection ->
    __insertionAdapterOfActivitiesDataResponse.insertAndReturnId(_connection, obj)
  }

  public override fun insert(obj: List<ActivitiesDataResponse>): List<Long> =
      performBlocking(__db, false, true) { _connection ->
    __insertionAdapterOfActivitiesDataResponse.insertAndReturnIdsList(_connection, obj)
  }

  public override fun update(obj: ActivitiesDataResponse) {
    performBlocking(__db, false, true) { _connection ->
      __updateAdapterOfActivitiesDataResponse.handle(_connection, obj)
    }
  }

  public override fun update(obj: List<ActivitiesDataResponse>) {
    performBlocking(__db, false, true) { _connection ->
      __updateAdapterOfActivitiesDataResponse.handleMultiple(_connection, obj)
    }
  }

  /**
   * Nothing is written until the `Completable` is subscribed; the whole list is written in one
   * transaction, so a failure partway through rolls back the entire batch.
   */
  public override fun upsertAllCompletable(obj: List<ActivitiesDataResponse>): Completable = RxRoom.createCompletable(__db, false,
      true) { _connection ->
    __upsertionAdapterOfActivitiesDataResponse.upsert(_connection, obj)
  }

  // Removes every activity whose id is not among the given ones.
  public override fun deleteNotInIds(ids: List<String>): Completable {
    // The SQL has to be built per call because the number of `?` placeholders equals `ids.size`;
    // for example, three ids give `NOT IN (?,?,?)`, bound in list order from index 1.
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE from Activities WHERE id NOT IN (")
    val _inputSize: Int = ids.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return RxRoom.createCompletable(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: String in ids) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        // A single `step()` executes the DELETE; no rows are read back.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getAllActivities(): Maybe<List<ActivitiesDataResponse>> {
    // SQLite sorts NULL names before every non-null name in ascending order, so unnamed activities
    // come first.
    val _sql: String = "SELECT * FROM Activities ORDER BY name ASC"
    return RxRoom.createMaybe(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Columns are looked up by name because `SELECT *` fixes no order; a missing column throws
        // before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfIcon: Int = getColumnIndexOrThrow(_stmt, "icon")
        // If the table is empty, the `Maybe` still succeeds, with an empty list.
        val _result: MutableList<ActivitiesDataResponse> = mutableListOf()
        while (_stmt.step()) {
          val _item: ActivitiesDataResponse
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpIcon: Int?
          if (_stmt.isNull(_columnIndexOfIcon)) {
            _tmpIcon = null
          } else {
            _tmpIcon = _stmt.getLong(_columnIndexOfIcon).toInt()
          }
          _item = ActivitiesDataResponse(_tmpId,_tmpName,_tmpIcon)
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
     * Reports no type-converter classes, since this class needs none.
     */
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
