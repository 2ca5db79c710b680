/*
 * Stores and reads rows of the IemRooms table through a Room database. One insert adapter, built
 * once in the constructor, maps each entity's nine fields onto the INSERT's nine placeholders, and
 * insertRooms runs it over a whole list inside one blocking write transaction.
 * getRoomsByParkAndExhibit returns the rows matching both a park code and an exhibit id as an
 * RxJava Single, reading columns by name back into entities. Both paths share only the database
 * handle and that adapter.
 */
package app.data.dao

import androidx.room.rxjava3.RxRoom
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import gov.fendabex.mobileapp.data.entity.IemRoomEntity
import io.reactivex.rxjava3.core.Single
import androidx.room.RoomDatabase
import androidx.room.EntityInsertAdapter
import androidx.room.util.getColumnIndexOrThrow

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class IemRoomDao_Impl(
  __db: RoomDatabase,
) : IemRoomsDao() {
  /**
   * Database handle used by both the write and the read path; each query opens its connection
   * through it.
   */
  private val __db: RoomDatabase

  private val __insertAdapterOfIemRoomEntity: EntityInsertAdapter<IemRoomEntity>
  init {
    this.__db = __db
    // INSERT OR REPLACE means a row that collides with an existing key overwrites it, so inserting
    // the same rooms twice leaves one copy holding the later values.
    this.__insertAdapterOfIemRoomEntity = object : EntityInsertAdapter<IemRoomEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `IemRooms` (`roomId`,`parkCode`,`exhibitId`,`title`,`description`,`hasItems`,`beaconMajor`,`beaconMinor`,`beaconUuid`) VALUES (?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: IemRoomEntity) {
        statement.bindText(1, entity.roomId)
        statement.bindText(2, entity.parkCode)
        statement.bindText(3, entity.exhibitId)
        statement.bindText(4, entity.title)
        // Nullable fields bind SQL NULL instead of text; the four fields above go straight to
        // bindText, which takes a non-null String.
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpDescription)
        }
        // The boolean is stored as an integer: true becomes 1, false becomes 0.
        val _tmp: Int = if (entity.hasItems) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        val _tmpBeaconMajor: String? = entity.beaconMajor
        if (_tmpBeaconMajor == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpBeaconMajor)
        }
        val _tmpBeaconMinor: String? = entity.beaconMinor
        if (_tmpBeaconMinor == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpBeaconMinor)
        }
        val _tmpBeaconUuid: String? = entity.beaconUuid
        if (_tmpBeaconUuid == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpBeaconUuid)
        }
      }
    }
  }

  public override fun insertRooms(exhibits: List<IemRoomEntity>) {
    // Not read-only and in a transaction, so the whole list is written atomically: if one row
    // throws, none of the list is kept; an empty list writes nothing.
    performBlocking(__db, false, true) {
    	  _connection ->
      __insertAdapterOfIemRoomEntity.insert(_connection, exhibits)
    }
  }

  public override fun getRoomsByParkAndExhibit(parkCode: String, exhibitId: String):
      Single<List<IemRoomEntity>> {
    val _sql: String =
        "SELECT * FROM IemRooms WHERE parkCode = ? AND exhibitId = ?"
    // Read-only and without a transaction; the query runs when the Single is subscribed, and no
    // matching rows gives an empty list rather than an error.
    return RxRoom.createSingle(__db, true, false) {
    	  _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          var _argIndex: Int = 1
          _stmt.bindText(_argIndex, parkCode)
          _argIndex = 2
          _stmt.bindText(_argIndex, exhibitId)
          // Columns are looked up by name once before stepping, so a missing column throws before
          // any row is read and the column order of SELECT * does not matter.
          val _columnIndexOfRoomId: Int = getColumnIndexOrThrow(_stmt, "roomId")
          val _columnIndexOfParkCode: Int = getColumnIndexOrThrow(_stmt, "parkCode")
          val _columnIndexOfExhibitId: Int = getColumnIndexOrThrow(_stmt, "exhibitId")
          val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
          val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
          val _columnIndexOfHasItems: Int = getColumnIndexOrThrow(_stmt, "hasItems")
          val _columnIndexOfBeaconMajor: Int = getColumnIndexOrThrow(_stmt, "beaconMajor")
          val _columnIndexOfBeaconMinor: Int = getColumnIndexOrThrow(_stmt, "beaconMinor")
          val _columnIndexOfBeaconUuid: Int = getColumnIndexOrThrow(_stmt, "beaconUuid")
          val _result: MutableList<IemRoomEntity> = mutableListOf()
          while (_stmt.step()) {
            val _item: IemRoomEntity
            val _tmpRoomId: String
            _tmpRoomId = _stmt.getText(_columnIndexOfRoomId)
            val _tmpParkCode: String
            _tmpParkCode = _stmt.getText(_columnIndexOfParkCode)
            val _tmpExhibitId: String
            _tmpExhibitId = _stmt.getText(_columnIndexOfExhibitId)
            val _tmpTitle: String
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
            val _tmpDescription: String?
            if (_stmt.isNull(_columnIndexOfDescription)) {
              _tmpDescription = null
            } else {
              _tmpDescription = _stmt.getText(_columnIndexOfDescription)
            }
            val _tmpHasItems: Boolean
            val _tmp: Int
            // Any non-zero stored value reads as true, so 1 gives true and 0 gives false.
            _tmp = _stmt.getLong(_columnIndexOfHasItems).toInt()
            _tmpHasItems = _tmp != 0
            val _tmpBeaconMajor: String?
            if (_stmt.isNull(_columnIndexOfBeaconMajor)) {
              _tmpBeaconMajor = null
            } else {
              _tmpBeaconMajor = _stmt.getText(_columnIndexOfBeaconMajor)
            }
            val _tmpBeaconMinor: String?
            if (_stmt.isNull(_columnIndexOfBeaconMinor)) {
              _tmpBeaconMinor = null
            } else {
              _tmpBeaconMinor = _stmt.getText(_columnIndexOfBeaconMinor)
            }
            val _tmpBeaconUuid: String?
            if (_stmt.isNull(_columnIndexOfBeaconUuid)) {
              _tmpBeaconUuid = null
            } else {
              _tmpBeaconUuid = _stmt.getText(_columnIndexOfBeaconUuid)
            }
            _item =
                IemRoomEntity(_tmpRoomId,_tmpParkCode,_tmpExhibitId,_tmpTitle,_tmpDescription,_tmpHasItems,_tmpBeaconMajor,_tmpBeaconMinor,_tmpBeaconUuid)
            _result.add(_item)
          }
          _result
        } finally {
          // Closing in finally releases the statement even when a lookup or a row read throws.
          _stmt.close()
        }
      }
  }

  public companion object {
    /**
     * The list is empty because every column maps directly to text or an integer, so no type
     * converters are needed.
     */
    public fun getRequiredConverters(): List<Any>
    {
      return emptyList()
    }
  }
}
