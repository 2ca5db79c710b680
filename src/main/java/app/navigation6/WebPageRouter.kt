package app.navigation6

import app.park.categories.ParkInfoCategory

/**
 * Opens a web page: NavigationRouter shows fendabex.gov links in the in-app page and the rest in
 * an external viewer.
 */
interface WebPageRouter {
    fun openPage(url: String, title: String?, content: String?, parkName: String? = null)

    fun openPark(parkCode: String, parkName: String, type: ParkInfoCategory)
}
