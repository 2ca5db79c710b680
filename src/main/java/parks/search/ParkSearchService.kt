/*
 * Forwards a park-code search unchanged to the repository's status stream.
 */
package parks.search

import app.park.repository.ParkStatusStream

class ParkSearchService(private val repository: ParkStatusStream) {
    fun searchParks(parkCode: String) = repository.streamStatus(parkCode)
}
