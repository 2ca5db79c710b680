/*
 * UrlHandler that delegates every opened Uri to the visitor centers detail activity's
 * openVisitorUrl.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.visitorcenters.view

import android.net.Uri
import listener.UrlHandler

class UrlOpenListener(private val activity: VisitorCentersDetailActivity) : UrlHandler {
    override fun openUrl(url: Uri) {
        activity.openVisitorUrl(url)
    }
}
