/*
 * Shows a park's amenities as a two-column grid inside an AmenitiesGroupingActivity, taking that
 * activity's presenter when attached. onCreateView reads the park code and name from the arguments
 * and reports the park code to the tracker. onViewCreated fills the header and asks the presenter
 * to load the amenities while the progress indicator shows. The result comes back through
 * showAmenities or showFailure, which either bind the grid or switch to the error layout, and both
 * then hide the progress.
 */
package app.amenities

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import fragments.BaseFragment as ListingFragment
import app.park.analytics.DeepLinkHandler
import contract.AmenitiesGroupingContract
import app.ui.binding.ParksListBinding
import app.ui2.ContentFormatter
import androidx.recyclerview.widget.RecyclerViewAccessibilityDelegate as RecyclerAccessibilityDelegate
import app.ui2.UiHelper
import com.google.android.material.appbar.AppBarLayout
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.park.data.response.AmenitiesDataResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.amenities.adapters.AmenitiesAdapter
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.amenities.view.activities.AmenitiesGroupingActivity

class AmenitiesFragment : ListingFragment() {
    /**
     * Must be assigned before onCreateView runs with a park code and before onPause, or reading it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var parkAmenitiesTracking: DeepLinkHandler
    private var parkCode: String? = null
    private var parkName: String? = null

    private var _binding: ParksListBinding? = null
    /**
     * Non-null access to _binding, valid only between onCreateView and onDestroyView; outside that
     * window it throws NullPointerException.
     */
    private val binding get() = _binding!!


    private var presenter: AmenitiesGroupingContract? = null
    private var activity: AmenitiesGroupingActivity? = null


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host is any other activity; the presenter is
        // read from that activity, and both references are cleared again in onDetach.
        this.activity = context as AmenitiesGroupingActivity
        this.presenter = requireAmenitiesActivity().presenter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Arguments are read first so that tracking and the later load see the park code; with no
        // arguments both values stay null and tracking is skipped.
        readArguments()
        parkCode?.let { parkAmenitiesTracking.trackAmenities(it) }
        _binding = ParksListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        loadAmenities()
    }

    override fun onDestroyView() {
        // The adapter is detached before super and the binding is dropped after it, so neither the
        // RecyclerView's adapter nor the binding outlives the view.
        _binding?.parksList?.adapter = null
        super.onDestroyView()
        _binding = null
    }

    override fun onDetach() {
        presenter = null
        this.activity = null
        super.onDetach()
    }

    /**
     * Setting up action bar title and the park name header
     */
    private fun setupToolbar() {
        requireAmenitiesActivity().setTitle("")
        binding.countText.text = ContentFormatter.toPlainTextOrEmpty(parkName)
    }

    override fun onPause() {
        super.onPause()
        parkAmenitiesTracking.flush()
    }

    /**
     * Shows the progress indicator and asks the presenter to load the amenities of the park
     */
    private fun loadAmenities() {
        setProgressVisibility(View.VISIBLE)
        getPresenter().loadParkAmenities(parkCode)
    }


    /**
     * Needs a live view because it goes through binding; the list is bound first and only then is
     * the progress indicator hidden.
     */
    fun showAmenities(data: HashMap<*, *>) {
        bindAmenitiesList(data)
        setProgressVisibility(View.GONE)
    }


    fun showFailure() {
        showErrorMessage()
        setProgressVisibility(View.GONE)
    }

    /**
     * This method takes care of set and bind amenities objectLists
     * Also bind the amenities and set adapter.
     * If users are on Landscape mode we will update background color of list header
     * @param obj Object which contains amenities info
     */
    private fun bindAmenitiesList(obj: HashMap<*, *>) {
        // The parkCode!! and parkName!! make both arguments required, as newInstance sets them,
        // and a fragment built without them throws NullPointerException here. The unchecked cast
        // only checks that the map is a HashMap. The lambda reports a category name to the
        // tracker.
        val amenitiesAdapter = AmenitiesAdapter(
            requireAmenitiesActivity(), @Suppress("UNCHECKED_CAST") (obj as HashMap<String, List<AmenitiesDataResponse>?>),
            getPresenter(), parkCode!!, parkName!!
        ) { amenityName: String -> parkAmenitiesTracking.trackCategory(amenityName) }

        // Grid with two columns per row.
        binding.parksList.layoutManager = GridLayoutManager(requireAmenitiesActivity(), 2)
        binding.parksList.adapter = amenitiesAdapter
        binding.parksList.setAccessibilityDelegateCompat(
            RecyclerAccessibilityDelegate(binding.parksList)
        )
        updateBackground()
        binding.headerTitle.visibility = View.VISIBLE
    }

    private fun updateBackground() {
        // In landscape the emptyContainer is hidden and the header turns heritageGreen; in
        // portrait the container is shown and the header is white.
        if (UiHelper.isLandscape(requireAmenitiesActivity())) {
            binding.emptyContainer.visibility = View.GONE
            binding.headerLayout.setBackgroundColor(
                requireAmenitiesActivity().resources.getColor(R.color.heritageGreen, null))
        } else {
            binding.emptyContainer.visibility = View.VISIBLE
            binding.headerLayout.setBackgroundColor(requireAmenitiesActivity().resources
                    .getColor(android.R.color.white, null))
        }
    }

    /**
     * Fails fast with IllegalStateException outside the span from onAttach to onDetach.
     */
    private fun requireAmenitiesActivity(): AmenitiesGroupingActivity {
        return activity
            ?: throw IllegalStateException("AmenitiesGroupingActivity is not attached")
    }

    private fun getPresenter(): AmenitiesGroupingContract {
        return presenter
            ?: throw IllegalStateException("AmenitiesPresenter is not attached")
    }

    /**
     * Set progress bar and data container visibility based on [progressBarVisibility]
     *
     * @param progressBarVisibility determines whether to show or hide the progress bar and data container
     */
    private fun setProgressVisibility(progressBarVisibility: Int) {
        // The progress bar and content container get the same value, so they appear and disappear
        // together.
        binding.progressBar.visibility = progressBarVisibility
        binding.contentContainer.visibility = progressBarVisibility
        if (progressBarVisibility == View.VISIBLE) {
            binding.contentContainer.setOnClickListener { view: View? -> this.onRetryClicked(view) }
        }
    }

    private fun onRetryClicked(view: View?) {
        // Intentionally does nothing
    }

    private fun setAppBarScrollFlags(enableScroll: Boolean) {
        val params = binding.collapsingToolbar.layoutParams as AppBarLayout.LayoutParams
        if (enableScroll) {
            params.scrollFlags = (AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                    or AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS)
        } else {
            // Zero clears every scroll flag, which keeps the collapsing toolbar fixed; the
            // layoutParams are assigned back at the end so the change takes effect.
            params.scrollFlags = 0
        }
        binding.collapsingToolbar.layoutParams = params
    }

    /**
     * Set default empty state.
     * We will show error info and stop the app bar from scrolling
     */
    private fun showEmptyState() {
        // Error layout: the scrolling content is hidden, the loadingContainer is shown and the app
        // bar stops scrolling.
        binding.scrollView.visibility = View.GONE
        binding.loadingContainer.visibility = View.VISIBLE
        binding.emptyContainer.visibility = View.GONE
        setAppBarScrollFlags(false)
    }

    /**
     * Show generic error message
     */
    private fun showErrorMessage() {
        binding.errorText.text = requireContext().getString(R.string.error_generic)
        showEmptyState()
    }

    private fun readArguments() {
        val arguments = this.arguments
        parkCode = arguments?.getString("parkCode")
        parkName = this.arguments?.getString("parkName")
    }

    companion object {
        /**
         * The argument keys written here are the same ones readArguments looks up.
         */
        fun newInstance(parkCode: String, parkName: String): AmenitiesFragment {
            val listFragment = AmenitiesFragment()
            val args = Bundle()
            args.putString("parkCode", parkCode)
            args.putString("parkName", parkName)
            listFragment.arguments = args
            return listFragment
        }
    }

}
