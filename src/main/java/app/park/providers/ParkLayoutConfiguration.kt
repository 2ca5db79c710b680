package app.park.providers

/** The park screens' layout configuration for this device (bound in AppModule). */
interface ParkLayoutConfiguration
