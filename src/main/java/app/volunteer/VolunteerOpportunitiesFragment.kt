/*
 * Shows a park's volunteer opportunities, passed in as fragment arguments, as a divided vertical
 * list inside the host VolunteerOpportunitiesActivity. newInstance packs the park code, name,
 * flags and list into a Bundle, and onCreateView reads them back, inflates the binding and shows
 * the loading layout. onViewCreated then sets the title, the count heading and the adapter. The
 * loading layout is hidden once the list has entries, and an empty list shows the no-results
 * message only when the progress-bar flag was set.
 */
package app.volunteer

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.VolunteerOpportunitiesBinding
import androidx.recyclerview.widget.RecyclerViewAccessibilityDelegate as RecyclerAccessibilityDelegate
import fragments.BaseFragment
import androidx.core.content.ContextCompat as AndroidResources
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.park.data.response.opportunity.VolunteerOpportunitiesDataResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.volunteer.view.activities.VolunteerOpportunitiesActivity
import park.volunteer.VolunteerOpportunityAdapter

class VolunteerOpportunitiesFragment : BaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; bindingGet throws outside that window.
     */
    private var binding: VolunteerOpportunitiesBinding? = null

    private val bindingGet: VolunteerOpportunitiesBinding get() = binding!!

    private var adapter: VolunteerOpportunityAdapter? = null
    private var parkCode: String? = null
    private var parkName: String? = null
    /**
     * Together with an empty list, this decides whether the no-results message appears.
     */
    private var progressBarVisible = false
    private var opportunities: ArrayList<VolunteerOpportunitiesDataResponse> = ArrayList()
    private var volunteerOpportunities: ArrayList<VolunteerOpportunitiesDataResponse> = ArrayList()
    private var activity: VolunteerOpportunitiesActivity? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the fragment is attached to any other host.
        this.activity = context as VolunteerOpportunitiesActivity
    }

    /**
     * Throws after onDetach clears activity, so every UI step below must run while attached.
     */
    private val attachedActivity: VolunteerOpportunitiesActivity
        get() = activity ?: throw IllegalStateException("VolunteerOpportunitiesActivity is not attached")

    override fun onDetach() {
        activity = null
        super.onDetach()
    }

    private fun readArguments() {
        parkCode = arguments?.getString("parkCode")
        parkName = arguments?.getString("parkName")
        // The !! throws only when there are no arguments; a missing key alone gives false.
        progressBarVisible = arguments?.getBoolean("isProgressBarVisible")!!
        // A missing list makes this cast throw, because the target type is non-nullable.
        volunteerOpportunities = arguments?.getSerializable("volunteer_opportunities") as ArrayList<VolunteerOpportunitiesDataResponse>
    }

    private fun bindContent() {
        attachedActivity.setTitle(getString(R.string.volunteer))
        // Both fields now refer to the same list object.
        opportunities = volunteerOpportunities
        val count = opportunities.size
        // With three items the plural form for 3 is chosen and filled with 3; an empty list leaves
        // the heading and info layout as inflated.
        if (count > 0) {
            bindingGet.titleText.text = resources.getQuantityString(R.plurals.x_opportunities, count, count)
            bindingGet.infoLayout.visibility = View.VISIBLE
        }
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        val ctx = attachedActivity
        bindingGet.volunteerContributionsRV.layoutManager = LinearLayoutManager(ctx)
        val dividerItemDecoration = DividerItemDecoration(attachedActivity, DividerItemDecoration.VERTICAL)

        // If the drawable is null, the decoration keeps its default divider.
        val horizontalDivider = AndroidResources.getDrawable(attachedActivity, R.drawable.divider_horizontal_list)
        horizontalDivider?.let { dividerItemDecoration.setDrawable(it) }
        bindingGet.volunteerContributionsRV.addItemDecoration(dividerItemDecoration)
        setupAdapter()

        RecyclerAccessibilityDelegate(bindingGet.volunteerContributionsRV).also {
            bindingGet.volunteerContributionsRV.setAccessibilityDelegateCompat(it)
        }
    }

    private fun setupAdapter() {
        adapter =
            VolunteerOpportunityAdapter(attachedActivity, opportunities, parkName, false )
        bindingGet.volunteerContributionsRV.adapter = adapter
        // An empty list with progressBarVisible false takes neither branch, so the loading layout
        // stays visible.
        if (opportunities.isNotEmpty()) hideProgressBar()
        if (progressBarVisible && opportunities.isEmpty())
            showEmptyMessage(resources.getString(R.string.volunteer_no_results))
    }

    private fun showEmptyMessage(message: String) {
        // Shows the header with the message and hides the count info layout.
        bindingGet.headerLayout.visibility = View.VISIBLE
        bindingGet.infoText.text = message
        bindingGet.infoLayout.visibility = View.GONE
        hideProgressBar()
    }

    private fun hideProgressBar() {
        // Hides the layout that showLoading made visible.
        bindingGet.contentLayout.visibility = View.GONE
    }

    private fun showLoading() {
        bindingGet.contentLayout.visibility = View.VISIBLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindContent()
    }

    override fun onDestroyView() {
        // Detaches the adapter before dropping both references; binding is cleared last so the
        // views can be released.
        binding?.volunteerContributionsRV?.adapter = null
        adapter = null
        super.onDestroyView()
        binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreate(savedInstanceState)
        // Arguments must be read here because bindContent in onViewCreated relies on them.
        readArguments()
        binding = VolunteerOpportunitiesBinding.inflate(inflater, container, false)
        // Starts in the loading state, which setupAdapter later clears when there is data.
        showLoading()

        return bindingGet.coordinatorLayout
    }

    /**
     * The Bundle keys must match those read in readArguments.
     */
    fun newInstance(
        parkCode: String, parkName: String,
        isApiCalled: Boolean, isProgressBarVisible: Boolean,
        volunteerOpportunitiesResponse: ArrayList<VolunteerOpportunitiesDataResponse>
    ): VolunteerOpportunitiesFragment {
        val fragment = VolunteerOpportunitiesFragment()
        val args = Bundle()
        args.putString("parkCode", parkCode)
        args.putString("parkName", parkName)
        args.putBoolean("isAPICalled", isApiCalled)
        args.putBoolean("isProgressBarVisible", isProgressBarVisible)
        args.putSerializable("volunteer_opportunities", volunteerOpportunitiesResponse)

        fragment.arguments = args
        return fragment
    }
}
