/*
 * Shows the details of one event. The event arrives as a serialized EventsDataResponse in the
 * launching Intent. onCreate inflates the layout and calls initFromIntent, which reads the event
 * into eventObj and runs bindEvent. bindEvent fills the header, images and HTML description, then
 * calls the bind and setup helpers in a fixed order, and each helper shows or hides its own
 * section based on the event's fields. Links, the park name and item requests lead away through
 * the injected ParkDetailsPresenter. Some payloads are first turned into JSON with Gson and saved
 * through the preference helper.
 */
package gov.fendabex.mobileapp.ui.events.view.activities

import analytics.AnalyticsLogger
import callback.ResponseCallback
import databinding.EventDetailsBinding
import gallery.ImagesAdapter
import gov.fendabex.mobileapp.NPSApp
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.base.BaseActivity
import gov.fendabex.mobileapp.park.data.response.AmenitiesDataResponse
import gov.fendabex.mobileapp.park.data.response.entity.EventsDataResponse
import gov.fendabex.mobileapp.park.data.response.park.ParksDataResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.amenities.entity.AmenitiesPlacesVisitorCentresResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.amenities.entity.AmenitiesOrientationChangeData
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.amenities.entity.AmenitiesResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.entity.ToursResponse
import gov.fendabex.mobileapp.ui.toolbar.MenuItemSettingsBinding
import gov.fendabex.mobileapp.ui.toolbar.ToolbarView
import indicator.GlobalMessageIndicatorPresenter
import links.LinkClickListener
import parkdetails.ParkDetailsPresenter
import utils.ClickListener
import utils.ContactActions
import utils.DateUtils
import utils.DeviceHelper
import utils.RecyclerAccessibilityDelegate
import utils.ShareHelper
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.regex.Pattern
import javax.inject.Inject

class EventDetailsActivity : BaseActivity() {
    companion object {
        /**
         * Intent extra key under which the caller must put the Serializable EventsDataResponse.
         * initFromIntent casts it without a fallback.
         */
        const val EVENTS_EXTRA = "eventDetails"
    }

    @Inject
    lateinit var presenter: ParkDetailsPresenter

    @Inject
    lateinit var globalMessageIndicatorPresenter: GlobalMessageIndicatorPresenter

    @Inject
    lateinit var analyticsLogger: AnalyticsLogger

    private lateinit var binding: EventDetailsBinding
    private lateinit var eventObj: EventsDataResponse
    /**
     * Lazy, so it reads eventObj.parkCode only on first use. The first uses are onResume and
     * button clicks, which come after onCreate has assigned eventObj. Touching it earlier would
     * throw, because the lateinit field would not yet be set.
     */
    private val analyticsScreen by lazy { analyticsLogger.createScreen("Event Details", eventObj.parkCode) }
    /**
     * Created with the activity and handed to globalMessageIndicatorPresenter in onCreate.
     * onPrepareOptionsMenu later binds it to each new menu.
     */
    private val toolbarView = ToolbarView.Standard()

    override fun onHomeSelected(): Boolean {
        onBackPressed()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated without a parent. setView attaches the root, and every binder afterwards
        // reaches its views through this binding.
        binding = EventDetailsBinding.inflate(layoutInflater, null, false)
        setView(binding.root)

        // Must run after the binding exists, because bindEvent writes into binding views. The
        // toolbar is attached to the indicator presenter only after the event is bound.
        initFromIntent()
        globalMessageIndicatorPresenter.attachToolbar(toolbarView)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Rebinds the toolbar on every menu preparation. The lambdas supply the white settings
        // item binding and the indicator refresh, and selections are routed back through
        // onOptionsItemSelected.
        toolbarView.onBind(
            menu,
            { MenuItemSettingsBinding.White(it) },
            { globalMessageIndicatorPresenter.refreshIndicatorState() }
        ) { onOptionsItemSelected(it) }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onResume() {
        super.onResume()

        // Posted to the root view's queue, so the layout request runs after the current frame
        // instead of during onResume itself.
        binding.root.post {
            binding.root.requestLayout()
        }

        // A screen view is logged on every resume, not just on the first creation.
        analyticsScreen.logScreenView()
        // The indicator is refreshed only when the toolbar currently has one. Otherwise the call
        // is skipped.
        if (toolbarView.hasGlobalMessageIndicator) {
            globalMessageIndicatorPresenter.refreshIndicatorState()
        }
    }

    private fun setupInfoUrlButton() {
        // A null or empty infourl hides the button, and no listener is installed.
        if (eventObj.infourl.isNullOrEmpty()) {
            binding.moreInfoButton.visibility = View.GONE
            return
        }

        binding.moreInfoButton.visibility = View.VISIBLE
        // The listener reads eventObj.infourl when tapped, so it always uses the currently bound
        // event.
        binding.moreInfoButton.setOnClickListener {
            analyticsScreen.logAction("More Information")

            val intent = Intent(Intent.ACTION_VIEW)

            // Only text matching Android's WEB_URL pattern is opened. Other text is logged as an
            // action but opens nothing.
            if (Patterns.WEB_URL.matcher(eventObj.infourl.toString()).matches()) {
                // If no app can handle ACTION_VIEW, the exception is swallowed and the tap has no
                // visible effect.
                try {
                    intent.data = Uri.parse(eventObj.infourl)
                    startActivity(intent)
                } catch (ignore: ActivityNotFoundException) {
                }
            }
        }
    }

    private fun bindRegistrationInfo() {
        binding.registrationLabel.text = resources.getString(R.string.regrequired)
        // Only the exact string "false" means not required. Any other value, including null, gives
        // the required text. For example, isregresrequired "true" with regresinfo " Call ahead "
        // produces the required string followed by ". Call ahead".
        binding.registrationInfo.text = when (eventObj.isregresrequired) {
            "false" -> {
                if (eventObj.regresinfo.isNullOrEmpty()) {
                    resources.getString(R.string.regnotrequired)
                } else {
                    resources.getString(R.string.regnotrequired) + ". " + eventObj.regresinfo.toString().trim()
                }
            }
            else -> {
                if (eventObj.regresinfo.isNullOrEmpty()) {
                    resources.getString(R.string.regrequiredresponse)
                } else {
                    resources.getString(R.string.regrequiredresponse) + ". " + eventObj.regresinfo.toString().trim()
                }
            }
        }
    }

    private fun setupActionsAndScroll() {
        //Set up Share event button
        val eventUrl = getString(R.string.baseUrl) + eventObj.id
        binding.shareButton.backgroundTintList =
            resources.getColorStateList(R.color.natureInside, null)
        // A null parkfullname is replaced by an empty string before cleanText, so the share title
        // is never null.
        binding.shareButton.setOnClickListener(object : ClickListener() {
            override fun onViewClicked(view: View?) {
                ShareHelper.share(
                    this@EventDetailsActivity,
                    getString(R.string.event),
                    DateUtils.cleanText(eventObj.parkfullname ?: ""),
                    eventUrl,
                    "Event",
                    eventObj.parkCode
                )
            }
        })

        binding.nestedScrollView.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
                if (scrollY > oldScrollY) {
                    // A downward scroll (scrollY greater than oldScrollY) takes this branch. Equal
                    // or upward movement takes the else branch.
                    binding.shareButton.h()
                } else {
                    binding.shareButton.n()
                }
            }
        )
    }

    private fun bindTimeInfo() {
        // Non-empty timeinfo is shown. Null or empty timeinfo removes the row with GONE, so it
        // takes no space.
        if (eventObj.timeinfo != null && eventObj.timeinfo!!.isNotEmpty()) {
            binding.dateTimeLayout.timeInfo.text = eventObj.timeinfo
            binding.dateTimeLayout.timeInfo.visibility = View.VISIBLE
        } else {
            binding.dateTimeLayout.timeInfo.visibility = View.GONE
        }
    }

    private fun bindTypes() {
        // Only non-blank entries are counted and appended. Each entry is followed by a newline,
        // which the trim below removes from the end.
        var typesCount = 0
        val typesBuilder = StringBuilder()

        eventObj.types?.forEach {
            if (!it.isBlank()) {
                typesBuilder.append("$it\n")
                typesCount++
            }
        }
        // For example, types ["Talk", " ", "Tour"] gives count 2, the text "Talk\nTour" and the
        // plural label. A null list gives count 0 and hides the label, data and divider.
        binding.typesData.text = typesBuilder.trim()

        when (typesCount) {
            0 -> {
                binding.typesLabel.visibility = View.GONE
                binding.typesData.visibility = View.GONE
                binding.typesDivider.visibility = View.GONE
            }
            1 -> binding.typesLabel.text = resources.getString(R.string.type)
            else -> binding.typesLabel.text = resources.getString(R.string.types)
        }
    }

    /**
     * Colors the toolbar and sets the back button
     */
    private fun setupToolbar() {
        // Must run before supportActionBar is read, or the non-null assertion below would fail.
        setSupportActionBar(binding.toolbar)

        val actionBar = supportActionBar!!
        actionBar.title = ""

        // The boolean extra fromGlobalHome selects the naturalSplash scrim color. A missing or
        // false extra selects campingSplash.
        when {
            intent.getBooleanExtra("fromGlobalHome", false) -> {
                binding.collapsingToolbar.setContentScrimColor(resources.getColor(R.color.naturalSplash, null))
                binding.collapsingToolbar.setStatusBarScrimColor(resources.getColor(R.color.naturalSplash, null))
            }
            else -> {
                binding.collapsingToolbar.setContentScrimColor(resources.getColor(R.color.campingSplash, null))
                binding.collapsingToolbar.setStatusBarScrimColor(resources.getColor(R.color.campingSplash, null))
            }
        }

        // Enables the up affordance. Its tap arrives in onHomeSelected, which delegates to
        // onBackPressed.
        actionBar.setDisplayHomeAsUpEnabled(true)
        actionBar.setHomeButtonEnabled(true)
        actionBar.setDisplayShowHomeEnabled(true)
    }

    private fun TextView.underlineText() {
        // ORs in the underline flag, keeping whatever paint flags the view already has.
        paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }

    private fun initFromIntent() {
        // Portrait is forced only when DeviceHelper says so. Otherwise the user's rotation
        // preference applies.
        requestedOrientation =
            if (DeviceHelper.shouldLockPortrait(this@EventDetailsActivity)) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            else ActivityInfo.SCREEN_ORIENTATION_USER
        // Stable fullscreen layout flags let content draw under the status bar while the
        // collapsing toolbar scrim covers it.
        getDecorView().systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        // The cast has no fallback. A missing or differently typed extra throws here, before
        // anything is bound.
        eventObj = intent.getSerializableExtra(EVENTS_EXTRA) as EventsDataResponse

        bindEvent()
    }

    private fun bindEvent() {
        // The title text goes through cleanText before being shown.
        binding.eventTitle.text = DateUtils.cleanText(eventObj.title)
        setupToolbar()

        // A horizontal list is built only for a non-empty image list. Otherwise the label, divider
        // and list are all hidden.
        if (!eventObj.images.isNullOrEmpty()) {
            binding.recyclerViewImages.layoutManager =
                LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

            // Images
            binding.recyclerViewImages.adapter = eventObj.images?.let { images ->
                ImagesAdapter(
                    images,
                    this,
                    presenter,
                    eventObj.parkCode
                )
            }
        } else {
            binding.imagesLabel.visibility = View.GONE
            binding.imagesDivider.visibility = View.GONE
            binding.recyclerViewImages.visibility = View.GONE
        }

        // Attached whether or not the list is visible.
        binding.recyclerViewImages.setAccessibilityDelegateCompat(
            RecyclerAccessibilityDelegate(binding.recyclerViewImages)
        )

        // A null or empty description hides its label, text and divider, and no link handling is
        // installed.
        if (eventObj.description.isNullOrEmpty()) {
            binding.descriptionLabel.visibility = View.GONE
            binding.descriptionData.visibility = View.GONE
            binding.descriptionDivider.visibility = View.GONE
        } else {
            // setHtmlText renders the description and routes taps on its links to the listener
            // below.
            DateUtils.setHtmlText(
                eventObj.description,
                binding.descriptionData,
                this,
                object : LinkClickListener {
                    override fun onLinkClick(url: Uri) {
                        when {
                            // Only a path of exactly one segment that is four characters long is
                            // fetched with getPark. For example, "/abcd" calls getPark("abcd").
                            // The overlay is shown before the request, and a null observable skips
                            // the subscription.
                            url.pathSegments.size == 1 && url.pathSegments[0].length == 4 -> {
                                setOverlayVisibility(View.VISIBLE)
                                val observable = presenter.getPark(url.pathSegments[0])
                                observable?.subscribe { park ->
                                    presenter.showParkDetails(park)
                                }
                            }
                            // These prefixes are checked in this order, and each is handed to its
                            // own presenter call with the whole Uri.
                            url.pathSegments.getOrNull(0) == "places-by-id" -> presenter.openPlace(url)
                            url.pathSegments.getOrNull(0) == "campgrounds-by-id" -> presenter.openCampground(url)
                            url.pathSegments.getOrNull(0) == "visitorcenters-by-id" -> presenter.openVisitorCenter(url)
                            else -> {
                                // Every other link, including one with no path segments, shows the
                                // overlay and is passed to fetchUrlQuery.
                                setOverlayVisibility(View.VISIBLE)
                                presenter.fetchUrlQuery(url)
                            }
                        }
                    }
                }
            )
        }

        // The remaining binders run in this order. bindLocation runs before bindContact, and both
        // can hide locationContactDivider.
        setupInfoUrlButton()
        bindDates()
        bindFee()
        bindTypes()
        bindRegistrationInfo()
        bindLocation()
        bindContact()
        setupActionsAndScroll()
    }

    private fun loadAmenitiesAndCenters(
        amenitiesPlacesVisitorCentersResponse: AmenitiesPlacesVisitorCentresResponse,
        itemId: String?,
        parkCode: String?,
        item: ParksDataResponse
    ) {
        // Loads amenity data for the given visitor centers and places. onStart and onError are
        // empty, so a failure opens nothing and shows no error.
        presenter.loadAmenities(
            amenitiesPlacesVisitorCentersResponse.parksVisitorCenters,
            amenitiesPlacesVisitorCentersResponse.parksPlaces,
            object : ResponseCallback<HashMap<String, List<AmenitiesDataResponse>>> {
                override fun onStart() {}
                override fun onError(e: Throwable) {}

                // Every map key equal to itemId, ignoring case, is opened. In a HashMap that can
                // be more than one key only if keys differ just by case.
                override fun onSuccess(obj: HashMap<String, List<AmenitiesDataResponse>>) {
                    val data = AmenitiesOrientationChangeData(obj)
                    val amenities = data.amenities!!

                    data.amenities!!.forEach {
                        if (it.key.equals(itemId, ignoreCase = true)) {
                            val amenitiesResponse = AmenitiesResponse()
                            amenitiesResponse.setTotal(amenities[it.key]!!.size.toString())
                            amenitiesResponse.amenities = amenities[it.key]
                            // The matched list and its size as a string are serialized to JSON.
                            val amenitiesJson = Gson().toJson(
                                amenitiesResponse,
                                object : TypeToken<AmenitiesResponse>() {}.type
                            )
                            // The JSON is written to preferences before openAmenity is called for
                            // the same key.
                            getPreferenceHelper().saveAmenitiesJson(amenitiesJson)
                            presenter.openAmenity(
                                parkCode,
                                item.fullName,
                                it.key,
                                getString(R.string.amenities)
                            )
                        }
                    }
                }
            })
    }

    fun openItemDetails(
        type: String,
        itemId: String?,
        parkCode: String,
        parksDataResponse: ParksDataResponse
    ) {
        // Caches the park under parkCode and resets the app state before any branch runs, so every
        // type gets both.
        NPSApp.getParkCache().put(parkCode, parksDataResponse)
        getAppState().reset()

        // Three type strings have their own handling. Every other type goes straight to openItem
        // with the park.
        when (type) {
            "tours-by-id" -> {
                val toursResponse = ToursResponse()
                toursResponse.tours = parksDataResponse.tours
                toursResponse.setTotal(parksDataResponse.tours?.size)
                // Every tour whose id equals itemId is opened. No match, or no tour list, opens nothing.
                toursResponse.tours?.forEach {
                    // Ids are compared with ==, so a null itemId matches only tours whose id is
                    // also null.
                    if (it.id == itemId) {
                        presenter.openTour(parkCode, parksDataResponse.fullName, it)
                    }
                }
            }

            "amenities" -> {
                val amenitiesPlacesVisitorCentresResponse = AmenitiesPlacesVisitorCentresResponse()
                amenitiesPlacesVisitorCentresResponse.parksPlaces = parksDataResponse.parksPlaces
                amenitiesPlacesVisitorCentresResponse.parksVisitorCenters =
                    parksDataResponse.parksVisitorCenters
                loadAmenitiesAndCenters(
                    amenitiesPlacesVisitorCentresResponse,
                    itemId,
                    parkCode,
                    parksDataResponse
                )
            }

            "location-categories-by-id" -> {
                // The search scans every asset of every custom tile for an id equal to itemId.
                parksDataResponse.customTiles?.forEach { customTile ->
                    customTile.assets?.forEach {
                        if (it.id == itemId) {
                            if (it.type == "locationcategories") {
                                presenter.openLocationCategory(
                                    parkCode,
                                    parksDataResponse.fullName,
                                    customTile,
                                    itemId
                                )
                            }
                            // The first asset with a matching id ends the whole method, even when
                            // its type is not "locationcategories" and nothing was opened.
                            return
                        }
                    }
                }
            }

            else -> presenter.openItem(type, parksDataResponse)
        }
    }

    /**
     * Sets the progress indicator and the covering view together, so both share the same
     * visibility.
     */
    fun setOverlayVisibility(visibility: Int) {
        binding.overlayProgress.visibility = visibility
        binding.overlayView.visibility = visibility

        if (visibility == View.VISIBLE) {
            // The empty listener consumes taps on the overlay, so views underneath do not receive
            // them while it is shown.
            binding.overlayView.setOnClickListener {
                //block clicks from parent activity
            }
        }
    }

    /**
     * The constant names are exactly the two-letter BYDAY day codes, because bindRecurrence looks
     * them up with valueOf.
     */
    enum class Weekday(val resId: Int) {
        SU(R.string.weekday_sunday),
        MO(R.string.weekday_monday),
        TU(R.string.weekday_tuesday),
        WE(R.string.weekday_wednesday),
        TH(R.string.weekday_thursday),
        FR(R.string.weekday_friday),
        SA(R.string.weekday_saturday)
    }

    private fun bindRecurrence(rRule: String) {
        // Builds the recurrence text from an iCalendar RRULE
        val dtStartRegEx = Pattern.compile("DTSTART=(\\d*T\\d*Z);")
        // DTSTART, UNTIL, FREQ and BYDAY match only when followed by a semicolon. INTERVAL
        // captures a single digit after the equals sign.
        val dtUntilRegEx = Pattern.compile("UNTIL=(\\d*T\\d*Z);")
        val freqRegEx = Pattern.compile("FREQ=(\\w*);")
        val byDayRegEx = Pattern.compile("BYDAY=(\\w+(,\\w+)*);")
        val intervalRegEx = Pattern.compile("INTERVAL=(\\d)")

        var startDate = ""
        var endDate = ""
        var rawFrequency: String? = ""
        var frequency: String? = ""

        val dtStartMatcher = dtStartRegEx.matcher(rRule)
        // A missing DTSTART or UNTIL leaves the date as an empty string, which is still passed
        // into the date format strings below.
        if (dtStartMatcher.find()) startDate = DateUtils.parseDate(dtStartMatcher.group(1))

        val dtUntilMatcher = dtUntilRegEx.matcher(rRule)
        if (dtUntilMatcher.find()) endDate = DateUtils.parseDate(dtUntilMatcher.group(1))

        val intervalMatcher = intervalRegEx.matcher(rRule)
        // The interval defaults to 0 when absent. Values 0 and 1 both produce the plain overline
        // text.
        val interval = if (intervalMatcher.find()) intervalMatcher.group(1)?.toInt() ?: 0 else 0

        val freqMatcher = freqRegEx.matcher(rRule)
        if (freqMatcher.find()) {
            rawFrequency = freqMatcher.group(1)
            // FREQ is compared, ignoring case, with the daily, weekly, monthly and yearly resource
            // strings. For example, a weekly FREQ with INTERVAL=2 gives every_x_weeks filled with
            // 2.
            frequency = when {
                rawFrequency.equals(getString(R.string.daily), ignoreCase = true) ->
                    getString(R.string.daily_overline)
                rawFrequency.equals(getString(R.string.weekly), ignoreCase = true) -> {
                    if (interval > 1) getString(R.string.every_x_weeks, interval) else getString(R.string.weekly_overline)
                }
                rawFrequency.equals(getString(R.string.monthly), ignoreCase = true) -> {
                    if (interval > 1) getString(R.string.every_x_months, interval) else getString(R.string.monthly_overline)
                }
                rawFrequency.equals(getString(R.string.yearly), ignoreCase = true) -> {
                    if (interval > 1) getString(R.string.every_x_years, interval) else getString(R.string.yearly_overline)
                }
                else -> {
                    // An unrecognized FREQ value is shown exactly as written in the rule.
                    rawFrequency
                }
            }
        }

        val byDayMatcher = byDayRegEx.matcher(rRule)
        // Days are listed only for a weekly rule. A BYDAY field in another frequency is ignored.
        if (byDayMatcher.find() && rawFrequency.equals(getString(R.string.weekly), ignoreCase = true)) {
            val days = byDayMatcher.group(1)
            if (days != null) {
                frequency += " ${getString(R.string.weekdays)}"
                // Each code must be one of the seven enum names. Any other text, such as a
                // prefixed code, makes valueOf throw.
                val daysList = days.split(",")

                daysList.forEach { day ->
                    val dayName = getString(Weekday.valueOf(day).resId)

                    // indexOf finds the first occurrence, so a repeated code never counts as last.
                    // For example, MO,FR gives " Monday and Friday" (using the resource names),
                    // and MO,WE,FR gives " Monday,  Wednesday, and Friday".
                    frequency += when {
                        (daysList.indexOf(day) == daysList.size - 1) && daysList.size > 1 -> {
                            "and $dayName"
                        }
                        // With one or two days, each non-last day is padded with spaces on both
                        // sides and gets no comma.
                        daysList.size == 1 || daysList.size == 2 -> {
                            " $dayName "
                        }
                        else -> {
                            " $dayName, "
                        }
                    }
                }
            }
        }

        // Phones locked to portrait show the start and end in one combined string and hide the
        // separate end date. Other devices show the end date in its own view.
        val lockPortrait = DeviceHelper.shouldLockPortrait(this)
        if (lockPortrait) {
            binding.dateTimeLayout.frequencyText.text = frequency
            binding.dateTimeLayout.dateRangeText.text = getString(R.string.regrequiredfromon, startDate, endDate)
            binding.dateTimeLayout.endDateText.visibility = View.GONE
        } else {
            binding.dateTimeLayout.frequencyText.text = frequency
            binding.dateTimeLayout.dateRangeText.text = getString(R.string.regrequiredfromonwithbreak, startDate)
            binding.dateTimeLayout.endDateText.text = endDate
        }
    }

    private fun bindContact() {
        // The three contact fields are read once. If all are null or empty, the whole contact
        // block is hidden and no click handlers are installed.
        val x = eventObj.contactname
        val y = eventObj.contactemailaddress
        val z = eventObj.contacttelephonenumber

        if (x.isNullOrEmpty() && y.isNullOrEmpty() && z.isNullOrEmpty()) {
            binding.contactLabel.visibility = View.GONE
            binding.contactName.visibility = View.GONE
            binding.contactEmail.visibility = View.GONE
            binding.contactNumber.visibility = View.GONE
            binding.locationContactDivider.visibility = View.GONE
            return
        }

        // Name, email and number text are set even when empty. Each view is then shown or hidden
        // on its own below.
        binding.contactName.text = eventObj.contactname
        binding.contactEmail.setTextColor(resources.getColor(R.color.campBlue, null))
        binding.contactEmail.underlineText()
        binding.contactEmail.text = eventObj.contactemailaddress
        binding.contactNumber.setTextColor(resources.getColor(R.color.campBlue, null))
        binding.contactNumber.underlineText()
        binding.contactNumber.text = eventObj.contacttelephonenumber

        // For example, an event with only a phone number shows the label and the number, while the
        // name and email are hidden.
        binding.contactName.visibility = if (eventObj.contactname.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.contactEmail.visibility =
            if (eventObj.contactemailaddress.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.contactNumber.visibility =
            if (eventObj.contacttelephonenumber.isNullOrEmpty()) View.GONE else View.VISIBLE

        //set up phone number
        DeviceHelper.makeClickable(binding.contactNumber)
        // The tap dials the number held by eventObj at the moment of the click.
        binding.contactNumber.setOnClickListener(object : ClickListener() {
            override fun onViewClicked(view: View?) {
                ContactActions.dial(
                    this@EventDetailsActivity,
                    eventObj.contacttelephonenumber
                )
            }
        })

        //set up email
        DeviceHelper.makeClickable(binding.contactEmail)
        // The email is opened with empty strings for the two remaining arguments of sendEmail.
        binding.contactEmail.setOnClickListener(object : ClickListener() {
            override fun onViewClicked(view: View?) {
                ContactActions.sendEmail(
                    this@EventDetailsActivity,
                    eventObj.contactemailaddress,
                    "",
                    ""
                )
            }
        })
    }

    private fun bindDates() {
        // Only the exact string "true" counts as recurring. A recurring event with a null rule
        // leaves the frequency views as they are.
        if (eventObj.isrecurring == "true") {
            eventObj.recurrencerule?.let {
                bindRecurrence(it)
            }
        } else {
            val datesBuilder = StringBuilder()
            // Each non-blank date is formatted and appended to the same builder with no separator.
            // The range and end views are hidden only when at least one date is non-blank.
            eventObj.dates?.forEach {
                if (!it.isBlank()) {
                    datesBuilder.append(DateUtils.formatDate(it))
                    binding.dateTimeLayout.frequencyText.text = datesBuilder
                    binding.dateTimeLayout.dateRangeText.visibility = View.GONE
                    binding.dateTimeLayout.endDateText.visibility = View.GONE
                }
            }
        }

        // The header day, month and weekday are all derived from eventObj.date, whether or not the
        // event recurs.
        binding.eventDay.text = DateUtils.formatDay(eventObj.date)
        binding.eventMonth.text = DateUtils.formatMonth(eventObj.date)
        binding.eventWeekday.text = DateUtils.formatWeekday(eventObj.date)

        if (eventObj.times.isNullOrEmpty()) {
            binding.dateTimeLayout.timesLayout.visibility = View.GONE
        } else {
            // Existing rows are cleared first, so binding again does not duplicate time rows.
            binding.dateTimeLayout.timesContainer.removeAllViews()
            binding.dateTimeLayout.timesLayout.visibility = View.VISIBLE
            eventObj.times?.forEach {
                val timesView = LayoutInflater.from(this)
                    .inflate(
                        R.layout.event_details_date_time_row,
                        binding.dateTimeLayout.timesContainer,
                        false
                    )
                val timeStart = timesView.findViewById(R.id.time_start) as TextView
                val divider = timesView.findViewById(R.id.time_divider) as TextView
                val timeEnd = timesView.findViewById(R.id.time_end) as TextView

                // The string "true" in the sunrise or sunset flags replaces the clock time with a
                // fixed word.
                timeStart.text =
                    if (it.sunrisestart == "true") "Sunrise" else it.timeStart
                timeEnd.text = if (it.sunsetend == "true") "Sunset" else it.timeend

                // When start and end texts are equal, the divider and end become INVISIBLE, which
                // keeps their space. For example, "Sunrise" to "Sunrise" shows a single value.
                if (timeStart.text == timeEnd.text) {
                    divider.visibility = View.INVISIBLE
                    timeEnd.visibility = View.INVISIBLE
                }
                binding.dateTimeLayout.timesContainer.addView(timesView)
            }
        }

        bindTimeInfo()
    }

    private fun bindFee() {
        // A free event shows the free text, plus ". info" when feeinfo is non-empty. Otherwise the
        // section is hidden when either feeinfo or isfree is null or empty.
        binding.feeData.text = if (eventObj.isfree == "true") {
            if (eventObj.feeinfo.isNullOrEmpty()) {
                resources.getString(R.string.free)
            } else {
                resources.getString(R.string.free) + ". " + eventObj.feeinfo.toString()
                    .trim()
            }
        } else {
            // The return leaves the method before feeData is assigned. With isfree "false" and fee
            // info present, only the trimmed fee info is shown.
            if ((eventObj.feeinfo.isNullOrEmpty()) || (eventObj.isfree.isNullOrEmpty())) {
                binding.feeLabel.visibility = View.GONE
                binding.feeData.visibility = View.GONE
                binding.feeDivider.visibility = View.GONE
                return
            } else eventObj.feeinfo.toString().trim()
        }
    }

    private fun bindLocation() {
        // The leading space is part of the shown text. Trimming detects an empty cleaned park
        // name, which hides the view.
        val parkName = " ${DateUtils.cleanText(eventObj.parkfullname)}"

        if (parkName.trim().isEmpty()) {
            binding.eventsParkNameTV.visibility = View.GONE
        } else {
            binding.eventsParkNameTV.visibility = View.VISIBLE
            binding.eventsParkNameTV.text = parkName
            DeviceHelper.makeClickable(binding.eventsParkNameTV)
            binding.eventsParkNameTV.setOnClickListener(object :
                ClickListener() {
                override fun onViewClicked(view: View?) {
                    // The park name reacts to a tap only when the activity was opened with
                    // fromGlobalHome set to true. Otherwise the tap does nothing.
                    if (intent.getBooleanExtra("fromGlobalHome", false)) {
                        fetchPark(eventObj.parkCode)
                    }
                }
            })
        }

        if (eventObj.location.isNullOrEmpty()) {
            binding.locationLabel.visibility = View.GONE
            binding.locationData.visibility = View.GONE
            binding.locationContactDivider.visibility = View.GONE
        } else {
            binding.locationData.text = eventObj.location
        }

        // The combined section is hidden only when the location and all three contact fields are
        // null or empty.
        if (eventObj.location.isNullOrEmpty() &&
            eventObj.contactname.isNullOrEmpty() &&
            eventObj.contactemailaddress.isNullOrEmpty() &&
            eventObj.contacttelephonenumber.isNullOrEmpty()
        ) {
            binding.locationContactSection.visibility = View.GONE
        }
    }

    private fun fetchPark(parkCode: String?) {
        // A null park code does nothing. A null observable from getPark also leads to no request
        // and no navigation.
        parkCode?.let { code ->
            val observable = presenter.getPark(code)
            observable?.subscribe { parkDataResponse ->
                val preferenceHelper = getPreferenceHelper()
                val json = Gson().toJson(
                    parkDataResponse,
                    object : TypeToken<ParksDataResponse>() {}.type
                )
                // The fetched park is saved as JSON before openParkHome is called with the same
                // code.
                preferenceHelper.saveParkJson(json)
                presenter.openParkHome(code)
            }
        }
    }
}
