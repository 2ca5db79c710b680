package app.park.providers

/** Gives the park screens access to the app's resources (bound in AppModule). */
interface ParkResourceProvider
