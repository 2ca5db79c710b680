/*
 * Feeds a ViewPager2 from a replaceable list of fragments and supplies a page transformer that
 * stacks pages and cross-fades them. Each fragment's hashCode is its item id, so containsItem
 * reports whether a kept fragment is still in the list after setFragments or clearFragments.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.adapter

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

class TourPagerAdapter(activity: AppCompatActivity) : FragmentStateAdapter(activity) {
    private var fragments = emptyList<Fragment>()

    override fun createFragment(position: Int) = fragments[position]

    fun clearFragments() {
        fragments = emptyList()
        notifyDataSetChanged()
    }

    fun setFragments(fragments: List<Fragment>) {
        this.fragments = fragments
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = fragments.size

    override fun getItemId(position: Int): Long = fragments[position].hashCode().toLong()

    override fun containsItem(itemId: Long): Boolean = fragments.any { it.hashCode().toLong() == itemId }

    class SlidePageTransformer : ViewPager2.PageTransformer {
        override fun transformPage(page: View, position: Float) {
            // Keeps pages in place and fades them by their distance from the center
            val alpha = 1 - abs(position)

            // Cancels the pager's own scroll offset so pages stay put; at position 0.5 the page
            // shifts back half its width and shows at alpha 0.5.
            page.translationX = -position * page.width
            page.alpha = alpha
            // Only an alpha of exactly 0, as at position 1 or -1, hides the page.
            page.visibility = if (alpha == 0.0f) View.GONE else View.VISIBLE
        }
    }
}
