package app.location

/** The user-location source as the DI graph names it. */
typealias UserLocationRepository = app.providers2.LocationSource
