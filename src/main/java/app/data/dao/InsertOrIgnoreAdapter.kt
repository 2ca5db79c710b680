/*
 * Builds INSERT OR IGNORE statements for VolunteerOpportunities and ParkEntrances. Room prepares
 * the createQuery() SQL, calls bind() per entity to fill the numbered placeholders, then steps the
 * statement. Binding matches the plain insert adapters column for column: JSON text from
 * ParkResponseJsonCodec for attributes and siteR, NULL for absent text, and 1 or 0 for flags. The
 * OR IGNORE clause makes SQLite skip a row that would break a uniqueness or primary key constraint
 * instead of raising an error, so an existing row keeps its old values. VolunteerOpportunityDao
 * uses the first class for its insert methods.
 */
package app.data.dao

import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec
import gov.fendabex.mobileapp.park.data.response.opportunity.VolunteerOpportunitiesDataResponse
import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import gov.fendabex.mobileapp.data.entity.EntranceEntity

/**
 * Used by VolunteerOpportunityDao.insertAndReturnId and insertAndReturnIds; a row that conflicts
 * with a stored one is left out rather than failing the transaction.
 */
public class InsertOrIgnoreAdapter : EntityInsertAdapter<VolunteerOpportunitiesDataResponse>() {
  /**
   * The thirteen columns appear in the same order as the bind indices in bind(). Adding or moving a
   * column means renumbering both.
   */
  protected override fun createQuery(): String =
      "INSERT OR IGNORE INTO `VolunteerOpportunities` (`id`,`attributes`,`name`,`siteR`,`communityLinkC`,`activitiesC`,`shortDescriptionC`,`suitabilityC`,`cityC`,`stateProvinceC`,`endDateC`,`startDateC`,`difficultyLevelC`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: VolunteerOpportunitiesDataResponse) {
    // When this row conflicts with a stored row on a unique key, the ignore clause drops the whole
    // row, so none of the values bound below reach the table.
    statement.bindText(1, entity.id)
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
    // siteR goes through the codec like attributes; getAll() reads both back with the matching
    // deserialize calls.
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
    // Column 7 is shortDescriptionC, even though the property is named shortDescC.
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
    // Index 13 is the last placeholder; any placeholder that bind() leaves unbound is treated by
    // SQLite as NULL.
    val _tmpDifficultyLevlC: String? = entity.difficultyLevlC
    if (_tmpDifficultyLevlC == null) {
      statement.bindNull(13)
    } else {
      statement.bindText(13, _tmpDifficultyLevlC)
    }
  }
}

@Suppress("PrivatePropertyName", "FunctionName", "LocalVariableName")
internal class EntranceInsertOrIgnoreAdapter : EntityInsertAdapter<EntranceEntity>() {
  override fun createQuery(): String {
    return "INSERT OR IGNORE INTO `ParkEntrances` (`parkCode`,`isPassRequired`,`isInteragencyPassAccepted`,`dollarsAtWorkUrl`,`passPurchaseUrl`,`parkingDetailsUrl`,`reservationList`,`passList`,`description`,`isParkingFeePossible`) VALUES (?,?,?,?,?,?,?,?,?,?)"
  }

  override fun bind(statement: SQLiteStatement, entity: EntranceEntity) {
      statement.bindText(1, entity.parkCode)
      // Flags go in as 1 or 0 because SQLite stores them as integers.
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
      // Both list columns are non-null text; only the three URLs and the description take a NULL
      // branch.
      statement.bindText(7, entity.reservationList)
      statement.bindText(8, entity.passList)
      val _tmpDescription: String? = entity.description
      if (_tmpDescription == null) {
        statement.bindNull(9)
      } else {
        statement.bindText(9, _tmpDescription)
      }
      statement.bindLong(10, if (entity.isParkingFeePossible) 1L else 0L)
  }
}
