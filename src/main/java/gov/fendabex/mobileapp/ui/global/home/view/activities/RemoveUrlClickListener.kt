package gov.fendabex.mobileapp.ui.global.home.view.activities

import android.view.View

import gov.fendabex.mobileapp.feature.globalmessage.domain.model.GlobalMessage
import gov.fendabex.mobileapp.ui.global.message.model.RemoveMessageUrlsResult

import kotlin.jvm.internal.Lambda

/**
 * Click handler that passes the first URL removed from a global message to the presenter.
 */
internal class RemoveUrlClickListener(private val result: RemoveMessageUrlsResult?, private val activity: GlobalHomeActivity?, private val message: GlobalMessage?) : Lambda<Unit>(1), (View) -> Unit {
    override fun invoke(view: View) {
        // A null result throws on click. Only the first removed URL opens; with none removed, the
        // click does nothing.
        val firstRemoved = result!!.removedUrls.firstOrNull()
        if (firstRemoved != null) {
            activity!!.presenter.openMessageUrl(message, firstRemoved)
        }
    }
}
