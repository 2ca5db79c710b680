/*
 * Marks a tour as audio when any stop has a non-blank audio URL; null stops give false.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.entity

fun ToursDataResponse.isAudioTour(): Boolean {
    return stops.orEmpty().any { !it.audioFileUrl.isNullOrBlank() }
}
