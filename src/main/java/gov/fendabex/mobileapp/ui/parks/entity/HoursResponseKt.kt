@file:JvmName("HoursResponseKt")

package gov.fendabex.mobileapp.ui.parks.entity


// True when every day of the week has the same hours value.
fun HoursResponse.isHoursSame(): Boolean {
    // All seven day values go in, nulls included, in Sunday-first order.
    val setOfHours = setOf(
        sunday,
        monday,
        tuesday,
        wednesday,
        thursday,
        friday,
        saturday
    )
    // Only a result of size exactly 1 returns true.
    return setOfHours.size == 1
}
