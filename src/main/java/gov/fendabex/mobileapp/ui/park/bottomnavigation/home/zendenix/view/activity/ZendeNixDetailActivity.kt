/*
 * Hosts the detail screen for a single passport stamp. onCreate reads the ZendeNixDataResponse,
 * park name and park code from the intent, sets the orientation, and shows a
 * PassportStampsDetailFragment built from them. As a PassportStampsDetailView, it gives the
 * presenter this activity as its Context and forwards text to the fragment. A screen analytics
 * event with the park code is sent on each resume.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.zendenix.view.activity

import analytics.AnalyticsLogger
import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import fragment.PassportStampsDetailFragment
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.base.BaseActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.zendenix.entity.ZendeNixDataResponse
import javax.inject.Inject
import presenter.PassportStampsDetailPresenter
import presenter.PassportStampsDetailView
import utils.OrientationUtils

class ZendeNixDetailActivity : BaseActivity(),
    PassportStampsDetailView {


    @Inject
    lateinit var presenter: PassportStampsDetailPresenter

    @Inject
    lateinit var analyticsLogger: AnalyticsLogger

    /**
     * Fragment
     */
    private var detailFragment: PassportStampsDetailFragment? = null

    /**
     * Passport Stamp Data Response
     */
    private lateinit var zendeNixDataResponse: ZendeNixDataResponse

    /**
     * parkCode
     */
    private var parkCode: String? = null

    /**
     * parkName
     */
    private var parkName: String? = null

    /**
     * Created at first access in onResume, which comes after readIntentExtras, so parkCode is
     * already set.
     */
    private val analyticsScreen by lazy {
        analyticsLogger.screenEvent(
            "Park/Passport Stamps/Details",
            parkCode
        )
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    public override fun reportAnalytics() {
        parkCode?.let {
            analyticsHelper.reportParkScreen(this, it, parkName)
        }
    }

    /**
     * Function to apply the orientation mode and show the fragment
     */
    private fun applyOrientation() {

        requestedOrientation = if (OrientationUtils.isPhone(this)) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            ActivityInfo.SCREEN_ORIENTATION_USER
        }

        showFragment()
    }

    /**
     * Function to show Fragment
     */
    private fun showFragment() {
        when (detailFragment) {

            null -> {
                // The fragment is created only when a park name is present. With no name,
                // detailFragment stays null and nothing is shown.
                if (!parkName.isNullOrEmpty()) {
                    detailFragment = PassportStampsDetailFragment.newInstance(
                        parkName = parkName!!,
                        parkCode = parkCode!!,
                        zendeNixDataResponse = zendeNixDataResponse
                    )
                }
            }

            else -> {

                // An existing fragment gets fresh arguments. "passportStampDetails" is the same
                // key this activity reads from its intent.
                val bundle = Bundle()
                bundle.putString("parkName", parkName)
                bundle.putString("parkCode", parkCode)
                bundle.putSerializable("passportStampDetails", zendeNixDataResponse)

                detailFragment!!.arguments = bundle
            }
        }
        val fragment = detailFragment
        // Skips the commit once state has been saved, since committing then would throw.
        if (fragment != null && supportFragmentManager.isStateSaved.not()) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.zendeNixDetailCL, fragment).commit()
        }
    }

    /**
     * Function to read Intent Extras
     */
    private fun readIntentExtras() {
        zendeNixDataResponse = intent.getSerializableExtra("passportStampDetails") as ZendeNixDataResponse
        parkName = intent.getStringExtra("parkName")
        parkCode = intent.getStringExtra("parkCode")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setActivityLayout(R.layout.activity_passport_stamps_detail)

        // zendeNixDataResponse is lateinit and showFragment reads it, so this must run before
        // applyOrientation.
        readIntentExtras()

        applyOrientation()
    }

    override fun onResume() {
        super.onResume()
        analyticsScreen.send()
    }

    override fun showText(text: CharSequence) {
        // Text is dropped while no detail fragment exists.
        detailFragment?.showText(text)
    }

    override fun getHostContext(): Context {
        // Lets the presenter use this activity as its Context.
        return this
    }
}
