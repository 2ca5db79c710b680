/*
 * Park and weather values for one widget; only code, name and distance are non-nullable.
 */
package gov.fendabex.mobileapp.widget.data.widget

data class WidgetModel(
  val parkCode: String,
  val parkName: String,
  val parkImage: String?,
  val parkDesignation: String?,
  val distance: String,
  val weatherHigh: String?,
  val weatherLow: String?,
  val weatherImage: Int?,
  val weatherDescription: String?
)
