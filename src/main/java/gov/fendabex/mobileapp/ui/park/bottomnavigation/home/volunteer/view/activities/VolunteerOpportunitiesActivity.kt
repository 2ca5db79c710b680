/*
 * Shows a park's volunteer opportunities by hosting VolunteerOpportunitiesFragment in the
 * park-page container. onCreate reads the park code, name and response from the intent, then sets
 * orientation. When the activity is recreated, it swaps the list for one stored as JSON in shared
 * preferences. It then builds and attaches the fragment and records a tracking event.
 * onSaveInstanceState writes the list to shared preferences and clears the bundle.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.volunteer.view.activities

import android.content.pm.ActivityInfo
import android.os.Bundle

import app.park.analytics.ParkVolunteerTracking
import app.ui2.UiHelper
import app.volunteer.VolunteerOpportunitiesFragment

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.base.BaseActivity
import gov.fendabex.mobileapp.park.data.response.opportunity.VolunteerOpportunitiesDataResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.volunteer.entity.VolunteerOpportunitiesResponse

class VolunteerOpportunitiesActivity : BaseActivity() {
    
    private var parkCode: String? = null
    private var parkName: String? = null
    /**
     * Passed to the fragment as its starting flags; nothing in this class changes them from false.
     */
    private var apiCalled: Boolean = false
    private var progressBarVisible: Boolean = false
    private var opportunitiesFragment: VolunteerOpportunitiesFragment? = null
    /**
     * Must be assigned before onCreate reaches the tracking call, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var parkVolunteerTracking: ParkVolunteerTracking

    /**
     * Routes the toolbar up arrow through back handling and reports it as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Filled from the intent extra, then replaced by the stored JSON list on recreation; the
     * fragment and the saved JSON both use it.
     */
    private var opportunities = ArrayList<VolunteerOpportunitiesDataResponse>()
    private var response = VolunteerOpportunitiesResponse()
    private val gson = Gson()

    
    /**
     * Subclassing keeps the generic element type, so Gson builds
     * VolunteerOpportunitiesDataResponse objects rather than plain maps.
     */
    private class VolunteerOpportunitiesTypeToken : TypeToken<ArrayList<VolunteerOpportunitiesDataResponse>>()
    private val opportunityListType = VolunteerOpportunitiesTypeToken().type

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        addLayoutToContainer(R.layout.fragment_park_page)

        // Extras are read before restoring, so a stored list replaces the intent copy; both come
        // before loadFragment, which needs parkCode and parkName.
        readIntentExtras()
        applyOrientation()
        if(savedInstanceState != null)
            restoreOpportunities(savedInstanceState)


        loadFragment()

        parkCode?.let { parkVolunteerTracking.trackVolunteer(it) }

    }
    
    private fun loadFragment() {
        if(opportunitiesFragment == null){
            // A fragment is built only when both park code and park name are non-empty.
            if(!parkCode.isNullOrEmpty() && !parkName.isNullOrEmpty()){
                opportunitiesFragment = VolunteerOpportunitiesFragment().newInstance(
                    parkCode = parkCode ?: "",
                    parkName = parkName ?: "",
                    isApiCalled = apiCalled,
                    isProgressBarVisible = progressBarVisible,
                    volunteerOpportunitiesResponse = opportunities
                )
            }
        }else{
            val bundle = Bundle().apply {
                putString("parkCode", parkCode)
                putString("parkName", parkName)
                putBoolean("isAPICalled", apiCalled)
                putBoolean("isProgressBarVisible", progressBarVisible)
                putSerializable("volunteer_opportunities", response.volunteerOpportunities as ArrayList<VolunteerOpportunitiesDataResponse>)
            }
            opportunitiesFragment?.arguments = bundle
        }

        // Committing after state is saved would throw IllegalStateException, so the transaction is
        // skipped then.
        if (!supportFragmentManager.isStateSaved)
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, opportunitiesFragment!!)
                .commit()
    }

    private fun restoreOpportunities(savedInstanceState: Bundle?) {
        val json = sharedPreferencesStorage.volunteerList
        // A null JSON value means nothing was stored, so the list from the intent stays.
        if (savedInstanceState != null && json != null) {
            // Clearing first keeps the intent copy from being doubled by the stored one.
            opportunities.clear()
            opportunities.addAll(gson.fromJson(json, opportunityListType))
        }
    }
    
    private fun readIntentExtras() {
        parkCode = intent.getStringExtra("parkCode")
        parkName = intent.getStringExtra("parkName")
        intent.getSerializableExtra("volunteer_opportunities")?.let {
            // The extra must be a VolunteerOpportunitiesResponse, or this cast throws
            // ClassCastException.
            response = it as VolunteerOpportunitiesResponse
        }
        opportunities.addAll(response.volunteerOpportunities as ArrayList<VolunteerOpportunitiesDataResponse>)
    }
    
    private fun applyOrientation() {
        // Tablets are locked to portrait; other devices follow the user's rotation setting.
        requestedOrientation = if (UiHelper.isTablet(this)) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            ActivityInfo.SCREEN_ORIENTATION_USER
        }
    }

    override fun onResume() {
        super.onResume()
        parkVolunteerTracking.flush()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Drops everything super saved, leaving an empty but non-null bundle, which is all
        // onCreate checks for.
        outState.clear()

        // The list is kept in shared storage instead of the state bundle
        sharedPreferencesStorage.volunteerList = gson.toJson(opportunities, opportunityListType)
    }
}
