/*
 * Holds a response code and nullable numeric values; the image values come from a map looked up by
 * key.
 */
package gov.fendabex.mobileapp.data.response.estimates

data class EstimatesResponse(
        val code : String,
        val data : Double?,
        val images : Map<String,Double>?,
        val map : Double?,
        val tours : Double?,
        val ar : Double?) {

    /**
     * Each of the three image getters returns 0.0 when the map is null or lacks its key.
     */
    val images400 : Double
        get() = images?.get("400") ?: 0.0
    val images600 : Double
        get() = images?.get("600") ?: 0.0
    val images900 : Double
        get() = images?.get("900") ?: 0.0

}
