/*
 * Immutable data classes describing a park's road closures: each RoadClosure groups Road entries
 * carrying geometry, optional conditions and an open, closed or oversnow state.
 */
package gov.fendabex.mobileapp.park.data.response.road

import java.util.Date

data class RoadClosure(
    val roads : List<Road>,
    val live: Boolean,
    val parkCode: String
) {
    data class Road(
        val id : String,
        val name : String,
        val geometry: Geometry,
        val conditions : List<Condition>?,
        val state: State
    ) {
        /**
         * Both fields are nullable and coordinates is untyped, so readers must check type and cast
         * elements themselves.
         */
        data class Geometry(val type: String?, val coordinates: List<Any>?)

        /**
         * showPin defaults to true, so a Condition built without it is marked to show a pin.
         */
        data class Condition(
            val id : String,
            val roadId : String,
            val type : Type,
            val message : String,
            val lat: Double?,
            val lon: Double?,
            val startDate: Date?,
            val endDate: Date?,
            val showPin: Boolean = true
        ){
            enum class Type(val title: String) {
                INCIDENT("Incident"), SNOWPLOW("Snowplow"), CONSTRUCTION("Construction");
            }
        }

        enum class State {
            OPEN, CLOSED, OVERSNOW
        }
    }
}
