/*
 * Pairs a location given as a list of doubles with a nullable radius.
 */
package gov.fendabex.mobileapp.data.response.auto

data class AutoplayTrigger(
    val location: List<Double>,
    val radius: Int?
)
