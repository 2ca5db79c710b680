/*
 * Stores and reads visitor-center records in the SQLite table VisitorCenters through Room's
 * connection-based API. Four nested adapters each pair one SQL statement with a bind routine that
 * writes the entity's 23 fields into numbered parameters in the same column order, turning lists,
 * contacts and amenities into text through ParkResponseJsonCodec. Public methods run these
 * adapters either at once inside a blocking write transaction or lazily as RxJava Completable or
 * Maybe values that do the work only when subscribed. Updates match rows on id together with
 * parkCode. Deletes and the lookup filter on parkCode through the top-level helpers at the end,
 * which prepare, bind, step and close a statement.
 */
package app.data.dao

import androidx.sqlite.SQLiteConnection as SqlConnection
import androidx.sqlite.SQLiteStatement as SqlStatement
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec
import gov.fendabex.mobileapp.park.data.response.ParksContactResponse
import gov.fendabex.mobileapp.park.data.response.VisitorCenterDataResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import androidx.room.EntityDeleteOrUpdateAdapter as GtfsLocalDataSource
import androidx.room.EntityInsertAdapter as InsertionAdapter
import androidx.room.RoomDatabase as MapAction
import androidx.room.EntityUpsertAdapter as UpsertionAdapter
import androidx.room.rxjava3.createCompletable
import androidx.room.rxjava3.createMaybe
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking

/**
 * Gives VisitorCenterDataResponse rows the write, upsert, delete and lookup operations declared by
 * VisitorCenterDao2. Each adapter is built once in init and reused for every call, so one instance
 * can serve the whole database.
 */
class VisitorCenterDao(__db: MapAction) : VisitorCenterDao2<VisitorCenterDataResponse>() {

   /**
    * The MapAction handed to the constructor, used by every public method to open the connection
    * and transaction it needs.
    */
   private val db: MapAction

   /**
    * Used for the single and list insert-and-return-id paths, where a conflicting row is skipped
    * rather than raising an error.
    */
   private val insertOrIgnoreAdapter: InsertionAdapter<VisitorCenterDataResponse>

   /**
    * Backs updateEntity and updateAll, matching each row by its id and parkCode.
    */
   private val updateOrAbortAdapter: GtfsLocalDataSource<VisitorCenterDataResponse>

   /**
    * Used only by upsertAll, which tries an insert first and falls back to an update when the row
    * already exists.
    */
   private val upsertAdapter: UpsertionAdapter<VisitorCenterDataResponse>

   /**
    * All four adapter fields are vals assigned here, so the DAO is fully set up before any public
    * method can run.
    */
   init {
      this.db = __db
      this.insertOrIgnoreAdapter = InsertOrIgnoreAdapter()
      this.updateOrAbortAdapter = UpdateOrAbortAdapter()
      // The upsert adapter gets the plain INSERT and UPDATE adapters rather than the OR IGNORE and
      // OR ABORT ones. A conflict must surface as a constraint error for the upsert to notice it
      // and switch to the update.
      this.upsertAdapter = UpsertionAdapter<VisitorCenterDataResponse>(InsertAdapter(), UpdateAdapter())
   }

   /**
    * Its statement names the table's 23 columns, and bind must fill parameters 1 to 23 in exactly
    * that order. A field moved in one place but not the other would write its value into the wrong
    * column without any error.
    */
   private class InsertOrIgnoreAdapter: InsertionAdapter<VisitorCenterDataResponse>() {
      /**
       * With OR IGNORE, a row that breaks a uniqueness or primary-key rule is dropped quietly and
       * the statement goes on, so inserting an existing visitor center leaves the stored row
       * unchanged.
       */
      override fun createQuery(): String =
         "INSERT OR IGNORE INTO `VisitorCenters` (`id`,`latitude`,`longitude`,`latLong`,`directionsInfo`,`directionsUrl`,`url`,`name`,`operatingHours`,`contacts`,`description`,`images`,`parkCode`,`addresses`,`isPassportStampLocation`,`passportStampLocationDescription`,`passportStampImages`,`amenities`,`audioDescription`,`relatedParkCode`,`multimedia`,`openClosedStatus`,`todaysHours`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      /**
       * Plain text fields go through a null check, so a Kotlin null becomes SQL NULL. Structured
       * fields are first turned into text by the codec, and a null codec result is also stored as
       * NULL.
       */
      override fun bind(statement: SqlStatement, entity: VisitorCenterDataResponse) {
         // id, at index 1, is bound without a null branch. Together with parkCode at 13, these are
         // the only parameters always written as text.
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
         val _tmpDirectionsInfo: String? = entity.directionsInfo
         if (_tmpDirectionsInfo == null) {
            statement.bindNull(5)
         } else {
            statement.bindText(5, _tmpDirectionsInfo)
         }
         val _tmpDirectionsUrl: String? = entity.directionsUrl
         if (_tmpDirectionsUrl == null) {
            statement.bindNull(6)
         } else {
            statement.bindText(6, _tmpDirectionsUrl)
         }
         val _tmpUrl: String? = entity.url
         if (_tmpUrl == null) {
            statement.bindNull(7)
         } else {
            statement.bindText(7, _tmpUrl)
         }
         val _tmpName: String? = entity.name
         if (_tmpName == null) {
            statement.bindNull(8)
         } else {
            statement.bindText(8, _tmpName)
         }
         // Operating hours are stored as one text value made by the codec. queryByParkCode reads
         // that text back with the matching deserializer.
         val _tmp: String? =
            ParkResponseJsonCodec.serializeParksOperatingHoursList(entity.operatingHours)
         if (_tmp == null) {
            statement.bindNull(9)
         } else {
            statement.bindText(9, _tmp)
         }
         // Contacts are a single object rather than a list, and the codec turns them into the text
         // of column 10.
         val _tmp_1: String? = ParkResponseJsonCodec.serializeParksContact(entity.contacts)
         if (_tmp_1 == null) {
            statement.bindNull(10)
         } else {
            statement.bindText(10, _tmp_1)
         }
         val _tmpDescription: String? = entity.description
         if (_tmpDescription == null) {
            statement.bindNull(11)
         } else {
            statement.bindText(11, _tmpDescription)
         }
         // The images list and the passport-stamp images at index 17 both use
         // serializeDataParkImageList, so the two columns share one text format.
         val _tmp_2: String? = ParkResponseJsonCodec.serializeDataParkImageList(entity.images)
         if (_tmp_2 == null) {
            statement.bindNull(12)
         } else {
            statement.bindText(12, _tmp_2)
         }
         // parkCode is bound as non-null text. It is also the key that deleteByParkCode,
         // deleteByParkCodes and findByParkCode filter on.
         statement.bindText(13, entity.parkCode)
         val _tmp_3: String? = ParkResponseJsonCodec.serializeParksAddressList(entity.addresses)
         if (_tmp_3 == null) {
            statement.bindNull(14)
         } else {
            statement.bindText(14, _tmp_3)
         }
         // The property passportStampLocation fills the column named isPassportStampLocation. It
         // is stored as text, and queryByParkCode reads the same column back into
         // passportStampLocation.
         val _tmpPassportStampLocation: String? = entity.passportStampLocation
         if (_tmpPassportStampLocation == null) {
            statement.bindNull(15)
         } else {
            statement.bindText(15, _tmpPassportStampLocation)
         }
         val _tmpPassportStampLocationDescription: String? =
            entity.passportStampLocationDescription
         if (_tmpPassportStampLocationDescription == null) {
            statement.bindNull(16)
         } else {
            statement.bindText(16, _tmpPassportStampLocationDescription)
         }
         val _tmp_4: String? =
            ParkResponseJsonCodec.serializeDataParkImageList(entity.passportStampImages)
         if (_tmp_4 == null) {
            statement.bindNull(17)
         } else {
            statement.bindText(17, _tmp_4)
         }
         // Amenities are flattened into one comma-joined string. On reading, splitCommaSeparated
         // is applied only when the column is not NULL.
         val _tmp_5: String? = ParkResponseJsonCodec.joinCommaSeparated(entity.amenities)
         if (_tmp_5 == null) {
            statement.bindNull(18)
         } else {
            statement.bindText(18, _tmp_5)
         }
         val _tmpAudioDescription: String? = entity.audioDescription
         if (_tmpAudioDescription == null) {
            statement.bindNull(19)
         } else {
            statement.bindText(19, _tmpAudioDescription)
         }
         val _tmpRelatedParkCode: String? = entity.relatedParkCode
         if (_tmpRelatedParkCode == null) {
            statement.bindNull(20)
         } else {
            statement.bindText(20, _tmpRelatedParkCode)
         }
         // Multimedia is written with serializePrettyMultimediaList and read back with
         // deserializeMultimediaList, so the two codec functions must stay compatible.
         val _tmp_6: String? =
            ParkResponseJsonCodec.serializePrettyMultimediaList(entity.multimedia)
         if (_tmp_6 == null) {
            statement.bindNull(21)
         } else {
            statement.bindText(21, _tmp_6)
         }
         val _tmpOpenClosedStatus: String? = entity.openClosedStatus
         if (_tmpOpenClosedStatus == null) {
            statement.bindNull(22)
         } else {
            statement.bindText(22, _tmpOpenClosedStatus)
         }
         val _tmpTodaysHours: String? = entity.todaysHours
         if (_tmpTodaysHours == null) {
            statement.bindNull(23)
         } else {
            statement.bindText(23, _tmpTodaysHours)
         }
      }
   }

   /**
    * Binds the same 23 SET values as the insert adapters, then binds id and parkCode a second time
    * for the WHERE clause, which gives 25 parameters in all.
    */
   private class UpdateOrAbortAdapter: GtfsLocalDataSource<VisitorCenterDataResponse>() {
      /**
       * OR ABORT stops this one statement on a constraint violation and undoes its changes.
       * Because the caller runs inside a transaction, the error reaches updateEntity or updateAll.
       */
      override fun createQuery(): String =
         "UPDATE OR ABORT `VisitorCenters` SET `id` = ?,`latitude` = ?,`longitude` = ?,`latLong` = ?,`directionsInfo` = ?,`directionsUrl` = ?,`url` = ?,`name` = ?,`operatingHours` = ?,`contacts` = ?,`description` = ?,`images` = ?,`parkCode` = ?,`addresses` = ?,`isPassportStampLocation` = ?,`passportStampLocationDescription` = ?,`passportStampImages` = ?,`amenities` = ?,`audioDescription` = ?,`relatedParkCode` = ?,`multimedia` = ?,`openClosedStatus` = ?,`todaysHours` = ? WHERE `id` = ? AND `parkCode` = ?"

      /**
       * Parameters 1 to 23 follow the same column order as the INSERT column list, so this block
       * must be kept in step with the insert bind routines.
       */
      override fun bind(statement: SqlStatement, entity: VisitorCenterDataResponse) {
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
         val _tmpDirectionsInfo: String? = entity.directionsInfo
         if (_tmpDirectionsInfo == null) {
            statement.bindNull(5)
         } else {
            statement.bindText(5, _tmpDirectionsInfo)
         }
         val _tmpDirectionsUrl: String? = entity.directionsUrl
         if (_tmpDirectionsUrl == null) {
            statement.bindNull(6)
         } else {
            statement.bindText(6, _tmpDirectionsUrl)
         }
         val _tmpUrl: String? = entity.url
         if (_tmpUrl == null) {
            statement.bindNull(7)
         } else {
            statement.bindText(7, _tmpUrl)
         }
         val _tmpName: String? = entity.name
         if (_tmpName == null) {
            statement.bindNull(8)
         } else {
            statement.bindText(8, _tmpName)
         }
         val _tmp: String? =
            ParkResponseJsonCodec.serializeParksOperatingHoursList(entity.operatingHours)
         if (_tmp == null) {
            statement.bindNull(9)
         } else {
            statement.bindText(9, _tmp)
         }
         val _tmp_1: String? = ParkResponseJsonCodec.serializeParksContact(entity.contacts)
         if (_tmp_1 == null) {
            statement.bindNull(10)
         } else {
            statement.bindText(10, _tmp_1)
         }
         val _tmpDescription: String? = entity.description
         if (_tmpDescription == null) {
            statement.bindNull(11)
         } else {
            statement.bindText(11, _tmpDescription)
         }
         val _tmp_2: String? = ParkResponseJsonCodec.serializeDataParkImageList(entity.images)
         if (_tmp_2 == null) {
            statement.bindNull(12)
         } else {
            statement.bindText(12, _tmp_2)
         }
         statement.bindText(13, entity.parkCode)
         val _tmp_3: String? = ParkResponseJsonCodec.serializeParksAddressList(entity.addresses)
         if (_tmp_3 == null) {
            statement.bindNull(14)
         } else {
            statement.bindText(14, _tmp_3)
         }
         val _tmpPassportStampLocation: String? = entity.passportStampLocation
         if (_tmpPassportStampLocation == null) {
            statement.bindNull(15)
         } else {
            statement.bindText(15, _tmpPassportStampLocation)
         }
         val _tmpPassportStampLocationDescription: String? =
            entity.passportStampLocationDescription
         if (_tmpPassportStampLocationDescription == null) {
            statement.bindNull(16)
         } else {
            statement.bindText(16, _tmpPassportStampLocationDescription)
         }
         val _tmp_4: String? =
            ParkResponseJsonCodec.serializeDataParkImageList(entity.passportStampImages)
         if (_tmp_4 == null) {
            statement.bindNull(17)
         } else {
            statement.bindText(17, _tmp_4)
         }
         val _tmp_5: String? = ParkResponseJsonCodec.joinCommaSeparated(entity.amenities)
         if (_tmp_5 == null) {
            statement.bindNull(18)
         } else {
            statement.bindText(18, _tmp_5)
         }
         val _tmpAudioDescription: String? = entity.audioDescription
         if (_tmpAudioDescription == null) {
            statement.bindNull(19)
         } else {
            statement.bindText(19, _tmpAudioDescription)
         }
         val _tmpRelatedParkCode: String? = entity.relatedParkCode
         if (_tmpRelatedParkCode == null) {
            statement.bindNull(20)
         } else {
            statement.bindText(20, _tmpRelatedParkCode)
         }
         val _tmp_6: String? =
            ParkResponseJsonCodec.serializePrettyMultimediaList(entity.multimedia)
         if (_tmp_6 == null) {
            statement.bindNull(21)
         } else {
            statement.bindText(21, _tmp_6)
         }
         val _tmpOpenClosedStatus: String? = entity.openClosedStatus
         if (_tmpOpenClosedStatus == null) {
            statement.bindNull(22)
         } else {
            statement.bindText(22, _tmpOpenClosedStatus)
         }
         val _tmpTodaysHours: String? = entity.todaysHours
         if (_tmpTodaysHours == null) {
            statement.bindNull(23)
         } else {
            statement.bindText(23, _tmpTodaysHours)
         }
         // The WHERE values come from the same entity as the SET values. For an entity with id "A"
         // and parkCode "p", parameters 1 and 24 are "A" and 13 and 25 are "p". A row is only
         // found when both key values match what is already stored, and changing either on the
         // object makes the update match nothing.
         statement.bindText(24, entity.id)
         statement.bindText(25, entity.parkCode)
      }
   }

   /**
    * A plain INSERT with no conflict clause, so a duplicate key raises a constraint error instead
    * of being skipped. The upsert adapter relies on that error to choose the update path.
    */
   private class InsertAdapter: InsertionAdapter<VisitorCenterDataResponse>() {
      override fun createQuery(): String =
         "INSERT INTO `VisitorCenters` (`id`,`latitude`,`longitude`,`latLong`,`directionsInfo`,`directionsUrl`,`url`,`name`,`operatingHours`,`contacts`,`description`,`images`,`parkCode`,`addresses`,`isPassportStampLocation`,`passportStampLocationDescription`,`passportStampImages`,`amenities`,`audioDescription`,`relatedParkCode`,`multimedia`,`openClosedStatus`,`todaysHours`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      /**
       * The binding is identical to InsertOrIgnoreAdapter.bind, and both must keep the 23-column
       * order of the shared column list.
       */
      override fun bind(statement: SqlStatement, entity: VisitorCenterDataResponse) {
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
         val _tmpDirectionsInfo: String? = entity.directionsInfo
         if (_tmpDirectionsInfo == null) {
            statement.bindNull(5)
         } else {
            statement.bindText(5, _tmpDirectionsInfo)
         }
         val _tmpDirectionsUrl: String? = entity.directionsUrl
         if (_tmpDirectionsUrl == null) {
            statement.bindNull(6)
         } else {
            statement.bindText(6, _tmpDirectionsUrl)
         }
         val _tmpUrl: String? = entity.url
         if (_tmpUrl == null) {
            statement.bindNull(7)
         } else {
            statement.bindText(7, _tmpUrl)
         }
         val _tmpName: String? = entity.name
         if (_tmpName == null) {
            statement.bindNull(8)
         } else {
            statement.bindText(8, _tmpName)
         }
         val _tmp: String? =
            ParkResponseJsonCodec.serializeParksOperatingHoursList(entity.operatingHours)
         if (_tmp == null) {
            statement.bindNull(9)
         } else {
            statement.bindText(9, _tmp)
         }
         val _tmp_1: String? = ParkResponseJsonCodec.serializeParksContact(entity.contacts)
         if (_tmp_1 == null) {
            statement.bindNull(10)
         } else {
            statement.bindText(10, _tmp_1)
         }
         val _tmpDescription: String? = entity.description
         if (_tmpDescription == null) {
            statement.bindNull(11)
         } else {
            statement.bindText(11, _tmpDescription)
         }
         val _tmp_2: String? = ParkResponseJsonCodec.serializeDataParkImageList(entity.images)
         if (_tmp_2 == null) {
            statement.bindNull(12)
         } else {
            statement.bindText(12, _tmp_2)
         }
         statement.bindText(13, entity.parkCode)
         val _tmp_3: String? = ParkResponseJsonCodec.serializeParksAddressList(entity.addresses)
         if (_tmp_3 == null) {
            statement.bindNull(14)
         } else {
            statement.bindText(14, _tmp_3)
         }
         val _tmpPassportStampLocation: String? = entity.passportStampLocation
         if (_tmpPassportStampLocation == null) {
            statement.bindNull(15)
         } else {
            statement.bindText(15, _tmpPassportStampLocation)
         }
         val _tmpPassportStampLocationDescription: String? =
            entity.passportStampLocationDescription
         if (_tmpPassportStampLocationDescription == null) {
            statement.bindNull(16)
         } else {
            statement.bindText(16, _tmpPassportStampLocationDescription)
         }
         val _tmp_4: String? =
            ParkResponseJsonCodec.serializeDataParkImageList(entity.passportStampImages)
         if (_tmp_4 == null) {
            statement.bindNull(17)
         } else {
            statement.bindText(17, _tmp_4)
         }
         val _tmp_5: String? = ParkResponseJsonCodec.joinCommaSeparated(entity.amenities)
         if (_tmp_5 == null) {
            statement.bindNull(18)
         } else {
            statement.bindText(18, _tmp_5)
         }
         val _tmpAudioDescription: String? = entity.audioDescription
         if (_tmpAudioDescription == null) {
            statement.bindNull(19)
         } else {
            statement.bindText(19, _tmpAudioDescription)
         }
         val _tmpRelatedParkCode: String? = entity.relatedParkCode
         if (_tmpRelatedParkCode == null) {
            statement.bindNull(20)
         } else {
            statement.bindText(20, _tmpRelatedParkCode)
         }
         val _tmp_6: String? =
            ParkResponseJsonCodec.serializePrettyMultimediaList(entity.multimedia)
         if (_tmp_6 == null) {
            statement.bindNull(21)
         } else {
            statement.bindText(21, _tmp_6)
         }
         val _tmpOpenClosedStatus: String? = entity.openClosedStatus
         if (_tmpOpenClosedStatus == null) {
            statement.bindNull(22)
         } else {
            statement.bindText(22, _tmpOpenClosedStatus)
         }
         val _tmpTodaysHours: String? = entity.todaysHours
         if (_tmpTodaysHours == null) {
            statement.bindNull(23)
         } else {
            statement.bindText(23, _tmpTodaysHours)
         }
      }
   }

   /**
    * The update half of the upsert pair. It carries no OR clause, so SQLite's default conflict
    * action, ABORT, applies.
    */
   private class UpdateAdapter: GtfsLocalDataSource<VisitorCenterDataResponse>() {
      /**
       * Like UpdateOrAbortAdapter, it matches on id and parkCode. An upserted entity therefore
       * overwrites only the row with both of the same key values.
       */
      override fun createQuery(): String =
         "UPDATE `VisitorCenters` SET `id` = ?,`latitude` = ?,`longitude` = ?,`latLong` = ?,`directionsInfo` = ?,`directionsUrl` = ?,`url` = ?,`name` = ?,`operatingHours` = ?,`contacts` = ?,`description` = ?,`images` = ?,`parkCode` = ?,`addresses` = ?,`isPassportStampLocation` = ?,`passportStampLocationDescription` = ?,`passportStampImages` = ?,`amenities` = ?,`audioDescription` = ?,`relatedParkCode` = ?,`multimedia` = ?,`openClosedStatus` = ?,`todaysHours` = ? WHERE `id` = ? AND `parkCode` = ?"

      override fun bind(statement: SqlStatement, entity: VisitorCenterDataResponse) {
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
         val _tmpDirectionsInfo: String? = entity.directionsInfo
         if (_tmpDirectionsInfo == null) {
            statement.bindNull(5)
         } else {
            statement.bindText(5, _tmpDirectionsInfo)
         }
         val _tmpDirectionsUrl: String? = entity.directionsUrl
         if (_tmpDirectionsUrl == null) {
            statement.bindNull(6)
         } else {
            statement.bindText(6, _tmpDirectionsUrl)
         }
         val _tmpUrl: String? = entity.url
         if (_tmpUrl == null) {
            statement.bindNull(7)
         } else {
            statement.bindText(7, _tmpUrl)
         }
         val _tmpName: String? = entity.name
         if (_tmpName == null) {
            statement.bindNull(8)
         } else {
            statement.bindText(8, _tmpName)
         }
         val _tmp: String? =
            ParkResponseJsonCodec.serializeParksOperatingHoursList(entity.operatingHours)
         if (_tmp == null) {
            statement.bindNull(9)
         } else {
            statement.bindText(9, _tmp)
         }
         val _tmp_1: String? = ParkResponseJsonCodec.serializeParksContact(entity.contacts)
         if (_tmp_1 == null) {
            statement.bindNull(10)
         } else {
            statement.bindText(10, _tmp_1)
         }
         val _tmpDescription: String? = entity.description
         if (_tmpDescription == null) {
            statement.bindNull(11)
         } else {
            statement.bindText(11, _tmpDescription)
         }
         val _tmp_2: String? = ParkResponseJsonCodec.serializeDataParkImageList(entity.images)
         if (_tmp_2 == null) {
            statement.bindNull(12)
         } else {
            statement.bindText(12, _tmp_2)
         }
         statement.bindText(13, entity.parkCode)
         val _tmp_3: String? = ParkResponseJsonCodec.serializeParksAddressList(entity.addresses)
         if (_tmp_3 == null) {
            statement.bindNull(14)
         } else {
            statement.bindText(14, _tmp_3)
         }
         val _tmpPassportStampLocation: String? = entity.passportStampLocation
         if (_tmpPassportStampLocation == null) {
            statement.bindNull(15)
         } else {
            statement.bindText(15, _tmpPassportStampLocation)
         }
         val _tmpPassportStampLocationDescription: String? =
            entity.passportStampLocationDescription
         if (_tmpPassportStampLocationDescription == null) {
            statement.bindNull(16)
         } else {
            statement.bindText(16, _tmpPassportStampLocationDescription)
         }
         val _tmp_4: String? =
            ParkResponseJsonCodec.serializeDataParkImageList(entity.passportStampImages)
         if (_tmp_4 == null) {
            statement.bindNull(17)
         } else {
            statement.bindText(17, _tmp_4)
         }
         val _tmp_5: String? = ParkResponseJsonCodec.joinCommaSeparated(entity.amenities)
         if (_tmp_5 == null) {
            statement.bindNull(18)
         } else {
            statement.bindText(18, _tmp_5)
         }
         val _tmpAudioDescription: String? = entity.audioDescription
         if (_tmpAudioDescription == null) {
            statement.bindNull(19)
         } else {
            statement.bindText(19, _tmpAudioDescription)
         }
         val _tmpRelatedParkCode: String? = entity.relatedParkCode
         if (_tmpRelatedParkCode == null) {
            statement.bindNull(20)
         } else {
            statement.bindText(20, _tmpRelatedParkCode)
         }
         val _tmp_6: String? =
            ParkResponseJsonCodec.serializePrettyMultimediaList(entity.multimedia)
         if (_tmp_6 == null) {
            statement.bindNull(21)
         } else {
            statement.bindText(21, _tmp_6)
         }
         val _tmpOpenClosedStatus: String? = entity.openClosedStatus
         if (_tmpOpenClosedStatus == null) {
            statement.bindNull(22)
         } else {
            statement.bindText(22, _tmpOpenClosedStatus)
         }
         val _tmpTodaysHours: String? = entity.todaysHours
         if (_tmpTodaysHours == null) {
            statement.bindNull(23)
         } else {
            statement.bindText(23, _tmpTodaysHours)
         }
         // The key parameters repeat entity.id and entity.parkCode after the 23 SET values. The
         // count of bound values has to equal the 25 question marks in the query.
         statement.bindText(24, entity.id)
         statement.bindText(25, entity.parkCode)
      }
   }

   /**
    * performBlocking(db, false, true) runs the block on the calling thread as a read-write
    * transaction and returns when it is done. Inside it, the superclass insert does the work.
    */
   override fun insert(obj: VisitorCenterDataResponse): Unit = performBlocking(db, false, true)
      {  _connection ->
         super.insert(obj)
      }


   /**
    * Goes through updateOrAbortAdapter on the transaction's connection. An abort raised by the
    * UPDATE OR ABORT statement ends the transaction and is thrown to the caller.
    */
   override fun updateEntity(obj: VisitorCenterDataResponse): Unit = performBlocking(db, false, true)
      {  _connection ->
         updateEntityInTransaction(this@VisitorCenterDao, obj, _connection)
      }

   /**
    * Uses the OR IGNORE adapter. A duplicate row is therefore not written, and no exception is
    * raised for it.
    */
   override fun insertEntityAndGetId(obj: VisitorCenterDataResponse): Long = performBlocking(db, false, true)
      {  _connection ->
         insertEntityAndGetIdInTransaction(this@VisitorCenterDao, obj, _connection)
      }

   /**
    * Inserts every element in one transaction and returns a list of ids in input order, one per
    * element.
    */
   override fun insertAndGetIds(obj: List<VisitorCenterDataResponse>): List<Long> =
      performBlocking(db, false, true)
      {  _connection ->
         insertEntitiesAndGetIdsInTransaction(this@VisitorCenterDao, obj, _connection)
      }
   /**
    * Like insert, this hands the list to the superclass method inside a blocking read-write
    * transaction.
    */
   override fun insertAll(objList: List<VisitorCenterDataResponse>): Unit =
      performBlocking(db, false, true)
      {  _connection ->
         super.insertAll(objList)
      }
   /**
    * All updates share one transaction. If any row's UPDATE OR ABORT fails, the transaction is
    * rolled back and none of the list's updates are kept.
    */
   override fun updateAll(obj: List<VisitorCenterDataResponse>): Unit =
      performBlocking(db, false, true)
      {  _connection ->
         updateAllInTransaction(this@VisitorCenterDao, obj, _connection)
      }

   /**
    * Nothing runs when this is called. createCompletable does the upsert in a read-write
    * transaction only when the Completable is subscribed, and reports any failure through onError.
    */
   override fun upsertAll(obj: List<VisitorCenterDataResponse>): Completable =
      createCompletable(db, false, true)
      {  _connection ->
         upsertAllInTransaction(this@VisitorCenterDao, obj, _connection)
      }

   /**
    * Deferred like upsertAll. Each subscription runs the DELETE again with the same parkCode, and
    * removes every row whose parkCode equals it exactly.
    */
   override fun deleteByParkCode(parkCode: String): Completable = createCompletable(db,
      false, true)
   {  _connection ->  // Execute the query
      executeUpdateWithArg("DELETE FROM VisitorCenters where parkCode = ?",parkCode, _connection)
   }

   /**
    * Builds an IN list with one placeholder per code. The SQL is fixed when this method is called,
    * while the values are bound when the Completable runs.
    */
   override fun deleteByParkCodes(parkCodes: List<String>): Completable {
      // For three codes the text becomes "DELETE FROM VisitorCenters where parkCode in (?,?,?)",
      // and the codes fill parameters 1 to 3 in list order. An empty list gives "in ()", which
      // SQLite accepts and which matches no row.
      val _sql: String = buildString {
          append("DELETE FROM VisitorCenters where parkCode in (")
          appendPlaceholders(this, parkCodes.size)
          append(")")
       }
      // The lambda captures _sql and parkCodes, and executeUpdateWithArgs binds them in the same
      // order that appendPlaceholders wrote the markers.
      return createCompletable(db, false, true)
       {  _connection ->  // Execute the query
          executeUpdateWithArgs(_sql,parkCodes,  _connection)
      }
      }

   /**
    * Opens a read-only connection with no transaction. Because LIKE is used instead of =, '%' and
    * '_' in parkCode act as wildcards, and SQLite's LIKE ignores ASCII case by default. The Maybe
    * emits the list even when it is empty, because queryByParkCode never returns null.
    */
   override fun findByParkCode(parkCode: String): Maybe<MutableList<VisitorCenterDataResponse>> = createMaybe(db, true, false)
   {  _connection ->
      queryByParkCode("SELECT * FROM VisitorCenters where parkCode like ?", parkCode, _connection)
   }

   /**
    * The instance parameter lets the transaction lambdas reach the private adapter fields through
    * an explicit DAO reference. Each helper uses the connection its caller's transaction opened.
    */
   private fun insertEntityAndGetIdInTransaction(instance: VisitorCenterDao, obj: VisitorCenterDataResponse, _connection: SqlConnection) = instance.insertOrIgnoreAdapter.insertAndReturnId(_connection, obj)
   private fun insertEntitiesAndGetIdsInTransaction(instance: VisitorCenterDao, obj: List<VisitorCenterDataResponse>, _connection: SqlConnection) = instance.insertOrIgnoreAdapter.insertAndReturnIdsList(_connection, obj)
   /**
    * handle runs the bound UPDATE once for obj. The row count it returns is discarded by
    * updateEntity, whose return type is Unit.
    */
   private fun updateEntityInTransaction(instance: VisitorCenterDao, obj: VisitorCenterDataResponse, _connection: SqlConnection) = instance.updateOrAbortAdapter.handle(_connection, obj)
   /**
    * handleMultiple re-binds and steps the same prepared UPDATE once for each list element.
    */
   private fun updateAllInTransaction(instance: VisitorCenterDao, objList: List<VisitorCenterDataResponse>, _connection: SqlConnection) = instance.updateOrAbortAdapter.handleMultiple(_connection, objList)

   /**
    * upsert chooses insert or update for each element separately, so one list can mix new and
    * existing rows.
    */
   private fun upsertAllInTransaction(instance: VisitorCenterDao, obj: List<VisitorCenterDataResponse>, _connection: SqlConnection) = instance.upsertAdapter.upsert(_connection, obj)

   companion object {
      /**
       * Returns an empty list.
       */
      fun empty(): List<VisitorCenterDataResponse> =
         emptyList()

   }


}

/**
 * Prepares sql, binds value to its single placeholder, and runs it. The SQL must contain exactly
 * one '?', since only index 1 is bound.
 */
private fun executeUpdateWithArg(_sql: String, value: String, _connection: SqlConnection) {
   val _stmt = _connection.prepare(_sql)
   try {  // Bind the parameters in the order they appear in the query
      val _bindIndex = 1
      _stmt.bindText(_bindIndex,value)
      // One step is enough for a DELETE because it returns no rows. Errors from SQLite are thrown
      // from here to the enclosing Completable.
      _stmt.step()
   } finally {
      // Closing in finally frees the prepared statement even when bind or step throws.
      _stmt.close()
   }

}


/**
 * The general form of executeUpdateWithArg for any number of text parameters. The caller must make
 * values.size equal the number of '?' markers in sql.
 */
private fun executeUpdateWithArgs(
   sql: String,
   values: List<String>,
   connection: SqlConnection,
) {
   val stmt = connection.prepare(sql)
   try {
      // SQLite parameters start at 1, so the list index is shifted by one. For values ["a", "b"],
      // "a" goes to index 1 and "b" to index 2.
      values.forEachIndexed { index, value -> stmt.bindText(index + 1, value) }
      stmt.step()
   } finally {
      stmt.close()
   }
}
/**
 * Runs a one-parameter SELECT and turns each result row into a VisitorCenterDataResponse. Column
 * positions are looked up by name once, before the loop, so they do not depend on the column order
 * of SELECT *.
 */
private fun queryByParkCode(sql: String, parkCode: String, _connection: SqlConnection): MutableList<VisitorCenterDataResponse>? {
   val _stmt = _connection.prepare(sql)
   try {  // Bind the parameters in the order they appear in the query
      val _bindIndex = 1
      _stmt.bindText(_bindIndex,parkCode)


      // getColumnIndexOrThrow fails at once if any expected column is missing from the result,
      // instead of failing later at a bad index inside the loop.
      val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfLatitude = getColumnIndexOrThrow(_stmt, "latitude")
      val _columnIndexOfLongitude = getColumnIndexOrThrow(_stmt, "longitude")
      val _columnIndexOfLatLong = getColumnIndexOrThrow(_stmt, "latLong")
      val _columnIndexOfDirectionsInfo = getColumnIndexOrThrow(_stmt, "directionsInfo")
      val _columnIndexOfDirectionsUrl = getColumnIndexOrThrow(_stmt, "directionsUrl")
      val _columnIndexOfUrl = getColumnIndexOrThrow(_stmt, "url")
      val _columnIndexOfName = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfOperatingHours = getColumnIndexOrThrow(_stmt, "operatingHours")
      val _columnIndexOfContacts = getColumnIndexOrThrow(_stmt, "contacts")
      val _columnIndexOfDescription = getColumnIndexOrThrow(_stmt, "description")
      val _columnIndexOfImages = getColumnIndexOrThrow(_stmt, "images")
      val _columnIndexOfParkCode = getColumnIndexOrThrow(_stmt, "parkCode")
      val _columnIndexOfAddresses = getColumnIndexOrThrow(_stmt, "addresses")
      val _columnIndexOfPassportStampLocation = getColumnIndexOrThrow(_stmt,
         "isPassportStampLocation")
      val _columnIndexOfPassportStampLocationDescription = getColumnIndexOrThrow(_stmt,
         "passportStampLocationDescription")
      val _columnIndexOfPassportStampImages = getColumnIndexOrThrow(_stmt, "passportStampImages")
      val _columnIndexOfAmenities = getColumnIndexOrThrow(_stmt, "amenities")
      val _columnIndexOfAudioDescription = getColumnIndexOrThrow(_stmt, "audioDescription")
      val _columnIndexOfRelatedParkCode = getColumnIndexOrThrow(_stmt, "relatedParkCode")
      val _columnIndexOfMultimedia = getColumnIndexOrThrow(_stmt, "multimedia")
      val _columnIndexOfOpenClosedStatus = getColumnIndexOrThrow(_stmt, "openClosedStatus")
      val _columnIndexOfTodaysHours = getColumnIndexOrThrow(_stmt, "todaysHours")
      val _result: MutableList<VisitorCenterDataResponse> = mutableListOf()
      // Each step() moves to the next row and returns false after the last one. No matching rows
      // leaves _result empty rather than null.
      while (_stmt.step()) {
         val _tmpId: String
         // id and parkCode are read without a null check, matching the insert side, which always
         // binds them as text.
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
         val _tmpUrl: String?
         if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null
         } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl)
         }
         val _tmpName: String?
         if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
         } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
         }
         // Structured columns are first read as nullable text. Whatever the codec returns for that
         // text, including for NULL, becomes the entity's value.
         val _tmp: String?
         if (_stmt.isNull(_columnIndexOfOperatingHours)) {
            _tmp = null
         } else {
            _tmp = _stmt.getText(_columnIndexOfOperatingHours)
         }
         val _tmpOperatingHours = ParkResponseJsonCodec.deserializeParksOperatingHoursList(_tmp)
         val _tmpContacts: ParksContactResponse?
         val _tmp_1: String?
         if (_stmt.isNull(_columnIndexOfContacts)) {
            _tmp_1 = null
         } else {
            _tmp_1 = _stmt.getText(_columnIndexOfContacts)
         }
         _tmpContacts = ParkResponseJsonCodec.deserializeParksContact(_tmp_1)
         val _tmpDescription: String?
         if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
         } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
         }
         val _tmp_2: String?
         if (_stmt.isNull(_columnIndexOfImages)) {
            _tmp_2 = null
         } else {
            _tmp_2 = _stmt.getText(_columnIndexOfImages)
         }
         val _tmpImages = ParkResponseJsonCodec.deserializeDataParkImageList(_tmp_2)
         val _tmpParkCode: String
         _tmpParkCode = _stmt.getText(_columnIndexOfParkCode)
         val _tmp_3: String?
         if (_stmt.isNull(_columnIndexOfAddresses)) {
            _tmp_3 = null
         } else {
            _tmp_3 = _stmt.getText(_columnIndexOfAddresses)
         }
         val _tmpAddresses = ParkResponseJsonCodec.deserializeParksAddressList(_tmp_3)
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
            _tmpPassportStampLocationDescription =
               _stmt.getText(_columnIndexOfPassportStampLocationDescription)
         }
         val _tmp_4: String?
         if (_stmt.isNull(_columnIndexOfPassportStampImages)) {
            _tmp_4 = null
         } else {
            _tmp_4 = _stmt.getText(_columnIndexOfPassportStampImages)
         }
         val _tmpPassportStampImages = ParkResponseJsonCodec.deserializeDataParkImageList(_tmp_4)
         val _tmp_5: String?
         if (_stmt.isNull(_columnIndexOfAmenities)) {
            _tmp_5 = null
         } else {
            _tmp_5 = _stmt.getText(_columnIndexOfAmenities)
         }
         // Unlike the other codec calls, amenities are null-checked here, so a NULL column gives a
         // null list and splitCommaSeparated only ever receives real text.
         val _tmpAmenities = if (_tmp_5 == null) null else ParkResponseJsonCodec.splitCommaSeparated(_tmp_5)
         val _tmpAudioDescription: String?
         if (_stmt.isNull(_columnIndexOfAudioDescription)) {
            _tmpAudioDescription = null
         } else {
            _tmpAudioDescription = _stmt.getText(_columnIndexOfAudioDescription)
         }
         val _tmpRelatedParkCode: String?
         if (_stmt.isNull(_columnIndexOfRelatedParkCode)) {
            _tmpRelatedParkCode = null
         } else {
            _tmpRelatedParkCode = _stmt.getText(_columnIndexOfRelatedParkCode)
         }
         val _tmp_6: String?
         if (_stmt.isNull(_columnIndexOfMultimedia)) {
            _tmp_6 = null
         } else {
            _tmp_6 = _stmt.getText(_columnIndexOfMultimedia)
         }
         val _tmpMultimedia = ParkResponseJsonCodec.deserializeMultimediaList(_tmp_6)
         val _tmpOpenClosedStatus: String?
         if (_stmt.isNull(_columnIndexOfOpenClosedStatus)) {
            _tmpOpenClosedStatus = null
         } else {
            _tmpOpenClosedStatus = _stmt.getText(_columnIndexOfOpenClosedStatus)
         }
         val _tmpTodaysHours: String?
         if (_stmt.isNull(_columnIndexOfTodaysHours)) {
            _tmpTodaysHours = null
         } else {
            _tmpTodaysHours = _stmt.getText(_columnIndexOfTodaysHours)
         }
         // Builds the entity with named arguments, so the order of the lookups above does not have
         // to follow the constructor's parameter order.
         _result.add(VisitorCenterDataResponse(id = _tmpId, latitude = _tmpLatitude, longitude =
            _tmpLongitude, latLong = _tmpLatLong, directionsInfo = _tmpDirectionsInfo,
            directionsUrl = _tmpDirectionsUrl, url = _tmpUrl, name = _tmpName, operatingHours =
            _tmpOperatingHours, contacts = _tmpContacts, description = _tmpDescription, images =
            _tmpImages, parkCode = _tmpParkCode, addresses = _tmpAddresses, passportStampLocation =
            _tmpPassportStampLocation, passportStampLocationDescription =
            _tmpPassportStampLocationDescription, passportStampImages = _tmpPassportStampImages,
            amenities = _tmpAmenities, audioDescription = _tmpAudioDescription, relatedParkCode =
            _tmpRelatedParkCode, multimedia = _tmpMultimedia, openClosedStatus =
            _tmpOpenClosedStatus, todaysHours = _tmpTodaysHours))
      }
      // The list is built in the table's row order, since the SELECT has no ORDER BY clause.
      return _result
   } finally {
      // The statement is closed whether the loop ends normally or a read or decode step throws
      // partway through.
      _stmt.close()
   }
}
