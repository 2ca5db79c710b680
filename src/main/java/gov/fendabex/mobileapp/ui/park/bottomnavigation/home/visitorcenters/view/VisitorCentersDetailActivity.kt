package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.visitorcenters.view

import adapters.AmenitiesAdapter
import analytics.AnalyticsEvent
import analytics.AnalyticsLogger
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import arsites.ArSiteItem
import arsites.ArSitesAdapter
import bottomsheets.SaveListFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import databinding.VisitorCentersDetailBinding
import dialogs.InfoDialog
import fragments.MapFragment
import fragments.PhotoGalleryConfig
import fragments.PhotoGalleryFragment
import gov.fendabex.mobileapp.NPSApp
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.base.BaseActivity
import gov.fendabex.mobileapp.data.response.ar.ArParkData
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.amenities.entity.AmenitiesPlacesVisitorCentresResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.entity.ToursResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.visitorcenters.entity.VisitorCenterDataResponse
import gov.fendabex.mobileapp.ui.parks.entity.HoursResponse
import gov.fendabex.mobileapp.ui.parks.entity.ParksDataResponse
import gov.fendabex.mobileapp.ui.parks.entity.isHoursSame
import imagemodels.toImageSource
import imaging.ImageSize
import imaging.hasMedia
import listeners.LinkClickListener
import media.GalleryImage
import media.GalleryItem
import media.ImageLoader
import media.toGalleryItem
import models.ParkLink
import presenters.VisitorCentersPresenter
import savedlists.SavedItemType
import snackbars.SavedSnackbar
import utils.AccessibleRecyclerDelegate
import utils.ClickListener
import utils.HtmlUtils
import utils.MapUtils
import utils.OrientationUtils
import utils.ShareUtils
import utils.tapThrottled
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject

/**
 * Shows the details of a single visitor center.
 */
class VisitorCentersDetailActivity : BaseActivity() {

    /**
     * analyticsScreen builds its screen object from this logger on first access, so injection must
     * have happened before onResume first reads analyticsScreen.
     */
    @Inject
    lateinit var analyticsLogger: AnalyticsLogger

    /**
     * Every load, save and navigation that this screen starts goes through this presenter,
     * including park lookups, media loading, AR data, saved status and opening other screens.
     */
    @Inject
    lateinit var presenter: VisitorCentersPresenter

    // Variables declarations
    private lateinit var visitorCenterDataResponse: VisitorCenterDataResponse
    /**
     * Assigned only inside loadParkDetails, from the park's fullName. The header, the share
     * action, directions, the save sheet and AR navigation all read it, so they must run after
     * that assignment.
     */
    private lateinit var parkName: String
    /**
     * Assigned only when the intent has a PARK_CODE extra. Until then any read throws
     * UninitializedPropertyAccessException, and analyticsScreen, the banner image, sharing and the
     * map all read it.
     */
    private lateinit var parkCode: String
    /**
     * Created once, on first access, with the park code upper-cased under Locale.ROOT so the label
     * does not change with the device language; for example "abcd" becomes "ABCD". Every logAction
     * call on this screen then goes through the same screen object, which names this visitor
     * center by name and id.
     */
    private val analyticsScreen by lazy {
        analyticsLogger.createScreen(
            "Place", parkCode.uppercase(Locale.ROOT),
            AnalyticsEvent(
                AnalyticsEvent.EventType.PLACE,
                visitorCenterDataResponse.name,
                visitorCenterDataResponse.id
            )
        )
    }
    /**
     * Number of amenities that showLimitedAmenities keeps when OrientationUtils.isPhone is true;
     * portraitAmenityLimit is used on other devices.
     */
    private var landscapeAmenityLimit = 3
    private var portraitAmenityLimit = 6
    /**
     * While the description is collapsed, updateDescriptionLines clips it to this many lines and
     * shows Read More only when the text needs more.
     */
    private var descriptionMaxLines = 6
    /**
     * showAmenities compares the amenity count with this value on phones, and with
     * narrowAmenityThreshold on other devices. Example on a phone: 5 amenities is more than 4, so
     * See All is shown and showLimitedAmenities keeps the first 3.
     */
    private var wideAmenityThreshold = 4
    private var narrowAmenityThreshold = 8

    /**
     * True until Read More is tapped. When it is false, updateDescriptionLines shows the whole
     * description. It is saved and restored, so a recreated screen keeps the description expanded.
     */
    private var descReadMoreVisible = true
    /**
     * Guards the "AD/Visible" action so it is logged at most once per activity instance. It is not
     * saved, so a recreated activity can log it again.
     */
    private var arVisible = false
    /**
     * These three flags and descReadMoreVisible are written by the toggles and See All and
     * persisted by onSaveInstanceState. A missing key restores as false.
     */
    private var hoursExpanded = false
    private var addressExpanded = false
    private var amenitiesExpanded = false
    /**
     * Used only by setUpMap, with listType, to write this visitor center as a one-item JSON list.
     */
    private val gson = Gson()
    private val listType = object : TypeToken<ArrayList<VisitorCenterDataResponse>>() {}.type

    /**
     * Inflated on first access, which is the setContentView call in onCreate. Every view reference
     * in this class goes through this binding.
     */
    private val binding by lazy {
        VisitorCentersDetailBinding.inflate(layoutInflater)
    }

    /**
     * Order matters: the flags are restored before any section reads them, and readIntentData must
     * set visitorCenterDataResponse before its id is passed to loadVisitorCenter. No section is
     * built here; building happens later in loadParkDetails.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        restoreState(savedInstanceState)
        readIntentData()
        presenter.loadVisitorCenter(visitorCenterDataResponse.id)
    }

    /**
     * Reads both parkCode and parkName, so it only works after loadParkDetails has assigned
     * parkName.
     */
    override fun navigateToParkHome() {
        navigator().openParkHome(this, parkCode, parkName)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // After super has filled the bundle, clear() empties it again, so the saved state holds
        // only the four flags written below.
        super.onSaveInstanceState(outState)
        outState.clear()
        outState.putBoolean(IS_ADDRESS_FIELD_OPEN, addressExpanded)
        outState.putBoolean(IS_HOURS_LIST_OPEN, hoursExpanded)
        outState.putBoolean(IS_DESC_MORE_LESS_INVISIBLE, descReadMoreVisible)
        outState.putBoolean(IS_AMENITES_EXPANDED, amenitiesExpanded)
    }

    /**
     * The flags were already read in onCreate from the same bundle, so reading them again here
     * yields the same values.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        restoreState(savedInstanceState)
    }

    private fun restoreState(bundle: Bundle?) {
        // On a first launch the bundle is null and the field defaults stay in place. getBoolean
        // returns false for a key that is absent.
        bundle?.let {
            addressExpanded = it.getBoolean(IS_ADDRESS_FIELD_OPEN)
            hoursExpanded = it.getBoolean(IS_HOURS_LIST_OPEN)
            descReadMoreVisible = it.getBoolean(IS_DESC_MORE_LESS_INVISIBLE)
            amenitiesExpanded = it.getBoolean(IS_AMENITES_EXPANDED)
        }
    }

    private fun readIntentData() {
        // The cast throws if the extra is absent or has another type. Each call replaces the
        // visitor center with the one currently in the intent.
        visitorCenterDataResponse = intent.getSerializableExtra(VISITOR_CENTER) as VisitorCenterDataResponse
        // parkCode is only overwritten when the extra is present, so a later call without it keeps
        // the earlier value.
        intent.getStringExtra(PARK_CODE)?.let {
            parkCode = it
        }
    }

    /**
     * Tracks the screen on every resume, not just the first, which also creates analyticsScreen on
     * the first resume.
     */
    override fun onResume() {
        super.onResume()
        analyticsScreen.trackScreen()
    }

    /**
     * Skipped once the activity is finishing, so no views are built for a closing screen.
     * Otherwise it reads the intent again and runs the whole park and view setup.
     */
    fun refreshData() {
        if (!isFinishing) {
            readIntentData()
            loadParkDetails()
        }
    }

    /**
     * Loads the park of the visitor center and sets up the screen.
     */
    fun loadParkDetails() {
        // The park is looked up by the visitor center's own parkCode, not by the parkCode field
        // that came from the intent. When getPark returns null, the safe call skips everything
        // below and nothing is built.
        val ft = presenter.getPark(visitorCenterDataResponse.parkCode)
        // Everything in this block needs the park's name, which is why the view setup lives inside
        // it and not in onCreate.
        ft?.B { park: ParksDataResponse ->
            parkName = park.fullName.toString()
            // setUpViews runs before setUpClickListeners, and both need parkName, so the
            // assignment above must stay first.
            setUpViews()
            setUpMap()
            // AR data is requested with the intent's park code, and the callback hands the result
            // to showArSites.
            presenter.loadArData(parkCode) { data -> showArSites(data) }
            setUpClickListeners()

            // The check runs on every scroll change of the content layout.
            binding.visitorCenterContentLayout.setOnScrollChangeListener(
                View.OnScrollChangeListener { _, _, _, _, _ ->
                    val rect = Rect()
                    // The rect is only a scratch object: getLocalVisibleRect below overwrites it
                    // with the visible part of the audio card's rootView and returns whether any
                    // part of it is on screen.
                    binding.visitorCenterContentLayout.getHitRect(rect)
                    // Log once when the audio description card scrolls into view
                    if ((binding.audioDescriptionLayout.rootView.getLocalVisibleRect(rect) && !arVisible)) {
                        // Set before logging, so the scrolls that follow skip this block.
                        arVisible = true
                        analyticsScreen.logAction("AD/Visible")
                    }
                }
            )
        }
    }

    /**
     * This function is responsible for initializing all the views in the layout and handling their
     * onclick events.
     */
    private fun setUpClickListeners() {
        // Created once per setUpClickListeners call and captured by the banner listener. It is
        // cleared on each tap, so it never holds more than one image.
        val images = arrayListOf<GalleryImage>()
        binding.bannerImageView.setOnClickListener(object : ClickListener() {
            override fun onDebouncedClick(view: View?) {
                // Only the first image is offered, and only when its url is non-empty. With no
                // images, or a first image without a url, the tap does nothing.
                visitorCenterDataResponse.images?.takeIf { it.isNotEmpty() }?.let {
                    images.clear()
                    it[0].let { img ->
                        if (!img.url.isNullOrEmpty()) {
                            images.add(
                                GalleryImage(
                                    img.credit, img.altText, img.title, img.caption,
                                    img.url
                                )
                            )
                        }
                    }
                    if (images.isNotEmpty()) {
                        // The viewer opens at index 0, which is the single image just added.
                        presenter.openImageViewer(images, 0, parkCode)
                    }
                }
            }
        })

        binding.operatingHoursTitleTV.setOnClickListener {

            // The toggle decides by the container's current visibility rather than by
            // hoursExpanded, and then brings the flag, arrow, divider and content description into
            // line with it. Collapsed shows a down arrow and the divider; expanded shows an up
            // arrow and hides the divider.
            if (binding.dailyHoursContainerLL.isVisible) {
                binding.operatingHoursTitleTV.contentDescription = resources.getString(
                    R.string.where_to_stay_detail_operating_hours_collapsed
                )
                hoursExpanded = false
                binding.operatingHoursTitleTV.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.drawable.ic_down_arrow, 0
                )
                binding.dailyHoursContainerLL.visibility = GONE
                binding.operatingHoursDivider.visibility = VISIBLE
            } else {
                binding.operatingHoursTitleTV.contentDescription = resources.getString(
                    R.string.where_to_stay_detail_operating_hours_expanded
                )
                hoursExpanded = true
                binding.operatingHoursTitleTV.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.drawable.ic_up_arrow, 0
                )
                binding.dailyHoursContainerLL.visibility = VISIBLE
                binding.operatingHoursDivider.visibility = GONE
            }
        }

        binding.addressTitleTV.setOnClickListener {
            // Same pattern as the hours toggle, but only the mailing address block opens and
            // closes; physical address rows stay visible the whole time.
            if (binding.mailingAddressRootLL.isVisible) {
                binding.addressTitleTV.contentDescription = resources.getString(
                    R.string.visitor_centre_detail_address_collapsed
                )
                addressExpanded = false
                binding.addressTitleTV.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.drawable.ic_down_arrow, 0
                )
                binding.mailingAddressRootLL.visibility = GONE
                binding.addressDivider.visibility = VISIBLE
            } else {
                binding.addressTitleTV.contentDescription = resources.getString(
                    R.string.visitor_centre_detail_address_expanded
                )
                addressExpanded = true
                binding.addressTitleTV.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.drawable.ic_up_arrow, 0
                )
                binding.mailingAddressRootLL.visibility = VISIBLE
                binding.addressDivider.visibility = GONE
            }
        }

        binding.readMoreBTN.setOnClickListener(object : ClickListener() {
            override fun onDebouncedClick(view: View?) {
                analyticsScreen.logAction("Read More")
                // One second after the tap, a hover-enter accessibility event is sent to the
                // description, once the re-layout below has happened.
                Handler(Looper.getMainLooper())
                    .postDelayed(
                        {
                            binding.visitorCenterDescTV.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_HOVER_ENTER)
                        }, 1000
                    )
                binding.visitorCenterDescTV.let {
                    // The height is switched to WRAP_CONTENT and the line count is taken from the
                    // current layout, so the clipped line limit set by updateDescriptionLines no
                    // longer applies before the text is set again.
                    it.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    it.setLines(it.lineCount)
                }
                // The HTML is set again with the same link listener, so links in the expanded text
                // still go through handleDescriptionLink.
                HtmlUtils.setHtmlText(
                    visitorCenterDataResponse.description,
                    binding.visitorCenterDescTV,
                    this@VisitorCentersDetailActivity,
                    object : LinkClickListener {
                        override fun onLinkClick(url: Uri) {
                            handleDescriptionLink(url)
                        }
                    }
                )

                binding.readMoreLayout.visibility = GONE
                binding.readMoreBTN.visibility = GONE

                // The button was hidden just above, so this stores false. Saved state then brings
                // the screen back with the full description.
                descReadMoreVisible = binding.readMoreBTN.isVisible
            }
        })

        // Sharing is wired only when the visitor center has a url; otherwise the button is
        // disabled. A tap also needs a name, and with no name it does nothing. The url is
        // HTML-decoded before it is shared.
        if (!visitorCenterDataResponse.url.isNullOrEmpty()) {
            binding.shareFAB.backgroundTintList = resources.getColorStateList(R.color.parkHomeFabTint, null)
            binding.shareFAB.contentDescription = getString(R.string.share)
            binding.shareFAB.setOnClickListener(object : ClickListener() {
                override fun onDebouncedClick(view: View?) {
                    visitorCenterDataResponse.name?.let {
                        val shareUrl = HtmlUtils.decodeHtml(visitorCenterDataResponse.url)
                        ShareUtils.share(
                            this@VisitorCentersDetailActivity,
                            it,
                            parkName,
                            shareUrl,
                            "Place",
                            parkCode
                        )
                    }
                }
            })
        } else {
            binding.shareFAB.isEnabled = false
        }

        binding.seeAllAmenitiesBTN.setOnClickListener(object : ClickListener() {
            override fun onDebouncedClick(view: View?) {
                Handler(Looper.getMainLooper())
                    .postDelayed({
                        binding.amenitiesTitleTV.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_HOVER_ENTER)
                    }, 1000
                    )
                // Setting the flag makes showAmenities show the full list after the screen is
                // recreated, whatever the amenity count.
                amenitiesExpanded = true
                showAllAmenities()
            }
        })
    }

    /**
     * Sets the orientation, title and status bar and then fills the header.
     */
    private fun setUpViews() {

        // Phones are held in portrait; other devices follow the user's rotation setting.
        if (OrientationUtils.isPhone(this)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER
        }

        // The window title is emptied, and the root view carries the visitor center's name as its
        // content description.
        title = ""
        binding.root.contentDescription = visitorCenterDataResponse.name

        window.statusBarColor = Color.TRANSPARENT
        setUpHeader()
    }

    /**
     * This function is responsible to display and handle the events of all the data and views
     * in the collapsing part.
     */
    private fun setUpHeader() {
        // The banner is drawn first, then media loading is handed to the presenter, and then the
        // header text is filled in.
        setUpBannerImage()

        presenter.loadMedia(visitorCenterDataResponse)

        // A space is placed before the decoded park name, so a name "Park" is shown as " Park".
        val parkNameText = " " + HtmlUtils.decodeHtml(parkName)
        OrientationUtils.makeInteractionPretty(binding.visitorCenterParkNameTV)
        binding.visitorCenterParkNameTV.text = parkNameText
        binding.visitorCenterParkNameTV.setOnClickListener(object : ClickListener() {
            override fun onDebouncedClick(view: View?) {
                // A tap looks the park up again by the visitor center's park code and opens it;
                // when getPark returns null, nothing happens.
                presenter.getPark(visitorCenterDataResponse.parkCode)?.B { park: ParksDataResponse ->
                    presenter.openPark(park)
                }
            }
        })

        setUpDescription()

        binding.visitorCenterNameTV.text = visitorCenterDataResponse.name

        // Show Open and Closed According to API's Status
        visitorCenterDataResponse.openClosedStatus.takeIf { !it.isNullOrEmpty() }?.let {
            // The badge is shown only for a non-empty status; otherwise it keeps the visibility
            // the layout gives it.
            binding.openClosedStatusTV.visibility = VISIBLE
            binding.openClosedStatusTV.text = visitorCenterDataResponse.openClosedStatus
        }

        visitorCenterDataResponse.openClosedStatus?.let {
            // The comparison with the localized open string ignores case, so "OPEN" and "Open"
            // both match. Any other value, including an empty string, gets the closed background.
            binding.openClosedStatusTV.background = if (it.equals(
                    getString(R.string.open),
                    ignoreCase = true,
                )
            ) {
                ContextCompat.getDrawable(
                    /* context = */ this,
                    /* id = */ R.drawable.visitor_center_open_state_bg
                )
            } else {
                ContextCompat.getDrawable(
                    /* context = */ this,
                    /* id = */ R.drawable.visitor_center_closed_state_bg
                )
            }
        }

        // Hours and addresses are built before restoreExpandedState runs, because that method
        // checks the same lists and views.
        showOperatingHours()
        showAddresses()

        // On non-phones the saved flags restore both the visibility and the arrows. On phones only
        // the content descriptions are set from the flags here.
        if (!OrientationUtils.isPhone(this)) {
            restoreExpandedState()
        } else {
            binding.operatingHoursTitleTV.contentDescription = resources.getString(
                when {
                    hoursExpanded -> R.string.where_to_stay_detail_operating_hours_expanded
                    else -> R.string.where_to_stay_detail_operating_hours_collapsed
                }
            )
            binding.addressTitleTV.contentDescription = resources.getString(
                when {
                    addressExpanded -> R.string.visitor_center_detail_address_expanded
                    else -> R.string.visitor_center_detail_address_collapsed
                }
            )
        }

        // Amenities come after the flags are restored, because amenitiesExpanded decides between
        // the full list and the limited one.
        showAmenities()

        // Asks the presenter for this visitor center's saved status by id.
        checkSavedStatus()
    }

    private fun showSavedSnackbar() {
        // The snackbar's View List action logs an action and opens the save list sheet.
        SavedSnackbar
            .make(this, binding.root)
            .setViewListAction { onSavedSnackbarAction() }
            .show()
    }

    private fun onSavedSnackbarAction() {
        analyticsScreen.logAction("Show Saved/Toast")
        openSaveListSheet()
    }

    /**
     * This function is responsible to show address details according to type
     */
    private fun showAddresses() {
        // display Address
        if (visitorCenterDataResponse.addresses.isNullOrEmpty()) {
            // With no addresses the physical block is hidden and the method returns, so the
            // mailing count check below is skipped and the mailing views keep their current state.
            binding.physicalAddressRootLL.visibility = GONE
            return
        }

        // The first pass takes only addresses whose type starts with "Physical", compared
        // case-sensitively, and appends one row for each. Each non-empty line is followed by the
        // new-line string resource.
        visitorCenterDataResponse.addresses?.forEach { address ->
            if (address.type.startsWith("Physical")) {
                var addressTvText = ""

                if (!address.line1.isNullOrEmpty()) {
                    addressTvText = "${address.line1}${
                    resources.getString(R.string.where_to_stay_detail_new_line)
                    }"
                }
                if (!address.line2.isNullOrEmpty()) {
                    addressTvText = "$addressTvText${address.line2}${
                    resources.getString(R.string.where_to_stay_detail_new_line)
                    }"
                }
                if (!address.line3.isNullOrEmpty()) {
                    addressTvText = "$addressTvText${address.line3}${
                    resources.getString(R.string.where_to_stay_detail_new_line)
                    }"
                }
                // Both city and state give "City, ST " plus the new-line string; only one gives
                // that value, a space and the new-line string; neither leaves the text as it is.
                // Example: line1 "1 Main St", city "Town", state "ST" gives "1 Main St", new-line,
                // "Town, ST ", new-line.
                addressTvText =
                    if (!address.city.isNullOrEmpty() && !address.stateCode.isNullOrEmpty()) {
                        "$addressTvText${address.city}, " +
                            "${address.stateCode} ${
                            resources.getString(R.string.where_to_stay_detail_new_line)
                            }"
                    } else if (!address.city.isNullOrEmpty()) {
                        "$addressTvText${address.city} ${
                        resources.getString(R.string.where_to_stay_detail_new_line)
                        }"
                    } else if (!address.stateCode.isNullOrEmpty()) {
                        "$addressTvText${address.stateCode} ${
                        resources.getString(R.string.where_to_stay_detail_new_line)
                        }"
                    } else {
                        addressTvText
                    }
                // The postal code is added last and gets no new-line string after it, so it ends
                // the text.
                if (!address.postalCode.isNullOrEmpty()) {
                    addressTvText = "$addressTvText${address.postalCode}"
                }

                addPhysicalAddressRow(addressTvText, binding.physicalAddressContainerLL)
            }
        }

        // Counts mailing addresses so that the toggle can be turned off when there are none.
        var mailingTypeCounter = 0

        // The second pass builds mailing addresses with exactly the same formatting as the
        // physical pass and appends them to the mailing container.
        visitorCenterDataResponse.addresses?.forEach { address ->
            if (address.type.startsWith("Mailing")) {
                mailingTypeCounter++
                var addressTvText = ""

                if (!address.line1.isNullOrEmpty()) {
                    addressTvText = "${address.line1}${
                    resources.getString(R.string.where_to_stay_detail_new_line)
                    }"
                }
                if (!address.line2.isNullOrEmpty()) {
                    addressTvText = "$addressTvText${address.line2}${
                    resources.getString(R.string.where_to_stay_detail_new_line)
                    }"
                }
                if (!address.line3.isNullOrEmpty()) {
                    addressTvText = "$addressTvText${address.line3}${
                    resources.getString(R.string.where_to_stay_detail_new_line)
                    }"
                }
                addressTvText =
                    if (!address.city.isNullOrEmpty() && !address.stateCode.isNullOrEmpty()) {
                        "$addressTvText${address.city}, " +
                            "${address.stateCode} ${
                            resources.getString(R.string.where_to_stay_detail_new_line)
                            }"
                    } else if (!address.city.isNullOrEmpty()) {
                        "$addressTvText${address.city} ${
                        resources.getString(R.string.where_to_stay_detail_new_line)
                        }"
                    } else if (!address.stateCode.isNullOrEmpty()) {
                        "$addressTvText${address.stateCode} ${
                        resources.getString(R.string.where_to_stay_detail_new_line)
                        }"
                    } else {
                        addressTvText
                    }
                if (!address.postalCode.isNullOrEmpty()) {
                    addressTvText = "$addressTvText${address.postalCode}"
                }

                addMailingAddressRow(addressTvText)
            }
        }

        // With no mailing address, the address title becomes a plain label with no arrow, cannot
        // be clicked, and the mailing block and its divider are hidden. The physical rows are not
        // affected.
        if (mailingTypeCounter == 0) {
            binding.addressTitleTV.isClickable = false
            binding.addressTitleTV.isEnabled = false
            binding.addressTitleTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            binding.addressTitleTV.setTextColor(getColor(R.color.visitorCenterTitleColor))
            binding.mailingAddressRootLL.visibility = GONE
            binding.addressDivider.visibility = GONE
        }
    }

    private fun showAmenities() {
        // Display Amenities
        if (!visitorCenterDataResponse.amenities.isNullOrEmpty()) {
            // The section and its title are shown only when the list is non-null and non-empty;
            // otherwise both are hidden.
            binding.amenitiesRootLL.visibility = VISIBLE
            binding.amenitiesTitleTV.visibility = VISIBLE

            // Show All link only when number of amenities greater than set limit
            val amenityLimit = when {
                OrientationUtils.isPhone(this) -> wideAmenityThreshold
                else -> narrowAmenityThreshold
            }

            // The !! is safe because the list was checked non-empty above. A restored
            // amenitiesExpanded shows everything even when the count is over the limit.
            if (amenitiesExpanded || visitorCenterDataResponse.amenities!!.size <= amenityLimit) {
                showAllAmenities()
            } else {
                showAmenitiesWithSeeAll()
            }
        } else {
            binding.amenitiesRootLL.visibility = GONE
            binding.amenitiesTitleTV.visibility = GONE
        }
    }

    /**
     * Opens the save list fragment for this visitor center and updates the favorite star
     * with its result.
     */
    private fun openSaveListSheet() {
        // The sheet receives the id, name, coordinates and park details. The result listener is
        // registered with this activity as the lifecycle owner, and a later registration for the
        // same key replaces the earlier one.
        SaveListFragment.newInstance(
            visitorCenterDataResponse.id,
            SavedItemType.VISITOR_CENTERS,
            visitorCenterDataResponse.name,
            visitorCenterDataResponse.latitude,
            visitorCenterDataResponse.longitude,
            parkCode,
            parkName
        ).show(supportFragmentManager, SaveListFragment::class.java.simpleName)
        // The result's Boolean under SAVE_BUNDLE_KEY updates the star; a missing value reads as
        // false.
        supportFragmentManager.setFragmentResultListener(
            SAVE_REQUEST_KEY, this, { _, result ->
                updateSaveState(result.getBoolean(SAVE_BUNDLE_KEY))
            }
        )
    }

    /**
     * Shows the first amenities together with the See All button.
     */
    private fun showAmenitiesWithSeeAll() {
        // One column on phones, two on other devices; showAllAmenities uses the same rule.
        binding.amenitiesRV.layoutManager = if (OrientationUtils.isPhone(this)) {
            GridLayoutManager(this, 1)
        } else {
            GridLayoutManager(this, 2)
        }
        binding.seeAllAmenitiesDivider.visibility = VISIBLE
        binding.seeAllAmenitiesBTN.visibility = VISIBLE
        // The adapter is set after the See All views are shown, because showLimitedAmenities hides
        // them again when the list fits within its limit.
        showLimitedAmenities()
        binding.amenitiesRV.setAccessibilityDelegateCompat(AccessibleRecyclerDelegate(binding.amenitiesRV))
    }

    /**
     * Requires amenities to be non-null. The callers only reach it when showAmenities has seen a
     * non-empty list. The full list replaces the adapter, and See All is hidden.
     */
    private fun showAllAmenities() {
        // Display all Amenities
        binding.amenitiesRV.layoutManager = if (OrientationUtils.isPhone(this)) {
            GridLayoutManager(this, 1)
        } else {
            GridLayoutManager(this, 2)
        }

        binding.amenitiesRV.adapter = AmenitiesAdapter(
            visitorCenterDataResponse.amenities!!,
            this
        )
        binding.amenitiesRV.setAccessibilityDelegateCompat(AccessibleRecyclerDelegate(binding.amenitiesRV))

        binding.seeAllAmenitiesDivider.visibility = GONE
        binding.seeAllAmenitiesBTN.visibility = GONE
    }

    private fun showOperatingHours() {
        // display All Operating Hours
        if (visitorCenterDataResponse.operatingHours.isNullOrEmpty()) {
            // With no operating hours the whole section is hidden, including today's hours.
            binding.operatingHoursRootLL.visibility = GONE
            return
        }
        // Today's hours get "am" and "pm" upper-cased, so "9:00am - 5:00pm" is shown as "9:00AM -
        // 5:00PM".
        if (!visitorCenterDataResponse.todaysHours.isNullOrEmpty()) {
            // Display Today's Hours
            binding.todaysHoursTV.text = visitorCenterDataResponse.todaysHours
                ?.replace("am", "am".uppercase(Locale.getDefault()))
                ?.replace("pm", "pm".uppercase(Locale.getDefault()))
        } else {
            binding.todaysHoursTV.visibility = GONE
        }

        // Each operating-hours entry appends its standard rows to the same standard container, so
        // several entries stack one after another.
        visitorCenterDataResponse.operatingHours?.forEach { operatingHour ->
            operatingHour.standardHours?.let {
                showStandardHours(it)
            }
            // For each exception a title row is added first, then a date row when both dates are
            // present, then its hour rows. All of them go into the exception container, so they
            // interleave in that order.
            if (!operatingHour.exceptions.isNullOrEmpty()) {
                operatingHour.exceptions?.forEach { response ->
                    addExceptionTitleRow(response.name.toString())
                    if (!response.startDate.isNullOrEmpty() && !response.endDate.isNullOrEmpty()) {
                        // Equal start and end strings give one formatted date; different ones give
                        // "start - end", each in the "MMMM dd" form.
                        val dateText = if (response.startDate != response.endDate) {
                            formatDate(response.startDate) +
                                " - " +
                                formatDate(response.endDate)
                        } else {
                            formatDate(response.startDate)
                        }
                        addDateRangeRow(dateText)
                    }
                    response.exceptionHours?.let {
                        showExceptionHours(it)
                    }
                }
            }
        }
    }

    /**
     * Shows the dialog that explains audio descriptions.
     */
    private fun showWhatIsAudioDescriptionDialog() {
        // Shows the what_is_audio_tours text in an InfoDialog.
        val content = getString(R.string.what_is_audio_tours)
        InfoDialog(content, this).show()
    }

    /**
     * This function is responsible to process and display the standard hours data.
     */
    private fun showStandardHours(hours: HoursResponse) {
        // When isHoursSame holds and Sunday's text is non-empty, a single Everyday row shows
        // Sunday's hours. Otherwise one row is added for each day with non-empty text.
        if (hours.isHoursSame() && !hours.sunday.isNullOrEmpty()) {
            addStandardHoursRow(getString(R.string.everyday), hours.sunday)
        } else {
            showStandardHoursByDay(hours)
        }
    }

    private fun underline(view: TextView) {
        // ORing in the flag adds the underline and keeps the flags the text view already has.
        view.paintFlags = view.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }

    /**
     * This function is responsible to process and display the exception hours data.
     */
    private fun showExceptionHours(hours: HoursResponse) {
        if (hours.isHoursSame() && !hours.sunday.isNullOrEmpty()) {
            addExceptionHoursRow(getString(R.string.everyday), hours.sunday)
        } else {
            showExceptionHoursByDay(hours)
        }
    }

    /**
     * This function is responsible to display the Monday to Sunday hours.
     *
     * @param hours, the operating hours data
     */
    private fun showStandardHoursByDay(hours: HoursResponse) {
        // Days are added Sunday first through Saturday. A day whose text is null or empty gets no
        // row.
        if (!hours.sunday.isNullOrEmpty()) {
            addStandardHoursRow(getString(R.string.sunday), hours.sunday)
        }
        if (!hours.monday.isNullOrEmpty()) {
            addStandardHoursRow(getString(R.string.monday), hours.monday)
        }
        if (!hours.tuesday.isNullOrEmpty()) {
            addStandardHoursRow(getString(R.string.tuesday), hours.tuesday)
        }
        if (!hours.wednesday.isNullOrEmpty()) {
            addStandardHoursRow(getString(R.string.wednesday), hours.wednesday)
        }
        if (!hours.thursday.isNullOrEmpty()) {
            addStandardHoursRow(getString(R.string.thursday), hours.thursday)
        }
        if (!hours.friday.isNullOrEmpty()) {
            addStandardHoursRow(getString(R.string.friday), hours.friday)
        }
        if (!hours.saturday.isNullOrEmpty()) {
            addStandardHoursRow(getString(R.string.saturday), hours.saturday)
        }
    }

    /**
     * This function is responsible to display the Monday to Sunday hours.
     *
     * @param hours, the operating hours data
     */
    private fun showExceptionHoursByDay(hours: HoursResponse) {
        // Same day order and skipping as the standard hours, but the rows go into the exception
        // container after that exception's title and date rows.
        if (!hours.sunday.isNullOrEmpty()) {
            addExceptionHoursRow(getString(R.string.sunday), hours.sunday)
        }
        if (!hours.monday.isNullOrEmpty()) {
            addExceptionHoursRow(getString(R.string.monday), hours.monday)
        }
        if (!hours.tuesday.isNullOrEmpty()) {
            addExceptionHoursRow(getString(R.string.tuesday), hours.tuesday)
        }
        if (!hours.wednesday.isNullOrEmpty()) {
            addExceptionHoursRow(getString(R.string.wednesday), hours.wednesday)
        }
        if (!hours.thursday.isNullOrEmpty()) {
            addExceptionHoursRow(getString(R.string.thursday), hours.thursday)
        }
        if (!hours.friday.isNullOrEmpty()) {
            addExceptionHoursRow(getString(R.string.friday), hours.friday)
        }
        if (!hours.saturday.isNullOrEmpty()) {
            addExceptionHoursRow(getString(R.string.saturday), hours.saturday)
        }
    }

    /**
     * This function is responsible to process and display the hours according to type
     *
     * @param day, the text for displayed day
     * @param hours, the standard operating hour text to display for each day
     */
    private fun addStandardHoursRow(day: String, hours: String?): View {
        // The row is inflated against the container so that it gets that parent's layout params,
        // but it is not attached; addView attaches it below. The returned view is not used by the
        // callers in this class.
        val row = LayoutInflater.from(this).inflate(
            R.layout.item_visitor_center_operating_hours,
            binding.standardHoursContainerLL, false
        )
        val dayTv = row.findViewById<TextView>(R.id.day_name_tv)
        val hourTv = row.findViewById<TextView>(R.id.hours_tv)
        dayTv.text = day
        hourTv.text = hours
        binding.standardHoursContainerLL.addView(row)
        return row
    }

    /**
     * This function is responsible to process and display the hours according to type
     *
     * @param hours, the exception hour text to display
     */
    private fun addExceptionHoursRow(name: String?, hours: String?): View {
        // name can be null; in that case the day label shows no text.
        val row = LayoutInflater.from(this).inflate(
            R.layout.item_visitor_center_operating_hours,
            binding.exceptionHoursContainerLL, false
        )
        val dayTv = row.findViewById<TextView>(R.id.day_name_tv)
        val hourTv = row.findViewById<TextView>(R.id.hours_tv)
        dayTv.text = name
        hourTv.text = hours
        binding.exceptionHoursContainerLL.addView(row)
        return row
    }

    /**
     * This function is responsible to process and display the address according to type
     *
     * @param address, the address text to display
     */
    private fun addMailingAddressRow(address: String): View {
        // Mailing rows are plain text with no click handling.
        val row = LayoutInflater.from(this).inflate(
            R.layout.item_visitor_center_address,
            binding.mailingAddressContainerLL, false
        )
        row.findViewById<TextView>(R.id.contentDescTV).text = address
        binding.mailingAddressContainerLL.addView(row)
        return row
    }

    /**
     * This function is responsible to process and display the address according to type
     *
     * @param address, the address text to display
     */
    private fun addPhysicalAddressRow(address: String, container: LinearLayout): View {
        // Unlike mailing rows, physical rows go into the container that is passed in and can open
        // directions.
        val row = LayoutInflater.from(this).inflate(
            R.layout.item_visitor_center_address,
            container, false
        )
        val contentDescTV = row.findViewById<TextView>(R.id.contentDescTV)

        // The row is styled as a link (underline, link color and hyperlink style) only when
        // latLong is non-empty.
        if (!visitorCenterDataResponse.latLong.isNullOrEmpty()) {
            underline(contentDescTV)
            contentDescTV.setTextColor(resources.getColor(R.color.basicInfoLinkTextColor, null))
            TextViewCompat.setTextAppearance(contentDescTV, R.style.BasicInfoHyperlinkDescStyle)
        }

        contentDescTV.text = address
        container.addView(row)
        OrientationUtils.makeInteractionPretty(row)

        row.setOnClickListener(object : ClickListener() {
            override fun onDebouncedClick(view: View?) {
                // A tap opens directions only when both latitude and longitude are non-empty;
                // otherwise it does nothing. The park name is passed along with the coordinates.
                if (!visitorCenterDataResponse.latitude.isNullOrEmpty() && !visitorCenterDataResponse.longitude.isNullOrEmpty()) {
                    MapUtils.openDirections(
                        parkName,
                        visitorCenterDataResponse.latitude!!,
                        visitorCenterDataResponse.longitude!!,
                        this@VisitorCentersDetailActivity
                    )
                }
            }
        })
        return row
    }

    /**
     * This function is responsible to process and display the date range according to type
     *
     * @param date, the text to display for sub header
     */
    private fun addDateRangeRow(date: String): View {
        // Date rows go into the exception container, directly after the matching exception title
        // row.
        val row = LayoutInflater.from(this).inflate(
            R.layout.item_visitor_center_sub_title,
            binding.exceptionHoursContainerLL, false
        )
        row.findViewById<TextView>(R.id.dateRangeTV).text = date
        binding.exceptionHoursContainerLL.addView(row)
        return row
    }

    /**
     * This function is responsible to process and display the special days text according to type
     *
     * @param specialHoursTitle, the text to display for special title
     */
    private fun addExceptionTitleRow(specialHoursTitle: String): View {
        // Exception title rows also go into the exception container, so each exception starts with
        // its name.
        val row = LayoutInflater.from(this).inflate(
            R.layout.item_visitor_center_exception_title,
            binding.exceptionHoursContainerLL, false
        )
        row.findViewById<TextView>(R.id.specialDayTV).text = specialHoursTitle
        binding.exceptionHoursContainerLL.addView(row)
        return row
    }

    /**
     * Limits the description to the set number of lines and shows Read More only when it is
     * longer, or shows the whole description once it was expanded.
     */
    private fun updateDescriptionLines() {
        // This runs from a post after layout, because lineCount is 0 before the text view has been
        // laid out. Example: 9 lines with the description collapsed are clipped to 6 and Read More
        // is shown; 4 lines are set to 4 and Read More is hidden.
        var lines = binding.visitorCenterDescTV.lineCount

        if (descReadMoreVisible) {
            if (lines > descriptionMaxLines) {
                binding.visitorCenterDescTV.setLines(descriptionMaxLines)
                binding.readMoreLayout.visibility = VISIBLE
                binding.readMoreBTN.visibility = VISIBLE
                return
            }
            binding.visitorCenterDescTV.setLines(lines)
        } else {
            // The expanded branch sizes the view to its content and sets the HTML again, so the
            // full text shows with working links.
            binding.visitorCenterDescTV.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.visitorCenterDescTV.setLines(binding.visitorCenterDescTV.lineCount)
            HtmlUtils.setHtmlText(
                visitorCenterDataResponse.description,
                binding.visitorCenterDescTV,
                this,
                object : LinkClickListener {
                    override fun onLinkClick(url: Uri) {
                        handleDescriptionLink(url)
                    }
                }
            )
        }

        binding.readMoreLayout.visibility = GONE
        binding.readMoreBTN.visibility = GONE
    }

    /**
     * This function is responsible to convert event date to month and date
     *
     * @param input, the date to be converted
     */
    private fun formatDate(input: String?): String {
        // Null input and an unparsed result both give "". Non-null input must start with a
        // yyyy-MM-dd date, because parse throws ParseException otherwise. The output "MMMM dd"
        // uses the device locale, so month names follow the device language.
        return if (input != null) {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val outputFormat = SimpleDateFormat("MMMM dd", Locale.getDefault())
            inputFormat.parse(input)?.let { outputFormat.format(it) } ?: ""
        } else {
            ""
        }
    }

    /**
     * Opens the screen for a link tapped in the description.
     */
    private fun handleDescriptionLink(url: Uri) {

        // The progress bar and the tap-blocking overlay are shown before any route below is taken.
        setProgressVisibility(View.VISIBLE)

        val paths = url.pathSegments
        // A link with no path segments opens as a plain link. A single four-character segment is
        // treated as a park code, for example a path of "/abcd". Other first segments choose the
        // screen, and anything unmatched opens as a plain link.
        if (paths.isEmpty()) {
            presenter.openLink(url)
        } else if (paths[0].length == 4 && paths.size == 1) {
            // park code
            presenter.getPark(paths[0])?.B { park: ParksDataResponse ->
                presenter.openPark(park)
            }
        } else if (paths[0].equals("places-by-id")) {
            // The three -by-id routes pass the whole Uri to the presenter. They are compared
            // exactly, with case.
            presenter.openPlace(url)
        } else if (paths[0].equals("campgrounds-by-id")) {
            presenter.openCampground(url)
        } else if (paths[0].equals("visitorcenters-by-id")) {
            presenter.openVisitorCenter(url)
        } else {
            presenter.openLink(url)
        }
    }

    /**
     * Loads the places and visitor centers of the park for the amenity with the given id.
     */
    private fun loadAmenityPlaces(
        body: AmenitiesPlacesVisitorCentresResponse,
        id: String?,
        parkCode: String,
        parkModel: ParksDataResponse
    ) {
        // The park's visitor centers and places are handed to the presenter, and its callback
        // opens the amenity for the deep-link id with the park.
        presenter.loadAmenities(
            body.parksVisitorCenters,
            body.parksPlaces,
        ) { amenity ->
            presenter.openAmenity(id, parkCode, parkModel, amenity)
        }
    }

    /**
     * Opens the screen for a deep link type once the data of its park is loaded.
     */
    fun navigateToTile(type: String, id: String?, parkCode: String, parksDataResponse: ParksDataResponse) {
        // The park is cached under parkCode before routing, replacing any earlier entry for that
        // code, and the loader is hidden.
        NPSApp.parksDataCache()[parkCode] = parksDataResponse
        loader().hide()

        when (type) {
            "tours-by-id" -> {
                // total is the tour count, or null when the park has no tours.
                val body = ToursResponse()
                body.tours = parksDataResponse.tours
                body.total = parksDataResponse.tours?.size
                // Nothing is opened when tours is null. The tour whose id equals the deep-link id
                // is opened.
                body.tours?.forEach {
                    if (it.id == id) {
                        presenter.openTour(parkCode, parksDataResponse.fullName, it)
                    }
                }
            }

            "location-categories-by-id" -> {
                // Searches every custom tile's assets for the id. The first asset that matches
                // ends navigateToTile through the return, whether or not it is a
                // locationcategories asset, so a matching asset of another type opens nothing.
                parksDataResponse.customTiles?.forEach { category ->
                    category.assets?.forEach { asset ->
                        if (asset.id == id) {
                            // Here we are passing the individual category details
                            if (asset.type == "locationcategories") {
                                presenter.openLocationCategory(parkCode, parksDataResponse.fullName, category, id)
                            }
                            return
                        }
                    }
                }
            }

            "amenities" -> {
                // The park's places and visitor centers are copied into a response object for
                // loadAmenityPlaces.
                val body = AmenitiesPlacesVisitorCentresResponse()
                body.parksPlaces = parksDataResponse.parksPlaces
                body.parksVisitorCenters = parksDataResponse.parksVisitorCenters
                loadAmenityPlaces(body, id, parkCode, parksDataResponse)
            }

            else -> {
                // Any other type is handed to the presenter with the park.
                presenter.openTile(type, parksDataResponse)
            }
        }
    }

    fun setProgressVisibility(visibility: Int) {
        // The bar and the overlay always share one visibility.
        binding.progressBar.visibility = visibility
        binding.progressOverlay.visibility = visibility
        if (visibility == VISIBLE) {
            // Swallow taps while loading
            binding.progressOverlay.setOnClickListener { }
        }
    }

    /**
     * Updates the favorite star for the saved state.
     *
     * @param isSave whether the visitor center is saved
     */
    fun updateSaveState(isSave: Boolean) {
        // The tap on the star does not change the icon itself. The icon changes only when this
        // method is called again, for example from the save sheet's result.
        if (isSave) {
            binding.favoriteIV.setImageResource(R.drawable.ic_star_select)
            binding.favoriteIV.contentDescription = getString(R.string.favorited)

            // When the item is already saved, a tap opens the save list sheet to manage it.
            binding.favoriteIV.setOnClickListener(object : ClickListener() {
                override fun onDebouncedClick(view: View?) {
                    openSaveListSheet()
                }
            })
        } else {
            binding.favoriteIV.setImageResource(R.drawable.ic_star_unselect)
            binding.favoriteIV.contentDescription = getString(R.string.unfavorited)

            binding.favoriteIV.setOnClickListener(object : ClickListener() {
                override fun onDebouncedClick(view: View?) {
                    // When it is not saved, a tap logs the action with the id, saves through the
                    // presenter and shows the snackbar.
                    analyticsScreen.logActionWithLabel("Add to Favorites", visitorCenterDataResponse.id)

                    presenter.saveVisitorCenter(visitorCenterDataResponse, parkName)
                    showSavedSnackbar()
                }
            })
        }
    }

    /**
     * Collapses the app bar and scrolls to the audio description card.
     */
    private fun scrollToAudioDescription() {
        // Without audio description text there is nothing to scroll to, so the method returns.
        if (visitorCenterDataResponse.audioDescription.isNullOrEmpty()) {
            return
        }
        // The app bar is collapsed first, so the card is not hidden behind the expanded header.
        binding.appBarLayout.setExpanded(false)
        binding.visitorCenterContentLayout.U(0, binding.audioDescriptionLayout.rootView.bottom)

        // Half a second later a hover-enter accessibility event is sent to the description text,
        // after the scroll.
        Handler(Looper.getMainLooper())
            .postDelayed({
                binding.audioDescriptionLayout.audioDescriptionTV.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_HOVER_ENTER)
            }, 500
            )
    }

    /**
     * This function is responsible to show Audio Description card on UI
     */
    fun showAudioDescription(parkLink: ParkLink) {
        val audioDescriptionLayout = binding.audioDescriptionLayout
        // The card and its start button are set up for any parkLink. The text section and the
        // shortcut's click handling are only set when audioDescription is non-null.
        audioDescriptionLayout.rootView.isVisible = true
        // Start button click listener
        audioDescriptionLayout.navigateButton.tapThrottled {
            // Start opens the audio tour by the link's tour id and exhibit, then logs the action.
            presenter.openAudioTour(parkLink.tourId, parkLink.tourStop.exhibit)
            analyticsScreen.logAction("Open AD Tour")
        }

        // The shortcut is made visible even when there is no audio description text, but it only
        // gets a tap handler inside the block below.
        binding.goToAudioDescriptionTV.isVisible = true
        visitorCenterDataResponse.audioDescription?.let { content ->
            binding.goToAudioDescriptionTV.contentDescription = getString(R.string.focus_audio_description)

            audioDescriptionLayout.descriptionSection.isVisible = true
            audioDescriptionLayout.audioDescriptionTV.text = content

            binding.goToAudioDescriptionTV.tapThrottled {
                scrollToAudioDescription()
            }

            // Accessibility services report the shortcut as a Button, although it is a TextView.
            ViewCompat.setAccessibilityDelegate(
                binding.goToAudioDescriptionTV,
                object : AccessibilityDelegateCompat() {
                    override fun onInitializeAccessibilityNodeInfo(
                        host: View,
                        info: AccessibilityNodeInfoCompat
                    ) {
                        super.onInitializeAccessibilityNodeInfo(host, info)
                        info.className = Button::class.java.name
                    }
                }
            )

            // "What is this?" shows the explanation dialog and logs the action.
            audioDescriptionLayout.whatIsThis.tapThrottled {
                showWhatIsAudioDescriptionDialog()
                analyticsScreen.logAction("AD/What is this?")
            }
        }
    }

    /**
     * Shows only the first amenities up to the limit for the device; when there are no more
     * than that, shows all of them and hides the See All button.
     */
    private fun showLimitedAmenities() {
        // Example on a phone: 5 amenities is more than 3, so indexes 0 to 2 are copied into a new
        // list for the adapter. With 3 or fewer the full list is used and See All is hidden.
        val maxAmenities = if (OrientationUtils.isPhone(this)) {
            landscapeAmenityLimit
        } else {
            portraitAmenityLimit
        }

        val amenities = arrayListOf<String>()

        if (visitorCenterDataResponse.amenities!!.size > maxAmenities) {

            for (i in 0 until maxAmenities) {
                amenities.add(visitorCenterDataResponse.amenities!![i])
            }
            binding.amenitiesRV.adapter = AmenitiesAdapter(
                amenities,
                this
            )
        } else {
            binding.amenitiesRV.adapter = AmenitiesAdapter(
                visitorCenterDataResponse.amenities!!,
                this
            )
            binding.seeAllAmenitiesDivider.visibility = GONE
            binding.seeAllAmenitiesBTN.visibility = GONE
        }
    }

    /**
     * This function is responsible to decide the hours list visibility with the help of variable
     * and as per the decision this function expand or collapse the hours list.
     */
    private fun restoreExpandedState() {
        // Only non-phones call this. When a flag is false or its list is empty, only the content
        // description is set, and the visibility stays as it is.
        if (!visitorCenterDataResponse.operatingHours.isNullOrEmpty() && hoursExpanded) {
            binding.operatingHoursTitleTV.contentDescription = resources.getString(
                R.string.where_to_stay_detail_operating_hours_expanded
            )
            binding.operatingHoursTitleTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_up_arrow, 0)
            binding.dailyHoursContainerLL.visibility = VISIBLE
            binding.operatingHoursDivider.visibility = GONE
        } else {
            binding.operatingHoursTitleTV.contentDescription = resources.getString(
                R.string.where_to_stay_detail_operating_hours_collapsed
            )
        }
        // The address check looks at the whole address list, not at the mailing count, and
        // expanding only shows the mailing block.
        if (!visitorCenterDataResponse.addresses.isNullOrEmpty() && addressExpanded) {
            binding.addressTitleTV.contentDescription = resources.getString(
                R.string.visitor_center_detail_address_expanded
            )
            binding.addressTitleTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_up_arrow, 0)
            binding.mailingAddressRootLL.visibility = VISIBLE
            binding.addressDivider.visibility = GONE
        } else {
            binding.addressTitleTV.contentDescription = resources.getString(
                R.string.visitor_center_detail_address_collapsed
            )
        }
    }

    /**
     * This function is responsible to configure and display the map view, or to hide the map
     * section when the location or name is missing.
     */
    private fun setUpMap() {
        // Any missing latitude, longitude or name hides the map title, card and divider, and no
        // map fragment is added.
        if (visitorCenterDataResponse.latitude.isNullOrEmpty() ||
            visitorCenterDataResponse.longitude.isNullOrEmpty() ||
            visitorCenterDataResponse.name.isNullOrEmpty()
        ) {
            binding.mapTitleTV.visibility = GONE
            binding.mapViewCard.visibility = GONE
            binding.mapDivider.visibility = GONE
        } else {
            val visitorCentersList = arrayListOf<VisitorCenterDataResponse>()
            visitorCentersList.add(visitorCenterDataResponse)

            // The one-item list is written to preferences as JSON, right before the map fragment
            // is added to its container.
            preferences().setMapDataJson(gson.toJson(visitorCentersList, listType))
            addFragment(
                this,
                supportFragmentManager,
                MapFragment.newInstance("visitorCenterDetailActivity"),
                R.id.mapViewContainerFL
            )
        }
    }

    /**
     * Loads the banner image and sets its accessibility from the first image's alt text.
     */
    private fun setUpBannerImage() {
        // The first image, or null when there are no images, is turned into an image source at
        // banner size for this park.
        val imageUrl = visitorCenterDataResponse.images?.firstOrNull()
        val imageModel =
            imageUrl.toImageSource(ImageSize.BANNER, parkCode, R.color.globalColorPrimary)
        ImageLoader(this).load(
            binding.bannerImageView,
            imageModel,
        )

        // The banner is exposed to accessibility only when the first image has alt text, which
        // then becomes its content description.
        if (visitorCenterDataResponse.images.isNullOrEmpty()) {
            binding.bannerImageView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        } else {
            if (!visitorCenterDataResponse.images?.get(0)?.altText.isNullOrEmpty()) {
                binding.bannerImageView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                binding.bannerImageView.contentDescription = visitorCenterDataResponse.images?.get(0)?.altText
            } else {
                binding.bannerImageView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            }
        }
    }

    /**
     * This function is responsible to configure and display all the multimedia data in the photo
     * gallery, or to hide the gallery when there is no media.
     *
     * @param visitorCenterDataResponse the visitor center to show the media of
     */
    fun showPhotoGallery(visitorCenterDataResponse: VisitorCenterDataResponse) {
        // display media
        if (hasMedia(visitorCenterDataResponse.images, visitorCenterDataResponse.multimedia)) {
            binding.photoGalleryDivider.visibility = VISIBLE
            binding.photoGalleryTitleTV.visibility = VISIBLE
            val mediaList = arrayListOf<GalleryItem>()

            visitorCenterDataResponse.images?.forEach { images ->
                mediaList.add(
                    GalleryImage(
                        images.credit,
                        images.altText,
                        images.title,
                        images.caption,
                        images.url
                    )
                )
            }
            visitorCenterDataResponse.multimedia?.forEach { multimedia ->
                multimedia.toGalleryItem()?.let { mediaList.add(it) }
            }
            // The gallery fragment receives the park code, the combined list and the visitor
            // center gallery type, and is added to its own container.
            val photoGalleryFragment = PhotoGalleryFragment.newInstance(
                parkCode,
                mediaList,
                PhotoGalleryConfig(PhotoGalleryConfig.Type.VISITOR_CENTER)
            )
            addFragment(
                this,
                supportFragmentManager,
                photoGalleryFragment,
                R.id.visitorCenterPhotoGalleryFL
            )
        } else {
            // When hasMedia says there is nothing to show, only the title and divider are hidden.
            binding.photoGalleryTitleTV.visibility = GONE
            binding.photoGalleryDivider.visibility = GONE
        }
    }

    fun onRetry() {
        // Asks the presenter to load the data again.
        presenter.refresh()
    }

    private fun checkSavedStatus() {
        presenter.checkSavedStatus(visitorCenterDataResponse.id)
    }

    /**
     * Shows the description, or hides its section when there is none.
     */
    private fun setUpDescription() {
        // A null or empty description hides the text, the Read More area and the button.
        visitorCenterDataResponse.description.takeIf { !it.isNullOrEmpty() }?.let {
            HtmlUtils.setHtmlText(
                it,
                binding.visitorCenterDescTV,
                this,
                object : LinkClickListener {
                    override fun onLinkClick(url: Uri) {
                        handleDescriptionLink(url)
                    }
                }
            )
            // Posting defers the line check until after layout, when lineCount is known.
            binding.visitorCenterDescTV.post {
                updateDescriptionLines()
            }
        } ?: run {
            binding.visitorCenterDescTV.visibility = GONE
            binding.readMoreLayout.visibility = GONE
            binding.readMoreBTN.visibility = GONE
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // The up arrow behaves like the back button and reports the event as handled.
        onBackPressed()
        return true
    }

    /**
     * Shows the AR site when the first site of the park links to this visitor center.
     */
    private fun showArSites(it: ArParkData) {
        // Only the first site is checked. A later site linking to this visitor center shows no
        // card. On a match, one card is shown with that site's name and the park data's cover url,
        // and a tap opens the AR site at index 0.
        val sites = it.sites.mapIndexed { index, site -> index to site }
        sites.firstOrNull()?.let { (index, site) ->
            if (site.link?.id == visitorCenterDataResponse.id) {
                val arData = listOf(
                    ArSiteItem(
                        site.name,
                        it.cover.url
                    )
                )
                binding.arTitleTV.visibility = VISIBLE
                binding.arDivider.visibility = VISIBLE
                binding.arRV.layoutManager = LinearLayoutManager(
                    this,
                    RecyclerView.HORIZONTAL,
                    false
                )
                // A tap logs the site name and opens that site by index for this park.
                binding.arRV.adapter = ArSitesAdapter(arData) {
                    analyticsScreen.logActionWithLabel("AR", site.name)
                    presenter.openArSite(
                        parkCode,
                        parkName,
                        index
                    )
                }
            }
        }
    }

    /**
     * Intent extra names and saved-state keys. The saved keys are read by restoreState and written
     * by onSaveInstanceState, so both must use the same constants.
     */
    companion object {
        private const val VISITOR_CENTER = "visitorCenter"
        private const val PARK_CODE = "parkCode"
        private const val IS_ADDRESS_FIELD_OPEN = "isAddressFieldOpen"
        private const val IS_HOURS_LIST_OPEN = "isHoursListOpen"
        private const val IS_DESC_MORE_LESS_INVISIBLE = "isDescReadMoreVisible"
        private const val IS_AMENITES_EXPANDED = "isAmenitiesExpanded"
        /**
         * The save sheet result is read under SAVE_REQUEST_KEY, and its Boolean under
         * SAVE_BUNDLE_KEY.
         */
        private const val SAVE_REQUEST_KEY = "SaveRequestKey"
        private const val SAVE_BUNDLE_KEY = "SaveBundleKey"
    }
}
