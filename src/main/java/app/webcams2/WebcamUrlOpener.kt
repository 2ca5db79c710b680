package app.webcams2

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import customtab.CustomTabLauncher
import gov.fendabex.mobileapp.park.data.response.webcams.WebcamListingDataResponse
import app.lifecycle.WeakActivityObserver

/**
 * Opens webcam URLs with the [CustomTabLauncher].
 */
class WebcamUrlOpener(activity: FragmentActivity) : DefaultLifecycleObserver {

  private val tabLauncher = WeakActivityObserver(activity)
  
  /**
   * Opens the webcam's URL.
   * 
   * If no URL is available, the click is ignored.
   * 
   * @param item The webcam that was clicked.
   */
  fun onWebcamClicked(item: WebcamListingDataResponse) {
    // Copied to a local so the null check smart-casts it to String.
    val url = item.url
    if (url != null) {
      withContext {
        // Here this is the FragmentActivity receiver of the block.
        openUrlInTab(url, this)
      }
    }
    // If URL is null, click is ignored (fail silently)
  }
  
  /**
   * Runs [block] through the activity observer.
   */
  fun withContext(block: FragmentActivity.() -> Unit) {
    tabLauncher.withActivity(block)
  }
  
  /**
   * Opens the URL using the CustomTabLauncher.
   */
  private fun openUrlInTab(url: String, activity: FragmentActivity) {
    CustomTabLauncher.open(activity, url)
  }
}
