/*
 * Presents a bottom sheet for one park that pins or unpins it and adds it to or removes it from
 * favorites. The park code, name and favorite flag come from the launching intent. The pinned park
 * is read from preferences as JSON to choose the pin label. Pinning asks the presenter for the
 * park's data and hands it ParkDataSaver, an RxJava Consumer that writes that data back to
 * preferences, while unpinning clears the entry. Favorite clicks log an analytics event and call
 * the presenter, and finishWithFavorite returns the flag to the caller.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ef.AnalyticsLogger
import ef.AnalyticsLogger.AnalyticsScreen
import et.ClickListener
import et.OrientationUtils
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.base.BaseActivity
import gov.fendabex.mobileapp.ui.parks.entity.ParksDataResponse
import jg.ParkHomeBottomSheetBinding
import io.reactivex.rxjava3.functions.Consumer as e_2
import ul.ParkHomePresenter

class ParkHomeBottomSheetActivity : BaseActivity() {

    lateinit var presenter: ParkHomePresenter
    private lateinit var binding: ParkHomeBottomSheetBinding
    private val gson = Gson()
    private val parkDataType = ParkDataTypeToken().type
    private var parkData: ParksDataResponse? = null
    /**
     * This is assigned only when the intent carries the matching extra, so both lateinit names
     * must be supplied or the first read throws.
     */
    private lateinit var parkCode: String
    private lateinit var parkFullName: String
    private var isFavorite = false
    lateinit var analyticsLogger: AnalyticsLogger

    // Analytics screen for this park, created on first use
    private val analyticsEvent: AnalyticsScreen by lazy {
        // Creation is deferred because parkCode is set only after construction; the code is
        // uppercased before being passed to createScreen.
        analyticsLogger.createScreen("Park/Home", parkCode.uppercase())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ParkHomeBottomSheetBinding.inflate(layoutInflater, null, false)

        val view = binding.root
        setView(view)

        readIntentExtras()

        // With no stored pinned park, parkData stays null and the sheet offers to pin.
        if (getAppPreferences().getPinnedPark() != null) {
            parkData = gson.fromJson(getAppPreferences().getPinnedPark(), parkDataType)
        }

        val currentParkCode = parkData?.parkCode

        // The label reads unpin only when the pinned park's code equals this sheet's park code.
        binding.pinParkText.text = getString(
            if (currentParkCode == parkCode)
                R.string.unpin_park
            else
                R.string.pin_park
        )

        binding.favoriteText.text = getString(
            if (isFavorite)
                R.string.remove_from_favorites
            else
                R.string.add_to_favorites
        )
        setupClickListeners()
    }

    private fun setupClickListeners() {
        binding.dismissView.setOnClickListener(object : ClickListener() {
            override fun onClicked(view: View?) {
                finish()
                // Passing 0 for both animations closes the sheet without a transition, and every
                // exit path here does the same.
                overridePendingTransition(0, 0)

            }
        })

        binding.pinParkLayout.setOnClickListener(object : ClickListener() {
            override fun onClicked(view: View?) {
                val currentParkCode = parkData?.parkCode

                // The label and toast change immediately, but the stored pin is written only by
                // ParkDataSaver.accept, not in this branch.
                if (currentParkCode != parkCode) {
                    binding.pinParkText.text = getString(R.string.unpin_park)
                    OrientationUtils.showToast(this@ParkHomeBottomSheetActivity, getString(R.string.park_pinned))
                    presenter.loadParkData(parkCode)
                        ?.B(ParkDataSaver(this@ParkHomeBottomSheetActivity))
                } else {
                    binding.pinParkText.text = getString(R.string.pin_park)
                    OrientationUtils.showToast(this@ParkHomeBottomSheetActivity, getString(R.string.park_unpinned))
                    getAppPreferences().setPinnedPark(null)
                }
                // Both branches close the sheet right after starting the pin change.
                finish()
                overridePendingTransition(0, 0)
            }
        })

        binding.cancelButton.setOnClickListener(object : ClickListener() {
            override fun onClicked(view: View?) {
                finish()
                overridePendingTransition(0, 0)

            }
        })

        binding.favoriteLayout.setOnClickListener(object : ClickListener() {
            override fun onClicked(view: View?) {
                // isFavorite is not changed here; it only selects the analytics event and which
                // presenter call is made.
                val code = parkCode
                analyticsEvent.logEvent(if (isFavorite) "Favorite/Remove" else "Favorite/Add")
                val fullName = parkFullName
                if (isFavorite) {
                    presenter.removeFavorite(code)
                } else {
                    presenter.addFavorite(code, fullName)
                }
            }
        })
    }

    /**
     * The new flag goes back under the same extra name this sheet reads on launch.
     */
    fun finishWithFavorite(isFavorite: Boolean) {
        val resultIntent = Intent()
        resultIntent.putExtra("isParkFavorite", isFavorite)
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
        overridePendingTransition(0, 0)
    }

    private class ParkDataTypeToken : TypeToken<ParksDataResponse?>()

    /**
     * The activity is held explicitly to reach its preferences, Gson instance and type token when
     * saving.
     */
    private inner class ParkDataSaver internal constructor(private var activity: ParkHomeBottomSheetActivity) :
        e_2<ParksDataResponse> {
        override fun accept(parksDataResponse: ParksDataResponse) {
            save(parksDataResponse)
        }

        fun save(parksDataResponse: ParksDataResponse) {
            activity.let {
                it.getAppPreferences().setPinnedPark(
                    it.gson.toJson(
                        parksDataResponse,
                        it.parkDataType
                    )
                )
            }
        }

    }

    private fun readIntentExtras() {
        intent.getStringExtra("parkCode")?.let {
            parkCode = it
        }

        intent.getStringExtra("parkFullName")?.let {
            parkFullName = it
        }

        // The flag defaults to false when the caller sends none.
        isFavorite = intent.getBooleanExtra("isParkFavorite", false)
    }

}
