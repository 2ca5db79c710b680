package gov.fendabex.mobileapp.ui.global.home.view.activities

import android.view.View

/**
 * Moves the view pager to the current position after the next layout pass.
 */
internal class LayoutChangeListener(private val homeActivity: GlobalHomeActivity?) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // Removed first so the pager moves only once, on the first layout change after
        // registration.
        v.removeOnLayoutChangeListener(this)
        // With smoothScroll set to false the page changes at once, with no animation.
        homeActivity!!.binding.viewPager.setCurrentItem(homeActivity.currentPosition, false)
    }
}
