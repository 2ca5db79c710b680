/*
 * Hosts the passport stamps list screen. It takes the park code, park name and a ZendeNixResponse
 * from saved state, stored preferences and the launching intent, then shows a
 * PassportStampsFragment built from them. The response is kept in three places: as JSON in
 * appPreferences.zendeNixJson on each pause, in the instance Bundle, and in the
 * "extra_passport_stamps" result returned on back navigation. A fragment can be handed in through
 * setFragment, and loadStamps passes a chosen entry to the presenter to open its detail.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.zendenix.view.activity

import analytics.AnalyticsLogger
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import fragment.PassportStampsFragment
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.base.BaseActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.zendenix.entity.ZendeNixDataResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.zendenix.entity.ZendeNixResponse
import java.lang.reflect.Type
import javax.inject.Inject
import presenter.PassportStampsPresenter
import utils.OrientationUtils

class ZendeNixActivity : BaseActivity() {

    companion object

    @Inject
    lateinit var presenter: PassportStampsPresenter

    @Inject
    lateinit var analyticsLogger: AnalyticsLogger

    /**
     * Fragment
     */
    private var fragment: PassportStampsFragment? = null

    /**
     * parkCode
     */
    private var parkCode: String? = null

    /**
     * parkName
     */
    private var parkName: String? = null

    /**
     * Boolean isApiCalled
     */
    private var isApiCalled: Boolean = false

    /**
     * Boolean isProgressBarVisible
     */
    private var isProgressBarVisible: Boolean = false

    /**
     * Passport Stamps Response
     */
    private var zendeNix: ZendeNixResponse = ZendeNixResponse()

    private val gson: Gson = Gson()

    /**
     * Shared by toJson in onPause and fromJson in restoreState, so both sides use the same
     * ZendeNixResponse type.
     */
    private val responseType: Type = object : TypeToken<ZendeNixResponse>() {}.type

    /**
     * Built on first access, which is the first onResume. By then onCreate has read parkCode from
     * the intent, so the event carries that code.
     */
    private val analyticsScreen by lazy {
        analyticsLogger.screenEvent(
            "Park/Passport Stamps",
            parkCode
        )
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Reports only when the intent supplied a park code; parkName may still be null here.
     */
    public override fun reportAnalytics() {
        parkCode?.let {
            analyticsHelper.reportParkScreen(this, it, parkName)
        }
    }

    /**
     * Function to apply the orientation mode and show the fragment
     */
    private fun applyOrientation() {

        // Phones are locked to portrait, while other devices follow the user's rotation setting.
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
        // A new fragment is created only when both parkCode and parkName are non-empty. Otherwise
        // fragment stays null and the transaction below is skipped.
        when (fragment) {

            null -> {

                if (!parkCode.isNullOrEmpty()) {
                    if (!parkName.isNullOrEmpty()) {
                        fragment = PassportStampsFragment.newInstance(
                            parkCode = parkCode!!,
                            parkName = parkName!!,
                            isAPICalled = isApiCalled,
                            isProgressBarVisible = isProgressBarVisible,
                            zendeNix = zendeNix
                        )
                    }
                }
            }

            else -> {
                // An existing fragment, such as one passed to setFragment, is not rebuilt; its
                // arguments are replaced with the current values. The keys match those written in
                // onSaveInstanceState.
                val bundle = Bundle()
                bundle.putString("parkCode", parkCode)
                bundle.putString("parkName", parkName)
                bundle.putBoolean("isAPICalled", isApiCalled)
                bundle.putBoolean("isProgressBarVisible", isProgressBarVisible)
                bundle.putSerializable("zendeNix", zendeNix)

                fragment?.arguments = bundle
            }
        }
        val current = fragment
        // Committing after the activity's state has been saved would throw, so the transaction is
        // skipped then. A null fragment is never added.
        if (current != null && supportFragmentManager.isStateSaved.not()) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.zendeNixCL, current).commit()
        }
    }

    private fun restoreState(bundle: Bundle?) {

        if (bundle != null) {
            isApiCalled = bundle.getBoolean("isAPICalled", false)
            isProgressBarVisible = bundle.getBoolean("isProgressBarVisible", false)
            zendeNix = bundle.getSerializable("zendeNix") as ZendeNixResponse

            // The Bundle values are read first and then overridden: if preferences hold JSON
            // written by onPause, that copy of the response wins.
            if (appPreferences.zendeNixJson != null) {
                zendeNix = gson.fromJson(appPreferences.zendeNixJson, responseType)

                // The ?. call does nothing while no fragment has been set. When reached from
                // onRestoreInstanceState, a fragment stored by setFragment receives the reloaded
                // response.
                if (isApiCalled) {
                    fragment?.updateZendeNix(zendeNix)
                }
            }
        }
    }

    /**
     * Function to read Intent Extras
     */
    private fun readIntentExtras() {
        // The intent's zendeNix extra replaces the restored response only when present.
        parkCode = intent.getStringExtra("parkCode")
        parkName = intent.getStringExtra("parkName")
        intent.getSerializableExtra("zendeNix")
            ?.let { zendeNix = it as ZendeNixResponse }
    }

    /**
     * Sends the current response back to the launching activity with RESULT_OK, under the key
     * "extra_passport_stamps".
     */
    private fun returnResult() {
        val intent = Intent()
        intent.putExtra("extra_passport_stamps", zendeNix)
        setResult(Activity.RESULT_OK, intent)
    }

    override fun onBackPressed() {
        // setResult must run before super.onBackPressed finishes the activity, or the caller would
        // not receive the updated response.
        returnResult()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setActivityLayout(R.layout.activity_passport_stamps)

        // Restoring before reading the intent means the intent's parkCode and parkName always take
        // effect. Its zendeNix extra, when present, also overrides the restored response.
        restoreState(savedInstanceState)

        readIntentExtras()

        applyOrientation()
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun onPause() {
        // Persisted on every pause so that restoreState can reload the latest response after the
        // activity is recreated.
        appPreferences.zendeNixJson = gson.toJson(zendeNix, responseType)
        super.onPause()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        restoreState(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        analyticsScreen.send()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Clearing removes everything super stored, including the fragment manager's saved state,
        // so only the three values below remain for restoreState.
        outState.clear()

        outState.putBoolean("isAPICalled", isApiCalled)
        outState.putBoolean("isProgressBarVisible", isProgressBarVisible)
        outState.putSerializable("zendeNix", zendeNix)
    }

    /**
     * Function to open the details of the given passport stamp
     */
    fun loadStamps(zendeNixDataResponse: ZendeNixDataResponse) {
        // Delegates navigation to the presenter with this screen's park name and code, either of
        // which may be null if the intent lacked it.
        presenter.navigateToStampDetail(
            zendeNixDataResponse = zendeNixDataResponse,
            parkName = parkName,
            parkCode = parkCode
        )
    }

    /**
     * Function to set fragment
     */
    fun setFragment(fragment: PassportStampsFragment?) {
        // Stores the fragment that showFragment reuses and that restoreState updates.
        this.fragment = fragment
    }

}
