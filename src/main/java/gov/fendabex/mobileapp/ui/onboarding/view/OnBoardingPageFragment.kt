/*
 * Shows one onboarding page from a shared checklist layout, revealing one row chosen by the page
 * index. The index travels in the arguments bundle set by newInstance and is read in onCreate,
 * before onCreateView uses it.
 */
package gov.fendabex.mobileapp.ui.onboarding.view

import app.preferences.AppPreferences
import fragments.BaseFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.AnimatedCheckItemBinding
import app.ui2.UiHelper
import app.ui2.applyInsetMargins
import androidx.core.view.WindowInsetsCompat
import javax.inject.Inject

class OnBoardingPageFragment : BaseFragment() {
    @Inject
    lateinit var pageTracker: AppPreferences
    private var pageIndex: Int = 0
    private var _binding: AnimatedCheckItemBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    companion object Factory {

        fun newInstance(page: Int): OnBoardingPageFragment {
            val fragment = OnBoardingPageFragment()
            val bundle = Bundle()
            bundle.putInt("page", page)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Rows are revealed in reverse of the index: page 0 shows rowFour and page 3 shows rowOne.
     * Index 4 matches no branch, so that page keeps the visibility the layout declares.
     */
    private fun showPageView() {
        when (pageIndex) {
            0 -> {
                val context = context
                if (context != null && UiHelper.isTablet(context)) {
                    binding.imageView.visibility = View.GONE
                }
                binding.rowFour.visibility = View.VISIBLE
            }
            1 -> binding.rowThree.visibility = View.VISIBLE
            2 -> binding.rowTwo.visibility = View.VISIBLE
            3 -> binding.rowOne.visibility = View.VISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requireArguments throws when no arguments bundle is set; newInstance always sets one.
        pageIndex = requireArguments().getInt("page", 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        _binding = AnimatedCheckItemBinding.inflate(inflater, container, false)
        showPageView()
        applyInsetMargins(binding.swipeLeftToContinue, WindowInsetsCompat.Type.systemBars())
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be released while the fragment instance is
        // kept.
        _binding = null
    }
}
