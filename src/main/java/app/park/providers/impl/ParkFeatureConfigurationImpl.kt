/*
 * Holds a DeviceCapabilities instance as the ParkFeatureConfiguration; neither the interface nor
 * this class adds members.
 */
package app.park.providers.impl

import app.park.providers.ParkFeatureConfiguration
import gov.fendabex.mobileapp.data.repository.parks.DeviceCapabilities

class ParkFeatureConfigurationImpl(
    private val deviceConfigurationProvider: DeviceCapabilities,
) : ParkFeatureConfiguration
