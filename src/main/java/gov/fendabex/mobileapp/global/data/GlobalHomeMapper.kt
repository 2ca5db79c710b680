/*
 * Converts raw global home data into the GlobalHome model. Every activity becomes a shortcut, and
 * only featured-park groups whose month equals the current month are kept. Blank URLs become null
 * instead of being parsed.
 */
package gov.fendabex.mobileapp.global.data

import gov.fendabex.mobileapp.park.data.response.global.home.GlobalHome
import gov.fendabex.mobileapp.park.data.response.global.home.GlobalHome.FeaturedParks
import gov.fendabex.mobileapp.park.data.response.global.home.GlobalHome.FeaturedParks.Park
import gov.fendabex.mobileapp.park.data.response.global.home.GlobalHome.Shortcut
import gov.fendabex.mobileapp.park.data.response.global.home.GlobalHomeDataResponse.Data
import java.net.URL
import java.util.Calendar

class GlobalHomeMapper {

  private val currentMonth: Int
    get() = Calendar.getInstance().get(Calendar.MONTH) + 1

  fun transform(data: Data): GlobalHome {
    val accessibility = data.activities.map {
      Shortcut(it.name, it.articleUrl?.takeIf(String::isNotBlank)?.let(::URL), it.htmlContent)
    }

    val featuredParks = data.featuredParks
        .filter { it.month == currentMonth }
        .map { parks ->
          FeaturedParks(
            parks.month,
            parks.title,
            parks.description,
            parks.image.url.takeIf(String::isNotBlank)?.let(::URL),
            parks.parks.map { park -> Park(park.parkCode, park.description) }
          )
        }

    return GlobalHome(accessibility, featuredParks)
  }
}
