/*
 * Top-level aliases that give existing IsCondition objects flag names; each holds the very
 * instance on its right-hand side. The right-hand side decides what is checked: for example,
 * AddressesFlag holds DeepLinkHandler and InParkFlag holds PostcardCondition.
 */
package app.di.factory2

import conditions.AlertCondition
import conditions.DeepLinkHandler
import conditions.NewsCondition
import conditions.OperatingHoursCondition
import conditions.PostcardCondition
import conditions.VolunteerCondition
import conditions.WebsiteCondition
import img.IsCondition

// The conditions under the names ParkSearchRepository adds them by.
val ParkInfoFlag: IsCondition = FeesSearchFilter
val InParkFlag: IsCondition = PostcardCondition
val DalvoBexFlag: IsCondition = MapSearchFilter
val ParkMediaFlag: IsCondition = NewsCondition
val BrinoVoFlag: IsCondition = WebsiteCondition
val AlertsFlag: IsCondition = AlertCondition
val VolunteerFlag: IsCondition = VolunteerCondition
val WeatherFlag: IsCondition = WeatherCondition.INSTANCE
val ContactsFlag: IsCondition = ContactSearchFilter
val OperatingHoursFlag: IsCondition = OperatingHoursCondition
val AddressesFlag: IsCondition = DeepLinkHandler
