/*
 * Shows a park's alerts, taken from the intent, under four category sections, with one inflated
 * row per alert. onCreate reads the extras, then setupViews splits the alerts by comparing their
 * category text with localized labels, shows the total count and adds the rows. Links in alert
 * descriptions are routed by their path segments: a single four-character segment loads a park
 * through the presenter, and ParkConsumer passes the result back, while other paths go to the
 * presenter's open methods. openAlertTarget caches a loaded park, then opens an amenity group, a
 * tour, a location category or a park section.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.alerts.view

import alertspresenter.AlertsPresenter
import callbacks.ResponseCallback
import utils.ClickListener
import utils.DateUtils
import utils.DeviceHelper
import bindings.AlertsBinding
import listeners.LinkClickListener
import analytics.AnalyticsLogger
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import gov.fendabex.mobileapp.NPSApp
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.base.ParkBaseActivity
import gov.fendabex.mobileapp.park.data.response.AmenitiesDataResponse
import gov.fendabex.mobileapp.park.data.response.alert.AlertsDataResponse
import gov.fendabex.mobileapp.park.data.response.alert.AlertsResponse
import gov.fendabex.mobileapp.park.data.response.park.ParksDataResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.amenities.entity.AmenitiesOrientationChangeData
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.amenities.entity.AmenitiesPlacesVisitorCentresResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.amenities.entity.AmenitiesResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.entity.ToursResponse
import io.reactivex.rxjava3.functions.Consumer

class AlertsActivity : ParkBaseActivity() {

    lateinit var presenter: AlertsPresenter
    private lateinit var binding: AlertsBinding

    /**
     * Both are set from the intent in readIntentExtras; parkCode also tags the analytics tracker.
     */
    private var parkName: String? = null
    private var parkCode: String? = null

    /**
     * Replaced in readIntentExtras by the serialized alerts from the intent.
     */
    private var alertsResponse = AlertsResponse()

    /**
     * These four lists are filled once by sortAlertsByCategory, in intent order, and are then read
     * by the count and by displayAlerts.
     */
    private val closureAlerts = arrayListOf<AlertsDataResponse>()
    private val dangerAlerts = arrayListOf<AlertsDataResponse>()
    private val cautionAlerts = arrayListOf<AlertsDataResponse>()
    private val informationAlerts = arrayListOf<AlertsDataResponse>()

    lateinit var analyticsLogger: AnalyticsLogger

    /**
     * Lazy, so parkCode is read on the first onResume, after onCreate has set it from the intent.
     */
    private val analyticsSession by lazy {
        analyticsLogger.createScreenTracker(
            "Park/Basic Information/Alerts",
            parkCode
        )
    }

    /**
     * resId is the localized label that is matched against each alert's category text and also
     * shown as the section header.
     */
    enum class AlertCategory(val resId: Int){
        PARK_CLOSURE(R.string.alerts_park_closure),
        DANGER(R.string.alerts_danger),
        CAUTION(R.string.alerts_caution),
        INFORMATION(R.string.alerts_information)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AlertsBinding.inflate(layoutInflater, null, false)
        setView(binding.root)
        readIntentExtras()
        setupViews()
    }

    override fun onResume() {
        super.onResume()
        analyticsSession.logScreenView()
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    private fun setupViews() {
        // Phones are locked to portrait, and other devices follow the user's rotation.
        requestedOrientation = if (DeviceHelper.isPhone(this)) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            ActivityInfo.SCREEN_ORIENTATION_USER
        }
        binding.titleTextView.text = DateUtils.formatText(parkName)
        sortAlertsByCategory()
        // For example, two closure alerts and one information alert give 3, which is passed twice:
        // once to pick the plural form and once as the format argument.
        val totalAlerts = closureAlerts.size + dangerAlerts.size + cautionAlerts.size + informationAlerts.size
        binding.alertsCountTextView.text = resources.getQuantityString(
            R.plurals.total_alerts_text,
            totalAlerts,
            totalAlerts
        )
        displayAlerts()
    }

    /**
     * Fetches amenities for the park's visitor centers and places, then stores and opens only the
     * group whose key matches itemId; onStart and onError do nothing.
     */
    private fun loadAmenities(
        amenitiesPlacesVisitorCentersResponse: AmenitiesPlacesVisitorCentresResponse,
        itemId: String?,
        parkCode: String,
        parksDataResponse: ParksDataResponse
    ) {
        presenter.fetchAmenities(
                amenitiesPlacesVisitorCentersResponse.parksVisitorCenters,
                amenitiesPlacesVisitorCentersResponse.parksPlaces, object : ResponseCallback {
                    override fun onStart() {

                    }

                    override fun onSuccess(response: Any) {
                        handleAmenities(response as HashMap<String, List<AmenitiesDataResponse>>)
                    }

                    override fun onError(throwable: Throwable) {
                    }

                    private fun handleAmenities(response: HashMap<String, List<AmenitiesDataResponse>>) {
                        val orientationData = AmenitiesOrientationChangeData(response)
                        // Throws if the wrapper's amenities map is null.
                        val amenitiesMap = orientationData.amenities!!
                        orientationData.amenities!!.entries.forEach {
                            // Keys are compared without case, and a null itemId matches no key.
                            if (it.key.equals(itemId, true)) {
                                val amenitiesResponse = AmenitiesResponse().apply {
                                    // The count is stored as text, so a group of 3 entries gives
                                    // "3".
                                    this.total = "${amenitiesMap[it.key]!!.size}"
                                    this.amenities = amenitiesMap[it.key]
                                }
                                // The matched group is written to preferences as JSON right before
                                // openAmenities is called.
                                preferences().setAmenities(Gson().toJson(amenitiesResponse, object : TypeToken<AmenitiesResponse>() {}.type))
                                presenter.openAmenities(
                                        parkCode,
                                        parksDataResponse.fullName,
                                        it.key,
                                        getString(R.string.amenities)
                                )

                            }
                        }
                    }
                })
    }

    private fun createAlertView(alert: AlertsDataResponse): LinearLayout {
        val layoutInflater = LayoutInflater.from(this)
        // closureAlertsContainer is passed only as the parent for layout params, with attachToRoot
        // false; displayAlerts adds the row to the container of its own category.
        val layout = layoutInflater.inflate(R.layout.alert_list_item, binding.closureAlertsContainer, false) as LinearLayout
        val titleTv = layout.findViewById<TextView>(R.id.tvLabel)
        val descTv = layout.findViewById<TextView>(R.id.tvDescription)
        val moreBt = layout.findViewById<TextView>(R.id.more_bt)

        titleTv.text = alert.title
        DateUtils.setLinkedText(alert.description, descTv, this, object : LinkClickListener {
            override fun onLinkClicked(url: Uri) {
                // For example, the path "/abcd" has one segment of length 4 and loads that park.
                // An error hides the loading overlay again, and a success goes to
                // presenter.onParkLoaded through ParkConsumer.
                if (url.pathSegments.size == 1 && url.pathSegments[0].length == 4) {
                    setLoadingVisibility(View.VISIBLE)
                    val subscribe = presenter.getPark(url.pathSegments[0])
                            .subscribe(ParkConsumer(this@AlertsActivity), Consumer<Throwable> { setLoadingVisibility(View.GONE) })
                    // Adding the subscription to the shared composite lets it be disposed together
                    // with the activity's other subscriptions.
                    compositeDisposable().add(subscribe)
                } else if (url.pathSegments.firstOrNull() == "places-by-id") {
                    presenter.openPlace(url);
                } else if (url.pathSegments.firstOrNull() == "campgrounds-by-id") {
                    presenter.openCampground(url);
                } else if (url.pathSegments.firstOrNull() == "visitorcenters-by-id") {
                    presenter.openVisitorCenter(url);
                } else {
                    // The overlay is shown here, but nothing in this class hides it afterwards on
                    // this path.
                    setLoadingVisibility(View.VISIBLE)
                    presenter.handleLink(url)
                }
            }
        })
        // The "more" button appears only when the alert has a non-empty url, and it opens that
        // alert through the presenter.
        if (alert.url.isNullOrEmpty()) {
            moreBt.visibility = View.GONE
        } else {
            moreBt.apply {
                visibility = View.VISIBLE
                DeviceHelper.styleAsLink(this)
                setOnClickListener(object : ClickListener {
                    override fun onClicked(clickedView: View) {
                        presenter.openAlertUrl(alert)
                    }
                })
            }

        }
        return layout
    }

    private fun readIntentExtras() {
        parkName = intent.getStringExtra("parkName")
        parkCode = intent.getStringExtra("parkCode")
        alertsResponse = intent.getSerializableExtra("alerts") as AlertsResponse
    }

    private fun sortAlertsByCategory() {
        alertsResponse.alerts?.apply {
            forEach {
                // Alerts with a null category, or with a category matching none of the four labels
                // in the current locale's resources, are dropped from both the count and the
                // sections.
                it.category?.apply {
                    when (this) {
                        getString(AlertCategory.PARK_CLOSURE.resId) -> closureAlerts.add(it)
                        getString(AlertCategory.DANGER.resId) -> dangerAlerts.add(it)
                        getString(AlertCategory.CAUTION.resId) -> cautionAlerts.add(it)
                        getString(AlertCategory.INFORMATION.resId) -> informationAlerts.add(it)
                    }
                }
            }
        }
    }

    override fun onNavigateUpClicked(): Boolean {
        onBackPressed()
        return true
    }

    private fun displayAlerts() {
        // Each section is shown and titled inside its loop, so a category with no alerts keeps
        // whatever visibility the layout gives it.
        closureAlerts.forEach {
            binding.closureSection.visibility = View.VISIBLE
            binding.closureHeader.text =  getString(AlertCategory.PARK_CLOSURE.resId)
            val description = createAlertView(it)
            // Titles are tinted by category: orange for closure, red for danger, yellow for
            // caution and gray for information.
            description.findViewById<TextView>(R.id.tvLabel).setTextColor(resources.getColor(R.color.material_orange_300, null))
            binding.closureAlertsContainer.addView(description)
        }
        dangerAlerts.forEach {
            binding.dangerSection.visibility = View.VISIBLE
            binding.dangerHeader.text = getString(AlertCategory.DANGER.resId)
            val description = createAlertView(it)
            description.findViewById<TextView>(R.id.tvLabel).setTextColor(resources.getColor(R.color.material_red_300, null))
            binding.dangerAlertsContainer.addView(description)
        }
        cautionAlerts.forEach {
            binding.cautionSection.visibility = View.VISIBLE
            binding.cautionHeader.text = getString(AlertCategory.CAUTION.resId)
            val description = createAlertView(it)
            description.findViewById<TextView>(R.id.tvLabel).setTextColor(resources.getColor(R.color.material_yellow_300, null))
            binding.cautionAlertsContainer.addView(description)
        }
        informationAlerts.forEach {
            binding.informationSection.visibility = View.VISIBLE
            binding.informationHeader.text = getString(AlertCategory.INFORMATION.resId)
            val description = createAlertView(it)
            description.findViewById<TextView>(R.id.tvLabel).setTextColor(resources.getColor(R.color.material_gray_300, null))
            binding.informationAlertsContainer.addView(description)
        }

    }

    fun openAlertTarget(type: String, itemId: String?, parkCode: String, parksDataResponse: ParksDataResponse) {
        // The park is cached under parkCode and the park data manager is refreshed before any
        // branch runs.
        NPSApp.parksCache.put(parkCode, parksDataResponse)
        parkDataManager().refresh()
        // The three listed types return early, and any other type falls through to
        // openParkSection.
        when(type) {
            "amenities" -> {
                val amenitiesPlacesVisitorCentersResponse = AmenitiesPlacesVisitorCentresResponse().apply {
                    this.parksPlaces = parksDataResponse.parksPlaces
                    this.parksVisitorCenters = parksDataResponse.parksVisitorCenters
                }
                loadAmenities(amenitiesPlacesVisitorCentersResponse, itemId, parkCode, parksDataResponse)
                return
            }

            "tours-by-id" -> {
                val toursResponse = ToursResponse().apply {
                    this.tours = parksDataResponse.tours
                    // total stays null when the park has no tour list.
                    this.total = parksDataResponse.tours?.size
                }
                // Every tour with a matching id is opened, so duplicate ids open more than one; a
                // null tour list opens nothing.
                toursResponse.tours?.forEach {
                    if (it.id == itemId){
                        presenter.openTour(
                            parkCode,
                            parksDataResponse.fullName,
                            it
                        )
                    }
                }
                return
            }

            "location-categories-by-id" -> {
                // The first asset whose id matches itemId ends the method, but only an asset of
                // type locationcategories opens anything. With no match the method also returns,
                // without reaching openParkSection.
                parksDataResponse.customTiles?.forEach { tile ->
                    tile.assets?.forEach {
                        if (it.id == itemId){
                            if (it.type == "locationcategories"){
                                presenter.openLocationCategory(
                                    parkCode,
                                    parksDataResponse.fullName,
                                    tile,
                                    itemId
                                )
                            }
                            return
                        }
                    }
                }
                return
            }
        }
        presenter.openParkSection(type, parksDataResponse)
    }

    /**
     * The progress bar and the overlay always share the same visibility.
     */
    fun setLoadingVisibility(visibility: Int) {
        binding.progressBar.visibility = visibility
        binding.loadingOverlay.visibility = visibility
        // While the overlay is visible, its click listener consumes taps so they do not reach the
        // views beneath it.
        if (visibility == View.VISIBLE) {
            // Swallows clicks while loading
            binding.loadingOverlay.setOnClickListener { v: View?-> noOp(v)}
        }
    }

    private fun noOp(v: View?) = Unit

    /**
     * Forwards a park loaded from a description link to the presenter through the activity it
     * holds.
     */
    private class ParkConsumer(private val activity: AlertsActivity) : Consumer<ParksDataResponse> {
        override fun accept(park: ParksDataResponse) {
            activity.presenter.onParkLoaded(park)
        }

    }

}
