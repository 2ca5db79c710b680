/*
 * Shows one settings detail screen, chosen by the integer "type" extra on the launching intent:
 * terms of use, source-code attribution, feedback, or theme appearance. onCreate inflates the
 * binding, sets orientation and toolbar, then fills one shared layout for that type, hiding the
 * hero image and footer and revealing only the views the type uses. The appearance buttons save a
 * new theme mode off the main thread, and a separate ThemeManager mode stream moves the check icon
 * to the matching button. Every Rx subscription goes into the disposables container, including the
 * feedback link that fetches email content and passes it to AssetReader.sendEmail.
 */
package gov.fendabex.mobileapp.ui.settings.view.activity

import settings.analytics.AboutTracking
import settings.analytics.AppearanceTracking
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.text.HtmlCompat
import app.ui.binding.DetailsScreenBinding
import feedback.data.MessageSource
import app.format.TextFormatter
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.base.BaseActivity
import app.lookup2.Identifier
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import app.theme.ThemeManager
import app.theme.ThemePreferences
import app.ui2.AssetReader
import app.ui2.ContentFormatter
import app.ui2.UiHelper

class GlobalSettingsDetailActivity : BaseActivity() {
    @Inject
    lateinit var feedbackEmailContent: MessageSource

    @Inject
    lateinit var settingsAppearanceTracking: AppearanceTracking

    @Inject
    lateinit var settingsAboutTracking: AboutTracking

    @Inject
    lateinit var settingsAnalytics: Identifier


    /**
     * The extra is read on first use, inside onCreate, when the intent is available, and then
     * cached. A missing extra gives -1, which matches no branch in configureContent, so only the
     * hidden hero and footer are applied.
     */
    private val settingTypeLazy: Lazy<Int> = lazy {
        intent.getIntExtra("type", -1)
    }
    private val settingType: Int
        get() = settingTypeLazy.value

    private lateinit var binding: DetailsScreenBinding

    /**
     * One listener serves all three theme buttons and picks the mode by comparing the clicked
     * view's id. The tracking call runs at once on the main thread, while only the returned save
     * Completable is moved to the io scheduler. An unmatched id yields an already-completed
     * Completable, and onErrorComplete swallows save errors so the subscription never delivers an
     * error.
     */
    private val themeClickListener = View.OnClickListener { view ->
        val id = view.id
        val b = binding
        val action: Completable = when {
            id == b.firstButton.id -> {
                settingsAppearanceTracking.setDarkTheme()
                ThemeManager.saveMode(ThemePreferences.ThemeMode.DARK)
            }
            id == b.secondButton.id -> {
                settingsAppearanceTracking.setLightTheme()
                ThemeManager.saveMode(ThemePreferences.ThemeMode.LIGHT)
            }
            id == b.thirdButton.id -> {
                settingsAppearanceTracking.setSystemTheme()
                ThemeManager.saveMode(ThemePreferences.ThemeMode.SYSTEM)
            }
            else -> Completable.complete()
        }
        disposables.add(
            action
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorComplete()
                .subscribe()
        )
    }

    private fun setupOrientationAndToolbar() {
        // Tablets are locked to portrait, while phones follow the user's rotation setting.
        requestedOrientation = if (UiHelper.isTablet(this)) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            ActivityInfo.SCREEN_ORIENTATION_USER
        }
        setSupportActionBar(binding.toolbar)
    }

    private fun configureContent() {
        val b = binding
        b.heroImage.visibility = View.GONE
        b.footerText.visibility = View.GONE

        // The shown types are 2 for terms, 5 for source code, 3 for feedback and 9 for appearance.
        // Any other value leaves the layout's text and extra views as inflated.
        when (settingType) {
            2 -> {
                val title = getString(R.string.lbl_terms_of_use)
                setTitle(title)
                b.captionText.text = title

                val content = getString(R.string.legal_tos)
                // Terms text is rendered through ContentFormatter, unlike the feedback branch,
                // which parses the same string with HtmlCompat itself.
                ContentFormatter.setHtmlText(content, b.detailText, this)

                settingsAboutTracking.initialize()
                settingsAboutTracking.uninject()
            }

            5 -> {
                val title = getString(R.string.attrib_source_code)
                setTitle(title)
                b.captionText.text = title
                b.detailText.text = TextFormatter.toSpanned(getString(R.string.attrib_source_code_message))
            }

            3 -> {
                val title = getString(R.string.about_app_section_feedback)
                setTitle(title)
                b.captionText.text = title

                b.noteText.text = getString(R.string.lbl_terms_of_use)
                b.noteText.visibility = View.VISIBLE

                val section1Body = getString(R.string.legal_tos)
                b.detailText.text = HtmlCompat.fromHtml(section1Body, HtmlCompat.FROM_HTML_MODE_LEGACY, null, null)
                // Without LinkMovementMethod, links inside the parsed HTML would display but not
                // respond to taps. The same applies to the titleText and subtitleText spans below.
                b.detailText.movementMethod = LinkMovementMethod.getInstance()

                b.labelText.text = getString(R.string.about_app_section_message)
                b.labelText.visibility = View.VISIBLE

                b.titleText.text = buildFeedbackLinkSpan()
                b.titleText.movementMethod = LinkMovementMethod.getInstance()
                b.titleText.visibility = View.VISIBLE

                b.valueText.text = getString(R.string.feedback_calls_section_title)
                b.valueText.visibility = View.VISIBLE

                b.subtitleText.text = HtmlCompat.fromHtml(getString(R.string.feedback_calls_section_body), HtmlCompat.FROM_HTML_MODE_LEGACY, null, null)
                b.subtitleText.movementMethod = LinkMovementMethod.getInstance()
                b.subtitleText.visibility = View.VISIBLE

                settingsAboutTracking.initialize()
                settingsAboutTracking.uninject()
            }

            9 -> {
                val title = getString(R.string.about_app_section_appearance)
                setTitle(title)
                b.captionText.text = title

                b.buttonContainer.visibility = View.VISIBLE

                b.firstButton.setOnClickListener(themeClickListener)
                b.secondButton.setOnClickListener(themeClickListener)
                b.thirdButton.setOnClickListener(themeClickListener)

                // Both tracking calls happen once per onCreate, and onResume repeats only the
                // uninject call.
                settingsAppearanceTracking.initialize()
                settingsAppearanceTracking.uninject()
            }
        }
    }

    /**
     * Each emitted mode checks at most one button, and passing 0 clears the icon on the others.
     * For example, SYSTEM checks thirdButton and clears firstButton and secondButton.
     */
    private fun updateThemeIcons(mode: ThemePreferences.ThemeMode) {
        val b = binding
        b.firstButton.setIconResource(
            if (mode == ThemePreferences.ThemeMode.DARK) R.drawable.check else 0
        )

        b.secondButton.setIconResource(
            if (mode == ThemePreferences.ThemeMode.LIGHT) R.drawable.check else 0
        )

        b.thirdButton.setIconResource(
            if (mode == ThemePreferences.ThemeMode.SYSTEM) R.drawable.check else 0
        )
    }

    /**
     * The phone number is substituted into the message, and the clickable span covers only its
     * first occurrence. For example, with the message "Call 555 today" and the phone "555", start
     * is 5 and end is 8.
     */
    private fun buildFeedbackLinkSpan(): SpannableString {
        val phone = getString(R.string.nps_phone_number)
        val section2Message = getString(R.string.feedback_calls_section_message, phone)
        val spannable = SpannableString(section2Message)

        val start = section2Message.indexOf(phone)
        val end = start + phone.length
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Each tap starts a new fetch. ofType drops any item that is not an EmailMessage,
                // and fetch errors complete silently, so nothing is sent in those cases.
                disposables.add(
                    feedbackEmailContent
                        .get()
                        .ofType(MessageSource.EmailMessage::class.java)
                        .onErrorComplete()
                        .subscribe(FeedbackEmailSubscriber(this@GlobalSettingsDetailActivity, phone))
                )
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)

        // The binding must be assigned before the two setup calls below, because both of them read
        // it.
        binding = DetailsScreenBinding.inflate(layoutInflater, null, false)
        setView(binding.root)

        setupOrientationAndToolbar()
        configureContent()

        // This subscription is made for every screen type, not only type 9, so the button icons
        // follow the saved mode even when the buttons stay unused. updateThemeIcons runs on the
        // main thread for each emission.
        disposables.add(
            ThemeManager.getModeFlowable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { mode -> updateThemeIcons(mode) }
                .onErrorComplete()
                .subscribe()
        )
    }

    /**
     * Reports screen views to analytics.
     */
    override fun onResume() {
        super.onResume()

        // Both trackers are called here whatever the screen type, including the tracker that
        // configureContent did not initialize for this type.
        settingsAppearanceTracking.uninject()
        settingsAboutTracking.uninject()
    }

    /**
     * Navigates to the previous screen if a navigation control on the toolbar is pressed.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Hands received feedback content to [AssetReader.sendEmail].
     */
    private class FeedbackEmailSubscriber(
        private val activity: GlobalSettingsDetailActivity,
        private val title: String
    ) : Consumer<MessageSource.EmailMessage> {
        /**
         * Receives feedback content.
         *
         * @param content A populated feedback data object
         */
        @Throws(Exception::class)
        override fun accept(content: MessageSource.EmailMessage) {
            onContentReceived(content)
        }

        private fun onContentReceived(content: MessageSource.EmailMessage) {
            // The phone number captured when the span was built is passed as the title argument,
            // together with the subject and body of the received message.
            AssetReader.sendEmail(activity, title, content.subject, content.body)
        }
    }

}
