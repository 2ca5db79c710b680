package app.data.dao

import C4.d_2
import gov.fendabex.mobileapp.data.entity.IemRoomExhibitEntity
import io.reactivex.rxjava3.core.Single
import r4.C_2
import r4.i_2
import y4.l_2
import y4.p_2

internal class IemRoomExhibitDao(
  private val __db: C_2,
) : EventDao() {
  private val insertAdapter: i_2<IemRoomExhibitEntity>
  init {
    this.insertAdapter = object : i_2<IemRoomExhibitEntity>() {
      // OR ABORT makes inserting an existing id fail instead of replacing the row. An id of 0
      // becomes NULL, so SQLite assigns one.
      protected override fun b(): String = "INSERT OR ABORT INTO `IemRoomExhibits` (`id`,`roomId`,`title`,`description`,`parkCode`) VALUES (nullif(?, 0),?,?,?,?)"

      protected override fun a(statement: d_2, entity: IemRoomExhibitEntity) {
        statement.h(1, entity.id.toLong())
        // The four text values are bound without null checks, matching the non-null fields of the
        // entity.
        statement.A(2, entity.roomId)
        statement.A(3, entity.title)
        statement.A(4, entity.description)
        statement.A(5, entity.parkCode)
      }
    }
  }

  public override fun insertAll(exhibits: List<IemRoomExhibitEntity>) {
    y4.b_2.d(__db, false, true) { _connection ->
      insertAdapter.c(_connection, exhibits)
    }
  }

  public override fun deleteByRoomIds(parkCode: String, roomIds: List<String>) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM IemRoomExhibits WHERE parkCode = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND roomId in (")
    // one placeholder per room id
    p_2.a(_stringBuilder, roomIds.size)
    // If roomIds is empty, the list becomes `IN ()`, which SQLite treats as matching no row.
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    y4.b_2.d(__db, false, true) { _connection ->
      val _stmt: d_2 = _connection.P0(_sql)
      try {
        _stmt.A(1, parkCode)
        // parkCode takes parameter 1, so the room ids start at 2. For example, three ids fill
        // parameters 2, 3 and 4.
        var _argIndex: Int = 2
        for (_item: String in roomIds) {
          _stmt.A(_argIndex, _item)
          _argIndex++
        }
        _stmt.N0()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getByParkAndRoom(parkCode: String, roomId: String): Single<List<IemRoomExhibitEntity>> {
    val _sql: String = "SELECT * FROM IemRoomExhibits WHERE parkCode = ? AND roomId = ?"
    return w4.b_2.e(__db, true, false) { _connection ->
      val _stmt: d_2 = _connection.P0(_sql)
      try {
        // Values are bound in the order of the two placeholders in the WHERE clause: parkCode
        // first, then roomId.
        var _argIndex: Int = 1
        _stmt.A(_argIndex, parkCode)
        _argIndex = 2
        _stmt.A(_argIndex, roomId)
        val _cursorIndexOfId: Int = l_2.d(_stmt, "id")
        val _cursorIndexOfRoomId: Int = l_2.d(_stmt, "roomId")
        val _cursorIndexOfTitle: Int = l_2.d(_stmt, "title")
        val _cursorIndexOfDescription: Int = l_2.d(_stmt, "description")
        val _cursorIndexOfParkCode: Int = l_2.d(_stmt, "parkCode")
        val _result: MutableList<IemRoomExhibitEntity> = mutableListOf<IemRoomExhibitEntity>()
        while (_stmt.N0()) {
          val _item: IemRoomExhibitEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_cursorIndexOfId).toInt()
          val _tmpRoomId: String
          // There is no isNull check here, in line with the non-null String fields of
          // IemRoomExhibitEntity.
          _tmpRoomId = _stmt.F0(_cursorIndexOfRoomId)
          val _tmpTitle: String
          _tmpTitle = _stmt.F0(_cursorIndexOfTitle)
          val _tmpDescription: String
          _tmpDescription = _stmt.F0(_cursorIndexOfDescription)
          val _tmpParkCode: String
          _tmpParkCode = _stmt.F0(_cursorIndexOfParkCode)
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
    public fun getRequiredConverters(): List<Class<*>> {
      return emptyList()
    }
  }
}
