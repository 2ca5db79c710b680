/*
 * Shows the details of one news item passed in through the launching intent: title, date, image
 * with caption, location and abstract, park name, plus link and share buttons. onCreate calls
 * loadNewsFromIntent, which either fills the views at once or, when a "parkName" extra is present,
 * hands the item to the injected presenter. In that case the views are filled only when showNews
 * is called, and showNews also hides the progress overlay. Every setup method reads the shared
 * newsObj field, so it must be assigned before populateViews runs. Tapping the park name can fetch
 * park details through the presenter and open one park or a list of them.
 */
package gov.fendabex.mobileapp.ui.news.view.activities

import globalmessage.GlobalMessageIndicatorPresenter
import utils.ClickListener
import utils.DateUtils
import utils.DeviceHelper
import utils.ShareHelper
import databinding.NewsDetailsBinding
import analytics.AnalyticsLogger
import imaging.ImageSource
import imagerequest.ImageRequestBuilder
import imageloader.ImageLoader
import newsdetails.NewsDetailsPresenter
import cj.o_2

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.util.Linkify
import android.util.Patterns
import android.view.Menu
import android.view.View

import androidx.core.view.isGone

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.base.BaseActivity
import gov.fendabex.mobileapp.park.data.response.park.ParksDataResponse
import gov.fendabex.mobileapp.ui.news.entity.NewsDataResponse
import gov.fendabex.mobileapp.ui.toolbar.MenuItemSettingsBinding
import gov.fendabex.mobileapp.ui.toolbar.ToolbarView

import io.reactivex.rxjava3.functions.Consumer

import javax.inject.Inject

class NewsDetailsActivity : BaseActivity() {

    @Inject
    lateinit var presenter: NewsDetailsPresenter

    @Inject lateinit var globalMessageIndicatorPresenter: GlobalMessageIndicatorPresenter

    @Inject
    lateinit var analyticsLogger: AnalyticsLogger

    private lateinit var binding: NewsDetailsBinding
    /**
     * Set from the intent in loadNewsFromIntent and replaced in showNews; reading it before either
     * assignment throws, since it is lateinit.
     */
    private lateinit var newsObj: NewsDataResponse
    /**
     * Filled only on the presenter path; it stays null when the intent has no "parkName" extra.
     */
    private var parkCode: String? = null
    private var parkName: String = ""

    /**
     * Built lazily on the first track call in onResume, after onCreate has read parkCode, so the
     * screen name and code are fixed from then on. For example, parkCode "abcd" gives
     * "Park/News/Details" with "ABCD", and a null parkCode gives "NPS News/Details" with a null
     * code.
     */
    private val eventParams: AnalyticsLogger.ScreenEvent by lazy {
        analyticsLogger.createScreenEvent(
            when {
                parkCode == null -> "NPS News/Details"
                else -> "Park/News/Details"
            },
            parkCode?.uppercase()
        )
    }

    private val toolbar = ToolbarView.Standard()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NewsDetailsBinding.inflate(layoutInflater, null, false)
        setView(binding.root)

        loadNewsFromIntent()

        globalMessageIndicatorPresenter.attachToolbar(toolbar)
    }

    /**
     * The presenter is released before the activity's own teardown runs.
     */
    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Rebinds the toolbar items each time the menu is prepared, using the white settings
        // style, the indicator refresh callback and this activity's item handler.
        toolbar.onBind(menu, MenuItemSettingsBinding::White, globalMessageIndicatorPresenter::refreshIndicatorState, ::onOptionsItemSelected)
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onResume() {
        super.onResume()
        eventParams.track()

        // Refreshes the indicator only when the bound toolbar actually shows one.
        if (toolbar.hasGlobalMessageIndicator) {
            globalMessageIndicatorPresenter.refreshIndicatorState()
        }
    }

    private fun loadNewsFromIntent() {
        // Phones are locked to portrait, while other devices follow the user's rotation setting.
        requestedOrientation = if (DeviceHelper.isPhone(this)) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            ActivityInfo.SCREEN_ORIENTATION_USER
        }
        // setupToolbar must run before any view is populated, because it installs the action bar
        // that supportActionBar!! depends on.
        setupToolbar()

        // The cast throws if the "newsDetails" extra is missing or is not a NewsDataResponse.
        newsObj = intent.getSerializableExtra("newsDetails") as NewsDataResponse
        when {
            // A "parkName" extra selects the presenter path, which passes the park name and item
            // to getNewsDetails and leaves populateViews to showNews. Without that extra, the item
            // from the intent is shown as is.
            intent.getStringExtra("parkName") != null -> {
                parkName = intent.getStringExtra("parkName")!!
                parkCode = intent.getStringExtra("parkCode")
                presenter.getNewsDetails(parkName, newsObj)
            }
            else -> {
                populateViews()
            }
        }
    }

    private fun populateViews() {
        // setupParkName relies on parkName, which is already set at this point on the presenter
        // path and stays "" otherwise.
        setupParkName()
        setupTitle()
        setupReleaseDate()
        setupImage()
        setupCaption()
        setupLocation()
        setupUrlButton()
        setupShareButton()
        // This runs after setupUrlButton, and shows the link button only when there is a URL.
        if (!newsObj.url.isNullOrEmpty()) binding.newsLinkButton.visibility = View.VISIBLE
    }

    /**
     * A null code does nothing. Codes are comma-separated, so "abcd" takes the single-park branch
     * and "abcd,efgh" takes the multi-park branch with two requests.
     */
    private fun loadParks(parkCode: String?) {
        if (parkCode != null) {
            val parkCodes = parkCode.split(",")
            if (parkCodes.size == 1) {
                // A single park is serialized with Gson into the app preferences as the selected
                // park before openPark is called. Errors are ignored, and if getParkDetails
                // returns null no request is made.
                presenter.getParkDetails(parkCode)?.subscribe(
                    Consumer { parkDataResponse ->
                        val gson = Gson()
                        val type = object : TypeToken<ParksDataResponse>() {}.type
                        getAppPreferences().setSelectedParkJson(gson.toJson(parkDataResponse, type))
                        presenter.openPark(parkCode)
                    },
                    Consumer<Throwable> { }
                )
            } else {
                // Results build up in this list. showParks runs only when the number of successful
                // results equals the number of codes, so one failed or null request means the list
                // is never shown.
                val parks: ArrayList<ParksDataResponse?> = arrayListOf()
                for (code: String in parkCodes) {
                    // Once every park has been loaded, hand the full list over
                    presenter.getParkDetails(code)?.subscribe(
                        Consumer {
                            parks.add(it)
                            if (parks.size == parkCodes.size) {
                                presenter.showParks(parks)
                            }
                        },
                        Consumer<Throwable> { }
                    )
                }
            }
        }
    }

    /**
     * An empty or null URL hides the button with INVISIBLE, which keeps its layout space.
     */
    private fun setupUrlButton() {
        when (newsObj.url?.length) {
            0, null -> {
                binding.newsLinkButton.visibility = View.INVISIBLE
            }
            else -> {
                binding.newsLinkButton.visibility = View.VISIBLE
                binding
                    .newsLinkButton
                    .setOnClickListener { view: View ->
                        val intent = Intent(Intent.ACTION_VIEW)
                        // The URL is opened only when it matches Android's web-URL pattern. If no
                        // installed app can handle the intent, the exception is caught and the tap
                        // does nothing.
                        if (Patterns.WEB_URL.matcher(newsObj.url.toString()).matches()) {
                            try {
                                intent.data = Uri.parse(newsObj.url)
                                startActivity(intent)
                            } catch (e: ActivityNotFoundException) {
                            }
                        }
                    }
            }
        }
    }

    private fun setupShareButton() {
        // Sharing is disabled without a URL. Otherwise the button is tinted and shares the
        // message, the title-cased park full name (empty if null), the URL and the park code.
        when (newsObj.url?.length) {
            0, null -> {
                binding.newsShareButton.isEnabled = false
            }
            else -> {
                binding
                    .newsShareButton
                    .backgroundTintList =
                    resources.getColorStateList(R.color.webpage_white, null)
                binding
                    .newsShareButton
                    .setOnClickListener(
                        object : ClickListener() {
                            override fun onSingleClick(v: View?) {

                                ShareHelper.share(
                                    this@NewsDetailsActivity,
                                    getString(R.string.share_news_message),
                                    DateUtils.toTitleCase(newsObj.parkFullName.orEmpty()),
                                    newsObj.url.toString(),
                                    "News",
                                    newsObj.parkCode
                                )
                            }
                        }
                    )
            }
        }
    }

    private fun setupCaption() {
        // Both caption and credit feed the image_credit string, and the caption view is hidden
        // only when both are empty or there is no image.
        if (newsObj.image != null) {
            if (newsObj.image?.caption.isNullOrEmpty() &&
                newsObj.image?.credit.isNullOrEmpty()
            ) {
                binding.newsImageCaptionTV.visibility = View.GONE
            } else {
                val creditForImage = getString(
                    R.string.image_credit,
                    newsObj.image?.caption.orEmpty(),
                    newsObj.image?.credit.orEmpty()
                )
                val captionSpan = SpannableString(creditForImage)
                // Italics start at the caption's length and run to the end, which assumes the
                // formatted string begins with the caption. A 6-character caption puts indices 6
                // to the end in italics, and a null caption puts the whole string in italics.
                captionSpan.setSpan(
                    StyleSpan(Typeface.ITALIC),
                    newsObj.image?.caption?.length ?: 0,
                    captionSpan.length,
                    0
                )
                binding.newsImageCaptionTV.text = captionSpan
            }
            // The alt text is set even when the caption is hidden.
            binding.newsImageView.contentDescription = newsObj.image?.altText
        } else {
            binding.newsImageCaptionTV.visibility = View.GONE
        }
    }

    private fun setupImage() {

        val image = newsObj.image
        // A null image or a blank imageUrl hides the image view and skips loading.
        val isNoImage = image?.imageUrl.isNullOrBlank()
        binding.newsImageView.isGone = isNoImage
        if (isNoImage) { return }

        // The request carries the image, the park code and a placeholder color, and the loader
        // then fills newsImageView.
        val request = ImageRequestBuilder.build(image, ImageSource, newsObj.parkCode, R.color.image_placeholder, true)
        ImageLoader(this).load(binding.newsImageView, request)
    }

    private fun setupLocation() {
        // The location is "city, state" when both are present, otherwise whichever one exists,
        // otherwise "". That value is the receiver of the labeled apply block below.
        when {
            !newsObj.cityName.isNullOrEmpty() &&
                    !newsObj.stateCode.isNullOrEmpty() -> {
                "${newsObj.cityName}, ${newsObj.stateCode}"
            }
            !newsObj.cityName.isNullOrEmpty() -> {
                newsObj.cityName.toString()
            }
            !newsObj.stateCode.isNullOrEmpty() -> {
                newsObj.stateCode.toString()
            }
            else -> {
                ""
            }
        }.apply location@{
            // With no location, the description is just the HTML-converted abstract, with web URLs
            // linkified.
            when (isEmpty()) {
                true -> {
                    binding.newsDescriptionTV.text = o_2.X0(DateUtils.fromHtml(newsObj.newsAbstract))
                    Linkify.addLinks(binding.newsDescriptionTV, Linkify.WEB_URLS)
                }
                else -> {
                    // The location is prefixed to the abstract before HTML conversion. The span
                    // range comes from the raw location length, so the location and nothing more
                    // gets the styling only when conversion leaves that prefix the same length.
                    val fullText = this + " - " + newsObj.newsAbstract
                    SpannableString(o_2.X0(DateUtils.fromHtml(fullText)))
                        .apply { setSpan(StyleSpan(Typeface.BOLD), 0, this@location.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
                        .apply {
                            // For "Moab, UT" (8 characters), bold and color both cover indices
                            // 0–8.
                            setSpan(
                                ForegroundColorSpan(resources.getColor(R.color.near_black, null)),
                                0,
                                this@location.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                        .also { binding.newsDescriptionTV.text = it }
                    // Linkify runs after the text is set, so URLs inside the abstract become links
                    // alongside the bold and color spans.
                    Linkify.addLinks(binding.newsDescriptionTV, Linkify.WEB_URLS)
                }
            }
        }
        // Without this movement method, the link spans would not respond to taps.
        binding.newsDescriptionTV.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun setupReleaseDate() {
        // A blank date leaves the date view as the layout defines it.
        when (newsObj.releaseDate.isNullOrBlank()) {
            true -> {
            }
            false -> {
                val releaseDate =
                    this
                        .newsObj
                        .releaseDate
                        .orEmpty()
                        .let { (DateUtils.formatDate(it)) }
                binding.newsDateTV.text = releaseDate
            }
        }
    }

    private fun setupTitle() {
        // A blank title leaves the title view as the layout defines it.
        when (newsObj.title.isNullOrBlank()) {
            true -> {
            }
            false -> {
                binding
                    .newsTitleTV
                    .text = newsObj.title
            }
        }
    }

    private fun setupParkName() {
        val parkFullname =
            when (intent.getBooleanExtra("fromGlobalHome", false)) {
                false -> {
                    DateUtils.toTitleCase(
                        parkName
                    )
                }
                else -> {
                    when (newsObj.parkFullName.isNullOrEmpty()) {
                        false -> {
                            DateUtils.toTitleCase(
                                newsObj.parkFullName.toString()
                            )
                        }
                        true -> {
                            // This branch is reached only when parkFullName is empty, so one code
                            // yields "" and hides the label. Several codes, or a null parkCode,
                            // fail the size check and show the all-parks string.
                            val parkCodes = newsObj.parkCode?.split(",")
                            val parkFullName =
                                when (parkCodes?.size == 1) {
                                    true -> {
                                        when (newsObj.parkFullName.isNullOrEmpty()) {
                                            false -> {
                                                newsObj.parkFullName.toString()
                                            }
                                            true -> {
                                                ""
                                            }
                                        }
                                    }
                                    false -> {
                                        getString(R.string.all_parks)
                                    }
                                }
                            DateUtils.toTitleCase(parkFullName)
                        }
                    }
                }
            }
        // This is a blank check on the name. The shown text keeps a leading space in front of the
        // name.
        when (" $parkFullname".trim().isEmpty()) {
            true -> {
                binding.newsParkNameTV.visibility = View.GONE
            }
            false -> {
                binding.newsParkNameTV.visibility = View.VISIBLE
                binding.newsParkNameTV.text = " $parkFullname"
                DeviceHelper.styleAsLink(binding.newsParkNameTV)
                binding
                    .newsParkNameTV
                    .setOnClickListener(
                        object : ClickListener() {
                            override fun onSingleClick(view: View?) {
                                // Tapping loads parks only for items opened from the global home,
                                // while other taps are ignored.
                                when (intent.getBooleanExtra("fromGlobalHome", false)) {
                                    true -> {
                                        loadParks(newsObj.parkCode)
                                    }
                                    false -> {}
                                }
                            }
                        }
                    )
            }
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.apply {
            // The title is cleared but title display stays enabled. Items opened from the global
            // home get the loading background color, and all others get white.
            title = ""
            setBackgroundDrawable(
                when (intent.getBooleanExtra("fromGlobalHome", false)) {
                    true -> {
                        ColorDrawable(resources.getColor(R.color.loading_background, null))
                    }
                    false -> {
                        ColorDrawable(resources.getColor(R.color.white, null))
                    }
                }
            )
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setDisplayShowTitleEnabled(true)
        }
    }

    /**
     * The progress bar and overlay are always shown or hidden together.
     */
    fun setButtonsVisibility(visibility: Int) {
        binding.newsProgressBar.visibility = visibility
        binding.newsOverlay.visibility = visibility

        if (visibility == View.VISIBLE) {
            // While the overlay is visible, its empty click listener takes taps so they do not
            // reach the views underneath.
            binding.newsOverlay.setOnClickListener {
                // do nothing
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // The up arrow behaves the same as the back button.
        onBackPressed()
        return true
    }

    fun showNews(news: NewsDataResponse) {
        newsObj = news
        // The item is rendered before the loading overlay is hidden, so the views are filled by
        // the time it disappears.
        populateViews()
        setButtonsVisibility(View.GONE)
    }
}
