package app.data.dao

import C4.d_2
import gov.fendabex.mobileapp.data.db.ParkResponseJsonCodec
import gov.fendabex.mobileapp.park.data.response.opportunity.VolunteerOpportunitiesDataResponse
import r4.g_2

/**
 * Rewrites every column of the row whose id matches, used only for upsertionAdapter. A missing id
 * updates no row.
 */
public class UpdateAdapter : g_2<VolunteerOpportunitiesDataResponse>() {
  /**
   * The statement has thirteen SET placeholders plus one in WHERE, for fourteen parameters in all.
   */
  protected override fun b(): String =
      "UPDATE `VolunteerOpportunities` SET `id` = ?,`attributes` = ?,`name` = ?,`siteR` = ?,`communityLinkC` = ?,`activitiesC` = ?,`shortDescriptionC` = ?,`suitabilityC` = ?,`cityC` = ?,`stateProvinceC` = ?,`endDateC` = ?,`startDateC` = ?,`difficultyLevelC` = ? WHERE `id` = ?"

  protected override fun a(statement: d_2, entity: VolunteerOpportunitiesDataResponse) {
    // id is set to its own value, so the key stays the same through this statement.
    statement.A(1, entity.id)
    // Pretty-printed JSON, read back by deserializeAttributes in getAll.
    val _tmpAttributes: String? = ParkResponseJsonCodec.serializePrettyAttributes(entity.attributes)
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
    // The shortDescC property maps to the shortDescriptionC column.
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
    // Parameter 14 is the WHERE id. It must carry the same id as parameter 1, or the row's key
    // would change.
    statement.A(14, entity.id)
  }
}
