/*
 * Routes each HomeTracking callback to exactly one method on one of four injected trackers. The
 * home-screen calls all go to homeTracking, and the other trackers each get a start method. The
 * mapping goes by position, not by meaning: onParkSelected passes the park code to setSubtitle,
 * and endHomeSession calls showError.
 */
package app.explore

import home.HomeTracking
import app.analytics.trackers.NavigationCallbacks
import app.analytics.trackers.ScreenCallbacks
import app.analytics.trackers.ScreenInitializer
import app.analytics.trackers.ViewInitializer

class HomeTrackingHandler(
    private val homeTracking:            ScreenCallbacks,
    private val featureAnnouncementTracking: ViewInitializer,
    private val downloadPhotoBackupsTracking: ScreenInitializer,
    private val tryVisitsTracking:       NavigationCallbacks,
) : HomeTracking {

    /**
     * The also block runs start after initialize returns, and the method yields initialize's
     * result rather than start's; the other start methods below follow the same order.
     */
    override fun startHomeTracking()             = homeTracking.initialize().also { homeTracking.start() }
    override fun pauseHomeTracking()             = homeTracking.showProgress()
    override fun clearHomeTracking()             = homeTracking.showLoading()
    override fun endHomeSession()                = homeTracking.showError()
    override fun pauseHomeSession()              = homeTracking.showEmpty()
    override fun trackHomeRefresh()              = homeTracking.hideProgress()
    override fun onParkSelected(parkCode: String) = homeTracking.setSubtitle(parkCode)
    override fun onParkViewed(parkCode: String)  = homeTracking.showMessage(parkCode)

    override fun startFeatureAnnouncementTracking() = featureAnnouncementTracking.initialize().also { featureAnnouncementTracking.start() }
    override fun startDownloadPhotoBackupsTracking() = downloadPhotoBackupsTracking.initialize().also { downloadPhotoBackupsTracking.start() }
    override fun startTryVisitsTracking()         = tryVisitsTracking.initialize().also { tryVisitsTracking.start() }
    /**
     * Only tryVisitsTracking has a stop, mapped to navigateBack; the feature announcement and
     * photo backups trackers get no stop call here.
     */
    override fun stopTryVisitsTracking()          = tryVisitsTracking.navigateBack()
}
