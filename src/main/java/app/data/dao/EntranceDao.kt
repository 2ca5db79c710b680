/*
 * Room data access for the ParkEntrances table, turning EntranceEntity objects into rows and back.
 * Inserts and updates run blocking on the calling thread through performBlocking, each as a
 * writable call wrapped in a transaction. Upsert returns a Completable and only writes once
 * subscribed. The lookup by parkCode is a read-only Maybe that is built by hand from the row's
 * columns.
 */
package app.data.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.rxjava3.RxRoom
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import gov.fendabex.mobileapp.data.entity.EntranceEntity
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import kotlin.reflect.KClass

/**
 * Class for querying the entrance table
 */
@Suppress("PrivatePropertyName", "FunctionName", "LocalVariableName")
class EntranceDao(__db: RoomDatabase) : EntityDao3() {

    /**
     * The database handle that every write and the lookup go through; the write and lookup calls
     * below all pass it to Room's helpers.
     */
    private val db: RoomDatabase = __db

    /**
     * Used by insert and insertAll; the row id comes back from the adapter for each entity.
     */
    private val insertAdapter: EntityInsertAdapter<EntranceEntity> = EntranceInsertOrIgnoreAdapter()

    /**
     * Used by update and updateAll, which match rows through this adapter rather than through SQL
     * written here.
     */
    private val updateAdapter: EntityDeleteOrUpdateAdapter<EntranceEntity> = EntranceUpdateOrAbortAdapter()

    // Upsert tries a plain insert first and falls back to a plain update
    private val upsertAdapter: EntityUpsertAdapter<EntranceEntity> =
        EntityUpsertAdapter(EntranceInsertAdapter(), EntranceUpdateAdapter())

    /**
     * The arguments false and true ask for a writable connection and a transaction, so a failed
     * insert leaves no partial write.
     */
    override fun insert(obj: EntranceEntity): Long = performBlocking(db, false, true) { _connection ->
        insertAdapter.insertAndReturnId(_connection, obj)
    }

    /**
     * The returned ids follow the order of the input list, one for each entity.
     */
    override fun insertAll(obj: List<EntranceEntity>): List<Long> = performBlocking(db, false, true) { _connection ->
        insertAdapter.insertAndReturnIdsList(_connection, obj)
    }

    override fun update(obj: EntranceEntity): Unit = performBlocking(db, false, true) { _connection ->
        updateAdapter.handle(_connection, obj)
        // The adapter's count of affected rows is dropped here, so callers cannot tell whether any
        // row matched.
        Unit
    }

    override fun updateAll(obj: List<EntranceEntity>): Unit = performBlocking(db, false, true) { _connection ->
        updateAdapter.handleMultiple(_connection, obj)
        // As in update, the affected-row count is discarded, and the whole list is written in one
        // transaction.
        Unit
    }

    /**
     * Nothing runs until the Completable is subscribed; the write then happens in a transaction,
     * and an error reaches the subscriber.
     */
    override fun upsert(obj: EntranceEntity): Completable = RxRoom.createCompletable(db, false, true) { _connection ->
        upsertAdapter.upsert(_connection, obj)
    }

    /**
     * Get entrance by parkCode
     * @param parkCode
     * @return a entrance
     */
    override fun findByParkCode(parkCode: String): Maybe<EntranceEntity> {
        // The parameter marker is bound at index 1, because SQLite parameter indexes start at 1.
        val _sql = "SELECT * FROM ParkEntrances where parkCode = ?"
        // The arguments true and false mean read-only and no transaction; a null result makes the
        // Maybe complete empty rather than emit.
        return RxRoom.createMaybe(db, true, false) { _connection ->
            val _stmt = _connection.prepare(_sql)
            try {
                _stmt.bindText(1, parkCode)
                // Each lookup throws if the named column is missing from the result, so a schema
                // mismatch fails here before any row is read.
                val _columnIndexOfParkCode = getColumnIndexOrThrow(_stmt, "parkCode")
                val _columnIndexOfIsPassRequired = getColumnIndexOrThrow(_stmt, "isPassRequired")
                val _columnIndexOfIsInteragencyPassAccepted = getColumnIndexOrThrow(_stmt, "isInteragencyPassAccepted")
                val _columnIndexOfDollarsAtWorkUrl = getColumnIndexOrThrow(_stmt, "dollarsAtWorkUrl")
                val _columnIndexOfPassPurchaseUrl = getColumnIndexOrThrow(_stmt, "passPurchaseUrl")
                val _columnIndexOfParkingDetailsUrl = getColumnIndexOrThrow(_stmt, "parkingDetailsUrl")
                val _columnIndexOfReservationList = getColumnIndexOrThrow(_stmt, "reservationList")
                val _columnIndexOfPassList = getColumnIndexOrThrow(_stmt, "passList")
                val _columnIndexOfDescription = getColumnIndexOrThrow(_stmt, "description")
                val _columnIndexOfIsParkingFeePossible = getColumnIndexOrThrow(_stmt, "isParkingFeePossible")
                val _result: EntranceEntity?
                if (_stmt.step()) {
                    val _tmpParkCode: String = _stmt.getText(_columnIndexOfParkCode)
                    // SQLite has no boolean type, so the flag is read as an integer where 0 means
                    // false and any other value, such as 1, means true.
                    val _tmpIsPassRequired: Boolean = _stmt.getLong(_columnIndexOfIsPassRequired).toInt() != 0
                    val _tmpIsInteragencyPassAccepted: Boolean =
                        _stmt.getLong(_columnIndexOfIsInteragencyPassAccepted).toInt() != 0
                    val _tmpDollarsAtWorkUrl: String? =
                        if (_stmt.isNull(_columnIndexOfDollarsAtWorkUrl)) null else _stmt.getText(_columnIndexOfDollarsAtWorkUrl)
                    val _tmpPassPurchaseUrl: String? =
                        if (_stmt.isNull(_columnIndexOfPassPurchaseUrl)) null else _stmt.getText(_columnIndexOfPassPurchaseUrl)
                    val _tmpParkingDetailsUrl: String? =
                        if (_stmt.isNull(_columnIndexOfParkingDetailsUrl)) null else _stmt.getText(_columnIndexOfParkingDetailsUrl)
                    // The list is kept as raw text and is not parsed, which fits the empty
                    // converter list below.
                    val _tmpReservationList: String = _stmt.getText(_columnIndexOfReservationList)
                    val _tmpPassList: String = _stmt.getText(_columnIndexOfPassList)
                    val _tmpDescription: String? =
                        if (_stmt.isNull(_columnIndexOfDescription)) null else _stmt.getText(_columnIndexOfDescription)
                    val _tmpIsParkingFeePossible: Boolean =
                        _stmt.getLong(_columnIndexOfIsParkingFeePossible).toInt() != 0
                    _result = EntranceEntity(
                        _tmpParkCode,
                        _tmpIsPassRequired,
                        _tmpIsInteragencyPassAccepted,
                        _tmpDollarsAtWorkUrl,
                        _tmpPassPurchaseUrl,
                        _tmpParkingDetailsUrl,
                        _tmpReservationList,
                        _tmpPassList,
                        _tmpDescription,
                        _tmpIsParkingFeePossible
                    )
                } else {
                    _result = null
                }
                _result
            } finally {
                // Closing the statement in finally frees it even when a column read throws.
                _stmt.close()
            }
        }
    }

    companion object {
        /**
         * This DAO needs no type converters, because every column maps straight to a String or a
         * Boolean.
         */
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
