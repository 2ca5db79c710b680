/*
 * Builds UPDATE OR ABORT statements that overwrite every column of one VolunteerOpportunities or
 * ParkEntrances row matched by its key. Room prepares createQuery() and calls bind() per entity,
 * which fills the SET values in column order and then binds the key again for the WHERE clause.
 * When the update breaks a constraint, OR ABORT makes SQLite undo the current statement's changes
 * and report an error. ABORT is also SQLite's default, so the clause states the same behavior a
 * plain UPDATE has. VolunteerOpportunityDao uses the first class for update() and updateAll().
 */
package app.data.dao

import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec
import gov.fendabex.mobileapp.park.data.response.opportunity.VolunteerOpportunitiesDataResponse
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import gov.fendabex.mobileapp.data.entity.EntranceEntity

/**
 * Fourteen placeholders: thirteen SET values in the same order as the insert adapters, then id for
 * the WHERE clause.
 */
public class UpdateOrAbortAdapter : EntityDeleteOrUpdateAdapter<VolunteerOpportunitiesDataResponse>() {
  protected override fun createQuery(): String =
      "UPDATE OR ABORT `VolunteerOpportunities` SET `id` = ?,`attributes` = ?,`name` = ?,`siteR` = ?,`communityLinkC` = ?,`activitiesC` = ?,`shortDescriptionC` = ?,`suitabilityC` = ?,`cityC` = ?,`stateProvinceC` = ?,`endDateC` = ?,`startDateC` = ?,`difficultyLevelC` = ? WHERE `id` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: VolunteerOpportunitiesDataResponse) {
    // id is set to the same value it is matched by, so the key stays put and only the remaining
    // columns are replaced.
    statement.bindText(1, entity.id)
    // Nulls overwrite stored values; an entity with null attributes clears that column instead of
    // keeping the old JSON.
    val _tmpAttributes: String? = ParkResponseJsonCodec.serializePrettyAttributes(entity.attributes)
    if (_tmpAttributes == null) {
      statement.bindNull(2)
    } else {
      statement.bindText(2, _tmpAttributes)
    }
    val _tmpName: String? = entity.name
    if (_tmpName == null) {
      statement.bindNull(3)
    } else {
      statement.bindText(3, _tmpName)
    }
    val _tmpSiteR: String? = ParkResponseJsonCodec.serializePrettySiteR(entity.siteR)
    if (_tmpSiteR == null) {
      statement.bindNull(4)
    } else {
      statement.bindText(4, _tmpSiteR)
    }
    val _tmpCommunityLinkC: String? = entity.communityLinkC
    if (_tmpCommunityLinkC == null) {
      statement.bindNull(5)
    } else {
      statement.bindText(5, _tmpCommunityLinkC)
    }
    val _tmpActivitiesC: String? = entity.activitiesC
    if (_tmpActivitiesC == null) {
      statement.bindNull(6)
    } else {
      statement.bindText(6, _tmpActivitiesC)
    }
    // Column shortDescriptionC takes the property shortDescC.
    val _tmpShortDescC: String? = entity.shortDescC
    if (_tmpShortDescC == null) {
      statement.bindNull(7)
    } else {
      statement.bindText(7, _tmpShortDescC)
    }
    val _tmpSuitabilityC: String? = entity.suitabilityC
    if (_tmpSuitabilityC == null) {
      statement.bindNull(8)
    } else {
      statement.bindText(8, _tmpSuitabilityC)
    }
    val _tmpCityC: String? = entity.cityC
    if (_tmpCityC == null) {
      statement.bindNull(9)
    } else {
      statement.bindText(9, _tmpCityC)
    }
    val _tmpStateProvC: String? = entity.stateProvinceC
    if (_tmpStateProvC == null) {
      statement.bindNull(10)
    } else {
      statement.bindText(10, _tmpStateProvC)
    }
    val _tmpEndDateC: String? = entity.endDateC
    if (_tmpEndDateC == null) {
      statement.bindNull(11)
    } else {
      statement.bindText(11, _tmpEndDateC)
    }
    val _tmpStartDateC: String? = entity.startDateC
    if (_tmpStartDateC == null) {
      statement.bindNull(12)
    } else {
      statement.bindText(12, _tmpStartDateC)
    }
    val _tmpDifficultyLevlC: String? = entity.difficultyLevlC
    if (_tmpDifficultyLevlC == null) {
      statement.bindNull(13)
    } else {
      statement.bindText(13, _tmpDifficultyLevlC)
    }
    // Selects the row to change; with updateAll(), each entity binds its own id here in turn, and
    // an id with no matching row updates nothing.
    statement.bindText(14, entity.id)
  }
}

@Suppress("PrivatePropertyName", "FunctionName", "LocalVariableName")
internal class EntranceUpdateOrAbortAdapter : EntityDeleteOrUpdateAdapter<EntranceEntity>() {
  override fun createQuery(): String {
    return "UPDATE OR ABORT `ParkEntrances` SET `parkCode` = ?,`isPassRequired` = ?,`isInteragencyPassAccepted` = ?,`dollarsAtWorkUrl` = ?,`passPurchaseUrl` = ?,`parkingDetailsUrl` = ?,`reservationList` = ?,`passList` = ?,`description` = ?,`isParkingFeePossible` = ? WHERE `parkCode` = ?"
  }

  override fun bind(statement: SQLiteStatement, entity: EntranceEntity) {
      statement.bindText(1, entity.parkCode)
      // Flags become 1 or 0.
      statement.bindLong(2, if (entity.isPassRequired) 1L else 0L)
      statement.bindLong(3, if (entity.isInteragencyPassAccepted) 1L else 0L)
      val _tmpDollarsAtWorkUrl: String? = entity.dollarsAtWorkUrl
      if (_tmpDollarsAtWorkUrl == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmpDollarsAtWorkUrl)
      }
      val _tmpPassPurchaseUrl: String? = entity.passPurchaseUrl
      if (_tmpPassPurchaseUrl == null) {
        statement.bindNull(5)
      } else {
        statement.bindText(5, _tmpPassPurchaseUrl)
      }
      val _tmpParkingDetailsUrl: String? = entity.parkingDetailsUrl
      if (_tmpParkingDetailsUrl == null) {
        statement.bindNull(6)
      } else {
        statement.bindText(6, _tmpParkingDetailsUrl)
      }
      statement.bindText(7, entity.reservationList)
      statement.bindText(8, entity.passList)
      val _tmpDescription: String? = entity.description
      if (_tmpDescription == null) {
        statement.bindNull(9)
      } else {
        statement.bindText(9, _tmpDescription)
      }
      statement.bindLong(10, if (entity.isParkingFeePossible) 1L else 0L)
      // Key for the WHERE clause; it must be the last bind to line up with the eleventh
      // placeholder.
      statement.bindText(11, entity.parkCode)
  }
}
