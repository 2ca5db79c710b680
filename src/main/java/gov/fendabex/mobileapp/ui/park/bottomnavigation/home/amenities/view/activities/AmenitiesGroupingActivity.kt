/*
 * Hosts one amenities fragment for the park whose code and name arrive as intent extras. onCreate
 * reads the extras before setupScreen, because attachFragment needs them either to build a new
 * fragment or to refresh the arguments of an existing one. Data and failure signals pushed into
 * the activity are forwarded to that fragment, and the presenter is told when the activity is
 * destroyed.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.amenities.view.activities

import android.content.pm.ActivityInfo
import android.os.Bundle
import app.amenities.AmenitiesFragment
import contract.AmenitiesGroupingContract
import app.ui2.UiHelper
import app.ui2.setStatusBarColor
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.base.BaseActivity
import java.util.HashMap
import javax.inject.Inject

class AmenitiesGroupingActivity : BaseActivity() {

    private var parkCode: String? = null
    private var parkName: String? = null

    @Inject
    lateinit var presenter: AmenitiesGroupingContract
    private var amenitiesFragment: AmenitiesFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_amenities)
        // Must run before setupScreen: attachFragment reads parkCode and parkName, and if either
        // is null or empty no new fragment is created.
        readIntentExtras()
        setStatusBarColor(window)
        setupScreen()
    }

    private fun setupScreen() {
        // Tablets are locked to portrait; other devices follow the user's rotation setting.
        requestedOrientation =
            when (UiHelper.isTablet(this)) {
                true -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                false -> ActivityInfo.SCREEN_ORIENTATION_USER
            }
        attachFragment()
    }

    private fun readIntentExtras() {
        parkCode = intent.getStringExtra("parkCode")
        parkName = intent.getStringExtra("parkName")
    }

    private fun attachFragment() {
        // On a first launch with an empty fragment manager a new fragment is built; otherwise, as
        // after recreation, the tagged fragment is looked up and given fresh arguments from the
        // current extras.
        if (amenitiesFragment == null && supportFragmentManager.fragments.isEmpty()) {
            if (!parkCode.isNullOrEmpty() && !parkName.isNullOrEmpty()) {
                amenitiesFragment = AmenitiesFragment.newInstance(
                    parkCode!!,
                    parkName!!
                )
            }
        }else{
            val bundle = Bundle()
            bundle.putString("parkCode", parkCode)
            bundle.putString("parkName", parkName)
            amenitiesFragment = supportFragmentManager.findFragmentByTag("AMENITIES FRAGMENT") as? AmenitiesFragment
            amenitiesFragment?.arguments = bundle
        }
        // The fragment is added only when one exists and nothing occupies main_content, so an
        // existing fragment is not added a second time.
        if (amenitiesFragment != null && !supportFragmentManager.isStateSaved && supportFragmentManager.findFragmentById(R.id.main_content) == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.main_content, amenitiesFragment!!, "AMENITIES FRAGMENT")
                .commit()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onDestroy() {
        // The presenter is released before the base class tears down the activity.
        presenter.onDestroy()
        super.onDestroy()
    }

    /**
     * Both forwarders return null and do nothing when no fragment has been attached.
     */
    fun pushData(data: HashMap<*, *>) = amenitiesFragment?.showAmenities(data)

    fun refreshData() = amenitiesFragment?.showFailure()
}
