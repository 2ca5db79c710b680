/*
 * Holds a nullable day and month; a null in either makes both year-boundary checks false.
 */
package gov.fendabex.mobileapp.data.response.feespasses

data class FeeDay(
        val day : Int?,
        val month : Int?) {

    fun isFirstDayOfYear(): Boolean {
        return day == 1 && month == 1
    }

    fun isLastDayOfYear(): Boolean {
        return day == 31 && month == 12
    }

}
