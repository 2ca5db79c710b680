/*
 * Map search events: typing started, park code set, result selected.
 */
package search.tracking

interface MapSearchTracker {

    fun onTypingStarted()

    fun onParkCode(parkCode: String)

    fun onResultSelected()
}
