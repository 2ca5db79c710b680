/*
 * Keeps one ParkCacheEntity row per parkCode, holding a last-modified time and fifteen boolean
 * flags stored as INTEGER 0 or 1. A row is created by insert, which leaves an existing row
 * untouched, or by upsert, which overwrites it. The per-flag setters and
 * updateLastModifiedTimestamp only change rows that already exist, so insert or upsert must run
 * first for a park. Each method returns an RxJava source that runs when subscribed: writes run
 * inside a transaction, reads outside one, and read turns rows back into entities.
 */
package app.data.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.rxjava3.RxRoom
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement
import gov.fendabex.mobileapp.data.entity.ParkCacheEntity
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import kotlin.reflect.KClass

/** Room-generated implementation of EntityDao2 over the ParkCacheEntity table. */
public class ParkCacheDao(
  private val __db: RoomDatabase,
) : EntityDao2() {
  /**
   * INSERT OR IGNORE leaves any existing row for the same parkCode unchanged, so insert can add a
   * missing park without resetting its flags.
   */
  private val __insertAdapterOfParkCacheEntity: EntityInsertAdapter<ParkCacheEntity> = object : EntityInsertAdapter<ParkCacheEntity>() {
    protected override fun createQuery(): String = "INSERT OR IGNORE INTO `ParkCacheEntity` (`parkCode`,`lastModifiedTimestamp`,`placesStored`,`campgroundsStored`,`thingsToDoStored`,`visitorCentersStored`,`locationCategoriesStored`,`amenitiesStored`,`parkStored`,`passportStampStored`,`tourStored`,`volunteerOpportunitiesStored`,`entranceStored`,`webcamStored`,`eventsStored`,`gftsStored`,`trailsStored`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
    protected override fun bind(statement: SQLiteStatement, entity: ParkCacheEntity) {
      // Fills seventeen slots in the column list's order: the text key, the long timestamp, then
      // fifteen flags written as 1L for true and 0L for false.
      statement.bindText(1, entity.parkCode)
      statement.bindLong(2, entity.lastModifiedTimestamp)
      statement.bindLong(3, if (entity.placesStored) 1L else 0L)
      statement.bindLong(4, if (entity.campgroundsStored) 1L else 0L)
      statement.bindLong(5, if (entity.thingsToDoStored) 1L else 0L)
      statement.bindLong(6, if (entity.visitorCentersStored) 1L else 0L)
      statement.bindLong(7, if (entity.locationCategoriesStored) 1L else 0L)
      statement.bindLong(8, if (entity.amenitiesStored) 1L else 0L)
      statement.bindLong(9, if (entity.parkStored) 1L else 0L)
      statement.bindLong(10, if (entity.passportStampStored) 1L else 0L)
      statement.bindLong(11, if (entity.tourStored) 1L else 0L)
      statement.bindLong(12, if (entity.volunteerOpportunitiesStored) 1L else 0L)
      statement.bindLong(13, if (entity.entranceStored) 1L else 0L)
      statement.bindLong(14, if (entity.webcamStored) 1L else 0L)
      statement.bindLong(15, if (entity.eventsStored) 1L else 0L)
      statement.bindLong(16, if (entity.gftsStored) 1L else 0L)
      statement.bindLong(17, if (entity.trailsStored) 1L else 0L)
    }
  }

  /**
   * Here a plain INSERT fails on an existing parkCode, and the UPDATE adapter then overwrites
   * every column of that row. This clears any flag the new entity holds as false.
   */
  private val __upsertAdapterOfParkCacheEntity: EntityUpsertAdapter<ParkCacheEntity> = EntityUpsertAdapter<ParkCacheEntity>(
    object : EntityInsertAdapter<ParkCacheEntity>() {
      protected override fun createQuery(): String = "INSERT INTO `ParkCacheEntity` (`parkCode`,`lastModifiedTimestamp`,`placesStored`,`campgroundsStored`,`thingsToDoStored`,`visitorCentersStored`,`locationCategoriesStored`,`amenitiesStored`,`parkStored`,`passportStampStored`,`tourStored`,`volunteerOpportunitiesStored`,`entranceStored`,`webcamStored`,`eventsStored`,`gftsStored`,`trailsStored`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
      protected override fun bind(statement: SQLiteStatement, entity: ParkCacheEntity) {
        // Binds in the same order as the insert adapter above; both must stay in step with the
        // column list.
        statement.bindText(1, entity.parkCode)
        statement.bindLong(2, entity.lastModifiedTimestamp)
        statement.bindLong(3, if (entity.placesStored) 1L else 0L)
        statement.bindLong(4, if (entity.campgroundsStored) 1L else 0L)
        statement.bindLong(5, if (entity.thingsToDoStored) 1L else 0L)
        statement.bindLong(6, if (entity.visitorCentersStored) 1L else 0L)
        statement.bindLong(7, if (entity.locationCategoriesStored) 1L else 0L)
        statement.bindLong(8, if (entity.amenitiesStored) 1L else 0L)
        statement.bindLong(9, if (entity.parkStored) 1L else 0L)
        statement.bindLong(10, if (entity.passportStampStored) 1L else 0L)
        statement.bindLong(11, if (entity.tourStored) 1L else 0L)
        statement.bindLong(12, if (entity.volunteerOpportunitiesStored) 1L else 0L)
        statement.bindLong(13, if (entity.entranceStored) 1L else 0L)
        statement.bindLong(14, if (entity.webcamStored) 1L else 0L)
        statement.bindLong(15, if (entity.eventsStored) 1L else 0L)
        statement.bindLong(16, if (entity.gftsStored) 1L else 0L)
        statement.bindLong(17, if (entity.trailsStored) 1L else 0L)
      }
    },
    object : EntityDeleteOrUpdateAdapter<ParkCacheEntity>() {
      // Rewrites all seventeen columns of the row chosen by parkCode, with slot 18 carrying the
      // key for WHERE.
      protected override fun createQuery(): String = "UPDATE `ParkCacheEntity` SET `parkCode` = ?,`lastModifiedTimestamp` = ?,`placesStored` = ?,`campgroundsStored` = ?,`thingsToDoStored` = ?,`visitorCentersStored` = ?,`locationCategoriesStored` = ?,`amenitiesStored` = ?,`parkStored` = ?,`passportStampStored` = ?,`tourStored` = ?,`volunteerOpportunitiesStored` = ?,`entranceStored` = ?,`webcamStored` = ?,`eventsStored` = ?,`gftsStored` = ?,`trailsStored` = ? WHERE `parkCode` = ?"
      protected override fun bind(statement: SQLiteStatement, entity: ParkCacheEntity) {
        statement.bindText(1, entity.parkCode)
        statement.bindLong(2, entity.lastModifiedTimestamp)
        statement.bindLong(3, if (entity.placesStored) 1L else 0L)
        statement.bindLong(4, if (entity.campgroundsStored) 1L else 0L)
        statement.bindLong(5, if (entity.thingsToDoStored) 1L else 0L)
        statement.bindLong(6, if (entity.visitorCentersStored) 1L else 0L)
        statement.bindLong(7, if (entity.locationCategoriesStored) 1L else 0L)
        statement.bindLong(8, if (entity.amenitiesStored) 1L else 0L)
        statement.bindLong(9, if (entity.parkStored) 1L else 0L)
        statement.bindLong(10, if (entity.passportStampStored) 1L else 0L)
        statement.bindLong(11, if (entity.tourStored) 1L else 0L)
        statement.bindLong(12, if (entity.volunteerOpportunitiesStored) 1L else 0L)
        statement.bindLong(13, if (entity.entranceStored) 1L else 0L)
        statement.bindLong(14, if (entity.webcamStored) 1L else 0L)
        statement.bindLong(15, if (entity.eventsStored) 1L else 0L)
        statement.bindLong(16, if (entity.gftsStored) 1L else 0L)
        statement.bindLong(17, if (entity.trailsStored) 1L else 0L)
        // Slot 18 comes from the same entity as slot 1, so the parkCode itself stays unchanged.
        statement.bindText(18, entity.parkCode)
      }
    })

  /**
   * Runs in a write transaction (false, true). With the adapter above, the row for entity.parkCode
   * ends up holding entity's values whether or not it existed before.
   */
  public override fun upsert(entity: ParkCacheEntity): Completable = RxRoom.createCompletable(__db, false, true) { _connection ->
    __upsertAdapterOfParkCacheEntity.upsert(_connection, entity)
  }

  /**
   * Read-only. If a row matches, step returns true and read maps it; otherwise the block returns
   * null and the Maybe completes empty.
   */
  public override fun getByParkCode(parkCode: String): Maybe<ParkCacheEntity> {
    val _sql: String = "SELECT * FROM ParkCacheEntity WHERE parkCode = ?"
    return RxRoom.createMaybe(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, parkCode)
        // Only the first row is read, even if more matched.
        if (_stmt.step()) read(_stmt) else null
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits all rows as one list, which is empty for an empty table rather than an error.
   */
  public override fun getAll(): Single<List<ParkCacheEntity>> {
    val _sql: String = "SELECT * FROM ParkCacheEntity"
    return RxRoom.createSingle(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<ParkCacheEntity> = mutableListOf()
        while (_stmt.step()) _result.add(read(_stmt))
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes the row for one park; a code with no row simply completes.
   */
  public override fun deleteByParkCode(parkCode: String): Completable {
    val _sql: String = "DELETE FROM ParkCacheEntity WHERE parkCode = ?"
    return RxRoom.createCompletable(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, parkCode)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Adds one placeholder per code, bound from slot 1 at subscription: ["X", "Y"] gives IN (?,?)
   * with X in slot 1 and Y in slot 2. An empty list gives IN (), which deletes nothing. The list
   * must keep its size between the call and subscription.
   */
  public override fun deleteByParkCodes(parkCodes: List<String>): Completable {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM ParkCacheEntity WHERE parkCode IN (")
    appendPlaceholders(_stringBuilder, parkCodes.size)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return RxRoom.createCompletable(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: String in parkCodes) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Adds the row only if its parkCode is absent. Unlike upsert it never changes an existing row,
   * and no row id is returned.
   */
  public override fun insert(entity: ParkCacheEntity): Completable = RxRoom.createCompletable(__db, false, true) { _connection ->
    __insertAdapterOfParkCacheEntity.insert(_connection, entity)
  }

  /**
   * Sets only the timestamp of an existing row. With an unknown parkCode nothing is written and
   * the Completable still completes, so this cannot create a row.
   */
  public override fun updateLastModifiedTimestamp(parkCode: String, timestamp: Long): Completable {
    val _sql: String = "UPDATE ParkCacheEntity SET lastModifiedTimestamp = ? WHERE parkCode = ?"
    return RxRoom.createCompletable(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Parameters bind in SQL order: the timestamp into slot 1, the key into slot 2.
        _stmt.bindLong(1, timestamp)
        _stmt.bindText(2, parkCode)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Writes to placesStored of an existing row only. Like every flag setter below, it touches one
   * column and leaves lastModifiedTimestamp as it is.
   */
  public override fun updatePlacesStored(parkCode: String, stored: Boolean): Completable {
    val _sql: String = "UPDATE ParkCacheEntity SET placesStored = ? WHERE parkCode = ?"
    return RxRoom.createCompletable(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // true becomes 1L and false becomes 0L, the same encoding read decodes with != 0.
        _stmt.bindLong(1, if (stored) 1L else 0L)
        _stmt.bindText(2, parkCode)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Sets campgroundsStored. A later upsert of an entity whose campgroundsStored is false sets this
   * back to 0.
   */
  public override fun updateCampgroundsStored(parkCode: String, stored: Boolean): Completable {
    val _sql: String = "UPDATE ParkCacheEntity SET campgroundsStored = ? WHERE parkCode = ?"
    return RxRoom.createCompletable(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, if (stored) 1L else 0L)
        _stmt.bindText(2, parkCode)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Sets thingsToDoStored. Each setter runs in its own transaction, so changing two flags of one
   * park takes two separate updates.
   */
  public override fun updateThingsToDoStored(parkCode: String, stored: Boolean): Completable {
    val _sql: String = "UPDATE ParkCacheEntity SET thingsToDoStored = ? WHERE parkCode = ?"
    return RxRoom.createCompletable(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, if (stored) 1L else 0L)
        _stmt.bindText(2, parkCode)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Sets visitorCentersStored; a getByParkCode subscribed after this completes reads the new value
   * through read.
   */
  public override fun updateVisitorCentersStored(parkCode: String, stored: Boolean): Completable {
    val _sql: String = "UPDATE ParkCacheEntity SET visitorCentersStored = ? WHERE parkCode = ?"
    return RxRoom.createCompletable(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, if (stored) 1L else 0L)
        _stmt.bindText(2, parkCode)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Sets locationCategoriesStored; with a parkCode that has no row, SQLite changes nothing and
   * reports no error.
   */
  public override fun updateLocationCategoriesStored(parkCode: String, stored: Boolean): Completable {
    val _sql: String = "UPDATE ParkCacheEntity SET locationCategoriesStored = ? WHERE parkCode = ?"
    return RxRoom.createCompletable(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, if (stored) 1L else 0L)
        _stmt.bindText(2, parkCode)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Sets amenitiesStored; deleteByParkCode or deleteByParkCodes later removes this flag along with
   * the whole row.
   */
  public override fun updateAmenitiesStored(parkCode: String, stored: Boolean): Completable {
    val _sql: String = "UPDATE ParkCacheEntity SET amenitiesStored = ? WHERE parkCode = ?"
    return RxRoom.createCompletable(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, if (stored) 1L else 0L)
        _stmt.bindText(2, parkCode)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Sets parkStored, the flag in slot 9 of both adapters.
   */
  public override fun updateParkStored(parkCode: String, stored: Boolean): Completable {
    val _sql: String = "UPDATE ParkCacheEntity SET parkStored = ? WHERE parkCode = ?"
    return RxRoom.createCompletable(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, if (stored) 1L else 0L)
        _stmt.bindText(2, parkCode)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Writes the passportStampStored column, whose name differs from this method's name. read
   * decodes that column into the tenth constructor argument.
   */
  public override fun updateZendeNixStored(parkCode: String, stored: Boolean): Completable {
    val _sql: String = "UPDATE ParkCacheEntity SET passportStampStored = ? WHERE parkCode = ?"
    return RxRoom.createCompletable(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, if (stored) 1L else 0L)
        _stmt.bindText(2, parkCode)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Writes the column tourStored, singular, while the method name is plural.
   */
  public override fun updateToursStored(parkCode: String, stored: Boolean): Completable {
    val _sql: String = "UPDATE ParkCacheEntity SET tourStored = ? WHERE parkCode = ?"
    return RxRoom.createCompletable(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, if (stored) 1L else 0L)
        _stmt.bindText(2, parkCode)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Sets volunteerOpportunitiesStored, using the same 1 or 0 encoding as slot 12 of the adapters.
   */
  public override fun updateVolunteerOpportunitiesStored(parkCode: String, stored: Boolean): Completable {
    val _sql: String = "UPDATE ParkCacheEntity SET volunteerOpportunitiesStored = ? WHERE parkCode = ?"
    return RxRoom.createCompletable(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, if (stored) 1L else 0L)
        _stmt.bindText(2, parkCode)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Sets entranceStored, slot 13 of the adapters.
   */
  public override fun updateEntranceStored(parkCode: String, stored: Boolean): Completable {
    val _sql: String = "UPDATE ParkCacheEntity SET entranceStored = ? WHERE parkCode = ?"
    return RxRoom.createCompletable(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, if (stored) 1L else 0L)
        _stmt.bindText(2, parkCode)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Writes the webcamStored column.
   */
  public override fun updateWebCamsStored(parkCode: String, stored: Boolean): Completable {
    val _sql: String = "UPDATE ParkCacheEntity SET webcamStored = ? WHERE parkCode = ?"
    return RxRoom.createCompletable(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, if (stored) 1L else 0L)
        _stmt.bindText(2, parkCode)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Sets eventsStored, slot 15 of the adapters.
   */
  public override fun updateEventsStored(parkCode: String, stored: Boolean): Completable {
    val _sql: String = "UPDATE ParkCacheEntity SET eventsStored = ? WHERE parkCode = ?"
    return RxRoom.createCompletable(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, if (stored) 1L else 0L)
        _stmt.bindText(2, parkCode)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Writes the gftsStored column. The method name has the letters as Gtfs, while the column and
   * the entity field use gfts.
   */
  public override fun updateGtfsStored(parkCode: String, stored: Boolean): Completable {
    val _sql: String = "UPDATE ParkCacheEntity SET gftsStored = ? WHERE parkCode = ?"
    return RxRoom.createCompletable(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, if (stored) 1L else 0L)
        _stmt.bindText(2, parkCode)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Sets trailsStored, the last flag and slot 17 of the adapters.
   */
  public override fun updateTrailsStored(parkCode: String, stored: Boolean): Completable {
    val _sql: String = "UPDATE ParkCacheEntity SET trailsStored = ? WHERE parkCode = ?"
    return RxRoom.createCompletable(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, if (stored) 1L else 0L)
        _stmt.bindText(2, parkCode)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Maps the current row to a ParkCacheEntity, so callers must step onto a row first. Columns are
   * found by name, so a missing one throws, and the caller's finally still closes the statement.
   */
  private fun read(_stmt: SQLiteStatement): ParkCacheEntity {
    // parkCode is read as non-null text and the timestamp as a long.
    val _tmpParkCode: String = _stmt.getText(getColumnIndexOrThrow(_stmt, "parkCode"))
    val _tmpLastModifiedTimestamp: Long = _stmt.getLong(getColumnIndexOrThrow(_stmt, "lastModifiedTimestamp"))
    // A flag is true for any value that is nonzero after toInt, so 1 gives true and 0 gives false.
    // toInt keeps only the low 32 bits, so 4294967296 would read as false, but this class writes
    // only 0 and 1.
    val _tmpPlacesStored: Boolean = _stmt.getLong(getColumnIndexOrThrow(_stmt, "placesStored")).toInt() != 0
    val _tmpCampgroundsStored: Boolean = _stmt.getLong(getColumnIndexOrThrow(_stmt, "campgroundsStored")).toInt() != 0
    val _tmpThingsToDoStored: Boolean = _stmt.getLong(getColumnIndexOrThrow(_stmt, "thingsToDoStored")).toInt() != 0
    val _tmpVisitorCentersStored: Boolean = _stmt.getLong(getColumnIndexOrThrow(_stmt, "visitorCentersStored")).toInt() != 0
    val _tmpLocationCategoriesStored: Boolean = _stmt.getLong(getColumnIndexOrThrow(_stmt, "locationCategoriesStored")).toInt() != 0
    val _tmpAmenitiesStored: Boolean = _stmt.getLong(getColumnIndexOrThrow(_stmt, "amenitiesStored")).toInt() != 0
    val _tmpParkStored: Boolean = _stmt.getLong(getColumnIndexOrThrow(_stmt, "parkStored")).toInt() != 0
    val _tmpPassportStampStored: Boolean = _stmt.getLong(getColumnIndexOrThrow(_stmt, "passportStampStored")).toInt() != 0
    val _tmpTourStored: Boolean = _stmt.getLong(getColumnIndexOrThrow(_stmt, "tourStored")).toInt() != 0
    val _tmpVolunteerOpportunitiesStored: Boolean = _stmt.getLong(getColumnIndexOrThrow(_stmt, "volunteerOpportunitiesStored")).toInt() != 0
    val _tmpEntranceStored: Boolean = _stmt.getLong(getColumnIndexOrThrow(_stmt, "entranceStored")).toInt() != 0
    val _tmpWebcamStored: Boolean = _stmt.getLong(getColumnIndexOrThrow(_stmt, "webcamStored")).toInt() != 0
    val _tmpEventsStored: Boolean = _stmt.getLong(getColumnIndexOrThrow(_stmt, "eventsStored")).toInt() != 0
    val _tmpGftsStored: Boolean = _stmt.getLong(getColumnIndexOrThrow(_stmt, "gftsStored")).toInt() != 0
    val _tmpTrailsStored: Boolean = _stmt.getLong(getColumnIndexOrThrow(_stmt, "trailsStored")).toInt() != 0
    // The arguments follow the same column order as the adapters.
    return ParkCacheEntity(_tmpParkCode, _tmpLastModifiedTimestamp, _tmpPlacesStored, _tmpCampgroundsStored, _tmpThingsToDoStored, _tmpVisitorCentersStored, _tmpLocationCategoriesStored, _tmpAmenitiesStored, _tmpParkStored, _tmpPassportStampStored, _tmpTourStored, _tmpVolunteerOpportunitiesStored, _tmpEntranceStored, _tmpWebcamStored, _tmpEventsStored, _tmpGftsStored, _tmpTrailsStored)
  }

  public companion object {
    /**
     * Empty because every column maps to text, a long, or a 0/1 long without a converter class.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
