/*
 * Pairs a road closure with the selected road's id, which may be null.
 */
package app.map5

import gov.fendabex.mobileapp.park.data.response.road.RoadClosure

data class RoadState(val roadClosure: RoadClosure, val selectedRoadId: String?)
