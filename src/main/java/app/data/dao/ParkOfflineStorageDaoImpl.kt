/*
 * Maps rows of the ParkOfflineStorage table to and from ParkOfflineStorage objects through Room.
 * Each row holds a text parkCode, eighteen 0/1 integer flags and a nullable lastUpdatedTime text.
 * Writes go through three adapters built once in init, or through single UPDATE and DELETE
 * statements keyed by parkCode. Reads look up columns by name and rebuild one object per row.
 * Blocking methods run on the caller's thread inside a write transaction, while the RxJava methods
 * run their SQL only when subscribed, and the Flowable reads emit again after any write
 * invalidates the table.
 */
package app.data.dao

import androidx.room.rxjava3.RxRoom
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import gov.fendabex.mobileapp.ui.parks.entity.ParkOfflineStorage
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import androidx.room.RoomDatabase
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.util.getColumnIndexOrThrow

/**
 * Implements the abstract ParksOfflineStorageDao by holding one RoomDatabase and three prebuilt
 * adapters. The query methods prepare their statements anew on each call and close them in finally
 * blocks, so no statement outlives the connection it came from.
 */
class ParkOfflineStorageDaoImpl(__db: RoomDatabase) :
    ParksOfflineStorageDao() {

    /**
     * The single database that every method draws connections and transactions from; the Flowable
     * queries also register with it to learn when the ParkOfflineStorage table changes.
     */
    private val __RoomDatabase: RoomDatabase

    /**
     * Shared by insertStorage, insertStorages and insertStorageOrIgnore. Its SQL skips a row whose
     * parkCode is already stored, so none of these three can overwrite an existing row.
     */
    private val __insertAdapterOfParkOfflineStorage: EntityInsertAdapter<ParkOfflineStorage>
    /**
     * Shared by updateStorage and updateStorages to rewrite all twenty columns of the row whose
     * parkCode matches the entity.
     */
    private val __updateAdapterOfParkOfflineStorage: EntityDeleteOrUpdateAdapter<ParkOfflineStorage>
    /**
     * Pairs a plain INSERT with a plain UPDATE. Room's upsert adapter tries the insert first and,
     * when that fails on a unique or primary key conflict, runs the update half on the same entity
     * instead.
     */
    private val __upsertionAdapterOfParkOfflineStorage:
            EntityUpsertAdapter<ParkOfflineStorage>

    /**
     * All four vals are assigned here rather than at declaration, and Kotlin requires each one to
     * be set exactly once before use. The adapters only capture SQL text and bind logic, so
     * building them does not touch the database.
     */
    init {
        this.__RoomDatabase = __db
        // Room prepares the SQL from createQuery and then calls bind for each entity. The column
        // list in the SQL and the parameter numbers in bind must stay in the same order, or values
        // land in the wrong columns.
        this.__insertAdapterOfParkOfflineStorage = object : EntityInsertAdapter<ParkOfflineStorage>() {
            override fun createQuery(): String {
                // With OR IGNORE, SQLite skips a row that would break a constraint instead of
                // failing the statement. Inserting a parkCode that is already stored therefore
                // leaves the old flags and time in place and raises no error.
                return "INSERT OR IGNORE INTO `ParkOfflineStorage` (`parkCode`,`parkImagesStored`," +
                        "`mapStored`,`thingsToDoStored`,`visitorCenterStored`,`placesStored`," +
                        "`campGroundsStored`,`parkNewsStored`,`parkEventsStored`," +
                        "`zendeNixStored`,`toursFirstListingStored`," +
                        "`toursSecondListingStored`,`volunteerOpportunitiesStored`," +
                        "`locationCategoriesStored`,`amenitiesStored`,`arImageAssetsStored`," +
                        "`syreToImagesStored`,`autoToursAudioStored`,`roadClosuresStored`," +
                        "`lastUpdatedTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
            }

            // Fills parameters 1 to 20 in the column order of the SQL above; SQLite numbers its
            // parameters from 1, not 0.
            override fun bind(statement: SQLiteStatement, entity: ParkOfflineStorage) {
                statement.bindText(1, entity.parkCode)
                // SQLite has no boolean type, so each flag is written as an integer: true binds 1L
                // and false binds 0L. For example, mapStored = true puts 1 into parameter 3.
                statement.bindLong(2, (if (entity.parkImagesStored) 1 else 0).toLong())
                statement.bindLong(3, (if (entity.mapStored) 1 else 0).toLong())
                statement.bindLong(4, (if (entity.thingsToDoStored) 1 else 0).toLong())
                statement.bindLong(5, (if (entity.visitorCenterStored) 1 else 0).toLong())
                statement.bindLong(6, (if (entity.placesStored) 1 else 0).toLong())
                statement.bindLong(7, (if (entity.campGroundsStored) 1 else 0).toLong())
                statement.bindLong(8, (if (entity.parkNewsStored) 1 else 0).toLong())
                statement.bindLong(9, (if (entity.parkEventsStored) 1 else 0).toLong())
                statement.bindLong(10, (if (entity.zendeNixStored) 1 else 0).toLong())
                statement.bindLong(11, (if (entity.toursFirstListingStored) 1 else 0).toLong())
                statement.bindLong(12, (if (entity.toursSecondListingStored) 1 else 0).toLong())
                statement.bindLong(13, (if (entity.volunteerOpportunitiesStored) 1 else 0).toLong())
                statement.bindLong(14, (if (entity.locationCategoriesStored) 1 else 0).toLong())
                statement.bindLong(15, (if (entity.amenitiesStored) 1 else 0).toLong())
                statement.bindLong(16, (if (entity.arImageAssetsStored) 1 else 0).toLong())
                statement.bindLong(17, (if (entity.syreToImagesStored) 1 else 0).toLong())
                statement.bindLong(18, (if (entity.autoToursAudioStored) 1 else 0).toLong())
                statement.bindLong(19, (if (entity.roadClosuresStored) 1 else 0).toLong())
                // Read into a local first so that the null check and the bind see the same value.
                val lastUpdatedTime: String? = entity.lastUpdatedTime
                // A null time is stored as SQL NULL rather than as text, and the readers below
                // turn it back into null through isNull.
                if (lastUpdatedTime == null) {
                    statement.bindNull(20)
                } else {
                    statement.bindText(20, lastUpdatedTime)
                }
            }
        }
        // Rewrites every column of one row, matched on parkCode. The statement has 21 parameters
        // because parkCode appears both in SET and in WHERE.
        this.__updateAdapterOfParkOfflineStorage =
            object : EntityDeleteOrUpdateAdapter<ParkOfflineStorage>() {
                override fun createQuery(): String {
                    // With OR ABORT, a constraint violation fails the statement with an error and
                    // undoes that statement's changes, unlike the silent skip of the insert
                    // adapter. A WHERE that matches no row is not a violation, so nothing changes
                    // and no error is raised.
                    return "UPDATE OR ABORT `ParkOfflineStorage` SET `parkCode` = ?," +
                            "`parkImagesStored` = ?,`mapStored` = ?,`thingsToDoStored` = ?," +
                            "`visitorCenterStored` = ?,`placesStored` = ?,`campGroundsStored` = ?," +
                            "`parkNewsStored` = ?,`parkEventsStored` = ?," +
                            "`zendeNixStored` = ?,`toursFirstListingStored` = ?," +
                            "`toursSecondListingStored` = ?,`volunteerOpportunitiesStored` = ?," +
                            "`locationCategoriesStored` = ?,`amenitiesStored` = ?," +
                            "`arImageAssetsStored` = ?,`syreToImagesStored` = ?," +
                            "`autoToursAudioStored` = ?,`roadClosuresStored` = ?," +
                            "`lastUpdatedTime` = ? WHERE `parkCode` = ?"
                }

                override fun bind(statement: SQLiteStatement, entity: ParkOfflineStorage) {
                    // parkCode is set to the same value that the WHERE clause matches, for example
                    // "abcd" in both parameter 1 and parameter 21. This update therefore can never
                    // move a row to a different key.
                    statement.bindText(1, entity.parkCode)
                    statement.bindLong(2, (if (entity.parkImagesStored) 1 else 0).toLong())
                    statement.bindLong(3, (if (entity.mapStored) 1 else 0).toLong())
                    statement.bindLong(4, (if (entity.thingsToDoStored) 1 else 0).toLong())
                    statement.bindLong(5, (if (entity.visitorCenterStored) 1 else 0).toLong())
                    statement.bindLong(6, (if (entity.placesStored) 1 else 0).toLong())
                    statement.bindLong(7, (if (entity.campGroundsStored) 1 else 0).toLong())
                    statement.bindLong(8, (if (entity.parkNewsStored) 1 else 0).toLong())
                    statement.bindLong(9, (if (entity.parkEventsStored) 1 else 0).toLong())
                    statement.bindLong(10, (if (entity.zendeNixStored) 1 else 0).toLong())
                    statement.bindLong(11, (if (entity.toursFirstListingStored) 1 else 0).toLong())
                    statement.bindLong(12, (if (entity.toursSecondListingStored) 1 else 0).toLong())
                    statement.bindLong(13, (if (entity.volunteerOpportunitiesStored) 1 else 0).toLong())
                    statement.bindLong(14, (if (entity.locationCategoriesStored) 1 else 0).toLong())
                    statement.bindLong(15, (if (entity.amenitiesStored) 1 else 0).toLong())
                    statement.bindLong(16, (if (entity.arImageAssetsStored) 1 else 0).toLong())
                    statement.bindLong(17, (if (entity.syreToImagesStored) 1 else 0).toLong())
                    statement.bindLong(18, (if (entity.autoToursAudioStored) 1 else 0).toLong())
                    statement.bindLong(19, (if (entity.roadClosuresStored) 1 else 0).toLong())
                    val lastUpdatedTime: String? = entity.lastUpdatedTime
                    if (lastUpdatedTime == null) {
                        statement.bindNull(20)
                    } else {
                        statement.bindText(20, lastUpdatedTime)
                    }
                    // The WHERE clause matches on the primary key
                    statement.bindText(21, entity.parkCode)
                }
            }
        // Built from an insert half and an update half that write the same twenty columns, in the
        // same order, as the adapters above.
        this.__upsertionAdapterOfParkOfflineStorage =
            EntityUpsertAdapter<ParkOfflineStorage>(
                object : EntityInsertAdapter<ParkOfflineStorage>() {
                    override fun createQuery(): String {
                        // This INSERT has no OR clause, so a duplicate parkCode makes it fail.
                        // That failure is what lets the upsert adapter tell a new row from an
                        // existing one and switch to the update half.
                        return "INSERT INTO `ParkOfflineStorage` (`parkCode`," +
                                "`parkImagesStored`,`mapStored`,`thingsToDoStored`," +
                                "`visitorCenterStored`,`placesStored`,`campGroundsStored`," +
                                "`parkNewsStored`,`parkEventsStored`,`zendeNixStored`," +
                                "`toursFirstListingStored`,`toursSecondListingStored`," +
                                "`volunteerOpportunitiesStored`,`locationCategoriesStored`," +
                                "`amenitiesStored`,`arImageAssetsStored`,`syreToImagesStored`," +
                                "`autoToursAudioStored`,`roadClosuresStored`,`lastUpdatedTime`)" +
                                " VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
                    }

                    // Binds exactly as the insert adapter above does: parkCode first, flags 2 to
                    // 19 as 0 or 1, then the time or NULL in parameter 20.
                    override fun bind(statement: SQLiteStatement, entity: ParkOfflineStorage) {
                        statement.bindText(1, entity.parkCode)
                        statement.bindLong(2, (if (entity.parkImagesStored) 1 else 0).toLong())
                        statement.bindLong(3, (if (entity.mapStored) 1 else 0).toLong())
                        statement.bindLong(4, (if (entity.thingsToDoStored) 1 else 0).toLong())
                        statement.bindLong(5, (if (entity.visitorCenterStored) 1 else 0).toLong())
                        statement.bindLong(6, (if (entity.placesStored) 1 else 0).toLong())
                        statement.bindLong(7, (if (entity.campGroundsStored) 1 else 0).toLong())
                        statement.bindLong(8, (if (entity.parkNewsStored) 1 else 0).toLong())
                        statement.bindLong(9, (if (entity.parkEventsStored) 1 else 0).toLong())
                        statement.bindLong(10, (if (entity.zendeNixStored) 1 else 0).toLong())
                        statement.bindLong(11, (if (entity.toursFirstListingStored) 1 else 0).toLong())
                        statement.bindLong(12, (if (entity.toursSecondListingStored) 1 else 0).toLong())
                        statement.bindLong(13, (if (entity.volunteerOpportunitiesStored) 1 else 0).toLong())
                        statement.bindLong(14, (if (entity.locationCategoriesStored) 1 else 0).toLong())
                        statement.bindLong(15, (if (entity.amenitiesStored) 1 else 0).toLong())
                        statement.bindLong(16, (if (entity.arImageAssetsStored) 1 else 0).toLong())
                        statement.bindLong(17, (if (entity.syreToImagesStored) 1 else 0).toLong())
                        statement.bindLong(18, (if (entity.autoToursAudioStored) 1 else 0).toLong())
                        statement.bindLong(19, (if (entity.roadClosuresStored) 1 else 0).toLong())
                        val lastUpdatedTime: String? = entity.lastUpdatedTime
                        if (lastUpdatedTime == null) {
                            statement.bindNull(20)
                        } else {
                            statement.bindText(20, lastUpdatedTime)
                        }
                    }
                },
                object : EntityDeleteOrUpdateAdapter<ParkOfflineStorage>() {
                    override fun createQuery(): String {
                        // A plain UPDATE uses SQLite's default conflict handling, which, like OR
                        // ABORT, fails the statement on a constraint violation.
                        return "UPDATE `ParkOfflineStorage` SET `parkCode` = ?," +
                                "`parkImagesStored` = ?,`mapStored` = ?,`thingsToDoStored` = ?," +
                                "`visitorCenterStored` = ?,`placesStored` = ?," +
                                "`campGroundsStored` = ?,`parkNewsStored` = ?," +
                                "`parkEventsStored` = ?,`zendeNixStored` = ?," +
                                "`toursFirstListingStored` = ?,`toursSecondListingStored` = ?," +
                                "`volunteerOpportunitiesStored` = ?,`locationCategoriesStored` = ?," +
                                "`amenitiesStored` = ?,`arImageAssetsStored` = ?," +
                                "`syreToImagesStored` = ?,`autoToursAudioStored` = ?," +
                                "`roadClosuresStored` = ?,`lastUpdatedTime` = ? WHERE " +
                                "`parkCode` = ?"
                    }

                    // Binds the same 21 parameters as the standalone update adapter. A column
                    // added to the table must be added to all four SQL strings and all four bind
                    // methods in this init block.
                    override fun bind(statement: SQLiteStatement, entity: ParkOfflineStorage) {
                        statement.bindText(1, entity.parkCode)
                        statement.bindLong(2, (if (entity.parkImagesStored) 1 else 0).toLong())
                        statement.bindLong(3, (if (entity.mapStored) 1 else 0).toLong())
                        statement.bindLong(4, (if (entity.thingsToDoStored) 1 else 0).toLong())
                        statement.bindLong(5, (if (entity.visitorCenterStored) 1 else 0).toLong())
                        statement.bindLong(6, (if (entity.placesStored) 1 else 0).toLong())
                        statement.bindLong(7, (if (entity.campGroundsStored) 1 else 0).toLong())
                        statement.bindLong(8, (if (entity.parkNewsStored) 1 else 0).toLong())
                        statement.bindLong(9, (if (entity.parkEventsStored) 1 else 0).toLong())
                        statement.bindLong(10, (if (entity.zendeNixStored) 1 else 0).toLong())
                        statement.bindLong(11, (if (entity.toursFirstListingStored) 1 else 0).toLong())
                        statement.bindLong(12, (if (entity.toursSecondListingStored) 1 else 0).toLong())
                        statement.bindLong(13, (if (entity.volunteerOpportunitiesStored) 1 else 0).toLong())
                        statement.bindLong(14, (if (entity.locationCategoriesStored) 1 else 0).toLong())
                        statement.bindLong(15, (if (entity.amenitiesStored) 1 else 0).toLong())
                        statement.bindLong(16, (if (entity.arImageAssetsStored) 1 else 0).toLong())
                        statement.bindLong(17, (if (entity.syreToImagesStored) 1 else 0).toLong())
                        statement.bindLong(18, (if (entity.autoToursAudioStored) 1 else 0).toLong())
                        statement.bindLong(19, (if (entity.roadClosuresStored) 1 else 0).toLong())
                        val lastUpdatedTime: String? = entity.lastUpdatedTime
                        if (lastUpdatedTime == null) {
                            statement.bindNull(20)
                        } else {
                            statement.bindText(20, lastUpdatedTime)
                        }
                        // The WHERE clause matches on the primary key
                        statement.bindText(21, entity.parkCode)
                    }
                })
    }

    /**
     * Runs the OR IGNORE insert in a write transaction and blocks the calling thread until it
     * commits, then returns the row id that Room reads back. The two booleans after the database
     * are isReadOnly = false and inTransaction = true.
     */
    public override fun insertStorage(obj: ParkOfflineStorage): Long =
        performBlocking(__RoomDatabase, false, true,
            fun(_connection: SQLiteConnection): Long {
                // insertAndReturnId binds the entity, steps the statement once and then asks the
                // connection for the id.
                return __insertAdapterOfParkOfflineStorage.insertAndReturnId(_connection, obj)
            })

    /**
     * Inserts the whole list inside one transaction, so the rows commit together, or, if an
     * exception escapes, none of them do. The returned ids follow the order of the input list, one
     * per entity.
     */
    public override fun insertStorages(obj: List<ParkOfflineStorage>):
        List<Long> = performBlocking(__RoomDatabase, false, true,
        fun(_connection: SQLiteConnection): List<Long> {
            // Each entity reuses the OR IGNORE statement, so duplicate parkCodes within the list,
            // or ones already stored, are skipped without failing the batch.
            return __insertAdapterOfParkOfflineStorage.insertAndReturnIdsList(_connection, obj)
        })

    /**
     * Runs the same OR IGNORE insert as insertStorage, but deferred: nothing is written until the
     * Completable is subscribed. Each subscription runs the insert again, and IGNORE turns a
     * repeat for an already stored parkCode into a no-op.
     */
    public override fun insertStorageOrIgnore(parkOfflineStorage: ParkOfflineStorage): Completable
        = RxRoom.createCompletable(this.__RoomDatabase, false, true,
        fun(_connection: SQLiteConnection) {
            // insert discards the row id, so the Completable only signals completion or an error.
            __insertAdapterOfParkOfflineStorage.insert(_connection, parkOfflineStorage)
        })

    /**
     * Blocking full-row rewrite inside a write transaction. The method returns Unit, so the
     * affected-row count from handle is dropped here.
     */
    public override fun updateStorage(obj: ParkOfflineStorage): Unit =
        performBlocking(__RoomDatabase, false, true,
            fun(_connection: SQLiteConnection) {
                // handle binds the entity's 21 parameters and steps the UPDATE once.
                __updateAdapterOfParkOfflineStorage.handle(_connection, obj)
            })

    /**
     * Updates every entity in the list inside one shared transaction, so an exception partway
     * through rolls back the rows this call already changed.
     */
    public override fun updateStorages(obj: List<ParkOfflineStorage>): Unit =
        performBlocking(__RoomDatabase, false, true,
            fun(_connection: SQLiteConnection) {
                // handleMultiple runs the UPDATE once for each entity in list order, rebinding all
                // 21 parameters each time.
                __updateAdapterOfParkOfflineStorage.handleMultiple(_connection, obj)
            })

    /**
     * Deletes the row for one parkCode inside a write transaction when the Completable is
     * subscribed. The Flowable reads watch this table, so afterwards they emit a list without that
     * park.
     */
    public override fun deleteByParkCode(parkCode: String): Completable =
        RxRoom.createCompletable(this.__RoomDatabase, false, true,
            object : Function1<SQLiteConnection, Unit> {
                public override fun invoke(_connection: SQLiteConnection) {
                    // parkCode is bound as parameter 1 rather than joined into the SQL text, so
                    // any string, quotes included, is matched as a literal value.
                    val _sql: String = "DELETE FROM ParkOfflineStorage where parkCode = ?"
                    val _stmt: SQLiteStatement = _connection.prepare(_sql)
                    try {
                        var _argIndex: Int = 1
                        _stmt.bindText(_argIndex, parkCode)
                        // A DELETE returns no rows, so a single step() runs it to completion, and
                        // its boolean result is not needed.
                        _stmt.step()
                    } finally {
                        // Closing in finally releases the prepared statement even when binding or
                        // stepping throws, and the exception still reaches the Completable as an
                        // error.
                        _stmt.close()
                    }
                }
            })

    /**
     * One-shot read of every row, run read-only and outside a transaction when subscribed. The
     * lambda returns a list on every path that does not throw, so the Maybe emits it, including an
     * empty list when the table has no rows.
     */
    public override fun readAllStorage(): Maybe<List<ParkOfflineStorage>> =
        RxRoom.createMaybe(this.__RoomDatabase, true, false,
            object : Function1<SQLiteConnection, List<ParkOfflineStorage>?> {
                public override fun invoke(_connection: SQLiteConnection): List<ParkOfflineStorage>? {
                    // SELECT * returns the columns in the table's own order. This code does not
                    // rely on that order; it looks each column up by name below.
                    val _sql: String =
                        "SELECT * FROM ParkOfflineStorage"
                    val _stmt: SQLiteStatement = _connection.prepare(_sql)
                    try {
                        // getColumnIndexOrThrow maps a column name to its 0-based result index and
                        // throws if the column is missing. A table lacking any of these twenty
                        // columns therefore fails the query instead of yielding misread data.
                        val _columnIndexOfParkCode: Int = getColumnIndexOrThrow(_stmt, "parkCode")
                        val _columnIndexOfParkImagesStored: Int =
                            getColumnIndexOrThrow(_stmt, "parkImagesStored")
                        val _columnIndexOfMapStored: Int = getColumnIndexOrThrow(_stmt, "mapStored")
                        val _columnIndexOfThingsToDoStored: Int =
                            getColumnIndexOrThrow(_stmt, "thingsToDoStored")
                        val _columnIndexOfVisitorCenterStored: Int =
                            getColumnIndexOrThrow(_stmt, "visitorCenterStored")
                        val _columnIndexOfPlacesStored: Int =
                            getColumnIndexOrThrow(_stmt, "placesStored")
                        val _columnIndexOfCampGroundsStored: Int =
                            getColumnIndexOrThrow(_stmt, "campGroundsStored")
                        val _columnIndexOfParkNewsStored: Int =
                            getColumnIndexOrThrow(_stmt, "parkNewsStored")
                        val _columnIndexOfParkEventsStored: Int =
                            getColumnIndexOrThrow(_stmt, "parkEventsStored")
                        val _columnIndexOfZendeNixStored: Int =
                            getColumnIndexOrThrow(_stmt, "zendeNixStored")
                        val _columnIndexOfToursFirstListingStored: Int =
                            getColumnIndexOrThrow(_stmt, "toursFirstListingStored")
                        val _columnIndexOfToursSecondListingStored: Int =
                            getColumnIndexOrThrow(_stmt, "toursSecondListingStored")
                        val _columnIndexOfVolunteerOpportunitiesStored: Int =
                            getColumnIndexOrThrow(_stmt, "volunteerOpportunitiesStored")
                        val _columnIndexOfLocationCategoriesStored: Int =
                            getColumnIndexOrThrow(_stmt, "locationCategoriesStored")
                        val _columnIndexOfAmenitiesStored: Int =
                            getColumnIndexOrThrow(_stmt, "amenitiesStored")
                        val _columnIndexOfArImageAssetsStored: Int =
                            getColumnIndexOrThrow(_stmt, "arImageAssetsStored")
                        val _columnIndexOfSyreToImagesStored: Int =
                            getColumnIndexOrThrow(_stmt, "syreToImagesStored")
                        val _columnIndexOfAutoToursAudioStored: Int =
                            getColumnIndexOrThrow(_stmt, "autoToursAudioStored")
                        val _columnIndexOfRoadClosuresStored: Int =
                            getColumnIndexOrThrow(_stmt, "roadClosuresStored")
                        val _columnIndexOfLastUpdatedTime: Int =
                            getColumnIndexOrThrow(_stmt, "lastUpdatedTime")
                        // Rows are appended in the order SQLite returns them, and with no ORDER BY
                        // the query does not fix that order.
                        val _result: MutableList<ParkOfflineStorage> = mutableListOf()
                        // step() moves to the next row and returns false after the last one. The
                        // body runs once per row, and zero times on an empty table.
                        while (_stmt.step()) {
                            val _item: ParkOfflineStorage
                            val _tmpParkCode: String
                            _tmpParkCode = _stmt.getText(_columnIndexOfParkCode)
                            val _tmpParkImagesStored: Boolean
                            val _tmp: Int
                            // Flags are read as integers, and any nonzero value counts as true, so
                            // a stored 1 gives true and a stored 0 gives false.
                            _tmp = _stmt.getLong(_columnIndexOfParkImagesStored).toInt()
                            _tmpParkImagesStored = _tmp != 0
                            val _tmpMapStored: Boolean
                            val _tmp_1: Int
                            _tmp_1 = _stmt.getLong(_columnIndexOfMapStored).toInt()
                            _tmpMapStored = _tmp_1 != 0
                            val _tmpThingsToDoStored: Boolean
                            val _tmp_2: Int
                            _tmp_2 = _stmt.getLong(_columnIndexOfThingsToDoStored).toInt()
                            _tmpThingsToDoStored = _tmp_2 != 0
                            val _tmpVisitorCenterStored: Boolean
                            val _tmp_3: Int
                            _tmp_3 = _stmt.getLong(_columnIndexOfVisitorCenterStored).toInt()
                            _tmpVisitorCenterStored = _tmp_3 != 0
                            val _tmpPlacesStored: Boolean
                            val _tmp_4: Int
                            _tmp_4 = _stmt.getLong(_columnIndexOfPlacesStored).toInt()
                            _tmpPlacesStored = _tmp_4 != 0
                            val _tmpCampGroundsStored: Boolean
                            val _tmp_5: Int
                            _tmp_5 = _stmt.getLong(_columnIndexOfCampGroundsStored).toInt()
                            _tmpCampGroundsStored = _tmp_5 != 0
                            val _tmpParkNewsStored: Boolean
                            val _tmp_6: Int
                            _tmp_6 = _stmt.getLong(_columnIndexOfParkNewsStored).toInt()
                            _tmpParkNewsStored = _tmp_6 != 0
                            val _tmpParkEventsStored: Boolean
                            val _tmp_7: Int
                            _tmp_7 = _stmt.getLong(_columnIndexOfParkEventsStored).toInt()
                            _tmpParkEventsStored = _tmp_7 != 0
                            val _tmpZendeNixStored: Boolean
                            val _tmp_8: Int
                            _tmp_8 = _stmt.getLong(_columnIndexOfZendeNixStored).toInt()
                            _tmpZendeNixStored = _tmp_8 != 0
                            val _tmpToursFirstListingStored: Boolean
                            val _tmp_9: Int
                            _tmp_9 = _stmt.getLong(_columnIndexOfToursFirstListingStored).toInt()
                            _tmpToursFirstListingStored = _tmp_9 != 0
                            val _tmpToursSecondListingStored: Boolean
                            val _tmp_10: Int
                            _tmp_10 = _stmt.getLong(_columnIndexOfToursSecondListingStored).toInt()
                            _tmpToursSecondListingStored = _tmp_10 != 0
                            val _tmpVolunteerOpportunitiesStored: Boolean
                            val _tmp_11: Int
                            _tmp_11 =
                                _stmt.getLong(_columnIndexOfVolunteerOpportunitiesStored).toInt()
                            _tmpVolunteerOpportunitiesStored = _tmp_11 != 0
                            val _tmpLocationCategoriesStored: Boolean
                            val _tmp_12: Int
                            _tmp_12 =
                                _stmt.getLong(_columnIndexOfLocationCategoriesStored).toInt()
                            _tmpLocationCategoriesStored = _tmp_12 != 0
                            val _tmpAmenitiesStored: Boolean
                            val _tmp_13: Int
                            _tmp_13 = _stmt.getLong(_columnIndexOfAmenitiesStored).toInt()
                            _tmpAmenitiesStored = _tmp_13 != 0
                            val _tmpArImageAssetsStored: Boolean
                            val _tmp_14: Int
                            _tmp_14 = _stmt.getLong(_columnIndexOfArImageAssetsStored).toInt()
                            _tmpArImageAssetsStored = _tmp_14 != 0
                            val _tmpSyreToImagesStored: Boolean
                            val _tmp_15: Int
                            _tmp_15 = _stmt.getLong(_columnIndexOfSyreToImagesStored).toInt()
                            _tmpSyreToImagesStored = _tmp_15 != 0
                            val _tmpAutoToursAudioStored: Boolean
                            val _tmp_16: Int
                            _tmp_16 = _stmt.getLong(_columnIndexOfAutoToursAudioStored).toInt()
                            _tmpAutoToursAudioStored = _tmp_16 != 0
                            val _tmpRoadClosuresStored: Boolean
                            val _tmp_17: Int
                            _tmp_17 = _stmt.getLong(_columnIndexOfRoadClosuresStored).toInt()
                            _tmpRoadClosuresStored = _tmp_17 != 0
                            // lastUpdatedTime is the only nullable column. isNull is checked first
                            // so that SQL NULL comes back as Kotlin null instead of being read as
                            // text.
                            val _tmpLastUpdatedTime: String?
                            if (_stmt.isNull(_columnIndexOfLastUpdatedTime)) {
                                _tmpLastUpdatedTime = null
                            } else {
                                _tmpLastUpdatedTime = _stmt.getText(_columnIndexOfLastUpdatedTime)
                            }
                            // Arguments are passed by position, so their order must match the
                            // ParkOfflineStorage constructor. Swapping two flags here would still
                            // compile and would silently exchange their values.
                            _item = ParkOfflineStorage(_tmpParkCode,_tmpParkImagesStored,_tmpMapStored,
                                _tmpThingsToDoStored, _tmpVisitorCenterStored, _tmpPlacesStored,
                                _tmpCampGroundsStored, _tmpParkNewsStored, _tmpParkEventsStored,
                                _tmpZendeNixStored, _tmpToursFirstListingStored,
                                _tmpToursSecondListingStored, _tmpVolunteerOpportunitiesStored,
                                _tmpLocationCategoriesStored, _tmpAmenitiesStored,
                                _tmpArImageAssetsStored, _tmpSyreToImagesStored,
                                _tmpAutoToursAudioStored, _tmpRoadClosuresStored,
                                _tmpLastUpdatedTime)
                            _result.add(_item)
                        }
                        // Returning from inside try still runs the finally block below, so the
                        // statement is closed before the list reaches the Maybe.
                        return _result
                    } finally {
                        _stmt.close()
                    }
                }
            })

    /**
     * Live read of every row. It runs the query on subscription and again whenever a write through
     * this database touches ParkOfflineStorage, emitting a fresh list each time; the false
     * argument keeps each run outside a transaction.
     */
    public override fun readAllStorageList(): Flowable<List<ParkOfflineStorage>> =
        RxRoom.createFlowable(this.__RoomDatabase, false,
            arrayOf("ParkOfflineStorage"), object : Function1<SQLiteConnection, List<ParkOfflineStorage>> {
                public override fun invoke(_connection: SQLiteConnection): List<ParkOfflineStorage> {
                    // Same query and row mapping as readAllStorage; only the stream type and the
                    // re-runs after table changes differ.
                    val _sql: String =
                        "SELECT * FROM ParkOfflineStorage"
                    val _stmt: SQLiteStatement = _connection.prepare(_sql)
                    try {
                        // Column indices are looked up again on every re-run, because each
                        // emission prepares a new statement.
                        val _columnIndexOfParkCode: Int = getColumnIndexOrThrow(_stmt, "parkCode")
                        val _columnIndexOfParkImagesStored: Int =
                            getColumnIndexOrThrow(_stmt, "parkImagesStored")
                        val _columnIndexOfMapStored: Int = getColumnIndexOrThrow(_stmt, "mapStored")
                        val _columnIndexOfThingsToDoStored: Int =
                            getColumnIndexOrThrow(_stmt, "thingsToDoStored")
                        val _columnIndexOfVisitorCenterStored: Int =
                            getColumnIndexOrThrow(_stmt, "visitorCenterStored")
                        val _columnIndexOfPlacesStored: Int =
                            getColumnIndexOrThrow(_stmt, "placesStored")
                        val _columnIndexOfCampGroundsStored: Int =
                            getColumnIndexOrThrow(_stmt, "campGroundsStored")
                        val _columnIndexOfParkNewsStored: Int =
                            getColumnIndexOrThrow(_stmt, "parkNewsStored")
                        val _columnIndexOfParkEventsStored: Int =
                            getColumnIndexOrThrow(_stmt, "parkEventsStored")
                        val _columnIndexOfZendeNixStored: Int =
                            getColumnIndexOrThrow(_stmt, "zendeNixStored")
                        val _columnIndexOfToursFirstListingStored: Int =
                            getColumnIndexOrThrow(_stmt, "toursFirstListingStored")
                        val _columnIndexOfToursSecondListingStored: Int =
                            getColumnIndexOrThrow(_stmt, "toursSecondListingStored")
                        val _columnIndexOfVolunteerOpportunitiesStored: Int =
                            getColumnIndexOrThrow(_stmt, "volunteerOpportunitiesStored")
                        val _columnIndexOfLocationCategoriesStored: Int =
                            getColumnIndexOrThrow(_stmt, "locationCategoriesStored")
                        val _columnIndexOfAmenitiesStored: Int =
                            getColumnIndexOrThrow(_stmt, "amenitiesStored")
                        val _columnIndexOfArImageAssetsStored: Int =
                            getColumnIndexOrThrow(_stmt, "arImageAssetsStored")
                        val _columnIndexOfSyreToImagesStored: Int =
                            getColumnIndexOrThrow(_stmt, "syreToImagesStored")
                        val _columnIndexOfAutoToursAudioStored: Int =
                            getColumnIndexOrThrow(_stmt, "autoToursAudioStored")
                        val _columnIndexOfRoadClosuresStored: Int =
                            getColumnIndexOrThrow(_stmt, "roadClosuresStored")
                        val _columnIndexOfLastUpdatedTime: Int =
                            getColumnIndexOrThrow(_stmt, "lastUpdatedTime")
                        val _result: MutableList<ParkOfflineStorage> = mutableListOf()
                        // Each invalidation rebuilds the whole list from scratch, so subscribers
                        // always receive a complete snapshot rather than only the changed rows.
                        while (_stmt.step()) {
                            val _item: ParkOfflineStorage
                            val _tmpParkCode: String
                            _tmpParkCode = _stmt.getText(_columnIndexOfParkCode)
                            val _tmpParkImagesStored: Boolean
                            val _tmp: Int
                            // Same 0/1 decoding as in readAllStorage: a nonzero value means true.
                            _tmp = _stmt.getLong(_columnIndexOfParkImagesStored).toInt()
                            _tmpParkImagesStored = _tmp != 0
                            val _tmpMapStored: Boolean
                            val _tmp_1: Int
                            _tmp_1 = _stmt.getLong(_columnIndexOfMapStored).toInt()
                            _tmpMapStored = _tmp_1 != 0
                            val _tmpThingsToDoStored: Boolean
                            val _tmp_2: Int
                            _tmp_2 = _stmt.getLong(_columnIndexOfThingsToDoStored).toInt()
                            _tmpThingsToDoStored = _tmp_2 != 0
                            val _tmpVisitorCenterStored: Boolean
                            val _tmp_3: Int
                            _tmp_3 = _stmt.getLong(_columnIndexOfVisitorCenterStored).toInt()
                            _tmpVisitorCenterStored = _tmp_3 != 0
                            val _tmpPlacesStored: Boolean
                            val _tmp_4: Int
                            _tmp_4 = _stmt.getLong(_columnIndexOfPlacesStored).toInt()
                            _tmpPlacesStored = _tmp_4 != 0
                            val _tmpCampGroundsStored: Boolean
                            val _tmp_5: Int
                            _tmp_5 = _stmt.getLong(_columnIndexOfCampGroundsStored).toInt()
                            _tmpCampGroundsStored = _tmp_5 != 0
                            val _tmpParkNewsStored: Boolean
                            val _tmp_6: Int
                            _tmp_6 = _stmt.getLong(_columnIndexOfParkNewsStored).toInt()
                            _tmpParkNewsStored = _tmp_6 != 0
                            val _tmpParkEventsStored: Boolean
                            val _tmp_7: Int
                            _tmp_7 = _stmt.getLong(_columnIndexOfParkEventsStored).toInt()
                            _tmpParkEventsStored = _tmp_7 != 0
                            val _tmpZendeNixStored: Boolean
                            val _tmp_8: Int
                            _tmp_8 = _stmt.getLong(_columnIndexOfZendeNixStored).toInt()
                            _tmpZendeNixStored = _tmp_8 != 0
                            val _tmpToursFirstListingStored: Boolean
                            val _tmp_9: Int
                            _tmp_9 = _stmt.getLong(_columnIndexOfToursFirstListingStored).toInt()
                            _tmpToursFirstListingStored = _tmp_9 != 0
                            val _tmpToursSecondListingStored: Boolean
                            val _tmp_10: Int
                            _tmp_10 = _stmt.getLong(_columnIndexOfToursSecondListingStored).toInt()
                            _tmpToursSecondListingStored = _tmp_10 != 0
                            val _tmpVolunteerOpportunitiesStored: Boolean
                            val _tmp_11: Int
                            _tmp_11 =
                                _stmt.getLong(_columnIndexOfVolunteerOpportunitiesStored).toInt()
                            _tmpVolunteerOpportunitiesStored = _tmp_11 != 0
                            val _tmpLocationCategoriesStored: Boolean
                            val _tmp_12: Int
                            _tmp_12 =
                                _stmt.getLong(_columnIndexOfLocationCategoriesStored).toInt()
                            _tmpLocationCategoriesStored = _tmp_12 != 0
                            val _tmpAmenitiesStored: Boolean
                            val _tmp_13: Int
                            _tmp_13 = _stmt.getLong(_columnIndexOfAmenitiesStored).toInt()
                            _tmpAmenitiesStored = _tmp_13 != 0
                            val _tmpArImageAssetsStored: Boolean
                            val _tmp_14: Int
                            _tmp_14 = _stmt.getLong(_columnIndexOfArImageAssetsStored).toInt()
                            _tmpArImageAssetsStored = _tmp_14 != 0
                            val _tmpSyreToImagesStored: Boolean
                            val _tmp_15: Int
                            _tmp_15 = _stmt.getLong(_columnIndexOfSyreToImagesStored).toInt()
                            _tmpSyreToImagesStored = _tmp_15 != 0
                            val _tmpAutoToursAudioStored: Boolean
                            val _tmp_16: Int
                            _tmp_16 = _stmt.getLong(_columnIndexOfAutoToursAudioStored).toInt()
                            _tmpAutoToursAudioStored = _tmp_16 != 0
                            val _tmpRoadClosuresStored: Boolean
                            val _tmp_17: Int
                            _tmp_17 = _stmt.getLong(_columnIndexOfRoadClosuresStored).toInt()
                            _tmpRoadClosuresStored = _tmp_17 != 0
                            // The nullable time is decoded as in readAllStorage, with SQL NULL
                            // becoming null.
                            val _tmpLastUpdatedTime: String?
                            if (_stmt.isNull(_columnIndexOfLastUpdatedTime)) {
                                _tmpLastUpdatedTime = null
                            } else {
                                _tmpLastUpdatedTime = _stmt.getText(_columnIndexOfLastUpdatedTime)
                            }
                            // Positional constructor call. Keep it in step with the other two
                            // readers and with the entity's parameter order.
                            _item = ParkOfflineStorage(_tmpParkCode,_tmpParkImagesStored,_tmpMapStored,
                                _tmpThingsToDoStored, _tmpVisitorCenterStored, _tmpPlacesStored,
                                _tmpCampGroundsStored, _tmpParkNewsStored, _tmpParkEventsStored,
                                _tmpZendeNixStored, _tmpToursFirstListingStored,
                                _tmpToursSecondListingStored, _tmpVolunteerOpportunitiesStored,
                                _tmpLocationCategoriesStored, _tmpAmenitiesStored,
                                _tmpArImageAssetsStored, _tmpSyreToImagesStored,
                                _tmpAutoToursAudioStored, _tmpRoadClosuresStored,
                                _tmpLastUpdatedTime)
                            _result.add(_item)
                        }
                        // An empty table still produces an emission here: an empty list.
                        return _result
                    } finally {
                        _stmt.close()
                    }
                }
            })

    /**
     * Live read for one park. With parkCode as the matched key, the list holds that park's row, or
     * is empty before the park is inserted. Room watches the whole table, so a change to another
     * park's row also re-runs this query and emits this park's list again.
     */
    public override fun readStorageByParkCode(parkCode: String): Flowable<List<ParkOfflineStorage>> =
        RxRoom.createFlowable(this.__RoomDatabase, false,
            arrayOf("ParkOfflineStorage"), object : Function1<SQLiteConnection, List<ParkOfflineStorage>> {
                public override fun invoke(_connection: SQLiteConnection): List<ParkOfflineStorage> {
                    val _sql: String =
                        "SELECT * FROM ParkOfflineStorage where parkCode = ?"
                    // The statement is prepared on each run, and the parameter is bound again
                    // below before it executes.
                    val _stmt: SQLiteStatement = _connection.prepare(_sql)
                    try {
                        var _argIndex: Int = 1
                        // The value must be bound before the first step(), since SQLite uses the
                        // bound values when the statement starts running.
                        _stmt.bindText(_argIndex, parkCode)
                        val _columnIndexOfParkCode: Int = getColumnIndexOrThrow(_stmt, "parkCode")
                        val _columnIndexOfParkImagesStored: Int =
                            getColumnIndexOrThrow(_stmt, "parkImagesStored")
                        val _columnIndexOfMapStored: Int = getColumnIndexOrThrow(_stmt, "mapStored")
                        val _columnIndexOfThingsToDoStored: Int =
                            getColumnIndexOrThrow(_stmt, "thingsToDoStored")
                        val _columnIndexOfVisitorCenterStored: Int =
                            getColumnIndexOrThrow(_stmt, "visitorCenterStored")
                        val _columnIndexOfPlacesStored: Int =
                            getColumnIndexOrThrow(_stmt, "placesStored")
                        val _columnIndexOfCampGroundsStored: Int =
                            getColumnIndexOrThrow(_stmt, "campGroundsStored")
                        val _columnIndexOfParkNewsStored: Int =
                            getColumnIndexOrThrow(_stmt, "parkNewsStored")
                        val _columnIndexOfParkEventsStored: Int =
                            getColumnIndexOrThrow(_stmt, "parkEventsStored")
                        val _columnIndexOfZendeNixStored: Int =
                            getColumnIndexOrThrow(_stmt, "zendeNixStored")
                        val _columnIndexOfToursFirstListingStored: Int =
                            getColumnIndexOrThrow(_stmt, "toursFirstListingStored")
                        val _columnIndexOfToursSecondListingStored: Int =
                            getColumnIndexOrThrow(_stmt, "toursSecondListingStored")
                        val _columnIndexOfVolunteerOpportunitiesStored: Int =
                            getColumnIndexOrThrow(_stmt, "volunteerOpportunitiesStored")
                        val _columnIndexOfLocationCategoriesStored: Int =
                            getColumnIndexOrThrow(_stmt, "locationCategoriesStored")
                        val _columnIndexOfAmenitiesStored: Int =
                            getColumnIndexOrThrow(_stmt, "amenitiesStored")
                        val _columnIndexOfArImageAssetsStored: Int =
                            getColumnIndexOrThrow(_stmt, "arImageAssetsStored")
                        val _columnIndexOfSyreToImagesStored: Int =
                            getColumnIndexOrThrow(_stmt, "syreToImagesStored")
                        val _columnIndexOfAutoToursAudioStored: Int =
                            getColumnIndexOrThrow(_stmt, "autoToursAudioStored")
                        val _columnIndexOfRoadClosuresStored: Int =
                            getColumnIndexOrThrow(_stmt, "roadClosuresStored")
                        val _columnIndexOfLastUpdatedTime: Int =
                            getColumnIndexOrThrow(_stmt, "lastUpdatedTime")
                        val _result: MutableList<ParkOfflineStorage> = mutableListOf()
                        // Zero iterations when the park has no row, which emits an empty list
                        // rather than an error.
                        while (_stmt.step()) {
                            val _item: ParkOfflineStorage
                            val _tmpParkCode: String
                            _tmpParkCode = _stmt.getText(_columnIndexOfParkCode)
                            val _tmpParkImagesStored: Boolean
                            val _tmp: Int
                            _tmp = _stmt.getLong(_columnIndexOfParkImagesStored).toInt()
                            _tmpParkImagesStored = _tmp != 0
                            val _tmpMapStored: Boolean
                            val _tmp_1: Int
                            _tmp_1 = _stmt.getLong(_columnIndexOfMapStored).toInt()
                            _tmpMapStored = _tmp_1 != 0
                            val _tmpThingsToDoStored: Boolean
                            val _tmp_2: Int
                            _tmp_2 = _stmt.getLong(_columnIndexOfThingsToDoStored).toInt()
                            _tmpThingsToDoStored = _tmp_2 != 0
                            val _tmpVisitorCenterStored: Boolean
                            val _tmp_3: Int
                            _tmp_3 = _stmt.getLong(_columnIndexOfVisitorCenterStored).toInt()
                            _tmpVisitorCenterStored = _tmp_3 != 0
                            val _tmpPlacesStored: Boolean
                            val _tmp_4: Int
                            _tmp_4 = _stmt.getLong(_columnIndexOfPlacesStored).toInt()
                            _tmpPlacesStored = _tmp_4 != 0
                            val _tmpCampGroundsStored: Boolean
                            val _tmp_5: Int
                            _tmp_5 = _stmt.getLong(_columnIndexOfCampGroundsStored).toInt()
                            _tmpCampGroundsStored = _tmp_5 != 0
                            val _tmpParkNewsStored: Boolean
                            val _tmp_6: Int
                            _tmp_6 = _stmt.getLong(_columnIndexOfParkNewsStored).toInt()
                            _tmpParkNewsStored = _tmp_6 != 0
                            val _tmpParkEventsStored: Boolean
                            val _tmp_7: Int
                            _tmp_7 = _stmt.getLong(_columnIndexOfParkEventsStored).toInt()
                            _tmpParkEventsStored = _tmp_7 != 0
                            val _tmpZendeNixStored: Boolean
                            val _tmp_8: Int
                            _tmp_8 = _stmt.getLong(_columnIndexOfZendeNixStored).toInt()
                            _tmpZendeNixStored = _tmp_8 != 0
                            val _tmpToursFirstListingStored: Boolean
                            val _tmp_9: Int
                            _tmp_9 = _stmt.getLong(_columnIndexOfToursFirstListingStored).toInt()
                            _tmpToursFirstListingStored = _tmp_9 != 0
                            val _tmpToursSecondListingStored: Boolean
                            val _tmp_10: Int
                            _tmp_10 = _stmt.getLong(_columnIndexOfToursSecondListingStored).toInt()
                            _tmpToursSecondListingStored = _tmp_10 != 0
                            val _tmpVolunteerOpportunitiesStored: Boolean
                            val _tmp_11: Int
                            _tmp_11 =
                                _stmt.getLong(_columnIndexOfVolunteerOpportunitiesStored).toInt()
                            _tmpVolunteerOpportunitiesStored = _tmp_11 != 0
                            val _tmpLocationCategoriesStored: Boolean
                            val _tmp_12: Int
                            _tmp_12 =
                                _stmt.getLong(_columnIndexOfLocationCategoriesStored).toInt()
                            _tmpLocationCategoriesStored = _tmp_12 != 0
                            val _tmpAmenitiesStored: Boolean
                            val _tmp_13: Int
                            _tmp_13 = _stmt.getLong(_columnIndexOfAmenitiesStored).toInt()
                            _tmpAmenitiesStored = _tmp_13 != 0
                            val _tmpArImageAssetsStored: Boolean
                            val _tmp_14: Int
                            _tmp_14 = _stmt.getLong(_columnIndexOfArImageAssetsStored).toInt()
                            _tmpArImageAssetsStored = _tmp_14 != 0
                            val _tmpSyreToImagesStored: Boolean
                            val _tmp_15: Int
                            _tmp_15 = _stmt.getLong(_columnIndexOfSyreToImagesStored).toInt()
                            _tmpSyreToImagesStored = _tmp_15 != 0
                            val _tmpAutoToursAudioStored: Boolean
                            val _tmp_16: Int
                            _tmp_16 = _stmt.getLong(_columnIndexOfAutoToursAudioStored).toInt()
                            _tmpAutoToursAudioStored = _tmp_16 != 0
                            val _tmpRoadClosuresStored: Boolean
                            val _tmp_17: Int
                            _tmp_17 = _stmt.getLong(_columnIndexOfRoadClosuresStored).toInt()
                            _tmpRoadClosuresStored = _tmp_17 != 0
                            val _tmpLastUpdatedTime: String?
                            if (_stmt.isNull(_columnIndexOfLastUpdatedTime)) {
                                _tmpLastUpdatedTime = null
                            } else {
                                _tmpLastUpdatedTime = _stmt.getText(_columnIndexOfLastUpdatedTime)
                            }
                            // Same positional order as in the other two readers.
                            _item = ParkOfflineStorage(_tmpParkCode,_tmpParkImagesStored,_tmpMapStored,
                                _tmpThingsToDoStored, _tmpVisitorCenterStored, _tmpPlacesStored,
                                _tmpCampGroundsStored, _tmpParkNewsStored, _tmpParkEventsStored,
                                _tmpZendeNixStored, _tmpToursFirstListingStored,
                                _tmpToursSecondListingStored, _tmpVolunteerOpportunitiesStored,
                                _tmpLocationCategoriesStored, _tmpAmenitiesStored,
                                _tmpArImageAssetsStored, _tmpSyreToImagesStored,
                                _tmpAutoToursAudioStored, _tmpRoadClosuresStored,
                                _tmpLastUpdatedTime)
                            _result.add(_item)
                        }
                        // As in the other readers, the finally block closes the statement after
                        // this return.
                        return _result
                    } finally {
                        _stmt.close()
                    }
                }
            })

    /**
     * Counts the rows for one parkCode when subscribed, read-only and outside a transaction. With
     * parkCode as the key the count is 0 or 1, for example 0 before insertStorage for that park
     * and 1 afterwards.
     */
    public override fun countByParkCode(parkCode: String): Single<Int> =
        RxRoom.createSingle(this.__RoomDatabase, true, false,
            object : Function1<SQLiteConnection, Int?> {
                public override fun invoke(_connection: SQLiteConnection): Int? {
                    // count(*) always yields exactly one row holding a non-null number, even when
                    // nothing matches, so the null branches below are not reached for this query.
                    val _sql: String = "SELECT count(*) FROM ParkOfflineStorage where parkCode = ?"
                    val _stmt: SQLiteStatement = _connection.prepare(_sql)
                    try {
                        var _result: Int?
                        var _argIndex: Int = 1
                        _stmt.bindText(_argIndex, parkCode)
                        // step() returns true for that single row; the else branch applies only to
                        // a query that returns no rows.
                        if (_stmt.step()) {
                            val _tmp: Int?
                            if (_stmt.isNull(0)) {
                                _tmp = null
                            } else {
                                // The count arrives as a Long and is narrowed to Int before it is
                                // emitted.
                                _tmp = _stmt.getLong(0).toInt()
                            }
                            _result = _tmp
                        } else {
                            _result = null
                        }
                        // The value must be non-null here, because an RxJava 3 Single cannot emit
                        // null.
                        return _result
                    } finally {
                        _stmt.close()
                    }
                }
            })

    /**
     * Sets only parkImagesStored, the column filled by parameter 2 in the adapters, to 1 for one
     * park when subscribed. The other flags and lastUpdatedTime keep their values, and the
     * Flowable reads emit the changed row.
     */
    public override fun markParkImagesStored(parkCode: String): Completable =
        RxRoom.createCompletable(this.__RoomDatabase, false, true,
            object : Function1<SQLiteConnection, Unit> {
                public override fun invoke(_connection: SQLiteConnection) {
                    // Writing the constant 1 makes the call idempotent: marking twice leaves the
                    // same row as marking once. Among the methods here, only a full-row update, an
                    // upsert, or a delete followed by a new insert sets the flag back to 0.
                    val _sql: String = "UPDATE ParkOfflineStorage set parkImagesStored = 1 where " +
                            "parkCode = ?"
                    val _stmt: SQLiteStatement = _connection.prepare(_sql)
                    try {
                        var _argIndex: Int = 1
                        _stmt.bindText(_argIndex, parkCode)
                        // A single step() runs the UPDATE. A parkCode with no row matches zero
                        // rows, which is not an error, so the Completable still completes
                        // normally.
                        _stmt.step()
                    } finally {
                        // The finally block closes the statement whether or not the UPDATE
                        // succeeds, and any error reaches the subscriber through onError.
                        _stmt.close()
                    }
                }
            })

    /**
     * Sets mapStored, the column filled by parameter 3, to 1 inside a write transaction. Called
     * before the park's row exists, it changes nothing, and a later insert with mapStored false
     * leaves the flag at 0.
     */
    public override fun markMapStored(parkCode: String): Completable =
        RxRoom.createCompletable(this.__RoomDatabase, false, true,
            object : Function1<SQLiteConnection, Unit> {
                public override fun invoke(_connection: SQLiteConnection) {
                    val _sql: String = "UPDATE ParkOfflineStorage set mapStored = 1 where parkCode " +
                            "= ?"
                    val _stmt: SQLiteStatement = _connection.prepare(_sql)
                    try {
                        var _argIndex: Int = 1
                        _stmt.bindText(_argIndex, parkCode)
                        // Runs the UPDATE once; the rows that match are updated by this single
                        // step.
                        _stmt.step()
                    } finally {
                        _stmt.close()
                    }
                }
            })

    /**
     * Sets thingsToDoStored, parameter 4 in the adapters, to 1. Each mark call opens its own
     * transaction, so marking several flags for one park commits once per call, and each commit
     * can trigger another round of Flowable emissions.
     */
    public override fun markThingsToDoStored(parkCode: String): Completable =
        RxRoom.createCompletable(this.__RoomDatabase, false, true,
            object : Function1<SQLiteConnection, Unit> {
                public override fun invoke(_connection: SQLiteConnection) {
                    val _sql: String = "UPDATE ParkOfflineStorage set thingsToDoStored = 1 where " +
                            "parkCode = ?"
                    val _stmt: SQLiteStatement = _connection.prepare(_sql)
                    try {
                        var _argIndex: Int = 1
                        _stmt.bindText(_argIndex, parkCode)
                        // Executes the UPDATE; its boolean result is false because an UPDATE
                        // yields no result rows.
                        _stmt.step()
                    } finally {
                        _stmt.close()
                    }
                }
            })

    /**
     * Sets visitorCenterStored, parameter 5 in the adapters, to 1. The Completable is cold:
     * building it runs nothing, and subscribing twice runs the UPDATE twice, which leaves the same
     * row because the value is constant.
     */
    public override fun markVisitorCenterStored(parkCode: String): Completable =
        RxRoom.createCompletable(this.__RoomDatabase, false, true,
            object : Function1<SQLiteConnection, Unit> {
                public override fun invoke(_connection: SQLiteConnection) {
                    val _sql: String = "UPDATE ParkOfflineStorage set visitorCenterStored = 1 " +
                            "where parkCode = ?"
                    val _stmt: SQLiteStatement = _connection.prepare(_sql)
                    try {
                        var _argIndex: Int = 1
                        _stmt.bindText(_argIndex, parkCode)
                        // One step() runs the whole UPDATE statement.
                        _stmt.step()
                    } finally {
                        _stmt.close()
                    }
                }
            })

    /**
     * Sets placesStored, parameter 6 in the adapters, to 1. Failures while preparing or stepping,
     * such as a missing column, reach subscribers through onError rather than being thrown at the
     * call site.
     */
    public override fun markPlacesStored(parkCode: String): Completable =
        RxRoom.createCompletable(this.__RoomDatabase, false, true,
            object : Function1<SQLiteConnection, Unit> {
                public override fun invoke(_connection: SQLiteConnection) {
                    val _sql: String = "UPDATE ParkOfflineStorage set placesStored = 1 where " +
                            "parkCode = ?"
                    val _stmt: SQLiteStatement = _connection.prepare(_sql)
                    try {
                        var _argIndex: Int = 1
                        _stmt.bindText(_argIndex, parkCode)
                        // Executes the UPDATE for the bound parkCode.
                        _stmt.step()
                    } finally {
                        _stmt.close()
                    }
                }
            })

    /**
     * Sets campGroundsStored, parameter 7 in the adapters, to 1. Only this flag column changes;
     * lastUpdatedTime is not written by this method or by any other mark method.
     */
    public override fun markCampGroundsStored(parkCode: String): Completable =
        RxRoom.createCompletable(this.__RoomDatabase, false, true,
            object : Function1<SQLiteConnection, Unit> {
                public override fun invoke(_connection: SQLiteConnection) {
                    val _sql: String = "UPDATE ParkOfflineStorage set campGroundsStored = 1 where " +
                            "parkCode = ?"
                    val _stmt: SQLiteStatement = _connection.prepare(_sql)
                    try {
                        var _argIndex: Int = 1
                        _stmt.bindText(_argIndex, parkCode)
                        // Executes the UPDATE for the bound parkCode.
                        _stmt.step()
                    } finally {
                        _stmt.close()
                    }
                }
            })

    /**
     * Sets parkNewsStored, parameter 8 in the adapters, to 1. Afterwards readStorageByParkCode
     * subscribers for this park receive a new list with parkNewsStored true.
     */
    public override fun markParkNewsStored(parkCode: String): Completable =
        RxRoom.createCompletable(this.__RoomDatabase, false, true,
            object : Function1<SQLiteConnection, Unit> {
                public override fun invoke(_connection: SQLiteConnection) {
                    val _sql: String = "UPDATE ParkOfflineStorage set parkNewsStored = 1 where " +
                            "parkCode = ?"
                    val _stmt: SQLiteStatement = _connection.prepare(_sql)
                    try {
                        var _argIndex: Int = 1
                        _stmt.bindText(_argIndex, parkCode)
                        // Executes the UPDATE for the bound parkCode.
                        _stmt.step()
                    } finally {
                        _stmt.close()
                    }
                }
            })

    /**
     * Sets parkEventsStored, parameter 9 in the adapters, to 1 in its own write transaction, which
     * commits before the Completable completes.
     */
    public override fun markParkEventsStored(parkCode: String): Completable =
        RxRoom.createCompletable(this.__RoomDatabase, false, true,
            object : Function1<SQLiteConnection, Unit> {
                public override fun invoke(_connection: SQLiteConnection) {
                    val _sql: String = "UPDATE ParkOfflineStorage set parkEventsStored = 1 where " +
                            "parkCode = ?"
                    val _stmt: SQLiteStatement = _connection.prepare(_sql)
                    try {
                        var _argIndex: Int = 1
                        _stmt.bindText(_argIndex, parkCode)
                        // Executes the UPDATE for the bound parkCode.
                        _stmt.step()
                    } finally {
                        _stmt.close()
                    }
                }
            })

    /**
     * This sets zendeNixStored to 1 and changes nothing if no row has this parkCode.
     */
    public override fun markZendeNixStored(parkCode: String): Completable =
        RxRoom.createCompletable(this.__RoomDatabase, false, true,
            object : Function1<SQLiteConnection, Unit> {
                // Targets zendeNixStored, the column filled by parameter 10 in the adapters. Like
                // every mark method, it leaves the other seventeen flags and lastUpdatedTime
                // unchanged.
                public override fun invoke(_connection: SQLiteConnection) {
                    val _sql: String = "UPDATE ParkOfflineStorage set zendeNixStored = 1 " +
                            "where parkCode = ?"
                    val _stmt: SQLiteStatement = _connection.prepare(_sql)
                    try {
                        var _argIndex: Int = 1
                        _stmt.bindText(_argIndex, parkCode)
                        // Executes the UPDATE for the bound parkCode.
                        _stmt.step()
                    } finally {
                        _stmt.close()
                    }
                }
            })

    /**
     * Sets toursFirstListingStored, parameter 11 in the adapters, to 1. This flag is separate from
     * toursSecondListingStored, so marking one listing leaves the other as it was.
     */
    public override fun markToursFirstListingStored(parkCode: String): Completable =
        RxRoom.createCompletable(this.__RoomDatabase, false, true,
            object : Function1<SQLiteConnection, Unit> {
                public override fun invoke(_connection: SQLiteConnection) {
                    val _sql: String =
                        "UPDATE ParkOfflineStorage set toursFirstListingStored = 1 where " +
                                "parkCode = ?"
                    val _stmt: SQLiteStatement = _connection.prepare(_sql)
                    try {
                        var _argIndex: Int = 1
                        _stmt.bindText(_argIndex, parkCode)
                        // Executes the UPDATE for the bound parkCode.
                        _stmt.step()
                    } finally {
                        _stmt.close()
                    }
                }
            })

    /**
     * Sets toursSecondListingStored, parameter 12 in the adapters, to 1, independently of the
     * first-listing flag.
     */
    public override fun markToursSecondListingStored(parkCode: String): Completable =
        RxRoom.createCompletable(this.__RoomDatabase, false, true,
            object : Function1<SQLiteConnection, Unit> {
                public override fun invoke(_connection: SQLiteConnection) {
                    val _sql: String =
                        "UPDATE ParkOfflineStorage set toursSecondListingStored = 1 where " +
                                "parkCode = ?"
                    val _stmt: SQLiteStatement = _connection.prepare(_sql)
                    try {
                        var _argIndex: Int = 1
                        _stmt.bindText(_argIndex, parkCode)
                        // Executes the UPDATE for the bound parkCode.
                        _stmt.step()
                    } finally {
                        _stmt.close()
                    }
                }
            })

    /**
     * Sets volunteerOpportunitiesStored, parameter 13 in the adapters, to 1. The parkCode is
     * bound, not concatenated, so the SQL text stays the same for every park.
     */
    public override fun markVolunteerOpportunitiesStored(parkCode: String): Completable =
        RxRoom.createCompletable(this.__RoomDatabase, false, true,
            object : Function1<SQLiteConnection, Unit> {
                public override fun invoke(_connection: SQLiteConnection) {
                    val _sql: String =
                        "UPDATE ParkOfflineStorage set volunteerOpportunitiesStored = 1 " +
                                "where parkCode = ?"
                    val _stmt: SQLiteStatement = _connection.prepare(_sql)
                    try {
                        var _argIndex: Int = 1
                        _stmt.bindText(_argIndex, parkCode)
                        // Executes the UPDATE for the bound parkCode.
                        _stmt.step()
                    } finally {
                        _stmt.close()
                    }
                }
            })

    /**
     * Sets locationCategoriesStored, parameter 14 in the adapters, to 1. The change becomes
     * visible to readAllStorage only on that Maybe's next subscription, because a Maybe does not
     * re-run its query.
     */
    public override fun markLocationCategoriesStored(parkCode: String): Completable =
        RxRoom.createCompletable(this.__RoomDatabase, false, true,
            object : Function1<SQLiteConnection, Unit> {
                public override fun invoke(_connection: SQLiteConnection) {
                    val _sql: String =
                        "UPDATE ParkOfflineStorage set locationCategoriesStored = 1 where " +
                                "parkCode = ?"
                    val _stmt: SQLiteStatement = _connection.prepare(_sql)
                    try {
                        var _argIndex: Int = 1
                        _stmt.bindText(_argIndex, parkCode)
                        // Executes the UPDATE for the bound parkCode.
                        _stmt.step()
                    } finally {
                        _stmt.close()
                    }
                }
            })

    /**
     * Sets amenitiesStored, parameter 15 in the adapters, to 1. countByParkCode is unaffected,
     * since the UPDATE changes a column and never adds or removes rows.
     */
    public override fun markAmenitiesStored(parkCode: String): Completable =
        RxRoom.createCompletable(this.__RoomDatabase, false, true,
            object : Function1<SQLiteConnection, Unit> {
                public override fun invoke(_connection: SQLiteConnection) {
                    val _sql: String = "UPDATE ParkOfflineStorage set amenitiesStored = 1 where " +
                            "parkCode = ?"
                    val _stmt: SQLiteStatement = _connection.prepare(_sql)
                    try {
                        var _argIndex: Int = 1
                        _stmt.bindText(_argIndex, parkCode)
                        // Executes the UPDATE for the bound parkCode.
                        _stmt.step()
                    } finally {
                        _stmt.close()
                    }
                }
            })

    /**
     * Sets arImageAssetsStored, parameter 16 in the adapters, to 1 for the row whose parkCode
     * equals the argument.
     */
    public override fun markArImageAssetsStored(parkCode: String): Completable =
        RxRoom.createCompletable(this.__RoomDatabase, false, true,
            object : Function1<SQLiteConnection, Unit> {
                public override fun invoke(_connection: SQLiteConnection) {
                    val _sql: String =
                        "UPDATE ParkOfflineStorage set arImageAssetsStored = 1 where parkCode = ?"
                    val _stmt: SQLiteStatement = _connection.prepare(_sql)
                    try {
                        var _argIndex: Int = 1
                        _stmt.bindText(_argIndex, parkCode)
                        // Executes the UPDATE for the bound parkCode.
                        _stmt.step()
                    } finally {
                        _stmt.close()
                    }
                }
            })

    /**
     * This sets syreToImagesStored to 1 and changes nothing if no row has this parkCode.
     */
    public override fun markSyreToImagesStored(parkCode: String): Completable =
        RxRoom.createCompletable(this.__RoomDatabase, false, true,
            object : Function1<SQLiteConnection, Unit> {
                // Targets syreToImagesStored, the column filled by parameter 17 in the adapters,
                // in a write transaction opened when the Completable is subscribed.
                public override fun invoke(_connection: SQLiteConnection) {
                    val _sql: String =
                        "UPDATE ParkOfflineStorage set syreToImagesStored = 1 where parkCode = ?"
                    val _stmt: SQLiteStatement = _connection.prepare(_sql)
                    try {
                        var _argIndex: Int = 1
                        _stmt.bindText(_argIndex, parkCode)
                        // Executes the UPDATE for the bound parkCode.
                        _stmt.step()
                    } finally {
                        _stmt.close()
                    }
                }
            })

    /**
     * Sets autoToursAudioStored, parameter 18 in the adapters, to 1. The two SQL literals are
     * joined into a single string, and the space at the end of the first keeps "where" and
     * "parkCode" apart.
     */
    public override fun markAutoToursAudioStored(parkCode: String): Completable =
        RxRoom.createCompletable(this.__RoomDatabase, false, true,
            object : Function1<SQLiteConnection, Unit> {
                public override fun invoke(_connection: SQLiteConnection) {
                    val _sql: String =
                        "UPDATE ParkOfflineStorage set autoToursAudioStored = 1 where " + "parkCode = ?"
                    val _stmt: SQLiteStatement = _connection.prepare(_sql)
                    try {
                        var _argIndex: Int = 1
                        _stmt.bindText(_argIndex, parkCode)
                        // Executes the UPDATE for the bound parkCode.
                        _stmt.step()
                    } finally {
                        _stmt.close()
                    }
                }
            })

    /**
     * Sets roadClosuresStored, parameter 19 in the adapters and the last of the eighteen flags, to
     * 1 for one park when subscribed.
     */
    public override fun markRoadClosuresStored(parkCode: String): Completable =
        RxRoom.createCompletable(this.__RoomDatabase, false, true,
            object : Function1<SQLiteConnection, Unit> {
                public override fun invoke(_connection: SQLiteConnection) {
                    val _sql: String =
                        "UPDATE ParkOfflineStorage set roadClosuresStored = 1 where parkCode = ?"
                    val _stmt: SQLiteStatement = _connection.prepare(_sql)
                    try {
                        var _argIndex: Int = 1
                        _stmt.bindText(_argIndex, parkCode)
                        // Executes the UPDATE for the bound parkCode.
                        _stmt.step()
                    } finally {
                        _stmt.close()
                    }
                }
            })

    /**
     * Returns no type converters, because every column maps directly to a SQLite type: Strings
     * become TEXT, and Booleans become 0/1 integers converted inline in the binds and reads.
     */
    companion object {
        fun getTypeConverters(): List<Any> = emptyList()
    }
}
