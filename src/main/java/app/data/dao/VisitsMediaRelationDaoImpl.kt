/*
 * Stores and queries the links between visits and media items in a Room database, exposing them as
 * RxJava streams or blocking calls. Entity writes go through three adapters built once in init:
 * insert-or-ignore, update-or-abort, and an upsert that pairs a plain insert with an update. Every
 * other method prepares one SQL statement on the connection Room hands in, binds its arguments by
 * position, steps it, and closes it in a finally block. Reads map rows to VisitsMediaRelationEntry
 * or MediaItemEntry by looking up column indexes by name. Booleans are stored as 1 and 0. Most
 * reads leave out rows flagged hidden or deleted.
 */
package app.data.dao

import androidx.room.rxjava3.RxRoom
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import gov.fendabex.mobileapp.visits.data.visits.MediaItemEntry
import gov.fendabex.mobileapp.visits.data.visits.MediaWithVisitId
import gov.fendabex.mobileapp.visits.data.visits.VisitsMediaRelationEntry
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import kotlin.reflect.KClass
import androidx.room.RoomDatabase
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.appendPlaceholders

/**
 * Implements VisitsMediaRelationDao over the given RoomDatabase. Its only state is the database
 * and three statement adapters, all set in init and never reassigned, so one instance can serve
 * every call.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "RemoveRedundantSpreadOperator", "PrivatePropertyName", "LocalVariableName")
public class VisitsMediaRelationDaoImpl(
  __db: RoomDatabase,
) : VisitsMediaRelationDao() {
  /**
   * The database every method runs against; it supplies the connection passed into each lambda.
   */
  private val __db: RoomDatabase

  /**
   * Writes entities with INSERT OR IGNORE. insertAll, insert and insertAndReturnIds share it, so a
   * row that breaks a table constraint is skipped instead of failing the call.
   */
  private val __insertOrIgnoreAdapterOfVisitsMediaRelationEntry: EntityInsertAdapter<VisitsMediaRelationEntry>

  /**
   * Writes full-row updates keyed on id with UPDATE OR ABORT. update and updateAll share it; a
   * constraint violation aborts the statement.
   */
  private val __updateOrAbortAdapterOfVisitsMediaRelationEntry: EntityDeleteOrUpdateAdapter<VisitsMediaRelationEntry>

  /**
   * Backs upsertAll: tries the insert half first and falls back to the update half when the insert
   * conflicts.
   */
  private val __upsertAdapter: EntityUpsertAdapter<VisitsMediaRelationEntry>


  init {
    this.__db = __db
    this.__insertOrIgnoreAdapterOfVisitsMediaRelationEntry = object :
        EntityInsertAdapter<VisitsMediaRelationEntry>() {
      // nullif(?, 0) stores an entity whose id is 0 with a NULL id; any other id is inserted as
      // given.
      override fun createQuery(): String =
          "INSERT OR IGNORE INTO `VisitsMediaRelationEntry` (`id`,`mediaId`,`visitsId`,`isManual`,`hidden`,`favorite`,`cover`,`deleted`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)"

      // Binds the eight columns in the order of the INSERT column list. A null visitsId is bound
      // as SQL NULL, and each Boolean becomes 1 or 0, for example favorite = true binds 1 at
      // position 6.
      override fun bind(statement: SQLiteStatement, entity: VisitsMediaRelationEntry) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.mediaId)
        val _tmpVisitsId: String? = entity.visitsId
        if (_tmpVisitsId == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpVisitsId)
        }
        val _tmp: Int = if (entity.isManual) {
          1
        } else {
          0
        }
        statement.bindLong(4, _tmp.toLong())
        val _tmp_1: Int = if (entity.hidden) {
          1
        } else {
          0
        }
        statement.bindLong(5, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.favorite) {
          1
        } else {
          0
        }
        statement.bindLong(6, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.cover) {
          1
        } else {
          0
        }
        statement.bindLong(7, _tmp_3.toLong())
        val _tmp_4: Int = if (entity.deleted) {
          1
        } else {
          0
        }
        statement.bindLong(8, _tmp_4.toLong())
      }
    }
    this.__updateOrAbortAdapterOfVisitsMediaRelationEntry = object :
        EntityDeleteOrUpdateAdapter<VisitsMediaRelationEntry>() {
      // Sets all eight columns, id included, then matches the row by id in the WHERE clause, so
      // nine parameters are bound.
      override fun createQuery(): String =
          "UPDATE OR ABORT `VisitsMediaRelationEntry` SET `id` = ?,`mediaId` = ?,`visitsId` = ?,`isManual` = ?,`hidden` = ?,`favorite` = ?,`cover` = ?,`deleted` = ? WHERE `id` = ?"

      override fun bind(statement: SQLiteStatement, entity: VisitsMediaRelationEntry) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.mediaId)
        val _tmpVisitsId: String? = entity.visitsId
        if (_tmpVisitsId == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpVisitsId)
        }
        val _tmp: Int = if (entity.isManual) {
          1
        } else {
          0
        }
        statement.bindLong(4, _tmp.toLong())
        val _tmp_1: Int = if (entity.hidden) {
          1
        } else {
          0
        }
        statement.bindLong(5, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.favorite) {
          1
        } else {
          0
        }
        statement.bindLong(6, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.cover) {
          1
        } else {
          0
        }
        statement.bindLong(7, _tmp_3.toLong())
        val _tmp_4: Int = if (entity.deleted) {
          1
        } else {
          0
        }
        statement.bindLong(8, _tmp_4.toLong())
        // Position 9 is the WHERE id, the same value bound at position 1, so the row keeps its key
        // and an entity with an unknown id changes nothing.
        statement.bindLong(9, entity.id)
      }
    }
    // The insert half is a plain INSERT without OR IGNORE, so a key conflict raises an error that
    // the upsert adapter can catch and answer with the update half.
    this.__upsertAdapter = EntityUpsertAdapter<VisitsMediaRelationEntry>(object :
        EntityInsertAdapter<VisitsMediaRelationEntry>() {
      override fun createQuery(): String =
          "INSERT INTO `VisitsMediaRelationEntry` (`id`,`mediaId`,`visitsId`,`isManual`,`hidden`,`favorite`,`cover`,`deleted`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)"

      override fun bind(statement: SQLiteStatement, entity: VisitsMediaRelationEntry) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.mediaId)
        val _tmpVisitsId: String? = entity.visitsId
        if (_tmpVisitsId == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpVisitsId)
        }
        val _tmp: Int = if (entity.isManual) {
          1
        } else {
          0
        }
        statement.bindLong(4, _tmp.toLong())
        val _tmp_1: Int = if (entity.hidden) {
          1
        } else {
          0
        }
        statement.bindLong(5, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.favorite) {
          1
        } else {
          0
        }
        statement.bindLong(6, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.cover) {
          1
        } else {
          0
        }
        statement.bindLong(7, _tmp_3.toLong())
        val _tmp_4: Int = if (entity.deleted) {
          1
        } else {
          0
        }
        statement.bindLong(8, _tmp_4.toLong())
      }
    }, object : EntityDeleteOrUpdateAdapter<VisitsMediaRelationEntry>() {
      // Same nine-parameter update as the update-or-abort adapter, but without OR ABORT; the
      // upsert adapter runs it only for entities whose insert conflicted.
      override fun createQuery(): String =
          "UPDATE `VisitsMediaRelationEntry` SET `id` = ?,`mediaId` = ?,`visitsId` = ?,`isManual` = ?,`hidden` = ?,`favorite` = ?,`cover` = ?,`deleted` = ? WHERE `id` = ?"

      override fun bind(statement: SQLiteStatement, entity: VisitsMediaRelationEntry) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.mediaId)
        val _tmpVisitsId: String? = entity.visitsId
        if (_tmpVisitsId == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpVisitsId)
        }
        val _tmp: Int = if (entity.isManual) {
          1
        } else {
          0
        }
        statement.bindLong(4, _tmp.toLong())
        val _tmp_1: Int = if (entity.hidden) {
          1
        } else {
          0
        }
        statement.bindLong(5, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.favorite) {
          1
        } else {
          0
        }
        statement.bindLong(6, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.cover) {
          1
        } else {
          0
        }
        statement.bindLong(7, _tmp_3.toLong())
        val _tmp_4: Int = if (entity.deleted) {
          1
        } else {
          0
        }
        statement.bindLong(8, _tmp_4.toLong())
        statement.bindLong(9, entity.id)
      }
    })
  }

  /**
   * Runs when the Completable is subscribed, as a write in a transaction, so all entries go in
   * together or none do; conflicting entries are ignored, not reported.
   */
  public override fun insertAll(obj: List<VisitsMediaRelationEntry>): Completable {
    return RxRoom.createCompletable(__db, false, true) { _connection ->
      __insertOrIgnoreAdapterOfVisitsMediaRelationEntry.insert(_connection, obj)
    }
  }

  /**
   * Runs at once on the calling thread and blocks until done. Returns the new row id, or -1 when
   * INSERT OR IGNORE skipped the row.
   */
  public override fun insert(obj: VisitsMediaRelationEntry): Long {
    return performBlocking(__db, false, true) { _connection ->
      __insertOrIgnoreAdapterOfVisitsMediaRelationEntry.insertAndReturnId(_connection, obj)
    }
  }

  /**
   * Blocking batch insert in one transaction; the returned ids follow the input order, with -1 for
   * each ignored entry.
   */
  public override fun insertAndReturnIds(obj: List<VisitsMediaRelationEntry>): List<Long> {
    return performBlocking(__db, false, true) { _connection ->
      __insertOrIgnoreAdapterOfVisitsMediaRelationEntry.insertAndReturnIdsList(_connection, obj)
    }
  }

  /**
   * Blocking update matched by entity.id; with no matching row nothing changes and no error is
   * raised.
   */
  public override fun update(obj: VisitsMediaRelationEntry) {
    performBlocking(__db, false, true) { _connection ->
      __updateOrAbortAdapterOfVisitsMediaRelationEntry.handle(_connection, obj)
    }
  }

  /**
   * Deferred until subscription; each entry is inserted, or updated by id when its insert
   * conflicts, all within one transaction.
   */
  public override fun upsertAll(obj: List<VisitsMediaRelationEntry>): Completable {
    return RxRoom.createCompletable(__db, false, true) { _connection ->
      __upsertAdapter.upsert(_connection, obj)
    }
  }

  /**
   * Blocking batch update in one transaction, each entry matched by its own id.
   */
  public override fun updateAll(obj: List<VisitsMediaRelationEntry>) {
    performBlocking(__db, false, true) { _connection ->
      __updateOrAbortAdapterOfVisitsMediaRelationEntry.handleMultiple(_connection, obj)
    }
  }

  /**
   * Sets favorite on every relation row for this visit and media pair; with no such row the
   * Completable still completes.
   */
  public override fun setFavorite(
    visitId: String,
    mediaId: String,
    newValue: Boolean,
  ): Completable {
    val _sql: String =
        "UPDATE VisitsMediaRelationEntry SET favorite = ? WHERE visitsId = ? AND mediaId = ?"
    return RxRoom.createCompletable(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The Boolean is stored as 1 or 0, the form getFavoritesForVisit filters on with favorite
        // = 1.
        val _tmp: Int = if (newValue) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        _argIndex = 2
        _stmt.bindText(_argIndex, visitId)
        _argIndex = 3
        _stmt.bindText(_argIndex, mediaId)
        _stmt.step()
      } finally {
        // Closing in finally frees the prepared statement even when step throws, so the error
        // propagates without leaking it.
        _stmt.close()
      }
    }
  }

  /**
   * Physically removes every row whose isManual is 0, unlike the deleted flag, which rows keep and
   * reads only filter on. Rows stored with isManual true survive.
   */
  public override fun deleteNonManual(): Completable {
    val _sql: String = "DELETE FROM VisitsMediaRelationEntry WHERE isManual = 0"
    return RxRoom.createCompletable(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Clears cover on every relation row of every visit sharing the park of the given visit, not
   * just that visit. setCover does not clear other flags, so running this first for the same park
   * leaves the next setCover pair as the only cover there.
   */
  public override fun clearCoverForPark(visitId: String): Completable {
    // The innermost query finds the park of visitId; if no visit has that id it yields NULL,
    // parkCode = NULL matches nothing, and no row is updated.
    val _sql: String =
        "\n        UPDATE VisitsMediaRelationEntry\n        SET cover = 0\n        WHERE visitsId IN (\n            SELECT id\n            FROM VisitsEntry\n            WHERE parkCode = (\n                SELECT parkCode\n                FROM VisitsEntry\n                WHERE id = ?\n            )\n        )\n    "
    return RxRoom.createCompletable(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, visitId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns every relation row, including hidden and deleted ones.
   */
  public override fun getAll(): Single<List<VisitsMediaRelationEntry>> {
    val _sql: String = "SELECT * FROM VisitsMediaRelationEntry"
    // Read-only and outside a transaction; the query runs on subscription, not when getAll is
    // called.
    return RxRoom.createSingle(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Indexes are looked up by name, so the column order of SELECT * does not matter; a
        // missing column throws before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfMediaId: Int = getColumnIndexOrThrow(_stmt, "mediaId")
        val _columnIndexOfVisitsId: Int = getColumnIndexOrThrow(_stmt, "visitsId")
        val _columnIndexOfIsManual: Int = getColumnIndexOrThrow(_stmt, "isManual")
        val _columnIndexOfHidden: Int = getColumnIndexOrThrow(_stmt, "hidden")
        val _columnIndexOfFavorite: Int = getColumnIndexOrThrow(_stmt, "favorite")
        val _columnIndexOfCover: Int = getColumnIndexOrThrow(_stmt, "cover")
        val _columnIndexOfDeleted: Int = getColumnIndexOrThrow(_stmt, "deleted")
        val _result: MutableList<VisitsMediaRelationEntry> = mutableListOf()
        // One entry per row; an empty table yields an empty list, not an error.
        while (_stmt.step()) {
          val _item: VisitsMediaRelationEntry
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpMediaId: String
          _tmpMediaId = _stmt.getText(_columnIndexOfMediaId)
          val _tmpVisitsId: String?
          if (_stmt.isNull(_columnIndexOfVisitsId)) {
            _tmpVisitsId = null
          } else {
            _tmpVisitsId = _stmt.getText(_columnIndexOfVisitsId)
          }
          val _tmpIsManual: Boolean
          val _tmp: Int
          // Any non-zero stored value reads back as true, so 2 would give true as well as 1.
          _tmp = _stmt.getLong(_columnIndexOfIsManual).toInt()
          _tmpIsManual = _tmp != 0
          val _tmpHidden: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfHidden).toInt()
          _tmpHidden = _tmp_1 != 0
          val _tmpFavorite: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfFavorite).toInt()
          _tmpFavorite = _tmp_2 != 0
          val _tmpCover: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfCover).toInt()
          _tmpCover = _tmp_3 != 0
          val _tmpDeleted: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfDeleted).toInt()
          _tmpDeleted = _tmp_4 != 0
          _item =
              VisitsMediaRelationEntry(_tmpId,_tmpMediaId,_tmpVisitsId,_tmpIsManual,_tmpHidden,_tmpFavorite,_tmpCover,_tmpDeleted)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Finds this visit's relation rows whose mediaId is in mediaIds. The SQL is assembled here
   * because the number of placeholders depends on the list size.
   */
  public override fun getByVisitAndMediaIds(visitId: String, mediaIds: List<String>):
      Single<List<VisitsMediaRelationEntry>> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("\n")
    _stringBuilder.append("        SELECT * FROM VisitsMediaRelationEntry")
    _stringBuilder.append("\n")
    _stringBuilder.append("        WHERE visitsId = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND mediaId IN(")
    val _inputSize: Int = mediaIds.size
    // One ? per id, for example three ids give IN(?,?,?). With an empty list the SQL reads IN(),
    // which SQLite accepts and which matches no row.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    _stringBuilder.append("\n")
    _stringBuilder.append("    ")
    val _sql: String = _stringBuilder.toString()
    return RxRoom.createSingle(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, visitId)
        _argIndex = 2
        // visitId takes position 1, so the ids fill positions 2 onward: for three ids, positions
        // 2, 3 and 4.
        for (_item: String in mediaIds) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfMediaId: Int = getColumnIndexOrThrow(_stmt, "mediaId")
        val _columnIndexOfVisitsId: Int = getColumnIndexOrThrow(_stmt, "visitsId")
        val _columnIndexOfIsManual: Int = getColumnIndexOrThrow(_stmt, "isManual")
        val _columnIndexOfHidden: Int = getColumnIndexOrThrow(_stmt, "hidden")
        val _columnIndexOfFavorite: Int = getColumnIndexOrThrow(_stmt, "favorite")
        val _columnIndexOfCover: Int = getColumnIndexOrThrow(_stmt, "cover")
        val _columnIndexOfDeleted: Int = getColumnIndexOrThrow(_stmt, "deleted")
        val _result: MutableList<VisitsMediaRelationEntry> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: VisitsMediaRelationEntry
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpMediaId: String
          _tmpMediaId = _stmt.getText(_columnIndexOfMediaId)
          val _tmpVisitsId: String?
          if (_stmt.isNull(_columnIndexOfVisitsId)) {
            _tmpVisitsId = null
          } else {
            _tmpVisitsId = _stmt.getText(_columnIndexOfVisitsId)
          }
          val _tmpIsManual: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsManual).toInt()
          _tmpIsManual = _tmp != 0
          val _tmpHidden: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfHidden).toInt()
          _tmpHidden = _tmp_1 != 0
          val _tmpFavorite: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfFavorite).toInt()
          _tmpFavorite = _tmp_2 != 0
          val _tmpCover: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfCover).toInt()
          _tmpCover = _tmp_3 != 0
          val _tmpDeleted: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfDeleted).toInt()
          _tmpDeleted = _tmp_4 != 0
          _item_1 =
              VisitsMediaRelationEntry(_tmpId,_tmpMediaId,_tmpVisitsId,_tmpIsManual,_tmpHidden,_tmpFavorite,_tmpCover,_tmpDeleted)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Finds a visible cover media item for the park, together with the id of the visit it belongs
   * to.
   */
  public override fun getCoverMediaForPark(parkCode: String): Single<MediaWithVisitId> {
    // Media is linked through mediaId = referenceUri and visits through visitsId. If several cover
    // rows qualify, LIMIT 1 with no ORDER BY returns whichever SQLite reaches first.
    val _sql: String =
        "\n        SELECT m.*, v.id AS visitId\n        FROM MediaItemEntry m\n        INNER JOIN VisitsMediaRelationEntry vm ON m.referenceUri = vm.mediaId\n        INNER JOIN VisitsEntry v ON v.id = vm.visitsId\n        WHERE v.parkCode = ?\n          AND vm.cover  = 1\n          AND vm.hidden = 0\n          AND vm.deleted = 0\n        LIMIT 1\n    "
    return RxRoom.createSingle(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, parkCode)
        val _columnIndexOfReferenceUri: Int = getColumnIndexOrThrow(_stmt, "referenceUri")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfLat: Int = getColumnIndexOrThrow(_stmt, "lat")
        val _columnIndexOfLng: Int = getColumnIndexOrThrow(_stmt, "lng")
        val _columnIndexOfParkCode: Int = getColumnIndexOrThrow(_stmt, "parkCode")
        // visitId is the alias v.id AS visitId from the SELECT, not a column of MediaItemEntry.
        val _columnIndexOfVisitId: Int = getColumnIndexOrThrow(_stmt, "visitId")
        val _result: MediaWithVisitId?
        if (_stmt.step()) {
          val _tmpMedia: MediaItemEntry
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
          _tmpMedia = MediaItemEntry(_tmpReferenceUri,_tmpDate,_tmpLat,_tmpLng,_tmpParkCode)
          val _tmpVisitId: String
          _tmpVisitId = _stmt.getText(_columnIndexOfVisitId)
          _result = MediaWithVisitId(_tmpMedia,_tmpVisitId)
        } else {
          // With no matching row the lambda yields null rather than a MediaWithVisitId.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns this visit's rows with favorite = 1; hidden and deleted rows are not filtered out
   * here.
   */
  public override fun getFavoritesForVisit(visitId: String): Single<List<VisitsMediaRelationEntry>> {
    val _sql: String =
        "SELECT * FROM VisitsMediaRelationEntry WHERE visitsId = ? AND favorite = 1"
    return RxRoom.createSingle(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, visitId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfMediaId: Int = getColumnIndexOrThrow(_stmt, "mediaId")
        val _columnIndexOfVisitsId: Int = getColumnIndexOrThrow(_stmt, "visitsId")
        val _columnIndexOfIsManual: Int = getColumnIndexOrThrow(_stmt, "isManual")
        val _columnIndexOfHidden: Int = getColumnIndexOrThrow(_stmt, "hidden")
        val _columnIndexOfFavorite: Int = getColumnIndexOrThrow(_stmt, "favorite")
        val _columnIndexOfCover: Int = getColumnIndexOrThrow(_stmt, "cover")
        val _columnIndexOfDeleted: Int = getColumnIndexOrThrow(_stmt, "deleted")
        val _result: MutableList<VisitsMediaRelationEntry> = mutableListOf()
        while (_stmt.step()) {
          val _item: VisitsMediaRelationEntry
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpMediaId: String
          _tmpMediaId = _stmt.getText(_columnIndexOfMediaId)
          val _tmpVisitsId: String?
          if (_stmt.isNull(_columnIndexOfVisitsId)) {
            _tmpVisitsId = null
          } else {
            _tmpVisitsId = _stmt.getText(_columnIndexOfVisitsId)
          }
          val _tmpIsManual: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsManual).toInt()
          _tmpIsManual = _tmp != 0
          val _tmpHidden: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfHidden).toInt()
          _tmpHidden = _tmp_1 != 0
          val _tmpFavorite: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfFavorite).toInt()
          _tmpFavorite = _tmp_2 != 0
          val _tmpCover: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfCover).toInt()
          _tmpCover = _tmp_3 != 0
          val _tmpDeleted: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfDeleted).toInt()
          _tmpDeleted = _tmp_4 != 0
          _item =
              VisitsMediaRelationEntry(_tmpId,_tmpMediaId,_tmpVisitsId,_tmpIsManual,_tmpHidden,_tmpFavorite,_tmpCover,_tmpDeleted)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Picks the park visit with the largest year that still has at least one visible relation row,
   * then returns that visit's newest visible media item.
   */
  public override fun getLatestMediaForPark(parkCode: String): Single<MediaWithVisitId> {
    // Trace: visits A and B of one park, B with the larger year but all its rows hidden. The inner
    // subquery drops B, so A is chosen; if A's visible media have dates 100 and 200, the one dated
    // 200 comes first and LIMIT 1 returns it.
    val _sql: String =
        "\n        SELECT m.*, v.id AS visitId\n        FROM MediaItemEntry m\n        INNER JOIN VisitsMediaRelationEntry vm ON m.referenceUri = vm.mediaId\n        INNER JOIN VisitsEntry v ON v.id = vm.visitsId\n        WHERE v.id = (\n            SELECT id FROM VisitsEntry\n            WHERE parkCode = ?\n              AND id IN (\n                SELECT visitsId\n                FROM VisitsMediaRelationEntry\n                WHERE hidden = 0\n                  AND deleted = 0\n              )\n            ORDER BY year DESC\n            LIMIT 1\n        )\n          AND vm.hidden  = 0\n          AND vm.deleted = 0\n        ORDER BY DATE DESC\n        LIMIT 1\n    "
    return RxRoom.createSingle(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, parkCode)
        val _columnIndexOfReferenceUri: Int = getColumnIndexOrThrow(_stmt, "referenceUri")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfLat: Int = getColumnIndexOrThrow(_stmt, "lat")
        val _columnIndexOfLng: Int = getColumnIndexOrThrow(_stmt, "lng")
        val _columnIndexOfParkCode: Int = getColumnIndexOrThrow(_stmt, "parkCode")
        val _columnIndexOfVisitId: Int = getColumnIndexOrThrow(_stmt, "visitId")
        val _result: MediaWithVisitId?
        if (_stmt.step()) {
          val _tmpMedia: MediaItemEntry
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
          _tmpMedia = MediaItemEntry(_tmpReferenceUri,_tmpDate,_tmpLat,_tmpLng,_tmpParkCode)
          val _tmpVisitId: String
          _tmpVisitId = _stmt.getText(_columnIndexOfVisitId)
          _result = MediaWithVisitId(_tmpMedia,_tmpVisitId)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getVisibleMediaForVisit(visitId: String): List<MediaItemEntry> {
    // Filters on hidden and deleted, like countVisibleMedia and observeMediaForVisit. Results come
    // newest date first.
    val _sql: String =
        "\n    SELECT * FROM MediaItemEntry \n    WHERE referenceUri IN (\n        SELECT mediaId FROM VisitsMediaRelationEntry \n        WHERE visitsId = ? AND hidden = 0 AND deleted = 0\n    ) ORDER BY DATE DESC\n    "
    // Runs at once and blocks the caller, read-only inside a transaction. Because the filter is an
    // IN subquery rather than a join, a media item linked twice to the visit still appears once.
    return performBlocking(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, visitId)
        val _columnIndexOfReferenceUri: Int = getColumnIndexOrThrow(_stmt, "referenceUri")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfLat: Int = getColumnIndexOrThrow(_stmt, "lat")
        val _columnIndexOfLng: Int = getColumnIndexOrThrow(_stmt, "lng")
        val _columnIndexOfParkCode: Int = getColumnIndexOrThrow(_stmt, "parkCode")
        val _result: MutableList<MediaItemEntry> = mutableListOf()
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
          _item = MediaItemEntry(_tmpReferenceUri,_tmpDate,_tmpLat,_tmpLng,_tmpParkCode)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits up to four visible media items for the visit, ranked cover first, then favorites, then
   * by a number taken from referenceUri.
   */
  public override fun observeMediaForVisit(visitId: String): Flowable<List<MediaItemEntry>> {
    // Cover rows sort under key 0 before others; then favorites come first; ties order by
    // ABS(hex(referenceUri) % 1000), for example a referenceUri of A has hex 41 and key 41. The
    // selected v.cover and v.favorite columns are not mapped into the result.
    val _sql: String =
        "\n            SELECT m.*, v.cover, v.favorite\n            FROM MediaItemEntry m\n            JOIN VisitsMediaRelationEntry v ON m.referenceUri = v.mediaId\n            WHERE v.visitsId = ? AND v.hidden = 0 AND v.deleted = 0\n            ORDER BY \n                 CASE WHEN v.cover = 1 THEN 0 ELSE 1 END,   \n                 CASE WHEN v.favorite = 1 THEN 0 ELSE 1 END,\n                 ABS(hex(m.referenceUri) % 1000) \n            LIMIT 4 OFFSET 0             \n         "
    // The query re-runs and emits a new list whenever either listed table changes, so flag updates
    // such as hideMedia or setCover reach subscribers.
    return RxRoom.createFlowable(__db, true, arrayOf("MediaItemEntry",
        "VisitsMediaRelationEntry")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, visitId)
        val _columnIndexOfReferenceUri: Int = getColumnIndexOrThrow(_stmt, "referenceUri")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfLat: Int = getColumnIndexOrThrow(_stmt, "lat")
        val _columnIndexOfLng: Int = getColumnIndexOrThrow(_stmt, "lng")
        val _columnIndexOfParkCode: Int = getColumnIndexOrThrow(_stmt, "parkCode")
        val _result: MutableList<MediaItemEntry> = mutableListOf()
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
          _item = MediaItemEntry(_tmpReferenceUri,_tmpDate,_tmpLat,_tmpLng,_tmpParkCode)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Counts this visit's relation rows that are neither hidden nor deleted, the same filter the
   * visible-media reads use.
   */
  public override fun countVisibleMedia(visitId: String): Single<Int> {
    val _sql: String =
        "SELECT COUNT(*) FROM VisitsMediaRelationEntry WHERE visitsId = ? AND hidden = 0 AND deleted = 0"
    return RxRoom.createSingle(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, visitId)
        val _result: Int?
        if (_stmt.step()) {
          val _tmp: Int?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(0).toInt()
          }
          _result = _tmp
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
   * Sets hidden on every row of this visit and media pair, which takes the item out of the counts
   * and reads that filter on hidden = 0.
   */
  public override fun hideMedia(visitId: String, mediaId: String): Completable {
    val _sql: String =
        "UPDATE VisitsMediaRelationEntry SET hidden = 1 WHERE visitsId = ? AND mediaId = ?"
    return RxRoom.createCompletable(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, visitId)
        _argIndex = 2
        _stmt.bindText(_argIndex, mediaId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Sets cover on this pair only and leaves other cover flags as they are; see clearCoverForPark
   * for clearing those.
   */
  public override fun setCover(visitId: String, mediaId: String): Completable {
    val _sql: String =
        "UPDATE VisitsMediaRelationEntry SET cover = 1 WHERE visitsId = ? AND mediaId = ?"
    return RxRoom.createCompletable(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, visitId)
        _argIndex = 2
        _stmt.bindText(_argIndex, mediaId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * No type converters are needed, since every Boolean is mapped inline to 1 or 0.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
