package app.marker

import io.reactivex.rxjava3.core.Single

/**
 * A park's name by its code; includeCommon asks for the full name (with its designation).
 */
interface ParkNameProvider {
    fun getParkName(parkCode: String, includeCommon: Boolean): Single<String>
}
