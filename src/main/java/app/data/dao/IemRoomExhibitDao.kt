/*
 * Stores and reads rows of the IemRoomExhibits table through the RoomDatabase passed in. The batch
 * insert and the delete by park and room ids run blocking inside a write transaction. The lookup
 * by park and room returns an RxJava Single that runs a read-only query on each subscription. The
 * insert adapter built in init holds the insert SQL and binds the entity's five fields in column
 * order.
 */
package app.data.dao

import androidx.room.rxjava3.RxRoom
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import gov.fendabex.mobileapp.data.entity.IemRoomExhibitEntity
import io.reactivex.rxjava3.core.Single
import androidx.room.RoomDatabase
import androidx.room.EntityInsertAdapter
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.appendPlaceholders

internal class IemRoomExhibitDao(
  private val __db: RoomDatabase,
) : EventDao() {
  private val insertAdapter: EntityInsertAdapter<IemRoomExhibitEntity>
  init {
    this.insertAdapter = object : EntityInsertAdapter<IemRoomExhibitEntity>() {
      // nullif sends an id of 0 as NULL, while any other id is written as given. OR ABORT makes a
      // constraint conflict fail the statement with an exception.
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `IemRoomExhibits` (`id`,`roomId`,`title`,`description`,`parkCode`) VALUES (nullif(?, 0),?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: IemRoomExhibitEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.roomId)
        statement.bindText(3, entity.title)
        statement.bindText(4, entity.description)
        statement.bindText(5, entity.parkCode)
      }
    }
  }

  public override fun insertAll(exhibits: List<IemRoomExhibitEntity>) {
    // The flags request a writable connection inside a transaction, so the whole list is inserted
    // together and a conflict on any row rolls back the batch.
    performBlocking(__db, false, true) { _connection ->
      insertAdapter.insert(_connection, exhibits)
    }
  }

  /**
   * The IN list is sized to roomIds on each call, so the SQL is built here rather than fixed. For
   * roomIds ["A","B"] it ends in roomId in (?,?), with parkCode bound at 1, A at 2 and B at 3. An
   * empty list gives an empty IN list, which SQLite accepts and which matches no rows.
   */
  public override fun deleteByRoomIds(parkCode: String, roomIds: List<String>) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM IemRoomExhibits WHERE parkCode = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND roomId in (")
    // one placeholder per room id
    appendPlaceholders(_stringBuilder, roomIds.size)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, parkCode)
        // Room ids start at parameter 2 because parameter 1 holds the park code.
        var _argIndex: Int = 2
        for (_item: String in roomIds) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getByParkAndRoom(parkCode: String, roomId: String): Single<List<IemRoomExhibitEntity>> {
    val _sql: String = "SELECT * FROM IemRoomExhibits WHERE parkCode = ? AND roomId = ?"
    // The query runs read-only and outside a transaction. The Single succeeds with every matching
    // row, or with an empty list when none match.
    return RxRoom.createSingle(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, parkCode)
        _argIndex = 2
        _stmt.bindText(_argIndex, roomId)
        // Columns are looked up by name before the loop, so their order in SELECT * does not
        // matter, and a missing column throws.
        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _cursorIndexOfRoomId: Int = getColumnIndexOrThrow(_stmt, "roomId")
        val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _cursorIndexOfParkCode: Int = getColumnIndexOrThrow(_stmt, "parkCode")
        val _result: MutableList<IemRoomExhibitEntity> = mutableListOf<IemRoomExhibitEntity>()
        while (_stmt.step()) {
          val _item: IemRoomExhibitEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_cursorIndexOfId).toInt()
          val _tmpRoomId: String
          _tmpRoomId = _stmt.getText(_cursorIndexOfRoomId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_cursorIndexOfTitle)
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_cursorIndexOfDescription)
          val _tmpParkCode: String
          _tmpParkCode = _stmt.getText(_cursorIndexOfParkCode)
          _item = IemRoomExhibitEntity(_tmpId,_tmpRoomId,_tmpTitle,_tmpDescription,_tmpParkCode)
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
     * Returns an empty list because every column binds directly as a Long or a String.
     */
    public fun getRequiredConverters(): List<Class<*>> {
      return emptyList()
    }
  }
}
