package reviewcallbacks

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.review.ReviewRequester
import javax.inject.Inject

/**
 * Registered by the application only when a review may be requested; it hands each resumed
 * activity to the review requester.
 */
class ReviewLifecycleCallbackWrapper @Inject constructor(
    private val reviewRequester: ReviewRequester,
) : Application.ActivityLifecycleCallbacks {

    override fun onActivityResumed(activity: Activity) {
        reviewRequester.requestReview(activity)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit
}
