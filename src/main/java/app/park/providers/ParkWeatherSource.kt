package app.park.providers

import app.park.screen.ParkRemoteSource

/**
 * The park weather stream that AppModule provides (built by ParkWeatherAdapter); screens ask for it
 * as a ParkRemoteSource.
 */
typealias ParkWeatherSource = ParkRemoteSource
