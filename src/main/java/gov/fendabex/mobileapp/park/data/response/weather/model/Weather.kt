/*
 * Holds one weather reading; temperature and singlePark are required, and every other field may be
 * null.
 */
package gov.fendabex.mobileapp.park.data.response.weather.model

import gov.fendabex.mobileapp.common.domain.BackgroundResource

data class Weather(
    val temperature: Int,
    val high: Int?,
    val low: Int?,
    val image: BackgroundResource?,
    val shortForecast: String?,
    val title: String?,
    val singlePark: Boolean,
)
