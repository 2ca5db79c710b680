package app.visits.navigation

import android.net.Uri

/**
 * Navigation out of the add/edit visit sheet. AddEditVisitNavigatorImpl is the implementation.
 */
interface AddEditNavigator {
    /** Closes the sheet, telling its host that a visit was added or edited. */
    fun navigateBack()

    /** Lets the user pick photos; the callback gets their uris. */
    fun pickPhotos(callback: (List<Uri>) -> Unit)

    /** Lets the user pick the visit's park; the callback gets its park code. */
    fun selectPark(onParkSelected: (String) -> Unit)
}
