/*
 * Callbacks for a search's park code, first search and result events.
 */
package search.tracking

interface ConfirmEntryListener {

    fun onParkCode(parkCode: String)

    fun onFirstSearch()

    fun onSearchResult()
}
