/*
 * Decides when to ask the user for an app review and runs that prompt. shouldRequest compares the
 * last stored answer and its time against a waiting period for each answer, and requestReview
 * shows a bottom sheet on the UI thread. A positive answer in the sheet requests the Play review
 * flow and launches it, or opens the store page (or shows a toast) if the request failed; a
 * negative answer is only recorded. Each answer is saved with the current time in AppPreferences,
 * which shouldRequest reads on its next call.
 */
package app.review

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import app.dialog.choice.DialogButton
import app.preferences.AppPreferences
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import gov.fendabex.mobileapp.R
import reviewexempt.ReviewPromptExempt
import review.ReviewRequestDialog

class ReviewPrompter(private val reviewManager: ReviewManager, private val storage: AppPreferences) : ReviewRequester {

	/**
	 * Set when the sheet is first shown and never reset, so one ReviewPrompter shows the sheet at
	 * most once.
	 */
	private var prompted = false

	override fun requestReview(activity: Activity) {
		if (activity.isDestroyed || activity.isFinishing) {
			return
		}
		// Fragment transactions must run on the main thread, so the prompt is posted there
		// whatever thread calls this.
		activity.runOnUiThread {
			showReviewPrompt(activity)
		}
	}

	override fun shouldRequest(): Boolean {
		val status = DialogButton.fromName(storage.userReview)
		val currentTime = System.currentTimeMillis()
		val statusTime = storage.userReviewTime.toLong()
		return when(status) {
			DialogButton.NONE -> true
			// CANCEL is saved as soon as the sheet appears, so an unanswered sheet may return
			// after 3 days; e.g. 2 days later the gap is 172,800,000 ms, below 259,200,000, so
			// this is false.
			DialogButton.CANCEL -> currentTime - statusTime >= 3 * DAY
			DialogButton.NEGATIVE -> currentTime - statusTime >= 90 * DAY
			DialogButton.POSITIVE -> currentTime - statusTime >= 360 * DAY
		}
	}

	private fun showReviewPrompt(activity: Activity) {
		showBottomSheet(activity, { requestAndPromptReview(activity) }, { markNegative() })
	}

	private fun requestAndPromptReview(activity: Activity) {
		requestReviewFlow { reviewInfo -> launchReviewFlow(activity, reviewInfo) }
		// Runs right away, before the asynchronous request finishes, so POSITIVE is stored even if
		// the review flow later fails.
		saveReviewState(DialogButton.POSITIVE)
	}

	private fun launchReviewFlow(activity: Activity, reviewInfo: Task<*>) {
		// A failed request sends the user to the store page instead of the in-app review.
		if (reviewInfo.isSuccessful) {
			val flow = reviewManager.launchReviewFlow(activity, reviewInfo.result as ReviewInfo)
			flow.addOnCompleteListener { onReviewFlowComplete(it) }
		} else {
			showFeedbackToast(activity)
		}
	}

	private fun onReviewFlowComplete(task: Task<*>) = Unit

	private fun markNegative() {
		saveReviewState(DialogButton.NEGATIVE)
	}

	/**
	 * runCatching turns an exception from startActivity, such as no activity handling the URI,
	 * into a failed Result so the caller can try the web page.
	 */
	private fun openAppStorePage(activity: Activity): Result<Unit> = runCatching {
		val uri = Uri.parse(String.format(activity.getString(R.string.schemeDetails), activity.packageName))
		activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
	}

	private fun openWebStorePage(activity: Activity): Result<Unit> = runCatching {
		val uri = Uri.parse(String.format(activity.getString(R.string.webSchemeDetails), activity.packageName))
		activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
	}

	private fun showFeedbackToast(activity: Activity) {
		// || short-circuits, so the web page is tried only if the store app could not be opened,
		// and the toast only if both failed.
		val openedStore = openAppStorePage(activity).isSuccess || openWebStorePage(activity).isSuccess
		if (openedStore) {
			return
		}
		val toastText = activity.getString(R.string.toastFeedback)
		Toast.makeText(activity, toastText, Toast.LENGTH_SHORT).show()
	}

	private fun requestReviewFlow(onResult: (Task<*>) -> Unit) {
		reviewManager.requestReviewFlow().addOnCompleteListener { onTaskComplete(onResult, it) }
	}

	private fun onTaskComplete(onResult: (Task<*>) -> Unit, task: Task<*>) {
		onResult(task)
	}

	private fun saveReviewState(state: DialogButton) {
		storage.userReview = state.name
		storage.userReviewTime = System.currentTimeMillis()
	}

	private fun showBottomSheet(activity: Activity, onPositive: () -> Unit, onNegative: () -> Unit) {
		// Returning here saves no state, so shouldRequest keeps its previous answer for exempt or
		// non-fragment activities.
		if (activity is ReviewPromptExempt || activity !is FragmentActivity) {
			return
		}
		// The tag check also catches a sheet left by an earlier instance, for example after the
		// activity is recreated.
		if (activity.supportFragmentManager.findFragmentByTag("ReviewBottomSheetFragment") == null && !prompted) {
			prompted = true
			// Saving CANCEL before any answer means a sheet that is dismissed counts as cancelled;
			// a later button press overwrites it.
			saveReviewState(DialogButton.CANCEL)
			// Tying the listener to the activity's lifecycle removes it when the activity is
			// destroyed.
			activity.supportFragmentManager.setFragmentResultListener("review_request_code", activity as LifecycleOwner) { requestKey, bundle ->
				onSheetResult(onPositive, onNegative, requestKey, bundle)
			}
			val fragment = ReviewRequestDialog.newInstance()
			fragment.show(activity.supportFragmentManager, "ReviewBottomSheetFragment")
		}
	}

	private fun onSheetResult(onPositive: () -> Unit, onNegative: () -> Unit, requestKey: String, bundle: Bundle) {
		// getBoolean returns false when the key is absent, so a result without it is treated as a
		// negative answer.
		val result = bundle.getBoolean("review_result_code")
		if (result) {
			onPositive()
		} else {
			onNegative()
		}
	}

	companion object {
		/**
		 * One day in milliseconds: 86,400,000.
		 */
		private const val DAY = 24 * 60 * 60 * 1000L
	}
}
