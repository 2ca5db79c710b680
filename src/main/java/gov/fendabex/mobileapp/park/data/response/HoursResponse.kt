package gov.fendabex.mobileapp.park.data.response

import com.squareup.moshi.Json as g_2
import java.io.Serializable

data class HoursResponse(
    @field:g_2(name = "sunday")
    val sunday: String? = null,
    @field:g_2(name = "monday")
    val monday: String? = null,
    @field:g_2(name = "tuesday")
    val tuesday: String? = null,
    @field:g_2(name = "wednesday")
    val wednesday: String? = null,
    @field:g_2(name = "thursday")
    val thursday: String? = null,
    @field:g_2(name = "friday")
    val friday: String? = null,
    @field:g_2(name = "saturday")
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
