/*
 * Nests designations inside a dated response, each grouping its park units; every field defaults
 * to null when absent.
 */
package gov.fendabex.mobileapp.data.response.unified

data class DesignationsResponse(
    val updateDate: String? = null,
    val data: List<DesignationsData>? = null
) {
    data class DesignationsData(
        val designation: String? = null,
        val units: List<Units>? = null
    ) {
        /**
         * states is a single string per unit, not a list.
         */
        data class Units(
            val parkCode: String? = null,
            val fullName: String? = null,
            val states: String? = null
        )
    }
}
