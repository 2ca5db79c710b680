/*
 * Maps webcam listing records to rows of the WebcamListings table and back, using a Room database
 * handed in at construction. Public insert, update and select methods run their SQL on a blocking
 * connection, with writes inside a transaction, and pass that connection to private helpers. The
 * park-code delete is wrapped in an RxJava Completable instead. Four private adapter classes hold
 * the SQL text and bind the same fifteen entity fields to numbered parameters, turning lists into
 * text through the shared codec functions and booleans into 0 or 1. The select helper reverses
 * that mapping column by column, so a column added to the entity must be changed in every adapter
 * and in the reader together.
 */
package app.data.dao

import androidx.room.util.getColumnIndex
import androidx.room.util.performBlocking
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec.deserializeDataImageList
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec.deserializePlaceRelatedParksList
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec.joinCommaSeparated
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec.serializeDataImageList
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec.serializePrettyPlaceRelatedParksList
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec.splitCommaSeparated
import gov.fendabex.mobileapp.park.data.response.webcams.WebcamListingDataResponse
import io.reactivex.rxjava3.core.Completable
import kotlin.reflect.KClass
import androidx.room.RoomDatabase as Database
import androidx.room.EntityDeleteOrUpdateAdapter as EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertAdapter as EntityInsertionAdapter
import androidx.room.EntityUpsertAdapter as EntityUpsertionAdapter
import androidx.room.rxjava3.createCompletable
import androidx.sqlite.SQLiteConnection as SqlConnection
import androidx.sqlite.SQLiteStatement as SqliteStatement

/**
 * Implements the abstract webcam DAO. Every operation gets its connection from db, and the
 * adapters below are created once per instance and reused across calls.
 */
class WebcamListingDao(
    private val db: Database
) : WebcamsDao() {

    /**
     * Backs both insert methods. Its INSERT OR IGNORE means a row whose insert hits a constraint
     * conflict is skipped rather than failing the transaction, and for such a row Room reports -1
     * instead of a row id.
     */
    private val insertAdapter = InsertAdapter()
    /**
     * Backs updateOne and updateAll. Rows are matched by id, so an entity whose id is not in the
     * table changes nothing and raises no error.
     */
    private val updateAdapter = UpdateAdapter()
    /**
     * Pairs a plain INSERT with a plain UPDATE. Room's upsert runs the insert first and, when it
     * fails on a primary key or unique constraint, runs the update for that entity instead.
     */
    private val upsertAdapter = EntityUpsertionAdapter(UpsertInsertAdapter(), UpsertUpdateAdapter())

    /**
     * Runs on the calling thread and blocks until the transaction commits. If obj conflicts with a
     * stored key, the result is -1 rather than a new row id.
     */
    override fun insertOneAndReturnId(obj: WebcamListingDataResponse): Long =
        performBlocking(db, isReadOnly = false, inTransaction = true) { _connection ->
            insertAndReturnIdInTx(this, obj, _connection)
        }

    /**
     * A failure inside the transaction, such as an abort from a constraint violation, rolls it
     * back and propagates to the caller.
     */
    override fun updateOne(obj: WebcamListingDataResponse) {
        // performBlocking hands the block a connection that is already inside a write transaction,
        // which is committed when the block returns normally.
        performBlocking(db, isReadOnly = false, inTransaction = true) { _connection ->
            updateInTx(this, obj, _connection)
        }
    }

    /**
     * All entities go through one transaction. The ids come back in input order, with -1 for each
     * skipped entity, and an empty input gives an empty list.
     */
    override fun insertAllAndReturnIds(obj: List<WebcamListingDataResponse>): List<Long> =
        performBlocking(db, isReadOnly = false, inTransaction = true) { _connection ->
            insertAllInTx(this, obj, _connection)
        }

    /**
     * One transaction covers the whole list, so an abort on any row undoes the updates already
     * made for earlier rows.
     */
    override fun updateAll(obj: List<WebcamListingDataResponse>) {
        performBlocking(db, isReadOnly = false, inTransaction = true) { _connection ->
            updateAllInTx(this, obj, _connection)
        }
    }

    // Park codes are matched anywhere inside the stored relatedParkCodes text.
    override fun deleteByParkCodeAsync(parkCode: String): Completable =
        createCompletable(db, isReadOnly = false, inTransaction = true) { _connection ->
            deleteByParkCode(
                "DELETE FROM WebcamListings WHERE relatedParkCodes LIKE '%' || ? || '%'",
                parkCode, _connection
            )
        }

    /**
     * Read-only and outside a transaction; returns an empty list when no row matches. Matching
     * uses the same substring LIKE as the delete, which SQLite compares case-insensitively for
     * ASCII letters by default.
     */
    override fun selectByParkCode(parkCode: String): List<WebcamListingDataResponse> =
        performBlocking(db, isReadOnly = true, inTransaction = false) { _connection ->
            selectByParkCodeInTx(
                "SELECT * FROM WebcamListings WHERE relatedParkCodes LIKE '%' || ? || '%'",
                parkCode, _connection
            )
        }

    /**
     * Each parameter number in bind must match the column's position in the column list here.
     * Columns 1 to 15 follow the order of the entity constructor used when reading.
     */
    private class InsertAdapter : EntityInsertionAdapter<WebcamListingDataResponse>() {
        override fun createQuery(): String =
            "INSERT OR IGNORE INTO `WebcamListings` (`id`,`description`,`images`,`isStreaming`," +
                "`latitude`,`longitude`,`relatedParks`,`status`,`statusMessage`,`tags`,`title`," +
                "`url`,`aspectRatio`,`webcamUrl`,`relatedParkCodes`) " +
                "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        /**
         * Nullable fields bind SQL NULL when absent. isStreaming becomes 1 for true, 0 for false
         * and NULL for null, so reading it back gives the same three states.
         */
        override fun bind(statement: SqliteStatement, entity: WebcamListingDataResponse) {
            statement.bindText(1, entity.id)
            if (entity.description == null) statement.bindNull(2) else statement.bindText(2, entity.description)
            // The codec result, not the list itself, decides between NULL and text, so how an
            // empty list is stored depends on serializeDataImageList.
            val serializedImages = serializeDataImageList(entity.images)
            if (serializedImages == null) statement.bindNull(3) else statement.bindText(3, serializedImages)
            val streamingVal = entity.isStreaming?.let{ if(it) 1 else 0 }
            if (streamingVal == null) statement.bindNull(4) else statement.bindLong(4, streamingVal.toLong())
            if (entity.latitude == null) statement.bindNull(5) else statement.bindDouble(5, entity.latitude!!)
            if (entity.longitude == null) statement.bindNull(6) else statement.bindDouble(6, entity.longitude!!)
            val serializedRelatedParks = serializePrettyPlaceRelatedParksList(entity.relatedParks)
            if (serializedRelatedParks == null) statement.bindNull(7) else statement.bindText(7, serializedRelatedParks)
            if (entity.status == null) statement.bindNull(8) else statement.bindText(8, entity.status)
            if (entity.statusMessage == null) statement.bindNull(9) else statement.bindText(9, entity.statusMessage)
            val joinedTags = joinCommaSeparated(entity.tags)
            if (joinedTags == null) statement.bindNull(10) else statement.bindText(10, joinedTags)
            if (entity.title == null) statement.bindNull(11) else statement.bindText(11, entity.title)
            if (entity.url == null) statement.bindNull(12) else statement.bindText(12, entity.url)
            if (entity.aspectRatio == null) statement.bindNull(13) else statement.bindDouble(13, entity.aspectRatio!!)
            if (entity.webcamUrl == null) statement.bindNull(14) else statement.bindText(14, entity.webcamUrl)
            val joinedRelatedCodes = joinCommaSeparated(entity.relatedParkCodes)
            if (joinedRelatedCodes == null) statement.bindNull(15) else statement.bindText(15, joinedRelatedCodes)
        }
    }

    /**
     * Parameter 16 feeds the WHERE clause, so the row is found by the entity's current id, and SET
     * `id` writes that same value back.
     */
    private class UpdateAdapter : EntityDeletionOrUpdateAdapter<WebcamListingDataResponse>() {
        /**
         * OR ABORT makes a constraint violation fail this statement with an exception, which rolls
         * back the surrounding transaction opened by the caller.
         */
        override fun createQuery(): String =
            "UPDATE OR ABORT `WebcamListings` SET `id` = ?,`description` = ?,`images` = ?," +
                "`isStreaming` = ?,`latitude` = ?,`longitude` = ?,`relatedParks` = ?,`status` = ?," +
                "`statusMessage` = ?,`tags` = ?,`title` = ?,`url` = ?,`aspectRatio` = ?," +
                "`webcamUrl` = ?,`relatedParkCodes` = ? WHERE `id` = ?"
        override fun bind(statement: SqliteStatement, entity: WebcamListingDataResponse) {
            statement.bindText(1, entity.id)
            if (entity.description == null) statement.bindNull(2) else statement.bindText(2, entity.description)
            val serializedImages = serializeDataImageList(entity.images)
            if (serializedImages == null) statement.bindNull(3) else statement.bindText(3, serializedImages)
            val streamingVal = entity.isStreaming?.let{ if(it) 1 else 0 }
            if (streamingVal == null) statement.bindNull(4) else statement.bindLong(4, streamingVal.toLong())
            if (entity.latitude == null) statement.bindNull(5) else statement.bindDouble(5, entity.latitude!!)
            if (entity.longitude == null) statement.bindNull(6) else statement.bindDouble(6, entity.longitude!!)
            val serializedRelatedParks = serializePrettyPlaceRelatedParksList(entity.relatedParks)
            if (serializedRelatedParks == null) statement.bindNull(7) else statement.bindText(7, serializedRelatedParks)
            if (entity.status == null) statement.bindNull(8) else statement.bindText(8, entity.status)
            if (entity.statusMessage == null) statement.bindNull(9) else statement.bindText(9, entity.statusMessage)
            val joinedTags = joinCommaSeparated(entity.tags)
            if (joinedTags == null) statement.bindNull(10) else statement.bindText(10, joinedTags)
            if (entity.title == null) statement.bindNull(11) else statement.bindText(11, entity.title)
            if (entity.url == null) statement.bindNull(12) else statement.bindText(12, entity.url)
            if (entity.aspectRatio == null) statement.bindNull(13) else statement.bindDouble(13, entity.aspectRatio!!)
            if (entity.webcamUrl == null) statement.bindNull(14) else statement.bindText(14, entity.webcamUrl)
            val joinedRelatedCodes = joinCommaSeparated(entity.relatedParkCodes)
            if (joinedRelatedCodes == null) statement.bindNull(15) else statement.bindText(15, joinedRelatedCodes)
            // Binds the id a second time for WHERE `id` = ?. Without this, parameter 16 stays
            // unbound, SQLite treats it as NULL, and no row would match.
            statement.bindText(16, entity.id)
        }
    }

    /**
     * Insert half of upsertAdapter. It has no conflict clause, so a duplicate key raises a
     * constraint error, and that error is what makes the upsert switch to UpsertUpdateAdapter for
     * that entity.
     */
    private class UpsertInsertAdapter : EntityInsertionAdapter<WebcamListingDataResponse>() {
        override fun createQuery(): String =
            "INSERT INTO `WebcamListings` (`id`,`description`,`images`,`isStreaming`," +
                "`latitude`,`longitude`,`relatedParks`,`status`,`statusMessage`,`tags`,`title`," +
                "`url`,`aspectRatio`,`webcamUrl`,`relatedParkCodes`) " +
                "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        /**
         * Binding is identical to InsertAdapter; only the conflict clause in the SQL differs.
         */
        override fun bind(statement: SqliteStatement, entity: WebcamListingDataResponse) {
            statement.bindText(1, entity.id)
            if (entity.description == null) statement.bindNull(2) else statement.bindText(2, entity.description)
            val serializedImages = serializeDataImageList(entity.images)
            if (serializedImages == null) statement.bindNull(3) else statement.bindText(3, serializedImages)
            val streamingVal = entity.isStreaming?.let{ if(it) 1 else 0 }
            if (streamingVal == null) statement.bindNull(4) else statement.bindLong(4, streamingVal.toLong())
            if (entity.latitude == null) statement.bindNull(5) else statement.bindDouble(5, entity.latitude!!)
            if (entity.longitude == null) statement.bindNull(6) else statement.bindDouble(6, entity.longitude!!)
            val serializedRelatedParks = serializePrettyPlaceRelatedParksList(entity.relatedParks)
            if (serializedRelatedParks == null) statement.bindNull(7) else statement.bindText(7, serializedRelatedParks)
            if (entity.status == null) statement.bindNull(8) else statement.bindText(8, entity.status)
            if (entity.statusMessage == null) statement.bindNull(9) else statement.bindText(9, entity.statusMessage)
            val joinedTags = joinCommaSeparated(entity.tags)
            if (joinedTags == null) statement.bindNull(10) else statement.bindText(10, joinedTags)
            if (entity.title == null) statement.bindNull(11) else statement.bindText(11, entity.title)
            if (entity.url == null) statement.bindNull(12) else statement.bindText(12, entity.url)
            if (entity.aspectRatio == null) statement.bindNull(13) else statement.bindDouble(13, entity.aspectRatio!!)
            if (entity.webcamUrl == null) statement.bindNull(14) else statement.bindText(14, entity.webcamUrl)
            val joinedRelatedCodes = joinCommaSeparated(entity.relatedParkCodes)
            if (joinedRelatedCodes == null) statement.bindNull(15) else statement.bindText(15, joinedRelatedCodes)
        }
    }

    /**
     * Update half of upsertAdapter. Without OR ABORT it uses SQLite's default conflict handling,
     * which also aborts the statement, and its binding matches UpdateAdapter exactly, including
     * the id bound again as parameter 16.
     */
    private class UpsertUpdateAdapter : EntityDeletionOrUpdateAdapter<WebcamListingDataResponse>() {
        override fun createQuery(): String =
            "UPDATE `WebcamListings` SET `id` = ?,`description` = ?,`images` = ?," +
                "`isStreaming` = ?,`latitude` = ?,`longitude` = ?,`relatedParks` = ?,`status` = ?," +
                "`statusMessage` = ?,`tags` = ?,`title` = ?,`url` = ?,`aspectRatio` = ?," +
                "`webcamUrl` = ?,`relatedParkCodes` = ? WHERE `id` = ?"
        override fun bind(statement: SqliteStatement, entity: WebcamListingDataResponse) {
            statement.bindText(1, entity.id)
            if (entity.description == null) statement.bindNull(2) else statement.bindText(2, entity.description)
            val serializedImages = serializeDataImageList(entity.images)
            if (serializedImages == null) statement.bindNull(3) else statement.bindText(3, serializedImages)
            val streamingVal = entity.isStreaming?.let{ if(it) 1 else 0 }
            if (streamingVal == null) statement.bindNull(4) else statement.bindLong(4, streamingVal.toLong())
            if (entity.latitude == null) statement.bindNull(5) else statement.bindDouble(5, entity.latitude!!)
            if (entity.longitude == null) statement.bindNull(6) else statement.bindDouble(6, entity.longitude!!)
            val serializedRelatedParks = serializePrettyPlaceRelatedParksList(entity.relatedParks)
            if (serializedRelatedParks == null) statement.bindNull(7) else statement.bindText(7, serializedRelatedParks)
            if (entity.status == null) statement.bindNull(8) else statement.bindText(8, entity.status)
            if (entity.statusMessage == null) statement.bindNull(9) else statement.bindText(9, entity.statusMessage)
            val joinedTags = joinCommaSeparated(entity.tags)
            if (joinedTags == null) statement.bindNull(10) else statement.bindText(10, joinedTags)
            if (entity.title == null) statement.bindNull(11) else statement.bindText(11, entity.title)
            if (entity.url == null) statement.bindNull(12) else statement.bindText(12, entity.url)
            if (entity.aspectRatio == null) statement.bindNull(13) else statement.bindDouble(13, entity.aspectRatio!!)
            if (entity.webcamUrl == null) statement.bindNull(14) else statement.bindText(14, entity.webcamUrl)
            val joinedRelatedCodes = joinCommaSeparated(entity.relatedParkCodes)
            if (joinedRelatedCodes == null) statement.bindNull(15) else statement.bindText(15, joinedRelatedCodes)
            statement.bindText(16, entity.id)
        }
    }

    /**
     * Every private helper receives self, which the public methods pass as this, and reaches the
     * adapters through it. The annotation only silences warnings.
     */
    @Suppress("UNCHECKED_CAST", "LocalVariableName")
    private fun insertAndReturnIdInTx(self: WebcamListingDao, obj: WebcamListingDataResponse, _connection: SqlConnection): Long =
        self.insertAdapter.insertAndReturnId(_connection, obj)

    /**
     * Runs the insert once per entity in list order on the given connection and collects each
     * reported id.
     */
    @Suppress("UNCHECKED_CAST", "LocalVariableName")
    private fun insertAllInTx(self: WebcamListingDao, obj: List<WebcamListingDataResponse>, _connection: SqlConnection): List<Long> =
        self.insertAdapter.insertAndReturnIdsList(_connection, obj)

    /**
     * handle runs UpdateAdapter's statement for one entity. The count of changed rows it reports
     * is discarded, so a missing id goes unnoticed.
     */
    @Suppress("UNCHECKED_CAST", "LocalVariableName")
    private fun updateInTx(self: WebcamListingDao, obj: WebcamListingDataResponse, _connection: SqlConnection) {
        self.updateAdapter.handle(_connection, obj)
    }

    /**
     * Executes a caller-supplied statement with one parameter. parkCode is bound as parameter 1
     * rather than pasted into the SQL text, so quote characters in it are treated as data, not
     * SQL.
     */
    @Suppress("UNCHECKED_CAST", "LocalVariableName")
    private fun deleteByParkCode(_sql: String, parkCode: String, _connection: SqlConnection) {
        // Prepared on the connection passed in by createCompletable, so the delete takes part in
        // that transaction, and it runs only once the Completable is subscribed.
        val _stmt = _connection.prepare(_sql)
        try {
            _stmt.bindText(1, parkCode)
            // A DELETE produces no rows, so a single step runs it to completion, and its return
            // value is not needed.
            _stmt.step()
        } finally {
            // Closing in finally releases the prepared statement even when binding or stepping
            // throws.
            _stmt.close()
        }
    }

    /**
     * handleMultiple runs the update once per entity on the same connection, in list order.
     */
    @Suppress("UNCHECKED_CAST", "LocalVariableName")
    private fun updateAllInTx(self: WebcamListingDao, obj: List<WebcamListingDataResponse>, _connection: SqlConnection) {
        self.updateAdapter.handleMultiple(_connection, obj)
    }

    /**
     * Reads every matching row into a fresh list. The caller supplies the SELECT text, which has a
     * single parameter for the park code.
     */
    @Suppress("UNCHECKED_CAST", "LocalVariableName")
    private fun selectByParkCodeInTx(_sql: String, parkCode: String, _connection: SqlConnection): List<WebcamListingDataResponse> {
        // Closed in the finally block below, whether reading succeeds or a column access throws.
        val _stmt = _connection.prepare(_sql)
        try {
            _stmt.bindText(1, parkCode)
            // Column positions are looked up by name once, before the loop, so the mapping does
            // not depend on the order in which SELECT * returns columns.
            val _columnIndexOfId = getColumnIndex(_stmt, "id")
            val _columnIndexOfDescription = getColumnIndex(_stmt, "description")
            val _columnIndexOfImages = getColumnIndex(_stmt, "images")
            val _columnIndexOfIsStreaming = getColumnIndex(_stmt, "isStreaming")
            val _columnIndexOfLatitude = getColumnIndex(_stmt, "latitude")
            val _columnIndexOfLongitude = getColumnIndex(_stmt, "longitude")
            val _columnIndexOfRelatedParks = getColumnIndex(_stmt, "relatedParks")
            val _columnIndexOfStatus = getColumnIndex(_stmt, "status")
            val _columnIndexOfStatusMessage = getColumnIndex(_stmt, "statusMessage")
            val _columnIndexOfTags = getColumnIndex(_stmt, "tags")
            val _columnIndexOfTitle = getColumnIndex(_stmt, "title")
            val _columnIndexOfUrl = getColumnIndex(_stmt, "url")
            val _columnIndexOfAspectRatio = getColumnIndex(_stmt, "aspectRatio")
            val _columnIndexOfWebcamUrl = getColumnIndex(_stmt, "webcamUrl")
            val _columnIndexOfRelatedParkCodes = getColumnIndex(_stmt, "relatedParkCodes")
            val _result = mutableListOf<WebcamListingDataResponse>()
            // step returns true while a row is available and false after the last one, so zero
            // matches skip the loop entirely.
            while (_stmt.step()) {
                val _item: WebcamListingDataResponse
                val _tmpId: String
                // id is read without a null check, which relies on stored rows always having an
                // id; every bind above writes it as text.
                _tmpId = _stmt.getText(_columnIndexOfId)
                val _tmpDescription: String?
                if (_stmt.isNull(_columnIndexOfDescription)) {
                    _tmpDescription = null
                } else {
                    _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                }
                val _tmp: String?
                if (_stmt.isNull(_columnIndexOfImages)) {
                    _tmp = null
                } else {
                    _tmp = _stmt.getText(_columnIndexOfImages)
                }
                // The raw text, or null, goes straight to the codec, so deserializeDataImageList
                // decides what a NULL images column becomes. Tags and relatedParkCodes, by
                // contrast, stay null without calling the splitter.
                val _tmpImages = deserializeDataImageList(_tmp)
                val _tmpIsStreaming: Boolean?
                val _tmp_1: Int?
                if (_stmt.isNull(_columnIndexOfIsStreaming)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _stmt.getLong(_columnIndexOfIsStreaming).toInt()
                }
                // Any non-zero value reads as true. A stored 1 gives true, 0 gives false and NULL
                // gives null, mirroring how bind wrote it.
                _tmpIsStreaming = _tmp_1?.let { it != 0 }
                val _tmpLatitude: Double?
                if (_stmt.isNull(_columnIndexOfLatitude)) {
                    _tmpLatitude = null
                } else {
                    _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude)
                }
                val _tmpLongitude: Double?
                if (_stmt.isNull(_columnIndexOfLongitude)) {
                    _tmpLongitude = null
                } else {
                    _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude)
                }
                val _tmp_2: String?
                if (_stmt.isNull(_columnIndexOfRelatedParks)) {
                    _tmp_2 = null
                } else {
                    _tmp_2 = _stmt.getText(_columnIndexOfRelatedParks)
                }
                // Like images, a NULL relatedParks column still goes through the codec rather than
                // short-circuiting to null.
                val _tmpRelatedParks = deserializePlaceRelatedParksList(_tmp_2)
                val _tmpStatus: String?
                if (_stmt.isNull(_columnIndexOfStatus)) {
                    _tmpStatus = null
                } else {
                    _tmpStatus = _stmt.getText(_columnIndexOfStatus)
                }
                val _tmpStatusMessage: String?
                if (_stmt.isNull(_columnIndexOfStatusMessage)) {
                    _tmpStatusMessage = null
                } else {
                    _tmpStatusMessage = _stmt.getText(_columnIndexOfStatusMessage)
                }
                val _tmpTags: List<String>?
                val _tmp_3: String?
                if (_stmt.isNull(_columnIndexOfTags)) {
                    _tmp_3 = null
                } else {
                    _tmp_3 = _stmt.getText(_columnIndexOfTags)
                }
                // Only non-null text is split, so a NULL tags column yields a null list rather
                // than an empty one.
                _tmpTags = _tmp_3?.let { splitCommaSeparated(it) }
                val _tmpTitle: String?
                if (_stmt.isNull(_columnIndexOfTitle)) {
                    _tmpTitle = null
                } else {
                    _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                }
                val _tmpUrl: String?
                if (_stmt.isNull(_columnIndexOfUrl)) {
                    _tmpUrl = null
                } else {
                    _tmpUrl = _stmt.getText(_columnIndexOfUrl)
                }
                val _tmpAspectRatio: Double?
                if (_stmt.isNull(_columnIndexOfAspectRatio)) {
                    _tmpAspectRatio = null
                } else {
                    _tmpAspectRatio = _stmt.getDouble(_columnIndexOfAspectRatio)
                }
                val _tmpWebcamUrl: String?
                if (_stmt.isNull(_columnIndexOfWebcamUrl)) {
                    _tmpWebcamUrl = null
                } else {
                    _tmpWebcamUrl = _stmt.getText(_columnIndexOfWebcamUrl)
                }
                val _tmpRelatedParkCodes: List<String>?
                val _tmp_4: String?
                if (_stmt.isNull(_columnIndexOfRelatedParkCodes)) {
                    _tmp_4 = null
                } else {
                    _tmp_4 = _stmt.getText(_columnIndexOfRelatedParkCodes)
                }
                // Same rule as tags. This column holds the text that the LIKE in both park-code
                // queries searches.
                _tmpRelatedParkCodes = _tmp_4?.let { splitCommaSeparated(it) }
                // Arguments are positional and follow the same field order as parameters 1 to 15
                // in the adapters. Reordering either side silently swaps values that share a type,
                // such as latitude and longitude.
                _item = WebcamListingDataResponse(_tmpId,_tmpDescription,_tmpImages,_tmpIsStreaming,_tmpLatitude,_tmpLongitude,_tmpRelatedParks,_tmpStatus,_tmpStatusMessage,_tmpTags,_tmpTitle,_tmpUrl,_tmpAspectRatio,_tmpWebcamUrl,_tmpRelatedParkCodes)
                _result.add(_item)
            }
            // Returned from inside try, so the finally block still closes the statement before the
            // list reaches the caller.
            return _result
        } finally {
            _stmt.close()
        }
    }

    companion object {
        /**
         * Reports no type-converter classes, because list and boolean fields are converted inline
         * through the codec functions and the 0/1 mapping rather than through registered
         * converters.
         */
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
