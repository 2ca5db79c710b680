/*
 * Persists tour records in the Tours table of a Room database and reads them back, keyed by park
 * code. The public methods pick how each call runs: insert and update calls run synchronously
 * inside a write transaction, while upsert, delete, read and count calls are wrapped in RxJava
 * Completable, Maybe or Single sources that run their block only when subscribed. Each public
 * method hands its connection to a private extension, which either prepares and steps a raw SQL
 * statement or delegates to one of the entity adapters held as fields. The four adapter classes
 * share one order for the sixteen Tours columns and turn list and object fields into JSON text
 * through ParkResponseJsonCodec, and queryToursByParkCode parses that text back when reading.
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
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec
import gov.fendabex.mobileapp.park.data.response.PlaceRelatedParks
import gov.fendabex.mobileapp.park.data.response.tour.ToursDataResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import java.util.ArrayList

/**
 * Implements the abstract ToursDao against the supplied RoomDatabase; every public override gets
 * its SQLiteConnection from db through performBlocking or RxRoom rather than holding one itself.
 */
class TourDao(private val db: RoomDatabase) : ToursDao() {
    /**
     * Used by insert and insertAll; its INSERT OR IGNORE statement skips a row that would break a
     * uniqueness or other constraint instead of raising an error, so these two methods do not
     * overwrite stored tours.
     */
    private val __insertIgnoreAdapterOfToursDataResponse = TourInsertIgnoreAdapter()
    /**
     * Shared by update and updateAll; UPDATE OR ABORT makes a constraint violation throw, and
     * because those calls run in a transaction the exception rolls back the whole call.
     */
    private val __updateOrAbortAdapterOfToursDataResponse = TourUpdateOrAbortAdapter()
    /**
     * Room's upsert adapter first tries the plain INSERT, and when that fails on a uniqueness
     * conflict it falls back to the UPDATE, which matches the existing row by id and parkCode.
     */
    private val __upsertionAdapterOfToursDataResponse =
        EntityUpsertAdapter(TourInsertAdapter(), TourUpdateAdapter())

    /**
     * Runs inside a write transaction, so the batch is all-or-nothing if an exception escapes; the
     * returned list holds one row id per input entity in the same order, with Room reporting -1
     * for an entity skipped by the ignore rule.
     */
    override fun insertAll(obj: List<ToursDataResponse>): List<Long> =
        performBlocking(db,false,true) { _connection ->
            return@performBlocking _connection.insertAndGetIds(obj)
        }

    /**
     * Single-entity form of insertAll with the same transaction and ignore rules; a tour whose key
     * is already stored comes back as -1 rather than a row id.
     */
    override fun insert(obj: ToursDataResponse): Long = performBlocking(db,false,true) { _connection ->
        return@performBlocking _connection.insertAndGetId(obj)
    }

    /**
     * Rewrites every column of the row matched by the entity's own id and parkCode; if no row
     * matches, nothing changes and no error is raised.
     */
    override fun update(obj: ToursDataResponse): Unit = performBlocking(db,false,true) { _connection ->
        _connection.updateOrAbort(obj)
    }

    /**
     * Each entity is bound and executed in turn on one prepared statement inside a single
     * transaction, so an abort on any entity also undoes the updates already applied to earlier
     * ones.
     */
    override fun updateAll(obj: List<ToursDataResponse>): Unit =
        performBlocking(db,false,true) { _connection ->
            _connection.updateAllOrAbort(obj)
        }

    /**
     * Nothing is written until the Completable is subscribed; the write then runs in a
     * transaction, inserting new tours and updating those whose key exists, so running it twice
     * with the same list leaves the same rows.
     */
    override fun upsertAll(obj: List<ToursDataResponse>): Completable = RxRoom.createCompletable(db,false,true) { _connection ->
        _connection.upsertAllBlocking(obj)
    }

    /**
     * When subscribed, removes every tour of one park inside a transaction; a park code with no
     * rows completes normally with nothing deleted.
     */
    override fun deleteByParkCode(parkCode: String): Completable = RxRoom.createCompletable(db,false,true) { _connection ->
        _connection.executeDeleteByParkCode(parkCode)
    }

    /**
     * Builds the IN clause at call time because its placeholder count depends on the list size,
     * then binds each code to its own placeholder.
     */
    override fun deleteByParkCodes(parkCodes: List<String>): Completable {
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("DELETE FROM Tours where parkCode in (")
        val _inputSize: Int = parkCodes.size
        // Appends one comma-separated placeholder per code, so for a list of three codes the SQL
        // becomes DELETE FROM Tours where parkCode in (?,?,?).
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        // The SQL text is built eagerly, but the delete itself runs only when the Completable is
        // subscribed, in a write transaction.
        return RxRoom.createCompletable(db,false,true) { _connection ->
            _connection.executeDeleteByParkCodes(_sql, parkCodes)
        }
    }

    /**
     * Read-only and outside a transaction; the mapper always returns a non-null list, so the Maybe
     * emits that list, possibly empty, rather than completing without a value.
     */
    override fun getByParkCode(parkCode: String): Maybe<List<ToursDataResponse>> = RxRoom.createMaybe(db,true,false) { _connection ->
        _connection.queryToursByParkCode(parkCode)
    }

    /**
     * Read-only count of the park's tours delivered as a Single; the value comes from
     * countRowsByParkCode below.
     */
    override fun countByParkCode(parkCode: String): Single<Int> = RxRoom.createSingle(db,true,false) { _connection ->
        _connection.countRowsByParkCode(parkCode)
    }

    /**
     * count(*) without GROUP BY yields exactly one row, so the first step succeeds and column 0
     * holds the count, read as a Long and narrowed to Int; a park with no tours gives 0.
     */
    private fun SQLiteConnection.countRowsByParkCode(parkCode: String): Int? {
        val _sql: String = "SELECT count(*) FROM Tours where parkCode = ?"
        val _stmt: SQLiteStatement = prepare(_sql)
        // The statement is closed in finally so it is released even when binding or stepping
        // throws.
        try {
            var _argIndex: Int = 1
            // Bind indices are 1-based; the single ? receives the park code.
            _stmt.bindText(_argIndex, parkCode)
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
            return _result
        } finally {
            _stmt.close()
        }
    }

    private fun SQLiteConnection.updateOrAbort(entity: ToursDataResponse) {
        __updateOrAbortAdapterOfToursDataResponse.handle(this, entity)
    }

    private fun SQLiteConnection.updateAllOrAbort(entities: List<ToursDataResponse>) {
        __updateOrAbortAdapterOfToursDataResponse.handleMultiple(this, entities)
    }

    private fun SQLiteConnection.upsertAllBlocking(entities: List<ToursDataResponse>) {
        __upsertionAdapterOfToursDataResponse.upsert(this, entities)
    }

    private fun SQLiteConnection.executeDeleteByParkCodes(sql: String, parkCodes: List<String>) {
        // One statement is prepared for the whole list and closed in finally, whether or not the
        // delete throws.
        val _stmt: SQLiteStatement = prepare(sql)
        try {
            var _argIndex: Int = 1
            // Codes are bound in list order to indices 1..n, matching the n placeholders appended
            // by deleteByParkCodes; a duplicate code only repeats a value in the IN list.
            for (_item: String in parkCodes) {
                _stmt.bindText(_argIndex, _item)
                _argIndex++
            }
            // A DELETE returns no result rows, so one step runs it to completion and its return
            // value is not needed.
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    private fun SQLiteConnection.executeDeleteByParkCode(parkCode: String) {
        val _sql: String = "DELETE FROM Tours where parkCode = ?"
        val _stmt: SQLiteStatement = prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, parkCode)
            // Executes the delete in a single step; only rows whose parkCode equals this exact
            // text are removed.
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    /**
     * Maps every Tours row for the park into a ToursDataResponse, reading each column by name so
     * the mapping does not depend on the table's physical column order.
     */
    private fun SQLiteConnection.queryToursByParkCode(parkCode: String): List<ToursDataResponse> {
        // Tours without an ordinal are listed last
        val _sql: String =
            "SELECT * FROM Tours where parkCode = ? ORDER BY CASE WHEN ordinal IS NULL THEN 1 ELSE 0 END, ordinal ASC"
        // With ordinals 3, null and 1, the CASE keys are 0, 1 and 0, so the rows come out as
        // ordinal 1, then ordinal 3, then the null one.
        val _stmt: SQLiteStatement = prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, parkCode)
            // Column indices are looked up once before the loop; getColumnIndexOrThrow throws if
            // any of the sixteen names is missing from the result, so a schema mismatch surfaces
            // here instead of as misread data.
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfTopics: Int = getColumnIndexOrThrow(_stmt, "topics")
            val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
            val _columnIndexOfImages: Int = getColumnIndexOrThrow(_stmt, "images")
            val _columnIndexOfDurationMax: Int = getColumnIndexOrThrow(_stmt, "durationMax")
            val _columnIndexOfDurationMin: Int = getColumnIndexOrThrow(_stmt, "durationMin")
            val _columnIndexOfDurationUnit: Int = getColumnIndexOrThrow(_stmt, "durationUnit")
            val _columnIndexOfActivities: Int = getColumnIndexOrThrow(_stmt, "activities")
            val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
            val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
            val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
            val _columnIndexOfPark: Int = getColumnIndexOrThrow(_stmt, "park")
            val _columnIndexOfStops: Int = getColumnIndexOrThrow(_stmt, "stops")
            val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
            val _columnIndexOfOrdinal: Int = getColumnIndexOrThrow(_stmt, "ordinal")
            val _columnIndexOfParkCode: Int = getColumnIndexOrThrow(_stmt, "parkCode")
            val _result: MutableList<ToursDataResponse> = ArrayList<ToursDataResponse>()
            // Each step advances to the next matching row; the loop ends when step returns false,
            // which leaves an empty list for a park with no tours.
            while (_stmt.step()) {
                val _item: ToursDataResponse
                val _tmpId: String
                // id is read without a null check, so this column is expected never to hold NULL;
                // parkCode below is read the same way.
                _tmpId = _stmt.getText(_columnIndexOfId)
                // A JSON-encoded column is passed to the codec as null when the cell is SQL NULL,
                // so the codec decides what a missing list becomes.
                val _tmp: String? =
                    if (_stmt.isNull(_columnIndexOfTopics)) null else _stmt.getText(_columnIndexOfTopics)
                val _tmpTopics = ParkResponseJsonCodec.deserializeTopicsList(_tmp)
                val _tmpDescription: String?
                if (_stmt.isNull(_columnIndexOfDescription)) {
                    _tmpDescription = null
                } else {
                    _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                }
                val _tmp_1: String? =
                    if (_stmt.isNull(_columnIndexOfImages)) null else _stmt.getText(_columnIndexOfImages)
                val _tmpImages = ParkResponseJsonCodec.deserializeDataParkImageList(_tmp_1)
                val _tmpDurationMax: String?
                if (_stmt.isNull(_columnIndexOfDurationMax)) {
                    _tmpDurationMax = null
                } else {
                    _tmpDurationMax = _stmt.getText(_columnIndexOfDurationMax)
                }
                val _tmpDurationMin: String?
                if (_stmt.isNull(_columnIndexOfDurationMin)) {
                    _tmpDurationMin = null
                } else {
                    _tmpDurationMin = _stmt.getText(_columnIndexOfDurationMin)
                }
                val _tmpDurationUnit: String?
                if (_stmt.isNull(_columnIndexOfDurationUnit)) {
                    _tmpDurationUnit = null
                } else {
                    _tmpDurationUnit = _stmt.getText(_columnIndexOfDurationUnit)
                }
                val _tmp_2: String? =
                    if (_stmt.isNull(_columnIndexOfActivities)) null else _stmt.getText(
                        _columnIndexOfActivities
                    )
                val _tmpActivities = ParkResponseJsonCodec.deserializeActivitiesList(_tmp_2)
                val _tmpTitle: String?
                if (_stmt.isNull(_columnIndexOfTitle)) {
                    _tmpTitle = null
                } else {
                    _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                }
                val _tmpLatitude: String?
                if (_stmt.isNull(_columnIndexOfLatitude)) {
                    _tmpLatitude = null
                } else {
                    _tmpLatitude = _stmt.getText(_columnIndexOfLatitude)
                }
                val _tmpLongitude: String?
                if (_stmt.isNull(_columnIndexOfLongitude)) {
                    _tmpLongitude = null
                } else {
                    _tmpLongitude = _stmt.getText(_columnIndexOfLongitude)
                }
                val _tmpPark: PlaceRelatedParks?
                val _tmp_3: String? =
                    if (_stmt.isNull(_columnIndexOfPark)) null else _stmt.getText(_columnIndexOfPark)
                // park holds a single related-park object rather than a list and is decoded by its
                // own codec function.
                _tmpPark = ParkResponseJsonCodec.deserializePlaceRelatedParks(_tmp_3)
                val _tmp_4: String? =
                    if (_stmt.isNull(_columnIndexOfStops)) null else _stmt.getText(_columnIndexOfStops)
                val _tmpStops = ParkResponseJsonCodec.deserializeTourStopsList(_tmp_4)
                val _tmpType: String?
                if (_stmt.isNull(_columnIndexOfType)) {
                    _tmpType = null
                } else {
                    _tmpType = _stmt.getText(_columnIndexOfType)
                }
                val _tmpOrdinal: Int?
                if (_stmt.isNull(_columnIndexOfOrdinal)) {
                    _tmpOrdinal = null
                } else {
                    // ordinal is stored as an integer and narrowed from Long to Int; a NULL cell
                    // stays null rather than becoming 0.
                    _tmpOrdinal = _stmt.getLong(_columnIndexOfOrdinal).toInt()
                }
                val _tmpParkCode: String
                _tmpParkCode = _stmt.getText(_columnIndexOfParkCode)
                // The constructor arguments follow the same sixteen-column order that the
                // adapters' bind methods use.
                _item = ToursDataResponse(_tmpId,_tmpTopics,_tmpDescription,_tmpImages,_tmpDurationMax,_tmpDurationMin,_tmpDurationUnit,_tmpActivities,_tmpTitle,_tmpLatitude,_tmpLongitude,_tmpPark,_tmpStops,_tmpType,_tmpOrdinal,_tmpParkCode)
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Delegates to the ignore adapter, which prepares the INSERT OR IGNORE statement, binds the
     * entity and returns the resulting row id.
     */
    private fun SQLiteConnection.insertAndGetId(entity: ToursDataResponse): Long {
        return __insertIgnoreAdapterOfToursDataResponse.insertAndReturnId(this, entity)
    }

    /**
     * Binds and steps each entity in turn on one prepared statement; the result list lines up with
     * the input list by position.
     */
    private fun SQLiteConnection.insertAndGetIds(entities: List<ToursDataResponse>): List<Long> {
        return __insertIgnoreAdapterOfToursDataResponse.insertAndReturnIdsList(this, entities)
    }

    /**
     * Plain INSERT used only as the first half of the upsert adapter; a uniqueness conflict here
     * throws, which is what makes the upsert adapter switch to TourUpdateAdapter.
     */
    private class TourInsertAdapter : EntityInsertAdapter<ToursDataResponse>() {
        override fun createQuery(): String =
            "INSERT INTO `Tours` (`id`,`topics`,`description`,`images`,`durationMax`,`durationMin`,`durationUnit`,`activities`,`title`,`latitude`,`longitude`,`park`,`stops`,`type`,`ordinal`,`parkCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        /**
         * Binds the sixteen placeholders in column order; nullable fields and codec results that
         * come back null are written as SQL NULL, while id and parkCode are always bound as text.
         */
        protected override fun bind(statement: SQLiteStatement, entity: ToursDataResponse) {
            statement.bindText(1, entity.id)
            // List and object fields are stored as JSON text produced by ParkResponseJsonCodec,
            // and each is read back by the matching deserialize call in queryToursByParkCode.
            val _tmpTopics: String? = ParkResponseJsonCodec.serializeTopicsList(entity.topics)
            if (_tmpTopics == null) {
                statement.bindNull(2)
            } else {
                statement.bindText(2, _tmpTopics)
            }
            val _tmpDescription: String? = entity.description
            if (_tmpDescription == null) {
                statement.bindNull(3)
            } else {
                statement.bindText(3, _tmpDescription)
            }
            val _tmpImages: String? =
                ParkResponseJsonCodec.serializeDataParkImageList(entity.images)
            if (_tmpImages == null) {
                statement.bindNull(4)
            } else {
                statement.bindText(4, _tmpImages)
            }
            val _tmpDurationMax: String? = entity.durationMax
            if (_tmpDurationMax == null) {
                statement.bindNull(5)
            } else {
                statement.bindText(5, _tmpDurationMax)
            }
            val _tmpDurationMin: String? = entity.durationMin
            if (_tmpDurationMin == null) {
                statement.bindNull(6)
            } else {
                statement.bindText(6, _tmpDurationMin)
            }
            val _tmpDurationUnit: String? = entity.durationUnit
            if (_tmpDurationUnit == null) {
                statement.bindNull(7)
            } else {
                statement.bindText(7, _tmpDurationUnit)
            }
            val _tmpActivities: String? =
                ParkResponseJsonCodec.serializeActivitiesList(entity.activities)
            if (_tmpActivities == null) {
                statement.bindNull(8)
            } else {
                statement.bindText(8, _tmpActivities)
            }
            val _tmpTitle: String? = entity.title
            if (_tmpTitle == null) {
                statement.bindNull(9)
            } else {
                statement.bindText(9, _tmpTitle)
            }
            val _tmpLatitude: String? = entity.latitude
            if (_tmpLatitude == null) {
                statement.bindNull(10)
            } else {
                statement.bindText(10, _tmpLatitude)
            }
            val _tmpLongitude: String? = entity.longitude
            if (_tmpLongitude == null) {
                statement.bindNull(11)
            } else {
                statement.bindText(11, _tmpLongitude)
            }
            val _tmpPark: String? =
                ParkResponseJsonCodec.serializePrettyPlaceRelatedParks(entity.park)
            if (_tmpPark == null) {
                statement.bindNull(12)
            } else {
                statement.bindText(12, _tmpPark)
            }
            val _tmpStops: String? =
                ParkResponseJsonCodec.serializePrettyTourStopsList(entity.stops)
            if (_tmpStops == null) {
                statement.bindNull(13)
            } else {
                statement.bindText(13, _tmpStops)
            }
            val _tmpType: String? = entity.type
            if (_tmpType == null) {
                statement.bindNull(14)
            } else {
                statement.bindText(14, _tmpType)
            }
            val _tmpOrdinal: Int? = entity.ordinal
            if (_tmpOrdinal == null) {
                statement.bindNull(15)
            } else {
                // ordinal is widened to Long because SQLite binds integers as 64-bit values.
                statement.bindLong(15, _tmpOrdinal.toLong())
            }
            statement.bindText(16, entity.parkCode)
        }
    }

    /**
     * Same column list and binding as TourInsertAdapter; only the conflict clause differs, so a
     * column change in one bind method must be mirrored in the other three adapters.
     */
    private class TourInsertIgnoreAdapter : EntityInsertAdapter<ToursDataResponse>() {
        override fun createQuery(): String =
            "INSERT OR IGNORE INTO `Tours` (`id`,`topics`,`description`,`images`,`durationMax`,`durationMin`,`durationUnit`,`activities`,`title`,`latitude`,`longitude`,`park`,`stops`,`type`,`ordinal`,`parkCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        /**
         * The binding order must match the column list in createQuery exactly, since placeholders
         * are positional.
         */
        protected override fun bind(statement: SQLiteStatement, entity: ToursDataResponse) {
            statement.bindText(1, entity.id)
            val _tmpTopics: String? = ParkResponseJsonCodec.serializeTopicsList(entity.topics)
            if (_tmpTopics == null) {
                statement.bindNull(2)
            } else {
                statement.bindText(2, _tmpTopics)
            }
            val _tmpDescription: String? = entity.description
            if (_tmpDescription == null) {
                statement.bindNull(3)
            } else {
                statement.bindText(3, _tmpDescription)
            }
            val _tmpImages: String? =
                ParkResponseJsonCodec.serializeDataParkImageList(entity.images)
            if (_tmpImages == null) {
                statement.bindNull(4)
            } else {
                statement.bindText(4, _tmpImages)
            }
            val _tmpDurationMax: String? = entity.durationMax
            if (_tmpDurationMax == null) {
                statement.bindNull(5)
            } else {
                statement.bindText(5, _tmpDurationMax)
            }
            val _tmpDurationMin: String? = entity.durationMin
            if (_tmpDurationMin == null) {
                statement.bindNull(6)
            } else {
                statement.bindText(6, _tmpDurationMin)
            }
            val _tmpDurationUnit: String? = entity.durationUnit
            if (_tmpDurationUnit == null) {
                statement.bindNull(7)
            } else {
                statement.bindText(7, _tmpDurationUnit)
            }
            val _tmpActivities: String? =
                ParkResponseJsonCodec.serializeActivitiesList(entity.activities)
            if (_tmpActivities == null) {
                statement.bindNull(8)
            } else {
                statement.bindText(8, _tmpActivities)
            }
            val _tmpTitle: String? = entity.title
            if (_tmpTitle == null) {
                statement.bindNull(9)
            } else {
                statement.bindText(9, _tmpTitle)
            }
            val _tmpLatitude: String? = entity.latitude
            if (_tmpLatitude == null) {
                statement.bindNull(10)
            } else {
                statement.bindText(10, _tmpLatitude)
            }
            val _tmpLongitude: String? = entity.longitude
            if (_tmpLongitude == null) {
                statement.bindNull(11)
            } else {
                statement.bindText(11, _tmpLongitude)
            }
            val _tmpPark: String? =
                ParkResponseJsonCodec.serializePrettyPlaceRelatedParks(entity.park)
            if (_tmpPark == null) {
                statement.bindNull(12)
            } else {
                statement.bindText(12, _tmpPark)
            }
            val _tmpStops: String? =
                ParkResponseJsonCodec.serializePrettyTourStopsList(entity.stops)
            if (_tmpStops == null) {
                statement.bindNull(13)
            } else {
                statement.bindText(13, _tmpStops)
            }
            val _tmpType: String? = entity.type
            if (_tmpType == null) {
                statement.bindNull(14)
            } else {
                statement.bindText(14, _tmpType)
            }
            val _tmpOrdinal: Int? = entity.ordinal
            if (_tmpOrdinal == null) {
                statement.bindNull(15)
            } else {
                statement.bindLong(15, _tmpOrdinal.toLong())
            }
            statement.bindText(16, entity.parkCode)
        }
    }

    /**
     * Update half of the upsert adapter, reached only after the INSERT has hit a uniqueness
     * conflict.
     */
    private class TourUpdateAdapter : EntityDeleteOrUpdateAdapter<ToursDataResponse>() {
        /**
         * The SET list writes all sixteen columns, including id and parkCode, while the WHERE
         * clause locates the row by those same two values, so the key columns are rewritten with
         * their current values.
         */
        override fun createQuery(): String =
            "UPDATE `Tours` SET `id` = ?,`topics` = ?,`description` = ?,`images` = ?,`durationMax` = ?,`durationMin` = ?,`durationUnit` = ?,`activities` = ?,`title` = ?,`latitude` = ?,`longitude` = ?,`park` = ?,`stops` = ?,`type` = ?,`ordinal` = ?,`parkCode` = ? WHERE `id` = ? AND `parkCode` = ?"

        protected override fun bind(statement: SQLiteStatement, entity: ToursDataResponse) {
            statement.bindText(1, entity.id)
            val _tmpTopics: String? = ParkResponseJsonCodec.serializeTopicsList(entity.topics)
            if (_tmpTopics == null) {
                statement.bindNull(2)
            } else {
                statement.bindText(2, _tmpTopics)
            }
            val _tmpDescription: String? = entity.description
            if (_tmpDescription == null) {
                statement.bindNull(3)
            } else {
                statement.bindText(3, _tmpDescription)
            }
            val _tmpImages: String? =
                ParkResponseJsonCodec.serializeDataParkImageList(entity.images)
            if (_tmpImages == null) {
                statement.bindNull(4)
            } else {
                statement.bindText(4, _tmpImages)
            }
            val _tmpDurationMax: String? = entity.durationMax
            if (_tmpDurationMax == null) {
                statement.bindNull(5)
            } else {
                statement.bindText(5, _tmpDurationMax)
            }
            val _tmpDurationMin: String? = entity.durationMin
            if (_tmpDurationMin == null) {
                statement.bindNull(6)
            } else {
                statement.bindText(6, _tmpDurationMin)
            }
            val _tmpDurationUnit: String? = entity.durationUnit
            if (_tmpDurationUnit == null) {
                statement.bindNull(7)
            } else {
                statement.bindText(7, _tmpDurationUnit)
            }
            val _tmpActivities: String? =
                ParkResponseJsonCodec.serializeActivitiesList(entity.activities)
            if (_tmpActivities == null) {
                statement.bindNull(8)
            } else {
                statement.bindText(8, _tmpActivities)
            }
            val _tmpTitle: String? = entity.title
            if (_tmpTitle == null) {
                statement.bindNull(9)
            } else {
                statement.bindText(9, _tmpTitle)
            }
            val _tmpLatitude: String? = entity.latitude
            if (_tmpLatitude == null) {
                statement.bindNull(10)
            } else {
                statement.bindText(10, _tmpLatitude)
            }
            val _tmpLongitude: String? = entity.longitude
            if (_tmpLongitude == null) {
                statement.bindNull(11)
            } else {
                statement.bindText(11, _tmpLongitude)
            }
            val _tmpPark: String? =
                ParkResponseJsonCodec.serializePrettyPlaceRelatedParks(entity.park)
            if (_tmpPark == null) {
                statement.bindNull(12)
            } else {
                statement.bindText(12, _tmpPark)
            }
            val _tmpStops: String? =
                ParkResponseJsonCodec.serializePrettyTourStopsList(entity.stops)
            if (_tmpStops == null) {
                statement.bindNull(13)
            } else {
                statement.bindText(13, _tmpStops)
            }
            val _tmpType: String? = entity.type
            if (_tmpType == null) {
                statement.bindNull(14)
            } else {
                statement.bindText(14, _tmpType)
            }
            val _tmpOrdinal: Int? = entity.ordinal
            if (_tmpOrdinal == null) {
                statement.bindNull(15)
            } else {
                statement.bindLong(15, _tmpOrdinal.toLong())
            }
            // Placeholders 17 and 18 belong to the WHERE clause and reuse the entity's own id and
            // parkCode, so this update cannot move a tour to a different key.
            statement.bindText(16, entity.parkCode)
            statement.bindText(17, entity.id)
            statement.bindText(18, entity.parkCode)
        }
    }

    /**
     * Backs update and updateAll; its SQL and binding match TourUpdateAdapter apart from the OR
     * ABORT conflict clause.
     */
    private class TourUpdateOrAbortAdapter : EntityDeleteOrUpdateAdapter<ToursDataResponse>() {
        override fun createQuery(): String =
            "UPDATE OR ABORT `Tours` SET `id` = ?,`topics` = ?,`description` = ?,`images` = ?,`durationMax` = ?,`durationMin` = ?,`durationUnit` = ?,`activities` = ?,`title` = ?,`latitude` = ?,`longitude` = ?,`park` = ?,`stops` = ?,`type` = ?,`ordinal` = ?,`parkCode` = ? WHERE `id` = ? AND `parkCode` = ?"

        protected override fun bind(statement: SQLiteStatement, entity: ToursDataResponse) {
            statement.bindText(1, entity.id)
            val _tmpTopics: String? = ParkResponseJsonCodec.serializeTopicsList(entity.topics)
            if (_tmpTopics == null) {
                statement.bindNull(2)
            } else {
                statement.bindText(2, _tmpTopics)
            }
            val _tmpDescription: String? = entity.description
            if (_tmpDescription == null) {
                statement.bindNull(3)
            } else {
                statement.bindText(3, _tmpDescription)
            }
            val _tmpImages: String? =
                ParkResponseJsonCodec.serializeDataParkImageList(entity.images)
            if (_tmpImages == null) {
                statement.bindNull(4)
            } else {
                statement.bindText(4, _tmpImages)
            }
            val _tmpDurationMax: String? = entity.durationMax
            if (_tmpDurationMax == null) {
                statement.bindNull(5)
            } else {
                statement.bindText(5, _tmpDurationMax)
            }
            val _tmpDurationMin: String? = entity.durationMin
            if (_tmpDurationMin == null) {
                statement.bindNull(6)
            } else {
                statement.bindText(6, _tmpDurationMin)
            }
            val _tmpDurationUnit: String? = entity.durationUnit
            if (_tmpDurationUnit == null) {
                statement.bindNull(7)
            } else {
                statement.bindText(7, _tmpDurationUnit)
            }
            val _tmpActivities: String? =
                ParkResponseJsonCodec.serializeActivitiesList(entity.activities)
            if (_tmpActivities == null) {
                statement.bindNull(8)
            } else {
                statement.bindText(8, _tmpActivities)
            }
            val _tmpTitle: String? = entity.title
            if (_tmpTitle == null) {
                statement.bindNull(9)
            } else {
                statement.bindText(9, _tmpTitle)
            }
            val _tmpLatitude: String? = entity.latitude
            if (_tmpLatitude == null) {
                statement.bindNull(10)
            } else {
                statement.bindText(10, _tmpLatitude)
            }
            val _tmpLongitude: String? = entity.longitude
            if (_tmpLongitude == null) {
                statement.bindNull(11)
            } else {
                statement.bindText(11, _tmpLongitude)
            }
            val _tmpPark: String? =
                ParkResponseJsonCodec.serializePrettyPlaceRelatedParks(entity.park)
            if (_tmpPark == null) {
                statement.bindNull(12)
            } else {
                statement.bindText(12, _tmpPark)
            }
            val _tmpStops: String? =
                ParkResponseJsonCodec.serializePrettyTourStopsList(entity.stops)
            if (_tmpStops == null) {
                statement.bindNull(13)
            } else {
                statement.bindText(13, _tmpStops)
            }
            val _tmpType: String? = entity.type
            if (_tmpType == null) {
                statement.bindNull(14)
            } else {
                statement.bindText(14, _tmpType)
            }
            val _tmpOrdinal: Int? = entity.ordinal
            if (_tmpOrdinal == null) {
                statement.bindNull(15)
            } else {
                statement.bindLong(15, _tmpOrdinal.toLong())
            }
            statement.bindText(16, entity.parkCode)
            // As in TourUpdateAdapter, indices 17 and 18 fill the WHERE clause; an entity whose id
            // and parkCode match no stored row updates nothing.
            statement.bindText(17, entity.id)
            statement.bindText(18, entity.parkCode)
        }
    }

    companion object {
        /**
         * Fully qualified so the call reaches Kotlin's library function; an unqualified
         * emptyList() here would resolve to this member and call itself endlessly.
         */
        fun emptyList(): List<ToursDataResponse> = kotlin.collections.emptyList()
    }
}
