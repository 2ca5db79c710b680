package app.transition

import androidx.fragment.app.FragmentActivity
import gov.fendabex.mobileapp.R

/**
 * Object to handle custom activity transition animations.
 */
object ActivityTransitions {
    /**
     * Applies the enter transition animations to an activity.
     *
     * @param activity The activity is currently running.
     */
    fun enterTransition(activity: FragmentActivity) {
        // The first animation applies to the incoming activity and the second to the outgoing one.
        // It only takes effect when called right after startActivity or finish.
        activity.overridePendingTransition(
            R.anim.not_move,
            R.anim.slide_out_right_to_left,
        )
    }

    /**
     * Applies the exit transition animations to an activity.
     *
     * @param activity The activity is currently running.
     */
    fun exitTransition(activity: FragmentActivity) {
        // The incoming activity stays still while the leaving one slides out.
        activity.overridePendingTransition(
            R.anim.not_move,
            R.anim.slide_out_left_to_right,
        )
    }
}
