/*
 * Stores and reads ThingsToDoDataResponse rows in the ThingsToDo table through Room. Each public
 * method wraps a private helper ending in Tx that does the SQL work on the connection it is
 * handed. The blocking methods run that helper through performBlocking on the caller's thread. The
 * RxJava methods return a Completable or Maybe that runs it only when subscribed. Writes go
 * through three adapters: an insert that ignores existing keys, an update that aborts on a
 * constraint conflict, and an upsert that pairs a plain insert with a plain update. Reads turn
 * each row back into an entity, decoding JSON and comma-joined list columns with
 * ParkResponseJsonCodec.
 */
package app.data.dao

import androidx.room.rxjava3.RxRoom
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec
import gov.fendabex.mobileapp.park.data.response.ThingsToDoDataResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import androidx.room.RoomDatabase
import androidx.room.EntityUpsertAdapter
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.appendPlaceholders

/**
 * The class keeps no connection or statement between calls. Each operation gets its connection
 * from database for the length of one performBlocking or RxRoom block, and the three adapters are
 * the only other state.
 */
class ThingsToDoDao2(private val database: RoomDatabase) : ThingsToDoDao() {
    /**
     * Backs insertAndReturnId and insertAndReturnIdsList. Its OR IGNORE clause means an entity
     * whose key already exists leaves the stored row as it was and raises no error.
     */
    private val insertAdapter = ThingsToDoInsertOrIgnoreAdapter()

    /**
     * Backs update and updateAll. It matches the stored row by both id and parkCode, so an entity
     * whose pair is not in the table changes nothing.
     */
    private val updateAdapter = ThingsToDoUpdateOrAbortAdapter()

    /**
     * For each entity, EntityUpsertAdapter first tries the plain INSERT. If that fails with a
     * unique-key conflict, it runs the plain UPDATE for the same entity. The upsert depends on the
     * insert half having no OR clause: with OR IGNORE, the conflict would never be reported and
     * the update would never run.
     */
    private val upsertAdapter = EntityUpsertAdapter(ThingsToDoInsertAdapter(), ThingsToDoUpdateAdapter())

    // Runs the base class implementation inside the surrounding transaction.
    private fun insertEntityTx(entity: ThingsToDoDataResponse, _connection: SQLiteConnection) {
        super.insert(entity)
    }

    /**
     * Blocks the calling thread. The arguments false and true ask for a writable connection and a
     * transaction. The id comes from insertAdapter, and Room reports -1 when the ignored insert
     * changed no row.
     */
    fun insertAndReturnIdEntity(entity: ThingsToDoDataResponse): Long = performBlocking(database, false, true) { _connection -> insertAndReturnIdTx(entity, _connection) }

    private fun insertAndReturnIdTx(entity: ThingsToDoDataResponse, _connection: SQLiteConnection): Long = insertAdapter.insertAndReturnId(_connection, entity)

    /**
     * insert() reaches the base class through this chain: insertEntity opens the write
     * transaction, then insertEntityTx calls super.insert. The transaction is the only behaviour
     * this override adds.
     */
    fun insertEntity(entity: ThingsToDoDataResponse) {
        performBlocking(database, false, true) { _connection -> insertEntityTx(entity, _connection) }
    }

    /**
     * Returns one id per entity, in list order. A skipped duplicate gets -1 in its slot, and an
     * empty list gives an empty result. The whole list shares the one transaction opened by
     * insertAndReturnIdsList.
     */
    private fun insertAndReturnIdsListTx(entityList: List<ThingsToDoDataResponse>, _connection: SQLiteConnection): List<Long> = insertAdapter.insertAndReturnIdsList(_connection, entityList)

    /**
     * An entity with no matching id and parkCode updates nothing and returns normally. A
     * constraint conflict throws out of performBlocking, which ends the transaction without
     * keeping the change.
     */
    fun updateEntity(entity: ThingsToDoDataResponse) {
        performBlocking(database, false, true) { _connection -> updateEntityTx(entity, _connection) }
    }

    private fun updateEntityTx(entity: ThingsToDoDataResponse, _connection: SQLiteConnection) {
        // handle returns a changed-row count, which is dropped here. A caller therefore cannot
        // tell whether any row matched.
        updateAdapter.handle(_connection, entity)
    }

    private fun updateAllTx(entityList: List<ThingsToDoDataResponse>, _connection: SQLiteConnection) {
        // Runs one UPDATE per entity inside updateAll's single transaction. An abort on a later
        // entity throws out of the block, so the earlier updates in the list are rolled back too.
        updateAdapter.handleMultiple(_connection, entityList)
    }

    private fun upsertAllTx(entityList: List<ThingsToDoDataResponse>, _connection: SQLiteConnection) {
        // Runs inside upsertAll's transaction, entity by entity, in list order. Two entities in
        // the list with the same id and parkCode end with the later one stored.
        upsertAdapter.upsert(_connection, entityList)
    }

    private fun deleteByParkCodeTx(
        sql: String,
        parkCode: String,
        _connection: SQLiteConnection,
    ) {
        // The statement has one placeholder, bound at index 1. A single step() executes the
        // DELETE. No result is read, so the number of deleted rows is never reported.
        _connection.prepare(sql).use { _stmt ->
            var _argIndex = 1
            _stmt.bindText(_argIndex, parkCode)
            _stmt.step()
        }
    }

    private fun deleteByParkCodesTx(
        sql: String,
        parkCodes: List<String>,
        _connection: SQLiteConnection,
    ) {
        // Binds parkCodes[i] at index i + 1. The count must equal the placeholders that
        // deleteByParkCodes built into sql. For example, ["A","B"] binds A at 1 and B at 2 against
        // "in (?,?)".
        _connection.prepare(sql).use { _stmt ->
            var _argIndex = 1
            for (_item in parkCodes) {
                _stmt.bindText(_argIndex, _item)
                _argIndex++
            }
            _stmt.step()
        }
    }

    private fun findByParkCodeTx(
        sql: String,
        parkCode: String,
        _connection: SQLiteConnection,
    ): List<ThingsToDoDataResponse> {
        // Every column index is resolved by name once, before the first step(). The order of the
        // columns in SELECT * therefore does not matter, and a renamed or missing column throws at
        // this point instead of giving wrong data.
        _connection.prepare(sql).use { _stmt ->
            var _argIndex = 1
            _stmt.bindText(_argIndex, parkCode)
            val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfLatitude = getColumnIndexOrThrow(_stmt, "latitude")
            val _columnIndexOfLongitude = getColumnIndexOrThrow(_stmt, "longitude")
            val _columnIndexOfLocation = getColumnIndexOrThrow(_stmt, "location")
            val _columnIndexOfSeasonDescription = getColumnIndexOrThrow(_stmt, "seasonDescription")
            val _columnIndexOfAccessibilityInformation = getColumnIndexOrThrow(_stmt, "accessibilityInformation")
            val _columnIndexOfRelatedParks = getColumnIndexOrThrow(_stmt, "relatedParks")
            val _columnIndexOfIsReservationRequired = getColumnIndexOrThrow(_stmt, "isReservationRequired")
            val _columnIndexOfAgeDescription = getColumnIndexOrThrow(_stmt, "ageDescription")
            val _columnIndexOfUrl = getColumnIndexOrThrow(_stmt, "url")
            val _columnIndexOfPetsDescription = getColumnIndexOrThrow(_stmt, "petsDescription")
            val _columnIndexOfTimeOfDayDescription = getColumnIndexOrThrow(_stmt, "timeOfDayDescription")
            val _columnIndexOfImages = getColumnIndexOrThrow(_stmt, "images")
            val _columnIndexOfFeeDescription = getColumnIndexOrThrow(_stmt, "feeDescription")
            val _columnIndexOfAge = getColumnIndexOrThrow(_stmt, "age")
            val _columnIndexOfRelatedOrganizations = getColumnIndexOrThrow(_stmt, "relatedOrganizations")
            val _columnIndexOfArePetsPermittedWithRestrictions = getColumnIndexOrThrow(_stmt, "arePetsPermittedWithRestrictions")
            val _columnIndexOfActivities = getColumnIndexOrThrow(_stmt, "activities")
            val _columnIndexOfActivityDescription = getColumnIndexOrThrow(_stmt, "activityDescription")
            val _columnIndexOfLocationDescription = getColumnIndexOrThrow(_stmt, "locationDescription")
            val _columnIndexOfDoFeesApply = getColumnIndexOrThrow(_stmt, "doFeesApply")
            val _columnIndexOfLongDescription = getColumnIndexOrThrow(_stmt, "longDescription")
            val _columnIndexOfReservationDescription = getColumnIndexOrThrow(_stmt, "reservationDescription")
            val _columnIndexOfSeason = getColumnIndexOrThrow(_stmt, "season")
            val _columnIndexOfTopics = getColumnIndexOrThrow(_stmt, "topics")
            val _columnIndexOfDurationDescription = getColumnIndexOrThrow(_stmt, "durationDescription")
            val _columnIndexOfArePetsPermitted = getColumnIndexOrThrow(_stmt, "arePetsPermitted")
            val _columnIndexOfTimeOfDay = getColumnIndexOrThrow(_stmt, "timeOfDay")
            val _columnIndexOfTitle = getColumnIndexOrThrow(_stmt, "title")
            val _columnIndexOfShortDescription = getColumnIndexOrThrow(_stmt, "shortDescription")
            val _columnIndexOfDuration = getColumnIndexOrThrow(_stmt, "duration")
            val _columnIndexOfTags = getColumnIndexOrThrow(_stmt, "tags")
            val _columnIndexOfParkCode = getColumnIndexOrThrow(_stmt, "parkCode")
            val _result = mutableListOf<ThingsToDoDataResponse>()
            // step() returns true once per result row and false after the last. With no matching
            // rows the loop never runs, and the method returns an empty list.
            while (_stmt.step()) {
                val _item: ThingsToDoDataResponse
                val _tmpId: String
                // id and parkCode are read with getText and no NULL check, since the entity takes
                // them as non-null Strings. Every other column is checked with isNull first, so an
                // SQL NULL becomes a Kotlin null instead of text.
                _tmpId = _stmt.getText(_columnIndexOfId)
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
                val _tmpLocation: String?
                if (_stmt.isNull(_columnIndexOfLocation)) {
                    _tmpLocation = null
                } else {
                    _tmpLocation = _stmt.getText(_columnIndexOfLocation)
                }
                val _tmpSeasonDescription: String?
                if (_stmt.isNull(_columnIndexOfSeasonDescription)) {
                    _tmpSeasonDescription = null
                } else {
                    _tmpSeasonDescription = _stmt.getText(_columnIndexOfSeasonDescription)
                }
                val _tmpAccessibilityInformation: String?
                if (_stmt.isNull(_columnIndexOfAccessibilityInformation)) {
                    _tmpAccessibilityInformation = null
                } else {
                    _tmpAccessibilityInformation = _stmt.getText(_columnIndexOfAccessibilityInformation)
                }
                val _tmp: String?
                if (_stmt.isNull(_columnIndexOfRelatedParks)) {
                    _tmp = null
                } else {
                    _tmp = _stmt.getText(_columnIndexOfRelatedParks)
                }
                // The raw text, null included, goes straight to the codec. The adapters write this
                // column with serializePrettyPlaceRelatedParksList, so the two must stay
                // compatible.
                val _tmpRelatedParks = ParkResponseJsonCodec.deserializePlaceRelatedParksList(_tmp)
                val _tmpIsReservationRequired: String?
                if (_stmt.isNull(_columnIndexOfIsReservationRequired)) {
                    _tmpIsReservationRequired = null
                } else {
                    _tmpIsReservationRequired = _stmt.getText(_columnIndexOfIsReservationRequired)
                }
                val _tmpAgeDescription: String?
                if (_stmt.isNull(_columnIndexOfAgeDescription)) {
                    _tmpAgeDescription = null
                } else {
                    _tmpAgeDescription = _stmt.getText(_columnIndexOfAgeDescription)
                }
                val _tmpUrl: String?
                if (_stmt.isNull(_columnIndexOfUrl)) {
                    _tmpUrl = null
                } else {
                    _tmpUrl = _stmt.getText(_columnIndexOfUrl)
                }
                val _tmpPetsDescription: String?
                if (_stmt.isNull(_columnIndexOfPetsDescription)) {
                    _tmpPetsDescription = null
                } else {
                    _tmpPetsDescription = _stmt.getText(_columnIndexOfPetsDescription)
                }
                val _tmpTimeOfDayDescription: String?
                if (_stmt.isNull(_columnIndexOfTimeOfDayDescription)) {
                    _tmpTimeOfDayDescription = null
                } else {
                    _tmpTimeOfDayDescription = _stmt.getText(_columnIndexOfTimeOfDayDescription)
                }
                val _tmp_1: String?
                if (_stmt.isNull(_columnIndexOfImages)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _stmt.getText(_columnIndexOfImages)
                }
                // This reverses serializeDataParkImageList from the adapters' bind().
                val _tmpImages = ParkResponseJsonCodec.deserializeDataParkImageList(_tmp_1)
                val _tmpFeeDescription: String?
                if (_stmt.isNull(_columnIndexOfFeeDescription)) {
                    _tmpFeeDescription = null
                } else {
                    _tmpFeeDescription = _stmt.getText(_columnIndexOfFeeDescription)
                }
                val _tmpAge: String?
                if (_stmt.isNull(_columnIndexOfAge)) {
                    _tmpAge = null
                } else {
                    _tmpAge = _stmt.getText(_columnIndexOfAge)
                }
                val _tmp_2: String?
                if (_stmt.isNull(_columnIndexOfRelatedOrganizations)) {
                    _tmp_2 = null
                } else {
                    _tmp_2 = _stmt.getText(_columnIndexOfRelatedOrganizations)
                }
                // This reverses serializePrettyPlaceRelatedOrganizationsList from the adapters'
                // bind().
                val _tmpRelatedOrganizations = ParkResponseJsonCodec.deserializePlaceRelatedOrganizationsList(_tmp_2)
                val _tmpArePetsPermittedWithRestrictions: String?
                if (_stmt.isNull(_columnIndexOfArePetsPermittedWithRestrictions)) {
                    _tmpArePetsPermittedWithRestrictions = null
                } else {
                    _tmpArePetsPermittedWithRestrictions = _stmt.getText(_columnIndexOfArePetsPermittedWithRestrictions)
                }
                val _tmp_3: String?
                if (_stmt.isNull(_columnIndexOfActivities)) {
                    _tmp_3 = null
                } else {
                    _tmp_3 = _stmt.getText(_columnIndexOfActivities)
                }
                // This reverses serializeActivitiesList from the adapters' bind().
                val _tmpActivities = ParkResponseJsonCodec.deserializeActivitiesList(_tmp_3)
                val _tmpActivityDescription: String?
                if (_stmt.isNull(_columnIndexOfActivityDescription)) {
                    _tmpActivityDescription = null
                } else {
                    _tmpActivityDescription = _stmt.getText(_columnIndexOfActivityDescription)
                }
                val _tmpLocationDescription: String?
                if (_stmt.isNull(_columnIndexOfLocationDescription)) {
                    _tmpLocationDescription = null
                } else {
                    _tmpLocationDescription = _stmt.getText(_columnIndexOfLocationDescription)
                }
                val _tmpDoFeesApply: String?
                if (_stmt.isNull(_columnIndexOfDoFeesApply)) {
                    _tmpDoFeesApply = null
                } else {
                    _tmpDoFeesApply = _stmt.getText(_columnIndexOfDoFeesApply)
                }
                val _tmpLongDescription: String?
                if (_stmt.isNull(_columnIndexOfLongDescription)) {
                    _tmpLongDescription = null
                } else {
                    _tmpLongDescription = _stmt.getText(_columnIndexOfLongDescription)
                }
                val _tmpReservationDescription: String?
                if (_stmt.isNull(_columnIndexOfReservationDescription)) {
                    _tmpReservationDescription = null
                } else {
                    _tmpReservationDescription = _stmt.getText(_columnIndexOfReservationDescription)
                }
                val _tmpSeason: List<String>?
                val _tmp_4: String?
                if (_stmt.isNull(_columnIndexOfSeason)) {
                    _tmp_4 = null
                } else {
                    _tmp_4 = _stmt.getText(_columnIndexOfSeason)
                }
                // Unlike the JSON columns, a NULL here is handled before the codec is called. A
                // NULL column gives a null season list, and splitCommaSeparated only ever sees
                // non-null text, which the adapters wrote with joinCommaSeparated.
                _tmpSeason = if (_tmp_4 == null) null else ParkResponseJsonCodec.splitCommaSeparated(_tmp_4)
                val _tmp_5: String?
                if (_stmt.isNull(_columnIndexOfTopics)) {
                    _tmp_5 = null
                } else {
                    _tmp_5 = _stmt.getText(_columnIndexOfTopics)
                }
                // This reverses serializeTopicsList from the adapters' bind().
                val _tmpTopics = ParkResponseJsonCodec.deserializeTopicsList(_tmp_5)
                val _tmpDurationDescription: String?
                if (_stmt.isNull(_columnIndexOfDurationDescription)) {
                    _tmpDurationDescription = null
                } else {
                    _tmpDurationDescription = _stmt.getText(_columnIndexOfDurationDescription)
                }
                val _tmpArePetsPermitted: String?
                if (_stmt.isNull(_columnIndexOfArePetsPermitted)) {
                    _tmpArePetsPermitted = null
                } else {
                    _tmpArePetsPermitted = _stmt.getText(_columnIndexOfArePetsPermitted)
                }
                val _tmpTimeOfDay: List<String>?
                val _tmp_6: String?
                if (_stmt.isNull(_columnIndexOfTimeOfDay)) {
                    _tmp_6 = null
                } else {
                    _tmp_6 = _stmt.getText(_columnIndexOfTimeOfDay)
                }
                // Same null guard as season: a NULL column gives a null timeOfDay list without
                // calling the splitter.
                _tmpTimeOfDay = if (_tmp_6 == null) null else ParkResponseJsonCodec.splitCommaSeparated(_tmp_6)
                val _tmpTitle: String?
                if (_stmt.isNull(_columnIndexOfTitle)) {
                    _tmpTitle = null
                } else {
                    _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                }
                val _tmpShortDescription: String?
                if (_stmt.isNull(_columnIndexOfShortDescription)) {
                    _tmpShortDescription = null
                } else {
                    _tmpShortDescription = _stmt.getText(_columnIndexOfShortDescription)
                }
                val _tmpDuration: String?
                if (_stmt.isNull(_columnIndexOfDuration)) {
                    _tmpDuration = null
                } else {
                    _tmpDuration = _stmt.getText(_columnIndexOfDuration)
                }
                val _tmpTags: List<String>?
                val _tmp_7: String?
                if (_stmt.isNull(_columnIndexOfTags)) {
                    _tmp_7 = null
                } else {
                    _tmp_7 = _stmt.getText(_columnIndexOfTags)
                }
                // Same null guard as season and timeOfDay: a NULL column gives a null tags list.
                _tmpTags = if (_tmp_7 == null) null else ParkResponseJsonCodec.splitCommaSeparated(_tmp_7)
                val _tmpParkCode: String
                _tmpParkCode = _stmt.getText(_columnIndexOfParkCode)
                // The constructor arguments are passed by name, so their order here need not match
                // the column order or the parameter order.
                _item =
                    ThingsToDoDataResponse(
                        id = _tmpId,
                        latitude = _tmpLatitude,
                        longitude = _tmpLongitude,
                        location = _tmpLocation,
                        seasonDescription = _tmpSeasonDescription,
                        accessibilityInformation = _tmpAccessibilityInformation,
                        relatedParks = _tmpRelatedParks,
                        isReservationRequired = _tmpIsReservationRequired,
                        ageDescription = _tmpAgeDescription,
                        url = _tmpUrl,
                        petsDescription = _tmpPetsDescription,
                        timeOfDayDescription = _tmpTimeOfDayDescription,
                        images = _tmpImages,
                        feeDescription = _tmpFeeDescription,
                        age = _tmpAge,
                        relatedOrganizations = _tmpRelatedOrganizations,
                        arePetsPermittedWithRestrictions = _tmpArePetsPermittedWithRestrictions,
                        activities = _tmpActivities,
                        activityDescription = _tmpActivityDescription,
                        locationDescription = _tmpLocationDescription,
                        doFeesApply = _tmpDoFeesApply,
                        longDescription = _tmpLongDescription,
                        reservationDescription = _tmpReservationDescription,
                        season = _tmpSeason,
                        topics = _tmpTopics,
                        durationDescription = _tmpDurationDescription,
                        arePetsPermitted = _tmpArePetsPermitted,
                        timeOfDay = _tmpTimeOfDay,
                        title = _tmpTitle,
                        shortDescription = _tmpShortDescription,
                        duration = _tmpDuration,
                        tags = _tmpTags,
                        parkCode = _tmpParkCode,
                    )
                _result.add(_item)
            }
            // Returning from inside use still closes the prepared statement before the list
            // reaches the caller.
            return _result
        }
    }

    override fun insert(entity: ThingsToDoDataResponse) {
        // Satisfies the base contract by running the base insert inside a write transaction.
        insertEntity(entity)
    }

    /**
     * Delegates to the blocking insertAndReturnIdEntity, so it runs on the caller's thread.
     */
    override fun insertAndReturnId(entity: ThingsToDoDataResponse): Long = insertAndReturnIdEntity(entity)

    /**
     * Opens one transaction for the whole list. A failure that OR IGNORE does not absorb rolls
     * back every row inserted before it.
     */
    override fun insertAndReturnIdsList(entityList: List<ThingsToDoDataResponse>): List<Long> =
        performBlocking(database, false, true) { _connection -> insertAndReturnIdsListTx(entityList, _connection) }

    override fun update(entity: ThingsToDoDataResponse) {
        // Uses the OR ABORT update in its own transaction, blocking the caller.
        updateEntity(entity)
    }

    override fun updateAll(entityList: List<ThingsToDoDataResponse>) {
        // The whole list shares one transaction, so the list is updated completely or not at all.
        performBlocking(database, false, true) { _connection -> updateAllTx(entityList, _connection) }
    }

    /**
     * The Completable is lazy: nothing touches the database until it is subscribed. Each
     * subscription runs the whole upsert again in a fresh write transaction.
     */
    override fun upsertAll(entityList: List<ThingsToDoDataResponse>): Completable =
        RxRoom.createCompletable(database, false, true) { _connection -> upsertAllTx(entityList, _connection) }

    /**
     * The query compares parkCode with = (exact match), unlike findByParkCode, which uses LIKE.
     * The SQL and its single binding are prepared only when the Completable is subscribed.
     */
    override fun deleteByParkCode(parkCode: String): Completable =
        RxRoom.createCompletable(database, false, true) { _connection ->
            val _sql: String = "DELETE FROM ThingsToDo where parkCode = ?"
            deleteByParkCodeTx(_sql, parkCode, _connection)
        }

    /**
     * The SQL text is built at call time from the list's size then, but the values are bound
     * later, on subscription, from the same list object. The list must keep its size in between.
     * An empty list gives "in ()", which SQLite accepts and which deletes nothing.
     */
    override fun deleteByParkCodes(parkCodes: List<String>): Completable {
        val _stringBuilder = StringBuilder()
        _stringBuilder.append("DELETE FROM ThingsToDo where parkCode in (")
        // Writes parkCodes.size comma-separated question marks, for example three codes give
        // "?,?,?". A list longer than SQLite's host-parameter limit fails when the statement is
        // prepared.
        appendPlaceholders(_stringBuilder, parkCodes.size)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        return RxRoom.createCompletable(database, false, true) { _connection ->
            deleteByParkCodesTx(_sql, parkCodes, _connection)
        }
    }

    /**
     * The read runs with a read-only connection and no transaction (true, false). Because the
     * query uses LIKE, % and _ inside parkCode act as wildcards, and SQLite's default LIKE ignores
     * ASCII case. The mapped list is never null, so the Maybe emits a list that is empty when
     * nothing matches.
     */
    override fun findByParkCode(parkCode: String): Maybe<List<ThingsToDoDataResponse>> =
        RxRoom.createMaybe(database, true, false) { _connection ->
            val _sql: String = "SELECT * FROM ThingsToDo where parkCode like ?"
            findByParkCodeTx(_sql, parkCode, _connection)
        }

    companion object {
        /**
         * The call is fully qualified because an unqualified emptyList() inside this companion
         * would resolve to this function itself and recurse without end.
         */
        fun emptyList(): List<ThingsToDoDataResponse> = kotlin.collections.emptyList()
    }
}
