/*
 * Shows the detail page for one basic-information tile of a park: an address, contact, directions,
 * fees, hours or weather view. onCreate inflates the binding, reads the park data and the tile
 * subtype from the intent, fills the header, then lets showTileDetails pick one show method. That
 * method adds inflated rows to detailsContainer, or to the address sections. Each row helper
 * inflates a layout, sets its text, attaches it and returns the row, so callers can hide an empty
 * section or add a click handler. The screen depends on that order: parksDataResponse must be read
 * before anything uses it, and the lazily built analytics screen takes the title that
 * showTileDetails sets during onCreate.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.basicinformation.detail.view

import analytics.AnalyticsLogger
import android.content.pm.ActivityInfo
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import databinding.ActivityBasicInformationDetailBinding
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.base.ParkBaseActivity
import gov.fendabex.mobileapp.park.data.model.ParkTileSubTypes
import gov.fendabex.mobileapp.park.data.response.HoursResponse
import gov.fendabex.mobileapp.park.data.response.ParksAddressResponse
import gov.fendabex.mobileapp.park.data.response.ParksEntranceFeesResponse
import gov.fendabex.mobileapp.park.data.response.park.ParksDataResponse
import gov.fendabex.mobileapp.park.data.response.park.ParksEntrancePassesResponse
import java.math.RoundingMode
import javax.inject.Inject
import presenter.BasicInformationDetailPresenter
import utils.ContactActions
import utils.DateUtils
import utils.DeviceHelper
import utils.SafeClickListener

class BasicInformationDetailActivity : ParkBaseActivity() {
    /**
     * Inflated once in onCreate; every row helper appends into views reached through it, so none
     * of them may run before onCreate.
     */
    private lateinit var binding: ActivityBasicInformationDetailBinding

    @Inject
    lateinit var presenter: BasicInformationDetailPresenter

    /**
     * Filled from the "parksDataResponse" intent extra in readIntentExtras. Everything else in the
     * screen reads the park from here.
     */
    lateinit var parksDataResponse: ParksDataResponse

    @Inject
    lateinit var analyticsLogger: AnalyticsLogger

    /**
     * Built once, on its first use in onResume. That comes after onCreate has set the tile title,
     * so the screen name ends with that title. For example, the address tile logs "Park/Basic
     * Information/" followed by the address title string. It also reads parksDataResponse, which
     * must be set by then.
     */
    private val analyticsScreen = lazy {
        analyticsLogger.screen(
            "Park/Basic Information/" + title,
            parksDataResponse.parkCode
        )
    }

    private fun getAnalyticsScreen() = analyticsScreen.value

    /**
     * Stays null when the "basicInfoItem" extra is missing. showTileDetails then returns without
     * adding any content or the empty view.
     */
    private var tileSubType: ParkTileSubTypes? = null
    /**
     * Holds the number of the phone row the user last tapped. It is set just before the dial
     * action starts.
     */
    private var pendingPhoneNumber: String = ""

    /**
     * Sends the toolbar up button through normal back handling and returns true to mark the event
     * as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBasicInformationDetailBinding.inflate(layoutInflater, null, false)
        setView(binding.root)
        // Must run before configureHeader and showTileDetails, because both read parksDataResponse
        // and tileSubType.
        readIntentExtras()
        configureHeader()
        showTileDetails()
    }

    override fun onResume() {
        super.onResume()
        getAnalyticsScreen().logView()
    }

    private fun readIntentExtras() {
        // The cast requires the extra to be present and to be a ParksDataResponse. If it is
        // missing or of another type, the cast throws and the screen cannot open.
        parksDataResponse = intent.getSerializableExtra("parksDataResponse") as ParksDataResponse

        val basicInfoItemName = intent.getStringExtra("basicInfoItem")

        // valueOf needs the exact enum constant name and throws IllegalArgumentException for any
        // other string. A missing extra gives null instead.
        tileSubType = if (basicInfoItemName == null) null else ParkTileSubTypes.valueOf(basicInfoItemName)
    }

    /**
     * Each branch sets the activity title, the tile heading, the icon and its accessibility
     * description. If the tile has data, it calls that tile's show method and returns. Otherwise
     * control leaves the when and falls through to the empty view. For example, the fees tile with
     * both lists null or empty ends up showing emptyView. A null or unlisted subtype returns
     * before anything else is shown.
     */
    private fun showTileDetails() {
        when (tileSubType) {
            ParkTileSubTypes.ADDRESS_TILE -> {
                // Only the address tile clears the padding on contentLayout. The other tiles keep
                // the padding that the layout defines.
                binding.contentLayout.setPadding(0, 0, 0, 0)

                setTitle(resources.getString(R.string.park_tile_address_title))
                binding.tileTitle.text = resources.getString(R.string.park_tile_address_title)
                binding.tileIcon.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_address, null))
                binding.tileIcon.contentDescription = resources.getString(R.string.access_bis_address_tile_icon_accessibility_content_description)

                val addresses = parksDataResponse.addresses
                if (addresses != null && !addresses.isEmpty()) {
                    showAddresses()
                    return
                }
            }

            ParkTileSubTypes.CONTACT_TILE -> {
                setTitle(resources.getString(R.string.park_tile_contact_title))
                binding.tileTitle.text = resources.getString(R.string.park_tile_contact_title)

                binding.tileIcon.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_contact, null))
                binding.tileIcon.contentDescription = resources.getString(R.string.access_bis_contact_tile_icon_accessibility_content_description)

                val contactsResponse = parksDataResponse.contacts
                val contacts = contactsResponse?.phoneNumbers
                val emails = contactsResponse?.emailAddresses

                // One list is enough to count as content: a park with phones but no emails still
                // goes to showContacts.
                if (contacts.isNullOrEmpty() && emails.isNullOrEmpty()) {
                } else {
                    showContacts()
                    return
                }
            }
            ParkTileSubTypes.DIRECTIONS_TILE -> {
                setTitle(resources.getString(R.string.park_tile_directions_title))
                binding.tileTitle.text = resources.getString(R.string.park_tile_directions_title)

                binding.tileIcon.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_direction, null))
                binding.tileIcon.contentDescription = resources.getString(R.string.access_bis_direction_tile_icon_accessibility_content_description)

                val directionsInfo = parksDataResponse.directionsInfo
                val directionsUrl = parksDataResponse.directionsUrl

                // Either the text or the link alone is enough to show the directions view.
                if (directionsInfo.isNullOrEmpty() && directionsUrl.isNullOrEmpty()) {
                } else {
                    showDirections()
                    return
                }
            }

            ParkTileSubTypes.FEES_TILE -> {
                setTitle(resources.getString(R.string.park_tile_fees_title))
                binding.tileTitle.text = resources.getString(R.string.park_tile_fees_title)

                binding.tileIcon.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_fees, null))
                binding.tileIcon.contentDescription = resources.getString(R.string.access_bis_fee_tile_icon_accessibility_content_description)

                val entranceFees = parksDataResponse.entranceFees
                val entrancePasses = parksDataResponse.entrancePasses

                // The fees view opens if there are fees or passes. showEntranceFees later hides
                // whichever section has nothing in it.
                if (entranceFees.isNullOrEmpty() && entrancePasses.isNullOrEmpty()) {
                } else {
                    showEntranceFees()
                    return
                }
            }

            ParkTileSubTypes.OPERATING_HOURS_TILE -> {
                setTitle(resources.getString(R.string.park_tile_hours_title))
                binding.tileTitle.text = resources.getString(R.string.park_tile_hours_title)

                binding.tileIcon.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_calendar_week, null))
                binding.tileIcon.contentDescription = resources.getString(R.string.access_bis_operation_hours_tile_icon_accessibility_content_description)

                val operatingHours = parksDataResponse.operatingHours
                if (operatingHours == null || operatingHours.isEmpty()) {
                } else {
                    showOperatingHours()
                    return
                }
            }

            ParkTileSubTypes.WEATHER_TILE -> {
                setTitle(resources.getString(R.string.park_tile_weather_title))
                binding.tileTitle.text = resources.getString(R.string.park_tile_weather_title)

                binding.tileIcon.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_weather_tile, null))
                binding.tileIcon.contentDescription = resources.getString(R.string.access_bis_weather_tile_icon_accessibility_content_description)

                val weatherInfo = parksDataResponse.weatherInfo

                if (weatherInfo.isNullOrEmpty()) {
                } else {
                    showWeather()
                    return
                }
            }
            else -> return
        }

        // Reached only when the selected tile's data was null or empty.
        binding.emptyView.visibility = View.VISIBLE
    }

    /**
     * Walks the address list twice, first for "Physical" and then for "Mailing" entries. Physical
     * blocks are therefore always shown above mailing ones, whatever order the list has. The type
     * match is exact and case-sensitive, and an entry with a null type matches neither.
     */
    private fun showAddresses() {
        val addresses = parksDataResponse.addresses
        var physicalAddresses = 0
        addresses?.let {
            for (parksAddressResponse in addresses) {
                if (parksAddressResponse.type.equals("Physical")) {
                    // Puts a single-space line between physical address blocks, so two physical
                    // addresses show as block, blank line, block.
                    if (physicalAddresses > 0) {
                        addAddressLine(" ", binding.addressLayout.physicalAddressDescLL)
                    }

                    showPhysicalAddress(parksAddressResponse)
                    physicalAddresses++
                }
            }
        }

        // Hides the whole physical section when no entry had that type. The mailing section is
        // handled the same way below.
        if (physicalAddresses == 0) {
            binding.addressLayout.physicalAddressLL.visibility = View.GONE
        }

        var mailingAddresses = 0
        addresses?.let {
            for (parksAddressResponse in addresses) {
                if (parksAddressResponse.type.equals("Mailing")) {
                    showMailingAddress(parksAddressResponse)
                    mailingAddresses++
                }
            }
        }
        if (mailingAddresses == 0) {
            binding.addressLayout.mailingAddressLL.visibility = View.GONE
        }

        // The address container is made visible even when both of its sections were hidden.
        binding.addressLayout.root.visibility = View.VISIBLE
    }

    private fun showContacts() {
        // The header is added before its rows so that it sits above them. Its view is kept so it
        // can be hidden if no row ends up being added.
        val phoneCard = addSectionHeader(resources.getString(R.string.park_details_phone_numbers))
        var counter = 0
        val contacts = parksDataResponse.contacts
        val phones = contacts?.phoneNumbers

        phones?.let {
            for (contactsPhoneResponse in phones) {
                val number = contactsPhoneResponse.phoneNumber
                val type = contactsPhoneResponse.type
                // Entries with no type or no number are skipped and not counted, so a list made
                // only of such entries hides the phone header.
                if (type == null || type.isEmpty() || number == null || number.isEmpty()) {

                } else {
                    val extension = contactsPhoneResponse.extension
                    // For type "Voice", number "123" and extension "45", the row reads "Voice :
                    // 123, ext. 45". With no extension it reads "Voice : 123".
                    val ext = if (extension == null || extension.isEmpty()
                        ) "" else ", ext. " + contactsPhoneResponse.extension
                    val view = addClickableRow(
                        contactsPhoneResponse.type + " : " +
                                number +
                                ext, true
                    )

                    counter++

                    DeviceHelper.markClickable(view)
                    view.setOnClickListener {
                        // The tap stores the number and passes only phoneNumber to the dial
                        // action. The extension shown in the row is not passed.
                        pendingPhoneNumber = number
                        ContactActions.callPhone(
                            this,
                            contactsPhoneResponse.phoneNumber

                        )
                    }
                }
            }
        }

        if (counter == 0) {
            phoneCard.visibility = View.GONE
        }

        // Resets the count so the email section is hidden or kept on its own rows only.
        counter = 0

        val emailCard = addSectionHeader(resources.getString(R.string.park_details_email_addresses))

        val emails = parksDataResponse.contacts?.emailAddresses

        emails?.let {
            for (contactsEmailAddress in emails) {
                val emailAddress = contactsEmailAddress.emailAddress
                // Only non-empty addresses get a row and a tap handler that starts an email with
                // an empty subject and body.
                if (emailAddress != null && emailAddress.isNotEmpty()) {
                    val view = addEmailRow("${contactsEmailAddress.emailAddress}")
                    DeviceHelper.markClickable(view)
                    counter++
                    view.setOnClickListener {
                        ContactActions.sendEmail(
                            this,
                            contactsEmailAddress.emailAddress,
                            "",
                            ""
                        )
                    }
                }
            }
        }

        if (counter == 0) {
            emailCard.visibility = View.GONE
        }
    }

    /**
     * Replaces the container's layout params with wrap-content params and a guideline16 top
     * margin. showWeather uses the same spacing.
     */
    private fun showDirections() {
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        params.setMargins(0, resources.getDimension(R.dimen.guideline16).toInt(), 0, 0)
        binding.detailsContainer.layoutParams = params

        if (!parksDataResponse.directionsInfo.isNullOrEmpty()) {
            // The trailing newline leaves a blank line between the directions text and the map
            // link below it.
            addClickableRow(parksDataResponse.directionsInfo + "\n", false)
        }

        if (!parksDataResponse.directionsUrl.isNullOrEmpty()) {
            val directionsHereText = resources.getString(R.string.directions_map)
            val view = addClickableRow(directionsHereText, false)
            val directionsUrlText = view as TextView
            directionsUrlText.setTextColor(resources.getColor(R.color.nps_blue, null))
            underlineText(directionsUrlText)
            DeviceHelper.markClickable(view)
            directionsUrlText.setOnClickListener(object : SafeClickListener() {
                override fun onSafeClick(view: View) {
                    // The empty-string prefix turns the nullable URL into a String. It was already
                    // checked to be non-empty above.
                    presenter.openDirectionsUrl("" + parksDataResponse.directionsUrl)
                }
            })
        }
    }

    private fun showEntranceFees() {
        // For each fee or pass, adds three rows in turn: a title, a description and a cost line.
        // Each section header is hidden when its list is null or empty.
        val feeCard = addSectionHeader(resources.getString(R.string.park_details_entrance_fees))

        var counter = 0

        val fees = parksDataResponse.entranceFees

        fees?.let {
            for (parkEntranceFee in fees) {
                addFeeTitle("${parkEntranceFee.title}")
                addClickableRow("${parkEntranceFee.description}", false)
                // The post-increment passes a 0-based index to addFeeItem, which uses it to spot
                // the last fee. The same count then decides whether the fee header is hidden.
                addFeeItem(parkEntranceFee, counter++)
            }
        }

        if (counter == 0) {
            feeCard.visibility = View.GONE
        }

        val entranceCard = addSectionHeader(resources.getString(R.string.park_details_entrance_passes))
        // Restarted at 0 so that addPassItem's last-item test counts positions within the pass
        // list only.
        counter = 0

        val passes = parksDataResponse.entrancePasses
        passes?.let {
            for (parkEntrancePass in passes) {
                addFeeTitle("${parkEntrancePass.title}")
                addClickableRow("${parkEntrancePass.description}", false)
                addPassItem(parkEntrancePass, counter++)
            }
        }
        if (counter == 0) {
            entranceCard.visibility = View.GONE
        }
    }

    /**
     * For each entry, adds in order: an optional name header, an optional description, "Standard
     * Hours" with its days, then "Exceptions" with each exception's name, date range and days. A
     * spacer ends each entry.
     */
    private fun showOperatingHours() {
        val operatingHours = parksDataResponse.operatingHours

        operatingHours?.let {
            for (parksOperatingHoursResponse in operatingHours) {
                val name = parksOperatingHoursResponse.name
                if (name != null && !name.isEmpty()) {
                    addSectionHeader("${parksOperatingHoursResponse.name}")
                }
                val description = parksOperatingHoursResponse.description
                if (description != null && description.isNotEmpty()) {
                    addClickableRow("${parksOperatingHoursResponse.description}", false)
                }
                if (parksOperatingHoursResponse.standardHours != null) {
                    addHoursHeader("Standard Hours")
                    showHours(parksOperatingHoursResponse.standardHours)
                }

                if (parksOperatingHoursResponse.exceptions != null) {
                    val exceptions = parksOperatingHoursResponse.exceptions
                    if (exceptions != null && exceptions.isNotEmpty()) {
                        // The "Exceptions" header is added only when the list has at least one
                        // item, not merely when it is non-null.
                        addHoursHeader("Exceptions")

                        val exceptionList = parksOperatingHoursResponse.exceptions
                        exceptionList?.let {
                            for (parkExceptionsResponse in exceptionList) {
                                addHoursHeader("${parkExceptionsResponse.name}")
                                // The dates are joined as given, without formatting, for example
                                // "2024-01-01 to 2024-01-02".
                                addHoursDetail(parkExceptionsResponse.startDate + " to " + parkExceptionsResponse.endDate)
                                showHours(parkExceptionsResponse.exceptionHours)
                            }
                        }
                    }
                }

                // Added after every entry, including the last, to separate one schedule from the
                // next.
                addSpacer()
            }
        }
    }

    /**
     * Uses the same container spacing as showDirections, then adds the weather text as one plain
     * row.
     */
    private fun showWeather() {
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        params.setMargins(0, resources.getDimension(R.dimen.guideline16).toInt(), 0, 0)
        binding.detailsContainer.layoutParams = params

        if (!parksDataResponse.weatherInfo.isNullOrEmpty()) {
            addClickableRow("${parksDataResponse.weatherInfo}", false)
        }
    }

    private fun underlineText(textView: TextView) {
        // ORs in the underline flag so the paint flags already set on the view are kept.
        textView.paintFlags = textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }

    private fun configureHeader() {
        // Phones are held in portrait, while other devices follow the user's rotation setting.
        requestedOrientation = if (DeviceHelper.isPhone(this))
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_USER

        binding.parkName.text = DateUtils.formatName(parksDataResponse.fullName)
    }

    /**
     * Adds one row per day, Sunday through Saturday, and only for days whose text is non-empty.
     * Each row is built from that day's string resource with the day's value put in. A null
     * HoursResponse adds nothing.
     */
    private fun showHours(dailyHours: HoursResponse?) {
        if (dailyHours == null) {
            return
        }

        if (!dailyHours.sunday.isNullOrEmpty()) {
            addClickableRow(
                getString(
                    R.string.hours_sunday,
                    dailyHours.sunday
                ), false
            )
        }
        if (!dailyHours.monday.isNullOrEmpty()) {
            addClickableRow(
                getString(
                    R.string.hours_monday,
                    dailyHours.monday
                ), false
            )
        }
        if (!dailyHours.tuesday.isNullOrEmpty()) {
            addClickableRow(
                getString(
                    R.string.hours_tuesday,
                    dailyHours.tuesday
                ), false
            )
        }
        if (!dailyHours.wednesday.isNullOrEmpty()) {
            addClickableRow(
                getString(
                    R.string.hours_wednesday,
                    dailyHours.wednesday
                ), false
            )
        }
        if (!dailyHours.thursday.isNullOrEmpty()) {
            addClickableRow(
                getString(
                    R.string.hours_thursday,
                    dailyHours.thursday
                ), false
            )
        }
        if (!dailyHours.friday.isNullOrEmpty()) {
            addClickableRow(
                getString(
                    R.string.hours_friday,
                    dailyHours.friday
                ), false
            )
        }
        if (!dailyHours.saturday.isNullOrEmpty()) {
            addClickableRow(
                getString(
                    R.string.hours_saturday,
                    dailyHours.saturday
                ), false
            )
        }
    }

    /**
     * Styles the row as a link, bold and dark blue and underlined. The caller adds the click
     * handler.
     */
    private fun addEmailRow(content: String?): View {
        val linearLayoutInflater = LayoutInflater.from(this)
        // Every helper inflates with attachToRoot false, so the parent's layout params apply, and
        // then adds the row itself with addView.
        val rowView = linearLayoutInflater.inflate(R.layout.fragment_view_park_details_row, binding.detailsContainer, false)

        val tv = rowView.findViewById<TextView>(R.id.text1)
        TextViewCompat.setTextAppearance(tv, R.style.NPSMobile_Body_Bold)
        tv.setTextColor(resources.getColor(R.color.nps_dark_blue, null))

        underlineText(tv)
        tv.text = content

        binding.detailsContainer.addView(rowView)
        return rowView
    }

    /**
     * The returned row is what showContacts and showEntranceFees hide when their section turns out
     * to be empty.
     */
    private fun addSectionHeader(content: String?): View {
        val linearLayoutInflater = LayoutInflater.from(this)
        val rowView = linearLayoutInflater.inflate(R.layout.fragment_view_park_details_header, binding.detailsContainer, false)

        val tv = rowView.findViewById<TextView>(R.id.sectionHeaderText)
        tv.text = content

        binding.detailsContainer.addView(rowView)
        return rowView
    }

    /**
     * Uses a different header layout from addSectionHeader. It marks the parts inside an hours
     * entry.
     */
    private fun addHoursHeader(content: String?): View {
        val linearLayoutInflater = LayoutInflater.from(this)
        val rowView = linearLayoutInflater.inflate(R.layout.fragment_view_park_details_header_70, binding.detailsContainer, false)

        val tv = rowView.findViewById<TextView>(R.id.headerText)
        tv.text = content

        binding.detailsContainer.addView(rowView)

        return rowView
    }

    /**
     * Shows an exception's date range under its name header.
     */
    private fun addHoursDetail(content: String): View {
        val linearLayoutInflater = LayoutInflater.from(this)
        val rowView = linearLayoutInflater.inflate(R.layout.fragment_view_park_details_fee_item_detail, binding.detailsContainer, false)

        val tv = rowView.findViewById<TextView>(R.id.text)
        tv.text = content

        binding.detailsContainer.addView(rowView)
        return rowView
    }

    private fun addSpacer(): View {
        val linearLayoutInflater = LayoutInflater.from(this)
        val rowView = linearLayoutInflater.inflate(R.layout.fragment_view_park_details_spacer, binding.detailsContainer, false)

        binding.detailsContainer.addView(rowView)
        return rowView
    }

    /**
     * Adds the row to the layout passed in instead of detailsContainer. It builds both the lines
     * of a physical address block and the blank line between blocks. Rows are bold, light blue and
     * underlined.
     */
    private fun addAddressLine(content: String, layout: LinearLayout): View {
        val linearLayoutInflater = LayoutInflater.from(this)
        val rowView = linearLayoutInflater.inflate(R.layout.fragment_view_park_details_row, layout, false)

        var tv = rowView.findViewById<TextView>(R.id.text1)
        TextViewCompat.setTextAppearance(tv, R.style.NPSMobile_Body_Bold)
        underlineText(tv)
        tv.setTextColor(resources.getColor(R.color.nps_light_blue, null))
        tv.text = content

        layout.addView(rowView)
        return rowView
    }

    /**
     * Always appends to the mailing section in plain style, with no click handler.
     */
    private fun addAddressPart(text: String): View {
        val linearLayoutInflater = LayoutInflater.from(this)
        val rowView = linearLayoutInflater.inflate(R.layout.fragment_view_park_details_row, binding.addressLayout.mailingAddressDescLL, false)

        val tv = rowView.findViewById<TextView>(R.id.text1)

        tv.text = text

        binding.addressLayout.mailingAddressDescLL.addView(rowView)
        return rowView
    }

    /**
     * Adds the cost line that addFeeItem and addPassItem build for each fee or pass.
     */
    private fun addFeeLine(content: String): View {
        val linearLayoutInflater = LayoutInflater.from(this)
        val rowView = linearLayoutInflater.inflate(R.layout.fragment_view_park_details_fee_item_row, binding.detailsContainer, false)

        val tv = rowView.findViewById<TextView>(R.id.desciption)
        tv.text = content

        binding.detailsContainer.addView(rowView)
        return rowView
    }

    /**
     * Null or empty cost shows as "$0.00". Otherwise the trimmed text is parsed and rounded to 2
     * places. For example, "25" gives "$25.00", "12.345" gives "$12.34" and "12.355" gives
     * "$12.36" under HALF_EVEN. Text that is not a number is shown as given, trimmed.
     */
    private fun addPassItem(passes: ParksEntrancePassesResponse, counter: Int) {
        val cost: String

        val feeCost = passes.cost

        cost = if( feeCost == null || feeCost.isEmpty() ){
            "0.00"
        } else {
            // For example, a cost of "25" becomes "25.00", and the "$$cost" template below makes
            // it "$25.00".
            feeCost.trim().toString().let { it.toBigDecimalOrNull()?.setScale(2, RoundingMode.HALF_EVEN)?.toString() ?: it }
        }

        var end: String

        // The index from showEntranceFees is compared with the size of this list. With 3 passes,
        // indexes 0 and 1 get a newline and index 2 does not.
        val passList = parksDataResponse.entrancePasses

        // The last pass gets no trailing line break
        end = if (passList != null && passList.size == counter + 1) {
            "$$cost"
        } else {
            "$$cost\n"
        }

        addFeeLine(end)
    }

    /**
     * Works the same way as addPassItem but reads entranceFees. For example, " 7.5 " is trimmed,
     * becomes "7.50" and is shown as "$7.50", while a null or empty cost shows as "$0.00".
     */
    private fun addFeeItem(fees: ParksEntranceFeesResponse, counter: Int) {
        var cost: String

        val feeCost = fees.cost

        cost = if( feeCost == null || feeCost.isEmpty() ){
            "0.00"
        } else {
            feeCost.trim().toString().let { it.toBigDecimalOrNull()?.setScale(2, RoundingMode.HALF_EVEN)?.toString() ?: it }
        }
        var end: String

        val feeList = parksDataResponse.entranceFees
        // The last fee gets no trailing line break
        end = if (feeList != null && feeList.size == counter + 1) {
            "$$cost"
        } else {
            "$$cost\n"
        }

        addFeeLine(end)
    }

    /**
     * Adds the title row that comes before each fee's or pass's description and cost line.
     */
    private fun addFeeTitle(content: String): View {
        val linearLayoutInflater = LayoutInflater.from(this)
        val rowView = linearLayoutInflater.inflate(R.layout.fragment_view_park_details_fee_item_title, binding.detailsContainer, false)

        val tv = rowView.findViewById<TextView>(R.id.description)
        tv.text = content

        binding.detailsContainer.addView(rowView)
        return rowView
    }

    /**
     * Adds up to three street lines, then a city and state line, then a postal code line, each as
     * a plain row in the mailing section. Parts that are null or empty are left out.
     */
    private fun showMailingAddress(parksAddressResponse: ParksAddressResponse) {
        var address1 = parksAddressResponse.line1
        var address2 = parksAddressResponse.line2
        var address3 = parksAddressResponse.line3

        var city = parksAddressResponse.city
        var state = parksAddressResponse.stateCode
        var zip = parksAddressResponse.postalCode

        if (address1 != null && !address1.isEmpty()) {
            addAddressPart(address1)
        }
        if (address2 != null && !address2.isEmpty()) {
            addAddressPart(address2)
        }
        if (address3 != null && !address3.isEmpty()) {
            addAddressPart(address3)
        }

        // City and state share a line when both are present, as in "Town, ST". Otherwise whichever
        // one exists gets the line on its own.
        if (city != null && !city.isEmpty() && state != null && !state.isEmpty()) {
            city = "$city, $state"
            addAddressPart(city)
        } else if (city != null && !city.isEmpty()) {
            addAddressPart(city)
        } else if (state != null && !state.isEmpty()) {
            addAddressPart(state)
        }

        if (zip != null && !zip.isEmpty()) {
            addAddressPart(zip)
        }
    }

    /**
     * Builds one address block and, at the same time, a single-line address for the map action.
     * Each part that is present becomes a line in the block and is added to that string with a
     * space before it. For example, line1 "1 Main St", city "Town", state "ST" and zip "12345"
     * give "1 Main St Town, ST 12345".
     */
    private fun showPhysicalAddress(parksAddressResponse: ParksAddressResponse) {
        var address1 = parksAddressResponse.line1
        var address2 = parksAddressResponse.line2
        var address3 = parksAddressResponse.line3

        var city = parksAddressResponse.city
        var state = parksAddressResponse.stateCode
        var zip = parksAddressResponse.postalCode

        var deviceAddress = ""
        val linearLayoutInflater = LayoutInflater.from(this)
        // The block is inflated without being attached. The line casts below need its root view to
        // be a LinearLayout.
        val rowView = linearLayoutInflater.inflate(R.layout.fragment_view_park_details_address_no_spacing, binding.addressLayout.physicalAddressDescLL, false)

        if (address1 != null && !address1.isEmpty()) {
            deviceAddress += address1
            addAddressLine(address1, rowView as LinearLayout)
        }
        if (address2 != null && !address2.isEmpty()) {
            deviceAddress += " $address2"
            addAddressLine(address2, rowView as LinearLayout)
        }
        if (address3 != null && !address3.isEmpty()) {
            deviceAddress += " $address3"
            addAddressLine(address3, rowView as LinearLayout)
        }
        if (city != null && !city.isEmpty() && state != null && !state.isEmpty()) {
            deviceAddress += " $city, $state"
            city = "$city, $state"
            addAddressLine(city, rowView as LinearLayout)
        } else if (city != null && !city.isEmpty()) {
            deviceAddress += " $city"
            addAddressLine(city, rowView as LinearLayout)
        } else if (state != null && !state.isEmpty()) {
            deviceAddress += " $state"
            addAddressLine(state, rowView as LinearLayout)
        }

        if (zip != null && !zip.isEmpty()) {
            deviceAddress += " $zip"
            addAddressLine(zip, rowView as LinearLayout)
        }

        // A val copy of the built address, read by the click handler.
        val finalDeviceAddress = deviceAddress

        binding.addressLayout.physicalAddressDescLL.addView(rowView)
        rowView.isClickable = true

        DeviceHelper.markClickable(rowView)
        rowView.setOnClickListener {
            // A tap does nothing when every address part was empty. Otherwise it opens a map with
            // the park name, or an empty name when that is null.
            if (finalDeviceAddress.isNotEmpty()) {
                ContactActions.openMap(
                    parksDataResponse.name ?: "",
                    finalDeviceAddress,
                    this
                )
            }
        }
    }

    /**
     * Adds a text row to detailsContainer but sets no listener itself; callers that need a tap
     * action add one. Passing phone as true gives the bold, dark blue, underlined link style.
     * Passing false leaves the layout's own style.
     */
    private fun addClickableRow(content: String?, phone: Boolean): View {
        val linearLayoutInflater = LayoutInflater.from(this)
        val rowView = linearLayoutInflater.inflate(R.layout.fragment_view_park_details_row, binding.detailsContainer, false)

        val tv = rowView.findViewById<TextView>(R.id.text1)

        if (phone) {
            TextViewCompat.setTextAppearance(tv, R.style.NPSMobile_Body_Bold)
            tv.setTextColor(resources.getColor(R.color.nps_dark_blue, null))
            underlineText(tv)
        }
        tv.text = content

        binding.detailsContainer.addView(rowView)
        return rowView
    }
}
