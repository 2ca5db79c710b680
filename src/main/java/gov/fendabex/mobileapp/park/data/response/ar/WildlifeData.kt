/*
 * Pairs optional wildlife instructions with an optional, possibly null, list of wildlife items.
 */
package gov.fendabex.mobileapp.park.data.response.ar

data class WildlifeData (
        val instructions: WildlifeInstructions?,
        val items: List<WildlifeDataItem>?
)
