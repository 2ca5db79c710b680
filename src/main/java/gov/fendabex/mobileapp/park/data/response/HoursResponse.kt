package gov.fendabex.mobileapp.park.data.response

import com.squareup.moshi.Json
import java.io.Serializable

data class HoursResponse(
    @field:Json(name = "sunday")
    val sunday: String? = null,
    @field:Json(name = "monday")
    val monday: String? = null,
    @field:Json(name = "tuesday")
    val tuesday: String? = null,
    @field:Json(name = "wednesday")
    val wednesday: String? = null,
    @field:Json(name = "thursday")
    val thursday: String? = null,
    @field:Json(name = "friday")
    val friday: String? = null,
    @field:Json(name = "saturday")
    val saturday: String? = null
) : Serializable {
    /**
     * Checks to see if the hours of every day of the week are all the same
     * @return True or False
     * */
    fun isHoursSame() : Boolean {
        // Duplicates collapse in the set, so size 1 means all seven days match exactly; seven
        // nulls also count as same, but differing whitespace or case does not.
        return setOf(
            sunday,
            monday,
            tuesday,
            wednesday,
            thursday,
            friday,
            saturday
        ).size == 1
    }
}
