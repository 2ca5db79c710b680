/*
 * Turns a ThingsToDoDataResponse into one plain INSERT into ThingsToDo, with no conflict clause.
 * Room's EntityInsertAdapter prepares createQuery(), calls bind() to fill the 33 placeholders from
 * the entity, and executes the statement. In ThingsToDoDao2 this class is only the insert half of
 * the upsert adapter. There, the error it raises on an existing key is the signal that switches
 * that entity to the matching UPDATE. Scalar text fields are bound as they are. List fields are
 * first turned into text by ParkResponseJsonCodec, either as JSON or as a comma-joined string.
 */
package app.data.dao

import androidx.sqlite.SQLiteStatement
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec
import gov.fendabex.mobileapp.park.data.response.ThingsToDoDataResponse
import androidx.room.EntityInsertAdapter

/**
 * The class holds no state of its own, so one instance can serve any number of statements. Its SQL
 * text and binding order must stay identical to the other three adapters for the same table.
 */
@Suppress("UNCHECKED_CAST")
class ThingsToDoInsertAdapter : EntityInsertAdapter<ThingsToDoDataResponse>() {
    /**
     * 33 columns and 33 placeholders, where placeholder n takes the nth listed column. The column
     * list, the VALUES count and the indexes in bind() must change together. There is no OR clause,
     * so a key conflict ends this statement with an error.
     */
    override fun createQuery(): String =
        """
        INSERT INTO `ThingsToDo` (`id`,`latitude`,`longitude`,`location`,`seasonDescription`,`accessibilityInformation`,`relatedParks`,`isReservationRequired`,`ageDescription`,`url`,`petsDescription`,`timeOfDayDescription`,`images`,`feeDescription`,`age`,`relatedOrganizations`,`arePetsPermittedWithRestrictions`,`activities`,`activityDescription`,`locationDescription`,`doFeesApply`,`longDescription`,`reservationDescription`,`season`,`topics`,`durationDescription`,`arePetsPermitted`,`timeOfDay`,`title`,`shortDescription`,`duration`,`tags`,`parkCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)
        """.trimIndent()

    /**
     * Indexes 1 to 33 follow the column order of createQuery(). Each nullable field's null branch and value
     * branch must share one index.
     */
    protected override fun bind(
        statement: SQLiteStatement,
        entity: ThingsToDoDataResponse,
    ) {
        // id has no null branch because the entity declares it as a non-null String. It fills the
        // first placeholder, which matches the first listed column.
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
        val _tmpLocation: String? = entity.location
        if (_tmpLocation == null) {
            statement.bindNull(4)
        } else {
            statement.bindText(4, _tmpLocation)
        }
        val _tmpSeasonDescription: String? = entity.seasonDescription
        if (_tmpSeasonDescription == null) {
            statement.bindNull(5)
        } else {
            statement.bindText(5, _tmpSeasonDescription)
        }
        val _tmpAccessibilityInformation: String? = entity.accessibilityInformation
        if (_tmpAccessibilityInformation == null) {
            statement.bindNull(6)
        } else {
            statement.bindText(6, _tmpAccessibilityInformation)
        }
        // Related parks are stored as JSON text. When the codec returns null, the column is set to
        // SQL NULL instead of the text "null". ThingsToDoDao2 reads this column back with
        // deserializePlaceRelatedParksList.
        val _tmpRelatedParks: String? = ParkResponseJsonCodec.serializePrettyPlaceRelatedParksList(entity.relatedParks)
        if (_tmpRelatedParks == null) {
            statement.bindNull(7)
        } else {
            statement.bindText(7, _tmpRelatedParks)
        }
        val _tmpIsReservationRequired: String? = entity.isReservationRequired
        if (_tmpIsReservationRequired == null) {
            statement.bindNull(8)
        } else {
            statement.bindText(8, _tmpIsReservationRequired)
        }
        val _tmpAgeDescription: String? = entity.ageDescription
        if (_tmpAgeDescription == null) {
            statement.bindNull(9)
        } else {
            statement.bindText(9, _tmpAgeDescription)
        }
        val _tmpUrl: String? = entity.url
        if (_tmpUrl == null) {
            statement.bindNull(10)
        } else {
            statement.bindText(10, _tmpUrl)
        }
        val _tmpPetsDescription: String? = entity.petsDescription
        if (_tmpPetsDescription == null) {
            statement.bindNull(11)
        } else {
            statement.bindText(11, _tmpPetsDescription)
        }
        val _tmpTimeOfDayDescription: String? = entity.timeOfDayDescription
        if (_tmpTimeOfDayDescription == null) {
            statement.bindNull(12)
        } else {
            statement.bindText(12, _tmpTimeOfDayDescription)
        }
        // The image list is stored as JSON text in the images column. findByParkCode decodes it
        // with deserializeDataParkImageList, so the two codec calls must agree on format.
        val _tmpImages: String? = ParkResponseJsonCodec.serializeDataParkImageList(entity.images)
        if (_tmpImages == null) {
            statement.bindNull(13)
        } else {
            statement.bindText(13, _tmpImages)
        }
        val _tmpFeeDescription: String? = entity.feeDescription
        if (_tmpFeeDescription == null) {
            statement.bindNull(14)
        } else {
            statement.bindText(14, _tmpFeeDescription)
        }
        val _tmpAge: String? = entity.age
        if (_tmpAge == null) {
            statement.bindNull(15)
        } else {
            statement.bindText(15, _tmpAge)
        }
        // Related organizations use the pretty JSON form and are read back by
        // deserializePlaceRelatedOrganizationsList.
        val _tmpRelatedOrganizations: String? =
            ParkResponseJsonCodec.serializePrettyPlaceRelatedOrganizationsList(entity.relatedOrganizations)
        if (_tmpRelatedOrganizations == null) {
            statement.bindNull(16)
        } else {
            statement.bindText(16, _tmpRelatedOrganizations)
        }
        val _tmpArePetsPermittedWithRestrictions: String? = entity.arePetsPermittedWithRestrictions
        if (_tmpArePetsPermittedWithRestrictions == null) {
            statement.bindNull(17)
        } else {
            statement.bindText(17, _tmpArePetsPermittedWithRestrictions)
        }
        // The activities list is stored as JSON text and decoded on read by
        // deserializeActivitiesList.
        val _tmpActivities: String? = ParkResponseJsonCodec.serializeActivitiesList(entity.activities)
        if (_tmpActivities == null) {
            statement.bindNull(18)
        } else {
            statement.bindText(18, _tmpActivities)
        }
        val _tmpActivityDescription: String? = entity.activityDescription
        if (_tmpActivityDescription == null) {
            statement.bindNull(19)
        } else {
            statement.bindText(19, _tmpActivityDescription)
        }
        val _tmpLocationDescription: String? = entity.locationDescription
        if (_tmpLocationDescription == null) {
            statement.bindNull(20)
        } else {
            statement.bindText(20, _tmpLocationDescription)
        }
        val _tmpDoFeesApply: String? = entity.doFeesApply
        if (_tmpDoFeesApply == null) {
            statement.bindNull(21)
        } else {
            statement.bindText(21, _tmpDoFeesApply)
        }
        val _tmpLongDescription: String? = entity.longDescription
        if (_tmpLongDescription == null) {
            statement.bindNull(22)
        } else {
            statement.bindText(22, _tmpLongDescription)
        }
        val _tmpReservationDescription: String? = entity.reservationDescription
        if (_tmpReservationDescription == null) {
            statement.bindNull(23)
        } else {
            statement.bindText(23, _tmpReservationDescription)
        }
        // season is stored as comma-joined text, not JSON. A value that itself contains a comma
        // may therefore not split back into the same list on read.
        val _tmpSeason: String? = ParkResponseJsonCodec.joinCommaSeparated(entity.season)
        if (_tmpSeason == null) {
            statement.bindNull(24)
        } else {
            statement.bindText(24, _tmpSeason)
        }
        // topics is stored as JSON text and decoded on read by deserializeTopicsList.
        val _tmpTopics: String? = ParkResponseJsonCodec.serializeTopicsList(entity.topics)
        if (_tmpTopics == null) {
            statement.bindNull(25)
        } else {
            statement.bindText(25, _tmpTopics)
        }
        val _tmpDurationDescription: String? = entity.durationDescription
        if (_tmpDurationDescription == null) {
            statement.bindNull(26)
        } else {
            statement.bindText(26, _tmpDurationDescription)
        }
        val _tmpArePetsPermitted: String? = entity.arePetsPermitted
        if (_tmpArePetsPermitted == null) {
            statement.bindNull(27)
        } else {
            statement.bindText(27, _tmpArePetsPermitted)
        }
        // timeOfDay uses the same comma-joined form as season and tags.
        val _tmpTimeOfDay: String? = ParkResponseJsonCodec.joinCommaSeparated(entity.timeOfDay)
        if (_tmpTimeOfDay == null) {
            statement.bindNull(28)
        } else {
            statement.bindText(28, _tmpTimeOfDay)
        }
        val _tmpTitle: String? = entity.title
        if (_tmpTitle == null) {
            statement.bindNull(29)
        } else {
            statement.bindText(29, _tmpTitle)
        }
        val _tmpShortDescription: String? = entity.shortDescription
        if (_tmpShortDescription == null) {
            statement.bindNull(30)
        } else {
            statement.bindText(30, _tmpShortDescription)
        }
        val _tmpDuration: String? = entity.duration
        if (_tmpDuration == null) {
            statement.bindNull(31)
        } else {
            statement.bindText(31, _tmpDuration)
        }
        // tags uses the same comma-joined form as season and timeOfDay.
        val _tmpTags: String? = ParkResponseJsonCodec.joinCommaSeparated(entity.tags)
        if (_tmpTags == null) {
            statement.bindNull(32)
        } else {
            statement.bindText(32, _tmpTags)
        }
        // parkCode fills the last placeholder with no null branch. Its value is also part of the
        // key that the paired UPDATE matches on when this insert conflicts.
        statement.bindText(33, entity.parkCode)
    }
}
