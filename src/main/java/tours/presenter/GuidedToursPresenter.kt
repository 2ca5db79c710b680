/*
 * Forwards image actions from the guided tours activity (select, share, title change and
 * description change) to a ParkNavigator built from that activity. On onDestroy it calls onDismiss
 * and drops the navigator. After that, each forward does nothing because of the safe calls.
 */
package tours.presenter

import base.BasePresenter
import app.park.imagecallbacks.ImageActionCallbacks
import app.park.imagecallbacks.ImageActionListener
import app.park.navigation2.ParkNavigator
import gov.fendabex.mobileapp.park.data.response.DataParkImageResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.GuidedToursActivity

class GuidedToursPresenter(private var guidedToursActivity : GuidedToursActivity): BasePresenter(), ImageActionListener {
    /**
     * The navigator is held as nullable so onDestroy can clear it and later callbacks are skipped.
     */
    private var presenter : ImageActionCallbacks? = ParkNavigator(guidedToursActivity)
    override fun onImageSelected(image: DataParkImageResponse, parkCode: String) {
        presenter?.onImageSelected(image,parkCode)
    }

    override fun onImageShared(id: String,parkCode: String) {
        presenter?.onImageShared(id,parkCode)
    }

    /**
     * The order matters: base cleanup runs first, then the navigator is dismissed, then its
     * reference is dropped, so any later image callback does nothing.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter?.onDismiss()
        presenter = null
    }

    override fun onImageTitleChanged(id: String, parkCode: String) {
        presenter?.onImageTitleChanged(id, parkCode)
    }

    override fun onImageDescriptionChanged(id: String, parkCode: String) {
        presenter?.onImageDescriptionChanged(id, parkCode)
    }

}
