package app.data.dao

import C4.d_2
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec
import gov.fendabex.mobileapp.park.data.response.AmenitiesDataResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import r4.C_2
import r4.g_2
import r4.i_2
import r4.k_2
import y4.l_2
import y4.p_2

/**
 * Each write adapter binds six columns in the order of its SQL column list. The update adapters
 * bind amenityId again as the seventh value, the WHERE key.
 */
class AmenityDao(
    private val database: C_2,
) : AmenitiesDao() {

    private val insertOrIgnoreAdapter = AmenityInsertOrIgnoreAdapter()

    private val updateOrAbortAdapter = AmenityUpdateOrAbortAdapter()

    /**
     * Pairs the plain INSERT adapter with the UPDATE adapter keyed on amenityId. insert and
     * insertAmenities use INSERT OR IGNORE instead.
     */
    private val upsertAdapter = k_2(AmenityInsertAdapter(), AmenityUpdateAdapter())

    override fun upsertAmenities(amenities: List<AmenitiesDataResponse>): Completable {
        return w4.b_2.a(database, false, true) { transaction ->
            upsertAdapter.b(transaction, amenities)
        }
    }

    override fun getByParkCode(parkCode: String): Maybe<List<AmenitiesDataResponse>> {
        // With LIKE, % and _ in parkCode act as wildcards, and SQLite matches ASCII letters
        // case-insensitively. deleteByParkCode uses = instead.
        val statementString =
            "SELECT * FROM Amenities where parkCode like ?"

        return w4.b_2.c(database, true, false) { transaction ->

            val statement = transaction.P0(statementString)
            val amenityCount = mutableListOf<AmenitiesDataResponse>()
            try {
                statement.A(1, parkCode)

                val colAmenityId = l_2.d(statement, "amenityId")
                val colId = l_2.d(statement, "id")
                val colCategories = l_2.d(statement, "categories")
                val colName = l_2.d(statement, "name")
                val colParks = l_2.d(statement, "parks")
                val colParkCode = l_2.d(statement, "parkCode")

                while (statement.N0()) {
                    // Values outside the Int range wrap on toInt; for example, 4294967297 becomes
                    // 1.
                    val myAmenityId = statement.getLong(colAmenityId).toInt()

                    val locked = statement.isNull(colId)
                    val myId : String? = if(locked) null else statement.F0(colId)
                    val nullcheck1 = statement.isNull(colCategories)
                    var _tmp: String? = null
                    if (!nullcheck1) {
                        _tmp = statement.F0(colCategories)
                    }

                    // This is the read side of joinCommaSeparated, which the adapters use on
                    // write. The two must change together.
                    val myCategories = if (_tmp == null) null else ParkResponseJsonCodec.splitCommaSeparated(_tmp)
                    val nullcheck2 = statement.isNull(colName)
                    var _tmp2: String? = null
                    if (!nullcheck2) {
                        _tmp2 = statement.F0(colName)
                    }

                    val myName = _tmp2

                    val nullcheck3 = statement.isNull(colParks)
                    var _tmp3: String? = null
                    if (!nullcheck3) {
                        _tmp3 = statement.F0(colParks)
                    }

                    // Called even when the column is NULL, so parsePlaceRelatedParksList can
                    // receive null.
                    val myParks = ParkResponseJsonCodec.parsePlaceRelatedParksList(_tmp3)
                    val locked2 = statement.isNull(colParkCode)
                    val myParkCode: String? = if (locked2) null else statement.F0(colParkCode)

                    // Argument order must follow the constructor: amenityId, id, categories, name,
                    // parks, parkCode.
                    amenityCount.add(AmenitiesDataResponse(myAmenityId, myId, myCategories, myName, myParks, myParkCode))
                }
            } finally {
                // Runs even if binding or reading a row throws, before the list is returned.
                statement.close()
            }

            amenityCount
        }
    }


    override fun updateAmenities(amenities: List<AmenitiesDataResponse>) {
        y4.b_2.d(database, false, true) { connection ->
            updateOrAbortAdapter.d(connection, amenities)
        }
    }

    override fun deleteByParkCode(parkCode: String): Completable {
        val statementString = "DELETE FROM Amenities where parkCode = ?"

        return w4.b_2.a(database, false, true) { connection ->
            val statement = connection.P0(statementString)
            try {

                // Parameter indexes start at 1.
                val _stmtIndex: Int = 1
                statement.A(_stmtIndex, parkCode)

                statement.N0()
            } finally {
                statement.close()
            }
        }
    }
    override fun deleteByParkCodes(parkCodes: List<String>): Completable {
        val stringBuilder = StringBuilder()
        stringBuilder.append("DELETE FROM Amenities where parkCode in (")
        val parkSize = parkCodes.size
        // The loop below binds parkCodes.size values at indexes 1..n. The finished SQL must hold
        // exactly that many placeholders inside the parentheses.
        p_2.a(stringBuilder, parkSize)
        stringBuilder.append(")")

        val statementString = stringBuilder.toString()
        return w4.b_2.a(database, false, true) { connection ->
            val statement = connection.P0(statementString)
            try {
                var _stmtIndex: Int = 1
                // Values are bound in list order; a duplicate code just repeats a value in the IN
                // list.
                for (_item: String in parkCodes) {
                    statement.A(_stmtIndex, _item)
                    _stmtIndex++
                }

                statement.N0()
            } finally {
                statement.close()
            }
        }
    }



    override fun insert(obj: AmenitiesDataResponse): Long {
        return y4.b_2.d(database, false, true) { connection ->
            insertOrIgnoreAdapter.e(connection, obj)
        }
    }

    override fun insertAmenities(obj: List<AmenitiesDataResponse>): List<Long> {
        return y4.b_2.d(database, false, true) { connection ->
            insertOrIgnoreAdapter.f(connection, obj)
        }
    }

    override fun update(obj: AmenitiesDataResponse) {
        y4.b_2.d(database, false, true) { connection ->
            updateOrAbortAdapter.c(connection, obj)
        }
    }

    class AmenityInsertAdapter : i_2<AmenitiesDataResponse>() {
        override fun b(): String {
            // nullif writes an amenityId of 0 as NULL rather than as 0.
            return "INSERT INTO `Amenities` (`amenityId`,`id`,`categories`,`name`,`parks`,`parkCode`) VALUES (nullif(?, 0),?,?,?,?,?)"
        }

        override fun a(
            statement: d_2,
            entity: AmenitiesDataResponse
        ) {
            statement.h(1, entity.amenityId.toLong())
            if (entity.id == null) {
                statement.j(2)
            } else {
                statement.A(2, entity.id)
            }
            // A null result is bound as SQL NULL at index 3, and the same applies to each nullable
            // field below.
            val _tmp: String? = ParkResponseJsonCodec.joinCommaSeparated(entity.categories)
            if (_tmp == null) {
                statement.j(3)
            } else {
                statement.A(3, _tmp)
            }
            if (entity.name == null) {
                statement.j(4)
            } else {
                statement.A(4, entity.name)
            }
            val _tmp_1: String? = ParkResponseJsonCodec.serializePrettyPlaceRelatedParksList(entity.parks)
            if (_tmp_1 == null) {
                statement.j(5)
            } else {
                statement.A(5, _tmp_1)
            }
            if (entity.parkCode == null) {
                statement.j(6)
            } else {
                statement.A(6, entity.parkCode)
            }
        }
    }

    class AmenityInsertOrIgnoreAdapter : i_2<AmenitiesDataResponse>() {
        override fun b(): String {
            // OR IGNORE skips a row that hits a constraint instead of failing. Both insert and
            // insertAmenities go through this adapter.
            return "INSERT OR IGNORE INTO `Amenities` (`amenityId`,`id`,`categories`,`name`,`parks`,`parkCode`) VALUES (nullif(?, 0),?,?,?,?,?)"
        }

        override fun a(
            statement: d_2,
            entity: AmenitiesDataResponse
        ) {
            statement.h(1, entity.amenityId.toLong())
            if (entity.id == null) {
                statement.j(2)
            } else {
                statement.A(2, entity.id)
            }
            val _tmp: String? = ParkResponseJsonCodec.joinCommaSeparated(entity.categories)
            if (_tmp == null) {
                statement.j(3)
            } else {
                statement.A(3, _tmp)
            }
            if (entity.name == null) {
                statement.j(4)
            } else {
                statement.A(4, entity.name)
            }
            val _tmp_1: String? = ParkResponseJsonCodec.serializePrettyPlaceRelatedParksList(entity.parks)
            if (_tmp_1 == null) {
                statement.j(5)
            } else {
                statement.A(5, _tmp_1)
            }
            if (entity.parkCode == null) {
                statement.j(6)
            } else {
                statement.A(6, entity.parkCode)
            }
        }
    }

    class AmenityUpdateAdapter : g_2<AmenitiesDataResponse>() {
        override fun b(): String {
            // Both amenityId placeholders receive entity.amenityId, so the key column is rewritten
            // with its own value.
            return "UPDATE `Amenities` SET `amenityId` = ?,`id` = ?,`categories` = ?,`name` = ?,`parks` = ?,`parkCode` = ? WHERE `amenityId` = ?"
        }

        override fun a(
            statement: d_2,
            entity: AmenitiesDataResponse
        ) {
            statement.h(1, entity.amenityId.toLong())
            if (entity.id == null) {
                statement.j(2)
            } else {
                statement.A(2, entity.id)
            }
            val _tmp: String? = ParkResponseJsonCodec.joinCommaSeparated(entity.categories)
            if (_tmp == null) {
                statement.j(3)
            } else {
                statement.A(3, _tmp)
            }
            if (entity.name == null) {
                statement.j(4)
            } else {
                statement.A(4, entity.name)
            }
            val _tmp_1: String? = ParkResponseJsonCodec.serializePrettyPlaceRelatedParksList(entity.parks)
            if (_tmp_1 == null) {
                statement.j(5)
            } else {
                statement.A(5, _tmp_1)
            }
            if (entity.parkCode == null) {
                statement.j(6)
            } else {
                statement.A(6, entity.parkCode)
            }
            // The seventh placeholder is the WHERE key and must stay equal to the value at index
            // 1.
            statement.h(7, entity.amenityId.toLong())
        }
    }

    class AmenityUpdateOrAbortAdapter : g_2<AmenitiesDataResponse>() {
        override fun b(): String {
            // On a constraint conflict, OR ABORT undoes this statement's changes and reports the
            // error. Both update and updateAmenities use it.
            return "UPDATE OR ABORT `Amenities` SET `amenityId` = ?,`id` = ?,`categories` = ?,`name` = ?,`parks` = ?,`parkCode` = ? WHERE `amenityId` = ?"
        }

        override fun a(
            statement: d_2,
            entity: AmenitiesDataResponse
        ) {
            statement.h(1, entity.amenityId.toLong())
            if (entity.id == null) {
                statement.j(2)
            } else {
                statement.A(2, entity.id)
            }
            val _tmp: String? = ParkResponseJsonCodec.joinCommaSeparated(entity.categories)
            if (_tmp == null) {
                statement.j(3)
            } else {
                statement.A(3, _tmp)
            }
            if (entity.name == null) {
                statement.j(4)
            } else {
                statement.A(4, entity.name)
            }
            val _tmp_1: String? = ParkResponseJsonCodec.serializePrettyPlaceRelatedParksList(entity.parks)
            if (_tmp_1 == null) {
                statement.j(5)
            } else {
                statement.A(5, _tmp_1)
            }
            if (entity.parkCode == null) {
                statement.j(6)
            } else {
                statement.A(6, entity.parkCode)
            }
            statement.h(7, entity.amenityId.toLong())
        }
    }

    companion object {
        /**
         * Always returns an empty list.
         */
        fun getConverters(): List<Any> = emptyList()
    }
}
