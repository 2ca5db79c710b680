/*
 * Implements the AmenitiesDao operations against the Amenities table with prepared SQLite
 * statements and four entity adapters. All four adapters bind columns in one shared order:
 * amenityId, id, categories, name, parks, parkCode. The reactive methods return lazy Rx types that
 * run only when subscribed, while the insert and update variants run synchronously through
 * performBlocking. Categories and parks are stored as text written by ParkResponseJsonCodec and
 * decoded by its matching readers in getByParkCode, so each writer and reader pair must stay
 * compatible.
 */
package app.data.dao

import androidx.room.rxjava3.RxRoom
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec
import gov.fendabex.mobileapp.park.data.response.AmenitiesDataResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import androidx.room.RoomDatabase
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.appendPlaceholders

/**
 * Each method gets its own connection from database through RxRoom or performBlocking, while the
 * adapters below are created once and reused across calls.
 */
class AmenityDao(
    private val database: RoomDatabase,
) : AmenitiesDao() {

    /**
     * Backs insert and insertAmenities: INSERT OR IGNORE skips a row that hits a uniqueness
     * conflict instead of failing the call.
     */
    private val insertOrIgnoreAdapter = AmenityInsertOrIgnoreAdapter()

    /**
     * Backs update and updateAmenities, matching rows on amenityId.
     */
    private val updateOrAbortAdapter = AmenityUpdateOrAbortAdapter()

    /**
     * Pairs a plain insert with a plain update: EntityUpsertAdapter tries the insert for each
     * entity and runs the update for that entity instead when the insert hits a unique-constraint
     * conflict.
     */
    private val upsertAdapter = EntityUpsertAdapter(AmenityInsertAdapter(), AmenityUpdateAdapter())

    override fun upsertAmenities(amenities: List<AmenitiesDataResponse>): Completable {
        // The flags ask for a writable connection inside a transaction, so the whole list is
        // applied as one unit.
        return RxRoom.createCompletable(database, false, true) { transaction ->
            upsertAdapter.upsert(transaction, amenities)
        }
    }

    override fun getByParkCode(parkCode: String): Maybe<List<AmenitiesDataResponse>> {
        // LIKE treats '%' and '_' in parkCode as wildcards and matches ASCII letters regardless of
        // case, so "abcd" also finds rows stored as "ABCD".
        val statementString =
            "SELECT * FROM Amenities where parkCode like ?"

        // Read-only and outside a transaction. The lambda always returns a list, so a park code
        // with no rows yields an empty list.
        return RxRoom.createMaybe(database, true, false) { transaction ->

            val statement = transaction.prepare(statementString)
            // Despite its name, this collects the decoded rows, one per matching record, in cursor
            // order.
            val amenityCount = mutableListOf<AmenitiesDataResponse>()
            try {
                statement.bindText(1, parkCode)

                // Indexes are resolved by name once, before iterating, so a missing column throws
                // here rather than on every row.
                val colAmenityId = getColumnIndexOrThrow(statement, "amenityId")
                val colId = getColumnIndexOrThrow(statement, "id")
                val colCategories = getColumnIndexOrThrow(statement, "categories")
                val colName = getColumnIndexOrThrow(statement, "name")
                val colParks = getColumnIndexOrThrow(statement, "parks")
                val colParkCode = getColumnIndexOrThrow(statement, "parkCode")

                while (statement.step()) {
                    // The stored integer is read as a Long and narrowed to Int, mirroring the
                    // adapters, which bind amenityId with toLong.
                    val myAmenityId = statement.getLong(colAmenityId).toInt()

                    val isIdNull = statement.isNull(colId)
                    val myId : String? = if(isIdNull) null else statement.getText(colId)
                    val nullcheck1 = statement.isNull(colCategories)
                    var _tmp: String? = null
                    if (!nullcheck1) {
                        _tmp = statement.getText(colCategories)
                    }

                    // The categories text is split back into a list only when present, so a NULL
                    // column gives null rather than an empty list.
                    val myCategories = if (_tmp == null) null else ParkResponseJsonCodec.splitCommaSeparated(_tmp)
                    val nullcheck2 = statement.isNull(colName)
                    var _tmp2: String? = null
                    if (!nullcheck2) {
                        _tmp2 = statement.getText(colName)
                    }

                    val myName = _tmp2

                    val nullcheck3 = statement.isNull(colParks)
                    var _tmp3: String? = null
                    if (!nullcheck3) {
                        _tmp3 = statement.getText(colParks)
                    }

                    // Unlike categories, the parks text reaches the decoder without a null check,
                    // so deserializePlaceRelatedParksList alone decides what a NULL parks column
                    // becomes.
                    val myParks = ParkResponseJsonCodec.deserializePlaceRelatedParksList(_tmp3)
                    val isParkCodeNull = statement.isNull(colParkCode)
                    val myParkCode: String? = if (isParkCodeNull) null else statement.getText(colParkCode)

                    // The arguments are positional and must follow the constructor's parameter
                    // order.
                    amenityCount.add(AmenitiesDataResponse(myAmenityId, myId, myCategories, myName, myParks, myParkCode))
                }
            } finally {
                // Closing in finally releases the statement even when decoding a row throws.
                statement.close()
            }

            amenityCount
        }
    }


    override fun updateAmenities(amenities: List<AmenitiesDataResponse>) {
        // Runs synchronously in a write transaction, so an aborted update for any entity throws
        // out of performBlocking and the batch is not committed.
        performBlocking(database, false, true) { connection ->
            updateOrAbortAdapter.handleMultiple(connection, amenities)
        }
    }

    override fun deleteByParkCode(parkCode: String): Completable {
        // Plain equality rather than LIKE, so '%' and '_' in parkCode carry no wildcard meaning
        // here.
        val statementString = "DELETE FROM Amenities where parkCode = ?"

        return RxRoom.createCompletable(database, false, true) { connection ->
            val statement = connection.prepare(statementString)
            try {

                val _stmtIndex: Int = 1
                statement.bindText(_stmtIndex, parkCode)

                // A single step executes the whole DELETE, since it returns no rows to iterate.
                statement.step()
            } finally {
                statement.close()
            }
        }
    }
    override fun deleteByParkCodes(parkCodes: List<String>): Completable {
        val stringBuilder = StringBuilder()
        stringBuilder.append("DELETE FROM Amenities where parkCode in (")
        val parkSize = parkCodes.size
        // Writes one '?' per code, separated by commas. For ["abcd", "efgh"] the SQL becomes
        // DELETE FROM Amenities where parkCode in (?,?).
        appendPlaceholders(stringBuilder, parkSize)
        stringBuilder.append(")")

        val statementString = stringBuilder.toString()
        return RxRoom.createCompletable(database, false, true) { connection ->
            val statement = connection.prepare(statementString)
            try {
                // Binding indexes start at 1 and follow list order. The number bound equals
                // parkSize only if parkCodes keeps its size until subscription.
                var _stmtIndex: Int = 1
                for (_item: String in parkCodes) {
                    statement.bindText(_stmtIndex, _item)
                    _stmtIndex++
                }

                statement.step()
            } finally {
                statement.close()
            }
        }
    }



    override fun insert(obj: AmenitiesDataResponse): Long {
        // Synchronous insert that skips a conflicting row and returns the row id reported by the
        // adapter.
        return performBlocking(database, false, true) { connection ->
            insertOrIgnoreAdapter.insertAndReturnId(connection, obj)
        }
    }

    override fun insertAmenities(obj: List<AmenitiesDataResponse>): List<Long> {
        // The returned ids follow the order of obj.
        return performBlocking(database, false, true) { connection ->
            insertOrIgnoreAdapter.insertAndReturnIdsList(connection, obj)
        }
    }

    override fun update(obj: AmenitiesDataResponse) {
        performBlocking(database, false, true) { connection ->
            updateOrAbortAdapter.handle(connection, obj)
        }
    }

    /**
     * Used only as the insert half of upsertAdapter. Having no conflict clause, a duplicate key
     * raises the constraint error that makes the upsert fall back to AmenityUpdateAdapter.
     */
    class AmenityInsertAdapter : EntityInsertAdapter<AmenitiesDataResponse>() {
        override fun createQuery(): String {
            // nullif(?, 0) binds NULL in place of 0, so an entity whose amenityId is 0 is inserted
            // without an explicit amenityId value.
            return "INSERT INTO `Amenities` (`amenityId`,`id`,`categories`,`name`,`parks`,`parkCode`) VALUES (nullif(?, 0),?,?,?,?,?)"
        }

        /**
         * Parameters 1 to 6 follow the query's column list, and each nullable field binds NULL
         * explicitly.
         */
        override fun bind(
            statement: SQLiteStatement,
            entity: AmenitiesDataResponse
        ) {
            statement.bindLong(1, entity.amenityId.toLong())
            if (entity.id == null) {
                statement.bindNull(2)
            } else {
                statement.bindText(2, entity.id)
            }
            // Categories are flattened into one text value by joinCommaSeparated, and a null
            // result is stored as NULL.
            val _tmp: String? = ParkResponseJsonCodec.joinCommaSeparated(entity.categories)
            if (_tmp == null) {
                statement.bindNull(3)
            } else {
                statement.bindText(3, _tmp)
            }
            if (entity.name == null) {
                statement.bindNull(4)
            } else {
                statement.bindText(4, entity.name)
            }
            // getByParkCode reads this text back with deserializePlaceRelatedParksList, so the two
            // formats must agree.
            val _tmp_1: String? = ParkResponseJsonCodec.serializePrettyPlaceRelatedParksList(entity.parks)
            if (_tmp_1 == null) {
                statement.bindNull(5)
            } else {
                statement.bindText(5, _tmp_1)
            }
            if (entity.parkCode == null) {
                statement.bindNull(6)
            } else {
                statement.bindText(6, entity.parkCode!!)
            }
        }
    }

    /**
     * Binds exactly as AmenityInsertAdapter; only the conflict clause differs.
     */
    class AmenityInsertOrIgnoreAdapter : EntityInsertAdapter<AmenitiesDataResponse>() {
        override fun createQuery(): String {
            return "INSERT OR IGNORE INTO `Amenities` (`amenityId`,`id`,`categories`,`name`,`parks`,`parkCode`) VALUES (nullif(?, 0),?,?,?,?,?)"
        }

        override fun bind(
            statement: SQLiteStatement,
            entity: AmenitiesDataResponse
        ) {
            statement.bindLong(1, entity.amenityId.toLong())
            if (entity.id == null) {
                statement.bindNull(2)
            } else {
                statement.bindText(2, entity.id)
            }
            val _tmp: String? = ParkResponseJsonCodec.joinCommaSeparated(entity.categories)
            if (_tmp == null) {
                statement.bindNull(3)
            } else {
                statement.bindText(3, _tmp)
            }
            if (entity.name == null) {
                statement.bindNull(4)
            } else {
                statement.bindText(4, entity.name)
            }
            val _tmp_1: String? = ParkResponseJsonCodec.serializePrettyPlaceRelatedParksList(entity.parks)
            if (_tmp_1 == null) {
                statement.bindNull(5)
            } else {
                statement.bindText(5, _tmp_1)
            }
            if (entity.parkCode == null) {
                statement.bindNull(6)
            } else {
                statement.bindText(6, entity.parkCode!!)
            }
        }
    }

    /**
     * Update half of upsertAdapter, overwriting every column of the row whose amenityId matches.
     */
    class AmenityUpdateAdapter : EntityDeleteOrUpdateAdapter<AmenitiesDataResponse>() {
        override fun createQuery(): String {
            return "UPDATE `Amenities` SET `amenityId` = ?,`id` = ?,`categories` = ?,`name` = ?,`parks` = ?,`parkCode` = ? WHERE `amenityId` = ?"
        }

        override fun bind(
            statement: SQLiteStatement,
            entity: AmenitiesDataResponse
        ) {
            statement.bindLong(1, entity.amenityId.toLong())
            if (entity.id == null) {
                statement.bindNull(2)
            } else {
                statement.bindText(2, entity.id)
            }
            val _tmp: String? = ParkResponseJsonCodec.joinCommaSeparated(entity.categories)
            if (_tmp == null) {
                statement.bindNull(3)
            } else {
                statement.bindText(3, _tmp)
            }
            if (entity.name == null) {
                statement.bindNull(4)
            } else {
                statement.bindText(4, entity.name)
            }
            val _tmp_1: String? = ParkResponseJsonCodec.serializePrettyPlaceRelatedParksList(entity.parks)
            if (_tmp_1 == null) {
                statement.bindNull(5)
            } else {
                statement.bindText(5, _tmp_1)
            }
            if (entity.parkCode == null) {
                statement.bindNull(6)
            } else {
                statement.bindText(6, entity.parkCode!!)
            }
            // Feeds WHERE amenityId = ?. For example, amenityId 12 is bound at both 1 and 7, so
            // the row with id 12 is rewritten in place.
            statement.bindLong(7, entity.amenityId.toLong())
        }
    }

    /**
     * Binds exactly as AmenityUpdateAdapter. OR ABORT makes a constraint violation throw, and an
     * amenityId with no matching row changes nothing.
     */
    class AmenityUpdateOrAbortAdapter : EntityDeleteOrUpdateAdapter<AmenitiesDataResponse>() {
        override fun createQuery(): String {
            return "UPDATE OR ABORT `Amenities` SET `amenityId` = ?,`id` = ?,`categories` = ?,`name` = ?,`parks` = ?,`parkCode` = ? WHERE `amenityId` = ?"
        }

        override fun bind(
            statement: SQLiteStatement,
            entity: AmenitiesDataResponse
        ) {
            statement.bindLong(1, entity.amenityId.toLong())
            if (entity.id == null) {
                statement.bindNull(2)
            } else {
                statement.bindText(2, entity.id)
            }
            val _tmp: String? = ParkResponseJsonCodec.joinCommaSeparated(entity.categories)
            if (_tmp == null) {
                statement.bindNull(3)
            } else {
                statement.bindText(3, _tmp)
            }
            if (entity.name == null) {
                statement.bindNull(4)
            } else {
                statement.bindText(4, entity.name)
            }
            val _tmp_1: String? = ParkResponseJsonCodec.serializePrettyPlaceRelatedParksList(entity.parks)
            if (_tmp_1 == null) {
                statement.bindNull(5)
            } else {
                statement.bindText(5, _tmp_1)
            }
            if (entity.parkCode == null) {
                statement.bindNull(6)
            } else {
                statement.bindText(6, entity.parkCode!!)
            }
            statement.bindLong(7, entity.amenityId.toLong())
        }
    }

    companion object {
        /**
         * Returns no converter instances, because the column conversions above call
         * ParkResponseJsonCodec directly.
         */
        fun getConverters(): List<Any> = emptyList()
    }
}
