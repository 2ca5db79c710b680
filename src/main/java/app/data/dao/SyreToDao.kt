/*
 * Reads and writes three Room tables, SyreToInfo, SyreToPreview and SyreToStops, through SQL
 * statements prepared on an androidx.sqlite connection. The tour read runs its info query twice on
 * one statement. The first pass gathers tour ids into a map of empty stop lists. loadStopsInto
 * then fills those lists with one IN query per batch of at most 999 ids. The second pass builds a
 * TourWithStops from the first row and its filled list. Writes hand whole lists to three upsert
 * adapters, each pairing an INSERT with an UPDATE keyed on id, and each adapter's column order
 * must match the bind positions in its bind method.
 */
package app.data.dao

import androidx.collection.ArrayMap
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.rxjava3.createMaybe
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import gov.fendabex.mobileapp.data.entity.SyreToInfoEntity
import gov.fendabex.mobileapp.data.entity.SyreToPreviewEntity
import gov.fendabex.mobileapp.data.entity.SyreToStopEntity
import gov.fendabex.mobileapp.data.entity.TourWithStops

import io.reactivex.rxjava3.core.Maybe

/**
 * DAO for the SyreToInfo, SyreToPreview and SyreToStops tables. Reads return a Maybe and run
 * on a read-only connection outside a transaction. Writes are blocking upserts, each run in one
 * write transaction.
 */
class SyreToDao(
    private val db: RoomDatabase
) : AutoToursDao() {
    /**
     * For each stop, upsert first runs StopInsertAdapter's INSERT. If that fails on a unique
     * constraint, it runs StopUpdateAdapter's UPDATE matched on id, so sending a stop whose id
     * already exists replaces that row's values.
     */
    private val stopAdapter: EntityUpsertAdapter<SyreToStopEntity> =
        EntityUpsertAdapter(
            StopInsertAdapter(),
            StopUpdateAdapter()
        )

    /**
     * Same insert-then-update pairing for SyreToInfo rows, using the id column as the key the
     * UPDATE matches.
     */
    private val infoAdapter: EntityUpsertAdapter<SyreToInfoEntity> =
        EntityUpsertAdapter(
            InfoInsertAdapter(),
            InfoUpdateAdapter()
        )

    /**
     * Same insert-then-update pairing for SyreToPreview rows; a repeated id overwrites every
     * column of the stored preview.
     */
    private val previewAdapter: EntityUpsertAdapter<SyreToPreviewEntity> =
        EntityUpsertAdapter(
            PreviewInsertAdapter(),
            PreviewUpdateAdapter()
        )

    /**
     * Emits the tour whose id equals tourId together with all its stops. When no SyreToInfo row
     * matches, the block returns null and the Maybe completes without a value. The info query, the
     * stop query and the assembly all run in this one block on one connection.
     */
    override fun observeTourWithStops(tourId: String): Maybe<TourWithStops> =
        createMaybe(
            db,
            true,
            false,
            object : (SQLiteConnection) -> TourWithStops? {
                override fun invoke(_connection: SQLiteConnection): TourWithStops? {
                    // SELECT * leaves column positions to the table, so each column is looked up
                    // by name below. A missing column makes getColumnIndexOrThrow throw, which
                    // ends the Maybe with an error.
                    val _sql = "SELECT * FROM SyreToInfo WHERE id = ?"
                    val _stmt = _connection.prepare(_sql)
                    try {
                        var _argIndex = 1
                        // Bind positions start at 1, so tourId fills the only placeholder.
                        _stmt.bindText(_argIndex, tourId)
                        // Indexes are resolved once before stepping. The same indexes serve both
                        // passes because a reset does not change the result's columns.
                        val _cursorIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                        val _cursorIndexOfLastModifiedTimestamp =
                            getColumnIndexOrThrow(_stmt, "last_modified_timestamp")
                        val _cursorIndexOfTitle = getColumnIndexOrThrow(_stmt, "title")
                        val _cursorIndexOfDescription = getColumnIndexOrThrow(_stmt, "description")
                        val _cursorIndexOfType = getColumnIndexOrThrow(_stmt, "type")
                        val _cursorIndexOfDurationMin = getColumnIndexOrThrow(_stmt, "duration_min")
                        val _cursorIndexOfDurationMax = getColumnIndexOrThrow(_stmt, "duration_max")
                        val _cursorIndexOfDurationUnit =
                            getColumnIndexOrThrow(_stmt, "duration_unit")
                        val _cursorIndexOfCode = getColumnIndexOrThrow(_stmt, "code")
                        val _cursorIndexOfFullName = getColumnIndexOrThrow(_stmt, "full_name")
                        val _cursorIndexOfStates = getColumnIndexOrThrow(_stmt, "states")
                        val _cursorIndexOfDesignation = getColumnIndexOrThrow(_stmt, "designation")
                        val _cursorIndexOfUrl = getColumnIndexOrThrow(_stmt, "url")
                        val _cursorIndexOfName = getColumnIndexOrThrow(_stmt,"name")
                        val _cursorIndexOfImageUrl = getColumnIndexOrThrow(_stmt, "image_url")
                        val _cursorIndexOfAudioUrl = getColumnIndexOrThrow(_stmt, "audio_url")
                        // Keys are tour ids and values are the lists loadStopsInto appends to. The
                        // list later taken from this map is the one handed to TourWithStops.
                        val _collectionStops: ArrayMap<String, ArrayList<SyreToStopEntity>> =
                            ArrayMap<String, ArrayList<SyreToStopEntity>>()
                        // The first pass walks every row only to register its id. containsKey
                        // keeps one list per id even if rows repeat it, and a NULL id is skipped
                        // so it never becomes a key.
                        while (_stmt.step()) {
                            val _tmpKey: String?
                            if (_stmt.isNull(_cursorIndexOfId)) {
                                _tmpKey = null
                            } else {
                                _tmpKey = _stmt.getText(_cursorIndexOfId)
                            }
                            if (_tmpKey != null) {
                                if (!_collectionStops.containsKey(_tmpKey)) {
                                    _collectionStops.put(_tmpKey, arrayListOf<SyreToStopEntity>())
                                }
                            }
                        }
                        // Rewinds the statement so the next step re-runs the query from the first
                        // row. SQLite keeps bound values across a reset, so tourId still applies.
                        _stmt.reset()
                        // Stops must be loaded before the second pass, because the result below
                        // picks up the already filled list for the row's id. With no matching row
                        // the map is empty and loadStopsInto returns at once.
                        loadStopsInto(_connection, _collectionStops)
                        val _result: TourWithStops?
                        if (_stmt.step()) {
                            // The info entity is null only when all 16 columns are NULL. A row
                            // with only title set still goes to the else branch, where the
                            // non-optional fields are read with getText without a NULL check.
                            val _tmpTourEntity: SyreToInfoEntity?
                            if (_stmt.isNull(_cursorIndexOfId)
                                && _stmt.isNull(_cursorIndexOfLastModifiedTimestamp)
                                && _stmt.isNull(_cursorIndexOfTitle)
                                && _stmt.isNull(_cursorIndexOfDescription)
                                && _stmt.isNull(_cursorIndexOfType)
                                && _stmt.isNull(_cursorIndexOfDurationMin)
                                && _stmt.isNull(_cursorIndexOfDurationMax)
                                && _stmt.isNull(_cursorIndexOfDurationUnit)
                                && _stmt.isNull(_cursorIndexOfCode)
                                && _stmt.isNull(_cursorIndexOfFullName)
                                && _stmt.isNull(_cursorIndexOfStates)
                                && _stmt.isNull(_cursorIndexOfDesignation)
                                && _stmt.isNull(_cursorIndexOfUrl)
                                && _stmt.isNull(_cursorIndexOfName)
                                && _stmt.isNull(_cursorIndexOfImageUrl)
                                && _stmt.isNull(_cursorIndexOfAudioUrl)
                            ) {
                                _tmpTourEntity = null
                            } else {
                                val _tmpId: String
                                _tmpId = _stmt.getText(_cursorIndexOfId)
                                val _tmpLastModifiedTimestamp: String
                                _tmpLastModifiedTimestamp =
                                    _stmt.getText(_cursorIndexOfLastModifiedTimestamp)
                                val _tmpTitle: String
                                _tmpTitle = _stmt.getText(_cursorIndexOfTitle)
                                val _tmpDescription: String
                                _tmpDescription = _stmt.getText(_cursorIndexOfDescription)
                                val _tmpType: String
                                _tmpType = _stmt.getText(_cursorIndexOfType)
                                val _tmpDurationMin: String
                                _tmpDurationMin = _stmt.getText(_cursorIndexOfDurationMin)
                                val _tmpDurationMax: String
                                _tmpDurationMax = _stmt.getText(_cursorIndexOfDurationMax)
                                val _tmpDurationUnit: String
                                _tmpDurationUnit = _stmt.getText(_cursorIndexOfDurationUnit)
                                // The park columns code through name are stored flat in SyreToInfo
                                // and regrouped here into one ParkEntity. code and full_name are
                                // read as non-null text, while states, designation, url and name
                                // keep NULL as null.
                                val _tmpPark: SyreToInfoEntity.ParkEntity
                                val _tmpCode: String
                                _tmpCode = _stmt.getText(_cursorIndexOfCode)
                                val _tmpFullName: String
                                _tmpFullName = _stmt.getText(_cursorIndexOfFullName)
                                val _tmpStates: String?
                                if (_stmt.isNull(_cursorIndexOfStates)) {
                                    _tmpStates = null
                                } else {
                                    _tmpStates = _stmt.getText(_cursorIndexOfStates)
                                }
                                val _tmpDesignation: String?
                                if (_stmt.isNull(_cursorIndexOfDesignation)) {
                                    _tmpDesignation = null
                                } else {
                                    _tmpDesignation = _stmt.getText(_cursorIndexOfDesignation)
                                }
                                val _tmpUrl: String?
                                if (_stmt.isNull(_cursorIndexOfUrl)) {
                                    _tmpUrl = null
                                } else {
                                    _tmpUrl = _stmt.getText(_cursorIndexOfUrl)
                                }
                                val _tmpName: String?
                                if (_stmt.isNull(_cursorIndexOfName)) {
                                    _tmpName = null
                                } else {
                                    _tmpName = _stmt.getText(_cursorIndexOfName)
                                }
                                _tmpPark = SyreToInfoEntity.ParkEntity(
                                    _tmpCode,
                                    _tmpFullName,
                                    _tmpStates,
                                    _tmpDesignation,
                                    _tmpUrl,
                                    _tmpName
                                )
                                // image_url and audio_url are regrouped into the
                                // DirectionsMultimediaEntity type declared on SyreToStopEntity.
                                // Here both are read as non-null text, and unlike the stop read no
                                // all-NULL check turns the object into null.
                                val _tmpDirectionsToFirstStopMultimedia: SyreToStopEntity.DirectionsMultimediaEntity
                                val _tmpImageUrl: String
                                _tmpImageUrl = _stmt.getText(_cursorIndexOfImageUrl)
                                val _tmpAudioUrl: String
                                _tmpAudioUrl = _stmt.getText(_cursorIndexOfAudioUrl)
                                _tmpDirectionsToFirstStopMultimedia = SyreToStopEntity.DirectionsMultimediaEntity(
                                    _tmpImageUrl,
                                    _tmpAudioUrl
                                )
                                // Arguments follow the SyreToInfoEntity constructor order, with
                                // the two regrouped objects passed in the last two slots.
                                _tmpTourEntity = SyreToInfoEntity(
                                    _tmpId, _tmpLastModifiedTimestamp,
                                    _tmpTitle, _tmpDescription, _tmpType, _tmpDurationMin,
                                    _tmpDurationMax, _tmpDurationUnit, _tmpPark,
                                    _tmpDirectionsToFirstStopMultimedia
                                )
                            }
                            // The id is read again from the same row to find its stop list. It is
                            // the same value the first pass registered as a key.
                            val _tmpKey_1: String?
                            if (_stmt.isNull(_cursorIndexOfId)) {
                                _tmpKey_1 = null
                            } else {
                                _tmpKey_1 = _stmt.getText(_cursorIndexOfId)
                            }
                            val _tmpStopsCollection: ArrayList<SyreToStopEntity>
                            if (_tmpKey_1 != null) {
                                // getValue throws if the key is absent, but the first pass put
                                // every non-null id into the map, so a list is always found. It
                                // holds the stops loadStopsInto matched, or stays empty when the
                                // tour has none.
                                _tmpStopsCollection = _collectionStops.getValue(_tmpKey_1)
                            } else {
                                // A NULL id cannot be matched to stops, so the tour gets a fresh
                                // empty list.
                                _tmpStopsCollection = arrayListOf<SyreToStopEntity>()
                            }
                            // The entity argument may be null from the all-NULL case above, while
                            // the stop list is never null.
                            _result =
                                TourWithStops(_tmpTourEntity, _tmpStopsCollection)
                        } else {
                            _result = null
                        }
                        return _result
                    } finally {
                        // Closes the statement on every path, including when a column lookup or a
                        // read throws.
                        _stmt.close()
                    }
                }
            })

    /**
     * Emits every SyreToPreview row as one list. An empty table yields an empty list rather than
     * an empty Maybe, since the block returns a non-null list. There is no ORDER BY, so the order
     * is whatever SQLite returns.
     */
    override fun observeAllPreviews(): Maybe<List<SyreToPreviewEntity>> = createMaybe(
        db,
        true,
        false,
        object : (SQLiteConnection) -> List<SyreToPreviewEntity> {
            override fun invoke(_connection: SQLiteConnection): List<SyreToPreviewEntity> {
                val _sql = "SELECT * FROM SyreToPreview"
                val _stmt = _connection.prepare(_sql)
                try {
                    val _cursorIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                    val _cursorIndexOfLastModifiedTimestamp =
                        getColumnIndexOrThrow(_stmt, "last_modified_timestamp")
                    val _cursorIndexOfDurationMax = getColumnIndexOrThrow(_stmt, "duration_max")
                    val _cursorIndexOfDurationMin = getColumnIndexOrThrow(_stmt, "duration_min")
                    val _cursorIndexOfDurationUnit = getColumnIndexOrThrow(_stmt, "duration_unit")
                    val _cursorIndexOfLatitude = getColumnIndexOrThrow(_stmt, "latitude")
                    val _cursorIndexOfLongitude = getColumnIndexOrThrow(_stmt, "longitude")
                    val _cursorIndexOfParkCode = getColumnIndexOrThrow(_stmt, "park_code")
                    val _cursorIndexOfParkName = getColumnIndexOrThrow(_stmt, "park_name")
                    val _cursorIndexOfStopCount = getColumnIndexOrThrow(_stmt, "stop_count")
                    val _cursorIndexOfTitle = getColumnIndexOrThrow(_stmt, "title")
                    val _cursorIndexOfType = getColumnIndexOrThrow(_stmt, "type")
                    val _result = mutableListOf<SyreToPreviewEntity>()
                    while (_stmt.step()) {
                        val _item: SyreToPreviewEntity
                        // id and last_modified_timestamp are read without a NULL check. The other
                        // ten columns each keep NULL as null.
                        var _tmpId: String
                        _tmpId = _stmt.getText(_cursorIndexOfId)
                        var _tmpLastModifiedTimestamp: String
                        _tmpLastModifiedTimestamp = _stmt.getText(_cursorIndexOfLastModifiedTimestamp)
                        var _tmpDurationMax: String?
                        if (_stmt.isNull(_cursorIndexOfDurationMax)) {
                            _tmpDurationMax = null
                        } else {
                            _tmpDurationMax = _stmt.getText(_cursorIndexOfDurationMax)
                        }
                        var _tmpDurationMin: String?
                        if (_stmt.isNull(_cursorIndexOfDurationMin)) {
                            _tmpDurationMin = null
                        } else {
                            _tmpDurationMin = _stmt.getText(_cursorIndexOfDurationMin)
                        }
                        var _tmpDurationUnit: String?
                        if (_stmt.isNull(_cursorIndexOfDurationUnit)) {
                            _tmpDurationUnit = null
                        } else {
                            _tmpDurationUnit = _stmt.getText(_cursorIndexOfDurationUnit)
                        }
                        // Latitude and longitude are read as Double, and a NULL becomes null
                        // rather than 0.0.
                        var _tmpLatitude: Double?
                        if (_stmt.isNull(_cursorIndexOfLatitude)) {
                            _tmpLatitude = null
                        } else {
                            _tmpLatitude = _stmt.getDouble(_cursorIndexOfLatitude)
                        }
                        var _tmpLongitude: Double?
                        if (_stmt.isNull(_cursorIndexOfLongitude)) {
                            _tmpLongitude = null
                        } else {
                            _tmpLongitude = _stmt.getDouble(_cursorIndexOfLongitude)
                        }
                        var _tmpParkCode: String?
                        if (_stmt.isNull(_cursorIndexOfParkCode)) {
                            _tmpParkCode = null
                        } else {
                            _tmpParkCode = _stmt.getText(_cursorIndexOfParkCode)
                        }
                        var _tmpParkName: String?
                        if (_stmt.isNull(_cursorIndexOfParkName)) {
                            _tmpParkName = null
                        } else {
                            _tmpParkName = _stmt.getText(_cursorIndexOfParkName)
                        }
                        var _tmpStopCount: Int?
                        if (_stmt.isNull(_cursorIndexOfStopCount)) {
                            _tmpStopCount = null
                        } else {
                            // stop_count is fetched as a 64-bit Long and narrowed with toInt(),
                            // which keeps only the low 32 bits. For example, 12 stays 12, and
                            // 4294967308 (2^32 + 12) would also become 12.
                            _tmpStopCount = _stmt.getLong(_cursorIndexOfStopCount).toInt()
                        }
                        var _tmpTitle: String?
                        if (_stmt.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null
                        } else {
                            _tmpTitle = _stmt.getText(_cursorIndexOfTitle)
                        }
                        var _tmpType: String?
                        if (_stmt.isNull(_cursorIndexOfType)) {
                            _tmpType = null
                        } else {
                            _tmpType = _stmt.getText(_cursorIndexOfType)
                        }
                        // Arguments follow the SyreToPreviewEntity constructor order. The columns
                        // above were found by name, so their position in the table does not matter
                        // here.
                        _item = SyreToPreviewEntity(
                            _tmpId,
                            _tmpLastModifiedTimestamp, _tmpDurationMax, _tmpDurationMin,
                            _tmpDurationUnit, _tmpLatitude, _tmpLongitude,
                            _tmpParkCode, _tmpParkName, _tmpStopCount, _tmpTitle,
                            _tmpType
                        )
                        _result.add(_item)
                    }
                    // The Maybe emits this list once, holding one entity per row stepped.
                    return _result
                } finally {
                    _stmt.close()
                }
            }
        })

    /**
     * Emits last_modified_timestamp for the SyreToInfo row with id tourId. A missing row and a
     * stored NULL both yield null, so in either case the Maybe completes without a value and the
     * caller cannot tell the two apart.
     */
    override fun observeLastModified(tourId: String): Maybe<String> = createMaybe(
        db,
        true,
        false,
        object : (SQLiteConnection) -> String? {
            override fun invoke(_connection: SQLiteConnection): String? {
                // SQLite treats == as the same equality test as =.
                val _sql = "SELECT last_modified_timestamp FROM SyreToInfo WHERE id == ?"
                val _stmt = _connection.prepare(_sql)
                try {
                    var _argIndex = 1
                    _stmt.bindText(_argIndex, tourId)
                    val _result: String?
                    if (_stmt.step()) {
                        val _tmp: String?
                        if (_stmt.isNull(0)) {
                            _tmp = null
                        } else {
                            _tmp = _stmt.getText(0)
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
        })

    /**
     * Emits the largest last_modified_timestamp across all previews. An aggregate always returns
     * one row, so step() succeeds even on an empty table. MAX is then NULL, the result is null,
     * and the Maybe completes without a value.
     */
    override fun observeMaxTimestamp(): Maybe<String> = createMaybe(
        db,
        true,
        false,
        object : (SQLiteConnection) -> String? {
            override fun invoke(_connection: SQLiteConnection): String? {
                // MAX follows SQLite's ordering for the stored type. Text values compare character
                // by character, so "9" ranks above "10", and the order matches time order only
                // when every timestamp uses one fixed-width, zero-padded format.
                val _sql = "SELECT MAX(last_modified_timestamp) FROM SyreToPreview"
                val _stmt = _connection.prepare(_sql)
                try {
                    val _result: String?
                    if (_stmt.step()) {
                        val _tmp: String?
                        if (_stmt.isNull(0)) {
                            _tmp = null
                        } else {
                            _tmp = _stmt.getText(0)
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
        })

    /**
     * Upserts each stop in list order within a single write transaction, and an empty list runs no
     * statements. An exception on any stop leaves performBlocking and rolls back the rows already
     * written in this call.
     */
    override fun insertStops(stops: List<SyreToStopEntity>): Unit = performBlocking(db, false, true,
        object : (SQLiteConnection) -> Unit {
            override fun invoke(_connection: SQLiteConnection) = stopAdapter.upsert(
                _connection,
                stops
            )
        })

    /**
     * Same pattern for previews: a known id updates its row, a new id inserts one, and all rows
     * commit or roll back together.
     */
    override fun insertPreviews(tourPreviews: List<SyreToPreviewEntity>) =
        performBlocking(
            db,
            false,
            true,
            object : (SQLiteConnection) -> Unit {
                override fun invoke(_connection: SQLiteConnection) =
                    previewAdapter.upsert(_connection, tourPreviews)
            })

    /**
     * Same pattern for info rows. Each info row is written on its own, so its stops must be
     * written separately through insertStops.
     */
    override fun insertInfos(syreToInfo: List<SyreToInfoEntity>) =
        performBlocking(
            db,
            false,
            true,
            object : (SQLiteConnection) -> Unit {
                override fun invoke(_connection: SQLiteConnection) =
                    infoAdapter.upsert(_connection, syreToInfo)
            })

    /**
     * Fills each list in map with the SyreToStops rows whose tour_id equals that list's key,
     * appending them in the order SQLite returns. Keys with no stops keep their empty list. The
     * caller must read the same list objects afterwards, since they are filled in place and
     * nothing is returned.
     */
    private fun loadStopsInto(_connection: SQLiteConnection, map: ArrayMap<String, ArrayList<SyreToStopEntity>>) {
        val _stopsCollectionKeySet = map.keys
        // An empty key set would produce IN (), so the query is skipped.
        if (_stopsCollectionKeySet.isEmpty()) {
            return
        }
        // Above 999 keys the map is split into sub-maps of at most 999 entries, and each is passed
        // back to this same method. For example, 2500 ids run three queries with 999, 999 and 502
        // placeholders. Passing true makes the sub-maps carry the caller's own list objects, so
        // the filled lists need no copying back.
        if (map.size > 999) {
            // query batch limit
            recursiveFetchArrayMap(map, true, object : (ArrayMap<String, ArrayList<SyreToStopEntity>>) -> Unit {
                // Each call receives at most 999 keys, so it passes the size check and runs a
                // single query.
                override fun invoke(map: ArrayMap<String, ArrayList<SyreToStopEntity>>) {
                    loadStopsInto(_connection, map)
                }
            })
            return
        }
        val _sb = StringBuilder()
        // The column list is fixed, so the reads below use positions 0 to 14 in this exact order.
        // Adding or moving a column here means renumbering every index below.
        _sb.append("SELECT `id`,`tour_id`,`significance`,`asset_id`,`asset_name`,`asset_type`,`ordinal`,`directions_to_next_stop`,`audio_transcript`,`audio_file_url`,`direction_image_url`,`direction_audio_url`,`autoplay_location_latitude`,`autoplay_location_longitude`,`autoplay_radius` FROM `SyreToStops` WHERE `tour_id` IN (")
        val _inputSize = _stopsCollectionKeySet.size
        // Adds one placeholder per key, separated by commas, so 3 keys give IN (?,?,?).
        appendPlaceholders(_sb, _inputSize)
        _sb.append(")")
        val _sql = _sb.toString()
        val _stmt = _connection.prepare(_sql)
        var _argIndex = 1
        // Binds keys in the map's iteration order starting at position 1, matching the
        // placeholders one to one.
        for (_item in _stopsCollectionKeySet) {
            _stmt.bindText(_argIndex, _item)
            _argIndex ++
        }
        try {
            // tour_id is named in the SELECT, so it is found at position 1. The -1 branch would
            // return with every list left empty.
            val _itemKeyIndex = getColumnIndex(_stmt, "tour_id")
            if (_itemKeyIndex == -1) {
                return
            }
            while (_stmt.step()) {
                val _tmpKey: String
                _tmpKey = _stmt.getText(_itemKeyIndex)
                // A row whose tour_id is not a key is skipped. The IN filter only returns tour ids
                // that were bound.
                val _tmpRelation = map.get(_tmpKey)
                if (_tmpRelation != null) {
                    // id, tour_id, significance, asset_name, asset_type, ordinal and
                    // directions_to_next_stop are read as non-null text. asset_id,
                    // audio_transcript and audio_file_url keep NULL as null.
                    var _tmpId: String
                    _tmpId = _stmt.getText(0)
                    var _tmpTourId: String
                    _tmpTourId = _stmt.getText(1)
                    var _tmpSignificance: String
                    _tmpSignificance = _stmt.getText(2)
                    var _tmpAssetId: String?
                    if (_stmt.isNull(3)) {
                        _tmpAssetId = null
                    } else {
                        _tmpAssetId = _stmt.getText(3)
                    }
                    var _tmpAssetName: String
                    _tmpAssetName = _stmt.getText(4)
                    var _tmpAssetType: String
                    _tmpAssetType = _stmt.getText(5)
                    var _tmpOrdinal: String
                    _tmpOrdinal = _stmt.getText(6)
                    var _tmpDirectionsToNextStop: String
                    _tmpDirectionsToNextStop = _stmt.getText(7)
                    var _tmpAudioTranscript: String?
                    if (_stmt.isNull(8)) {
                        _tmpAudioTranscript = null
                    } else {
                        _tmpAudioTranscript = _stmt.getText(8)
                    }
                    var _tmpAudioFileUrl: String?
                    if (_stmt.isNull(9)) {
                        _tmpAudioFileUrl = null
                    } else {
                        _tmpAudioFileUrl = _stmt.getText(9)
                    }
                    var _tmpDirectionsToNextStopMultimedia: SyreToStopEntity.DirectionsMultimediaEntity?
                    if (_stmt.isNull(10) && _stmt.isNull(11)) {
                        _tmpDirectionsToNextStopMultimedia = null
                    } else {
                        var _tmpImageUrl: String
                        _tmpImageUrl = _stmt.getText(10)
                        var _tmpAudioUrl: String
                        _tmpAudioUrl = _stmt.getText(11)
                        _tmpDirectionsToNextStopMultimedia = SyreToStopEntity.DirectionsMultimediaEntity(_tmpImageUrl,
                            _tmpAudioUrl)
                    }
                    var _tmpAutoplayTriggerEntity: SyreToStopEntity.AutoplayTriggerEntity?
                    if (_stmt.isNull(12) && _stmt.isNull(13) && _stmt.isNull(14)) {
                        _tmpAutoplayTriggerEntity = null
                    } else {
                        var _tmpLatitude: Double?
                        if (_stmt.isNull(12)) {
                            _tmpLatitude = null
                        } else {
                            _tmpLatitude = _stmt.getDouble(12)
                        }
                        var _tmpLongitude: Double?
                        if (_stmt.isNull(13)) {
                            _tmpLongitude = null
                        } else {
                            _tmpLongitude = _stmt.getDouble(13)
                        }
                        var _tmpRadius: Int?
                        if (_stmt.isNull(14)) {
                            _tmpRadius = null
                        } else {
                            // autoplay_radius is fetched as a Long and narrowed to Int, keeping
                            // the low 32 bits.
                            _tmpRadius = _stmt.getLong(14).toInt()
                        }
                        _tmpAutoplayTriggerEntity = SyreToStopEntity.AutoplayTriggerEntity(_tmpLatitude,
                            _tmpLongitude, _tmpRadius)
                    }
                    val _item_1: SyreToStopEntity
                    _item_1 = SyreToStopEntity(_tmpId,_tmpTourId,_tmpSignificance,_tmpAssetId,
                        _tmpAssetName,_tmpAssetType,_tmpOrdinal, _tmpDirectionsToNextStop,
                        _tmpAudioTranscript,_tmpAudioFileUrl,_tmpDirectionsToNextStopMultimedia,
                        _tmpAutoplayTriggerEntity)
                    // Appends to the list the caller holds, so the caller sees the stop with no
                    // further step.
                    _tmpRelation.add(_item_1)
                }
            }
        } finally {
            // Also runs after the early return for a missing tour_id column, so the statement is
            // closed on that path too.
            _stmt.close()
        }
    }

    /**
     * Writes one SyreToInfoEntity as a flat row with 16 placeholders, which bind fills in the same
     * column order.
     */
    private class InfoInsertAdapter() :
        EntityInsertAdapter<SyreToInfoEntity>() {
        override fun createQuery(): String = "INSERT INTO `SyreToInfo`" +
                " (`id`,`last_modified_timestamp`,`title`,`description`,`type`,`duration_min`,`duration_max`,`duration_unit`,`code`,`full_name`,`states`,`designation`,`url`,`name`,`image_url`,`audio_url`)" +
                " VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        /**
         * Positions 1 to 8 hold the entity's own text fields, 9 to 14 flatten park, and 15 to 16
         * flatten directionsToFirstStopMultimedia. Only the four optional park fields can be bound
         * as NULL, and every other value is bound as text.
         */
        override fun bind(statement: SQLiteStatement, entity: SyreToInfoEntity) {
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.lastModifiedTimestamp)
            statement.bindText(3, entity.title)
            statement.bindText(4, entity.description)
            statement.bindText(5, entity.type)
            statement.bindText(6, entity.durationMin)
            statement.bindText(7, entity.durationMax)
            statement.bindText(8, entity.durationUnit)
            val _tmpPark: SyreToInfoEntity.ParkEntity = entity.park
            statement.bindText(9, _tmpPark.code)
            statement.bindText(10, _tmpPark.fullName)
            val _tmpStates: String? = _tmpPark.states
            if (_tmpStates == null) {
                statement.bindNull(11)
            } else {
                statement.bindText(11, _tmpStates)
            }
            val _tmpDesignation: String? = _tmpPark.designation
            if (_tmpDesignation == null) {
                statement.bindNull(12)
            } else {
                statement.bindText(12, _tmpDesignation)
            }
            val _tmpUrl: String? = _tmpPark.url
            if (_tmpUrl == null) {
                statement.bindNull(13)
            } else {
                statement.bindText(13, _tmpUrl)
            }
            val _tmpName: String? = _tmpPark.name
            if (_tmpName == null) {
                statement.bindNull(14)
            } else {
                statement.bindText(14, _tmpName)
            }
            val _tmpDirectionsToFirstStopMultimedia: SyreToStopEntity.DirectionsMultimediaEntity = entity.directionsToFirstStopMultimedia
            statement.bindText(15, _tmpDirectionsToFirstStopMultimedia.imageUrl)
            statement.bindText(16, _tmpDirectionsToFirstStopMultimedia.audioUrl)
        }
    }

    /**
     * Uses the same 16 SET positions as the insert, plus position 17 for the WHERE id. The id is
     * written back to itself, so the row keeps its key.
     */
    private class InfoUpdateAdapter() :
        EntityDeleteOrUpdateAdapter<SyreToInfoEntity>() {
        override fun createQuery(): String = "UPDATE `SyreToInfo` SET" +
                " `id` = ?,`last_modified_timestamp` = ?,`title` = ?,`description` = ?,`type` = ?,`duration_min` = ?,`duration_max` = ?,`duration_unit` = ?,`code` = ?,`full_name` = ?,`states` = ?,`designation` = ?,`url` = ?,`name` = ?,`image_url` = ?,`audio_url` = ?" +
                " WHERE `id` = ?"

        override fun bind(statement: SQLiteStatement, entity: SyreToInfoEntity) {
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.lastModifiedTimestamp)
            statement.bindText(3, entity.title)
            statement.bindText(4, entity.description)
            statement.bindText(5, entity.type)
            statement.bindText(6, entity.durationMin)
            statement.bindText(7, entity.durationMax)
            statement.bindText(8, entity.durationUnit)
            val _tmpPark: SyreToInfoEntity.ParkEntity = entity.park
            statement.bindText(9, _tmpPark.code)
            statement.bindText(10, _tmpPark.fullName)
            val _tmpStates: String? = _tmpPark.states
            if (_tmpStates == null) {
                statement.bindNull(11)
            } else {
                statement.bindText(11, _tmpStates)
            }
            val _tmpDesignation: String? = _tmpPark.designation
            if (_tmpDesignation == null) {
                statement.bindNull(12)
            } else {
                statement.bindText(12, _tmpDesignation)
            }
            val _tmpUrl: String? = _tmpPark.url
            if (_tmpUrl == null) {
                statement.bindNull(13)
            } else {
                statement.bindText(13, _tmpUrl)
            }
            val _tmpName: String? = _tmpPark.name
            if (_tmpName == null) {
                statement.bindNull(14)
            } else {
                statement.bindText(14, _tmpName)
            }
            val _tmpDirectionsToFirstStopMultimedia: SyreToStopEntity.DirectionsMultimediaEntity = entity.directionsToFirstStopMultimedia
            statement.bindText(15, _tmpDirectionsToFirstStopMultimedia.imageUrl)
            statement.bindText(16, _tmpDirectionsToFirstStopMultimedia.audioUrl)
            // Position 17 fills the WHERE clause. It carries the same id as position 1, so the
            // UPDATE finds the row that made the insert fail.
            statement.bindText(17, entity.id)
        }
    }

    /**
     * Writes twelve columns. id and last_modified_timestamp are always bound as text, and each of
     * the other ten binds NULL when its field is null.
     */
    private class PreviewInsertAdapter() :
        EntityInsertAdapter<SyreToPreviewEntity>() {
        override fun createQuery(): String = "INSERT INTO `SyreToPreview`" +
                " (`id`,`last_modified_timestamp`,`duration_max`,`duration_min`,`duration_unit`,`latitude`,`longitude`,`park_code`,`park_name`,`stop_count`,`title`,`type`)" +
                " VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: SyreToPreviewEntity) {
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.lastModifiedTimestamp)
            val _tmpDurationMax: String? = entity.durationMax
            if (_tmpDurationMax == null) {
                statement.bindNull(3)
            } else {
                statement.bindText(3, _tmpDurationMax)
            }
            val _tmpDurationMin: String? = entity.durationMin
            if (_tmpDurationMin == null) {
                statement.bindNull(4)
            } else {
                statement.bindText(4, _tmpDurationMin)
            }
            val _tmpDurationUnit: String? = entity.durationUnit
            if (_tmpDurationUnit == null) {
                statement.bindNull(5)
            } else {
                statement.bindText(5, _tmpDurationUnit)
            }
            val _tmpLatitude: Double? = entity.latitude
            if (_tmpLatitude == null) {
                statement.bindNull(6)
            } else {
                statement.bindDouble(6, _tmpLatitude)
            }
            val _tmpLongitude: Double? = entity.longitude
            if (_tmpLongitude == null) {
                statement.bindNull(7)
            } else {
                statement.bindDouble(7, _tmpLongitude)
            }
            val _tmpParkCode: String? = entity.parkCode
            if (_tmpParkCode == null) {
                statement.bindNull(8)
            } else {
                statement.bindText(8, _tmpParkCode)
            }
            val _tmpParkName: String? = entity.parkName
            if (_tmpParkName == null) {
                statement.bindNull(9)
            } else {
                statement.bindText(9, _tmpParkName)
            }
            val _tmpStopCount: Int? = entity.stopCount
            if (_tmpStopCount == null) {
                statement.bindNull(10)
            } else {
                // stopCount is widened to Long for binding. observeAllPreviews narrows it back
                // with toInt().
                statement.bindLong(10, _tmpStopCount.toLong())
            }
            val _tmpTitle: String? = entity.title
            if (_tmpTitle == null) {
                statement.bindNull(11)
            } else {
                statement.bindText(11, _tmpTitle)
            }
            val _tmpType: String? = entity.type
            if (_tmpType == null) {
                statement.bindNull(12)
            } else {
                statement.bindText(12, _tmpType)
            }
        }
    }

    /**
     * Uses the same twelve SET positions as PreviewInsertAdapter, with position 13 for the WHERE
     * id.
     */
    private class PreviewUpdateAdapter() :
        EntityDeleteOrUpdateAdapter<SyreToPreviewEntity>() {
        override fun createQuery(): String = "UPDATE `SyreToPreview` SET" +
                " `id` = ?,`last_modified_timestamp` = ?,`duration_max` = ?,`duration_min` = ?,`duration_unit` = ?,`latitude` = ?,`longitude` = ?,`park_code` = ?,`park_name` = ?,`stop_count` = ?,`title` = ?,`type` = ?" +
                " WHERE `id` = ?"

        override fun bind(statement: SQLiteStatement, entity: SyreToPreviewEntity) {
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.lastModifiedTimestamp)
            val _tmpDurationMax: String? = entity.durationMax
            if (_tmpDurationMax == null) {
                statement.bindNull(3)
            } else {
                statement.bindText(3, _tmpDurationMax)
            }
            val _tmpDurationMin: String? = entity.durationMin
            if (_tmpDurationMin == null) {
                statement.bindNull(4)
            } else {
                statement.bindText(4, _tmpDurationMin)
            }
            val _tmpDurationUnit: String? = entity.durationUnit
            if (_tmpDurationUnit == null) {
                statement.bindNull(5)
            } else {
                statement.bindText(5, _tmpDurationUnit)
            }
            val _tmpLatitude: Double? = entity.latitude
            if (_tmpLatitude == null) {
                statement.bindNull(6)
            } else {
                statement.bindDouble(6, _tmpLatitude)
            }
            val _tmpLongitude: Double? = entity.longitude
            if (_tmpLongitude == null) {
                statement.bindNull(7)
            } else {
                statement.bindDouble(7, _tmpLongitude)
            }
            val _tmpParkCode: String? = entity.parkCode
            if (_tmpParkCode == null) {
                statement.bindNull(8)
            } else {
                statement.bindText(8, _tmpParkCode)
            }
            val _tmpParkName: String? = entity.parkName
            if (_tmpParkName == null) {
                statement.bindNull(9)
            } else {
                statement.bindText(9, _tmpParkName)
            }
            val _tmpStopCount: Int? = entity.stopCount
            if (_tmpStopCount == null) {
                statement.bindNull(10)
            } else {
                statement.bindLong(10, _tmpStopCount.toLong())
            }
            val _tmpTitle: String? = entity.title
            if (_tmpTitle == null) {
                statement.bindNull(11)
            } else {
                statement.bindText(11, _tmpTitle)
            }
            val _tmpType: String? = entity.type
            if (_tmpType == null) {
                statement.bindNull(12)
            } else {
                statement.bindText(12, _tmpType)
            }
            // Position 13 is the WHERE key. An id with no row updates nothing and raises no error.
            statement.bindText(13, entity.id)
        }
    }

    /**
     * Inserts a stop into 15 columns. The two optional embedded objects are flattened into the
     * direction_* and autoplay_* columns.
     */
    private class StopInsertAdapter() :
        EntityInsertAdapter<SyreToStopEntity>() {
        override fun createQuery(): String = "INSERT INTO `SyreToStops`" +
                " (`id`,`tour_id`,`significance`,`asset_id`,`asset_name`,`asset_type`,`ordinal`,`directions_to_next_stop`,`audio_transcript`,`audio_file_url`,`direction_image_url`,`direction_audio_url`,`autoplay_location_latitude`,`autoplay_location_longitude`,`autoplay_radius`)" +
                " VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: SyreToStopEntity) {
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.tourId)
            statement.bindText(3, entity.significance)
            val _tmpAssetId: String? = entity.assetId
            if (_tmpAssetId == null) {
                statement.bindNull(4)
            } else {
                statement.bindText(4, _tmpAssetId)
            }
            statement.bindText(5, entity.assetName)
            statement.bindText(6, entity.assetType)
            statement.bindText(7, entity.ordinal)
            statement.bindText(8, entity.directionsToNextStop)
            val _tmpAudioTranscript: String? = entity.audioTranscript
            if (_tmpAudioTranscript == null) {
                statement.bindNull(9)
            } else {
                statement.bindText(9, _tmpAudioTranscript)
            }
            val _tmpAudioFileUrl: String? = entity.audioFileUrl
            if (_tmpAudioFileUrl == null) {
                statement.bindNull(10)
            } else {
                statement.bindText(10, _tmpAudioFileUrl)
            }
            val _tmpDirectionsToNextStopMultimedia: SyreToStopEntity.DirectionsMultimediaEntity? = entity.directionsToNextStopMultimedia
            // A null multimedia object is stored as two NULLs, which loadStopsInto reads back as
            // null. A present object binds both URLs as non-null text.
            if (_tmpDirectionsToNextStopMultimedia != null) {
                statement.bindText(11, _tmpDirectionsToNextStopMultimedia.imageUrl)
                statement.bindText(12, _tmpDirectionsToNextStopMultimedia.audioUrl)
            } else {
                statement.bindNull(11)
                statement.bindNull(12)
            }
            val _tmpAutoplayTriggerEntity: SyreToStopEntity.AutoplayTriggerEntity? = entity.autoplayTriggerEntity
            // A null trigger writes three NULLs. A present trigger binds each field on its own, so
            // a trigger whose fields are all null is stored exactly like no trigger.
            if (_tmpAutoplayTriggerEntity != null) {
                val _tmpLatitude: Double? = _tmpAutoplayTriggerEntity.latitude
                if (_tmpLatitude == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindDouble(13, _tmpLatitude)
                }
                val _tmpLongitude: Double? = _tmpAutoplayTriggerEntity.longitude
                if (_tmpLongitude == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindDouble(14, _tmpLongitude)
                }
                val _tmpRadius: Int? = _tmpAutoplayTriggerEntity.radius
                if (_tmpRadius == null) {
                    statement.bindNull(15)
                } else {
                    // radius is widened from Int to Long for binding, and loadStopsInto narrows it
                    // back.
                    statement.bindLong(15, _tmpRadius.toLong())
                }
            } else {
                statement.bindNull(13)
                statement.bindNull(14)
                statement.bindNull(15)
            }
        }
    }

    /**
     * Uses the same 15 SET positions as StopInsertAdapter, plus position 16 for the WHERE id.
     */
    private class StopUpdateAdapter() :
        EntityDeleteOrUpdateAdapter<SyreToStopEntity>() {
        override fun createQuery(): String = "UPDATE `SyreToStops` SET" +
                " `id` = ?,`tour_id` = ?,`significance` = ?,`asset_id` = ?,`asset_name` = ?,`asset_type` = ?,`ordinal` = ?,`directions_to_next_stop` = ?,`audio_transcript` = ?,`audio_file_url`" +
                " = ?,`direction_image_url` = ?,`direction_audio_url` = ?,`autoplay_location_latitude` = ?,`autoplay_location_longitude` = ?,`autoplay_radius`" +
                " = ? WHERE `id` = ?"

        override fun bind(statement: SQLiteStatement, entity: SyreToStopEntity) {
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.tourId)
            statement.bindText(3, entity.significance)
            val _tmpAssetId: String? = entity.assetId
            if (_tmpAssetId == null) {
                statement.bindNull(4)
            } else {
                statement.bindText(4, _tmpAssetId)
            }
            statement.bindText(5, entity.assetName)
            statement.bindText(6, entity.assetType)
            statement.bindText(7, entity.ordinal)
            statement.bindText(8, entity.directionsToNextStop)
            val _tmpAudioTranscript: String? = entity.audioTranscript
            if (_tmpAudioTranscript == null) {
                statement.bindNull(9)
            } else {
                statement.bindText(9, _tmpAudioTranscript)
            }
            val _tmpAudioFileUrl: String? = entity.audioFileUrl
            if (_tmpAudioFileUrl == null) {
                statement.bindNull(10)
            } else {
                statement.bindText(10, _tmpAudioFileUrl)
            }
            // Null handling for the embedded objects matches StopInsertAdapter, so the insert and
            // the update store the same values for one entity.
            val _tmpDirectionsToNextStopMultimedia: SyreToStopEntity.DirectionsMultimediaEntity? = entity.directionsToNextStopMultimedia
            if (_tmpDirectionsToNextStopMultimedia != null) {
                statement.bindText(11, _tmpDirectionsToNextStopMultimedia.imageUrl)
                statement.bindText(12, _tmpDirectionsToNextStopMultimedia.audioUrl)
            } else {
                statement.bindNull(11)
                statement.bindNull(12)
            }
            val _tmpAutoplayTriggerEntity: SyreToStopEntity.AutoplayTriggerEntity? = entity.autoplayTriggerEntity
            if (_tmpAutoplayTriggerEntity != null) {
                val _tmpLatitude: Double? = _tmpAutoplayTriggerEntity.latitude
                if (_tmpLatitude == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindDouble(13, _tmpLatitude)
                }
                val _tmpLongitude: Double? = _tmpAutoplayTriggerEntity.longitude
                if (_tmpLongitude == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindDouble(14, _tmpLongitude)
                }
                val _tmpRadius: Int? = _tmpAutoplayTriggerEntity.radius
                if (_tmpRadius == null) {
                    statement.bindNull(15)
                } else {
                    statement.bindLong(15, _tmpRadius.toLong())
                }
            } else {
                statement.bindNull(13)
                statement.bindNull(14)
                statement.bindNull(15)
            }
            // Position 16 is the WHERE key. A stop whose id has no row updates nothing.
            statement.bindText(16, entity.id)
        }
    }

    companion object {
        /**
         * Returns an empty read-only list typed as List<Any>, without touching any table or
         * connection.
         */
        fun noItems(): List<Any> = listOf()
    }
}
