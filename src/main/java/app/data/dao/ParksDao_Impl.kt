/*
 * Stores park records in one SQLite table and reads them back, using Room's connection, statement
 * and Rx helpers. init builds three statement adapters that bind the 35 columns of a
 * ParksDataResponse as text or NULL, with each nested field first turned into JSON by
 * ParkResponseJsonCodec. Entity writes pass their objects to those adapters inside a write
 * transaction, through performBlocking for a direct result or through RxRoom for a Completable.
 * Each query prepares its SQL on the connection it is given, binds any arguments, steps through
 * the rows, rebuilds models from the columns while decoding JSON columns with the codec, and
 * closes the statement in finally. The database handle and the adapters are the only shared state,
 * and all of them are fixed in init.
 */
package app.data.dao

import androidx.room.rxjava3.RxRoom
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.park.model.ParkFullNameCode
import app.park.model.ParksCoordinatesData
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec.deserializeAlerts
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec.deserializeAmenitiesList
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec.deserializeDataParkImageList
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec.deserializeLocationCategory
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec.deserializeLocationCategoryList
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec.deserializeMultimediaList
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec.deserializeParkActivitiesList
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec.deserializeParkTopicsList
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec.deserializeParksAddressList
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec.deserializeParksContact
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec.deserializeParksEntranceFeesList
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec.deserializeParksEntrancePassesList
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec.deserializeParksOperatingHoursList
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec.deserializeZendeNixList
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec.deserializeThingsToDoList
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec.deserializeToursList
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec.deserializeVisitorCenterList
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec.deserializeVolunteerOpportunitiesList
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec.deserializeWebcamListingList
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec.serializeDataParkImageList
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec.serializeParksAddressList
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec.serializeParksContact
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec.serializeParksEntranceFeesList
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec.serializeParksEntrancePassesList
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec.serializeParksOperatingHoursList
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec.serializePrettyAlerts
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec.serializePrettyAmenitiesList
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec.serializePrettyLocationCategory
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec.serializePrettyLocationCategoryList
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec.serializePrettyMultimediaList
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec.serializePrettyParkActivitiesList
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec.serializePrettyParkTopicsList
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec.serializePrettyZendeNixList
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec.serializePrettyThingsToDoList
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec.serializePrettyToursList
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec.serializePrettyVisitorCenterList
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec.serializePrettyVolunteerOpportunitiesList
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec.serializePrettyWebcamListingList
import gov.fendabex.mobileapp.data.entity.ParkCodeName
import gov.fendabex.mobileapp.park.data.response.park.ParksDataResponse
import gov.fendabex.mobileapp.park.data.response.park.ParksLightweightDataResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import kotlin.reflect.KClass
import androidx.room.RoomDatabase
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.appendPlaceholders

/**
 * DAO for the Parks table. Scalar park fields map one-to-one onto columns. Every nested list or
 * object is stored as one JSON string made by ParkResponseJsonCodec and turned back into objects
 * on read. The table has 35 columns. Adding or renaming one means changing the column list, the
 * placeholder count and the bind indices in all four statement adapters, and the column names read
 * back by each full-row query.
 */
public class ParksDao_Impl(
  __db: RoomDatabase,
) : ParksDao() {
  /**
   * Database handle that every query and write below runs against. It is set once in init and
   * never reassigned.
   */
  private val __db: RoomDatabase

  /**
   * Used by insertPark and insertAll. Its SQL skips conflicting rows instead of failing.
   */
  private val __insertAdapterOfParksDataResponse: EntityInsertAdapter<ParksDataResponse>

  /**
   * Used by updatePark and updateAll. It matches rows by id.
   */
  private val __updateAdapterOfParksDataResponse: EntityDeleteOrUpdateAdapter<ParksDataResponse>

  /**
   * Built from an insert half and an update half together, and used only by upsertAll.
   */
  private val __upsertAdapterOfParksDataResponse: EntityUpsertAdapter<ParksDataResponse>

  /**
   * Each adapter built here holds its own copy of the column list and bind sequence. A column
   * change made in one must be repeated in the other three bind blocks, since the upsert pair
   * counts as two.
   */
  init {
    // The constructor parameter has the same name as the property, so the this. prefix is what
    // makes the left side the property. Without it the line would try to assign to the parameter,
    // which Kotlin rejects. The handle is assigned first, although none of the adapter objects
    // built below reads it.
    this.__db = __db
    // Insert adapter whose bind sequence is the template the other three follow.
    this.__insertAdapterOfParksDataResponse = object : EntityInsertAdapter<ParksDataResponse>() {
      // INSERT OR IGNORE skips a row that breaks a uniqueness or primary-key constraint without
      // raising. The stored row keeps its old values, and other rows in the same call still go in.
      // Use updatePark or upsertAll when newer data must replace a stored park.
      protected override fun createQuery(): String  = "INSERT OR IGNORE INTO `Parks` (`id`,`states`,`latLong`,`latitude`,`longitude`,`description`,`parkCode`,`designation`,`directionsInfo`,`directionsUrl`,`fullName`,`url`,`weatherInfo`,`name`,`images`,`addresses`,`contacts`,`entranceFees`,`entrancePasses`,`operatingHours`,`activities`,`topics`,`multimedia`,`visitorcenters`,`zendeNix`,`volunteerOpportunities`,`tours`,`thingsToDo`,`whatToSee`,`whereToStay`,`customTiles`,`parksPlaces`,`parksVisitorCenters`,`alerts`,`webcams`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Placeholder indices are 1-based and follow the column list in the SQL text: id is 1 and
      // webcams is 35. Every value bound here is a String. Reordering the binds without reordering
      // the column list would therefore put values into the wrong columns with no type error to
      // catch it.
      protected override fun bind(statement: SQLiteStatement, entity: ParksDataResponse) {
        // id is the only field bound without a null branch. Its property is non-nullable, and the
        // full-row readers likewise read it with no NULL check.
        statement.bindText(1, entity.id)
        // Each nullable property is copied into a local before the test. The local lets the null
        // check smart-cast the value to String for bindText, and it means the test and the bind
        // use a single read of the property, so they cannot see two different values.
        val _tmpStates: String? = entity.states
        // Each nullable scalar takes the same two-way branch. A null property still goes through
        // its own index here instead of being skipped, so no index in the sequence is ever left
        // out.
        if (_tmpStates == null) {
          // A null states is stored as SQL NULL, not as an empty string. The full-row readers test
          // isNull on this column and hand back null, so a null survives a write and a read
          // unchanged. An empty string, by contrast, is stored and returned as an empty string.
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpStates)
        }
        // latLong is stored as its own column next to latitude and longitude, and each of the
        // three is copied from its own property. Nothing in this class keeps latLong in agreement
        // with the other two. findLatLongByParkCode reads only latitude and longitude, while
        // findWithLatLong filters only on latLong, so the two methods can disagree about the same
        // park.
        val _tmpLatLong: String? = entity.latLong
        if (_tmpLatLong == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpLatLong)
        }
        // latitude and longitude are bound with bindText, not as numbers, and
        // findLatLongByParkCode reads them back with getText. Their exact string form is kept from
        // write to read, including any leading zeros, signs or trailing digits, and no numeric
        // check or rounding happens anywhere in this class.
        val _tmpLatitude: String? = entity.latitude
        if (_tmpLatitude == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpLatitude)
        }
        val _tmpLongitude: String? = entity.longitude
        if (_tmpLongitude == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpLongitude)
        }
        // description is bound unchanged, whatever its length, and findAllLightweight selects it
        // too. A long description therefore adds to the cost of the lightweight query as well as
        // the full-row ones, even though that query skips the larger JSON columns.
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpDescription)
        }
        // parkCode is the column most lookups filter on: = in deleteByParkCode and in the name and
        // coordinate lookups, LIKE in findByParkCode and IN in findByParkCodes. A park written
        // with a null parkCode is stored as NULL, and none of those tests match NULL. Such a row
        // is returned only by queries that do not filter on parkCode.
        val _tmpParkCode: String? = entity.parkCode
        if (_tmpParkCode == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpParkCode)
        }
        val _tmpDesignation: String? = entity.designation
        if (_tmpDesignation == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpDesignation)
        }
        // directionsInfo, directionsUrl, url and weatherInfo are not in findAllLightweight's
        // SELECT list. Only the four full-row readers return them, so a caller that needs any of
        // these four values cannot use the lightweight model.
        val _tmpDirectionsInfo: String? = entity.directionsInfo
        if (_tmpDirectionsInfo == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpDirectionsInfo)
        }
        val _tmpDirectionsUrl: String? = entity.directionsUrl
        if (_tmpDirectionsUrl == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpDirectionsUrl)
        }
        // fullName is the column findAllNamesAndCodes sorts on and findByFullNameLike matches with
        // LIKE. A NULL fullName never satisfies a LIKE test, so a park stored without a fullName
        // cannot be found by name, not even with the pattern %.
        val _tmpFullName: String? = entity.fullName
        if (_tmpFullName == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpFullName)
        }
        val _tmpUrl: String? = entity.url
        if (_tmpUrl == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpUrl)
        }
        val _tmpWeatherInfo: String? = entity.weatherInfo
        if (_tmpWeatherInfo == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpWeatherInfo)
        }
        // name is a separate column from fullName at index 11. findNameByParkCode and
        // findAllLightweight read name, while findByParkCodes and the fullName lookups read
        // fullName. Filling only one of the two properties leaves the methods that read the other
        // column with NULL for that park.
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpName)
        }
        // Indices 15 to 35 hold JSON text from ParkResponseJsonCodec. A serializer returning null
        // takes the same null branch as the scalar fields. On read, a NULL column is passed to the
        // matching deserializer as null.
        val _tmp: String? = serializeDataParkImageList(entity.images)
        if (_tmp == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmp)
        }
        // Indices 15 to 20 use the plain serialize functions. From index 21 on, the
        // serializePretty variants are used. Both kinds are read back by the deserialize function
        // for the same element type.
        val _tmp_1: String? = serializeParksAddressList(entity.addresses)
        // The string the serializer returns is stored as is, and nothing here parses it back. Text
        // that the matching deserializer cannot read is only noticed later, when a full-row query
        // decodes this column, and not at the moment the row is written.
        if (_tmp_1 == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmp_1)
        }
        // contacts is a single object, not a list. It pairs with deserializeParksContact on read.
        val _tmp_2: String? = serializeParksContact(entity.contacts)
        if (_tmp_2 == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmp_2)
        }
        // entranceFees and entrancePasses are two columns, each with its own serializer and
        // deserializer pair. Their positions, 18 and 19, must match the INSERT column list and the
        // SET lists of both update statements in the same order, because every value here is text
        // and a swap would go unnoticed.
        val _tmp_3: String? = serializeParksEntranceFeesList(entity.entranceFees)
        if (_tmp_3 == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmp_3)
        }
        val _tmp_4: String? = serializeParksEntrancePassesList(entity.entrancePasses)
        if (_tmp_4 == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmp_4)
        }
        val _tmp_5: String? = serializeParksOperatingHoursList(entity.operatingHours)
        if (_tmp_5 == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, _tmp_5)
        }
        // activities and, at the next index, topics are also selected by name in
        // findAllLightweight. Renaming either column therefore means editing that SELECT text as
        // well as the four statement strings and the full-row readers' lookups, or the lightweight
        // query stops matching the table.
        val _tmp_6: String? = serializePrettyParkActivitiesList(entity.activities)
        if (_tmp_6 == null) {
          statement.bindNull(21)
        } else {
          statement.bindText(21, _tmp_6)
        }
        val _tmp_7: String? = serializePrettyParkTopicsList(entity.topics)
        if (_tmp_7 == null) {
          statement.bindNull(22)
        } else {
          statement.bindText(22, _tmp_7)
        }
        // multimedia is written through serializePrettyMultimediaList and decoded by
        // deserializeMultimediaList. It is not among the columns findAllLightweight selects, so
        // only the full-row readers rebuild it.
        val _tmp_8: String? = serializePrettyMultimediaList(entity.multimedia)
        if (_tmp_8 == null) {
          statement.bindNull(23)
        } else {
          statement.bindText(23, _tmp_8)
        }
        // The property is visitorCenters, but the column is the all-lowercase visitorcenters. The
        // readers look the column up by that lowercase name too.
        val _tmp_9: String? = serializePrettyVisitorCenterList(entity.visitorCenters)
        if (_tmp_9 == null) {
          statement.bindNull(24)
        } else {
          statement.bindText(24, _tmp_9)
        }
        val _tmp_10: String? = serializePrettyZendeNixList(entity.zendeNix)
        if (_tmp_10 == null) {
          statement.bindNull(25)
        } else {
          statement.bindText(25, _tmp_10)
        }
        val _tmp_11: String? = serializePrettyVolunteerOpportunitiesList(entity.volunteerOpportunities)
        if (_tmp_11 == null) {
          statement.bindNull(26)
        } else {
          statement.bindText(26, _tmp_11)
        }
        val _tmp_12: String? = serializePrettyToursList(entity.tours)
        if (_tmp_12 == null) {
          statement.bindNull(27)
        } else {
          statement.bindText(27, _tmp_12)
        }
        val _tmp_13: String? = serializePrettyThingsToDoList(entity.thingsToDo)
        if (_tmp_13 == null) {
          statement.bindNull(28)
        } else {
          statement.bindText(28, _tmp_13)
        }
        // whatToSee and whereToStay (next block) share one serializer and one value type. Swapping
        // the two properties here would compile without complaint.
        val _tmp_14: String? = serializePrettyLocationCategory(entity.whatToSee)
        if (_tmp_14 == null) {
          statement.bindNull(29)
        } else {
          statement.bindText(29, _tmp_14)
        }
        // Index 30 must stay whereToStay. The readers decode column whereToStay with the same
        // deserializer as whatToSee, so a swap would not fail, only mislabel the data.
        val _tmp_15: String? = serializePrettyLocationCategory(entity.whereToStay)
        if (_tmp_15 == null) {
          statement.bindNull(30)
        } else {
          statement.bindText(30, _tmp_15)
        }
        // customTiles is a list of the category type, so it needs the List variant rather than
        // serializePrettyLocationCategory.
        val _tmp_16: String? = serializePrettyLocationCategoryList(entity.customTiles)
        if (_tmp_16 == null) {
          statement.bindNull(31)
        } else {
          statement.bindText(31, _tmp_16)
        }
        // parksPlaces and parksVisitorCenters both go through serializePrettyAmenitiesList.
        // parksVisitorCenters is a separate column from visitorcenters at index 24, which uses a
        // different element type.
        val _tmp_17: String? = serializePrettyAmenitiesList(entity.parksPlaces)
        if (_tmp_17 == null) {
          statement.bindNull(32)
        } else {
          statement.bindText(32, _tmp_17)
        }
        val _tmp_18: String? = serializePrettyAmenitiesList(entity.parksVisitorCenters)
        if (_tmp_18 == null) {
          statement.bindNull(33)
        } else {
          statement.bindText(33, _tmp_18)
        }
        val _tmp_19: String? = serializePrettyAlerts(entity.alerts)
        if (_tmp_19 == null) {
          statement.bindNull(34)
        } else {
          statement.bindText(34, _tmp_19)
        }
        // webcams is the last column in the INSERT list and the last constructor argument in the
        // full-row readers, so its index, 35, equals the column count. A column added after it
        // would take index 36 in both insert binds and push the update statements' WHERE key from
        // 36 to 37.
        val _tmp_20: String? = serializePrettyWebcamListingList(entity.webcams)
        if (_tmp_20 == null) {
          statement.bindNull(35)
        } else {
          // 35 is the last placeholder in the INSERT. Binding a higher index would be out of range
          // for this statement.
          statement.bindText(35, _tmp_20)
        }
      }
    }
    // Update adapter. It binds the same 35 values as the insert, plus the WHERE key.
    this.__updateAdapterOfParksDataResponse = object : EntityDeleteOrUpdateAdapter<ParksDataResponse>() {
      // UPDATE OR ABORT: if the new values break a constraint, this statement's changes are rolled
      // back and an error is raised, while earlier statements in the same transaction stay. An id
      // with no stored row updates nothing and raises no error.
      protected override fun createQuery(): String = "UPDATE OR ABORT `Parks` SET `id` = ?,`states` = ?,`latLong` = ?,`latitude` = ?,`longitude` = ?,`description` = ?,`parkCode` = ?,`designation` = ?,`directionsInfo` = ?,`directionsUrl` = ?,`fullName` = ?,`url` = ?,`weatherInfo` = ?,`name` = ?,`images` = ?,`addresses` = ?,`contacts` = ?,`entranceFees` = ?,`entrancePasses` = ?,`operatingHours` = ?,`activities` = ?,`topics` = ?,`multimedia` = ?,`visitorcenters` = ?,`zendeNix` = ?,`volunteerOpportunities` = ?,`tours` = ?,`thingsToDo` = ?,`whatToSee` = ?,`whereToStay` = ?,`customTiles` = ?,`parksPlaces` = ?,`parksVisitorCenters` = ?,`alerts` = ?,`webcams` = ? WHERE `id` = ?"

      // Indices 1 to 35 follow the SET list, which mirrors the INSERT column list, so the two
      // adapters' bind blocks must stay in step.
      protected override fun bind(statement: SQLiteStatement, entity: ParksDataResponse) {
        // Index 1 fills SET id = ? with the same value later bound to index 36, so an update never
        // changes a row's id.
        statement.bindText(1, entity.id)
        // From here through index 35 the update binds the same values as the insert adapter, in
        // the same order. Only the SQL text and the WHERE key bound at index 36 differ.
        val _tmpStates: String? = entity.states
        if (_tmpStates == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpStates)
        }
        // An update writes every column. A property that is null in the entity sets its column to
        // NULL instead of keeping the stored value, so updating with a partly filled object clears
        // whatever that object leaves out.
        val _tmpLatLong: String? = entity.latLong
        if (_tmpLatLong == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpLatLong)
        }
        val _tmpLatitude: String? = entity.latitude
        if (_tmpLatitude == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpLatitude)
        }
        val _tmpLongitude: String? = entity.longitude
        if (_tmpLongitude == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpLongitude)
        }
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpDescription)
        }
        // parkCode can change through an update, because only id appears in the WHERE clause.
        // Example: an entity with id X and a new parkCode moves row X to that code. From then on,
        // the by-code lookups find the row only under the new value.
        val _tmpParkCode: String? = entity.parkCode
        if (_tmpParkCode == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpParkCode)
        }
        val _tmpDesignation: String? = entity.designation
        if (_tmpDesignation == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpDesignation)
        }
        val _tmpDirectionsInfo: String? = entity.directionsInfo
        if (_tmpDirectionsInfo == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpDirectionsInfo)
        }
        val _tmpDirectionsUrl: String? = entity.directionsUrl
        if (_tmpDirectionsUrl == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpDirectionsUrl)
        }
        // A changed fullName also moves the park in findAllNamesAndCodes, which sorts on the
        // stored column each time it runs. It also changes which LIKE patterns findByFullNameLike
        // can match for this park.
        val _tmpFullName: String? = entity.fullName
        if (_tmpFullName == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpFullName)
        }
        val _tmpUrl: String? = entity.url
        if (_tmpUrl == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpUrl)
        }
        val _tmpWeatherInfo: String? = entity.weatherInfo
        if (_tmpWeatherInfo == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpWeatherInfo)
        }
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpName)
        }
        // JSON columns are replaced whole. A park whose images value is null has its images column
        // set to NULL. A park whose list changed has the complete new JSON written, and the new
        // JSON is not merged with what was stored.
        val _tmp: String? = serializeDataParkImageList(entity.images)
        if (_tmp == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmp)
        }
        val _tmp_1: String? = serializeParksAddressList(entity.addresses)
        if (_tmp_1 == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmp_1)
        }
        val _tmp_2: String? = serializeParksContact(entity.contacts)
        if (_tmp_2 == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmp_2)
        }
        val _tmp_3: String? = serializeParksEntranceFeesList(entity.entranceFees)
        if (_tmp_3 == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmp_3)
        }
        val _tmp_4: String? = serializeParksEntrancePassesList(entity.entrancePasses)
        if (_tmp_4 == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmp_4)
        }
        val _tmp_5: String? = serializeParksOperatingHoursList(entity.operatingHours)
        if (_tmp_5 == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, _tmp_5)
        }
        val _tmp_6: String? = serializePrettyParkActivitiesList(entity.activities)
        if (_tmp_6 == null) {
          statement.bindNull(21)
        } else {
          statement.bindText(21, _tmp_6)
        }
        val _tmp_7: String? = serializePrettyParkTopicsList(entity.topics)
        if (_tmp_7 == null) {
          statement.bindNull(22)
        } else {
          statement.bindText(22, _tmp_7)
        }
        val _tmp_8: String? = serializePrettyMultimediaList(entity.multimedia)
        if (_tmp_8 == null) {
          statement.bindNull(23)
        } else {
          statement.bindText(23, _tmp_8)
        }
        val _tmp_9: String? = serializePrettyVisitorCenterList(entity.visitorCenters)
        if (_tmp_9 == null) {
          statement.bindNull(24)
        } else {
          statement.bindText(24, _tmp_9)
        }
        val _tmp_10: String? = serializePrettyZendeNixList(entity.zendeNix)
        if (_tmp_10 == null) {
          statement.bindNull(25)
        } else {
          statement.bindText(25, _tmp_10)
        }
        val _tmp_11: String? = serializePrettyVolunteerOpportunitiesList(entity.volunteerOpportunities)
        if (_tmp_11 == null) {
          statement.bindNull(26)
        } else {
          statement.bindText(26, _tmp_11)
        }
        val _tmp_12: String? = serializePrettyToursList(entity.tours)
        if (_tmp_12 == null) {
          statement.bindNull(27)
        } else {
          statement.bindText(27, _tmp_12)
        }
        val _tmp_13: String? = serializePrettyThingsToDoList(entity.thingsToDo)
        if (_tmp_13 == null) {
          statement.bindNull(28)
        } else {
          statement.bindText(28, _tmp_13)
        }
        val _tmp_14: String? = serializePrettyLocationCategory(entity.whatToSee)
        if (_tmp_14 == null) {
          statement.bindNull(29)
        } else {
          statement.bindText(29, _tmp_14)
        }
        val _tmp_15: String? = serializePrettyLocationCategory(entity.whereToStay)
        if (_tmp_15 == null) {
          statement.bindNull(30)
        } else {
          statement.bindText(30, _tmp_15)
        }
        val _tmp_16: String? = serializePrettyLocationCategoryList(entity.customTiles)
        if (_tmp_16 == null) {
          statement.bindNull(31)
        } else {
          statement.bindText(31, _tmp_16)
        }
        val _tmp_17: String? = serializePrettyAmenitiesList(entity.parksPlaces)
        if (_tmp_17 == null) {
          statement.bindNull(32)
        } else {
          statement.bindText(32, _tmp_17)
        }
        val _tmp_18: String? = serializePrettyAmenitiesList(entity.parksVisitorCenters)
        if (_tmp_18 == null) {
          statement.bindNull(33)
        } else {
          statement.bindText(33, _tmp_18)
        }
        val _tmp_19: String? = serializePrettyAlerts(entity.alerts)
        if (_tmp_19 == null) {
          statement.bindNull(34)
        } else {
          statement.bindText(34, _tmp_19)
        }
        // Index 35 is the last column in the SET list but not the last parameter of the statement.
        // The WHERE key follows at 36, so each update statement takes 36 values against the
        // insert's 35.
        val _tmp_20: String? = serializePrettyWebcamListingList(entity.webcams)
        if (_tmp_20 == null) {
          statement.bindNull(35)
        } else {
          statement.bindText(35, _tmp_20)
        }
        // Index 36 is the WHERE id = ? placeholder. Example: a park with id "X" is written as SET
        // id = 'X', … WHERE id = 'X', so only that one row is touched.
        statement.bindText(36, entity.id)
      }
    }
    // The upsert adapter takes an insert half and an update half. Neither SQL string carries a
    // conflict clause, unlike the two adapters above.
    this.__upsertAdapterOfParksDataResponse = EntityUpsertAdapter<ParksDataResponse>(object : EntityInsertAdapter<ParksDataResponse>() {
      // Plain INSERT: a duplicate key makes this statement fail with a constraint error instead of
      // being skipped as with the INSERT OR IGNORE above.
      protected override fun createQuery(): String = "INSERT INTO `Parks` (`id`,`states`,`latLong`,`latitude`,`longitude`,`description`,`parkCode`,`designation`,`directionsInfo`,`directionsUrl`,`fullName`,`url`,`weatherInfo`,`name`,`images`,`addresses`,`contacts`,`entranceFees`,`entrancePasses`,`operatingHours`,`activities`,`topics`,`multimedia`,`visitorcenters`,`zendeNix`,`volunteerOpportunities`,`tours`,`thingsToDo`,`whatToSee`,`whereToStay`,`customTiles`,`parksPlaces`,`parksVisitorCenters`,`alerts`,`webcams`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Same bind sequence as the insert adapter. Both must keep matching the same 35-column list.
      protected override fun bind(statement: SQLiteStatement, entity: ParksDataResponse) {
        // Room's upsert runs this insert half first for each element and falls back to the update
        // half only when the insert fails on a uniqueness conflict. Both halves bind the same 35
        // values, so a park ends with the same stored row whichever path it takes.
        statement.bindText(1, entity.id)
        val _tmpStates: String? = entity.states
        if (_tmpStates == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpStates)
        }
        val _tmpLatLong: String? = entity.latLong
        if (_tmpLatLong == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpLatLong)
        }
        val _tmpLatitude: String? = entity.latitude
        if (_tmpLatitude == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpLatitude)
        }
        val _tmpLongitude: String? = entity.longitude
        if (_tmpLongitude == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpLongitude)
        }
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpDescription)
        }
        val _tmpParkCode: String? = entity.parkCode
        if (_tmpParkCode == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpParkCode)
        }
        val _tmpDesignation: String? = entity.designation
        if (_tmpDesignation == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpDesignation)
        }
        val _tmpDirectionsInfo: String? = entity.directionsInfo
        if (_tmpDirectionsInfo == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpDirectionsInfo)
        }
        val _tmpDirectionsUrl: String? = entity.directionsUrl
        if (_tmpDirectionsUrl == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpDirectionsUrl)
        }
        val _tmpFullName: String? = entity.fullName
        if (_tmpFullName == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpFullName)
        }
        val _tmpUrl: String? = entity.url
        if (_tmpUrl == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpUrl)
        }
        val _tmpWeatherInfo: String? = entity.weatherInfo
        if (_tmpWeatherInfo == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpWeatherInfo)
        }
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpName)
        }
        // As in the other adapters, the 21 JSON values are serialized inside bind. An element that
        // takes the update path is serialized twice, once for the failed insert and again for the
        // update, which makes 42 codec calls for that park instead of 21.
        val _tmp: String? = serializeDataParkImageList(entity.images)
        if (_tmp == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmp)
        }
        val _tmp_1: String? = serializeParksAddressList(entity.addresses)
        if (_tmp_1 == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmp_1)
        }
        val _tmp_2: String? = serializeParksContact(entity.contacts)
        if (_tmp_2 == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmp_2)
        }
        val _tmp_3: String? = serializeParksEntranceFeesList(entity.entranceFees)
        if (_tmp_3 == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmp_3)
        }
        val _tmp_4: String? = serializeParksEntrancePassesList(entity.entrancePasses)
        if (_tmp_4 == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmp_4)
        }
        val _tmp_5: String? = serializeParksOperatingHoursList(entity.operatingHours)
        if (_tmp_5 == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, _tmp_5)
        }
        val _tmp_6: String? = serializePrettyParkActivitiesList(entity.activities)
        if (_tmp_6 == null) {
          statement.bindNull(21)
        } else {
          statement.bindText(21, _tmp_6)
        }
        val _tmp_7: String? = serializePrettyParkTopicsList(entity.topics)
        if (_tmp_7 == null) {
          statement.bindNull(22)
        } else {
          statement.bindText(22, _tmp_7)
        }
        val _tmp_8: String? = serializePrettyMultimediaList(entity.multimedia)
        if (_tmp_8 == null) {
          statement.bindNull(23)
        } else {
          statement.bindText(23, _tmp_8)
        }
        val _tmp_9: String? = serializePrettyVisitorCenterList(entity.visitorCenters)
        if (_tmp_9 == null) {
          statement.bindNull(24)
        } else {
          statement.bindText(24, _tmp_9)
        }
        val _tmp_10: String? = serializePrettyZendeNixList(entity.zendeNix)
        if (_tmp_10 == null) {
          statement.bindNull(25)
        } else {
          statement.bindText(25, _tmp_10)
        }
        val _tmp_11: String? = serializePrettyVolunteerOpportunitiesList(entity.volunteerOpportunities)
        if (_tmp_11 == null) {
          statement.bindNull(26)
        } else {
          statement.bindText(26, _tmp_11)
        }
        val _tmp_12: String? = serializePrettyToursList(entity.tours)
        if (_tmp_12 == null) {
          statement.bindNull(27)
        } else {
          statement.bindText(27, _tmp_12)
        }
        val _tmp_13: String? = serializePrettyThingsToDoList(entity.thingsToDo)
        if (_tmp_13 == null) {
          statement.bindNull(28)
        } else {
          statement.bindText(28, _tmp_13)
        }
        val _tmp_14: String? = serializePrettyLocationCategory(entity.whatToSee)
        if (_tmp_14 == null) {
          statement.bindNull(29)
        } else {
          statement.bindText(29, _tmp_14)
        }
        val _tmp_15: String? = serializePrettyLocationCategory(entity.whereToStay)
        if (_tmp_15 == null) {
          statement.bindNull(30)
        } else {
          statement.bindText(30, _tmp_15)
        }
        val _tmp_16: String? = serializePrettyLocationCategoryList(entity.customTiles)
        if (_tmp_16 == null) {
          statement.bindNull(31)
        } else {
          statement.bindText(31, _tmp_16)
        }
        val _tmp_17: String? = serializePrettyAmenitiesList(entity.parksPlaces)
        if (_tmp_17 == null) {
          statement.bindNull(32)
        } else {
          statement.bindText(32, _tmp_17)
        }
        val _tmp_18: String? = serializePrettyAmenitiesList(entity.parksVisitorCenters)
        if (_tmp_18 == null) {
          statement.bindNull(33)
        } else {
          statement.bindText(33, _tmp_18)
        }
        val _tmp_19: String? = serializePrettyAlerts(entity.alerts)
        if (_tmp_19 == null) {
          statement.bindNull(34)
        } else {
          statement.bindText(34, _tmp_19)
        }
        // The insert half ends at index 35 with no WHERE key. The update half below binds the same
        // 35 values and then adds the id at index 36.
        val _tmp_20: String? = serializePrettyWebcamListingList(entity.webcams)
        if (_tmp_20 == null) {
          statement.bindNull(35)
        } else {
          statement.bindText(35, _tmp_20)
        }
      }
    }, object : EntityDeleteOrUpdateAdapter<ParksDataResponse>() {
      // This half runs only for an element whose insert half raised a uniqueness conflict. It then
      // rewrites all 35 columns of the row, if there is one, that carries the element's id.
      protected override fun createQuery(): String {
        // Plain UPDATE uses SQLite's default ABORT conflict handling, so on a constraint error it
        // behaves like the UPDATE OR ABORT above.
        return "UPDATE `Parks` SET `id` = ?,`states` = ?,`latLong` = ?,`latitude` = ?,`longitude` = ?,`description` = ?,`parkCode` = ?,`designation` = ?,`directionsInfo` = ?,`directionsUrl` = ?,`fullName` = ?,`url` = ?,`weatherInfo` = ?,`name` = ?,`images` = ?,`addresses` = ?,`contacts` = ?,`entranceFees` = ?,`entrancePasses` = ?,`operatingHours` = ?,`activities` = ?,`topics` = ?,`multimedia` = ?,`visitorcenters` = ?,`zendeNix` = ?,`volunteerOpportunities` = ?,`tours` = ?,`thingsToDo` = ?,`whatToSee` = ?,`whereToStay` = ?,`customTiles` = ?,`parksPlaces` = ?,`parksVisitorCenters` = ?,`alerts` = ?,`webcams` = ? WHERE `id` = ?"
      }

      // Same 36-value layout as the update adapter: columns 1 to 35, then id again for the WHERE.
      protected override fun bind(statement: SQLiteStatement, entity: ParksDataResponse) {
        // Index 1 and index 36 take the same id here as in the other update adapter, so the
        // upsert's update path leaves the id of the row it matches unchanged.
        statement.bindText(1, entity.id)
        val _tmpStates: String? = entity.states
        if (_tmpStates == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpStates)
        }
        val _tmpLatLong: String? = entity.latLong
        if (_tmpLatLong == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpLatLong)
        }
        val _tmpLatitude: String? = entity.latitude
        if (_tmpLatitude == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpLatitude)
        }
        val _tmpLongitude: String? = entity.longitude
        if (_tmpLongitude == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpLongitude)
        }
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpDescription)
        }
        val _tmpParkCode: String? = entity.parkCode
        if (_tmpParkCode == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpParkCode)
        }
        val _tmpDesignation: String? = entity.designation
        if (_tmpDesignation == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpDesignation)
        }
        val _tmpDirectionsInfo: String? = entity.directionsInfo
        if (_tmpDirectionsInfo == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpDirectionsInfo)
        }
        val _tmpDirectionsUrl: String? = entity.directionsUrl
        if (_tmpDirectionsUrl == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpDirectionsUrl)
        }
        val _tmpFullName: String? = entity.fullName
        if (_tmpFullName == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpFullName)
        }
        val _tmpUrl: String? = entity.url
        if (_tmpUrl == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpUrl)
        }
        val _tmpWeatherInfo: String? = entity.weatherInfo
        if (_tmpWeatherInfo == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpWeatherInfo)
        }
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpName)
        }
        val _tmp: String? = serializeDataParkImageList(entity.images)
        if (_tmp == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmp)
        }
        val _tmp_1: String? = serializeParksAddressList(entity.addresses)
        if (_tmp_1 == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmp_1)
        }
        val _tmp_2: String? = serializeParksContact(entity.contacts)
        if (_tmp_2 == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmp_2)
        }
        val _tmp_3: String? = serializeParksEntranceFeesList(entity.entranceFees)
        if (_tmp_3 == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmp_3)
        }
        val _tmp_4: String? = serializeParksEntrancePassesList(entity.entrancePasses)
        if (_tmp_4 == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmp_4)
        }
        val _tmp_5: String? = serializeParksOperatingHoursList(entity.operatingHours)
        if (_tmp_5 == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, _tmp_5)
        }
        val _tmp_6: String? = serializePrettyParkActivitiesList(entity.activities)
        if (_tmp_6 == null) {
          statement.bindNull(21)
        } else {
          statement.bindText(21, _tmp_6)
        }
        val _tmp_7: String? = serializePrettyParkTopicsList(entity.topics)
        if (_tmp_7 == null) {
          statement.bindNull(22)
        } else {
          statement.bindText(22, _tmp_7)
        }
        val _tmp_8: String? = serializePrettyMultimediaList(entity.multimedia)
        if (_tmp_8 == null) {
          statement.bindNull(23)
        } else {
          statement.bindText(23, _tmp_8)
        }
        val _tmp_9: String? = serializePrettyVisitorCenterList(entity.visitorCenters)
        if (_tmp_9 == null) {
          statement.bindNull(24)
        } else {
          statement.bindText(24, _tmp_9)
        }
        val _tmp_10: String? = serializePrettyZendeNixList(entity.zendeNix)
        if (_tmp_10 == null) {
          statement.bindNull(25)
        } else {
          statement.bindText(25, _tmp_10)
        }
        val _tmp_11: String? = serializePrettyVolunteerOpportunitiesList(entity.volunteerOpportunities)
        if (_tmp_11 == null) {
          statement.bindNull(26)
        } else {
          statement.bindText(26, _tmp_11)
        }
        val _tmp_12: String? = serializePrettyToursList(entity.tours)
        if (_tmp_12 == null) {
          statement.bindNull(27)
        } else {
          statement.bindText(27, _tmp_12)
        }
        val _tmp_13: String? = serializePrettyThingsToDoList(entity.thingsToDo)
        if (_tmp_13 == null) {
          statement.bindNull(28)
        } else {
          statement.bindText(28, _tmp_13)
        }
        val _tmp_14: String? = serializePrettyLocationCategory(entity.whatToSee)
        if (_tmp_14 == null) {
          statement.bindNull(29)
        } else {
          statement.bindText(29, _tmp_14)
        }
        val _tmp_15: String? = serializePrettyLocationCategory(entity.whereToStay)
        if (_tmp_15 == null) {
          statement.bindNull(30)
        } else {
          statement.bindText(30, _tmp_15)
        }
        val _tmp_16: String? = serializePrettyLocationCategoryList(entity.customTiles)
        if (_tmp_16 == null) {
          statement.bindNull(31)
        } else {
          statement.bindText(31, _tmp_16)
        }
        val _tmp_17: String? = serializePrettyAmenitiesList(entity.parksPlaces)
        if (_tmp_17 == null) {
          statement.bindNull(32)
        } else {
          statement.bindText(32, _tmp_17)
        }
        val _tmp_18: String? = serializePrettyAmenitiesList(entity.parksVisitorCenters)
        if (_tmp_18 == null) {
          statement.bindNull(33)
        } else {
          statement.bindText(33, _tmp_18)
        }
        val _tmp_19: String? = serializePrettyAlerts(entity.alerts)
        if (_tmp_19 == null) {
          statement.bindNull(34)
        } else {
          statement.bindText(34, _tmp_19)
        }
        val _tmp_20: String? = serializePrettyWebcamListingList(entity.webcams)
        if (_tmp_20 == null) {
          statement.bindNull(35)
        } else {
          statement.bindText(35, _tmp_20)
        }
        // id repeated as the WHERE key, so this update half can only match the row carrying this
        // entity's id.
        statement.bindText(36, entity.id)
      }
    })
  }

  /**
   * Single-row insert through the OR IGNORE adapter. Every write in this class passes (false,
   * true) here, and every read passes (true, false). New methods should keep that pairing.
   */
  public override fun insertPark(obj: ParksDataResponse): Long = performBlocking(__db, false, true, object : Function1<SQLiteConnection, Long> {
    // insertAndReturnId prepares the adapter's INSERT OR IGNORE on this connection, binds obj and
    // runs the statement. The Long it returns is Room's row id for that insert and goes back
    // through performBlocking unchanged. The value it holds for an ignored row is decided by Room,
    // not by this class.
    public override fun invoke(_connection: SQLiteConnection): Long {
      return __insertAdapterOfParksDataResponse.insertAndReturnId(_connection, obj)
    }
  })

  /**
   * Batch insert through the same OR IGNORE adapter. An ignored conflict does not raise, so one
   * duplicate does not stop the other elements.
   */
  public override fun insertAll(obj: List<ParksDataResponse>): List<Long> = performBlocking(__db, false, true, object : Function1<SQLiteConnection, List<Long>> {
    // The returned list holds one id per element of obj, in list order, so a caller can pair ids
    // with parks by position. An empty obj gives an empty list.
    public override fun invoke(_connection: SQLiteConnection): List<Long> {
      return __insertAdapterOfParksDataResponse.insertAndReturnIdsList(_connection, obj)
    }
  })

  // Runs the base implementation inside a write transaction.
  public override fun saveAllInTransaction(objList: List<ParksDataResponse>): Unit = performBlocking(__db, false, true, object : Function1<SQLiteConnection, Unit> {
    // _connection is not used here. The base-class body does the work.
    public override fun invoke(_connection: SQLiteConnection) {
      // The label super@ParksDao_Impl calls the ParksDao body instead of this override. A plain
      // call to saveAllInTransaction here would re-enter this method with no end. An exception
      // thrown by the base body leaves performBlocking, so the transaction opened for this call is
      // not committed.
      super@ParksDao_Impl.saveAllInTransaction(objList)
    }
  })

  /**
   * Single-row update by id. A park whose id is not stored stays absent and is not inserted.
   */
  public override fun updatePark(obj: ParksDataResponse): Unit = performBlocking(__db, false, true, object : Function1<SQLiteConnection, Unit> {
    public override fun invoke(_connection: SQLiteConnection) {
      // handle runs the UPDATE OR ABORT once and returns Room's count of changed rows, which this
      // method drops. A caller gets Unit both when the id matched a row and when it matched none.
      __updateAdapterOfParksDataResponse.handle(_connection, obj)
    }
  })

  /**
   * Batch update by id through the same UPDATE OR ABORT statement. Elements whose id is not stored
   * are not created.
   */
  public override fun updateAll(obj: List<ParksDataResponse>): Unit = performBlocking(__db, false, true, object : Function1<SQLiteConnection, Unit> {
    public override fun invoke(_connection: SQLiteConnection) {
      // Elements are updated in list order inside one transaction. If one of them raises the ABORT
      // error, the error propagates out of performBlocking, and the transaction that holds the
      // earlier elements' updates is not committed.
      __updateAdapterOfParksDataResponse.handleMultiple(_connection, obj)
    }
  })

  /**
   * The only write that uses the paired insert/update adapter. It goes through w4.SQLiteConnection.a and
   * returns a Completable, unlike the other writes, which return their result directly.
   */
  public override fun upsertAll(obj: List<ParksDataResponse>): Completable = RxRoom.createCompletable(__db, false, true, object : Function1<SQLiteConnection, Unit> {
    public override fun invoke(_connection: SQLiteConnection) {
      // The write runs when the Completable is subscribed, not when upsertAll returns. All
      // elements go through one write transaction, so any error other than the uniqueness conflict
      // that the upsert handles fails the whole batch.
      __upsertAdapterOfParksDataResponse.upsert(_connection, obj)
    }
  })

  /**
   * Code/name pairs for a set of park codes. With no ORDER BY, result order is not tied to the
   * order of parkCodes. A code with no stored row simply has no entry.
   */
  public override fun findByParkCodes(parkCodes: List<String>): Single<List<ParkCodeName>> {
    // The SQL text is assembled at call time. Example: parkCodes ["a", "b", "c"] produces SELECT
    // parkCode, fullName FROM Parks where parkCode in (?,?,?), and the loop below then binds a, b
    // and c to indices 1, 2 and 3.
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT parkCode, fullName FROM Parks where parkCode in (")
    // An empty list leaves the parentheses empty. SQLite accepts an empty IN list and treats it as
    // matching nothing, so an empty parkCodes gives an empty result list instead of a syntax
    // error.
    val _inputSize: Int = parkCodes.size
    // The loop below binds indices 1 through parkCodes.size, so the IN list built here must hold
    // exactly that many placeholders. A list longer than SQLite's host-parameter limit makes the
    // statement fail to prepare.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    // Built per call because the placeholder count depends on the list size.
    val _sql: String = _stringBuilder.toString()
    // The placeholder count is fixed here, but parkCodes is read again inside the block when the
    // Single is subscribed. The list must keep its size between the call and the subscription, or
    // the binds would stop matching the placeholders in the SQL.
    return RxRoom.createSingle(__db, true, false, object : Function1<SQLiteConnection, List<ParkCodeName>> {
      public override fun invoke(_connection: SQLiteConnection): List<ParkCodeName> {
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          // Binding starts at 1 and advances once per code, in list order. A duplicate code is
          // bound twice, but each matching row still comes back once, since IN only tests
          // membership.
          var _argIndex: Int = 1
          for (_item: String in parkCodes) {
            // Codes are compared with the stored parkCode using = semantics, so the match is exact
            // and case-sensitive. Example: binding abc does not return a row stored as ABC, unlike
            // the LIKE test in findByParkCode.
            _stmt.bindText(_argIndex, _item)
            _argIndex++
          }
          val _result: MutableList<ParkCodeName> = mutableListOf()
          // step returns false once the rows run out. A set of codes with no stored parks
          // therefore produces an empty list, and the Single succeeds with that list.
          while (_stmt.step()) {
            val _item_1: ParkCodeName
            val _tmpParkCode: String
            // Positions follow the SELECT list: 0 is parkCode and 1 is fullName.
            _tmpParkCode = _stmt.getText(0)
            val _tmpFullName: String
            _tmpFullName = _stmt.getText(1)
            // ParkCodeName takes parkCode and then fullName, the same order as the SELECT list, so
            // positions 0 and 1 pass straight through without a swap.
            _item_1 = ParkCodeName(_tmpParkCode, _tmpFullName)
            _result.add(_item_1)
          }
          return _result
        } finally {
          // Closed in finally, so a failure while binding, reading or building a result still
          // releases the statement before the error propagates.
          _stmt.close()
        }
      }
    })
  }

  /**
   * Deletes every row whose parkCode equals the argument exactly. findByParkCode uses LIKE
   * instead, so a code it finds by case-insensitive match may not be deleted here.
   */
  public override fun deleteByParkCode(parkCode: String): Completable {
    // The match is exact and case-sensitive: abc does not delete a row stored as ABC. An argument
    // that matches no row deletes nothing, and the Completable still completes normally.
    val _sql: String = "DELETE from Parks where parkCode = ?"
    // The arguments false and true make this a write that runs in a transaction, like the
    // adapter-based writes above. Nothing is deleted until the Completable is subscribed.
    return RxRoom.createCompletable(__db, false, true, object : Function1<SQLiteConnection, Unit> {
      public override fun invoke(_connection: SQLiteConnection) {
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          var _argIndex: Int = 1
          _stmt.bindText(_argIndex, parkCode)
          // No row is read back. The statement runs once for its effect.
          _stmt.step()
        } finally {
          _stmt.close()
        }
      }
    })
  }

  /**
   * Reads only the columns the lightweight model needs and skips larger JSON columns such as
   * addresses, alerts and webcams. images, activities and topics are still decoded per row.
   */
  public override fun findAllLightweight(): Single<List<ParksLightweightDataResponse>> {
    // Column positions used below are fixed by this SELECT list, from 0 for states to 10 for
    // topics. Adding or reordering a column here shifts every index after it.
    val _sql: String = "SELECT states, latLong, latitude, longitude, description, parkCode, designation, name, images, activities, topics FROM Parks"
    // true and false make this a read with no transaction, as in every query below. id and
    // fullName are not in the SELECT list, so a lightweight row can be tied back to a full row
    // only through parkCode. The block runs again on each subscription, so every subscriber reads
    // the current table.
    return RxRoom.createSingle(__db, true, false, object : Function1<SQLiteConnection, List<ParksLightweightDataResponse>> {
      public override fun invoke(_connection: SQLiteConnection): List<ParksLightweightDataResponse> {
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          val _result: MutableList<ParksLightweightDataResponse> = mutableListOf()
          while (_stmt.step()) {
            val _item: ParksLightweightDataResponse
            val _tmpStates: String?
            if (_stmt.isNull(0)) {
              _tmpStates = null
            } else {
              _tmpStates = _stmt.getText(0)
            }
            val _tmpLatLong: String?
            if (_stmt.isNull(1)) {
              _tmpLatLong = null
            } else {
              _tmpLatLong = _stmt.getText(1)
            }
            val _tmpLatitude: String?
            if (_stmt.isNull(2)) {
              _tmpLatitude = null
            } else {
              _tmpLatitude = _stmt.getText(2)
            }
            val _tmpLongitude: String?
            if (_stmt.isNull(3)) {
              _tmpLongitude = null
            } else {
              _tmpLongitude = _stmt.getText(3)
            }
            val _tmpDescription: String?
            if (_stmt.isNull(4)) {
              _tmpDescription = null
            } else {
              _tmpDescription = _stmt.getText(4)
            }
            val _tmpParkCode: String?
            if (_stmt.isNull(5)) {
              _tmpParkCode = null
            } else {
              _tmpParkCode = _stmt.getText(5)
            }
            val _tmpDesignation: String?
            if (_stmt.isNull(6)) {
              _tmpDesignation = null
            } else {
              _tmpDesignation = _stmt.getText(6)
            }
            val _tmpName: String?
            if (_stmt.isNull(7)) {
              _tmpName = null
            } else {
              _tmpName = _stmt.getText(7)
            }
            val _tmp: String?
            if (_stmt.isNull(8)) {
              _tmp = null
            } else {
              _tmp = _stmt.getText(8)
            }
            // Only three JSON columns are decoded per row here, against 21 in findAll. Example:
            // for 400 parks that is 1,200 decoder calls instead of 8,400.
            val _tmpImages = deserializeDataParkImageList(_tmp)
            val _tmp_1: String?
            if (_stmt.isNull(9)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _stmt.getText(9)
            }
            // A NULL activities column reaches the deserializer as null, the same as in the
            // full-row readers.
            val _tmpActivities = deserializeParkActivitiesList(_tmp_1)
            val _tmp_2: String?
            if (_stmt.isNull(10)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _stmt.getText(10)
            }
            val _tmpTopics = deserializeParkTopicsList(_tmp_2)
            // Constructor order differs from the SELECT order. states is column 0 but the ninth
            // argument, after images. Match arguments by name, not by their position in the query.
            _item = ParksLightweightDataResponse(_tmpLatLong, _tmpLatitude, _tmpLongitude,
                _tmpDescription, _tmpParkCode, _tmpDesignation, _tmpName, _tmpImages, _tmpStates,
                _tmpActivities, _tmpTopics)
            _result.add(_item)
          }
          return _result
        } finally {
          _stmt.close()
        }
      }
    })
  }

  /**
   * Every stored parkCode. There is no ORDER BY, so callers must not rely on the order.
   */
  public override fun findAllParkCodes(): Maybe<List<String>> {
    // The query projects one column with no DISTINCT. If several rows share a parkCode, that code
    // appears once for each row.
    val _sql: String = "SELECT parkCode from Parks"
    return RxRoom.createMaybe(__db, true, false, object : Function1<SQLiteConnection, List<String>> {
      public override fun invoke(_connection: SQLiteConnection): List<String> {
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          val _result: MutableList<String> = mutableListOf()
          while (_stmt.step()) {
            val _item: String
            _item = _stmt.getText(0)
            _result.add(_item)
          }
          // The block returns a list even when the table is empty, so the Maybe emits an empty
          // list instead of completing without a value.
          return _result
        } finally {
          _stmt.close()
        }
      }
    })
  }

  /**
   * All names and codes sorted by fullName ascending. Under SQLite's default BINARY collation,
   * NULLs sort first and uppercase letters come before lowercase ones.
   */
  public override fun findAllNamesAndCodes(): Maybe<List<ParkFullNameCode>> {
    // Example of the BINARY order: fullNames alpha, Zeta and Beta come back as Beta, Zeta, alpha,
    // because every uppercase ASCII letter sorts before every lowercase one.
    val _sql: String = "SELECT fullName, parkCode FROM Parks order by fullName asc"
    return RxRoom.createMaybe(__db, true, false, object : Function1<SQLiteConnection, List<ParkFullNameCode>> {
      public override fun invoke(_connection: SQLiteConnection): List<ParkFullNameCode> {
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          val _result: MutableList<ParkFullNameCode> = mutableListOf()
          while (_stmt.step()) {
            val _item: ParkFullNameCode
            val _tmpFullName: String
            // Position 0 is fullName because the SELECT lists it first. It is also the column the
            // ORDER BY sorts on.
            _tmpFullName = _stmt.getText(0)
            val _tmpParkCode: String
            _tmpParkCode = _stmt.getText(1)
            // The SELECT puts fullName first, but ParkFullNameCode takes parkCode first. The index
            // swap here is what keeps the two fields from being exchanged.
            _item = ParkFullNameCode(_tmpParkCode, _tmpFullName)
            _result.add(_item)
          }
          return _result
        } finally {
          _stmt.close()
        }
      }
    })
  }

  /**
   * Full rows for every park. All 21 JSON columns are decoded per row. findAllLightweight covers
   * the summary fields with three decodes.
   */
  public override fun findAll(): Maybe<List<ParksDataResponse>> {
    // SELECT * ties the result to the table's current columns. Each name lookup below throws if
    // its column is missing, so a table without any one of these 35 names makes the query fail
    // before a single row is built.
    val _sql: String = "SELECT * FROM Parks"
    return RxRoom.createMaybe(__db, true, false, object : Function1<SQLiteConnection, List<ParksDataResponse>> {
      public override fun invoke(_connection: SQLiteConnection): List<ParksDataResponse> {
        // The statement is prepared inside the block, on the connection Room provides when the
        // Maybe is subscribed. It is not kept between calls, so every run of the query prepares it
        // again.
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          // SELECT * returns columns in table-definition order, so each position is found by name
          // once, before the row loop, rather than assumed.
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfStates: Int = getColumnIndexOrThrow(_stmt, "states")
          val _columnIndexOfLatLong: Int = getColumnIndexOrThrow(_stmt, "latLong")
          val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
          val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
          val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
          val _columnIndexOfParkCode: Int = getColumnIndexOrThrow(_stmt, "parkCode")
          val _columnIndexOfDesignation: Int = getColumnIndexOrThrow(_stmt, "designation")
          val _columnIndexOfDirectionsInfo: Int = getColumnIndexOrThrow(_stmt, "directionsInfo")
          val _columnIndexOfDirectionsUrl: Int = getColumnIndexOrThrow(_stmt, "directionsUrl")
          val _columnIndexOfFullName: Int = getColumnIndexOrThrow(_stmt, "fullName")
          val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
          val _columnIndexOfWeatherInfo: Int = getColumnIndexOrThrow(_stmt, "weatherInfo")
          val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
          val _columnIndexOfImages: Int = getColumnIndexOrThrow(_stmt, "images")
          val _columnIndexOfAddresses: Int = getColumnIndexOrThrow(_stmt, "addresses")
          val _columnIndexOfContacts: Int = getColumnIndexOrThrow(_stmt, "contacts")
          val _columnIndexOfEntranceFees: Int = getColumnIndexOrThrow(_stmt, "entranceFees")
          val _columnIndexOfEntrancePasses: Int = getColumnIndexOrThrow(_stmt, "entrancePasses")
          val _columnIndexOfOperatingHours: Int = getColumnIndexOrThrow(_stmt, "operatingHours")
          val _columnIndexOfActivities: Int = getColumnIndexOrThrow(_stmt, "activities")
          val _columnIndexOfTopics: Int = getColumnIndexOrThrow(_stmt, "topics")
          val _columnIndexOfMultimedia: Int = getColumnIndexOrThrow(_stmt, "multimedia")
          // Looked up by the lowercase name visitorcenters, matching the write SQL.
          val _columnIndexOfVisitorCenters: Int = getColumnIndexOrThrow(_stmt, "visitorcenters")
          val _columnIndexOfZendeNix: Int = getColumnIndexOrThrow(_stmt, "zendeNix")
          val _columnIndexOfVolunteerOpportunities: Int = getColumnIndexOrThrow(_stmt, "volunteerOpportunities")
          val _columnIndexOfTours: Int = getColumnIndexOrThrow(_stmt, "tours")
          val _columnIndexOfThingsToDo: Int = getColumnIndexOrThrow(_stmt, "thingsToDo")
          val _columnIndexOfWhatToSee: Int = getColumnIndexOrThrow(_stmt, "whatToSee")
          val _columnIndexOfWhereToStay: Int = getColumnIndexOrThrow(_stmt, "whereToStay")
          val _columnIndexOfCustomTiles: Int = getColumnIndexOrThrow(_stmt, "customTiles")
          val _columnIndexOfParksPlaces: Int = getColumnIndexOrThrow(_stmt, "parksPlaces")
          val _columnIndexOfParksVisitorCenters: Int = getColumnIndexOrThrow(_stmt, "parksVisitorCenters")
          val _columnIndexOfAlerts: Int = getColumnIndexOrThrow(_stmt, "alerts")
          val _columnIndexOfWebcams: Int = getColumnIndexOrThrow(_stmt, "webcams")
          val _result: MutableList<ParksDataResponse> = mutableListOf()
          // Each step moves to the next row, and each row becomes a new ParksDataResponse. The
          // result holds one object per stored row, in whatever order SQLite returns them.
          while (_stmt.step()) {
            val _item: ParksDataResponse
            val _tmpId: String
            // id is the only column read with no NULL check. Every other column may be NULL and
            // becomes a null property or a null input to its deserializer.
            _tmpId = _stmt.getText(_columnIndexOfId)
            val _tmpStates: String?
            if (_stmt.isNull(_columnIndexOfStates)) {
              _tmpStates = null
            } else {
              _tmpStates = _stmt.getText(_columnIndexOfStates)
            }
            val _tmpLatLong: String?
            if (_stmt.isNull(_columnIndexOfLatLong)) {
              _tmpLatLong = null
            } else {
              _tmpLatLong = _stmt.getText(_columnIndexOfLatLong)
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
            val _tmpDescription: String?
            if (_stmt.isNull(_columnIndexOfDescription)) {
              _tmpDescription = null
            } else {
              _tmpDescription = _stmt.getText(_columnIndexOfDescription)
            }
            val _tmpParkCode: String?
            if (_stmt.isNull(_columnIndexOfParkCode)) {
              _tmpParkCode = null
            } else {
              _tmpParkCode = _stmt.getText(_columnIndexOfParkCode)
            }
            val _tmpDesignation: String?
            if (_stmt.isNull(_columnIndexOfDesignation)) {
              _tmpDesignation = null
            } else {
              _tmpDesignation = _stmt.getText(_columnIndexOfDesignation)
            }
            val _tmpDirectionsInfo: String?
            if (_stmt.isNull(_columnIndexOfDirectionsInfo)) {
              _tmpDirectionsInfo = null
            } else {
              _tmpDirectionsInfo = _stmt.getText(_columnIndexOfDirectionsInfo)
            }
            val _tmpDirectionsUrl: String?
            if (_stmt.isNull(_columnIndexOfDirectionsUrl)) {
              _tmpDirectionsUrl = null
            } else {
              _tmpDirectionsUrl = _stmt.getText(_columnIndexOfDirectionsUrl)
            }
            val _tmpFullName: String?
            if (_stmt.isNull(_columnIndexOfFullName)) {
              _tmpFullName = null
            } else {
              _tmpFullName = _stmt.getText(_columnIndexOfFullName)
            }
            val _tmpUrl: String?
            if (_stmt.isNull(_columnIndexOfUrl)) {
              _tmpUrl = null
            } else {
              _tmpUrl = _stmt.getText(_columnIndexOfUrl)
            }
            val _tmpWeatherInfo: String?
            if (_stmt.isNull(_columnIndexOfWeatherInfo)) {
              _tmpWeatherInfo = null
            } else {
              _tmpWeatherInfo = _stmt.getText(_columnIndexOfWeatherInfo)
            }
            val _tmpName: String?
            if (_stmt.isNull(_columnIndexOfName)) {
              _tmpName = null
            } else {
              _tmpName = _stmt.getText(_columnIndexOfName)
            }
            val _tmp: String?
            if (_stmt.isNull(_columnIndexOfImages)) {
              _tmp = null
            } else {
              _tmp = _stmt.getText(_columnIndexOfImages)
            }
            // What a null input yields is decided by ParkResponseJsonCodec, not here.
            val _tmpImages = deserializeDataParkImageList(_tmp)
            val _tmp_1: String?
            if (_stmt.isNull(_columnIndexOfAddresses)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _stmt.getText(_columnIndexOfAddresses)
            }
            // Each JSON column takes the same two steps: read the text or null, then decode it.
            // Decoding happens before the constructor call, so a deserializer that throws stops
            // the whole query, while finally still closes the statement.
            val _tmpAddresses = deserializeParksAddressList(_tmp_1)
            val _tmp_2: String?
            if (_stmt.isNull(_columnIndexOfContacts)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _stmt.getText(_columnIndexOfContacts)
            }
            val _tmpContacts = deserializeParksContact(_tmp_2)
            val _tmp_3: String?
            if (_stmt.isNull(_columnIndexOfEntranceFees)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _stmt.getText(_columnIndexOfEntranceFees)
            }
            val _tmpEntranceFees = deserializeParksEntranceFeesList(_tmp_3)
            val _tmp_4: String?
            if (_stmt.isNull(_columnIndexOfEntrancePasses)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _stmt.getText(_columnIndexOfEntrancePasses)
            }
            val _tmpEntrancePasses = deserializeParksEntrancePassesList(_tmp_4)
            val _tmp_5: String?
            if (_stmt.isNull(_columnIndexOfOperatingHours)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _stmt.getText(_columnIndexOfOperatingHours)
            }
            val _tmpOperatingHours = deserializeParksOperatingHoursList(_tmp_5)
            val _tmp_6: String?
            if (_stmt.isNull(_columnIndexOfActivities)) {
              _tmp_6 = null
            } else {
              _tmp_6 = _stmt.getText(_columnIndexOfActivities)
            }
            val _tmpActivities = deserializeParkActivitiesList(_tmp_6)
            val _tmp_7: String?
            if (_stmt.isNull(_columnIndexOfTopics)) {
              _tmp_7 = null
            } else {
              _tmp_7 = _stmt.getText(_columnIndexOfTopics)
            }
            val _tmpTopics = deserializeParkTopicsList(_tmp_7)
            val _tmp_8: String?
            if (_stmt.isNull(_columnIndexOfMultimedia)) {
              _tmp_8 = null
            } else {
              _tmp_8 = _stmt.getText(_columnIndexOfMultimedia)
            }
            val _tmpMultimedia = deserializeMultimediaList(_tmp_8)
            val _tmp_9: String?
            if (_stmt.isNull(_columnIndexOfVisitorCenters)) {
              _tmp_9 = null
            } else {
              _tmp_9 = _stmt.getText(_columnIndexOfVisitorCenters)
            }
            // visitorcenters is decoded with deserializeVisitorCenterList. parksVisitorCenters,
            // further down, uses deserializeAmenitiesList instead, so the two columns do not hold
            // the same kind of data and cannot stand in for each other.
            val _tmpVisitorCenters = deserializeVisitorCenterList(_tmp_9)
            val _tmp_10: String?
            if (_stmt.isNull(_columnIndexOfZendeNix)) {
              _tmp_10 = null
            } else {
              _tmp_10 = _stmt.getText(_columnIndexOfZendeNix)
            }
            val _tmpZendeNix = deserializeZendeNixList(_tmp_10)
            val _tmp_11: String?
            if (_stmt.isNull(_columnIndexOfVolunteerOpportunities)) {
              _tmp_11 = null
            } else {
              _tmp_11 = _stmt.getText(_columnIndexOfVolunteerOpportunities)
            }
            val _tmpVolunteerOpportunities = deserializeVolunteerOpportunitiesList(_tmp_11)
            val _tmp_12: String?
            if (_stmt.isNull(_columnIndexOfTours)) {
              _tmp_12 = null
            } else {
              _tmp_12 = _stmt.getText(_columnIndexOfTours)
            }
            val _tmpTours = deserializeToursList(_tmp_12)
            val _tmp_13: String?
            if (_stmt.isNull(_columnIndexOfThingsToDo)) {
              _tmp_13 = null
            } else {
              _tmp_13 = _stmt.getText(_columnIndexOfThingsToDo)
            }
            val _tmpThingsToDo = deserializeThingsToDoList(_tmp_13)
            val _tmp_14: String?
            if (_stmt.isNull(_columnIndexOfWhatToSee)) {
              _tmp_14 = null
            } else {
              _tmp_14 = _stmt.getText(_columnIndexOfWhatToSee)
            }
            // whatToSee and whereToStay both use deserializeLocationCategory, matching the one
            // serializer shared on the write side.
            val _tmpWhatToSee = deserializeLocationCategory(_tmp_14)
            val _tmp_15: String?
            if (_stmt.isNull(_columnIndexOfWhereToStay)) {
              _tmp_15 = null
            } else {
              _tmp_15 = _stmt.getText(_columnIndexOfWhereToStay)
            }
            val _tmpWhereToStay = deserializeLocationCategory(_tmp_15)
            val _tmp_16: String?
            if (_stmt.isNull(_columnIndexOfCustomTiles)) {
              _tmp_16 = null
            } else {
              _tmp_16 = _stmt.getText(_columnIndexOfCustomTiles)
            }
            val _tmpCustomTiles = deserializeLocationCategoryList(_tmp_16)
            val _tmp_17: String?
            if (_stmt.isNull(_columnIndexOfParksPlaces)) {
              _tmp_17 = null
            } else {
              _tmp_17 = _stmt.getText(_columnIndexOfParksPlaces)
            }
            // parksPlaces and parksVisitorCenters share deserializeAmenitiesList. Swapping the two
            // column indices here would compile and decode without error, only exchanging the two
            // lists in the result.
            val _tmpParksPlaces = deserializeAmenitiesList(_tmp_17)
            val _tmp_18: String?
            if (_stmt.isNull(_columnIndexOfParksVisitorCenters)) {
              _tmp_18 = null
            } else {
              _tmp_18 = _stmt.getText(_columnIndexOfParksVisitorCenters)
            }
            val _tmpParksVisitorCenters = deserializeAmenitiesList(_tmp_18)
            val _tmp_19: String?
            if (_stmt.isNull(_columnIndexOfAlerts)) {
              _tmp_19 = null
            } else {
              _tmp_19 = _stmt.getText(_columnIndexOfAlerts)
            }
            val _tmpAlerts = deserializeAlerts(_tmp_19)
            val _tmp_20: String?
            if (_stmt.isNull(_columnIndexOfWebcams)) {
              _tmp_20 = null
            } else {
              _tmp_20 = _stmt.getText(_columnIndexOfWebcams)
            }
            val _tmpWebcams = deserializeWebcamListingList(_tmp_20)
            // Arguments follow the ParksDataResponse constructor, in the same order as the INSERT
            // column list: id first, webcams last.
            _item = ParksDataResponse(_tmpId, _tmpStates, _tmpLatLong, _tmpLatitude, _tmpLongitude,
                _tmpDescription, _tmpParkCode, _tmpDesignation, _tmpDirectionsInfo, _tmpDirectionsUrl,
                _tmpFullName, _tmpUrl, _tmpWeatherInfo, _tmpName, _tmpImages, _tmpAddresses,
                _tmpContacts, _tmpEntranceFees, _tmpEntrancePasses, _tmpOperatingHours, _tmpActivities,
                _tmpTopics, _tmpMultimedia, _tmpVisitorCenters, _tmpZendeNix, _tmpVolunteerOpportunities,
                _tmpTours, _tmpThingsToDo, _tmpWhatToSee, _tmpWhereToStay, _tmpCustomTiles,
                _tmpParksPlaces, _tmpParksVisitorCenters, _tmpAlerts, _tmpWebcams)
            _result.add(_item)
          }
          // With no rows the loop never runs and an empty list is returned, which the Maybe emits
          // as a value.
          return _result
        } finally {
          _stmt.close()
        }
      }
    })
  }

  /**
   * Full rows filtered on latLong, decoded the same way as findAll.
   */
  public override fun findWithLatLong(): Maybe<List<ParksDataResponse>> {
    // IS NOT treats NULL as a comparable value, so a row whose latLong is NULL is not removed by
    // this test.
    val _sql: String = "SELECT * FROM Parks where latLong is not \"\""
    // The SQL text is fixed and has no placeholders, so there is nothing to bind and the block
    // goes straight to the column lookups.
    return RxRoom.createMaybe(__db, true, false, object : Function1<SQLiteConnection, List<ParksDataResponse>> {
      public override fun invoke(_connection: SQLiteConnection): List<ParksDataResponse> {
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          // These lookups and the row mapping below repeat findAll step for step. Only the WHERE
          // clause differs between the two methods.
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfStates: Int = getColumnIndexOrThrow(_stmt, "states")
          val _columnIndexOfLatLong: Int = getColumnIndexOrThrow(_stmt, "latLong")
          val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
          val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
          val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
          val _columnIndexOfParkCode: Int = getColumnIndexOrThrow(_stmt, "parkCode")
          val _columnIndexOfDesignation: Int = getColumnIndexOrThrow(_stmt, "designation")
          val _columnIndexOfDirectionsInfo: Int = getColumnIndexOrThrow(_stmt, "directionsInfo")
          val _columnIndexOfDirectionsUrl: Int = getColumnIndexOrThrow(_stmt, "directionsUrl")
          val _columnIndexOfFullName: Int = getColumnIndexOrThrow(_stmt, "fullName")
          val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
          val _columnIndexOfWeatherInfo: Int = getColumnIndexOrThrow(_stmt, "weatherInfo")
          val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
          val _columnIndexOfImages: Int = getColumnIndexOrThrow(_stmt, "images")
          val _columnIndexOfAddresses: Int = getColumnIndexOrThrow(_stmt, "addresses")
          val _columnIndexOfContacts: Int = getColumnIndexOrThrow(_stmt, "contacts")
          val _columnIndexOfEntranceFees: Int = getColumnIndexOrThrow(_stmt, "entranceFees")
          val _columnIndexOfEntrancePasses: Int = getColumnIndexOrThrow(_stmt, "entrancePasses")
          val _columnIndexOfOperatingHours: Int = getColumnIndexOrThrow(_stmt, "operatingHours")
          val _columnIndexOfActivities: Int = getColumnIndexOrThrow(_stmt, "activities")
          val _columnIndexOfTopics: Int = getColumnIndexOrThrow(_stmt, "topics")
          val _columnIndexOfMultimedia: Int = getColumnIndexOrThrow(_stmt, "multimedia")
          // Same lowercase visitorcenters lookup as in findAll.
          val _columnIndexOfVisitorCenters: Int = getColumnIndexOrThrow(_stmt, "visitorcenters")
          val _columnIndexOfZendeNix: Int = getColumnIndexOrThrow(_stmt, "zendeNix")
          val _columnIndexOfVolunteerOpportunities: Int = getColumnIndexOrThrow(_stmt, "volunteerOpportunities")
          val _columnIndexOfTours: Int = getColumnIndexOrThrow(_stmt, "tours")
          val _columnIndexOfThingsToDo: Int = getColumnIndexOrThrow(_stmt, "thingsToDo")
          val _columnIndexOfWhatToSee: Int = getColumnIndexOrThrow(_stmt, "whatToSee")
          val _columnIndexOfWhereToStay: Int = getColumnIndexOrThrow(_stmt, "whereToStay")
          val _columnIndexOfCustomTiles: Int = getColumnIndexOrThrow(_stmt, "customTiles")
          val _columnIndexOfParksPlaces: Int = getColumnIndexOrThrow(_stmt, "parksPlaces")
          val _columnIndexOfParksVisitorCenters: Int = getColumnIndexOrThrow(_stmt, "parksVisitorCenters")
          val _columnIndexOfAlerts: Int = getColumnIndexOrThrow(_stmt, "alerts")
          val _columnIndexOfWebcams: Int = getColumnIndexOrThrow(_stmt, "webcams")
          val _result: MutableList<ParksDataResponse> = mutableListOf()
          while (_stmt.step()) {
            val _item: ParksDataResponse
            val _tmpId: String
            _tmpId = _stmt.getText(_columnIndexOfId)
            val _tmpStates: String?
            if (_stmt.isNull(_columnIndexOfStates)) {
              _tmpStates = null
            } else {
              _tmpStates = _stmt.getText(_columnIndexOfStates)
            }
            val _tmpLatLong: String?
            if (_stmt.isNull(_columnIndexOfLatLong)) {
              _tmpLatLong = null
            } else {
              _tmpLatLong = _stmt.getText(_columnIndexOfLatLong)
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
            val _tmpDescription: String?
            if (_stmt.isNull(_columnIndexOfDescription)) {
              _tmpDescription = null
            } else {
              _tmpDescription = _stmt.getText(_columnIndexOfDescription)
            }
            val _tmpParkCode: String?
            if (_stmt.isNull(_columnIndexOfParkCode)) {
              _tmpParkCode = null
            } else {
              _tmpParkCode = _stmt.getText(_columnIndexOfParkCode)
            }
            val _tmpDesignation: String?
            if (_stmt.isNull(_columnIndexOfDesignation)) {
              _tmpDesignation = null
            } else {
              _tmpDesignation = _stmt.getText(_columnIndexOfDesignation)
            }
            val _tmpDirectionsInfo: String?
            if (_stmt.isNull(_columnIndexOfDirectionsInfo)) {
              _tmpDirectionsInfo = null
            } else {
              _tmpDirectionsInfo = _stmt.getText(_columnIndexOfDirectionsInfo)
            }
            val _tmpDirectionsUrl: String?
            if (_stmt.isNull(_columnIndexOfDirectionsUrl)) {
              _tmpDirectionsUrl = null
            } else {
              _tmpDirectionsUrl = _stmt.getText(_columnIndexOfDirectionsUrl)
            }
            val _tmpFullName: String?
            if (_stmt.isNull(_columnIndexOfFullName)) {
              _tmpFullName = null
            } else {
              _tmpFullName = _stmt.getText(_columnIndexOfFullName)
            }
            val _tmpUrl: String?
            if (_stmt.isNull(_columnIndexOfUrl)) {
              _tmpUrl = null
            } else {
              _tmpUrl = _stmt.getText(_columnIndexOfUrl)
            }
            val _tmpWeatherInfo: String?
            if (_stmt.isNull(_columnIndexOfWeatherInfo)) {
              _tmpWeatherInfo = null
            } else {
              _tmpWeatherInfo = _stmt.getText(_columnIndexOfWeatherInfo)
            }
            val _tmpName: String?
            if (_stmt.isNull(_columnIndexOfName)) {
              _tmpName = null
            } else {
              _tmpName = _stmt.getText(_columnIndexOfName)
            }
            val _tmp: String?
            if (_stmt.isNull(_columnIndexOfImages)) {
              _tmp = null
            } else {
              _tmp = _stmt.getText(_columnIndexOfImages)
            }
            val _tmpImages = deserializeDataParkImageList(_tmp)
            val _tmp_1: String?
            if (_stmt.isNull(_columnIndexOfAddresses)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _stmt.getText(_columnIndexOfAddresses)
            }
            val _tmpAddresses = deserializeParksAddressList(_tmp_1)
            val _tmp_2: String?
            if (_stmt.isNull(_columnIndexOfContacts)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _stmt.getText(_columnIndexOfContacts)
            }
            val _tmpContacts = deserializeParksContact(_tmp_2)
            val _tmp_3: String?
            if (_stmt.isNull(_columnIndexOfEntranceFees)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _stmt.getText(_columnIndexOfEntranceFees)
            }
            val _tmpEntranceFees = deserializeParksEntranceFeesList(_tmp_3)
            val _tmp_4: String?
            if (_stmt.isNull(_columnIndexOfEntrancePasses)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _stmt.getText(_columnIndexOfEntrancePasses)
            }
            val _tmpEntrancePasses = deserializeParksEntrancePassesList(_tmp_4)
            val _tmp_5: String?
            if (_stmt.isNull(_columnIndexOfOperatingHours)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _stmt.getText(_columnIndexOfOperatingHours)
            }
            val _tmpOperatingHours = deserializeParksOperatingHoursList(_tmp_5)
            val _tmp_6: String?
            if (_stmt.isNull(_columnIndexOfActivities)) {
              _tmp_6 = null
            } else {
              _tmp_6 = _stmt.getText(_columnIndexOfActivities)
            }
            val _tmpActivities = deserializeParkActivitiesList(_tmp_6)
            val _tmp_7: String?
            if (_stmt.isNull(_columnIndexOfTopics)) {
              _tmp_7 = null
            } else {
              _tmp_7 = _stmt.getText(_columnIndexOfTopics)
            }
            val _tmpTopics = deserializeParkTopicsList(_tmp_7)
            val _tmp_8: String?
            if (_stmt.isNull(_columnIndexOfMultimedia)) {
              _tmp_8 = null
            } else {
              _tmp_8 = _stmt.getText(_columnIndexOfMultimedia)
            }
            val _tmpMultimedia = deserializeMultimediaList(_tmp_8)
            val _tmp_9: String?
            if (_stmt.isNull(_columnIndexOfVisitorCenters)) {
              _tmp_9 = null
            } else {
              _tmp_9 = _stmt.getText(_columnIndexOfVisitorCenters)
            }
            val _tmpVisitorCenters = deserializeVisitorCenterList(_tmp_9)
            val _tmp_10: String?
            if (_stmt.isNull(_columnIndexOfZendeNix)) {
              _tmp_10 = null
            } else {
              _tmp_10 = _stmt.getText(_columnIndexOfZendeNix)
            }
            val _tmpZendeNix = deserializeZendeNixList(_tmp_10)
            val _tmp_11: String?
            if (_stmt.isNull(_columnIndexOfVolunteerOpportunities)) {
              _tmp_11 = null
            } else {
              _tmp_11 = _stmt.getText(_columnIndexOfVolunteerOpportunities)
            }
            val _tmpVolunteerOpportunities = deserializeVolunteerOpportunitiesList(_tmp_11)
            val _tmp_12: String?
            if (_stmt.isNull(_columnIndexOfTours)) {
              _tmp_12 = null
            } else {
              _tmp_12 = _stmt.getText(_columnIndexOfTours)
            }
            val _tmpTours = deserializeToursList(_tmp_12)
            val _tmp_13: String?
            if (_stmt.isNull(_columnIndexOfThingsToDo)) {
              _tmp_13 = null
            } else {
              _tmp_13 = _stmt.getText(_columnIndexOfThingsToDo)
            }
            val _tmpThingsToDo = deserializeThingsToDoList(_tmp_13)
            val _tmp_14: String?
            if (_stmt.isNull(_columnIndexOfWhatToSee)) {
              _tmp_14 = null
            } else {
              _tmp_14 = _stmt.getText(_columnIndexOfWhatToSee)
            }
            val _tmpWhatToSee = deserializeLocationCategory(_tmp_14)
            val _tmp_15: String?
            if (_stmt.isNull(_columnIndexOfWhereToStay)) {
              _tmp_15 = null
            } else {
              _tmp_15 = _stmt.getText(_columnIndexOfWhereToStay)
            }
            val _tmpWhereToStay = deserializeLocationCategory(_tmp_15)
            val _tmp_16: String?
            if (_stmt.isNull(_columnIndexOfCustomTiles)) {
              _tmp_16 = null
            } else {
              _tmp_16 = _stmt.getText(_columnIndexOfCustomTiles)
            }
            val _tmpCustomTiles = deserializeLocationCategoryList(_tmp_16)
            val _tmp_17: String?
            if (_stmt.isNull(_columnIndexOfParksPlaces)) {
              _tmp_17 = null
            } else {
              _tmp_17 = _stmt.getText(_columnIndexOfParksPlaces)
            }
            val _tmpParksPlaces = deserializeAmenitiesList(_tmp_17)
            val _tmp_18: String?
            if (_stmt.isNull(_columnIndexOfParksVisitorCenters)) {
              _tmp_18 = null
            } else {
              _tmp_18 = _stmt.getText(_columnIndexOfParksVisitorCenters)
            }
            val _tmpParksVisitorCenters = deserializeAmenitiesList(_tmp_18)
            val _tmp_19: String?
            if (_stmt.isNull(_columnIndexOfAlerts)) {
              _tmp_19 = null
            } else {
              _tmp_19 = _stmt.getText(_columnIndexOfAlerts)
            }
            val _tmpAlerts = deserializeAlerts(_tmp_19)
            val _tmp_20: String?
            if (_stmt.isNull(_columnIndexOfWebcams)) {
              _tmp_20 = null
            } else {
              _tmp_20 = _stmt.getText(_columnIndexOfWebcams)
            }
            val _tmpWebcams = deserializeWebcamListingList(_tmp_20)
            // Built exactly as in findAll. A change to the row mapping must be made in all four
            // full-row readers.
            _item = ParksDataResponse(_tmpId, _tmpStates, _tmpLatLong, _tmpLatitude, _tmpLongitude,
                _tmpDescription, _tmpParkCode, _tmpDesignation, _tmpDirectionsInfo, _tmpDirectionsUrl,
                _tmpFullName, _tmpUrl, _tmpWeatherInfo, _tmpName, _tmpImages, _tmpAddresses,
                _tmpContacts, _tmpEntranceFees, _tmpEntrancePasses, _tmpOperatingHours, _tmpActivities,
                _tmpTopics, _tmpMultimedia, _tmpVisitorCenters, _tmpZendeNix, _tmpVolunteerOpportunities,
                _tmpTours, _tmpThingsToDo, _tmpWhatToSee, _tmpWhereToStay, _tmpCustomTiles,
                _tmpParksPlaces, _tmpParksVisitorCenters, _tmpAlerts, _tmpWebcams)
            _result.add(_item)
          }
          return _result
        } finally {
          _stmt.close()
        }
      }
    })
  }

  /**
   * Returns the first row whose parkCode matches under LIKE, or null when none does.
   */
  public override fun findByParkCode(parkCode: String): Maybe<ParksDataResponse> {
    // In SQLite, LIKE is case-insensitive for ASCII letters and treats % and _ in the argument as
    // wildcards. Example: "abc" matches "ABC", and "a_c" also matches "abc". With several matches,
    // only the first returned row is read, and with no ORDER BY which one that is can vary.
    val _sql: String = "SELECT * FROM Parks where parkCode like ?"
    // The block's type is ParksDataResponse?. When step finds no row, the block returns null and
    // the Maybe completes without a value, so a caller sees no item instead of an error.
    return RxRoom.createMaybe(__db, true, false, object : Function1<SQLiteConnection, ParksDataResponse?> {
      public override fun invoke(_connection: SQLiteConnection): ParksDataResponse? {
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          var _argIndex: Int = 1
          // The single placeholder is index 1. It is bound before the column lookups and before
          // the first row is read.
          _stmt.bindText(_argIndex, parkCode)
          // These are the same 35 lookups as in findAll. They depend only on the statement's
          // result columns and not on whether any row matches the bound argument.
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfStates: Int = getColumnIndexOrThrow(_stmt, "states")
          val _columnIndexOfLatLong: Int = getColumnIndexOrThrow(_stmt, "latLong")
          val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
          val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
          val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
          val _columnIndexOfParkCode: Int = getColumnIndexOrThrow(_stmt, "parkCode")
          val _columnIndexOfDesignation: Int = getColumnIndexOrThrow(_stmt, "designation")
          val _columnIndexOfDirectionsInfo: Int = getColumnIndexOrThrow(_stmt, "directionsInfo")
          val _columnIndexOfDirectionsUrl: Int = getColumnIndexOrThrow(_stmt, "directionsUrl")
          val _columnIndexOfFullName: Int = getColumnIndexOrThrow(_stmt, "fullName")
          val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
          val _columnIndexOfWeatherInfo: Int = getColumnIndexOrThrow(_stmt, "weatherInfo")
          val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
          val _columnIndexOfImages: Int = getColumnIndexOrThrow(_stmt, "images")
          val _columnIndexOfAddresses: Int = getColumnIndexOrThrow(_stmt, "addresses")
          val _columnIndexOfContacts: Int = getColumnIndexOrThrow(_stmt, "contacts")
          val _columnIndexOfEntranceFees: Int = getColumnIndexOrThrow(_stmt, "entranceFees")
          val _columnIndexOfEntrancePasses: Int = getColumnIndexOrThrow(_stmt, "entrancePasses")
          val _columnIndexOfOperatingHours: Int = getColumnIndexOrThrow(_stmt, "operatingHours")
          val _columnIndexOfActivities: Int = getColumnIndexOrThrow(_stmt, "activities")
          val _columnIndexOfTopics: Int = getColumnIndexOrThrow(_stmt, "topics")
          val _columnIndexOfMultimedia: Int = getColumnIndexOrThrow(_stmt, "multimedia")
          val _columnIndexOfVisitorCenters: Int = getColumnIndexOrThrow(_stmt, "visitorcenters")
          val _columnIndexOfZendeNix: Int = getColumnIndexOrThrow(_stmt, "zendeNix")
          val _columnIndexOfVolunteerOpportunities: Int = getColumnIndexOrThrow(_stmt, "volunteerOpportunities")
          val _columnIndexOfTours: Int = getColumnIndexOrThrow(_stmt, "tours")
          val _columnIndexOfThingsToDo: Int = getColumnIndexOrThrow(_stmt, "thingsToDo")
          val _columnIndexOfWhatToSee: Int = getColumnIndexOrThrow(_stmt, "whatToSee")
          val _columnIndexOfWhereToStay: Int = getColumnIndexOrThrow(_stmt, "whereToStay")
          val _columnIndexOfCustomTiles: Int = getColumnIndexOrThrow(_stmt, "customTiles")
          val _columnIndexOfParksPlaces: Int = getColumnIndexOrThrow(_stmt, "parksPlaces")
          val _columnIndexOfParksVisitorCenters: Int = getColumnIndexOrThrow(_stmt, "parksVisitorCenters")
          val _columnIndexOfAlerts: Int = getColumnIndexOrThrow(_stmt, "alerts")
          val _columnIndexOfWebcams: Int = getColumnIndexOrThrow(_stmt, "webcams")
          val _result: ParksDataResponse?
          if (_stmt.step()) {
            // Only one row is taken. Further matches are left unread when the statement is closed.
            val _tmpId: String
            _tmpId = _stmt.getText(_columnIndexOfId)
            val _tmpStates: String?
            if (_stmt.isNull(_columnIndexOfStates)) {
              _tmpStates = null
            } else {
              _tmpStates = _stmt.getText(_columnIndexOfStates)
            }
            val _tmpLatLong: String?
            if (_stmt.isNull(_columnIndexOfLatLong)) {
              _tmpLatLong = null
            } else {
              _tmpLatLong = _stmt.getText(_columnIndexOfLatLong)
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
            val _tmpDescription: String?
            if (_stmt.isNull(_columnIndexOfDescription)) {
              _tmpDescription = null
            } else {
              _tmpDescription = _stmt.getText(_columnIndexOfDescription)
            }
            val _tmpParkCode: String?
            if (_stmt.isNull(_columnIndexOfParkCode)) {
              _tmpParkCode = null
            } else {
              _tmpParkCode = _stmt.getText(_columnIndexOfParkCode)
            }
            val _tmpDesignation: String?
            if (_stmt.isNull(_columnIndexOfDesignation)) {
              _tmpDesignation = null
            } else {
              _tmpDesignation = _stmt.getText(_columnIndexOfDesignation)
            }
            val _tmpDirectionsInfo: String?
            if (_stmt.isNull(_columnIndexOfDirectionsInfo)) {
              _tmpDirectionsInfo = null
            } else {
              _tmpDirectionsInfo = _stmt.getText(_columnIndexOfDirectionsInfo)
            }
            val _tmpDirectionsUrl: String?
            if (_stmt.isNull(_columnIndexOfDirectionsUrl)) {
              _tmpDirectionsUrl = null
            } else {
              _tmpDirectionsUrl = _stmt.getText(_columnIndexOfDirectionsUrl)
            }
            val _tmpFullName: String?
            if (_stmt.isNull(_columnIndexOfFullName)) {
              _tmpFullName = null
            } else {
              _tmpFullName = _stmt.getText(_columnIndexOfFullName)
            }
            val _tmpUrl: String?
            if (_stmt.isNull(_columnIndexOfUrl)) {
              _tmpUrl = null
            } else {
              _tmpUrl = _stmt.getText(_columnIndexOfUrl)
            }
            val _tmpWeatherInfo: String?
            if (_stmt.isNull(_columnIndexOfWeatherInfo)) {
              _tmpWeatherInfo = null
            } else {
              _tmpWeatherInfo = _stmt.getText(_columnIndexOfWeatherInfo)
            }
            val _tmpName: String?
            if (_stmt.isNull(_columnIndexOfName)) {
              _tmpName = null
            } else {
              _tmpName = _stmt.getText(_columnIndexOfName)
            }
            val _tmp: String?
            if (_stmt.isNull(_columnIndexOfImages)) {
              _tmp = null
            } else {
              _tmp = _stmt.getText(_columnIndexOfImages)
            }
            val _tmpImages = deserializeDataParkImageList(_tmp)
            val _tmp_1: String?
            if (_stmt.isNull(_columnIndexOfAddresses)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _stmt.getText(_columnIndexOfAddresses)
            }
            val _tmpAddresses = deserializeParksAddressList(_tmp_1)
            val _tmp_2: String?
            if (_stmt.isNull(_columnIndexOfContacts)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _stmt.getText(_columnIndexOfContacts)
            }
            val _tmpContacts = deserializeParksContact(_tmp_2)
            val _tmp_3: String?
            if (_stmt.isNull(_columnIndexOfEntranceFees)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _stmt.getText(_columnIndexOfEntranceFees)
            }
            val _tmpEntranceFees = deserializeParksEntranceFeesList(_tmp_3)
            val _tmp_4: String?
            if (_stmt.isNull(_columnIndexOfEntrancePasses)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _stmt.getText(_columnIndexOfEntrancePasses)
            }
            val _tmpEntrancePasses = deserializeParksEntrancePassesList(_tmp_4)
            val _tmp_5: String?
            if (_stmt.isNull(_columnIndexOfOperatingHours)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _stmt.getText(_columnIndexOfOperatingHours)
            }
            val _tmpOperatingHours = deserializeParksOperatingHoursList(_tmp_5)
            val _tmp_6: String?
            if (_stmt.isNull(_columnIndexOfActivities)) {
              _tmp_6 = null
            } else {
              _tmp_6 = _stmt.getText(_columnIndexOfActivities)
            }
            val _tmpActivities = deserializeParkActivitiesList(_tmp_6)
            val _tmp_7: String?
            if (_stmt.isNull(_columnIndexOfTopics)) {
              _tmp_7 = null
            } else {
              _tmp_7 = _stmt.getText(_columnIndexOfTopics)
            }
            val _tmpTopics = deserializeParkTopicsList(_tmp_7)
            val _tmp_8: String?
            if (_stmt.isNull(_columnIndexOfMultimedia)) {
              _tmp_8 = null
            } else {
              _tmp_8 = _stmt.getText(_columnIndexOfMultimedia)
            }
            val _tmpMultimedia = deserializeMultimediaList(_tmp_8)
            val _tmp_9: String?
            if (_stmt.isNull(_columnIndexOfVisitorCenters)) {
              _tmp_9 = null
            } else {
              _tmp_9 = _stmt.getText(_columnIndexOfVisitorCenters)
            }
            val _tmpVisitorCenters = deserializeVisitorCenterList(_tmp_9)
            val _tmp_10: String?
            if (_stmt.isNull(_columnIndexOfZendeNix)) {
              _tmp_10 = null
            } else {
              _tmp_10 = _stmt.getText(_columnIndexOfZendeNix)
            }
            val _tmpZendeNix = deserializeZendeNixList(_tmp_10)
            val _tmp_11: String?
            if (_stmt.isNull(_columnIndexOfVolunteerOpportunities)) {
              _tmp_11 = null
            } else {
              _tmp_11 = _stmt.getText(_columnIndexOfVolunteerOpportunities)
            }
            val _tmpVolunteerOpportunities = deserializeVolunteerOpportunitiesList(_tmp_11)
            val _tmp_12: String?
            if (_stmt.isNull(_columnIndexOfTours)) {
              _tmp_12 = null
            } else {
              _tmp_12 = _stmt.getText(_columnIndexOfTours)
            }
            val _tmpTours = deserializeToursList(_tmp_12)
            val _tmp_13: String?
            if (_stmt.isNull(_columnIndexOfThingsToDo)) {
              _tmp_13 = null
            } else {
              _tmp_13 = _stmt.getText(_columnIndexOfThingsToDo)
            }
            val _tmpThingsToDo = deserializeThingsToDoList(_tmp_13)
            val _tmp_14: String?
            if (_stmt.isNull(_columnIndexOfWhatToSee)) {
              _tmp_14 = null
            } else {
              _tmp_14 = _stmt.getText(_columnIndexOfWhatToSee)
            }
            val _tmpWhatToSee = deserializeLocationCategory(_tmp_14)
            val _tmp_15: String?
            if (_stmt.isNull(_columnIndexOfWhereToStay)) {
              _tmp_15 = null
            } else {
              _tmp_15 = _stmt.getText(_columnIndexOfWhereToStay)
            }
            val _tmpWhereToStay = deserializeLocationCategory(_tmp_15)
            val _tmp_16: String?
            if (_stmt.isNull(_columnIndexOfCustomTiles)) {
              _tmp_16 = null
            } else {
              _tmp_16 = _stmt.getText(_columnIndexOfCustomTiles)
            }
            val _tmpCustomTiles = deserializeLocationCategoryList(_tmp_16)
            val _tmp_17: String?
            if (_stmt.isNull(_columnIndexOfParksPlaces)) {
              _tmp_17 = null
            } else {
              _tmp_17 = _stmt.getText(_columnIndexOfParksPlaces)
            }
            val _tmpParksPlaces = deserializeAmenitiesList(_tmp_17)
            val _tmp_18: String?
            if (_stmt.isNull(_columnIndexOfParksVisitorCenters)) {
              _tmp_18 = null
            } else {
              _tmp_18 = _stmt.getText(_columnIndexOfParksVisitorCenters)
            }
            val _tmpParksVisitorCenters = deserializeAmenitiesList(_tmp_18)
            val _tmp_19: String?
            if (_stmt.isNull(_columnIndexOfAlerts)) {
              _tmp_19 = null
            } else {
              _tmp_19 = _stmt.getText(_columnIndexOfAlerts)
            }
            val _tmpAlerts = deserializeAlerts(_tmp_19)
            val _tmp_20: String?
            if (_stmt.isNull(_columnIndexOfWebcams)) {
              _tmp_20 = null
            } else {
              _tmp_20 = _stmt.getText(_columnIndexOfWebcams)
            }
            val _tmpWebcams = deserializeWebcamListingList(_tmp_20)
            _result = ParksDataResponse(_tmpId, _tmpStates, _tmpLatLong, _tmpLatitude, _tmpLongitude,
                _tmpDescription, _tmpParkCode, _tmpDesignation, _tmpDirectionsInfo, _tmpDirectionsUrl,
                _tmpFullName, _tmpUrl, _tmpWeatherInfo, _tmpName, _tmpImages, _tmpAddresses,
                _tmpContacts, _tmpEntranceFees, _tmpEntrancePasses, _tmpOperatingHours, _tmpActivities,
                _tmpTopics, _tmpMultimedia, _tmpVisitorCenters, _tmpZendeNix, _tmpVolunteerOpportunities,
                _tmpTours, _tmpThingsToDo, _tmpWhatToSee, _tmpWhereToStay, _tmpCustomTiles,
                _tmpParksPlaces, _tmpParksVisitorCenters, _tmpAlerts, _tmpWebcams)
          } else {
            // A missing row yields null rather than an error.
            _result = null
          }
          return _result
        } finally {
          _stmt.close()
        }
      }
    })
  }

  /**
   * Returns the first row whose fullName matches the given LIKE pattern. Callers add any % or _
   * wildcards themselves.
   */
  public override fun findByFullNameLike(fullName: String): Maybe<ParksDataResponse> {
    // There is no ESCAPE clause, so a literal % or _ in a park name cannot be matched exactly. The
    // match is case-insensitive for ASCII letters.
    val _sql: String = "SELECT * FROM Parks where fullName like ?"
    // The no-match case works as in findByParkCode: a null from the block makes the Maybe complete
    // without a value.
    return RxRoom.createMaybe(__db, true, false, object : Function1<SQLiteConnection, ParksDataResponse?> {
      public override fun invoke(_connection: SQLiteConnection): ParksDataResponse? {
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          var _argIndex: Int = 1
          // The argument is bound unchanged. A name without wildcards matches the whole fullName,
          // ignoring ASCII case, and not a substring.
          _stmt.bindText(_argIndex, fullName)
          // From here on, the column lookups and the mapping of the single row are the same as in
          // findByParkCode.
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfStates: Int = getColumnIndexOrThrow(_stmt, "states")
          val _columnIndexOfLatLong: Int = getColumnIndexOrThrow(_stmt, "latLong")
          val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
          val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
          val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
          val _columnIndexOfParkCode: Int = getColumnIndexOrThrow(_stmt, "parkCode")
          val _columnIndexOfDesignation: Int = getColumnIndexOrThrow(_stmt, "designation")
          val _columnIndexOfDirectionsInfo: Int = getColumnIndexOrThrow(_stmt, "directionsInfo")
          val _columnIndexOfDirectionsUrl: Int = getColumnIndexOrThrow(_stmt, "directionsUrl")
          val _columnIndexOfFullName: Int = getColumnIndexOrThrow(_stmt, "fullName")
          val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
          val _columnIndexOfWeatherInfo: Int = getColumnIndexOrThrow(_stmt, "weatherInfo")
          val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
          val _columnIndexOfImages: Int = getColumnIndexOrThrow(_stmt, "images")
          val _columnIndexOfAddresses: Int = getColumnIndexOrThrow(_stmt, "addresses")
          val _columnIndexOfContacts: Int = getColumnIndexOrThrow(_stmt, "contacts")
          val _columnIndexOfEntranceFees: Int = getColumnIndexOrThrow(_stmt, "entranceFees")
          val _columnIndexOfEntrancePasses: Int = getColumnIndexOrThrow(_stmt, "entrancePasses")
          val _columnIndexOfOperatingHours: Int = getColumnIndexOrThrow(_stmt, "operatingHours")
          val _columnIndexOfActivities: Int = getColumnIndexOrThrow(_stmt, "activities")
          val _columnIndexOfTopics: Int = getColumnIndexOrThrow(_stmt, "topics")
          val _columnIndexOfMultimedia: Int = getColumnIndexOrThrow(_stmt, "multimedia")
          val _columnIndexOfVisitorCenters: Int = getColumnIndexOrThrow(_stmt, "visitorcenters")
          val _columnIndexOfZendeNix: Int = getColumnIndexOrThrow(_stmt, "zendeNix")
          val _columnIndexOfVolunteerOpportunities: Int = getColumnIndexOrThrow(_stmt, "volunteerOpportunities")
          val _columnIndexOfTours: Int = getColumnIndexOrThrow(_stmt, "tours")
          val _columnIndexOfThingsToDo: Int = getColumnIndexOrThrow(_stmt, "thingsToDo")
          val _columnIndexOfWhatToSee: Int = getColumnIndexOrThrow(_stmt, "whatToSee")
          val _columnIndexOfWhereToStay: Int = getColumnIndexOrThrow(_stmt, "whereToStay")
          val _columnIndexOfCustomTiles: Int = getColumnIndexOrThrow(_stmt, "customTiles")
          val _columnIndexOfParksPlaces: Int = getColumnIndexOrThrow(_stmt, "parksPlaces")
          val _columnIndexOfParksVisitorCenters: Int = getColumnIndexOrThrow(_stmt, "parksVisitorCenters")
          val _columnIndexOfAlerts: Int = getColumnIndexOrThrow(_stmt, "alerts")
          val _columnIndexOfWebcams: Int = getColumnIndexOrThrow(_stmt, "webcams")
          val _result: ParksDataResponse?
          if (_stmt.step()) {
            val _tmpId: String
            _tmpId = _stmt.getText(_columnIndexOfId)
            val _tmpStates: String?
            if (_stmt.isNull(_columnIndexOfStates)) {
              _tmpStates = null
            } else {
              _tmpStates = _stmt.getText(_columnIndexOfStates)
            }
            val _tmpLatLong: String?
            if (_stmt.isNull(_columnIndexOfLatLong)) {
              _tmpLatLong = null
            } else {
              _tmpLatLong = _stmt.getText(_columnIndexOfLatLong)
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
            val _tmpDescription: String?
            if (_stmt.isNull(_columnIndexOfDescription)) {
              _tmpDescription = null
            } else {
              _tmpDescription = _stmt.getText(_columnIndexOfDescription)
            }
            val _tmpParkCode: String?
            if (_stmt.isNull(_columnIndexOfParkCode)) {
              _tmpParkCode = null
            } else {
              _tmpParkCode = _stmt.getText(_columnIndexOfParkCode)
            }
            val _tmpDesignation: String?
            if (_stmt.isNull(_columnIndexOfDesignation)) {
              _tmpDesignation = null
            } else {
              _tmpDesignation = _stmt.getText(_columnIndexOfDesignation)
            }
            val _tmpDirectionsInfo: String?
            if (_stmt.isNull(_columnIndexOfDirectionsInfo)) {
              _tmpDirectionsInfo = null
            } else {
              _tmpDirectionsInfo = _stmt.getText(_columnIndexOfDirectionsInfo)
            }
            val _tmpDirectionsUrl: String?
            if (_stmt.isNull(_columnIndexOfDirectionsUrl)) {
              _tmpDirectionsUrl = null
            } else {
              _tmpDirectionsUrl = _stmt.getText(_columnIndexOfDirectionsUrl)
            }
            val _tmpFullName: String?
            if (_stmt.isNull(_columnIndexOfFullName)) {
              _tmpFullName = null
            } else {
              _tmpFullName = _stmt.getText(_columnIndexOfFullName)
            }
            val _tmpUrl: String?
            if (_stmt.isNull(_columnIndexOfUrl)) {
              _tmpUrl = null
            } else {
              _tmpUrl = _stmt.getText(_columnIndexOfUrl)
            }
            val _tmpWeatherInfo: String?
            if (_stmt.isNull(_columnIndexOfWeatherInfo)) {
              _tmpWeatherInfo = null
            } else {
              _tmpWeatherInfo = _stmt.getText(_columnIndexOfWeatherInfo)
            }
            val _tmpName: String?
            if (_stmt.isNull(_columnIndexOfName)) {
              _tmpName = null
            } else {
              _tmpName = _stmt.getText(_columnIndexOfName)
            }
            val _tmp: String?
            if (_stmt.isNull(_columnIndexOfImages)) {
              _tmp = null
            } else {
              _tmp = _stmt.getText(_columnIndexOfImages)
            }
            val _tmpImages = deserializeDataParkImageList(_tmp)
            val _tmp_1: String?
            if (_stmt.isNull(_columnIndexOfAddresses)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _stmt.getText(_columnIndexOfAddresses)
            }
            val _tmpAddresses = deserializeParksAddressList(_tmp_1)
            val _tmp_2: String?
            if (_stmt.isNull(_columnIndexOfContacts)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _stmt.getText(_columnIndexOfContacts)
            }
            val _tmpContacts = deserializeParksContact(_tmp_2)
            val _tmp_3: String?
            if (_stmt.isNull(_columnIndexOfEntranceFees)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _stmt.getText(_columnIndexOfEntranceFees)
            }
            val _tmpEntranceFees = deserializeParksEntranceFeesList(_tmp_3)
            val _tmp_4: String?
            if (_stmt.isNull(_columnIndexOfEntrancePasses)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _stmt.getText(_columnIndexOfEntrancePasses)
            }
            val _tmpEntrancePasses = deserializeParksEntrancePassesList(_tmp_4)
            val _tmp_5: String?
            if (_stmt.isNull(_columnIndexOfOperatingHours)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _stmt.getText(_columnIndexOfOperatingHours)
            }
            val _tmpOperatingHours = deserializeParksOperatingHoursList(_tmp_5)
            val _tmp_6: String?
            if (_stmt.isNull(_columnIndexOfActivities)) {
              _tmp_6 = null
            } else {
              _tmp_6 = _stmt.getText(_columnIndexOfActivities)
            }
            val _tmpActivities = deserializeParkActivitiesList(_tmp_6)
            val _tmp_7: String?
            if (_stmt.isNull(_columnIndexOfTopics)) {
              _tmp_7 = null
            } else {
              _tmp_7 = _stmt.getText(_columnIndexOfTopics)
            }
            val _tmpTopics = deserializeParkTopicsList(_tmp_7)
            val _tmp_8: String?
            if (_stmt.isNull(_columnIndexOfMultimedia)) {
              _tmp_8 = null
            } else {
              _tmp_8 = _stmt.getText(_columnIndexOfMultimedia)
            }
            val _tmpMultimedia = deserializeMultimediaList(_tmp_8)
            val _tmp_9: String?
            if (_stmt.isNull(_columnIndexOfVisitorCenters)) {
              _tmp_9 = null
            } else {
              _tmp_9 = _stmt.getText(_columnIndexOfVisitorCenters)
            }
            val _tmpVisitorCenters = deserializeVisitorCenterList(_tmp_9)
            val _tmp_10: String?
            if (_stmt.isNull(_columnIndexOfZendeNix)) {
              _tmp_10 = null
            } else {
              _tmp_10 = _stmt.getText(_columnIndexOfZendeNix)
            }
            val _tmpZendeNix = deserializeZendeNixList(_tmp_10)
            val _tmp_11: String?
            if (_stmt.isNull(_columnIndexOfVolunteerOpportunities)) {
              _tmp_11 = null
            } else {
              _tmp_11 = _stmt.getText(_columnIndexOfVolunteerOpportunities)
            }
            val _tmpVolunteerOpportunities = deserializeVolunteerOpportunitiesList(_tmp_11)
            val _tmp_12: String?
            if (_stmt.isNull(_columnIndexOfTours)) {
              _tmp_12 = null
            } else {
              _tmp_12 = _stmt.getText(_columnIndexOfTours)
            }
            val _tmpTours = deserializeToursList(_tmp_12)
            val _tmp_13: String?
            if (_stmt.isNull(_columnIndexOfThingsToDo)) {
              _tmp_13 = null
            } else {
              _tmp_13 = _stmt.getText(_columnIndexOfThingsToDo)
            }
            val _tmpThingsToDo = deserializeThingsToDoList(_tmp_13)
            val _tmp_14: String?
            if (_stmt.isNull(_columnIndexOfWhatToSee)) {
              _tmp_14 = null
            } else {
              _tmp_14 = _stmt.getText(_columnIndexOfWhatToSee)
            }
            val _tmpWhatToSee = deserializeLocationCategory(_tmp_14)
            val _tmp_15: String?
            if (_stmt.isNull(_columnIndexOfWhereToStay)) {
              _tmp_15 = null
            } else {
              _tmp_15 = _stmt.getText(_columnIndexOfWhereToStay)
            }
            val _tmpWhereToStay = deserializeLocationCategory(_tmp_15)
            val _tmp_16: String?
            if (_stmt.isNull(_columnIndexOfCustomTiles)) {
              _tmp_16 = null
            } else {
              _tmp_16 = _stmt.getText(_columnIndexOfCustomTiles)
            }
            val _tmpCustomTiles = deserializeLocationCategoryList(_tmp_16)
            val _tmp_17: String?
            if (_stmt.isNull(_columnIndexOfParksPlaces)) {
              _tmp_17 = null
            } else {
              _tmp_17 = _stmt.getText(_columnIndexOfParksPlaces)
            }
            val _tmpParksPlaces = deserializeAmenitiesList(_tmp_17)
            val _tmp_18: String?
            if (_stmt.isNull(_columnIndexOfParksVisitorCenters)) {
              _tmp_18 = null
            } else {
              _tmp_18 = _stmt.getText(_columnIndexOfParksVisitorCenters)
            }
            val _tmpParksVisitorCenters = deserializeAmenitiesList(_tmp_18)
            val _tmp_19: String?
            if (_stmt.isNull(_columnIndexOfAlerts)) {
              _tmp_19 = null
            } else {
              _tmp_19 = _stmt.getText(_columnIndexOfAlerts)
            }
            val _tmpAlerts = deserializeAlerts(_tmp_19)
            val _tmp_20: String?
            if (_stmt.isNull(_columnIndexOfWebcams)) {
              _tmp_20 = null
            } else {
              _tmp_20 = _stmt.getText(_columnIndexOfWebcams)
            }
            val _tmpWebcams = deserializeWebcamListingList(_tmp_20)
            _result = ParksDataResponse(_tmpId, _tmpStates, _tmpLatLong, _tmpLatitude, _tmpLongitude,
                _tmpDescription, _tmpParkCode, _tmpDesignation, _tmpDirectionsInfo, _tmpDirectionsUrl,
                _tmpFullName, _tmpUrl, _tmpWeatherInfo, _tmpName, _tmpImages, _tmpAddresses,
                _tmpContacts, _tmpEntranceFees, _tmpEntrancePasses, _tmpOperatingHours, _tmpActivities,
                _tmpTopics, _tmpMultimedia, _tmpVisitorCenters, _tmpZendeNix, _tmpVolunteerOpportunities,
                _tmpTours, _tmpThingsToDo, _tmpWhatToSee, _tmpWhereToStay, _tmpCustomTiles,
                _tmpParksPlaces, _tmpParksVisitorCenters, _tmpAlerts, _tmpWebcams)
          } else {
            // A missing row yields null.
            _result = null
          }
          return _result
        } finally {
          _stmt.close()
        }
      }
    })
  }

  /**
   * Latitude and longitude for an exact parkCode match, or null when no row exists.
   */
  public override fun findLatLongByParkCode(parkCode: String): Single<ParksCoordinatesData> {
    // Uses = rather than LIKE, so the code must match exactly, including case.
    val _sql: String = "SELECT latitude, longitude FROM Parks where parkCode = ?"
    return RxRoom.createSingle(__db, true, false, object : Function1<SQLiteConnection, ParksCoordinatesData?> {
      public override fun invoke(_connection: SQLiteConnection): ParksCoordinatesData? {
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          var _argIndex: Int = 1
          _stmt.bindText(_argIndex, parkCode)
          val _result: ParksCoordinatesData?
          if (_stmt.step()) {
            val _tmpLatitude: String
            // Positions follow the SELECT list: 0 is latitude and 1 is longitude.
            _tmpLatitude = _stmt.getText(0)
            val _tmpLongitude: String
            _tmpLongitude = _stmt.getText(1)
            // Both coordinates stay strings. Whatever text was stored reaches ParksCoordinatesData
            // unparsed, and nothing here compares the values with the latLong column.
            _result = ParksCoordinatesData(_tmpLatitude, _tmpLongitude)
          } else {
            _result = null
          }
          return _result
        } finally {
          _stmt.close()
        }
      }
    })
  }

  /**
   * fullName for an exact parkCode match. Without LIMIT the query may match several rows, but only
   * the first is read.
   */
  public override fun findFullNameByParkCode(parkCode: String): Maybe<String> {
    val _sql: String = "SELECT fullName FROM Parks where parkCode = ?"
    // A null from this block, whether it comes from a missing row or a NULL fullName, makes the
    // Maybe complete without a value.
    return RxRoom.createMaybe(__db, true, false, object : Function1<SQLiteConnection, String?> {
      public override fun invoke(_connection: SQLiteConnection): String? {
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          var _argIndex: Int = 1
          _stmt.bindText(_argIndex, parkCode)
          val _result: String?
          if (_stmt.step()) {
            val _tmp: String?
            if (_stmt.isNull(0)) {
              // A NULL fullName and a missing row both give null, so callers cannot tell the two
              // apart.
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
  }

  /**
   * Same lookup as findFullNameByParkCode, but LIMIT 1 lets SQLite stop after the first match.
   * With no ORDER BY, which duplicate that is can vary.
   */
  public override fun findFullNameFirstByParkCode(parkCode: String): Single<String> {
    val _sql: String = "SELECT fullName FROM Parks where parkCode = ? LIMIT 1"
    return RxRoom.createSingle(__db, true, false, object : Function1<SQLiteConnection, String?> {
      public override fun invoke(_connection: SQLiteConnection): String? {
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          var _argIndex: Int = 1
          _stmt.bindText(_argIndex, parkCode)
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
  }

  /**
   * Short name rather than fullName for an exact parkCode, first match only. A NULL name and a
   * missing row both yield null.
   */
  public override fun findNameByParkCode(parkCode: String): Single<String> {
    // This query reads name, not fullName. Example: for a park whose name is NULL but whose
    // fullName is set, this method yields null while findFullNameFirstByParkCode returns the full
    // name.
    val _sql: String = "SELECT name FROM Parks where parkCode = ? LIMIT 1"
    return RxRoom.createSingle(__db, true, false, object : Function1<SQLiteConnection, String?> {
      public override fun invoke(_connection: SQLiteConnection): String? {
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          var _argIndex: Int = 1
          _stmt.bindText(_argIndex, parkCode)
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
  }

  /**
   * The companion makes getRequiredConverters callable on the class itself, without a
   * ParksDao_Impl instance or a database handle.
   */
  companion object {
    /**
     * No type converters are declared. Every JSON column is converted by direct calls into
     * ParkResponseJsonCodec in the binds and reads above.
     */
    public fun getRequiredConverters(): List<KClass<out Any>> = emptyList()
  }
}
