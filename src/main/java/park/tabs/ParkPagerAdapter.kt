/*
 * Serves a caller-built list of fragments to a view pager in the order they were added.
 */
package park.tabs

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter as BaseFragmentPagerAdapter

/**
 * Flag 1 selects the library's resume-only-current-fragment behavior.
 */
class ParkPagerAdapter(fragmentManager: FragmentManager) : BaseFragmentPagerAdapter(fragmentManager, 1) {
    private val fragments = ArrayList<Fragment>()

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    /**
     * Each fragment's page index is its insertion position.
     */
    fun addFragment(fragment: Fragment) {
        fragments.add(fragment)
    }
}
