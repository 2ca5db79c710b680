/*
 * Groups one park's favorite place entries of a single type for backup.
 */
package gov.fendabex.mobileapp.data.response

data class FavoritePlacesBackupPiece(
    val parkCode: String,
    val parkPlaces: List<String>,
    val placeType: FavoritePlaceType,
) {
    fun excludePlaces(list: List<String>): FavoritePlacesBackupPiece {
        // Returns a new piece without any copy of a listed entry, e.g. [a, b, a] minus [a] gives
        // [b].
        return this.copy(parkPlaces = this.parkPlaces.minus(list.toSet()))
    }

    /**
     * Yields one triple per entry, repeating this piece's park code and type.
     */
    fun associateParkWithPlace(): List<Triple<String, String, FavoritePlaceType>> =
        parkPlaces.map { Triple(parkCode, it, placeType) }
}
