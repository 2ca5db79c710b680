/*
 * Callbacks a trail filter sends: a park code, opening, and applying.
 */
package app.filters

interface TrailFilterListener {

    fun onParkCode(parkCode: String)

    fun onFilterOpened()

    fun onFilterApplied()
}
