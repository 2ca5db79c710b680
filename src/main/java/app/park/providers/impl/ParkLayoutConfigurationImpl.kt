/*
 * Holds a DeviceCapabilities instance as the ParkLayoutConfiguration; neither the interface nor
 * this class adds members.
 */
package app.park.providers.impl

import app.park.providers.ParkLayoutConfiguration
import gov.fendabex.mobileapp.data.repository.parks.DeviceCapabilities

class ParkLayoutConfigurationImpl(
    private val deviceConfigurationProvider: DeviceCapabilities,
) : ParkLayoutConfiguration
