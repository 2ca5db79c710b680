/*
 * An interface pairing an Activity-based request with a boolean check.
 */
package app.review

import android.app.Activity

interface ReviewRequester {
    fun requestReview(activity: Activity)

    fun shouldRequest(): Boolean
}
