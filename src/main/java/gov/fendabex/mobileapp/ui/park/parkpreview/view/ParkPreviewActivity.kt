/*
 * Shows a preview screen for one park, taken from a serialized ParksDataResponse in the launching
 * intent. onCreate fills the banner, name, designation, description, activities, topics, entrance
 * fees, photo gallery and operating hours in a fixed order. The activities and topics sections
 * show up to three names with an ellipsis and expand to the full list on tap; their expanded flags
 * survive recreation through the saved-instance bundle. State names, the hours toggle, photo
 * viewing and opening the full park go through the injected presenter.
 */
package gov.fendabex.mobileapp.ui.park.parkpreview.view

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import analytics.AnalyticsLogger

import utils.ClickListener
import utils.OrientationUtils
import utils.TextFormatter
import utils.setOnSafeClickListener

import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.base.BaseActivity
import gov.fendabex.mobileapp.ui.parks.entity.ParksDataResponse
import gov.fendabex.mobileapp.ui.parks.entity.ParksEntranceFeesResponse

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale

import javax.inject.Inject

import databinding.ParkPreviewBinding

import media.ImageLoader
import media.PhotoItem

import presenter.ParkPreviewPresenter

import gallery.PhotoGalleryConfig
import gallery.PhotoGalleryFragment

import mapper.ImageMapper

import animation.animateExpansion
import animation.animateIndicator

import model.ImageKind

class ParkPreviewActivity : BaseActivity() {
    @Inject lateinit var presenter: ParkPreviewPresenter
    @Inject lateinit var analyticsLogger: AnalyticsLogger

    /**
     * Built lazily on the first onResume, after onCreate has set parksDataResponse; the park code
     * is upper-cased with Locale.ROOT, and a null code stays null.
     */
    private val analyticsScreen by lazy {
        with(parksDataResponse) {
            analyticsLogger.createScreen("Park/Preview", parkCode?.uppercase(Locale.ROOT))
        }
    }

    /**
     * Set once in onCreate from the intent; every populate method and click handler reads it, so
     * it must be assigned before any of them run.
     */
    private lateinit var parksDataResponse: ParksDataResponse
    /**
     * True while the activities list shows every name; the update and expand methods reset it to
     * false when there are three or fewer activities.
     */
    private var isActivitiesExpanded = false
    private var isTopicsExpanded = false

    private lateinit var binding: ParkPreviewBinding

    /**
     * readParksDataFromIntent must come first because every later step reads parksDataResponse.
     * restoreExpandedState must come before applyExpansionState so a rotated screen reopens with
     * the same sections expanded.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ParkPreviewBinding.inflate(layoutInflater)
        setView(binding.root)

        //region Do tasks sequentially.
        readParksDataFromIntent()
        restoreExpandedState(savedInstanceState)
        setupOrientationAndTitle()
        setClickListeners()
        populateDetails()
        applyExpansionState()
        populateEntranceFees()
        showPhotoGallery()
        updateOperatingHours()
        //endregion
    }

    override fun onResume() {
        super.onResume()
        // Analytics
        analyticsScreen.logScreenView()
    }

    /**
     * The toolbar Up arrow acts like the system back button and always reports the event as
     * handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // After clear(), the bundle holds only the two expansion flags, which restoreExpandedState
        // reads back under the same keys.
        outState.run {
            clear()
            putBoolean("isActivitiesExpanded", isActivitiesExpanded)
            putBoolean("isTopicsExpanded", isTopicsExpanded)
        }
    }

    //region Private functions
    private fun readParksDataFromIntent() {
        // The launching intent must carry this extra. A missing or differently typed extra fails
        // the cast here.
        parksDataResponse = intent.getSerializableExtra("parksDataResponse") as ParksDataResponse
    }

    private fun restoreExpandedState(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            // A missing key reads as false, so the sections start collapsed.
            isActivitiesExpanded = savedInstanceState.getBoolean("isActivitiesExpanded")
            isTopicsExpanded = savedInstanceState.getBoolean("isTopicsExpanded")
        }
    }

    private fun setupOrientationAndTitle() {
        // API 26 keeps the default orientation.
        if (Build.VERSION.SDK_INT < 26 || Build.VERSION.SDK_INT > 26) {
            if (OrientationUtils.isPhone(this))
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            else
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER
        }
        // The title is the park name, a space, then the localized preview suffix.
        title = parksDataResponse.name + " " + resources.getString(R.string.nps_park_preview)
    }

    private fun loadBannerImage() {
        // Only the first image is used, and ImageMapper is also handed the placeholder color. The
        // alt text checks below then decide whether TalkBack reads the banner or skips it.
        ImageMapper.toImage(parksDataResponse.images?.firstOrNull(), ImageKind.BANNER, parksDataResponse.parkCode, R.color.placeHolderColor).let { image -> ImageLoader(this).load(binding.parkPreviewBannerIV, image) }
        if (parksDataResponse.images.isNullOrEmpty()) {
            binding.parkPreviewBannerIV.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        } else {
            if (parksDataResponse.images?.get(0)?.altText.isNullOrEmpty())
                binding.parkPreviewBannerIV.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            else {
                binding.parkPreviewBannerIV.contentDescription = parksDataResponse.images?.get(0)?.altText
                binding.parkPreviewBannerIV.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            }
        }
    }

    private fun populateDetails() {
        loadBannerImage()
        binding.parkPreviewNameTV.text = TextFormatter.format(parksDataResponse.name)
        setDesignationText(binding.parkPreviewDesignationTV, parksDataResponse)
        binding.parkPreviewDescriptionTV.text = parksDataResponse.description
    }

    /**
     * A single state code is resolved to its full name asynchronously, and the subscription is
     * registered with addDisposable. A comma-separated list is shown as formatted text without any
     * lookup. For example, "CA, NV" splits into two parts and is shown directly, while "CA"
     * triggers a fetch.
     */
    private fun setStatesText(locationTV: TextView, statesData: String?) {
        statesData?.split(",")?.let {
            if (it.isNotEmpty()) {
                if (it.size > 1) {
                    locationTV.text = TextFormatter.format(statesData)
                } else {
                    addDisposable(getStateData(it[0])?.subscribe { stateResponse ->
                        locationTV.text = TextFormatter.format(stateResponse.stateName)
                    })
                }
            }
        }
    }

    /**
     * There are four cases. With no addresses and no designation, only the states are shown. With
     * a designation but no addresses, only the designation is shown. With both, the designation is
     * combined with the state name(s) through a string resource. With addresses but no
     * designation, only the states are shown. Adding a space after each comma turns "CA,NV" into
     * "CA, NV".
     */
    private fun setDesignationText(locationTV: TextView, parksDataResponse: ParksDataResponse) {
        val stateDescription = parksDataResponse.states?.replace(",", ", ")
        if (parksDataResponse.addresses.isNullOrEmpty() && parksDataResponse.designation.isNullOrEmpty()) {
            setStatesText(locationTV, stateDescription)
        } else if (parksDataResponse.addresses.isNullOrEmpty()) {
            locationTV.text = TextFormatter.format(parksDataResponse.designation)
        } else if (!parksDataResponse.designation.isNullOrEmpty()) {
            parksDataResponse.states?.split(",")?.let { states ->
                if (states.isNotEmpty()) {
                    // For one state, the text is set when the state lookup completes, so the view
                    // stays unchanged until then.
                    if (states.size <= 1) {
                        addDisposable(getStateData(states[0])?.subscribe { stateResponse ->
                            locationTV.text = resources.getString(R.string.find_a_park_list_item_location, parksDataResponse.designation, stateResponse.stateName)
                        })
                    } else {
                        locationTV.text = resources.getString(R.string.find_a_park_list_item_location, parksDataResponse.designation, stateDescription)
                    }
                }
            }
        } else {
            setStatesText(locationTV, stateDescription)
        }
    }

    private fun showPhotoGallery() {
        // Zero or one image hides the gallery. A lone image appears only in the banner.
        val hideGallery = parksDataResponse.images.isNullOrEmpty() || parksDataResponse.images?.size == 1

        if (hideGallery) {
            binding.photoGalleryHeader.visibility = View.GONE
            binding.photoGalleryContainer.visibility = View.GONE
        } else {
            binding.photoGalleryHeader.visibility = View.VISIBLE
            binding.photoGalleryContainer.visibility = View.VISIBLE
            val imageItemList = ArrayList<PhotoItem>()
            parksDataResponse.images?.forEach { image ->
                imageItemList.add(PhotoItem(image.credit, image.altText, image.title, image.caption, image.url))
            }
            val photoGalleryFragment = PhotoGalleryFragment.newInstance(parksDataResponse.parkCode, imageItemList, PhotoGalleryConfig(PhotoGalleryConfig.Type.PARK))
            // Committing a transaction after state is saved throws an IllegalStateException, so
            // the gallery is skipped then. Using replace with a tag keeps repeated calls from
            // stacking fragments in the container.
            supportFragmentManager.let {
                if (!it.isStateSaved) {
                    it.beginTransaction()
                        .replace(R.id.photoGalleryFL, photoGalleryFragment, "photoGallery")
                        .commit()
                }
            }
        }
    }

    /**
     * Renders the collapsed topics line and is also the collapse action from the click handlers.
     * With no topics, the whole container is hidden.
     */
    private fun updateTopics() {
        parksDataResponse.topics?.takeIf { it.isNotEmpty() }?.let {
            // Updating the cd of topics.
            var topicDescription = ""
            if (it.size <= 3) {
                binding.topicsLayout.contentDescription = resources.getString(R.string.park_preview_topics)
            } else {
                binding.topicsLayout.contentDescription = resources.getString(R.string.park_preview_topics_collapsed)
            }
            binding.topicsExpandFooterIndicator.visibility = View.VISIBLE
            binding.topicsChevron.visibility = View.VISIBLE

            // At most three names are shown when collapsed. The ellipsis, chevron and footer
            // indicator are used only when more topics exist.
            val maxSize = if (parksDataResponse.topics!!.size <= 3) parksDataResponse.topics!!.size else 3
            val elipses = if (parksDataResponse.topics!!.size <= 3) {
                binding.topicsExpandFooterIndicator.visibility = View.GONE
                binding.topicsChevron.visibility = View.GONE
                ""
            } else "..."

            // With three or fewer topics nothing can expand, so the flag is forced off and the
            // layout itself takes focus for accessibility.
            if (parksDataResponse.topics!!.size <= 3) {
                isTopicsExpanded = false
                // Making the whole layout focusable as there is no chevron.
                binding.topicsLayout.isFocusable = true
                binding.topicsLayout.isClickable = false
                binding.topicsLayout.isFocusableInTouchMode = false
            }

            // Making the string with topic names per the maxSize calculated earlier.
            var i = 0
            for (topic in it) {
                // Trace for five topics A to E: i reaches maxSize-1=2 on C, which gets "...", and
                // the loop breaks, giving "A, B, C...". For two topics the result is "A, B" with
                // no trailing separator.
                topicDescription += topic.name + (if (i++ == maxSize - 1) elipses else ", ")
                if (i > maxSize - 1) break
            }
            binding.topicsTV.text = topicDescription
            binding.topicsChevron.rotation = 0f
        } ?: run {
            binding.topicsContainer.visibility = View.GONE
        }
    }

    private fun updateOperatingHours() {
        // A null list becomes empty, which hides the hours card. Only the first entry's
        // description is displayed.
        val operatingHours = parksDataResponse.operatingHours.orEmpty()
        binding.parkHours.root.visibility = if (operatingHours.isNotEmpty()) View.VISIBLE else View.GONE
        binding.parkHours.hoursDescription.text = operatingHours.firstOrNull()?.description
        binding.parkHours.root.setOnSafeClickListener {
            // The expanded state lives in the presenter. It is toggled first and then read back,
            // so the footer indicator shows only while collapsed and both animations follow the
            // new state.
            presenter.toggleHoursExpanded()
            binding.parkHours.hoursExpandFooterIndicator.visibility = if (!presenter.getHoursState().isExpanded()) { View.VISIBLE } else { View.GONE }
            binding.parkHours.hoursExpandIndicator.animateIndicator(presenter.getHoursState().isExpanded())
            binding.parkHours.hoursDescription.animateExpansion(presenter.getHoursState().isExpanded())
        }
    }

    /**
     * Mirrors updateTopics for activities. It renders up to three names with an ellipsis and hides
     * the container when the list is null or empty.
     */
    private fun updateActivities() {
        parksDataResponse.activities?.takeIf { it.isNotEmpty() }?.let {
            // Updating the cd of activities
            var activityDescription = ""
            if (it.size <= 3) {
                binding.activitiesLayout.contentDescription = resources.getString(R.string.park_preview_activities)
            } else {
                binding.activitiesLayout.contentDescription = resources.getString(R.string.park_preview_activities_collapsed)
            }
            binding.activitiesExpandFooterIndicator.visibility = View.VISIBLE
            binding.activitiesChevron.visibility = View.VISIBLE
            val maxSize = if (parksDataResponse.activities!!.size <= 3) parksDataResponse.activities!!.size else 3
            val elipses = if (parksDataResponse.activities!!.size <= 3) {
                binding.activitiesExpandFooterIndicator.visibility = View.GONE
                binding.activitiesChevron.visibility = View.GONE
                ""
            } else "..."

            if (parksDataResponse.activities!!.size <= 3) {
                isActivitiesExpanded = false
                // Making the whole layout focusable as there is no chevron.
                binding.activitiesLayout.isFocusable = true
                binding.activitiesLayout.isClickable = false
                binding.activitiesLayout.isFocusableInTouchMode = false
            }

            var i = 0
            for (activity in it) {
                // Same separator logic as topics. Four activities W, X, Y, Z produce "W, X, Y...".
                activityDescription += activity.name + (if (i++ == maxSize - 1) elipses else ", ")
                if (i > maxSize - 1) break
            }
            binding.activitiesTV.text = activityDescription
            binding.activitiesChevron.rotation = 0f
        } ?: run {
            binding.activitiesContainer.visibility = View.GONE
        }
    }

    private fun setClickListeners() {
        // Created once and reused across banner taps; it is cleared on each tap before the first
        // image is added again.
        val photoItemList = ArrayList<PhotoItem>()
        binding.parkPreviewBannerIV.setOnClickListener(object : ClickListener {
            override fun onViewClicked(view: View?) {
                // Only the first image opens the viewer, at index 0, and only if it has a
                // non-empty URL.
                if (!parksDataResponse.images.isNullOrEmpty() && parksDataResponse.images != null) {
                    photoItemList.clear()
                    parksDataResponse.images?.firstOrNull()?.apply {
                        if (!url.isNullOrEmpty()) {
                            photoItemList.add(PhotoItem(credit, altText, title, caption, url))
                        }
                    }
                    if (photoItemList.isNotEmpty()) presenter.showPhotos(photoItemList, 0)
                }
            }
        })
        binding.viewParkButton.setOnClickListener(object : ClickListener {
            override fun onViewClicked(view: View?) {
                val gson = Gson()
                val type = object : TypeToken<ParksDataResponse>() {}.type
                // The whole response is stored as JSON in app preferences before
                // presenter.openPark() is called.
                with(getAppPreferences()) {
                    this.saveParkJson(gson.toJson(parksDataResponse, type))
                }
                presenter.openPark()
            }
        })
        binding.parkPreviewBackButton.setOnClickListener(object : ClickListener {
            override fun onViewClicked(view: View?) {
                onBackPressed()
            }
        })
        // The layout and its chevron share the same toggle. Expanding calls expandActivities, and
        // collapsing re-runs updateActivities.
        binding.activitiesLayout.setOnClickListener(View.OnClickListener {
            if (!isActivitiesExpanded) {
                isActivitiesExpanded = true
                expandActivities()
            } else {
                isActivitiesExpanded = false
                updateActivities()
            }
        })
        binding.activitiesChevron.setOnClickListener(View.OnClickListener {
            if (!isActivitiesExpanded) {
                isActivitiesExpanded = true
                expandActivities()
            } else {
                isActivitiesExpanded = false
                updateActivities()
            }
        })
        binding.topicsLayout.setOnClickListener(View.OnClickListener {
            if (!isTopicsExpanded) {
                isTopicsExpanded = true
                expandTopics()
            } else {
                isTopicsExpanded = false
                updateTopics()
            }
        })
        binding.topicsChevron.setOnClickListener(View.OnClickListener {
            if (!isTopicsExpanded) {
                isTopicsExpanded = true
                expandTopics()
            } else {
                isTopicsExpanded = false
                updateTopics()
            }
        })
    }

    /**
     * Called once from onCreate after the flags are restored. It renders each section in its saved
     * state.
     */
    private fun applyExpansionState() {
        if (isActivitiesExpanded) {
            expandActivities()
        } else {
            updateActivities()
        }
        if (isTopicsExpanded) {
            expandTopics()
        } else {
            updateTopics()
        }
    }

    private fun populateEntranceFees() {
        // Each fee inflates and appends its own row, so this must run only once per layout.
        // Otherwise the rows would be added twice.
        parksDataResponse.entranceFees.takeIf { !it.isNullOrEmpty() }?.run {
            parksDataResponse.entranceFees!!.forEach { populateFee(it) }
        } ?: run {
            binding.entranceFeesLayout.visibility = View.GONE
        }
    }

    @SuppressLint("SetTextI18n")
    private fun populateFee(feesResponse: ParksEntranceFeesResponse) {
        val inflater = LayoutInflater.from(this)
        val view = inflater.inflate(R.layout.item_park_preview_fee, binding.entranceFeesLayout, false)
        val titleTV = view.findViewById<TextView>(R.id.feeSubTitleTV)
        val costTV = view.findViewById<TextView>(R.id.costTV)
        val noCostTV = view.findViewById<TextView>(R.id.noCostTV)

        titleTV.text = feesResponse.title

        // A null or empty cost skips parsing and shows the no-cost view, with the description when
        // one is present.
        if (!feesResponse.cost.isNullOrEmpty()) {
            // A non-numeric cost is shown as given, trimmed. Values are rounded to 2
            // places HALF_EVEN: "25" becomes 25.00 and " 7.5 " becomes 7.50. "0.004" becomes 0.00
            // and is treated as no cost.
            val cost = feesResponse.cost.trim().toBigDecimalOrNull()?.setScale(2, RoundingMode.HALF_EVEN)
            // compareTo ignores scale, so 0.00 equals ZERO. A non-numeric cost leaves cost null,
            // and null != 0 is true, so the raw trimmed text is shown in that case.
            if (cost?.compareTo(BigDecimal.ZERO) != 0) {
                // A parsed value is shown with a dollar sign and a space, for example "$ 25.00".
                costTV.text = if (cost == null) feesResponse.cost.trim() else "$ $cost"
                noCostTV.visibility = View.GONE
            } else {
                if (!feesResponse.description.isNullOrEmpty()) {
                    noCostTV.text = feesResponse.description
                }
                noCostTV.visibility = View.VISIBLE
            }
        } else {
            if (!feesResponse.description.isNullOrEmpty()) {
                noCostTV.text = feesResponse.description
            }
            noCostTV.visibility = View.VISIBLE
        }

        // Dynamically adding the whole entrance fee (title, cost, description) layout to the container to show.
        binding.entranceFeesLayout.addView(view)
    }

    /**
     * Shows every activity name joined by ", " and turns the chevron 180 degrees to signal
     * collapse. With three or fewer activities it hides the chevron, resets the flag and leaves
     * the text as updateActivities set it.
     */
    private fun expandActivities() {
        var activityDescription = ""
        if (parksDataResponse.activities.isNullOrEmpty()) {
            binding.activitiesContainer.visibility = View.GONE
        } else {
            binding.activitiesLayout.contentDescription = resources.getString(R.string.park_preview_activities_expanded)

            val maxSize = parksDataResponse.activities!!.size
            if (maxSize <= 3) {
                binding.activitiesChevron.visibility = View.GONE
                isActivitiesExpanded = false
                return
            }
            var i = 0
            for (v in parksDataResponse.activities!!) {
                // The last name gets no separator, so A, B, C, D gives "A, B, C, D".
                activityDescription += (if (i++ == maxSize - 1) v.name else v.name + ", ")
            }
            binding.activitiesTV.text = activityDescription
            binding.activitiesChevron.rotation = 180f
            binding.activitiesExpandFooterIndicator.visibility = View.GONE
        }
    }

    /**
     * Topic counterpart of expandActivities, with the same three-item threshold and the same
     * full-list join.
     */
    private fun expandTopics() {
        var topicsDescription = ""
        if (parksDataResponse.topics.isNullOrEmpty()) {
            binding.topicsContainer.visibility = View.GONE
        } else {
            binding.topicsLayout.contentDescription = resources.getString(R.string.park_preview_topics_expanded)
            val maxSize = parksDataResponse.topics!!.size
            // The early return leaves the collapsed text from updateTopics in place and marks the
            // section as not expanded.
            if (maxSize <= 3) {
                binding.topicsChevron.visibility = View.GONE
                isTopicsExpanded = false
                return
            }
            var i = 0
            for (v in parksDataResponse.topics!!) {
                topicsDescription += if (i++ == maxSize - 1) v.name else v.name + ", "
            }
            binding.topicsTV.text = topicsDescription
            binding.topicsChevron.rotation = 180f
            binding.topicsExpandFooterIndicator.visibility = View.GONE
        }
    }
    //endregion

    private fun getStateData(stateCode: String) = presenter.fetchStateData(stateCode)

    companion object
}
