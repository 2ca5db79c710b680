package app.parks.registry

/**
 * Thread-safe set of park codes.
 */
class ParkCodeRegistry {

    private val parkCodes = mutableSetOf<String>()

    /**
     * Adds a park code. Returns `true` if the code was not
     * already present.
     */
    @Synchronized
    fun addParkCode(parkCode: String): Boolean = parkCodes.add(parkCode)
}
