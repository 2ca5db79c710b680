/*
 * Reads and writes place records in the Places table through Room, turning each PlacesDataResponse
 * into 28 text columns and back. Writes go through one of three adapters. Insert-or-ignore serves
 * insert and insertAll. Update-or-abort serves update and updateAll. An upsert adapter, which
 * pairs a plain insert with a plain update, serves upsertAll. Blocking methods run on the caller's
 * thread through performBlocking, while upsertAll and the deletes return Completables and
 * getByParkCode returns a Maybe, whose SQL runs when subscribed. List fields become text through
 * ParkResponseJsonCodec on write and are parsed back by the same codec on read, so both directions
 * must change together.
 */
package app.data.dao

import androidx.room.rxjava3.RxRoom
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec
import gov.fendabex.mobileapp.park.data.response.PlacesDataResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import androidx.room.RoomDatabase
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.appendPlaceholders
import kotlin.reflect.KClass

@Suppress(
  names =
    arrayOf(
      "CAST_NEVER_SUCCEEDS",
      "LocalVariableName",
      "RedundantSuppression",
      "SENSELESS_COMPARISON",
      "SpellCheckingInspection",
      "UNCHECKED_CAST",
      "ReplaceJavaStaticMethodWithKotlinAnalog"
    )
)
/**
 * Implements the abstract members of PlacesDao against the given RoomDatabase. __db is the only
 * state the methods share, and each call gets its connection from performBlocking or RxRoom for
 * that call alone instead of keeping one.
 */
public class PlacesDao2(
  private val __db: RoomDatabase
) : PlacesDao() {
  /**
   * Used only by upsertAll. Room's upsert adapter first tries the plain INSERT of
   * PlacesInsertAdapter for each entity. When that hits a unique-key conflict, it runs the plain
   * UPDATE of PlacesUpdateAdapter for that entity instead, so an existing row is overwritten
   * rather than duplicated or rejected.
   */
  private val __upsertAdapterOfPlacesDataResponse: EntityUpsertAdapter<PlacesDataResponse> =
      EntityUpsertAdapter<PlacesDataResponse>(PlacesInsertAdapter(), PlacesUpdateAdapter())

  /**
   * Used by insert and insertAll. Because its SQL is INSERT OR IGNORE, an entity whose key already
   * exists leaves the stored row untouched and the call does not throw.
   */
  private val __insertOrIgnoreAdapterOfPlacesDataResponse: EntityInsertAdapter<PlacesDataResponse> = PlacesInsertOrIgnoreAdapter()

  /**
   * Used by update and updateAll. UPDATE OR ABORT makes a constraint violation throw, and an
   * entity with no row matching its id and parkCode simply changes nothing.
   */
  private val __updateOrAbortAdapterOfPlacesDataResponse: EntityDeleteOrUpdateAdapter<PlacesDataResponse> = PlacesUpdateOrAbortAdapter()

  /**
   * Runs as a write inside a transaction, which is what the false and true flags passed to
   * performBlocking select. The Long is the SQLite row id of the new row, not the text id column.
   * When the row was skipped because its key already existed, Room's insert adapter reports -1.
   */
  public override fun insert(obj: PlacesDataResponse): Long {
    return performBlocking(__db, false, true) { _connection ->
      __insertOrIgnoreAdapterOfPlacesDataResponse.insertAndReturnId(_connection, obj)
    }
  }

  public override fun insertAll(list: List<PlacesDataResponse>): List<Long> {
    // All rows are written in one transaction, so an exception on any row rolls back the ones
    // before it. The returned ids follow the order of list, with -1 where a row was ignored. An
    // empty list writes nothing and returns an empty list.
    return performBlocking(__db, false, true) { con ->
      __insertOrIgnoreAdapterOfPlacesDataResponse.insertAndReturnIdsList(con, list)
    }
  }

  // Runs the inherited upsert inside a write transaction.
  public override fun upsert(obj: PlacesDataResponse): Unit {
    // _connection is unused here; super.upsert receives only obj, and this call only supplies the
    // surrounding write transaction.
    performBlocking(__db, false, true) { _connection ->
      super@PlacesDao2.upsert(obj)
    }
  }

  public override fun update(obj: PlacesDataResponse): Unit {
    // Binds obj to the UPDATE OR ABORT statement, which looks the row up by obj's own id and
    // parkCode. The count of changed rows that handle returns is not used, so a missing row ends
    // the call without any signal.
    performBlocking(__db, false, true) { _connection ->
      __updateOrAbortAdapterOfPlacesDataResponse.handle(_connection, obj)
    }
  }

  public override fun updateAll(list: List<PlacesDataResponse>): Unit {
    // Applies each entity in turn inside one transaction. If any of them throws, the whole batch
    // is rolled back and none of the earlier updates remain.
    performBlocking(__db, false, true) { con ->
      __updateOrAbortAdapterOfPlacesDataResponse.handleMultiple(con, list)
    }
  }

  /**
   * upsertAll and the two deletes return the Completable built by RxRoom.createCompletable, while insert, update
   * and their list forms return their results directly.
   */
  public override fun upsertAll(list: List<PlacesDataResponse>): Completable = RxRoom.createCompletable(
      __db,
      false,
      true
  ) { con ->
    __upsertAdapterOfPlacesDataResponse.upsert(con, list)
  }

  /**
   * Deletes every row whose parkCode equals the argument exactly, whereas getByParkCode matches
   * with LIKE. Nothing runs until the Completable is subscribed, and each subscription runs the
   * DELETE again.
   */
  public override fun deleteByParkCode(parkCode: String): Completable = RxRoom.createCompletable(
      __db,
      false,
      true
  ) { con ->
    val _sql: String = "DELETE FROM Places where parkCode = ?"
    // The statement is prepared on the connection RxRoom hands in. It is closed in finally so it
    // is released even when binding or stepping throws.
    val _stmt: SQLiteStatement = con.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // Bind positions start at 1; _argIndex stays 1 because the SQL has a single placeholder.
      _stmt.bindText(_argIndex, parkCode)
      // A DELETE returns no rows, so one step runs it to completion; how many rows were removed is
      // not read.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Removes the rows for several park codes with one DELETE whose IN list is sized to parkCodes.
   * For ["a","b","c"] the SQL becomes DELETE FROM Places where parkCode in (?,?,?), and a, b and c
   * are bound to positions 1, 2 and 3.
   */
  public override fun deleteByParkCodes(parkCodes: List<String>): Completable {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM Places where parkCode in (")
    val _inputSize: Int = parkCodes.size
    // The number of placeholders is fixed here, when the method is called, while the codes are
    // bound later at subscription, so parkCodes must keep the same size in between.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // The SQL string is built once per call and shared by every subscription of the returned
    // Completable, each of which runs as a transactional write.
    return RxRoom.createCompletable(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _argIndex = 1
        // Codes are bound in list order, each at the next position. A duplicate code only repeats
        // a value inside IN and removes nothing extra.
        for (_item: String in parkCodes) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        // One step executes the whole DELETE; the statement is closed in finally whether or not it
        // succeeds.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns every row whose parkCode matches the argument through LIKE. A % or _ in the argument
   * therefore acts as a wildcard, and under SQLite's default LIKE, ASCII letters match regardless
   * of case. The Maybe is created read-only and outside a transaction, which is what the true and
   * false flags select.
   */
  public override fun getByParkCode(parkCode: String): Maybe<List<PlacesDataResponse>> = RxRoom.createMaybe(
      __db,
      true,
      false
  ) { _connection ->
    val _sql: String = "SELECT * FROM Places where parkCode like ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    // The lambda always returns this list, so a query with no match yields an empty list as the
    // Maybe's item rather than an empty Maybe.
    val _result: MutableList<PlacesDataResponse> = mutableListOf<PlacesDataResponse>()
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, parkCode)
      // Column positions are looked up by name once, before the loop, and reused for every row.
      // getColumnIndexOrThrow throws when a name is absent from the result, so renaming a table
      // column needs the same rename here.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
      val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
      val _columnIndexOfLatLong: Int = getColumnIndexOrThrow(_stmt, "latLong")
      val _columnIndexOfRelatedOrganizations: Int = getColumnIndexOrThrow(_stmt, "relatedOrganizations")
      val _columnIndexOfAudioDescription: Int = getColumnIndexOrThrow(_stmt, "audioDescription")
      val _columnIndexOfRelatedParks: Int = getColumnIndexOrThrow(_stmt, "relatedParks")
      val _columnIndexOfManagedByUrl: Int = getColumnIndexOrThrow(_stmt, "managedByUrl")
      val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
      val _columnIndexOfOpenToPublic: Int = getColumnIndexOrThrow(_stmt, "isOpenToPublic")
      val _columnIndexOfNpmapId: Int = getColumnIndexOrThrow(_stmt, "npmapId")
      val _columnIndexOfManagedByNps: Int = getColumnIndexOrThrow(_stmt, "isManagedByNps")
      val _columnIndexOfImages: Int = getColumnIndexOrThrow(_stmt, "images")
      val _columnIndexOfAmenities: Int = getColumnIndexOrThrow(_stmt, "amenities")
      val _columnIndexOfListingDescription: Int = getColumnIndexOrThrow(_stmt, "listingDescription")
      val _columnIndexOfManagedByOrg: Int = getColumnIndexOrThrow(_stmt, "managedByOrg")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _columnIndexOfQuickFacts: Int = getColumnIndexOrThrow(_stmt, "quickFacts")
      val _columnIndexOfTags: Int = getColumnIndexOrThrow(_stmt, "tags")
      val _columnIndexOfBodyText: Int = getColumnIndexOrThrow(_stmt, "bodyText")
      val _columnIndexOfPassportStampLocation: Int = getColumnIndexOrThrow(_stmt, "isPassportStampLocation")
      val _columnIndexOfPassportStampLocationDescription: Int = getColumnIndexOrThrow(_stmt, "passportStampLocationDescription")
      val _columnIndexOfPassportStampImages: Int = getColumnIndexOrThrow(_stmt, "passportStampImages")
      val _columnIndexOfParkCode: Int = getColumnIndexOrThrow(_stmt, "parkCode")
      val _columnIndexOfMapPinHidden: Int = getColumnIndexOrThrow(_stmt, "isMapPinHidden")
      val _columnIndexOfRelatedParkCode: Int = getColumnIndexOrThrow(_stmt, "relatedParkCode")
      val _columnIndexOfMultimedia: Int = getColumnIndexOrThrow(_stmt, "multimedia")
      // Since every index comes from a name, the order in which SELECT * returns the columns does
      // not matter to this code.
      val _columnIndexOfVisibleData: Int = getColumnIndexOrThrow(_stmt, "visibleData")
      // Each step moves to the next matching row and returns false after the last one, ending the
      // loop.
      while (_stmt.step()) {
        val _tmpId: String
        // id and parkCode are the only columns read without an isNull check, into non-null String
        // locals. Those two are also the key that both update adapters match on.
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
        val _tmpLatLong: String?
        if (_stmt.isNull(_columnIndexOfLatLong)) {
          _tmpLatLong = null
        } else {
          _tmpLatLong = _stmt.getText(_columnIndexOfLatLong)
        }
        val _tmp: String?
        if (_stmt.isNull(_columnIndexOfRelatedOrganizations)) {
          _tmp = null
        } else {
          _tmp = _stmt.getText(_columnIndexOfRelatedOrganizations)
        }
        // Columns holding lists are read as nullable text and passed to the matching
        // ParkResponseJsonCodec decoder, which receives null when the column is NULL. Each decoder
        // must stay the inverse of the serializer used for the same column in the adapters' bind
        // methods.
        val _tmpRelatedOrganizations = ParkResponseJsonCodec.deserializePlaceRelatedOrganizationsList(_tmp)
        val _tmpAudioDescription: String?
        if (_stmt.isNull(_columnIndexOfAudioDescription)) {
          _tmpAudioDescription = null
        } else {
          _tmpAudioDescription = _stmt.getText(_columnIndexOfAudioDescription)
        }
        val _tmp_1: String?
        if (_stmt.isNull(_columnIndexOfRelatedParks)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _stmt.getText(_columnIndexOfRelatedParks)
        }
        val _tmpRelatedParks = ParkResponseJsonCodec.deserializePlaceRelatedParksList(_tmp_1)
        val _tmpManagedByUrl: String?
        if (_stmt.isNull(_columnIndexOfManagedByUrl)) {
          _tmpManagedByUrl = null
        } else {
          _tmpManagedByUrl = _stmt.getText(_columnIndexOfManagedByUrl)
        }
        val _tmpUrl: String?
        if (_stmt.isNull(_columnIndexOfUrl)) {
          _tmpUrl = null
        } else {
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
        }
        // The isOpenToPublic column feeds the openToPublic property. isManagedByNps,
        // isPassportStampLocation and isMapPinHidden likewise drop the prefix, and all four are
        // read and written as text.
        val _tmpOpenToPublic: String?
        if (_stmt.isNull(_columnIndexOfOpenToPublic)) {
          _tmpOpenToPublic = null
        } else {
          _tmpOpenToPublic = _stmt.getText(_columnIndexOfOpenToPublic)
        }
        val _tmpNpmapId: String?
        if (_stmt.isNull(_columnIndexOfNpmapId)) {
          _tmpNpmapId = null
        } else {
          _tmpNpmapId = _stmt.getText(_columnIndexOfNpmapId)
        }
        val _tmpManagedByNps: String?
        if (_stmt.isNull(_columnIndexOfManagedByNps)) {
          _tmpManagedByNps = null
        } else {
          _tmpManagedByNps = _stmt.getText(_columnIndexOfManagedByNps)
        }
        val _tmp_2: String?
        if (_stmt.isNull(_columnIndexOfImages)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _stmt.getText(_columnIndexOfImages)
        }
        // images and passportStampImages are the two columns decoded by
        // deserializeDataParkImageList, matching serializeDataParkImageList on write.
        val _tmpImages = ParkResponseJsonCodec.deserializeDataParkImageList(_tmp_2)
        val _tmp_3: String?
        if (_stmt.isNull(_columnIndexOfAmenities)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _stmt.getText(_columnIndexOfAmenities)
        }
        // Unlike the JSON list columns, a NULL amenities column stays null without calling the
        // codec. Only a present value is split by splitCommaSeparated, the counterpart of
        // joinCommaSeparated in bind.
        val _tmpAmenities = if (_tmp_3 == null) null else ParkResponseJsonCodec.splitCommaSeparated(_tmp_3)
        val _tmpListingDescription: String?
        if (_stmt.isNull(_columnIndexOfListingDescription)) {
          _tmpListingDescription = null
        } else {
          _tmpListingDescription = _stmt.getText(_columnIndexOfListingDescription)
        }
        val _tmpManagedByOrg: String?
        if (_stmt.isNull(_columnIndexOfManagedByOrg)) {
          _tmpManagedByOrg = null
        } else {
          _tmpManagedByOrg = _stmt.getText(_columnIndexOfManagedByOrg)
        }
        val _tmpTitle: String?
        if (_stmt.isNull(_columnIndexOfTitle)) {
          _tmpTitle = null
        } else {
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
        }
        val _tmp_4: String?
        if (_stmt.isNull(_columnIndexOfQuickFacts)) {
          _tmp_4 = null
        } else {
          _tmp_4 = _stmt.getText(_columnIndexOfQuickFacts)
        }
        // quickFacts is parsed from the text written by serializePrettyPlaceQuickFactsList.
        val _tmpQuickFacts = ParkResponseJsonCodec.deserializePlaceQuickFactsList(_tmp_4)
        val _tmp_5: String?
        if (_stmt.isNull(_columnIndexOfTags)) {
          _tmp_5 = null
        } else {
          _tmp_5 = _stmt.getText(_columnIndexOfTags)
        }
        // tags follows the same null check and comma split as amenities.
        val _tmpTags = if (_tmp_5 == null) null else ParkResponseJsonCodec.splitCommaSeparated(_tmp_5)
        val _tmpBodyText: String?
        if (_stmt.isNull(_columnIndexOfBodyText)) {
          _tmpBodyText = null
        } else {
          _tmpBodyText = _stmt.getText(_columnIndexOfBodyText)
        }
        val _tmpPassportStampLocation: String?
        if (_stmt.isNull(_columnIndexOfPassportStampLocation)) {
          _tmpPassportStampLocation = null
        } else {
          _tmpPassportStampLocation = _stmt.getText(_columnIndexOfPassportStampLocation)
        }
        val _tmpPassportStampLocationDescription: String?
        if (_stmt.isNull(_columnIndexOfPassportStampLocationDescription)) {
          _tmpPassportStampLocationDescription = null
        } else {
          _tmpPassportStampLocationDescription = _stmt.getText(_columnIndexOfPassportStampLocationDescription)
        }
        val _tmp_6: String?
        if (_stmt.isNull(_columnIndexOfPassportStampImages)) {
          _tmp_6 = null
        } else {
          _tmp_6 = _stmt.getText(_columnIndexOfPassportStampImages)
        }
        // passportStampImages uses the same image-list decoder as images, so both columns share
        // one stored format.
        val _tmpPassportStampImages = ParkResponseJsonCodec.deserializeDataParkImageList(_tmp_6)
        val _tmpParkCode: String
        // Read without an isNull check, like id.
        _tmpParkCode = _stmt.getText(_columnIndexOfParkCode)
        val _tmpMapPinHidden: String?
        if (_stmt.isNull(_columnIndexOfMapPinHidden)) {
          _tmpMapPinHidden = null
        } else {
          _tmpMapPinHidden = _stmt.getText(_columnIndexOfMapPinHidden)
        }
        val _tmpRelatedParkCode: String?
        if (_stmt.isNull(_columnIndexOfRelatedParkCode)) {
          _tmpRelatedParkCode = null
        } else {
          _tmpRelatedParkCode = _stmt.getText(_columnIndexOfRelatedParkCode)
        }
        val _tmp_7: String?
        if (_stmt.isNull(_columnIndexOfMultimedia)) {
          _tmp_7 = null
        } else {
          _tmp_7 = _stmt.getText(_columnIndexOfMultimedia)
        }
        // multimedia is parsed from the text written by serializePrettyMultimediaList.
        val _tmpMultimedia = ParkResponseJsonCodec.deserializeMultimediaList(_tmp_7)
        val _tmpVisibleData: String?
        if (_stmt.isNull(_columnIndexOfVisibleData)) {
          _tmpVisibleData = null
        } else {
          _tmpVisibleData = _stmt.getText(_columnIndexOfVisibleData)
        }
        // Arguments are positional and must follow PlacesDataResponse's constructor order, which
        // here is the same as the column order of the INSERT statements.
        val _item: PlacesDataResponse =
            PlacesDataResponse(_tmpId,_tmpLatitude,_tmpLongitude,_tmpLatLong,_tmpRelatedOrganizations,_tmpAudioDescription,_tmpRelatedParks,_tmpManagedByUrl,_tmpUrl,_tmpOpenToPublic,_tmpNpmapId,_tmpManagedByNps,_tmpImages,_tmpAmenities,_tmpListingDescription,_tmpManagedByOrg,_tmpTitle,_tmpQuickFacts,_tmpTags,_tmpBodyText,_tmpPassportStampLocation,_tmpPassportStampLocationDescription,_tmpPassportStampImages,_tmpParkCode,_tmpMapPinHidden,_tmpRelatedParkCode,_tmpMultimedia,_tmpVisibleData)
        _result.add(_item)
      }
    } finally {
      // Closing in finally releases the statement even when a decoder or a column lookup throws.
      // In that case the Maybe signals the error instead of emitting a list.
      _stmt.close()
    }
    // The list is the lambda's value and becomes the Maybe's single item.
    _result
  }

  /**
   * Plain INSERT with no conflict clause, used only as the insert half of the upsert adapter. A
   * key conflict makes it fail, which is what sends the upsert adapter to PlacesUpdateAdapter.
   */
  private class PlacesInsertAdapter : EntityInsertAdapter<PlacesDataResponse>() {
    /**
     * The SQL has 28 columns and 28 placeholders; the column list, the VALUES count and the
     * positions used in bind must stay in step.
     */
    protected override fun createQuery(): String =
        "INSERT INTO `Places` (`id`,`latitude`,`longitude`,`latLong`,`relatedOrganizations`,`audioDescription`,`relatedParks`,`managedByUrl`,`url`,`isOpenToPublic`,`npmapId`,`isManagedByNps`,`images`,`amenities`,`listingDescription`,`managedByOrg`,`title`,`quickFacts`,`tags`,`bodyText`,`isPassportStampLocation`,`passportStampLocationDescription`,`passportStampImages`,`parkCode`,`isMapPinHidden`,`relatedParkCode`,`multimedia`,`visibleData`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    /**
     * Binding positions are 1-based and follow the column order in createQuery(): 1 is id, 24 is parkCode
     * and 28 is visibleData. Moving a column in the SQL needs the same move here and in the other
     * three adapters.
     */
    protected override fun bind(statement: SQLiteStatement, entity: PlacesDataResponse) {
      // id is bound as text with no null branch, and so is parkCode further down. Every other
      // column binds NULL when its value, or its serialized text, is null.
      statement.bindText(1, entity.id)
      val _tmpLatitude: String? = entity.latitude
      if (_tmpLatitude == null) {
        statement.bindNull(2)
      } else {
        statement.bindText(2, _tmpLatitude)
      }
      val _tmpLongitude: String? = entity.longitude
      if (_tmpLongitude == null) {
        statement.bindNull(3)
      } else {
        statement.bindText(3, _tmpLongitude)
      }
      val _tmpLatLong: String? = entity.latLong
      if (_tmpLatLong == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmpLatLong)
      }
      // List fields are turned into text by ParkResponseJsonCodec before binding. A null result is
      // stored as NULL, which the read path hands back to the matching decoder as null.
      val _tmp: String? = ParkResponseJsonCodec.serializePrettyPlaceRelatedOrganizationsList(entity.relatedOrganizations)
      if (_tmp == null) {
        statement.bindNull(5)
      } else {
        statement.bindText(5, _tmp)
      }
      val _tmpAudioDescription: String? = entity.audioDescription
      if (_tmpAudioDescription == null) {
        statement.bindNull(6)
      } else {
        statement.bindText(6, _tmpAudioDescription)
      }
      val _tmp_1: String? = ParkResponseJsonCodec.serializePrettyPlaceRelatedParksList(entity.relatedParks)
      if (_tmp_1 == null) {
        statement.bindNull(7)
      } else {
        statement.bindText(7, _tmp_1)
      }
      val _tmpManagedByUrl: String? = entity.managedByUrl
      if (_tmpManagedByUrl == null) {
        statement.bindNull(8)
      } else {
        statement.bindText(8, _tmpManagedByUrl)
      }
      val _tmpUrl: String? = entity.url
      if (_tmpUrl == null) {
        statement.bindNull(9)
      } else {
        statement.bindText(9, _tmpUrl)
      }
      val _tmpOpenToPublic: String? = entity.openToPublic
      if (_tmpOpenToPublic == null) {
        statement.bindNull(10)
      } else {
        statement.bindText(10, _tmpOpenToPublic)
      }
      val _tmpNpmapId: String? = entity.npmapId
      if (_tmpNpmapId == null) {
        statement.bindNull(11)
      } else {
        statement.bindText(11, _tmpNpmapId)
      }
      val _tmpManagedByNps: String? = entity.managedByNps
      if (_tmpManagedByNps == null) {
        statement.bindNull(12)
      } else {
        statement.bindText(12, _tmpManagedByNps)
      }
      val _tmp_2: String? = ParkResponseJsonCodec.serializeDataParkImageList(entity.images)
      if (_tmp_2 == null) {
        statement.bindNull(13)
      } else {
        statement.bindText(13, _tmp_2)
      }
      // amenities and tags are stored as one comma-joined string rather than JSON, the form that
      // getByParkCode splits again.
      val _tmp_3: String? = ParkResponseJsonCodec.joinCommaSeparated(entity.amenities)
      if (_tmp_3 == null) {
        statement.bindNull(14)
      } else {
        statement.bindText(14, _tmp_3)
      }
      val _tmpListingDescription: String? = entity.listingDescription
      if (_tmpListingDescription == null) {
        statement.bindNull(15)
      } else {
        statement.bindText(15, _tmpListingDescription)
      }
      val _tmpManagedByOrg: String? = entity.managedByOrg
      if (_tmpManagedByOrg == null) {
        statement.bindNull(16)
      } else {
        statement.bindText(16, _tmpManagedByOrg)
      }
      val _tmpTitle: String? = entity.title
      if (_tmpTitle == null) {
        statement.bindNull(17)
      } else {
        statement.bindText(17, _tmpTitle)
      }
      val _tmp_4: String? = ParkResponseJsonCodec.serializePrettyPlaceQuickFactsList(entity.quickFacts)
      if (_tmp_4 == null) {
        statement.bindNull(18)
      } else {
        statement.bindText(18, _tmp_4)
      }
      val _tmp_5: String? = ParkResponseJsonCodec.joinCommaSeparated(entity.tags)
      if (_tmp_5 == null) {
        statement.bindNull(19)
      } else {
        statement.bindText(19, _tmp_5)
      }
      val _tmpBodyText: String? = entity.bodyText
      if (_tmpBodyText == null) {
        statement.bindNull(20)
      } else {
        statement.bindText(20, _tmpBodyText)
      }
      val _tmpPassportStampLocation: String? = entity.passportStampLocation
      if (_tmpPassportStampLocation == null) {
        statement.bindNull(21)
      } else {
        statement.bindText(21, _tmpPassportStampLocation)
      }
      val _tmpPassportStampLocationDescription: String? = entity.passportStampLocationDescription
      if (_tmpPassportStampLocationDescription == null) {
        statement.bindNull(22)
      } else {
        statement.bindText(22, _tmpPassportStampLocationDescription)
      }
      // passportStampImages uses the same serializer as images, so both columns share one stored
      // format.
      val _tmp_6: String? = ParkResponseJsonCodec.serializeDataParkImageList(entity.passportStampImages)
      if (_tmp_6 == null) {
        statement.bindNull(23)
      } else {
        statement.bindText(23, _tmp_6)
      }
      statement.bindText(24, entity.parkCode)
      val _tmpMapPinHidden: String? = entity.mapPinHidden
      if (_tmpMapPinHidden == null) {
        statement.bindNull(25)
      } else {
        statement.bindText(25, _tmpMapPinHidden)
      }
      val _tmpRelatedParkCode: String? = entity.relatedParkCode
      if (_tmpRelatedParkCode == null) {
        statement.bindNull(26)
      } else {
        statement.bindText(26, _tmpRelatedParkCode)
      }
      // multimedia is the last list column; getByParkCode parses its text with
      // deserializeMultimediaList.
      val _tmp_7: String? = ParkResponseJsonCodec.serializePrettyMultimediaList(entity.multimedia)
      if (_tmp_7 == null) {
        statement.bindNull(27)
      } else {
        statement.bindText(27, _tmp_7)
      }
      val _tmpVisibleData: String? = entity.visibleData
      if (_tmpVisibleData == null) {
        statement.bindNull(28)
      } else {
        statement.bindText(28, _tmpVisibleData)
      }
    }
  }

  /**
   * Plain UPDATE, used only as the update half of the upsert adapter, after its insert has hit an
   * existing key.
   */
  private class PlacesUpdateAdapter : EntityDeleteOrUpdateAdapter<PlacesDataResponse>() {
    /**
     * The SQL has 30 placeholders. Positions 1 to 28 set every column, and 29 and 30 pick the row
     * by id and parkCode together, so a row is found only when both match.
     */
    protected override fun createQuery(): String =
        "UPDATE `Places` SET `id` = ?,`latitude` = ?,`longitude` = ?,`latLong` = ?,`relatedOrganizations` = ?,`audioDescription` = ?,`relatedParks` = ?,`managedByUrl` = ?,`url` = ?,`isOpenToPublic` = ?,`npmapId` = ?,`isManagedByNps` = ?,`images` = ?,`amenities` = ?,`listingDescription` = ?,`managedByOrg` = ?,`title` = ?,`quickFacts` = ?,`tags` = ?,`bodyText` = ?,`isPassportStampLocation` = ?,`passportStampLocationDescription` = ?,`passportStampImages` = ?,`parkCode` = ?,`isMapPinHidden` = ?,`relatedParkCode` = ?,`multimedia` = ?,`visibleData` = ? WHERE `id` = ? AND `parkCode` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: PlacesDataResponse) {
      // The SET part binds the same 28 values at the same positions as the two insert adapters.
      statement.bindText(1, entity.id)
      val _tmpLatitude: String? = entity.latitude
      if (_tmpLatitude == null) {
        statement.bindNull(2)
      } else {
        statement.bindText(2, _tmpLatitude)
      }
      val _tmpLongitude: String? = entity.longitude
      if (_tmpLongitude == null) {
        statement.bindNull(3)
      } else {
        statement.bindText(3, _tmpLongitude)
      }
      val _tmpLatLong: String? = entity.latLong
      if (_tmpLatLong == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmpLatLong)
      }
      val _tmp: String? = ParkResponseJsonCodec.serializePrettyPlaceRelatedOrganizationsList(entity.relatedOrganizations)
      if (_tmp == null) {
        statement.bindNull(5)
      } else {
        statement.bindText(5, _tmp)
      }
      val _tmpAudioDescription: String? = entity.audioDescription
      if (_tmpAudioDescription == null) {
        statement.bindNull(6)
      } else {
        statement.bindText(6, _tmpAudioDescription)
      }
      val _tmp_1: String? = ParkResponseJsonCodec.serializePrettyPlaceRelatedParksList(entity.relatedParks)
      if (_tmp_1 == null) {
        statement.bindNull(7)
      } else {
        statement.bindText(7, _tmp_1)
      }
      val _tmpManagedByUrl: String? = entity.managedByUrl
      if (_tmpManagedByUrl == null) {
        statement.bindNull(8)
      } else {
        statement.bindText(8, _tmpManagedByUrl)
      }
      val _tmpUrl: String? = entity.url
      if (_tmpUrl == null) {
        statement.bindNull(9)
      } else {
        statement.bindText(9, _tmpUrl)
      }
      val _tmpOpenToPublic: String? = entity.openToPublic
      if (_tmpOpenToPublic == null) {
        statement.bindNull(10)
      } else {
        statement.bindText(10, _tmpOpenToPublic)
      }
      val _tmpNpmapId: String? = entity.npmapId
      if (_tmpNpmapId == null) {
        statement.bindNull(11)
      } else {
        statement.bindText(11, _tmpNpmapId)
      }
      val _tmpManagedByNps: String? = entity.managedByNps
      if (_tmpManagedByNps == null) {
        statement.bindNull(12)
      } else {
        statement.bindText(12, _tmpManagedByNps)
      }
      val _tmp_2: String? = ParkResponseJsonCodec.serializeDataParkImageList(entity.images)
      if (_tmp_2 == null) {
        statement.bindNull(13)
      } else {
        statement.bindText(13, _tmp_2)
      }
      val _tmp_3: String? = ParkResponseJsonCodec.joinCommaSeparated(entity.amenities)
      if (_tmp_3 == null) {
        statement.bindNull(14)
      } else {
        statement.bindText(14, _tmp_3)
      }
      val _tmpListingDescription: String? = entity.listingDescription
      if (_tmpListingDescription == null) {
        statement.bindNull(15)
      } else {
        statement.bindText(15, _tmpListingDescription)
      }
      val _tmpManagedByOrg: String? = entity.managedByOrg
      if (_tmpManagedByOrg == null) {
        statement.bindNull(16)
      } else {
        statement.bindText(16, _tmpManagedByOrg)
      }
      val _tmpTitle: String? = entity.title
      if (_tmpTitle == null) {
        statement.bindNull(17)
      } else {
        statement.bindText(17, _tmpTitle)
      }
      val _tmp_4: String? = ParkResponseJsonCodec.serializePrettyPlaceQuickFactsList(entity.quickFacts)
      if (_tmp_4 == null) {
        statement.bindNull(18)
      } else {
        statement.bindText(18, _tmp_4)
      }
      val _tmp_5: String? = ParkResponseJsonCodec.joinCommaSeparated(entity.tags)
      if (_tmp_5 == null) {
        statement.bindNull(19)
      } else {
        statement.bindText(19, _tmp_5)
      }
      val _tmpBodyText: String? = entity.bodyText
      if (_tmpBodyText == null) {
        statement.bindNull(20)
      } else {
        statement.bindText(20, _tmpBodyText)
      }
      val _tmpPassportStampLocation: String? = entity.passportStampLocation
      if (_tmpPassportStampLocation == null) {
        statement.bindNull(21)
      } else {
        statement.bindText(21, _tmpPassportStampLocation)
      }
      val _tmpPassportStampLocationDescription: String? = entity.passportStampLocationDescription
      if (_tmpPassportStampLocationDescription == null) {
        statement.bindNull(22)
      } else {
        statement.bindText(22, _tmpPassportStampLocationDescription)
      }
      val _tmp_6: String? = ParkResponseJsonCodec.serializeDataParkImageList(entity.passportStampImages)
      if (_tmp_6 == null) {
        statement.bindNull(23)
      } else {
        statement.bindText(23, _tmp_6)
      }
      statement.bindText(24, entity.parkCode)
      val _tmpMapPinHidden: String? = entity.mapPinHidden
      if (_tmpMapPinHidden == null) {
        statement.bindNull(25)
      } else {
        statement.bindText(25, _tmpMapPinHidden)
      }
      val _tmpRelatedParkCode: String? = entity.relatedParkCode
      if (_tmpRelatedParkCode == null) {
        statement.bindNull(26)
      } else {
        statement.bindText(26, _tmpRelatedParkCode)
      }
      val _tmp_7: String? = ParkResponseJsonCodec.serializePrettyMultimediaList(entity.multimedia)
      if (_tmp_7 == null) {
        statement.bindNull(27)
      } else {
        statement.bindText(27, _tmp_7)
      }
      val _tmpVisibleData: String? = entity.visibleData
      if (_tmpVisibleData == null) {
        statement.bindNull(28)
      } else {
        statement.bindText(28, _tmpVisibleData)
      }
      // The WHERE values come from the same entity as the SET values, so id and parkCode are
      // rewritten with what they already hold and the key never changes. An entity whose key
      // differs from every stored row updates nothing.
      statement.bindText(29, entity.id)
      statement.bindText(30, entity.parkCode)
    }
  }

  /**
   * Same columns and bindings as PlacesInsertAdapter; only the conflict clause in the SQL differs.
   */
  private class PlacesInsertOrIgnoreAdapter : EntityInsertAdapter<PlacesDataResponse>() {
    /**
     * With OR IGNORE, a conflicting row is skipped without an error, so the rest of an insertAll
     * batch carries on.
     */
    protected override fun createQuery(): String =
        "INSERT OR IGNORE INTO `Places` (`id`,`latitude`,`longitude`,`latLong`,`relatedOrganizations`,`audioDescription`,`relatedParks`,`managedByUrl`,`url`,`isOpenToPublic`,`npmapId`,`isManagedByNps`,`images`,`amenities`,`listingDescription`,`managedByOrg`,`title`,`quickFacts`,`tags`,`bodyText`,`isPassportStampLocation`,`passportStampLocationDescription`,`passportStampImages`,`parkCode`,`isMapPinHidden`,`relatedParkCode`,`multimedia`,`visibleData`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: PlacesDataResponse) {
      // Binding repeats PlacesInsertAdapter position for position.
      statement.bindText(1, entity.id)
      val _tmpLatitude: String? = entity.latitude
      if (_tmpLatitude == null) {
        statement.bindNull(2)
      } else {
        statement.bindText(2, _tmpLatitude)
      }
      val _tmpLongitude: String? = entity.longitude
      if (_tmpLongitude == null) {
        statement.bindNull(3)
      } else {
        statement.bindText(3, _tmpLongitude)
      }
      val _tmpLatLong: String? = entity.latLong
      if (_tmpLatLong == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmpLatLong)
      }
      val _tmp: String? = ParkResponseJsonCodec.serializePrettyPlaceRelatedOrganizationsList(entity.relatedOrganizations)
      if (_tmp == null) {
        statement.bindNull(5)
      } else {
        statement.bindText(5, _tmp)
      }
      val _tmpAudioDescription: String? = entity.audioDescription
      if (_tmpAudioDescription == null) {
        statement.bindNull(6)
      } else {
        statement.bindText(6, _tmpAudioDescription)
      }
      val _tmp_1: String? = ParkResponseJsonCodec.serializePrettyPlaceRelatedParksList(entity.relatedParks)
      if (_tmp_1 == null) {
        statement.bindNull(7)
      } else {
        statement.bindText(7, _tmp_1)
      }
      val _tmpManagedByUrl: String? = entity.managedByUrl
      if (_tmpManagedByUrl == null) {
        statement.bindNull(8)
      } else {
        statement.bindText(8, _tmpManagedByUrl)
      }
      val _tmpUrl: String? = entity.url
      if (_tmpUrl == null) {
        statement.bindNull(9)
      } else {
        statement.bindText(9, _tmpUrl)
      }
      val _tmpOpenToPublic: String? = entity.openToPublic
      if (_tmpOpenToPublic == null) {
        statement.bindNull(10)
      } else {
        statement.bindText(10, _tmpOpenToPublic)
      }
      val _tmpNpmapId: String? = entity.npmapId
      if (_tmpNpmapId == null) {
        statement.bindNull(11)
      } else {
        statement.bindText(11, _tmpNpmapId)
      }
      val _tmpManagedByNps: String? = entity.managedByNps
      if (_tmpManagedByNps == null) {
        statement.bindNull(12)
      } else {
        statement.bindText(12, _tmpManagedByNps)
      }
      val _tmp_2: String? = ParkResponseJsonCodec.serializeDataParkImageList(entity.images)
      if (_tmp_2 == null) {
        statement.bindNull(13)
      } else {
        statement.bindText(13, _tmp_2)
      }
      val _tmp_3: String? = ParkResponseJsonCodec.joinCommaSeparated(entity.amenities)
      if (_tmp_3 == null) {
        statement.bindNull(14)
      } else {
        statement.bindText(14, _tmp_3)
      }
      val _tmpListingDescription: String? = entity.listingDescription
      if (_tmpListingDescription == null) {
        statement.bindNull(15)
      } else {
        statement.bindText(15, _tmpListingDescription)
      }
      val _tmpManagedByOrg: String? = entity.managedByOrg
      if (_tmpManagedByOrg == null) {
        statement.bindNull(16)
      } else {
        statement.bindText(16, _tmpManagedByOrg)
      }
      val _tmpTitle: String? = entity.title
      if (_tmpTitle == null) {
        statement.bindNull(17)
      } else {
        statement.bindText(17, _tmpTitle)
      }
      val _tmp_4: String? = ParkResponseJsonCodec.serializePrettyPlaceQuickFactsList(entity.quickFacts)
      if (_tmp_4 == null) {
        statement.bindNull(18)
      } else {
        statement.bindText(18, _tmp_4)
      }
      val _tmp_5: String? = ParkResponseJsonCodec.joinCommaSeparated(entity.tags)
      if (_tmp_5 == null) {
        statement.bindNull(19)
      } else {
        statement.bindText(19, _tmp_5)
      }
      val _tmpBodyText: String? = entity.bodyText
      if (_tmpBodyText == null) {
        statement.bindNull(20)
      } else {
        statement.bindText(20, _tmpBodyText)
      }
      val _tmpPassportStampLocation: String? = entity.passportStampLocation
      if (_tmpPassportStampLocation == null) {
        statement.bindNull(21)
      } else {
        statement.bindText(21, _tmpPassportStampLocation)
      }
      val _tmpPassportStampLocationDescription: String? = entity.passportStampLocationDescription
      if (_tmpPassportStampLocationDescription == null) {
        statement.bindNull(22)
      } else {
        statement.bindText(22, _tmpPassportStampLocationDescription)
      }
      val _tmp_6: String? = ParkResponseJsonCodec.serializeDataParkImageList(entity.passportStampImages)
      if (_tmp_6 == null) {
        statement.bindNull(23)
      } else {
        statement.bindText(23, _tmp_6)
      }
      // parkCode at position 24 is again bound without a null branch.
      statement.bindText(24, entity.parkCode)
      val _tmpMapPinHidden: String? = entity.mapPinHidden
      if (_tmpMapPinHidden == null) {
        statement.bindNull(25)
      } else {
        statement.bindText(25, _tmpMapPinHidden)
      }
      val _tmpRelatedParkCode: String? = entity.relatedParkCode
      if (_tmpRelatedParkCode == null) {
        statement.bindNull(26)
      } else {
        statement.bindText(26, _tmpRelatedParkCode)
      }
      val _tmp_7: String? = ParkResponseJsonCodec.serializePrettyMultimediaList(entity.multimedia)
      if (_tmp_7 == null) {
        statement.bindNull(27)
      } else {
        statement.bindText(27, _tmp_7)
      }
      val _tmpVisibleData: String? = entity.visibleData
      if (_tmpVisibleData == null) {
        statement.bindNull(28)
      } else {
        statement.bindText(28, _tmpVisibleData)
      }
    }
  }

  /**
   * Same SET and WHERE bindings as PlacesUpdateAdapter. Under OR ABORT, a constraint violation
   * throws and backs out the current statement. Within the transaction opened by update or
   * updateAll, that exception rolls back the whole call.
   */
  private class PlacesUpdateOrAbortAdapter : EntityDeleteOrUpdateAdapter<PlacesDataResponse>() {
    /**
     * Positions 29 and 30 again carry id and parkCode for the WHERE clause.
     */
    protected override fun createQuery(): String =
        "UPDATE OR ABORT `Places` SET `id` = ?,`latitude` = ?,`longitude` = ?,`latLong` = ?,`relatedOrganizations` = ?,`audioDescription` = ?,`relatedParks` = ?,`managedByUrl` = ?,`url` = ?,`isOpenToPublic` = ?,`npmapId` = ?,`isManagedByNps` = ?,`images` = ?,`amenities` = ?,`listingDescription` = ?,`managedByOrg` = ?,`title` = ?,`quickFacts` = ?,`tags` = ?,`bodyText` = ?,`isPassportStampLocation` = ?,`passportStampLocationDescription` = ?,`passportStampImages` = ?,`parkCode` = ?,`isMapPinHidden` = ?,`relatedParkCode` = ?,`multimedia` = ?,`visibleData` = ? WHERE `id` = ? AND `parkCode` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: PlacesDataResponse) {
      // Binding matches PlacesUpdateAdapter position for position. A change to any column must
      // therefore be made in all four adapters and in getByParkCode's reads.
      statement.bindText(1, entity.id)
      val _tmpLatitude: String? = entity.latitude
      if (_tmpLatitude == null) {
        statement.bindNull(2)
      } else {
        statement.bindText(2, _tmpLatitude)
      }
      val _tmpLongitude: String? = entity.longitude
      if (_tmpLongitude == null) {
        statement.bindNull(3)
      } else {
        statement.bindText(3, _tmpLongitude)
      }
      val _tmpLatLong: String? = entity.latLong
      if (_tmpLatLong == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmpLatLong)
      }
      val _tmp: String? = ParkResponseJsonCodec.serializePrettyPlaceRelatedOrganizationsList(entity.relatedOrganizations)
      if (_tmp == null) {
        statement.bindNull(5)
      } else {
        statement.bindText(5, _tmp)
      }
      val _tmpAudioDescription: String? = entity.audioDescription
      if (_tmpAudioDescription == null) {
        statement.bindNull(6)
      } else {
        statement.bindText(6, _tmpAudioDescription)
      }
      val _tmp_1: String? = ParkResponseJsonCodec.serializePrettyPlaceRelatedParksList(entity.relatedParks)
      if (_tmp_1 == null) {
        statement.bindNull(7)
      } else {
        statement.bindText(7, _tmp_1)
      }
      val _tmpManagedByUrl: String? = entity.managedByUrl
      if (_tmpManagedByUrl == null) {
        statement.bindNull(8)
      } else {
        statement.bindText(8, _tmpManagedByUrl)
      }
      val _tmpUrl: String? = entity.url
      if (_tmpUrl == null) {
        statement.bindNull(9)
      } else {
        statement.bindText(9, _tmpUrl)
      }
      val _tmpOpenToPublic: String? = entity.openToPublic
      if (_tmpOpenToPublic == null) {
        statement.bindNull(10)
      } else {
        statement.bindText(10, _tmpOpenToPublic)
      }
      val _tmpNpmapId: String? = entity.npmapId
      if (_tmpNpmapId == null) {
        statement.bindNull(11)
      } else {
        statement.bindText(11, _tmpNpmapId)
      }
      val _tmpManagedByNps: String? = entity.managedByNps
      if (_tmpManagedByNps == null) {
        statement.bindNull(12)
      } else {
        statement.bindText(12, _tmpManagedByNps)
      }
      val _tmp_2: String? = ParkResponseJsonCodec.serializeDataParkImageList(entity.images)
      if (_tmp_2 == null) {
        statement.bindNull(13)
      } else {
        statement.bindText(13, _tmp_2)
      }
      val _tmp_3: String? = ParkResponseJsonCodec.joinCommaSeparated(entity.amenities)
      if (_tmp_3 == null) {
        statement.bindNull(14)
      } else {
        statement.bindText(14, _tmp_3)
      }
      val _tmpListingDescription: String? = entity.listingDescription
      if (_tmpListingDescription == null) {
        statement.bindNull(15)
      } else {
        statement.bindText(15, _tmpListingDescription)
      }
      val _tmpManagedByOrg: String? = entity.managedByOrg
      if (_tmpManagedByOrg == null) {
        statement.bindNull(16)
      } else {
        statement.bindText(16, _tmpManagedByOrg)
      }
      val _tmpTitle: String? = entity.title
      if (_tmpTitle == null) {
        statement.bindNull(17)
      } else {
        statement.bindText(17, _tmpTitle)
      }
      val _tmp_4: String? = ParkResponseJsonCodec.serializePrettyPlaceQuickFactsList(entity.quickFacts)
      if (_tmp_4 == null) {
        statement.bindNull(18)
      } else {
        statement.bindText(18, _tmp_4)
      }
      val _tmp_5: String? = ParkResponseJsonCodec.joinCommaSeparated(entity.tags)
      if (_tmp_5 == null) {
        statement.bindNull(19)
      } else {
        statement.bindText(19, _tmp_5)
      }
      val _tmpBodyText: String? = entity.bodyText
      if (_tmpBodyText == null) {
        statement.bindNull(20)
      } else {
        statement.bindText(20, _tmpBodyText)
      }
      val _tmpPassportStampLocation: String? = entity.passportStampLocation
      if (_tmpPassportStampLocation == null) {
        statement.bindNull(21)
      } else {
        statement.bindText(21, _tmpPassportStampLocation)
      }
      val _tmpPassportStampLocationDescription: String? = entity.passportStampLocationDescription
      if (_tmpPassportStampLocationDescription == null) {
        statement.bindNull(22)
      } else {
        statement.bindText(22, _tmpPassportStampLocationDescription)
      }
      val _tmp_6: String? = ParkResponseJsonCodec.serializeDataParkImageList(entity.passportStampImages)
      if (_tmp_6 == null) {
        statement.bindNull(23)
      } else {
        statement.bindText(23, _tmp_6)
      }
      statement.bindText(24, entity.parkCode)
      val _tmpMapPinHidden: String? = entity.mapPinHidden
      if (_tmpMapPinHidden == null) {
        statement.bindNull(25)
      } else {
        statement.bindText(25, _tmpMapPinHidden)
      }
      val _tmpRelatedParkCode: String? = entity.relatedParkCode
      if (_tmpRelatedParkCode == null) {
        statement.bindNull(26)
      } else {
        statement.bindText(26, _tmpRelatedParkCode)
      }
      val _tmp_7: String? = ParkResponseJsonCodec.serializePrettyMultimediaList(entity.multimedia)
      if (_tmp_7 == null) {
        statement.bindNull(27)
      } else {
        statement.bindText(27, _tmp_7)
      }
      val _tmpVisibleData: String? = entity.visibleData
      if (_tmpVisibleData == null) {
        statement.bindNull(28)
      } else {
        statement.bindText(28, _tmpVisibleData)
      }
      // The row is picked by the entity's own id and parkCode, so update and updateAll only change
      // the other 26 columns of an existing row.
      statement.bindText(29, entity.id)
      statement.bindText(30, entity.parkCode)
    }
  }

  /**
   * Room queries this companion for the converter classes the DAO needs.
   */
  public companion object {
    /**
     * Returns an empty list, so no converter instance has to be supplied for this DAO; every
     * conversion here is a direct call on ParkResponseJsonCodec.
     */
    public fun getRequiredConverters(): List<KClass<out Any>> = emptyList()
  }
}
