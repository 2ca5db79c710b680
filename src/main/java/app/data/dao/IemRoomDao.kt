package app.data.dao

import C4.d_2
import gov.fendabex.mobileapp.data.entity.IemRoomEntity
import io.reactivex.rxjava3.core.Single
import r4.C_2
import r4.i_2
import y4.l_2

/**
 * DAO for IemRooms. Writes use INSERT OR REPLACE, so a row that conflicts on a unique or primary
 * key is deleted and replaced whole. There is no separate update path.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class IemRoomDao_Impl(
  __db: C_2,
) : IemRoomsDao() {
  private val __db: C_2

  private val __insertAdapterOfIemRoomEntity: i_2<IemRoomEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfIemRoomEntity = object : i_2<IemRoomEntity>() {
      // The column order here fixes bind indexes 1 to 9 below. Adding a column means shifting both
      // together.
      protected override fun b(): String =
          "INSERT OR REPLACE INTO `IemRooms` (`roomId`,`parkCode`,`exhibitId`,`title`,`description`,`hasItems`,`beaconMajor`,`beaconMinor`,`beaconUuid`) VALUES (?,?,?,?,?,?,?,?,?)"

      protected override fun a(statement: d_2, entity: IemRoomEntity) {
        statement.A(1, entity.roomId)
        statement.A(2, entity.parkCode)
        statement.A(3, entity.exhibitId)
        statement.A(4, entity.title)
        val _tmpDescription: String? = entity.description
        // Nullable fields bind SQL NULL, so the read side's null check turns them back into null.
        if (_tmpDescription == null) {
          statement.j(5)
        } else {
          statement.A(5, _tmpDescription)
        }
        // Booleans are stored as 1 or 0.
        val _tmp: Int = if (entity.hasItems) 1 else 0
        statement.h(6, _tmp.toLong())
        val _tmpBeaconMajor: String? = entity.beaconMajor
        if (_tmpBeaconMajor == null) {
          statement.j(7)
        } else {
          statement.A(7, _tmpBeaconMajor)
        }
        val _tmpBeaconMinor: String? = entity.beaconMinor
        if (_tmpBeaconMinor == null) {
          statement.j(8)
        } else {
          statement.A(8, _tmpBeaconMinor)
        }
        val _tmpBeaconUuid: String? = entity.beaconUuid
        if (_tmpBeaconUuid == null) {
          statement.j(9)
        } else {
          statement.A(9, _tmpBeaconUuid)
        }
      }
    }
  }

  public override fun insertRooms(exhibits: List<IemRoomEntity>) {
    // Every room in the list goes through the REPLACE statement. A duplicate key later in the list
    // overwrites an earlier one.
    y4.b_2.d(__db, false, true) {
    	  _connection ->
      __insertAdapterOfIemRoomEntity.c(_connection, exhibits)
    }
  }

  public override fun getRoomsByParkAndExhibit(parkCode: String, exhibitId: String):
      Single<List<IemRoomEntity>> {
    val _sql: String =
        "SELECT * FROM IemRooms WHERE parkCode = ? AND exhibitId = ?"
    return w4.b_2.e(__db, true, false) {
    	  _connection ->
        val _stmt: d_2 = _connection.P0(_sql)
        try {
          var _argIndex: Int = 1
          _stmt.A(_argIndex, parkCode)
          _argIndex = 2
          _stmt.A(_argIndex, exhibitId)
          val _columnIndexOfRoomId: Int = l_2.d(_stmt, "roomId")
          val _columnIndexOfParkCode: Int = l_2.d(_stmt, "parkCode")
          val _columnIndexOfExhibitId: Int = l_2.d(_stmt, "exhibitId")
          val _columnIndexOfTitle: Int = l_2.d(_stmt, "title")
          val _columnIndexOfDescription: Int = l_2.d(_stmt, "description")
          val _columnIndexOfHasItems: Int = l_2.d(_stmt, "hasItems")
          val _columnIndexOfBeaconMajor: Int = l_2.d(_stmt, "beaconMajor")
          val _columnIndexOfBeaconMinor: Int = l_2.d(_stmt, "beaconMinor")
          val _columnIndexOfBeaconUuid: Int = l_2.d(_stmt, "beaconUuid")
          val _result: MutableList<IemRoomEntity> = mutableListOf()
          while (_stmt.N0()) {
            val _item: IemRoomEntity
            val _tmpRoomId: String
            _tmpRoomId = _stmt.F0(_columnIndexOfRoomId)
            val _tmpParkCode: String
            _tmpParkCode = _stmt.F0(_columnIndexOfParkCode)
            val _tmpExhibitId: String
            _tmpExhibitId = _stmt.F0(_columnIndexOfExhibitId)
            val _tmpTitle: String
            _tmpTitle = _stmt.F0(_columnIndexOfTitle)
            val _tmpDescription: String?
            if (_stmt.isNull(_columnIndexOfDescription)) {
              _tmpDescription = null
            } else {
              _tmpDescription = _stmt.F0(_columnIndexOfDescription)
            }
            val _tmpHasItems: Boolean
            val _tmp: Int
            _tmp = _stmt.getLong(_columnIndexOfHasItems).toInt()
            // Any nonzero value reads true. Example: a stored 0 reads false, while 1 or 2 reads
            // true.
            _tmpHasItems = _tmp != 0
            val _tmpBeaconMajor: String?
            if (_stmt.isNull(_columnIndexOfBeaconMajor)) {
              _tmpBeaconMajor = null
            } else {
              _tmpBeaconMajor = _stmt.F0(_columnIndexOfBeaconMajor)
            }
            val _tmpBeaconMinor: String?
            if (_stmt.isNull(_columnIndexOfBeaconMinor)) {
              _tmpBeaconMinor = null
            } else {
              _tmpBeaconMinor = _stmt.F0(_columnIndexOfBeaconMinor)
            }
            val _tmpBeaconUuid: String?
            if (_stmt.isNull(_columnIndexOfBeaconUuid)) {
              _tmpBeaconUuid = null
            } else {
              _tmpBeaconUuid = _stmt.F0(_columnIndexOfBeaconUuid)
            }
            _item =
                IemRoomEntity(_tmpRoomId,_tmpParkCode,_tmpExhibitId,_tmpTitle,_tmpDescription,_tmpHasItems,_tmpBeaconMajor,_tmpBeaconMinor,_tmpBeaconUuid)
            _result.add(_item)
          }
          _result
        } finally {
          // Closed even when mapping a row throws.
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
