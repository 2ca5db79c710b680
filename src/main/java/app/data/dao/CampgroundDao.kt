/*
 * Maps CampgroundsDataResponse objects to and from rows of the Campgrounds table through Room's
 * SQLite connection API, with RxJava 3 wrappers for the asynchronous calls. Three statement
 * adapters hold the write SQL: an insert that ignores conflicts, an update keyed on id plus
 * parkCode, and an upsert that pairs a plain insert with an update. Every write binds the same 33
 * columns in the same order. Ten object-valued properties pass through ParkResponseJsonCodec as
 * text, and findByParkCode reverses that mapping. Blocking writes run in a transaction on the
 * caller's thread, while upsertAll, the deletes and findByParkCode return Completable or Maybe
 * objects whose SQL runs only when subscribed.
 */
package app.data.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.rxjava3.createCompletable
import androidx.room.rxjava3.createMaybe
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec
import gov.fendabex.mobileapp.park.data.response.ParksContactResponse
import gov.fendabex.mobileapp.park.data.response.campground.CampSites
import gov.fendabex.mobileapp.park.data.response.campground.CampgroundAccessibility
import gov.fendabex.mobileapp.park.data.response.campground.CampgroundAmenities
import gov.fendabex.mobileapp.park.data.response.campground.CampgroundsDataResponse

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe

/**
 * Concrete DAO that fills in the abstract members of CampgroundsDao. It needs the RoomDatabase
 * that owns the Campgrounds table. Every statement it runs is prepared on a connection that Room
 * passes to a block through performBlocking, createCompletable or createMaybe. All of its fields
 * are set once at construction and never reassigned; the adapters hold only SQL text and binding
 * code.
 */
class CampgroundDao(
    __db: RoomDatabase,
) : CampgroundsDao() {
    /**
     * Database handle passed to every performBlocking, createCompletable and createMaybe call. The
     * constructor parameter is stored in this private property so the methods below can reach it.
     */
    private val __db: RoomDatabase = __db

    /**
     * Insert adapter used by insertAndGetId and insertAllAndGetIds. Its SQL uses INSERT OR IGNORE,
     * so a row that breaks a uniqueness or primary-key constraint is skipped without raising an
     * error, and the existing row keeps its old values. Callers can therefore tell whether a row
     * was written only from the returned row id.
     */
    private val __campgroundInsertAdapterOfCampgroundsDataResponse: EntityInsertAdapter<CampgroundsDataResponse> =
        object : EntityInsertAdapter<CampgroundsDataResponse>() {
            // Lists the 33 columns explicitly and supplies exactly 33 placeholders. The order of
            // this column list is the contract that bind follows. Adding, removing or reordering a
            // column here requires the same change to every bind index below, to the other
            // adapters in this class and to the reads in findByParkCode.
            protected override fun createQuery(): String =
                "INSERT OR IGNORE INTO `Campgrounds` (`id`,`contacts`,`regulationsUrl`,`weatherOverview`,`campsites`,`accessibility`,`latitude`,`longitude`,`latLong`,`directionsOverview`,`directionsUrl`,`reservationsUrl`,`fees`,`reservationsSitesFirstCome`,`name`,`regulationsOverview`,`operatingHours`,`description`,`images`,`reservationsSitesReservable`,`parkCode`,`amenities`,`addresses`,`reservationsDescription`,`url`,`isPassportStampLocation`,`passportStampLocationDescription`,`passportStampImages`,`audioDescription`,`relatedParkCode`,`multimedia`,`openClosedStatus`,`todaysHours`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

            // Binds one entity into the prepared statement at indices 1 through 33, in column-list
            // order. Plain nullable strings are bound as text, or as SQL NULL when they are null.
            // Object-valued properties are first turned into text by ParkResponseJsonCodec and
            // then bound the same way, so a null returned by the codec also becomes NULL. The
            // adapter calls this once per entity before stepping the statement.
            protected override fun bind(
                statement: SQLiteStatement,
                entity: CampgroundsDataResponse,
            ) {
                // id is bound with bindText and no null check, so the code treats it as a required
                // key value. It takes placeholder 1 because it is first in the column list.
                statement.bindText(1, entity.id)
                // contacts is stored as codec-produced text in one column rather than in a table
                // of its own. findByParkCode rebuilds it with deserializeParksContact on the same
                // column, so the serialize and deserialize pair must stay compatible for stored
                // rows to remain readable.
                val _tmpContacts: String? =
                    ParkResponseJsonCodec.serializeParksContact(entity.contacts)
                if (_tmpContacts == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, _tmpContacts)
                }
                // Each plain string property follows one pattern: read it once into a local, bind
                // NULL when it is null, otherwise bind its text. Reading the property once keeps
                // the null check and the bound value in agreement.
                val _tmpRegulationsUrl: String? = entity.regulationsUrl
                if (_tmpRegulationsUrl == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, _tmpRegulationsUrl)
                }
                val _tmpWeatherOverview: String? = entity.weatherOverview
                if (_tmpWeatherOverview == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmpWeatherOverview)
                }
                // campsites is written with serializePrettyCampSites and read back with
                // deserializeCampSites. Because the two functions have different name stems, check
                // both sides whenever the text format they share changes.
                val _tmpCampsites: String? =
                    ParkResponseJsonCodec.serializePrettyCampSites(entity.campsites)
                if (_tmpCampsites == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, _tmpCampsites)
                }
                val _tmpAccessibility: String? =
                    ParkResponseJsonCodec.serializePrettyCampgroundAccessibility(entity.accessibility)
                if (_tmpAccessibility == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmpAccessibility)
                }
                // Latitude, longitude and latLong are bound as text because the entity exposes
                // them as String?. This class never converts them to numbers.
                val _tmpLatitude: String? = entity.latitude
                if (_tmpLatitude == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, _tmpLatitude)
                }
                val _tmpLongitude: String? = entity.longitude
                if (_tmpLongitude == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, _tmpLongitude)
                }
                val _tmpLatLong: String? = entity.latLong
                if (_tmpLatLong == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, _tmpLatLong)
                }
                val _tmpDirectionsOverview: String? = entity.directionsOverview
                if (_tmpDirectionsOverview == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindText(10, _tmpDirectionsOverview)
                }
                val _tmpDirectionsUrl: String? = entity.directionsUrl
                if (_tmpDirectionsUrl == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindText(11, _tmpDirectionsUrl)
                }
                val _tmpReservationsUrl: String? = entity.reservationsUrl
                if (_tmpReservationsUrl == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindText(12, _tmpReservationsUrl)
                }
                // fees, operatingHours, images, addresses and passportStampImages are list-valued
                // properties. Each list is serialized whole into a single text column, so the
                // whole list is replaced every time the row is written.
                val _tmpFees: String? =
                    ParkResponseJsonCodec.serializeParksEntranceFeesList(entity.fees)
                if (_tmpFees == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindText(13, _tmpFees)
                }
                val _tmpReservationsSitesFirstCome: String? = entity.reservationsSitesFirstCome
                if (_tmpReservationsSitesFirstCome == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindText(14, _tmpReservationsSitesFirstCome)
                }
                val _tmpName: String? = entity.name
                if (_tmpName == null) {
                    statement.bindNull(15)
                } else {
                    statement.bindText(15, _tmpName)
                }
                val _tmpRegulationsOverview: String? = entity.regulationsOverview
                if (_tmpRegulationsOverview == null) {
                    statement.bindNull(16)
                } else {
                    statement.bindText(16, _tmpRegulationsOverview)
                }
                val _tmpOperatingHours: String? =
                    ParkResponseJsonCodec.serializeParksOperatingHoursList(entity.operatingHours)
                if (_tmpOperatingHours == null) {
                    statement.bindNull(17)
                } else {
                    statement.bindText(17, _tmpOperatingHours)
                }
                val _tmpDescription: String? = entity.description
                if (_tmpDescription == null) {
                    statement.bindNull(18)
                } else {
                    statement.bindText(18, _tmpDescription)
                }
                val _tmpImages: String? =
                    ParkResponseJsonCodec.serializeDataParkImageList(entity.images)
                if (_tmpImages == null) {
                    statement.bindNull(19)
                } else {
                    statement.bindText(19, _tmpImages)
                }
                val _tmpReservationsSitesReservable: String? = entity.reservationsSitesReservable
                if (_tmpReservationsSitesReservable == null) {
                    statement.bindNull(20)
                } else {
                    statement.bindText(20, _tmpReservationsSitesReservable)
                }
                // parkCode, like id, is bound at placeholder 21 without a null check. The updates
                // match rows on the pair id plus parkCode, and the deletes and the find select
                // rows by parkCode, so every entity needs this value before it is written.
                statement.bindText(21, entity.parkCode)
                // amenities and accessibility are single objects rather than lists. Each is
                // flattened by its own codec function into one text column.
                val _tmpAmenities: String? =
                    ParkResponseJsonCodec.serializePrettyCampgroundAmenities(entity.amenities)
                if (_tmpAmenities == null) {
                    statement.bindNull(22)
                } else {
                    statement.bindText(22, _tmpAmenities)
                }
                val _tmpAddresses: String? =
                    ParkResponseJsonCodec.serializeParksAddressList(entity.addresses)
                if (_tmpAddresses == null) {
                    statement.bindNull(23)
                } else {
                    statement.bindText(23, _tmpAddresses)
                }
                val _tmpReservationsDescription: String? = entity.reservationsDescription
                if (_tmpReservationsDescription == null) {
                    statement.bindNull(24)
                } else {
                    statement.bindText(24, _tmpReservationsDescription)
                }
                val _tmpUrl: String? = entity.url
                if (_tmpUrl == null) {
                    statement.bindNull(25)
                } else {
                    statement.bindText(25, _tmpUrl)
                }
                // The entity property passportStampLocation is written to the column named
                // isPassportStampLocation. findByParkCode reads that same column back into the
                // same property, so renaming either the column or the property means changing both
                // places together.
                val _tmpPassportStampLocation: String? = entity.passportStampLocation
                if (_tmpPassportStampLocation == null) {
                    statement.bindNull(26)
                } else {
                    statement.bindText(26, _tmpPassportStampLocation)
                }
                val _tmpPassportStampLocationDescription: String? =
                    entity.passportStampLocationDescription
                if (_tmpPassportStampLocationDescription == null) {
                    statement.bindNull(27)
                } else {
                    statement.bindText(27, _tmpPassportStampLocationDescription)
                }
                // passportStampImages uses serializeDataParkImageList, the same codec function as
                // images, so both columns share one text format.
                val _tmpPassportStampImages: String? =
                    ParkResponseJsonCodec.serializeDataParkImageList(entity.passportStampImages)
                if (_tmpPassportStampImages == null) {
                    statement.bindNull(28)
                } else {
                    statement.bindText(28, _tmpPassportStampImages)
                }
                val _tmpAudioDescription: String? = entity.audioDescription
                if (_tmpAudioDescription == null) {
                    statement.bindNull(29)
                } else {
                    statement.bindText(29, _tmpAudioDescription)
                }
                val _tmpRelatedParkCode: String? = entity.relatedParkCode
                if (_tmpRelatedParkCode == null) {
                    statement.bindNull(30)
                } else {
                    statement.bindText(30, _tmpRelatedParkCode)
                }
                // multimedia is written with serializePrettyMultimediaList and read in
                // findByParkCode with deserializeMultimediaList.
                val _tmpMultimedia: String? =
                    ParkResponseJsonCodec.serializePrettyMultimediaList(entity.multimedia)
                if (_tmpMultimedia == null) {
                    statement.bindNull(31)
                } else {
                    statement.bindText(31, _tmpMultimedia)
                }
                val _tmpOpenClosedStatus: String? = entity.openClosedStatus
                if (_tmpOpenClosedStatus == null) {
                    statement.bindNull(32)
                } else {
                    statement.bindText(32, _tmpOpenClosedStatus)
                }
                // todaysHours fills placeholder 33, the last one, so the bound indices cover all
                // 33 placeholders in createQuery. SQLite would treat any placeholder left unbound
                // as NULL.
                val _tmpTodaysHours: String? = entity.todaysHours
                if (_tmpTodaysHours == null) {
                    statement.bindNull(33)
                } else {
                    statement.bindText(33, _tmpTodaysHours)
                }
            }
        }

    /**
     * Adapter behind update and updateAll. It rewrites every column of the row whose id and
     * parkCode equal the entity's, using UPDATE OR ABORT. A constraint failure stops the
     * statement, undoes its changes and surfaces as an exception. An entity with no matching row
     * changes nothing and raises no error.
     */
    private val __campgroundUpdateAdapterOfCampgroundsDataResponse: EntityDeleteOrUpdateAdapter<CampgroundsDataResponse> =
        object : EntityDeleteOrUpdateAdapter<CampgroundsDataResponse>() {
            // Has 35 placeholders: 33 in the SET list, in the same order as the insert adapter's
            // columns, then two in the WHERE clause for the id and parkCode that locate the row.
            protected override fun createQuery(): String =
                "UPDATE OR ABORT `Campgrounds` SET `id` = ?,`contacts` = ?,`regulationsUrl` = ?,`weatherOverview` = ?,`campsites` = ?,`accessibility` = ?,`latitude` = ?,`longitude` = ?,`latLong` = ?,`directionsOverview` = ?,`directionsUrl` = ?,`reservationsUrl` = ?,`fees` = ?,`reservationsSitesFirstCome` = ?,`name` = ?,`regulationsOverview` = ?,`operatingHours` = ?,`description` = ?,`images` = ?,`reservationsSitesReservable` = ?,`parkCode` = ?,`amenities` = ?,`addresses` = ?,`reservationsDescription` = ?,`url` = ?,`isPassportStampLocation` = ?,`passportStampLocationDescription` = ?,`passportStampImages` = ?,`audioDescription` = ?,`relatedParkCode` = ?,`multimedia` = ?,`openClosedStatus` = ?,`todaysHours` = ? WHERE `id` = ? AND `parkCode` = ?"

            // Placeholders 1 to 33 are bound exactly as in the insert adapter, then 34 and 35
            // carry the key. SET writes id and parkCode from the same entity values that WHERE
            // matches on, so a matched row keeps its key. This adapter cannot move a row to a new
            // id or parkCode.
            protected override fun bind(
                statement: SQLiteStatement,
                entity: CampgroundsDataResponse,
            ) {
                statement.bindText(1, entity.id)
                // The update rewrites contacts on every call. Whenever the codec returns null, the
                // stored value is cleared to NULL rather than kept, and the same applies to every
                // nullable column in this SET list.
                val _tmpContacts: String? =
                    ParkResponseJsonCodec.serializeParksContact(entity.contacts)
                if (_tmpContacts == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, _tmpContacts)
                }
                val _tmpRegulationsUrl: String? = entity.regulationsUrl
                if (_tmpRegulationsUrl == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, _tmpRegulationsUrl)
                }
                val _tmpWeatherOverview: String? = entity.weatherOverview
                if (_tmpWeatherOverview == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmpWeatherOverview)
                }
                val _tmpCampsites: String? =
                    ParkResponseJsonCodec.serializePrettyCampSites(entity.campsites)
                if (_tmpCampsites == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, _tmpCampsites)
                }
                val _tmpAccessibility: String? =
                    ParkResponseJsonCodec.serializePrettyCampgroundAccessibility(entity.accessibility)
                if (_tmpAccessibility == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmpAccessibility)
                }
                val _tmpLatitude: String? = entity.latitude
                if (_tmpLatitude == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, _tmpLatitude)
                }
                val _tmpLongitude: String? = entity.longitude
                if (_tmpLongitude == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, _tmpLongitude)
                }
                val _tmpLatLong: String? = entity.latLong
                if (_tmpLatLong == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, _tmpLatLong)
                }
                val _tmpDirectionsOverview: String? = entity.directionsOverview
                if (_tmpDirectionsOverview == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindText(10, _tmpDirectionsOverview)
                }
                val _tmpDirectionsUrl: String? = entity.directionsUrl
                if (_tmpDirectionsUrl == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindText(11, _tmpDirectionsUrl)
                }
                val _tmpReservationsUrl: String? = entity.reservationsUrl
                if (_tmpReservationsUrl == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindText(12, _tmpReservationsUrl)
                }
                val _tmpFees: String? =
                    ParkResponseJsonCodec.serializeParksEntranceFeesList(entity.fees)
                if (_tmpFees == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindText(13, _tmpFees)
                }
                val _tmpReservationsSitesFirstCome: String? = entity.reservationsSitesFirstCome
                if (_tmpReservationsSitesFirstCome == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindText(14, _tmpReservationsSitesFirstCome)
                }
                val _tmpName: String? = entity.name
                if (_tmpName == null) {
                    statement.bindNull(15)
                } else {
                    statement.bindText(15, _tmpName)
                }
                val _tmpRegulationsOverview: String? = entity.regulationsOverview
                if (_tmpRegulationsOverview == null) {
                    statement.bindNull(16)
                } else {
                    statement.bindText(16, _tmpRegulationsOverview)
                }
                val _tmpOperatingHours: String? =
                    ParkResponseJsonCodec.serializeParksOperatingHoursList(entity.operatingHours)
                if (_tmpOperatingHours == null) {
                    statement.bindNull(17)
                } else {
                    statement.bindText(17, _tmpOperatingHours)
                }
                val _tmpDescription: String? = entity.description
                if (_tmpDescription == null) {
                    statement.bindNull(18)
                } else {
                    statement.bindText(18, _tmpDescription)
                }
                val _tmpImages: String? =
                    ParkResponseJsonCodec.serializeDataParkImageList(entity.images)
                if (_tmpImages == null) {
                    statement.bindNull(19)
                } else {
                    statement.bindText(19, _tmpImages)
                }
                val _tmpReservationsSitesReservable: String? = entity.reservationsSitesReservable
                if (_tmpReservationsSitesReservable == null) {
                    statement.bindNull(20)
                } else {
                    statement.bindText(20, _tmpReservationsSitesReservable)
                }
                // parkCode is also written into SET at index 21. Because the same value is bound
                // at index 35 in WHERE, a matched row's stored parkCode stays the same.
                statement.bindText(21, entity.parkCode)
                val _tmpAmenities: String? =
                    ParkResponseJsonCodec.serializePrettyCampgroundAmenities(entity.amenities)
                if (_tmpAmenities == null) {
                    statement.bindNull(22)
                } else {
                    statement.bindText(22, _tmpAmenities)
                }
                val _tmpAddresses: String? =
                    ParkResponseJsonCodec.serializeParksAddressList(entity.addresses)
                if (_tmpAddresses == null) {
                    statement.bindNull(23)
                } else {
                    statement.bindText(23, _tmpAddresses)
                }
                val _tmpReservationsDescription: String? = entity.reservationsDescription
                if (_tmpReservationsDescription == null) {
                    statement.bindNull(24)
                } else {
                    statement.bindText(24, _tmpReservationsDescription)
                }
                val _tmpUrl: String? = entity.url
                if (_tmpUrl == null) {
                    statement.bindNull(25)
                } else {
                    statement.bindText(25, _tmpUrl)
                }
                val _tmpPassportStampLocation: String? = entity.passportStampLocation
                if (_tmpPassportStampLocation == null) {
                    statement.bindNull(26)
                } else {
                    statement.bindText(26, _tmpPassportStampLocation)
                }
                val _tmpPassportStampLocationDescription: String? =
                    entity.passportStampLocationDescription
                if (_tmpPassportStampLocationDescription == null) {
                    statement.bindNull(27)
                } else {
                    statement.bindText(27, _tmpPassportStampLocationDescription)
                }
                val _tmpPassportStampImages: String? =
                    ParkResponseJsonCodec.serializeDataParkImageList(entity.passportStampImages)
                if (_tmpPassportStampImages == null) {
                    statement.bindNull(28)
                } else {
                    statement.bindText(28, _tmpPassportStampImages)
                }
                val _tmpAudioDescription: String? = entity.audioDescription
                if (_tmpAudioDescription == null) {
                    statement.bindNull(29)
                } else {
                    statement.bindText(29, _tmpAudioDescription)
                }
                val _tmpRelatedParkCode: String? = entity.relatedParkCode
                if (_tmpRelatedParkCode == null) {
                    statement.bindNull(30)
                } else {
                    statement.bindText(30, _tmpRelatedParkCode)
                }
                val _tmpMultimedia: String? =
                    ParkResponseJsonCodec.serializePrettyMultimediaList(entity.multimedia)
                if (_tmpMultimedia == null) {
                    statement.bindNull(31)
                } else {
                    statement.bindText(31, _tmpMultimedia)
                }
                val _tmpOpenClosedStatus: String? = entity.openClosedStatus
                if (_tmpOpenClosedStatus == null) {
                    statement.bindNull(32)
                } else {
                    statement.bindText(32, _tmpOpenClosedStatus)
                }
                val _tmpTodaysHours: String? = entity.todaysHours
                if (_tmpTodaysHours == null) {
                    statement.bindNull(33)
                } else {
                    statement.bindText(33, _tmpTodaysHours)
                }
                // Placeholder 34 is the id in the WHERE clause. Example: for an entity with id
                // "a1" and parkCode "p1", only the row where id is "a1" and parkCode is "p1"
                // changes, even if another row has id "a1" under a different parkCode.
                statement.bindText(34, entity.id)
                // Placeholder 35 completes the key. If it were left unbound, SQLite would treat it
                // as NULL, parkCode = NULL never matches, and no row would be updated.
                statement.bindText(35, entity.parkCode)
            }
        }

    /**
     * Adapter behind upsertAll. Room's EntityUpsertAdapter runs the first adapter's INSERT for
     * each entity. When that insert fails on a unique or primary-key conflict, it runs the second
     * adapter's UPDATE for the same entity instead. Each row therefore ends up either newly
     * inserted or overwritten in place.
     */
    private val __upsertionAdapterOfCampgroundsDataResponse: EntityUpsertAdapter<CampgroundsDataResponse> =
        EntityUpsertAdapter<CampgroundsDataResponse>(
            object : EntityInsertAdapter<CampgroundsDataResponse>() {
                // A plain INSERT with no conflict clause, unlike the ignoring insert above. The
                // conflict has to raise an error so the upsert adapter can detect it and switch to
                // the update path.
                protected override fun createQuery(): String =
                    "INSERT INTO `Campgrounds` (`id`,`contacts`,`regulationsUrl`,`weatherOverview`,`campsites`,`accessibility`,`latitude`,`longitude`,`latLong`,`directionsOverview`,`directionsUrl`,`reservationsUrl`,`fees`,`reservationsSitesFirstCome`,`name`,`regulationsOverview`,`operatingHours`,`description`,`images`,`reservationsSitesReservable`,`parkCode`,`amenities`,`addresses`,`reservationsDescription`,`url`,`isPassportStampLocation`,`passportStampLocationDescription`,`passportStampImages`,`audioDescription`,`relatedParkCode`,`multimedia`,`openClosedStatus`,`todaysHours`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

                // Binding is identical to the ignoring insert adapter: the same 33 indices, codec
                // calls and null handling. A row written by upsertAll therefore holds the same
                // text as one written by insertAndGetId.
                protected override fun bind(
                    statement: SQLiteStatement,
                    entity: CampgroundsDataResponse,
                ) {
                    statement.bindText(1, entity.id)
                    val _tmpContacts: String? =
                        ParkResponseJsonCodec.serializeParksContact(entity.contacts)
                    if (_tmpContacts == null) {
                        statement.bindNull(2)
                    } else {
                        statement.bindText(2, _tmpContacts)
                    }
                    val _tmpRegulationsUrl: String? = entity.regulationsUrl
                    if (_tmpRegulationsUrl == null) {
                        statement.bindNull(3)
                    } else {
                        statement.bindText(3, _tmpRegulationsUrl)
                    }
                    val _tmpWeatherOverview: String? = entity.weatherOverview
                    if (_tmpWeatherOverview == null) {
                        statement.bindNull(4)
                    } else {
                        statement.bindText(4, _tmpWeatherOverview)
                    }
                    val _tmpCampsites: String? =
                        ParkResponseJsonCodec.serializePrettyCampSites(entity.campsites)
                    if (_tmpCampsites == null) {
                        statement.bindNull(5)
                    } else {
                        statement.bindText(5, _tmpCampsites)
                    }
                    val _tmpAccessibility: String? =
                        ParkResponseJsonCodec.serializePrettyCampgroundAccessibility(entity.accessibility)
                    if (_tmpAccessibility == null) {
                        statement.bindNull(6)
                    } else {
                        statement.bindText(6, _tmpAccessibility)
                    }
                    val _tmpLatitude: String? = entity.latitude
                    if (_tmpLatitude == null) {
                        statement.bindNull(7)
                    } else {
                        statement.bindText(7, _tmpLatitude)
                    }
                    val _tmpLongitude: String? = entity.longitude
                    if (_tmpLongitude == null) {
                        statement.bindNull(8)
                    } else {
                        statement.bindText(8, _tmpLongitude)
                    }
                    val _tmpLatLong: String? = entity.latLong
                    if (_tmpLatLong == null) {
                        statement.bindNull(9)
                    } else {
                        statement.bindText(9, _tmpLatLong)
                    }
                    val _tmpDirectionsOverview: String? = entity.directionsOverview
                    if (_tmpDirectionsOverview == null) {
                        statement.bindNull(10)
                    } else {
                        statement.bindText(10, _tmpDirectionsOverview)
                    }
                    val _tmpDirectionsUrl: String? = entity.directionsUrl
                    if (_tmpDirectionsUrl == null) {
                        statement.bindNull(11)
                    } else {
                        statement.bindText(11, _tmpDirectionsUrl)
                    }
                    val _tmpReservationsUrl: String? = entity.reservationsUrl
                    if (_tmpReservationsUrl == null) {
                        statement.bindNull(12)
                    } else {
                        statement.bindText(12, _tmpReservationsUrl)
                    }
                    val _tmpFees: String? =
                        ParkResponseJsonCodec.serializeParksEntranceFeesList(entity.fees)
                    if (_tmpFees == null) {
                        statement.bindNull(13)
                    } else {
                        statement.bindText(13, _tmpFees)
                    }
                    val _tmpReservationsSitesFirstCome: String? = entity.reservationsSitesFirstCome
                    if (_tmpReservationsSitesFirstCome == null) {
                        statement.bindNull(14)
                    } else {
                        statement.bindText(14, _tmpReservationsSitesFirstCome)
                    }
                    val _tmpName: String? = entity.name
                    if (_tmpName == null) {
                        statement.bindNull(15)
                    } else {
                        statement.bindText(15, _tmpName)
                    }
                    val _tmpRegulationsOverview: String? = entity.regulationsOverview
                    if (_tmpRegulationsOverview == null) {
                        statement.bindNull(16)
                    } else {
                        statement.bindText(16, _tmpRegulationsOverview)
                    }
                    val _tmpOperatingHours: String? =
                        ParkResponseJsonCodec.serializeParksOperatingHoursList(entity.operatingHours)
                    if (_tmpOperatingHours == null) {
                        statement.bindNull(17)
                    } else {
                        statement.bindText(17, _tmpOperatingHours)
                    }
                    val _tmpDescription: String? = entity.description
                    if (_tmpDescription == null) {
                        statement.bindNull(18)
                    } else {
                        statement.bindText(18, _tmpDescription)
                    }
                    val _tmpImages: String? =
                        ParkResponseJsonCodec.serializeDataParkImageList(entity.images)
                    if (_tmpImages == null) {
                        statement.bindNull(19)
                    } else {
                        statement.bindText(19, _tmpImages)
                    }
                    val _tmpReservationsSitesReservable: String? = entity.reservationsSitesReservable
                    if (_tmpReservationsSitesReservable == null) {
                        statement.bindNull(20)
                    } else {
                        statement.bindText(20, _tmpReservationsSitesReservable)
                    }
                    // parkCode at placeholder 21 is required here too, because it is half of the
                    // key that the fallback update matches on.
                    statement.bindText(21, entity.parkCode)
                    val _tmpAmenities: String? =
                        ParkResponseJsonCodec.serializePrettyCampgroundAmenities(entity.amenities)
                    if (_tmpAmenities == null) {
                        statement.bindNull(22)
                    } else {
                        statement.bindText(22, _tmpAmenities)
                    }
                    val _tmpAddresses: String? =
                        ParkResponseJsonCodec.serializeParksAddressList(entity.addresses)
                    if (_tmpAddresses == null) {
                        statement.bindNull(23)
                    } else {
                        statement.bindText(23, _tmpAddresses)
                    }
                    val _tmpReservationsDescription: String? = entity.reservationsDescription
                    if (_tmpReservationsDescription == null) {
                        statement.bindNull(24)
                    } else {
                        statement.bindText(24, _tmpReservationsDescription)
                    }
                    val _tmpUrl: String? = entity.url
                    if (_tmpUrl == null) {
                        statement.bindNull(25)
                    } else {
                        statement.bindText(25, _tmpUrl)
                    }
                    val _tmpPassportStampLocation: String? = entity.passportStampLocation
                    if (_tmpPassportStampLocation == null) {
                        statement.bindNull(26)
                    } else {
                        statement.bindText(26, _tmpPassportStampLocation)
                    }
                    val _tmpPassportStampLocationDescription: String? =
                        entity.passportStampLocationDescription
                    if (_tmpPassportStampLocationDescription == null) {
                        statement.bindNull(27)
                    } else {
                        statement.bindText(27, _tmpPassportStampLocationDescription)
                    }
                    val _tmpPassportStampImages: String? =
                        ParkResponseJsonCodec.serializeDataParkImageList(entity.passportStampImages)
                    if (_tmpPassportStampImages == null) {
                        statement.bindNull(28)
                    } else {
                        statement.bindText(28, _tmpPassportStampImages)
                    }
                    val _tmpAudioDescription: String? = entity.audioDescription
                    if (_tmpAudioDescription == null) {
                        statement.bindNull(29)
                    } else {
                        statement.bindText(29, _tmpAudioDescription)
                    }
                    val _tmpRelatedParkCode: String? = entity.relatedParkCode
                    if (_tmpRelatedParkCode == null) {
                        statement.bindNull(30)
                    } else {
                        statement.bindText(30, _tmpRelatedParkCode)
                    }
                    val _tmpMultimedia: String? =
                        ParkResponseJsonCodec.serializePrettyMultimediaList(entity.multimedia)
                    if (_tmpMultimedia == null) {
                        statement.bindNull(31)
                    } else {
                        statement.bindText(31, _tmpMultimedia)
                    }
                    val _tmpOpenClosedStatus: String? = entity.openClosedStatus
                    if (_tmpOpenClosedStatus == null) {
                        statement.bindNull(32)
                    } else {
                        statement.bindText(32, _tmpOpenClosedStatus)
                    }
                    val _tmpTodaysHours: String? = entity.todaysHours
                    if (_tmpTodaysHours == null) {
                        statement.bindNull(33)
                    } else {
                        statement.bindText(33, _tmpTodaysHours)
                    }
                }
            },
            object : EntityDeleteOrUpdateAdapter<CampgroundsDataResponse>() {
                // Fallback UPDATE for the upsert. It has no conflict clause, which in SQLite means
                // the default ABORT behavior, and it matches on the same id and parkCode pair as
                // the update adapter.
                protected override fun createQuery(): String =
                    "UPDATE `Campgrounds` SET `id` = ?,`contacts` = ?,`regulationsUrl` = ?,`weatherOverview` = ?,`campsites` = ?,`accessibility` = ?,`latitude` = ?,`longitude` = ?,`latLong` = ?,`directionsOverview` = ?,`directionsUrl` = ?,`reservationsUrl` = ?,`fees` = ?,`reservationsSitesFirstCome` = ?,`name` = ?,`regulationsOverview` = ?,`operatingHours` = ?,`description` = ?,`images` = ?,`reservationsSitesReservable` = ?,`parkCode` = ?,`amenities` = ?,`addresses` = ?,`reservationsDescription` = ?,`url` = ?,`isPassportStampLocation` = ?,`passportStampLocationDescription` = ?,`passportStampImages` = ?,`audioDescription` = ?,`relatedParkCode` = ?,`multimedia` = ?,`openClosedStatus` = ?,`todaysHours` = ? WHERE `id` = ? AND `parkCode` = ?"

                // Binds the same 35 values as the update adapter: the full row first, then id and
                // parkCode for the WHERE clause.
                protected override fun bind(
                    statement: SQLiteStatement,
                    entity: CampgroundsDataResponse,
                ) {
                    statement.bindText(1, entity.id)
                    val _tmpContacts: String? =
                        ParkResponseJsonCodec.serializeParksContact(entity.contacts)
                    if (_tmpContacts == null) {
                        statement.bindNull(2)
                    } else {
                        statement.bindText(2, _tmpContacts)
                    }
                    val _tmpRegulationsUrl: String? = entity.regulationsUrl
                    if (_tmpRegulationsUrl == null) {
                        statement.bindNull(3)
                    } else {
                        statement.bindText(3, _tmpRegulationsUrl)
                    }
                    val _tmpWeatherOverview: String? = entity.weatherOverview
                    if (_tmpWeatherOverview == null) {
                        statement.bindNull(4)
                    } else {
                        statement.bindText(4, _tmpWeatherOverview)
                    }
                    val _tmpCampsites: String? =
                        ParkResponseJsonCodec.serializePrettyCampSites(entity.campsites)
                    if (_tmpCampsites == null) {
                        statement.bindNull(5)
                    } else {
                        statement.bindText(5, _tmpCampsites)
                    }
                    val _tmpAccessibility: String? =
                        ParkResponseJsonCodec.serializePrettyCampgroundAccessibility(entity.accessibility)
                    if (_tmpAccessibility == null) {
                        statement.bindNull(6)
                    } else {
                        statement.bindText(6, _tmpAccessibility)
                    }
                    val _tmpLatitude: String? = entity.latitude
                    if (_tmpLatitude == null) {
                        statement.bindNull(7)
                    } else {
                        statement.bindText(7, _tmpLatitude)
                    }
                    val _tmpLongitude: String? = entity.longitude
                    if (_tmpLongitude == null) {
                        statement.bindNull(8)
                    } else {
                        statement.bindText(8, _tmpLongitude)
                    }
                    val _tmpLatLong: String? = entity.latLong
                    if (_tmpLatLong == null) {
                        statement.bindNull(9)
                    } else {
                        statement.bindText(9, _tmpLatLong)
                    }
                    val _tmpDirectionsOverview: String? = entity.directionsOverview
                    if (_tmpDirectionsOverview == null) {
                        statement.bindNull(10)
                    } else {
                        statement.bindText(10, _tmpDirectionsOverview)
                    }
                    val _tmpDirectionsUrl: String? = entity.directionsUrl
                    if (_tmpDirectionsUrl == null) {
                        statement.bindNull(11)
                    } else {
                        statement.bindText(11, _tmpDirectionsUrl)
                    }
                    val _tmpReservationsUrl: String? = entity.reservationsUrl
                    if (_tmpReservationsUrl == null) {
                        statement.bindNull(12)
                    } else {
                        statement.bindText(12, _tmpReservationsUrl)
                    }
                    val _tmpFees: String? =
                        ParkResponseJsonCodec.serializeParksEntranceFeesList(entity.fees)
                    if (_tmpFees == null) {
                        statement.bindNull(13)
                    } else {
                        statement.bindText(13, _tmpFees)
                    }
                    val _tmpReservationsSitesFirstCome: String? = entity.reservationsSitesFirstCome
                    if (_tmpReservationsSitesFirstCome == null) {
                        statement.bindNull(14)
                    } else {
                        statement.bindText(14, _tmpReservationsSitesFirstCome)
                    }
                    val _tmpName: String? = entity.name
                    if (_tmpName == null) {
                        statement.bindNull(15)
                    } else {
                        statement.bindText(15, _tmpName)
                    }
                    val _tmpRegulationsOverview: String? = entity.regulationsOverview
                    if (_tmpRegulationsOverview == null) {
                        statement.bindNull(16)
                    } else {
                        statement.bindText(16, _tmpRegulationsOverview)
                    }
                    val _tmpOperatingHours: String? =
                        ParkResponseJsonCodec.serializeParksOperatingHoursList(entity.operatingHours)
                    if (_tmpOperatingHours == null) {
                        statement.bindNull(17)
                    } else {
                        statement.bindText(17, _tmpOperatingHours)
                    }
                    val _tmpDescription: String? = entity.description
                    if (_tmpDescription == null) {
                        statement.bindNull(18)
                    } else {
                        statement.bindText(18, _tmpDescription)
                    }
                    val _tmpImages: String? =
                        ParkResponseJsonCodec.serializeDataParkImageList(entity.images)
                    if (_tmpImages == null) {
                        statement.bindNull(19)
                    } else {
                        statement.bindText(19, _tmpImages)
                    }
                    val _tmpReservationsSitesReservable: String? = entity.reservationsSitesReservable
                    if (_tmpReservationsSitesReservable == null) {
                        statement.bindNull(20)
                    } else {
                        statement.bindText(20, _tmpReservationsSitesReservable)
                    }
                    statement.bindText(21, entity.parkCode)
                    val _tmpAmenities: String? =
                        ParkResponseJsonCodec.serializePrettyCampgroundAmenities(entity.amenities)
                    if (_tmpAmenities == null) {
                        statement.bindNull(22)
                    } else {
                        statement.bindText(22, _tmpAmenities)
                    }
                    val _tmpAddresses: String? =
                        ParkResponseJsonCodec.serializeParksAddressList(entity.addresses)
                    if (_tmpAddresses == null) {
                        statement.bindNull(23)
                    } else {
                        statement.bindText(23, _tmpAddresses)
                    }
                    val _tmpReservationsDescription: String? = entity.reservationsDescription
                    if (_tmpReservationsDescription == null) {
                        statement.bindNull(24)
                    } else {
                        statement.bindText(24, _tmpReservationsDescription)
                    }
                    val _tmpUrl: String? = entity.url
                    if (_tmpUrl == null) {
                        statement.bindNull(25)
                    } else {
                        statement.bindText(25, _tmpUrl)
                    }
                    val _tmpPassportStampLocation: String? = entity.passportStampLocation
                    if (_tmpPassportStampLocation == null) {
                        statement.bindNull(26)
                    } else {
                        statement.bindText(26, _tmpPassportStampLocation)
                    }
                    val _tmpPassportStampLocationDescription: String? =
                        entity.passportStampLocationDescription
                    if (_tmpPassportStampLocationDescription == null) {
                        statement.bindNull(27)
                    } else {
                        statement.bindText(27, _tmpPassportStampLocationDescription)
                    }
                    val _tmpPassportStampImages: String? =
                        ParkResponseJsonCodec.serializeDataParkImageList(entity.passportStampImages)
                    if (_tmpPassportStampImages == null) {
                        statement.bindNull(28)
                    } else {
                        statement.bindText(28, _tmpPassportStampImages)
                    }
                    val _tmpAudioDescription: String? = entity.audioDescription
                    if (_tmpAudioDescription == null) {
                        statement.bindNull(29)
                    } else {
                        statement.bindText(29, _tmpAudioDescription)
                    }
                    val _tmpRelatedParkCode: String? = entity.relatedParkCode
                    if (_tmpRelatedParkCode == null) {
                        statement.bindNull(30)
                    } else {
                        statement.bindText(30, _tmpRelatedParkCode)
                    }
                    val _tmpMultimedia: String? =
                        ParkResponseJsonCodec.serializePrettyMultimediaList(entity.multimedia)
                    if (_tmpMultimedia == null) {
                        statement.bindNull(31)
                    } else {
                        statement.bindText(31, _tmpMultimedia)
                    }
                    val _tmpOpenClosedStatus: String? = entity.openClosedStatus
                    if (_tmpOpenClosedStatus == null) {
                        statement.bindNull(32)
                    } else {
                        statement.bindText(32, _tmpOpenClosedStatus)
                    }
                    val _tmpTodaysHours: String? = entity.todaysHours
                    if (_tmpTodaysHours == null) {
                        statement.bindNull(33)
                    } else {
                        statement.bindText(33, _tmpTodaysHours)
                    }
                    // Key binding for the fallback update. For the update to reach the row whose
                    // insert just conflicted, the conflict must have come from id and parkCode. A
                    // conflict on any other unique column would leave this WHERE clause matching
                    // nothing.
                    statement.bindText(34, entity.id)
                    statement.bindText(35, entity.parkCode)
                }
            },
        )

    /**
     * Writes one row inside a write transaction and blocks until the write finishes. The result is
     * the row id SQLite assigned. Under INSERT OR IGNORE, a skipped duplicate yields -1 by Room's
     * convention, which lets callers tell new rows from existing ones.
     */
    public override fun insertAndGetId(obj: CampgroundsDataResponse): Long {
        // The flags false and true ask Room for a writable connection with a transaction around
        // the block. The block's result is returned unchanged as the method's result.
        val _result: Long = performBlocking(this.__db, false, true) {
            _connection: SQLiteConnection ->
            __campgroundInsertAdapterOfCampgroundsDataResponse.insertAndReturnId(_connection, obj)
        }
        return _result
    }

    /**
     * Inserts the list in one transaction and returns one id per input entity, in input order,
     * with -1 for each entity skipped by the ignore rule. An empty list writes nothing and returns
     * an empty list. Example: inputs A, B and a second copy of A that conflicts with the first
     * give a row id, a row id and -1.
     */
    public override fun insertAllAndGetIds(obj: List<CampgroundsDataResponse>): List<Long> {
        val _result: List<Long> = performBlocking(
            this.__db,
            false,
            true,
        ) { _connection: SQLiteConnection ->
            __campgroundInsertAdapterOfCampgroundsDataResponse.insertAndReturnIdsList(_connection, obj)
        }
        return _result
    }

    // Runs the inherited implementation inside a write transaction.
    public override fun insert(obj: CampgroundsDataResponse): Unit {
        // The block ignores the connection it receives. The inherited insert performs its own
        // database calls while this transaction is open, and the caller's thread stays blocked
        // until they return.
        performBlocking(
            this.__db,
            false,
            true,
        ) { _ ->
            super@CampgroundDao.insert(obj)
        }
    }

    /**
     * As with insert, the inherited method does the work. The list is passed through unchanged,
     * and the call blocks until the inherited insertAll returns.
     */
    public override fun insertAll(objList: List<CampgroundsDataResponse>): Unit {
        performBlocking(
            this.__db,
            false,
            true,
        ) { _ ->
            super@CampgroundDao.insertAll(objList)
        }
    }

    /**
     * Blocking single-row update through the OR ABORT adapter. handle returns the number of rows
     * changed, but this method drops it, so callers cannot tell a matched row from a miss.
     */
    public override fun update(obj: CampgroundsDataResponse): Unit {
        performBlocking(
            this.__db,
            false,
            true,
        ) { connection ->
            __campgroundUpdateAdapterOfCampgroundsDataResponse.handle(connection, obj)
            // performBlocking's block must produce a value, so Unit takes the place of the
            // discarded count.
            Unit
        }
    }

    /**
     * Updates each entity in list order inside one transaction, and handleMultiple runs the
     * statement once per entity. If one update aborts, the exception leaves the block and the
     * transaction is rolled back, including the rows this call had already updated. An empty list
     * does nothing.
     */
    public override fun updateAll(obj: List<CampgroundsDataResponse>): Unit {
        performBlocking(
            this.__db,
            false,
            true,
        ) { connection ->
            __campgroundUpdateAdapterOfCampgroundsDataResponse.handleMultiple(connection, obj)
            Unit
        }
    }

    /**
     * Returns a deferred Completable. Nothing is written until it is subscribed, and each
     * subscription runs the whole upsert again in its own write transaction. It completes after
     * every entity has been inserted or updated, or fails with the error that stopped the upsert.
     */
    public override fun upsertAll(obj: List<CampgroundsDataResponse>): Completable {
        // The list is captured by reference, so any changes made to it after this call but before
        // subscription are what get written.
        val _result: Completable = createCompletable(
            this.__db,
            false,
            true,
        ) { connection -> __upsertionAdapterOfCampgroundsDataResponse.upsert(connection, obj) }
        return _result
    }

    /**
     * Deferred delete of every row whose parkCode equals the argument exactly. When no row
     * matches, the Completable still completes normally.
     */
    public override fun deleteByParkCode(parkCode: String): Completable {
        // The block is built now but runs only on subscription. Each run prepares, binds and steps
        // a fresh statement, so subscribing again repeats the delete.
        val _structuredConcurrencyBlock: (SQLiteConnection) -> Unit =
            { _connection: SQLiteConnection ->
                val _sql: String = "DELETE FROM Campgrounds where parkCode = ?"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    // SQLite parameter indices start at 1, not 0.
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, parkCode)
                    // A DELETE returns no rows, so a single step runs it to completion and its
                    // boolean result is not needed.
                    _stmt.step()
                    Unit
                } finally {
                    // Closing in finally releases the prepared statement even when binding or
                    // stepping throws, so a failed delete does not leave it open on the
                    // connection.
                    _stmt.close()
                }
            }
        // false and true request a writable connection inside a transaction, the same flags the
        // blocking writes use.
        val _result: Completable = createCompletable(
            __db,
            false,
            true,
            _structuredConcurrencyBlock,
        )
        return _result
    }

    /**
     * Deferred delete of every row whose parkCode is any of the given codes. Matching is exact,
     * using IN rather than LIKE.
     */
    public override fun deleteByParkCodes(parkCodes: List<String>): Completable {
        // The SQL text is built at call time rather than at subscription, because the number of
        // placeholders depends on the list size.
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("DELETE FROM Campgrounds where parkCode in (")
        // Appends one placeholder per code, separated by commas. Example: three codes give DELETE
        // FROM Campgrounds where parkCode in (?,?,?). The count is fixed here while the bind loop
        // walks the list when the Completable runs, so the list should keep this size until then.
        appendPlaceholders(_stringBuilder, parkCodes.size)
        _stringBuilder.append(")")
        // The finished SQL string is captured by the block below and reused unchanged on every
        // subscription.
        val _sql: String = _stringBuilder.toString()
        // Runs on subscription against the precomputed SQL. Each run prepares its own statement
        // and closes it in finally.
        val _structuredConcurrencyBlock: (SQLiteConnection) -> Unit =
            { _connection: SQLiteConnection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    // Binds the codes in list order to indices 1 through n. Duplicate codes do no
                    // harm, because IN only tests membership.
                    for (_item: String in parkCodes) {
                        _stmt.bindText(_argIndex, _item)
                        _argIndex++
                    }
                    // A single step executes the whole DELETE for all listed codes at once.
                    _stmt.step()
                    Unit
                } finally {
                    _stmt.close()
                }
            }
        // Uses the same writable, transactional flags as deleteByParkCode.
        val _result: Completable = createCompletable(
            __db,
            false,
            true,
            _structuredConcurrencyBlock,
        )
        return _result
    }

    /**
     * Returns a deferred Maybe. When subscribed, it reads every row whose parkCode matches the
     * argument under SQL LIKE and rebuilds each row as a CampgroundsDataResponse.
     */
    public override fun findByParkCode(parkCode: String): Maybe<List<CampgroundsDataResponse>> {
        // LIKE differs from the = used by deleteByParkCode. It treats % and _ in the argument as
        // wildcards and, in SQLite's default setup, ignores ASCII case. Example: "AB%" matches
        // stored codes "abc" and "ABD", while deleteByParkCode given the same string deletes only
        // a row whose code is literally "AB%".
        val _structuredConcurrencyBlock: (SQLiteConnection) ->
            List<CampgroundsDataResponse> = { _connection ->
                val _sql: String = "SELECT * FROM Campgrounds where parkCode like ?"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                val _result: List<CampgroundsDataResponse>
                try {
                    // The single parameter is bound before any step. The column lookups that
                    // follow use only the statement's result column names, so they can run before
                    // the first row is read.
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, parkCode)
                    // Columns are located by name once per query rather than once per row, so the
                    // column order of SELECT * does not matter. getColumnIndexOrThrow throws if a
                    // named column is missing, which fails the Maybe before any row is read.
                    val _columnIndexOfId: Int =
                        getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfContacts: Int =
                        getColumnIndexOrThrow(_stmt, "contacts")
                    val _columnIndexOfRegulationsUrl: Int =
                        getColumnIndexOrThrow(_stmt, "regulationsUrl")
                    val _columnIndexOfWeatherOverview: Int =
                        getColumnIndexOrThrow(_stmt, "weatherOverview")
                    val _columnIndexOfCampsites: Int =
                        getColumnIndexOrThrow(_stmt, "campsites")
                    val _columnIndexOfAccessibility: Int =
                        getColumnIndexOrThrow(_stmt, "accessibility")
                    val _columnIndexOfLatitude: Int =
                        getColumnIndexOrThrow(_stmt, "latitude")
                    val _columnIndexOfLongitude: Int =
                        getColumnIndexOrThrow(_stmt, "longitude")
                    val _columnIndexOfLatLong: Int =
                        getColumnIndexOrThrow(_stmt, "latLong")
                    val _columnIndexOfDirectionsOverview: Int =
                        getColumnIndexOrThrow(_stmt, "directionsOverview")
                    val _columnIndexOfDirectionsUrl: Int =
                        getColumnIndexOrThrow(_stmt, "directionsUrl")
                    val _columnIndexOfReservationsUrl: Int =
                        getColumnIndexOrThrow(_stmt, "reservationsUrl")
                    val _columnIndexOfFees: Int =
                        getColumnIndexOrThrow(_stmt, "fees")
                    val _columnIndexOfReservationsSitesFirstCome: Int =
                        getColumnIndexOrThrow(_stmt, "reservationsSitesFirstCome")
                    val _columnIndexOfName: Int =
                        getColumnIndexOrThrow(_stmt, "name")
                    val _columnIndexOfRegulationsOverview: Int =
                        getColumnIndexOrThrow(_stmt, "regulationsOverview")
                    val _columnIndexOfOperatingHours: Int =
                        getColumnIndexOrThrow(_stmt, "operatingHours")
                    val _columnIndexOfDescription: Int =
                        getColumnIndexOrThrow(_stmt, "description")
                    val _columnIndexOfImages: Int =
                        getColumnIndexOrThrow(_stmt, "images")
                    val _columnIndexOfReservationsSitesReservable: Int =
                        getColumnIndexOrThrow(_stmt, "reservationsSitesReservable")
                    val _columnIndexOfParkCode: Int =
                        getColumnIndexOrThrow(_stmt, "parkCode")
                    val _columnIndexOfAmenities: Int =
                        getColumnIndexOrThrow(_stmt, "amenities")
                    val _columnIndexOfAddresses: Int =
                        getColumnIndexOrThrow(_stmt, "addresses")
                    val _columnIndexOfReservationsDescription: Int =
                        getColumnIndexOrThrow(_stmt, "reservationsDescription")
                    val _columnIndexOfUrl: Int =
                        getColumnIndexOrThrow(_stmt, "url")
                    // The isPassportStampLocation column feeds the passportStampLocation property,
                    // the same pairing the write adapters use.
                    val _columnIndexOfPassportStampLocation: Int =
                        getColumnIndexOrThrow(_stmt, "isPassportStampLocation")
                    val _columnIndexOfPassportStampLocationDescription: Int =
                        getColumnIndexOrThrow(_stmt, "passportStampLocationDescription")
                    val _columnIndexOfPassportStampImages: Int =
                        getColumnIndexOrThrow(_stmt, "passportStampImages")
                    val _columnIndexOfAudioDescription: Int =
                        getColumnIndexOrThrow(_stmt, "audioDescription")
                    val _columnIndexOfRelatedParkCode: Int =
                        getColumnIndexOrThrow(_stmt, "relatedParkCode")
                    val _columnIndexOfMultimedia: Int =
                        getColumnIndexOrThrow(_stmt, "multimedia")
                    val _columnIndexOfOpenClosedStatus: Int =
                        getColumnIndexOrThrow(_stmt, "openClosedStatus")
                    val _columnIndexOfTodaysHours: Int =
                        getColumnIndexOrThrow(_stmt, "todaysHours")
                    // Rows are collected into a mutable ArrayList, which is handed back typed as a
                    // read-only List.
                    val _result_1: MutableList<CampgroundsDataResponse> =
                        ArrayList<CampgroundsDataResponse>()
                    // Each step moves to the next row and returns false after the last one. The
                    // loop body therefore runs once per matching row, and not at all when nothing
                    // matches.
                    while (_stmt.step()) {
                        val _item: CampgroundsDataResponse
                        // id is read with getText and no isNull check, consistent with the writes,
                        // which always bind it as text.
                        val _tmpId: String = _stmt.getText(_columnIndexOfId)
                        // Object-valued columns are read in two steps. The raw text, or null when
                        // the column is NULL, goes into a temporary, and the codec then turns that
                        // temporary into the object. The codec receives null for a NULL column, so
                        // its handling of null decides the property's value in that case.
                        val _tmpContacts: ParksContactResponse?
                        val _tmp: String?
                        if (_stmt.isNull(_columnIndexOfContacts)) {
                            _tmp = null
                        } else {
                            _tmp = _stmt.getText(_columnIndexOfContacts)
                        }
                        // deserializeParksContact is the read-side partner of
                        // serializeParksContact on the write path.
                        _tmpContacts =
                            ParkResponseJsonCodec.deserializeParksContact(_tmp)
                        val _tmpRegulationsUrl: String?
                        if (_stmt.isNull(_columnIndexOfRegulationsUrl)) {
                            _tmpRegulationsUrl = null
                        } else {
                            _tmpRegulationsUrl = _stmt.getText(_columnIndexOfRegulationsUrl)
                        }
                        val _tmpWeatherOverview: String?
                        if (_stmt.isNull(_columnIndexOfWeatherOverview)) {
                            _tmpWeatherOverview = null
                        } else {
                            _tmpWeatherOverview = _stmt.getText(_columnIndexOfWeatherOverview)
                        }
                        // The temporaries _tmp through _tmp_9 each belong to one codec-backed
                        // column, numbered in the order those columns appear. campsites uses
                        // _tmp_1.
                        val _tmpCampsites: CampSites?
                        val _tmp_1: String?
                        if (_stmt.isNull(_columnIndexOfCampsites)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _stmt.getText(_columnIndexOfCampsites)
                        }
                        _tmpCampsites =
                            ParkResponseJsonCodec.deserializeCampSites(_tmp_1)
                        val _tmpAccessibility: CampgroundAccessibility?
                        val _tmp_2: String?
                        if (_stmt.isNull(_columnIndexOfAccessibility)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = _stmt.getText(_columnIndexOfAccessibility)
                        }
                        _tmpAccessibility =
                            ParkResponseJsonCodec.deserializeCampgroundAccessibility(_tmp_2)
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
                        val _tmpDirectionsOverview: String?
                        if (_stmt.isNull(_columnIndexOfDirectionsOverview)) {
                            _tmpDirectionsOverview = null
                        } else {
                            _tmpDirectionsOverview = _stmt.getText(_columnIndexOfDirectionsOverview)
                        }
                        val _tmpDirectionsUrl: String?
                        if (_stmt.isNull(_columnIndexOfDirectionsUrl)) {
                            _tmpDirectionsUrl = null
                        } else {
                            _tmpDirectionsUrl = _stmt.getText(_columnIndexOfDirectionsUrl)
                        }
                        val _tmpReservationsUrl: String?
                        if (_stmt.isNull(_columnIndexOfReservationsUrl)) {
                            _tmpReservationsUrl = null
                        } else {
                            _tmpReservationsUrl = _stmt.getText(_columnIndexOfReservationsUrl)
                        }
                        val _tmp_3: String?
                        if (_stmt.isNull(_columnIndexOfFees)) {
                            _tmp_3 = null
                        } else {
                            _tmp_3 = _stmt.getText(_columnIndexOfFees)
                        }
                        // The type of fees is inferred from the codec's return type rather than
                        // declared here, so it follows whatever deserializeParksEntranceFeesList
                        // returns.
                        val _tmpFees =
                            ParkResponseJsonCodec.deserializeParksEntranceFeesList(_tmp_3)
                        val _tmpReservationsSitesFirstCome: String?
                        if (_stmt.isNull(_columnIndexOfReservationsSitesFirstCome)) {
                            _tmpReservationsSitesFirstCome = null
                        } else {
                            _tmpReservationsSitesFirstCome =
                                _stmt.getText(_columnIndexOfReservationsSitesFirstCome)
                        }
                        val _tmpName: String?
                        if (_stmt.isNull(_columnIndexOfName)) {
                            _tmpName = null
                        } else {
                            _tmpName = _stmt.getText(_columnIndexOfName)
                        }
                        val _tmpRegulationsOverview: String?
                        if (_stmt.isNull(_columnIndexOfRegulationsOverview)) {
                            _tmpRegulationsOverview = null
                        } else {
                            _tmpRegulationsOverview = _stmt.getText(_columnIndexOfRegulationsOverview)
                        }
                        val _tmp_4: String?
                        if (_stmt.isNull(_columnIndexOfOperatingHours)) {
                            _tmp_4 = null
                        } else {
                            _tmp_4 = _stmt.getText(_columnIndexOfOperatingHours)
                        }
                        val _tmpOperatingHours =
                            ParkResponseJsonCodec.deserializeParksOperatingHoursList(_tmp_4)
                        val _tmpDescription: String?
                        if (_stmt.isNull(_columnIndexOfDescription)) {
                            _tmpDescription = null
                        } else {
                            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                        }
                        val _tmp_5: String?
                        if (_stmt.isNull(_columnIndexOfImages)) {
                            _tmp_5 = null
                        } else {
                            _tmp_5 = _stmt.getText(_columnIndexOfImages)
                        }
                        val _tmpImages =
                            ParkResponseJsonCodec.deserializeDataParkImageList(_tmp_5)
                        val _tmpReservationsSitesReservable: String?
                        if (_stmt.isNull(_columnIndexOfReservationsSitesReservable)) {
                            _tmpReservationsSitesReservable = null
                        } else {
                            _tmpReservationsSitesReservable =
                                _stmt.getText(_columnIndexOfReservationsSitesReservable)
                        }
                        // parkCode is read without an isNull check, like id, because both are
                        // bound as text on every write.
                        val _tmpParkCode: String
                        _tmpParkCode = _stmt.getText(_columnIndexOfParkCode)
                        val _tmpAmenities: CampgroundAmenities?
                        val _tmp_6: String?
                        if (_stmt.isNull(_columnIndexOfAmenities)) {
                            _tmp_6 = null
                        } else {
                            _tmp_6 = _stmt.getText(_columnIndexOfAmenities)
                        }
                        _tmpAmenities =
                            ParkResponseJsonCodec.deserializeCampgroundAmenities(_tmp_6)
                        val _tmp_7: String?
                        if (_stmt.isNull(_columnIndexOfAddresses)) {
                            _tmp_7 = null
                        } else {
                            _tmp_7 = _stmt.getText(_columnIndexOfAddresses)
                        }
                        val _tmpAddresses =
                            ParkResponseJsonCodec.deserializeParksAddressList(_tmp_7)
                        val _tmpReservationsDescription: String?
                        if (_stmt.isNull(_columnIndexOfReservationsDescription)) {
                            _tmpReservationsDescription = null
                        } else {
                            _tmpReservationsDescription =
                                _stmt.getText(_columnIndexOfReservationsDescription)
                        }
                        val _tmpUrl: String?
                        if (_stmt.isNull(_columnIndexOfUrl)) {
                            _tmpUrl = null
                        } else {
                            _tmpUrl = _stmt.getText(_columnIndexOfUrl)
                        }
                        // Despite the column's name, its value is read as text into a String?
                        // property, the same type the write adapters bind.
                        val _tmpPassportStampLocation: String?
                        if (_stmt.isNull(_columnIndexOfPassportStampLocation)) {
                            _tmpPassportStampLocation = null
                        } else {
                            _tmpPassportStampLocation =
                                _stmt.getText(_columnIndexOfPassportStampLocation)
                        }
                        val _tmpPassportStampLocationDescription: String?
                        if (_stmt.isNull(_columnIndexOfPassportStampLocationDescription)) {
                            _tmpPassportStampLocationDescription = null
                        } else {
                            _tmpPassportStampLocationDescription =
                                _stmt.getText(_columnIndexOfPassportStampLocationDescription)
                        }
                        val _tmp_8: String?
                        if (_stmt.isNull(_columnIndexOfPassportStampImages)) {
                            _tmp_8 = null
                        } else {
                            _tmp_8 = _stmt.getText(_columnIndexOfPassportStampImages)
                        }
                        val _tmpPassportStampImages =
                            ParkResponseJsonCodec.deserializeDataParkImageList(_tmp_8)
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
                        val _tmp_9: String?
                        if (_stmt.isNull(_columnIndexOfMultimedia)) {
                            _tmp_9 = null
                        } else {
                            _tmp_9 = _stmt.getText(_columnIndexOfMultimedia)
                        }
                        // multimedia is decoded with deserializeMultimediaList, the partner of
                        // serializePrettyMultimediaList used on write.
                        val _tmpMultimedia =
                            ParkResponseJsonCodec.deserializeMultimediaList(_tmp_9)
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
                        // The 33 constructor arguments are passed by position, in the same order
                        // as the insert column list. Most of them are String?, so if the
                        // constructor's parameters were reordered without updating this call,
                        // values could still compile but land in the wrong properties.
                        _item =
                            CampgroundsDataResponse(
                                _tmpId,
                                _tmpContacts,
                                _tmpRegulationsUrl,
                                _tmpWeatherOverview,
                                _tmpCampsites,
                                _tmpAccessibility,
                                _tmpLatitude,
                                _tmpLongitude,
                                _tmpLatLong,
                                _tmpDirectionsOverview,
                                _tmpDirectionsUrl,
                                _tmpReservationsUrl,
                                _tmpFees,
                                _tmpReservationsSitesFirstCome,
                                _tmpName,
                                _tmpRegulationsOverview,
                                _tmpOperatingHours,
                                _tmpDescription,
                                _tmpImages,
                                _tmpReservationsSitesReservable,
                                _tmpParkCode,
                                _tmpAmenities,
                                _tmpAddresses,
                                _tmpReservationsDescription,
                                _tmpUrl,
                                _tmpPassportStampLocation,
                                _tmpPassportStampLocationDescription,
                                _tmpPassportStampImages,
                                _tmpAudioDescription,
                                _tmpRelatedParkCode,
                                _tmpMultimedia,
                                _tmpOpenClosedStatus,
                                _tmpTodaysHours,
                            )
                        // Rows are added in the order SQLite returns them. The query has no ORDER
                        // BY, so SQL does not guarantee that order.
                        _result_1.add(_item)
                    }
                    // The filled list is assigned to the outer val only on success. If anything
                    // throws, finally still closes the statement, and the exception propagates to
                    // the Maybe's subscriber.
                    _result = _result_1
                } finally {
                    // Closing here runs on both the success and the failure path, so every
                    // subscription releases the statement it prepared.
                    _stmt.close()
                }
                _result
            }
        // true and false request a read-only connection without a transaction, which is enough for
        // a single SELECT. The block always returns a list, so on success the Maybe emits a list,
        // empty when nothing matches, rather than completing without a value.
        val _result: Maybe<List<CampgroundsDataResponse>> =
            createMaybe(
                __db,
                true,
                false,
                _structuredConcurrencyBlock,
            )
        return _result
    }

    /**
     * Companion members can be reached without an instance of the DAO.
     */
    public companion object {
        public const val version: Int = 8

        /**
         * Returns the standard library's empty list typed for this entity. The fully qualified
         * call is needed because an unqualified emptyList() here would resolve to this same-named
         * function and recurse.
         */
        public fun emptyList(): List<CampgroundsDataResponse> = kotlin.collections.emptyList()
    }
}
