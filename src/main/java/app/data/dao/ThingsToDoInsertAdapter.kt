package app.data.dao

import C4.d_2
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec
import gov.fendabex.mobileapp.park.data.response.ThingsToDoDataResponse
import r4.i_2

/**
 * Insert half of the upsert pair in ThingsToDoDao2. Unlike ThingsToDoInsertOrIgnoreAdapter, a
 * conflicting row counts as a failure here instead of being skipped.
 */
@Suppress("UNCHECKED_CAST")
class ThingsToDoInsertAdapter : i_2<ThingsToDoDataResponse>() {
    /**
     * 33 columns and 33 placeholders, where placeholder n takes the nth listed column. The column
     * list, the VALUES count and the indexes in a() must change together. There is no OR clause,
     * so a key conflict ends this statement with an error.
     */
    override fun b(): String =
        """
        INSERT INTO `ThingsToDo` (`id`,`latitude`,`longitude`,`location`,`seasonDescription`,`accessibilityInformation`,`relatedParks`,`isReservationRequired`,`ageDescription`,`url`,`petsDescription`,`timeOfDayDescription`,`images`,`feeDescription`,`age`,`relatedOrganizations`,`arePetsPermittedWithRestrictions`,`activities`,`activityDescription`,`locationDescription`,`doFeesApply`,`longDescription`,`reservationDescription`,`season`,`topics`,`durationDescription`,`arePetsPermitted`,`timeOfDay`,`title`,`shortDescription`,`duration`,`tags`,`parkCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)
        """.trimIndent()

    /**
     * Indexes 1 to 33 follow the column order of b(). Each nullable field's null branch and value
     * branch must share one index.
     */
    protected override fun a(
        statement: d_2,
        entity: ThingsToDoDataResponse,
    ) {
        // id and parkCode (index 33) are non-null and always take a value.
        statement.A(1, entity.id)
        val _tmpLatitude: String? = entity.latitude
        if (_tmpLatitude == null) {
            statement.j(2)
        } else {
            statement.A(2, _tmpLatitude)
        }
        val _tmpLongitude: String? = entity.longitude
        if (_tmpLongitude == null) {
            statement.j(3)
        } else {
            statement.A(3, _tmpLongitude)
        }
        val _tmpLocation: String? = entity.location
        if (_tmpLocation == null) {
            statement.j(4)
        } else {
            statement.A(4, _tmpLocation)
        }
        val _tmpSeasonDescription: String? = entity.seasonDescription
        if (_tmpSeasonDescription == null) {
            statement.j(5)
        } else {
            statement.A(5, _tmpSeasonDescription)
        }
        val _tmpAccessibilityInformation: String? = entity.accessibilityInformation
        if (_tmpAccessibilityInformation == null) {
            statement.j(6)
        } else {
            statement.A(6, _tmpAccessibilityInformation)
        }
        // This must produce what deserializePlaceRelatedParksList reads back in findByParkCodeTx.
        // A null result takes the null branch.
        val _tmpRelatedParks: String? = ParkResponseJsonCodec.serializePrettyPlaceRelatedParksList(entity.relatedParks)
        if (_tmpRelatedParks == null) {
            statement.j(7)
        } else {
            statement.A(7, _tmpRelatedParks)
        }
        val _tmpIsReservationRequired: String? = entity.isReservationRequired
        if (_tmpIsReservationRequired == null) {
            statement.j(8)
        } else {
            statement.A(8, _tmpIsReservationRequired)
        }
        val _tmpAgeDescription: String? = entity.ageDescription
        if (_tmpAgeDescription == null) {
            statement.j(9)
        } else {
            statement.A(9, _tmpAgeDescription)
        }
        val _tmpUrl: String? = entity.url
        if (_tmpUrl == null) {
            statement.j(10)
        } else {
            statement.A(10, _tmpUrl)
        }
        val _tmpPetsDescription: String? = entity.petsDescription
        if (_tmpPetsDescription == null) {
            statement.j(11)
        } else {
            statement.A(11, _tmpPetsDescription)
        }
        val _tmpTimeOfDayDescription: String? = entity.timeOfDayDescription
        if (_tmpTimeOfDayDescription == null) {
            statement.j(12)
        } else {
            statement.A(12, _tmpTimeOfDayDescription)
        }
        val _tmpImages: String? = ParkResponseJsonCodec.serializeDataParkImageList(entity.images)
        if (_tmpImages == null) {
            statement.j(13)
        } else {
            statement.A(13, _tmpImages)
        }
        val _tmpFeeDescription: String? = entity.feeDescription
        if (_tmpFeeDescription == null) {
            statement.j(14)
        } else {
            statement.A(14, _tmpFeeDescription)
        }
        val _tmpAge: String? = entity.age
        if (_tmpAge == null) {
            statement.j(15)
        } else {
            statement.A(15, _tmpAge)
        }
        val _tmpRelatedOrganizations: String? =
            ParkResponseJsonCodec.serializePrettyPlaceRelatedOrganizationsList(entity.relatedOrganizations)
        if (_tmpRelatedOrganizations == null) {
            statement.j(16)
        } else {
            statement.A(16, _tmpRelatedOrganizations)
        }
        val _tmpArePetsPermittedWithRestrictions: String? = entity.arePetsPermittedWithRestrictions
        if (_tmpArePetsPermittedWithRestrictions == null) {
            statement.j(17)
        } else {
            statement.A(17, _tmpArePetsPermittedWithRestrictions)
        }
        val _tmpActivities: String? = ParkResponseJsonCodec.serializeActivitiesList(entity.activities)
        if (_tmpActivities == null) {
            statement.j(18)
        } else {
            statement.A(18, _tmpActivities)
        }
        val _tmpActivityDescription: String? = entity.activityDescription
        if (_tmpActivityDescription == null) {
            statement.j(19)
        } else {
            statement.A(19, _tmpActivityDescription)
        }
        val _tmpLocationDescription: String? = entity.locationDescription
        if (_tmpLocationDescription == null) {
            statement.j(20)
        } else {
            statement.A(20, _tmpLocationDescription)
        }
        val _tmpDoFeesApply: String? = entity.doFeesApply
        if (_tmpDoFeesApply == null) {
            statement.j(21)
        } else {
            statement.A(21, _tmpDoFeesApply)
        }
        val _tmpLongDescription: String? = entity.longDescription
        if (_tmpLongDescription == null) {
            statement.j(22)
        } else {
            statement.A(22, _tmpLongDescription)
        }
        val _tmpReservationDescription: String? = entity.reservationDescription
        if (_tmpReservationDescription == null) {
            statement.j(23)
        } else {
            statement.A(23, _tmpReservationDescription)
        }
        // season, timeOfDay and tags are joined into one string, and findByParkCodeTx splits them
        // back. A null list takes the null branch, and the column then reads back as null.
        val _tmpSeason: String? = ParkResponseJsonCodec.joinCommaSeparated(entity.season)
        if (_tmpSeason == null) {
            statement.j(24)
        } else {
            statement.A(24, _tmpSeason)
        }
        val _tmpTopics: String? = ParkResponseJsonCodec.serializeTopicsList(entity.topics)
        if (_tmpTopics == null) {
            statement.j(25)
        } else {
            statement.A(25, _tmpTopics)
        }
        val _tmpDurationDescription: String? = entity.durationDescription
        if (_tmpDurationDescription == null) {
            statement.j(26)
        } else {
            statement.A(26, _tmpDurationDescription)
        }
        val _tmpArePetsPermitted: String? = entity.arePetsPermitted
        if (_tmpArePetsPermitted == null) {
            statement.j(27)
        } else {
            statement.A(27, _tmpArePetsPermitted)
        }
        val _tmpTimeOfDay: String? = ParkResponseJsonCodec.joinCommaSeparated(entity.timeOfDay)
        if (_tmpTimeOfDay == null) {
            statement.j(28)
        } else {
            statement.A(28, _tmpTimeOfDay)
        }
        val _tmpTitle: String? = entity.title
        if (_tmpTitle == null) {
            statement.j(29)
        } else {
            statement.A(29, _tmpTitle)
        }
        val _tmpShortDescription: String? = entity.shortDescription
        if (_tmpShortDescription == null) {
            statement.j(30)
        } else {
            statement.A(30, _tmpShortDescription)
        }
        val _tmpDuration: String? = entity.duration
        if (_tmpDuration == null) {
            statement.j(31)
        } else {
            statement.A(31, _tmpDuration)
        }
        val _tmpTags: String? = ParkResponseJsonCodec.joinCommaSeparated(entity.tags)
        if (_tmpTags == null) {
            statement.j(32)
        } else {
            statement.A(32, _tmpTags)
        }
        // Last of the 33 placeholders. The update half of the pair matches on this together with
        // id.
        statement.A(33, entity.parkCode)
    }
}
