/*
 * Bridges the image carousel activity to the interactor. showImage checks whether the park has
 * offline-stored records and passes the result to the activity's onConnectionChecked. Closing is
 * delegated to a CarouselPresenter helper. The check's Disposable is added to the base presenter's
 * disposables.
 */
package app.park.carousel

import presenter.BasePresenter
import gov.fendabex.mobileapp.ui.images.park.ParkImageCarousalActivity

class ParkImageCarousalPresenter(
        activity: ParkImageCarousalActivity,
        private var parkImageCarousalInteractor: ParkImageCarousalInteractor)
    : BasePresenter(), CarouselView2 {

    var activity: ParkImageCarousalActivity = activity
        private set

    private var helper: CarouselPresenter? = CarouselPresenterImpl(activity)

    override fun showImage(parkCode: String) {
        disposables().add(parkImageCarousalInteractor.checkOfflineImages(parkCode, object : CarouselCallback<Boolean> {

            override fun onStart() {}

            // The activity update is wrapped in runOnActivity rather than calling the activity
            // directly.
            override fun onSuccess(result: Boolean) {
                runOnActivity(activity) {
                    activity.onConnectionChecked(result)
                }
            }

            // On failure, report that no offline images are available.
            override fun onError(error: Throwable) {
                runOnActivity(activity) {
                    activity.onConnectionChecked(false)
                }
            }

        }))
    }

    override fun onClose() {
        showLoading()
    }

    override fun showLoading() {
        helper?.finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching and then nulling the helper makes any later onClose or showLoading call do
        // nothing.
        helper?.detach()
        helper = null
    }

}
