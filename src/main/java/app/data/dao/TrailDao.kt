/*
 * Stores and reads trail records in the Trails table of a local SQLite database through Room,
 * turning each TrailDataResponse into fourteen bound columns and back. Four statement adapters,
 * built once in init, hold the write SQL: an insert-or-ignore, an upsert that pairs a plain insert
 * with an update, and a standalone update. The public methods wrap these adapters in transactions
 * on the shared __db. Single inserts, batch inserts and updates block the caller, while upsertAll
 * and deleteByParkCodes return an RxJava Completable, and getByParkCode returns a Maybe. Nested
 * fields are stored as text made by ParkResponseJsonCodec and decoded by the same codec on read,
 * so each column's serializer and deserializer must stay matched.
 */
package app.data.dao

import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec
import gov.fendabex.mobileapp.park.data.response.trails.TrailDataResponse
import gov.fendabex.mobileapp.park.data.response.trails.TrailGeometryResponse
import gov.fendabex.mobileapp.park.data.response.trails.TrailInfoResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import kotlin.reflect.KClass
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase as MapAction
import androidx.room.rxjava3.createCompletable
import androidx.room.rxjava3.createMaybe
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
class TrailDao(
  __db: MapAction,
) : TrailsDao() {
  /**
   * Database handle used by every operation; each public method hands its SQL work to __db as a
   * lambda over a SQLiteConnection rather than opening connections itself.
   */
  private val __db: MapAction

  /**
   * Adapter behind insertAndGetId and insertAll; its OR IGNORE clause skips a row that breaks a
   * constraint, such as a key that already exists, instead of raising an error, and leaves the
   * stored row unchanged.
   */
  private val __insertOrIgnoreAdapterOfTrailDataResponse: EntityInsertAdapter<TrailDataResponse>

  /**
   * Upsert adapter used by upsertAll: Room first runs the insert statement for a row and, when
   * that fails on a unique constraint, runs the paired update statement for the same row instead,
   * so existing trails are overwritten in place.
   */
  private val __upsertionAdapterOfTrailDataResponse: EntityUpsertAdapter<TrailDataResponse>

  /**
   * Adapter behind update and updateAll; rows are matched on the id and parkCode pair, and an
   * entity with no matching row changes nothing rather than being inserted.
   */
  private val __updateAdapterOfTrailDataResponse: EntityDeleteOrUpdateAdapter<TrailDataResponse>

  init {
    this.__db = __db
    this.__insertOrIgnoreAdapterOfTrailDataResponse = object :
        EntityInsertAdapter<TrailDataResponse>() {
      // The column order here fixes the placeholder numbers used in bind: position 1 is id and
      // position 14 is parkCode. Adding or reordering a column means changing this string, every
      // bind below and the column reads in queryTrails together.
      override fun createQuery(): String =
          "INSERT OR IGNORE INTO `Trails` (`id`,`name`,`description`,`icon`,`code`,`color`,`trailInfo`,`geometry`,`relatedSites`,`relatedTrails`,`images`,`amenities`,`publishStatus`,`parkCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      override fun bind(statement: SQLiteStatement, entity: TrailDataResponse) {
        // id and parkCode are bound without a null check because the entity types them as
        // non-null; every other column binds SQL NULL when its value is null.
        statement.bindText(1, entity.id)
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpName)
        }
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpDescription)
        }
        val _tmpIcon: String? = entity.icon
        if (_tmpIcon == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpIcon)
        }
        val _tmpCode: String? = entity.code
        if (_tmpCode == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpCode)
        }
        val _tmpColor: String? = entity.color
        if (_tmpColor == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpColor)
        }
        // The trailInfo, geometry, relatedSites, relatedTrails and images fields are turned into
        // text by the codec; a null result is stored as SQL NULL, and queryTrails passes that NULL
        // back to the matching deserialize call.
        val _tmp: String? = ParkResponseJsonCodec.serializePrettyTrailInfo(entity.trailInfo)
        if (_tmp == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmp)
        }
        val _tmp_1: String? = ParkResponseJsonCodec.serializePrettyTrailGeometry(entity.geometry)
        if (_tmp_1 == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmp_1)
        }
        val _tmp_2: String? =
            ParkResponseJsonCodec.serializePrettyTrailRelatedSiteList(entity.relatedSites)
        if (_tmp_2 == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmp_2)
        }
        val _tmp_3: String? =
            ParkResponseJsonCodec.serializePrettyTrailRelatedTrailList(entity.relatedTrails)
        if (_tmp_3 == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmp_3)
        }
        val _tmp_4: String? = ParkResponseJsonCodec.serializeDataParkImageList(entity.images)
        if (_tmp_4 == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmp_4)
        }
        // Amenities are stored as one joined string rather than JSON; on read, splitCommaSeparated
        // is called only for a non-null column, so join and split must stay inverse for the list
        // to round-trip.
        val _tmp_5: String? = ParkResponseJsonCodec.joinCommaSeparated(entity.amenities)
        if (_tmp_5 == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmp_5)
        }
        // publishStatus is an Int widened to Long for binding; queryTrails narrows it back with
        // toInt, which loses nothing for values written here.
        val _tmpPublishStatus: Int? = entity.publishStatus
        if (_tmpPublishStatus == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmpPublishStatus.toLong())
        }
        statement.bindText(14, entity.parkCode)
      }
    }
    // The insert half of the upsert uses plain INSERT, not OR IGNORE, so a key clash throws and
    // hands the row to the update half; with OR IGNORE here a conflicting row would stay in its
    // old form.
    this.__upsertionAdapterOfTrailDataResponse = EntityUpsertAdapter<TrailDataResponse>(object :
        EntityInsertAdapter<TrailDataResponse>() {
      override fun createQuery(): String =
          "INSERT INTO `Trails` (`id`,`name`,`description`,`icon`,`code`,`color`,`trailInfo`,`geometry`,`relatedSites`,`relatedTrails`,`images`,`amenities`,`publishStatus`,`parkCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      override fun bind(statement: SQLiteStatement, entity: TrailDataResponse) {
        statement.bindText(1, entity.id)
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpName)
        }
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpDescription)
        }
        val _tmpIcon: String? = entity.icon
        if (_tmpIcon == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpIcon)
        }
        val _tmpCode: String? = entity.code
        if (_tmpCode == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpCode)
        }
        val _tmpColor: String? = entity.color
        if (_tmpColor == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpColor)
        }
        val _tmp: String? = ParkResponseJsonCodec.serializePrettyTrailInfo(entity.trailInfo)
        if (_tmp == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmp)
        }
        val _tmp_1: String? = ParkResponseJsonCodec.serializePrettyTrailGeometry(entity.geometry)
        if (_tmp_1 == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmp_1)
        }
        val _tmp_2: String? =
            ParkResponseJsonCodec.serializePrettyTrailRelatedSiteList(entity.relatedSites)
        if (_tmp_2 == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmp_2)
        }
        val _tmp_3: String? =
            ParkResponseJsonCodec.serializePrettyTrailRelatedTrailList(entity.relatedTrails)
        if (_tmp_3 == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmp_3)
        }
        val _tmp_4: String? = ParkResponseJsonCodec.serializeDataParkImageList(entity.images)
        if (_tmp_4 == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmp_4)
        }
        val _tmp_5: String? = ParkResponseJsonCodec.joinCommaSeparated(entity.amenities)
        if (_tmp_5 == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmp_5)
        }
        val _tmpPublishStatus: Int? = entity.publishStatus
        if (_tmpPublishStatus == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmpPublishStatus.toLong())
        }
        statement.bindText(14, entity.parkCode)
      }
    }, object : EntityDeleteOrUpdateAdapter<TrailDataResponse>() {
      // The update half rewrites all fourteen columns of the row whose id and parkCode equal the
      // entity's own, so it targets the row that shares the entity's key.
      override fun createQuery(): String =
          "UPDATE `Trails` SET `id` = ?,`name` = ?,`description` = ?,`icon` = ?,`code` = ?,`color` = ?,`trailInfo` = ?,`geometry` = ?,`relatedSites` = ?,`relatedTrails` = ?,`images` = ?,`amenities` = ?,`publishStatus` = ?,`parkCode` = ? WHERE `id` = ? AND `parkCode` = ?"

      override fun bind(statement: SQLiteStatement, entity: TrailDataResponse) {
        statement.bindText(1, entity.id)
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpName)
        }
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpDescription)
        }
        val _tmpIcon: String? = entity.icon
        if (_tmpIcon == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpIcon)
        }
        val _tmpCode: String? = entity.code
        if (_tmpCode == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpCode)
        }
        val _tmpColor: String? = entity.color
        if (_tmpColor == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpColor)
        }
        val _tmp: String? = ParkResponseJsonCodec.serializePrettyTrailInfo(entity.trailInfo)
        if (_tmp == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmp)
        }
        val _tmp_1: String? = ParkResponseJsonCodec.serializePrettyTrailGeometry(entity.geometry)
        if (_tmp_1 == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmp_1)
        }
        val _tmp_2: String? =
            ParkResponseJsonCodec.serializePrettyTrailRelatedSiteList(entity.relatedSites)
        if (_tmp_2 == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmp_2)
        }
        val _tmp_3: String? =
            ParkResponseJsonCodec.serializePrettyTrailRelatedTrailList(entity.relatedTrails)
        if (_tmp_3 == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmp_3)
        }
        val _tmp_4: String? = ParkResponseJsonCodec.serializeDataParkImageList(entity.images)
        if (_tmp_4 == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmp_4)
        }
        val _tmp_5: String? = ParkResponseJsonCodec.joinCommaSeparated(entity.amenities)
        if (_tmp_5 == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmp_5)
        }
        val _tmpPublishStatus: Int? = entity.publishStatus
        if (_tmpPublishStatus == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmpPublishStatus.toLong())
        }
        statement.bindText(14, entity.parkCode)
        // Positions 15 and 16 fill the WHERE clause with the same id and parkCode bound at 1 and
        // 14. The key columns are therefore rewritten with their existing values, and an entity
        // can't move itself to another key through this statement.
        statement.bindText(15, entity.id)
        statement.bindText(16, entity.parkCode)
      }
    })
    this.__updateAdapterOfTrailDataResponse = object :
        EntityDeleteOrUpdateAdapter<TrailDataResponse>() {
      // UPDATE OR ABORT makes a constraint failure abort the statement and throw; because
      // updateAll runs inside a transaction, that exception also discards rows already updated
      // earlier in the same call.
      override fun createQuery(): String =
          "UPDATE OR ABORT `Trails` SET `id` = ?,`name` = ?,`description` = ?,`icon` = ?,`code` = ?,`color` = ?,`trailInfo` = ?,`geometry` = ?,`relatedSites` = ?,`relatedTrails` = ?,`images` = ?,`amenities` = ?,`publishStatus` = ?,`parkCode` = ? WHERE `id` = ? AND `parkCode` = ?"

      override fun bind(statement: SQLiteStatement, entity: TrailDataResponse) {
        statement.bindText(1, entity.id)
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpName)
        }
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpDescription)
        }
        val _tmpIcon: String? = entity.icon
        if (_tmpIcon == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpIcon)
        }
        val _tmpCode: String? = entity.code
        if (_tmpCode == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpCode)
        }
        val _tmpColor: String? = entity.color
        if (_tmpColor == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpColor)
        }
        val _tmp: String? = ParkResponseJsonCodec.serializePrettyTrailInfo(entity.trailInfo)
        if (_tmp == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmp)
        }
        val _tmp_1: String? = ParkResponseJsonCodec.serializePrettyTrailGeometry(entity.geometry)
        if (_tmp_1 == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmp_1)
        }
        val _tmp_2: String? =
            ParkResponseJsonCodec.serializePrettyTrailRelatedSiteList(entity.relatedSites)
        if (_tmp_2 == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmp_2)
        }
        val _tmp_3: String? =
            ParkResponseJsonCodec.serializePrettyTrailRelatedTrailList(entity.relatedTrails)
        if (_tmp_3 == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmp_3)
        }
        val _tmp_4: String? = ParkResponseJsonCodec.serializeDataParkImageList(entity.images)
        if (_tmp_4 == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmp_4)
        }
        val _tmp_5: String? = ParkResponseJsonCodec.joinCommaSeparated(entity.amenities)
        if (_tmp_5 == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmp_5)
        }
        val _tmpPublishStatus: Int? = entity.publishStatus
        if (_tmpPublishStatus == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmpPublishStatus.toLong())
        }
        statement.bindText(14, entity.parkCode)
        statement.bindText(15, entity.id)
        statement.bindText(16, entity.parkCode)
      }
    }
  }

  /**
   * Delegates to insertTrailAndGetId. The returned Long is the SQLite row id of the new row, not
   * the trail's text id, and for a row skipped by OR IGNORE Room reports -1.
   */
  public override fun insertAndGetId(obj: TrailDataResponse): Long = insertTrailAndGetId(this, obj)

  public override fun insertAll(obj: List<TrailDataResponse>): List<Long> {
    val _action: ((SQLiteConnection) -> List<Long>) = fun(_connection: SQLiteConnection): List<Long> {
      val _result: List<Long> = insertAllAndGetIds(_connection, obj)
      return _result
    }
    // performBlocking(__db, false, true, ...) runs the lambda on the calling thread as a writable
    // transaction, so the whole list is kept, or none of it if a row throws. Skipped rows still
    // produce -1 entries, which keeps the id list aligned with the input by index.
    return performBlocking(__db, false, true, _action)
  }

  /**
   * Blocking single-row update in its own transaction; the adapter's affected-row count is
   * dropped, so a call with no matching row returns normally.
   */
  public override fun update(obj: TrailDataResponse): Unit = updateTrail(this, obj)

  public override fun updateAll(obj: List<TrailDataResponse>): Unit {
    val _action: ((SQLiteConnection) -> Unit) = fun(_connection: SQLiteConnection) {
      updateList(_connection, obj)
    }
    return performBlocking(__db, false, true, _action)
  }

  public override fun upsertAll(obj: List<TrailDataResponse>): Completable {
    val _action: ((SQLiteConnection) -> Unit) = fun(_connection: SQLiteConnection) {
      upsertList(_connection, obj)
    }
    // createCompletable with the same write and transaction flags defers the work until
    // subscription, so calling upsertAll without subscribing writes nothing; when it runs, the
    // whole list commits as one transaction.
    return createCompletable(__db, false, true, _action)
  }

  public override fun deleteByParkCodes(vararg parkCodes: String): Completable {
    val _sql: String = buildString {
      // Example: parkCodes "abc" and "xyz" build DELETE FROM Trails where parkCode in (?,?), and
      // executeDelete binds them to positions 1 and 2. With no codes the list is empty, which
      // SQLite accepts and which matches no rows.
      append("DELETE FROM Trails where parkCode in (")
      val _inputSize: Int = parkCodes.size
      // appendPlaceholders writes one comma-separated ? per code, so the placeholder count equals
      // the number of values bound in executeDelete.
      appendPlaceholders(this, _inputSize)
      append(")")
    }
    val _action: ((SQLiteConnection) -> Unit) = fun(_connection: SQLiteConnection) {
      executeDelete(_connection, _sql, parkCodes)
    }
    return createCompletable(__db, false, true, _action)
  }

  public override fun getByParkCode(parkCode: String): Maybe<List<TrailDataResponse>> {
    val _action: ((SQLiteConnection) -> List<TrailDataResponse>) =
        fun(_connection: SQLiteConnection): List<TrailDataResponse> {
      val _result: List<TrailDataResponse> = queryTrails(_connection, parkCode)
      return _result
    }
    // createMaybe(__db, true, false, ...) runs a read-only query without a transaction when
    // subscribed. The lambda returns a non-null list, so the Maybe emits a value, an empty list
    // when no trail matches, rather than completing empty.
    return createMaybe(__db, true, false, _action)
  }

  private fun upsertList(
    __connection: SQLiteConnection,
    list: List<TrailDataResponse>,
  ) {
    // Passes the whole list to the upsert adapter on the connection already inside upsertAll's
    // transaction, so each row's insert-or-update belongs to the same commit.
    __upsertionAdapterOfTrailDataResponse.upsert(__connection, list)
  }

  private fun executeDelete(
    __connection: SQLiteConnection,
    _sql: String,
    parkCodes: Array<out String>,
  ) {
    val _stmt: SQLiteStatement = __connection.prepare(_sql)
    try {
      // Placeholders are numbered from 1, so binding starts at index 1 and follows the order of
      // parkCodes.
      var _argIndex: Int = 1
      for (_item: String in parkCodes) {
        _stmt.bindText(_argIndex, _item)
        _argIndex++
      }
      // A single step runs the DELETE; its row count isn't read, so codes with no trails finish
      // the same way as codes with many.
      _stmt.step()
    } finally {
      // The finally block closes the prepared statement even when a bind or step throws.
      _stmt.close()
    }
  }

  private fun queryTrails(
    __connection: SQLiteConnection,
    parkCode: String,
  ): List<TrailDataResponse> {
    // The query compares parkCode with LIKE, not =, so SQLite ignores ASCII letter case and treats
    // % and _ in the argument as wildcards; "ABC" also returns rows stored under "abc".
    val _sql: String = "SELECT * FROM Trails where parkCode like ?"
    val _stmt: SQLiteStatement = __connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, parkCode)
      // Column positions are looked up by name once, before the loop, so SELECT * maps correctly
      // whatever the table's column order; a missing column throws here before any row is read.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
      val _columnIndexOfIcon: Int = getColumnIndexOrThrow(_stmt, "icon")
      val _columnIndexOfCode: Int = getColumnIndexOrThrow(_stmt, "code")
      val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
      val _columnIndexOfTrailInfo: Int = getColumnIndexOrThrow(_stmt, "trailInfo")
      val _columnIndexOfGeometry: Int = getColumnIndexOrThrow(_stmt, "geometry")
      val _columnIndexOfRelatedSites: Int = getColumnIndexOrThrow(_stmt, "relatedSites")
      val _columnIndexOfRelatedTrails: Int = getColumnIndexOrThrow(_stmt, "relatedTrails")
      val _columnIndexOfImages: Int = getColumnIndexOrThrow(_stmt, "images")
      val _columnIndexOfAmenities: Int = getColumnIndexOrThrow(_stmt, "amenities")
      val _columnIndexOfPublishStatus: Int = getColumnIndexOrThrow(_stmt, "publishStatus")
      val _columnIndexOfParkCode: Int = getColumnIndexOrThrow(_stmt, "parkCode")
      val _result: MutableList<TrailDataResponse> = mutableListOf()
      // Each step moves to the next matching row and returns false after the last one, so zero
      // matches leave _result empty.
      while (_stmt.step()) {
        val _item: TrailDataResponse
        val _tmpId: String
        // id and parkCode are read with getText and no null check, matching the non-null
        // constructor parameters.
        _tmpId = _stmt.getText(_columnIndexOfId)
        val _tmpName: String?
        if (_stmt.isNull(_columnIndexOfName)) {
          _tmpName = null
        } else {
          _tmpName = _stmt.getText(_columnIndexOfName)
        }
        val _tmpDescription: String?
        if (_stmt.isNull(_columnIndexOfDescription)) {
          _tmpDescription = null
        } else {
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
        }
        val _tmpIcon: String?
        if (_stmt.isNull(_columnIndexOfIcon)) {
          _tmpIcon = null
        } else {
          _tmpIcon = _stmt.getText(_columnIndexOfIcon)
        }
        val _tmpCode: String?
        if (_stmt.isNull(_columnIndexOfCode)) {
          _tmpCode = null
        } else {
          _tmpCode = _stmt.getText(_columnIndexOfCode)
        }
        val _tmpColor: String?
        if (_stmt.isNull(_columnIndexOfColor)) {
          _tmpColor = null
        } else {
          _tmpColor = _stmt.getText(_columnIndexOfColor)
        }
        val _tmpTrailInfo: TrailInfoResponse?
        val _tmp: String?
        if (_stmt.isNull(_columnIndexOfTrailInfo)) {
          _tmp = null
        } else {
          _tmp = _stmt.getText(_columnIndexOfTrailInfo)
        }
        // The JSON columns pass a possibly null string straight into the codec, so each
        // deserialize function decides how a NULL column decodes; amenities below differs by
        // skipping the codec when the column is NULL.
        _tmpTrailInfo = ParkResponseJsonCodec.deserializeTrailInfo(_tmp)
        val _tmpGeometry: TrailGeometryResponse?
        val _tmp_1: String?
        if (_stmt.isNull(_columnIndexOfGeometry)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _stmt.getText(_columnIndexOfGeometry)
        }
        _tmpGeometry = ParkResponseJsonCodec.deserializeTrailGeometry(_tmp_1)
        val _tmp_2: String?
        if (_stmt.isNull(_columnIndexOfRelatedSites)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _stmt.getText(_columnIndexOfRelatedSites)
        }
        val _tmpRelatedSites = ParkResponseJsonCodec.deserializeTrailRelatedSiteList(_tmp_2)
        val _tmp_3: String?
        if (_stmt.isNull(_columnIndexOfRelatedTrails)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _stmt.getText(_columnIndexOfRelatedTrails)
        }
        val _tmpRelatedTrails = ParkResponseJsonCodec.deserializeTrailRelatedTrailList(_tmp_3)
        val _tmp_4: String?
        if (_stmt.isNull(_columnIndexOfImages)) {
          _tmp_4 = null
        } else {
          _tmp_4 = _stmt.getText(_columnIndexOfImages)
        }
        val _tmpImages = ParkResponseJsonCodec.deserializeDataParkImageList(_tmp_4)
        val _tmp_5: String?
        if (_stmt.isNull(_columnIndexOfAmenities)) {
          _tmp_5 = null
        } else {
          _tmp_5 = _stmt.getText(_columnIndexOfAmenities)
        }
        // A NULL amenities column yields a null list, not an empty one.
        val _tmpAmenities = if (_tmp_5 != null) {
          ParkResponseJsonCodec.splitCommaSeparated(_tmp_5)
        } else {
          null
        }
        val _tmpPublishStatus: Int?
        if (_stmt.isNull(_columnIndexOfPublishStatus)) {
          _tmpPublishStatus = null
        } else {
          _tmpPublishStatus = _stmt.getLong(_columnIndexOfPublishStatus).toInt()
        }
        val _tmpParkCode: String
        _tmpParkCode = _stmt.getText(_columnIndexOfParkCode)
        // Arguments follow the constructor's positional order, which mirrors the column order in
        // the insert SQL.
        _item =
            TrailDataResponse(_tmpId,_tmpName,_tmpDescription,_tmpIcon,_tmpCode,_tmpColor,_tmpTrailInfo,_tmpGeometry,_tmpRelatedSites,_tmpRelatedTrails,_tmpImages,_tmpAmenities,_tmpPublishStatus,_tmpParkCode)
        _result.add(_item)
      }
      return _result
    } finally {
      // Closing in finally releases the statement whether the loop ends normally or a read or
      // decode throws midway, in which case the partial list is discarded.
      _stmt.close()
    }
  }

  private fun updateList(
    __connection: SQLiteConnection,
    list: List<TrailDataResponse>,
  ) {
    // handleMultiple runs the UPDATE OR ABORT once per entity on the same connection, inside
    // updateAll's transaction; its total of changed rows is not returned.
    __updateAdapterOfTrailDataResponse.handleMultiple(__connection, list)
  }

  /**
   * Takes the database from this_ but reaches the adapter through the enclosing TrailDao; when
   * called from update, both refer to the same instance.
   */
  private fun updateTrail(this_: TrailDao, obj: TrailDataResponse) {
    val _action: ((SQLiteConnection) -> Unit) = fun(_connection: SQLiteConnection) {
      updateOne(_connection, this@TrailDao.__updateAdapterOfTrailDataResponse, obj)
    }
    return performBlocking(this_.__db, false, true, _action)
  }

  /**
   * Runs the update for one entity; the adapter parameter shadows the field of the same name, so
   * the adapter passed in is the one used.
   */
  private fun updateOne(
    __connection: SQLiteConnection,
    __updateAdapterOfTrailDataResponse: EntityDeleteOrUpdateAdapter<TrailDataResponse>,
    obj: TrailDataResponse,
  ) {
    __updateAdapterOfTrailDataResponse.handle(__connection, obj)
  }

  private fun insertAllAndGetIds(
    __connection: SQLiteConnection,
    list: List<TrailDataResponse>,
  ): List<Long> {
    // insertAndReturnIdsList runs the OR IGNORE insert once per list element and returns the ids
    // in input order.
    val _result: List<Long> = __insertOrIgnoreAdapterOfTrailDataResponse.insertAndReturnIdsList(__connection,
        list)
    return _result
  }

  private fun insertTrailAndGetId(
    this_: TrailDao,
    obj: TrailDataResponse,
  ): Long {
    val _action: ((SQLiteConnection) -> Long) = fun(_connection: SQLiteConnection): Long {
      val _result: Long = insertAndGetIdOf(_connection,
          this@TrailDao.__insertOrIgnoreAdapterOfTrailDataResponse, obj)
      return _result
    }
    // Uses the same blocking write transaction as insertAll, even though only one entity is
    // written.
    return performBlocking(this_.__db, false, true, _action)
  }

  private fun insertAndGetIdOf(
    __connection: SQLiteConnection,
    __insertOrIgnoreAdapterOfTrailDataResponse: EntityInsertAdapter<TrailDataResponse>,
    obj: TrailDataResponse,
  ): Long {
    // insertAndReturnId binds obj, runs the OR IGNORE insert and returns the resulting row id.
    val _result: Long = __insertOrIgnoreAdapterOfTrailDataResponse.insertAndReturnId(__connection,
        obj)
    return _result
  }

  public companion object {
    /**
     * Returns no converter classes because the JSON and comma-joined columns are encoded by direct
     * ParkResponseJsonCodec calls inside the adapters and queryTrails.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
