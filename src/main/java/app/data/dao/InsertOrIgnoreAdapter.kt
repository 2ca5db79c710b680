package app.data.dao

import C4.d_2
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec
import gov.fendabex.mobileapp.park.data.response.opportunity.VolunteerOpportunitiesDataResponse
import r4.i_2

/**
 * Inserts one entity with OR IGNORE. When a row would break a constraint, SQLite skips it and
 * keeps the stored values.
 */
public class InsertOrIgnoreAdapter : i_2<VolunteerOpportunitiesDataResponse>() {
  /**
   * The thirteen columns appear in the same order as the bind indices in a(). Adding or moving a
   * column means renumbering both.
   */
  protected override fun b(): String =
      "INSERT OR IGNORE INTO `VolunteerOpportunities` (`id`,`attributes`,`name`,`siteR`,`communityLinkC`,`activitiesC`,`shortDescriptionC`,`suitabilityC`,`cityC`,`stateProvinceC`,`endDateC`,`startDateC`,`difficultyLevelC`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

  /**
   * Two property names differ from their columns: shortDescC maps to shortDescriptionC and
   * difficultyLevlC maps to difficultyLevelC.
   */
  protected override fun a(statement: d_2, entity: VolunteerOpportunitiesDataResponse) {
    statement.A(1, entity.id)
    // attributes and siteR are stored as pretty-printed JSON text. getAll parses them back with
    // the matching deserialize calls.
    val _tmpAttributes: String? = ParkResponseJsonCodec.serializePrettyAttributes(entity.attributes)
    // A null value goes through j with the same index instead of A.
    if (_tmpAttributes == null) {
      statement.j(2)
    } else {
      statement.A(2, _tmpAttributes)
    }
    val _tmpName: String? = entity.name
    if (_tmpName == null) {
      statement.j(3)
    } else {
      statement.A(3, _tmpName)
    }
    val _tmpSiteR: String? = ParkResponseJsonCodec.serializePrettySiteR(entity.siteR)
    if (_tmpSiteR == null) {
      statement.j(4)
    } else {
      statement.A(4, _tmpSiteR)
    }
    val _tmpCommunityLinkC: String? = entity.communityLinkC
    if (_tmpCommunityLinkC == null) {
      statement.j(5)
    } else {
      statement.A(5, _tmpCommunityLinkC)
    }
    val _tmpActivitiesC: String? = entity.activitiesC
    if (_tmpActivitiesC == null) {
      statement.j(6)
    } else {
      statement.A(6, _tmpActivitiesC)
    }
    val _tmpShortDescC: String? = entity.shortDescC
    if (_tmpShortDescC == null) {
      statement.j(7)
    } else {
      statement.A(7, _tmpShortDescC)
    }
    val _tmpSuitabilityC: String? = entity.suitabilityC
    if (_tmpSuitabilityC == null) {
      statement.j(8)
    } else {
      statement.A(8, _tmpSuitabilityC)
    }
    val _tmpCityC: String? = entity.cityC
    if (_tmpCityC == null) {
      statement.j(9)
    } else {
      statement.A(9, _tmpCityC)
    }
    val _tmpStateProvC: String? = entity.stateProvinceC
    if (_tmpStateProvC == null) {
      statement.j(10)
    } else {
      statement.A(10, _tmpStateProvC)
    }
    val _tmpEndDateC: String? = entity.endDateC
    if (_tmpEndDateC == null) {
      statement.j(11)
    } else {
      statement.A(11, _tmpEndDateC)
    }
    val _tmpStartDateC: String? = entity.startDateC
    if (_tmpStartDateC == null) {
      statement.j(12)
    } else {
      statement.A(12, _tmpStartDateC)
    }
    val _tmpDifficultyLevlC: String? = entity.difficultyLevlC
    if (_tmpDifficultyLevlC == null) {
      statement.j(13)
    } else {
      statement.A(13, _tmpDifficultyLevlC)
    }
  }
}
