package app.park.providers

/** Which park features this device supports (bound in AppModule). */
interface ParkFeatureConfiguration
