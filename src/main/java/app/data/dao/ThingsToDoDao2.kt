package app.data.dao

import C4.b_2
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec
import gov.fendabex.mobileapp.park.data.response.ThingsToDoDataResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import r4.C_2
import r4.k_2
import y4.l_2
import y4.p_2

/**
 * DAO for the ThingsToDo table. Each public method hands its work to a wrapper on database as a
 * lambda that receives the connection. The private *Tx helpers use only that connection and never
 * open one themselves.
 */
class ThingsToDoDao2(private val database: C_2) : ThingsToDoDao() {
    /**
     * INSERT OR IGNORE: a row that would break a key or uniqueness constraint is skipped without
     * error. So insertAndReturnId and insertAndReturnIdsList never overwrite stored data.
     */
    private val insertAdapter = ThingsToDoInsertOrIgnoreAdapter()

    /**
     * UPDATE OR ABORT, matched on both id and parkCode. An entity with no matching row changes
     * nothing and adds nothing.
     */
    private val updateAdapter = ThingsToDoUpdateOrAbortAdapter()

    /**
     * Pairs a plain INSERT, which fails on a conflicting row instead of skipping it, with an
     * UPDATE matched on id and parkCode. Only upsertAll goes through this pair.
     */
    private val upsertAdapter = k_2(ThingsToDoInsertAdapter(), ThingsToDoUpdateAdapter())

    // Runs the base class implementation inside the surrounding transaction.
    private fun insertEntityTx(entity: ThingsToDoDataResponse, _connection: b_2) {
        // This calls the base implementation, not this class's override. The chain insert →
        // insertEntity → here therefore ends at super.insert instead of looping back.
        super.insert(entity)
    }

    /**
     * Goes through the INSERT OR IGNORE adapter, unlike insertEntity, which uses the base-class
     * insert.
     */
    fun insertAndReturnIdEntity(entity: ThingsToDoDataResponse): Long = y4.b_2.d(database, false, true) { _connection -> insertAndReturnIdTx(entity, _connection) }

    private fun insertAndReturnIdTx(entity: ThingsToDoDataResponse, _connection: b_2): Long = insertAdapter.e(_connection, entity)

    fun insertEntity(entity: ThingsToDoDataResponse) {
        y4.b_2.d(database, false, true) { _connection -> insertEntityTx(entity, _connection) }
    }

    private fun insertAndReturnIdsListTx(entityList: List<ThingsToDoDataResponse>, _connection: b_2): List<Long> = insertAdapter.f(_connection, entityList)

    fun updateEntity(entity: ThingsToDoDataResponse) {
        y4.b_2.d(database, false, true) { _connection -> updateEntityTx(entity, _connection) }
    }

    private fun updateEntityTx(entity: ThingsToDoDataResponse, _connection: b_2) {
        updateAdapter.c(_connection, entity)
    }

    private fun updateAllTx(entityList: List<ThingsToDoDataResponse>, _connection: b_2) {
        updateAdapter.d(_connection, entityList)
    }

    private fun upsertAllTx(entityList: List<ThingsToDoDataResponse>, _connection: b_2) {
        upsertAdapter.b(_connection, entityList)
    }

    /**
     * Takes a single parameter; SQL parameter indexes start at 1, not 0.
     */
    private fun deleteByParkCodeTx(
        sql: String,
        parkCode: String,
        _connection: b_2,
    ) {
        _connection.P0(sql).use { _stmt ->
            var _argIndex = 1
            _stmt.A(_argIndex, parkCode)
            _stmt.N0()
        }
    }

    /**
     * Binds one value per element of parkCodes, at indexes 1..n in list order. For three codes the
     * indexes are 1, 2 and 3. The SQL must hold exactly parkCodes.size placeholders, or the bound
     * count and the placeholder count disagree.
     */
    private fun deleteByParkCodesTx(
        sql: String,
        parkCodes: List<String>,
        _connection: b_2,
    ) {
        _connection.P0(sql).use { _stmt ->
            var _argIndex = 1
            for (_item in parkCodes) {
                _stmt.A(_argIndex, _item)
                _argIndex++
            }
            _stmt.N0()
        }
    }

    /**
     * Turns every row of the query into a ThingsToDoDataResponse. A query that matches no rows
     * gives an empty list, not null.
     */
    private fun findByParkCodeTx(
        sql: String,
        parkCode: String,
        _connection: b_2,
    ): List<ThingsToDoDataResponse> {
        _connection.P0(sql).use { _stmt ->
            var _argIndex = 1
            _stmt.A(_argIndex, parkCode)
            // Column positions are fetched once per query, keyed by column name, and reused for
            // every row in the loop below.
            val _columnIndexOfId = l_2.d(_stmt, "id")
            val _columnIndexOfLatitude = l_2.d(_stmt, "latitude")
            val _columnIndexOfLongitude = l_2.d(_stmt, "longitude")
            val _columnIndexOfLocation = l_2.d(_stmt, "location")
            val _columnIndexOfSeasonDescription = l_2.d(_stmt, "seasonDescription")
            val _columnIndexOfAccessibilityInformation = l_2.d(_stmt, "accessibilityInformation")
            val _columnIndexOfRelatedParks = l_2.d(_stmt, "relatedParks")
            val _columnIndexOfIsReservationRequired = l_2.d(_stmt, "isReservationRequired")
            val _columnIndexOfAgeDescription = l_2.d(_stmt, "ageDescription")
            val _columnIndexOfUrl = l_2.d(_stmt, "url")
            val _columnIndexOfPetsDescription = l_2.d(_stmt, "petsDescription")
            val _columnIndexOfTimeOfDayDescription = l_2.d(_stmt, "timeOfDayDescription")
            val _columnIndexOfImages = l_2.d(_stmt, "images")
            val _columnIndexOfFeeDescription = l_2.d(_stmt, "feeDescription")
            val _columnIndexOfAge = l_2.d(_stmt, "age")
            val _columnIndexOfRelatedOrganizations = l_2.d(_stmt, "relatedOrganizations")
            val _columnIndexOfArePetsPermittedWithRestrictions = l_2.d(_stmt, "arePetsPermittedWithRestrictions")
            val _columnIndexOfActivities = l_2.d(_stmt, "activities")
            val _columnIndexOfActivityDescription = l_2.d(_stmt, "activityDescription")
            val _columnIndexOfLocationDescription = l_2.d(_stmt, "locationDescription")
            val _columnIndexOfDoFeesApply = l_2.d(_stmt, "doFeesApply")
            val _columnIndexOfLongDescription = l_2.d(_stmt, "longDescription")
            val _columnIndexOfReservationDescription = l_2.d(_stmt, "reservationDescription")
            val _columnIndexOfSeason = l_2.d(_stmt, "season")
            val _columnIndexOfTopics = l_2.d(_stmt, "topics")
            val _columnIndexOfDurationDescription = l_2.d(_stmt, "durationDescription")
            val _columnIndexOfArePetsPermitted = l_2.d(_stmt, "arePetsPermitted")
            val _columnIndexOfTimeOfDay = l_2.d(_stmt, "timeOfDay")
            val _columnIndexOfTitle = l_2.d(_stmt, "title")
            val _columnIndexOfShortDescription = l_2.d(_stmt, "shortDescription")
            val _columnIndexOfDuration = l_2.d(_stmt, "duration")
            val _columnIndexOfTags = l_2.d(_stmt, "tags")
            val _columnIndexOfParkCode = l_2.d(_stmt, "parkCode")
            val _result = mutableListOf<ThingsToDoDataResponse>()
            while (_stmt.N0()) {
                val _item: ThingsToDoDataResponse
                val _tmpId: String
                // id and parkCode are read with no null check. They fill the entity's non-null id
                // and parkCode and form the key the update statements match on.
                _tmpId = _stmt.F0(_columnIndexOfId)
                val _tmpLatitude: String?
                if (_stmt.isNull(_columnIndexOfLatitude)) {
                    _tmpLatitude = null
                } else {
                    _tmpLatitude = _stmt.F0(_columnIndexOfLatitude)
                }
                val _tmpLongitude: String?
                if (_stmt.isNull(_columnIndexOfLongitude)) {
                    _tmpLongitude = null
                } else {
                    _tmpLongitude = _stmt.F0(_columnIndexOfLongitude)
                }
                val _tmpLocation: String?
                if (_stmt.isNull(_columnIndexOfLocation)) {
                    _tmpLocation = null
                } else {
                    _tmpLocation = _stmt.F0(_columnIndexOfLocation)
                }
                val _tmpSeasonDescription: String?
                if (_stmt.isNull(_columnIndexOfSeasonDescription)) {
                    _tmpSeasonDescription = null
                } else {
                    _tmpSeasonDescription = _stmt.F0(_columnIndexOfSeasonDescription)
                }
                val _tmpAccessibilityInformation: String?
                if (_stmt.isNull(_columnIndexOfAccessibilityInformation)) {
                    _tmpAccessibilityInformation = null
                } else {
                    _tmpAccessibilityInformation = _stmt.F0(_columnIndexOfAccessibilityInformation)
                }
                val _tmp: String?
                if (_stmt.isNull(_columnIndexOfRelatedParks)) {
                    _tmp = null
                } else {
                    _tmp = _stmt.F0(_columnIndexOfRelatedParks)
                }
                // The JSON list columns (relatedParks, images, relatedOrganizations, activities,
                // topics) go to the codec even when the column is NULL. Each deserializer must
                // stay the inverse of the serializer the adapters use for the same column.
                val _tmpRelatedParks = ParkResponseJsonCodec.deserializePlaceRelatedParksList(_tmp)
                val _tmpIsReservationRequired: String?
                if (_stmt.isNull(_columnIndexOfIsReservationRequired)) {
                    _tmpIsReservationRequired = null
                } else {
                    _tmpIsReservationRequired = _stmt.F0(_columnIndexOfIsReservationRequired)
                }
                val _tmpAgeDescription: String?
                if (_stmt.isNull(_columnIndexOfAgeDescription)) {
                    _tmpAgeDescription = null
                } else {
                    _tmpAgeDescription = _stmt.F0(_columnIndexOfAgeDescription)
                }
                val _tmpUrl: String?
                if (_stmt.isNull(_columnIndexOfUrl)) {
                    _tmpUrl = null
                } else {
                    _tmpUrl = _stmt.F0(_columnIndexOfUrl)
                }
                val _tmpPetsDescription: String?
                if (_stmt.isNull(_columnIndexOfPetsDescription)) {
                    _tmpPetsDescription = null
                } else {
                    _tmpPetsDescription = _stmt.F0(_columnIndexOfPetsDescription)
                }
                val _tmpTimeOfDayDescription: String?
                if (_stmt.isNull(_columnIndexOfTimeOfDayDescription)) {
                    _tmpTimeOfDayDescription = null
                } else {
                    _tmpTimeOfDayDescription = _stmt.F0(_columnIndexOfTimeOfDayDescription)
                }
                val _tmp_1: String?
                if (_stmt.isNull(_columnIndexOfImages)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _stmt.F0(_columnIndexOfImages)
                }
                val _tmpImages = ParkResponseJsonCodec.deserializeDataParkImageList(_tmp_1)
                val _tmpFeeDescription: String?
                if (_stmt.isNull(_columnIndexOfFeeDescription)) {
                    _tmpFeeDescription = null
                } else {
                    _tmpFeeDescription = _stmt.F0(_columnIndexOfFeeDescription)
                }
                val _tmpAge: String?
                if (_stmt.isNull(_columnIndexOfAge)) {
                    _tmpAge = null
                } else {
                    _tmpAge = _stmt.F0(_columnIndexOfAge)
                }
                val _tmp_2: String?
                if (_stmt.isNull(_columnIndexOfRelatedOrganizations)) {
                    _tmp_2 = null
                } else {
                    _tmp_2 = _stmt.F0(_columnIndexOfRelatedOrganizations)
                }
                val _tmpRelatedOrganizations = ParkResponseJsonCodec.deserializePlaceRelatedOrganizationsList(_tmp_2)
                val _tmpArePetsPermittedWithRestrictions: String?
                if (_stmt.isNull(_columnIndexOfArePetsPermittedWithRestrictions)) {
                    _tmpArePetsPermittedWithRestrictions = null
                } else {
                    _tmpArePetsPermittedWithRestrictions = _stmt.F0(_columnIndexOfArePetsPermittedWithRestrictions)
                }
                val _tmp_3: String?
                if (_stmt.isNull(_columnIndexOfActivities)) {
                    _tmp_3 = null
                } else {
                    _tmp_3 = _stmt.F0(_columnIndexOfActivities)
                }
                val _tmpActivities = ParkResponseJsonCodec.deserializeActivitiesList(_tmp_3)
                val _tmpActivityDescription: String?
                if (_stmt.isNull(_columnIndexOfActivityDescription)) {
                    _tmpActivityDescription = null
                } else {
                    _tmpActivityDescription = _stmt.F0(_columnIndexOfActivityDescription)
                }
                val _tmpLocationDescription: String?
                if (_stmt.isNull(_columnIndexOfLocationDescription)) {
                    _tmpLocationDescription = null
                } else {
                    _tmpLocationDescription = _stmt.F0(_columnIndexOfLocationDescription)
                }
                val _tmpDoFeesApply: String?
                if (_stmt.isNull(_columnIndexOfDoFeesApply)) {
                    _tmpDoFeesApply = null
                } else {
                    _tmpDoFeesApply = _stmt.F0(_columnIndexOfDoFeesApply)
                }
                val _tmpLongDescription: String?
                if (_stmt.isNull(_columnIndexOfLongDescription)) {
                    _tmpLongDescription = null
                } else {
                    _tmpLongDescription = _stmt.F0(_columnIndexOfLongDescription)
                }
                val _tmpReservationDescription: String?
                if (_stmt.isNull(_columnIndexOfReservationDescription)) {
                    _tmpReservationDescription = null
                } else {
                    _tmpReservationDescription = _stmt.F0(_columnIndexOfReservationDescription)
                }
                val _tmpSeason: List<String>?
                val _tmp_4: String?
                if (_stmt.isNull(_columnIndexOfSeason)) {
                    _tmp_4 = null
                } else {
                    _tmp_4 = _stmt.F0(_columnIndexOfSeason)
                }
                // A NULL column stays null instead of becoming an empty list; only stored text is
                // split. This must reverse joinCommaSeparated, which the adapters use for season,
                // timeOfDay and tags (parameters 24, 28 and 32).
                _tmpSeason = if (_tmp_4 == null) null else ParkResponseJsonCodec.splitCommaSeparated(_tmp_4)
                val _tmp_5: String?
                if (_stmt.isNull(_columnIndexOfTopics)) {
                    _tmp_5 = null
                } else {
                    _tmp_5 = _stmt.F0(_columnIndexOfTopics)
                }
                val _tmpTopics = ParkResponseJsonCodec.deserializeTopicsList(_tmp_5)
                val _tmpDurationDescription: String?
                if (_stmt.isNull(_columnIndexOfDurationDescription)) {
                    _tmpDurationDescription = null
                } else {
                    _tmpDurationDescription = _stmt.F0(_columnIndexOfDurationDescription)
                }
                val _tmpArePetsPermitted: String?
                if (_stmt.isNull(_columnIndexOfArePetsPermitted)) {
                    _tmpArePetsPermitted = null
                } else {
                    _tmpArePetsPermitted = _stmt.F0(_columnIndexOfArePetsPermitted)
                }
                val _tmpTimeOfDay: List<String>?
                val _tmp_6: String?
                if (_stmt.isNull(_columnIndexOfTimeOfDay)) {
                    _tmp_6 = null
                } else {
                    _tmp_6 = _stmt.F0(_columnIndexOfTimeOfDay)
                }
                // Same rule as season: NULL stays null, and text must reverse joinCommaSeparated.
                _tmpTimeOfDay = if (_tmp_6 == null) null else ParkResponseJsonCodec.splitCommaSeparated(_tmp_6)
                val _tmpTitle: String?
                if (_stmt.isNull(_columnIndexOfTitle)) {
                    _tmpTitle = null
                } else {
                    _tmpTitle = _stmt.F0(_columnIndexOfTitle)
                }
                val _tmpShortDescription: String?
                if (_stmt.isNull(_columnIndexOfShortDescription)) {
                    _tmpShortDescription = null
                } else {
                    _tmpShortDescription = _stmt.F0(_columnIndexOfShortDescription)
                }
                val _tmpDuration: String?
                if (_stmt.isNull(_columnIndexOfDuration)) {
                    _tmpDuration = null
                } else {
                    _tmpDuration = _stmt.F0(_columnIndexOfDuration)
                }
                val _tmpTags: List<String>?
                val _tmp_7: String?
                if (_stmt.isNull(_columnIndexOfTags)) {
                    _tmp_7 = null
                } else {
                    _tmp_7 = _stmt.F0(_columnIndexOfTags)
                }
                // Same rule as season: NULL stays null, and text must reverse joinCommaSeparated.
                _tmpTags = if (_tmp_7 == null) null else ParkResponseJsonCodec.splitCommaSeparated(_tmp_7)
                val _tmpParkCode: String
                _tmpParkCode = _stmt.F0(_columnIndexOfParkCode)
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
            return _result
        }
    }

    /**
     * Delegates to insertEntity, which ends in super.insert, so this override is not re-entered.
     */
    override fun insert(entity: ThingsToDoDataResponse) {
        insertEntity(entity)
    }

    override fun insertAndReturnId(entity: ThingsToDoDataResponse): Long = insertAndReturnIdEntity(entity)

    override fun insertAndReturnIdsList(entityList: List<ThingsToDoDataResponse>): List<Long> =
        y4.b_2.d(database, false, true) { _connection -> insertAndReturnIdsListTx(entityList, _connection) }

    override fun update(entity: ThingsToDoDataResponse) {
        updateEntity(entity)
    }

    override fun updateAll(entityList: List<ThingsToDoDataResponse>) {
        y4.b_2.d(database, false, true) { _connection -> updateAllTx(entityList, _connection) }
    }

    /**
     * Only this write method uses upsertAdapter. The others use either the ignore-on-conflict
     * insert or the abort-on-conflict update.
     */
    override fun upsertAll(entityList: List<ThingsToDoDataResponse>): Completable =
        w4.b_2.a(database, false, true) { _connection -> upsertAllTx(entityList, _connection) }

    override fun deleteByParkCode(parkCode: String): Completable =
        w4.b_2.a(database, false, true) { _connection ->
            val _sql: String = "DELETE FROM ThingsToDo where parkCode = ?"
            deleteByParkCodeTx(_sql, parkCode, _connection)
        }

    override fun deleteByParkCodes(parkCodes: List<String>): Completable {
        // The SQL is built here, when deleteByParkCodes is called, with a slot count taken from
        // parkCodes.size. The same list is bound later inside the wrapper, so its size must not
        // change in between.
        val _stringBuilder = StringBuilder()
        _stringBuilder.append("DELETE FROM ThingsToDo where parkCode in (")
        p_2.a(_stringBuilder, parkCodes.size)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        return w4.b_2.a(database, false, true) { _connection ->
            deleteByParkCodesTx(_sql, parkCodes, _connection)
        }
    }

    /**
     * Matches with LIKE, not =. A % or _ in parkCode acts as a wildcard, and SQLite's LIKE
     * compares ASCII letters case-insensitively. All matching rows come back as one list.
     */
    override fun findByParkCode(parkCode: String): Maybe<List<ThingsToDoDataResponse>> =
        w4.b_2.c(database, true, false) { _connection ->
            val _sql: String = "SELECT * FROM ThingsToDo where parkCode like ?"
            findByParkCodeTx(_sql, parkCode, _connection)
        }

    companion object {
        /**
         * Fully qualified because an unqualified emptyList() inside this companion would resolve
         * to this function itself and recurse.
         */
        fun emptyList(): List<ThingsToDoDataResponse> = kotlin.collections.emptyList()
    }
}
