/*
 * Exposes the park location source's update-and-get location call as a use case.
 */
package app.location2

import app.park4.ParkLocationSource

class UserLocationUseCase (
    private val userLocationRepository: ParkLocationSource,
) {
    fun observeLocation() = userLocationRepository.updateAndGetLocation()
}
