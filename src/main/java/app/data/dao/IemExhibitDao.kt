/*
 * Maps rows of the IemExhibits table to IemExhibitEntity objects and back, through a Room database
 * passed to the constructor. Reads are wrapped as RxJava Single and Maybe sources whose block
 * prepares a statement on a Room connection when subscribed and closes it in finally. Writes run
 * blocking on the calling thread inside a write transaction. The insert adapter's column list and
 * the column names the readers look up must stay in step when the table changes.
 */
package app.data.dao

import androidx.room.rxjava3.RxRoom
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import gov.fendabex.mobileapp.data.entity.IemExhibitEntity
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import androidx.room.RoomDatabase
import androidx.room.EntityInsertAdapter

public class IemExhibitDao(
  private val __db: RoomDatabase,
) : AlertDao() {
  /**
   * Holds the INSERT OR REPLACE statement and binds one entity to it: a new row that conflicts on
   * a unique or primary key makes SQLite delete the old row first, so re-inserting an exhibit
   * overwrites it instead of failing.
   */
  private val __insertAdapterOfIemExhibitEntity: EntityInsertAdapter<IemExhibitEntity> = object : EntityInsertAdapter<IemExhibitEntity>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `IemExhibits` (`id`,`parkCode`,`title`,`summary`,`description`) VALUES (?,?,?,?,?)"

    // Placeholders are 1-based and follow the column list in createQuery (1 id, 2 parkCode, 3
    // title, 4 summary, 5 description); reordering one side alone writes values into the wrong
    // columns.
    public override fun bind(statement: SQLiteStatement, entity: IemExhibitEntity) {
      statement.bindText(1, entity.id)
      statement.bindText(2, entity.parkCode)
      statement.bindText(3, entity.title)
      val summary: String? = entity.summary
      // summary and description are nullable, so a null gets bindNull rather than bindText; the
      // first three fields are always bound as text.
      if (summary == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, summary)
      }
      val description: String? = entity.description
      if (description == null) {
        statement.bindNull(5)
      } else {
        statement.bindText(5, description)
      }
    }
  }

  public override fun observeByParkCode(parkCode: String): Single<List<IemExhibitEntity>> {
    val _sql: String = "SELECT * FROM IemExhibits WHERE parkCode = ?"
    // Runs read-only and outside a transaction on each subscription; the block never returns null,
    // so a park with no exhibits emits an empty list rather than an error.
    return RxRoom.createSingle(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, parkCode)
        // Column positions are looked up by name once, before the row loop, so the mapping does
        // not depend on the table's column order and fails early if a column is missing.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfParkCode: Int = getColumnIndexOrThrow(_stmt, "parkCode")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfSummary: Int = getColumnIndexOrThrow(_stmt, "summary")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt,
            "description")
        val _result: MutableList<IemExhibitEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: IemExhibitEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpParkCode: String
          _tmpParkCode = _stmt.getText(_columnIndexOfParkCode)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpSummary: String?
          if (_stmt.isNull(_columnIndexOfSummary)) {
            _tmpSummary = null
          } else {
            _tmpSummary = _stmt.getText(_columnIndexOfSummary)
          }
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          _item = IemExhibitEntity(_tmpId,_tmpParkCode,_tmpTitle,_tmpSummary,_tmpDescription)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Only the first matching row is read; when nothing matches, the block yields null and the Maybe
   * completes without a value.
   */
  public override fun observeByParkCodeAndId(parkCode: String, id: String): Maybe<IemExhibitEntity> {
    val _sql: String = "SELECT * FROM IemExhibits WHERE parkCode = ? AND id = ?"
    return RxRoom.createMaybe(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, parkCode)
        _argIndex = 2
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfParkCode: Int = getColumnIndexOrThrow(_stmt, "parkCode")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfSummary: Int = getColumnIndexOrThrow(_stmt, "summary")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt,
            "description")
        val _result: IemExhibitEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpParkCode: String
          _tmpParkCode = _stmt.getText(_columnIndexOfParkCode)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpSummary: String?
          if (_stmt.isNull(_columnIndexOfSummary)) {
            _tmpSummary = null
          } else {
            _tmpSummary = _stmt.getText(_columnIndexOfSummary)
          }
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          _result =
              IemExhibitEntity(_tmpId,_tmpParkCode,_tmpTitle,_tmpSummary,_tmpDescription)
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
   * Every element is inserted in one write transaction, null elements are skipped by the adapter,
   * and an exception part way rolls back the whole batch.
   */
  public override fun insertAll(exhibits: List<IemExhibitEntity?>): Unit = performBlocking(__db, false, true) {
      _connection ->
    __insertAdapterOfIemExhibitEntity.insert(_connection, exhibits)
  }

  public companion object {
    /**
     * The body names kotlin.collections explicitly because an unqualified emptyList() here would
     * resolve to this same function and call itself.
     */
    public fun emptyList(): List<Any> = kotlin.collections.emptyList()
  }
}
