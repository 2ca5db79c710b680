/*
 * Implements Topics access over a RoomDatabase. Blocking inserts and updates run through
 * performBlocking on a writable connection inside a transaction. The bulk upsert, the delete of
 * topics outside a given id set and the sorted read return Rx types that do their work on
 * subscribe. Every write binds id as text and name as text or NULL, and the three adapters are
 * built once per instance and shared by all calls.
 */
package app.data.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.rxjava3.RxRoom
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import gov.fendabex.mobileapp.park.data.response.TopicsDataResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import kotlin.reflect.KClass

/** Room-generated implementation of TopicsDao2 (Topics: id TEXT key, name TEXT). */
public class TopicsDao2_Impl(
  private val __db: RoomDatabase,
) : TopicsDao2() {
  /**
   * With INSERT OR IGNORE, insertAndReturnId gives -1 when a row with the same id exists, so a
   * caller can fall back to update.
   */
  private val __insertAdapterOfTopicsDataResponse = object : EntityInsertAdapter<TopicsDataResponse>() {
    protected override fun createQuery(): String = "INSERT OR IGNORE INTO `Topics` (`id`,`name`) VALUES (?,?)"
    protected override fun bind(statement: SQLiteStatement, entity: TopicsDataResponse) {
      statement.bindText(1, entity.id)
      val _tmpName: String? = entity.name
      // A null name is stored as SQL NULL, and getAllTopics reads it back as null.
      if (_tmpName == null) statement.bindNull(2) else statement.bindText(2, _tmpName)
    }
  }

  /**
   * UPDATE OR ABORT throws on a constraint failure; a topic whose id matches no row changes
   * nothing.
   */
  private val __updateAdapterOfTopicsDataResponse = object : EntityDeleteOrUpdateAdapter<TopicsDataResponse>() {
    protected override fun createQuery(): String = "UPDATE OR ABORT `Topics` SET `id` = ?,`name` = ? WHERE `id` = ?"
    protected override fun bind(statement: SQLiteStatement, entity: TopicsDataResponse) {
      statement.bindText(1, entity.id)
      val _tmpName: String? = entity.name
      if (_tmpName == null) statement.bindNull(2) else statement.bindText(2, _tmpName)
      // id fills both the SET and the WHERE, so an update can rewrite name but never moves the row
      // to another key.
      statement.bindText(3, entity.id)
    }
  }

  /**
   * The upsert adapter runs the plain INSERT first and, when that fails on a unique constraint,
   * runs the UPDATE for the same entity instead.
   */
  private val __upsertAdapterOfTopicsDataResponse = EntityUpsertAdapter<TopicsDataResponse>(
    object : EntityInsertAdapter<TopicsDataResponse>() {
      protected override fun createQuery(): String = "INSERT INTO `Topics` (`id`,`name`) VALUES (?,?)"
      protected override fun bind(statement: SQLiteStatement, entity: TopicsDataResponse) {
        statement.bindText(1, entity.id)
        val _tmpName: String? = entity.name
        if (_tmpName == null) statement.bindNull(2) else statement.bindText(2, _tmpName)
      }
    },
    object : EntityDeleteOrUpdateAdapter<TopicsDataResponse>() {
      protected override fun createQuery(): String = "UPDATE `Topics` SET `id` = ?,`name` = ? WHERE `id` = ?"
      protected override fun bind(statement: SQLiteStatement, entity: TopicsDataResponse) {
        statement.bindText(1, entity.id)
        val _tmpName: String? = entity.name
        if (_tmpName == null) statement.bindNull(2) else statement.bindText(2, _tmpName)
        statement.bindText(3, entity.id)
      }
    })

  /**
   * performBlocking(__db, false, true) uses a writable connection inside a transaction and blocks
   * the calling thread until it finishes.
   */
  public override fun insert(obj: TopicsDataResponse): Long = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfTopicsDataResponse.insertAndReturnId(_connection, obj)
  }

  /**
   * Returns one id per element in input order, with -1 for each skipped duplicate; for example,
   * [new, existing] gives [rowid, -1].
   */
  public override fun insert(obj: List<TopicsDataResponse>): List<Long> = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfTopicsDataResponse.insertAndReturnIdsList(_connection, obj)
  }

  public override fun update(obj: TopicsDataResponse): Unit = performBlocking(__db, false, true) { _connection ->
    __updateAdapterOfTopicsDataResponse.handle(_connection, obj)
    // The explicit Unit makes the lambda's result match the declared Unit type, whatever handle
    // returns.
    Unit
  }

  public override fun update(obj: List<TopicsDataResponse>): Unit = performBlocking(__db, false, true) { _connection ->
    __updateAdapterOfTopicsDataResponse.handleMultiple(_connection, obj)
    Unit
  }

  /**
   * Nothing runs until the Completable is subscribed. All topics are upserted in one transaction,
   * so a failure undoes the whole batch.
   */
  public override fun upsertAllCompletable(topics: List<TopicsDataResponse>): Completable =
      RxRoom.createCompletable(__db, false, true) { _connection ->
    __upsertAdapterOfTopicsDataResponse.upsert(_connection, topics)
  }

  /**
   * Keeps only the topics whose ids are in topicIds and deletes every other row.
   */
  public override fun deleteNotInIds(topicIds: List<String>): Completable {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE from Topics WHERE id NOT IN (")
    // Adds one ? per id, joined by commas; for ["a", "b"] the SQL becomes DELETE from Topics WHERE
    // id NOT IN (?,?).
    appendPlaceholders(_stringBuilder, topicIds.size)
    // With an empty topicIds the clause is NOT IN (), which is true for every row, so all topics
    // are deleted.
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return RxRoom.createCompletable(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Binding starts at index 1 and follows list order, matching the placeholders one to one.
        for (_item: String in topicIds) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        // One step executes the DELETE, which yields no rows.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getAllTopics(): Maybe<List<TopicsDataResponse>> {
    // Ordered by name ascending; in SQLite, rows with a NULL name sort first.
    val _sql: String = "SELECT * FROM Topics ORDER BY name ASC"
    // Uses a read-only connection without a transaction. The Maybe emits the list, which is empty
    // rather than absent when the table has no rows.
    return RxRoom.createMaybe(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Columns are looked up by name, so the column order of SELECT * does not matter; a
        // missing column throws.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _result: MutableList<TopicsDataResponse> = mutableListOf()
        while (_stmt.step()) {
          val _tmpId: String = _stmt.getText(_columnIndexOfId)
          // isNull is checked first, so a NULL name becomes null instead of being read as text.
          val _tmpName: String? = if (_stmt.isNull(_columnIndexOfName)) null else _stmt.getText(_columnIndexOfName)
          _result.add(TopicsDataResponse(_tmpId, _tmpName))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * No type converters are needed, because both columns are plain strings.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
