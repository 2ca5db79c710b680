/*
 * Launches settings detail, audio description tours, PriroTix, email, URL and web-page screens
 * from a FragmentActivity held by a WeakActivityObserver. Each public method passes a lambda to
 * host.withActivity, and that lambda calls one private launcher in the companion object with the
 * activity it receives. Launchers that target the settings detail screen need the navigator
 * itself, because they read its lazily resolved activityClass.
 */
package park.navigation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import gov.fendabex.mobileapp.settings.presentation.ui.screen.downloded.PriroTixActivity
import gov.fendabex.mobileapp.ui.audiodescriptiontours.view.AudioDescriptionToursActivity
import gov.fendabex.mobileapp.ui.settings.view.activity.GlobalSettingsDetailActivity
import gov.fendabex.mobileapp.ui.webPage.view.WebPageActivity
import app.lifecycle.WeakActivityObserver
import settings.SettingsStrings

class AppNavigator(activity: FragmentActivity) : DefaultLifecycleObserver {
    private val host = WeakActivityObserver(activity)

    /**
     * Resolved once, on first use by a settings launcher; it is always
     * GlobalSettingsDetailActivity.
     */
    private val activityClass: Class<out Activity> by lazy { resolveActivityClass() }

    /**
     * Inside the lambda, this is the AppNavigator, because the block has no receiver, and it is
     * the activity supplied by host.
     */
    fun openSettingsTypeThree() = host.withActivity {
        launchSettingsTypeThree(this, it)
    }

    fun openSettingsTypeNine() = host.withActivity {
        launchSettingsTypeNine(this, it)
    }

    fun openAudioDescriptionTours() = host.withActivity {
        launchAudioDescriptionTours(it)
    }

    fun openPriroTix() = host.withActivity {
        launchPriroTix(it)
    }

    fun sendEmail(extra: List<Uri>?) = host.withActivity {
        launchEmail(extra, it)
    }

    fun openUrl(link: String) = host.withActivity {
        launchUrl(link, it)
    }

    fun openWebPage() = host.withActivity {
        launchWebPage(WebPageActivity::class.java, it)
    }

    private companion object {
        private fun resolveActivityClass(): Class<out Activity> {
            return GlobalSettingsDetailActivity::class.java
        }

        private fun launchSettingsTypeThree(
            navigator: AppNavigator,
            activity: FragmentActivity
        ) {
            // Settings variants differ only by the integer "type" extra, here 3 and 9 below. The
            // receiving screen has to read that same key.
            activity.startActivity(Intent(activity, navigator.activityClass).apply {
                putExtra("type", 3)
            })
        }

        private fun launchSettingsTypeNine(
            navigator: AppNavigator,
            activity: FragmentActivity
        ) {
            activity.startActivity(Intent(activity, navigator.activityClass).apply {
                putExtra("type", 9)
            })
        }

        private fun launchAudioDescriptionTours(
            activity: FragmentActivity
        ) {
            val intent = Intent(activity, AudioDescriptionToursActivity::class.java)
            activity.startActivity(intent)
        }

        private fun launchPriroTix(
            activity: FragmentActivity
        ) {
            val intent = Intent(activity, PriroTixActivity::class.java)
            activity.startActivity(intent)
        }

        private fun launchEmail(
            extra: List<Uri>?,
            activity: FragmentActivity,
        ) {
            // ACTION_SEND_MULTIPLE with a wildcard type lets the intent carry any number of
            // attachments. The message/rfc822 MIME hint below narrows the handlers toward mail
            // apps.
            val intent = Intent(Intent.ACTION_SEND_MULTIPLE).apply {
                type = "*/*"
                putExtra(
                    Intent.EXTRA_EMAIL,
                    arrayOf(ContextCompat.getString(activity, SettingsStrings.emailAddress))
                )
                putExtra(Intent.EXTRA_SUBJECT, ContextCompat.getString(activity, SettingsStrings.emailSubject))
                // The body resource is parsed as HTML and flattened to plain text. The result is
                // then used as a format string.
                val emailFormat = HtmlCompat.fromHtml(
                    ContextCompat.getString(activity, SettingsStrings.emailBody),
                    HtmlCompat.FROM_HTML_MODE_LEGACY,
                    null,
                    null
                ).toString()
                // The flattened body must hold two placeholders, in order. For example, a device
                // model and a release of "14" become the model name and "Android 14".
                val emailBody =
                    String.format(
                        emailFormat,
                        Build.MODEL.toString(),
                        "Android ${Build.VERSION.RELEASE}"
                    )
                putExtra(Intent.EXTRA_TEXT, emailBody)
                putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("message/rfc822"))
                // A null list adds no attachments. A non-null list is copied into an ArrayList,
                // because putParcelableArrayListExtra accepts only that type.
                extra?.let {
                    putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(it))
                }
                // Lets the chosen mail app read the attached content URIs.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            // Wraps the send intent in a chooser titled "Send mail...", so the user picks the
            // handler each time.
            activity.startActivity(Intent.createChooser(intent, "Send mail..."))
        }

        private fun launchUrl(
            url: String,
            activity: FragmentActivity,
        ) {
            // Failures (bad URI, no handler) are ignored
            runCatching {
                val uri = Uri.parse(url)
                // The result of runCatching is discarded, so the caller gets no signal on whether
                // anything opened.
                activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
            }
        }

        private fun launchWebPage(
            activityClass: Class<*>,
            activity: FragmentActivity,
        ) {
            // The URL and title come from string resources under plain string keys. Any receiving
            // screen has to use these same literals.
            val intent = Intent(activity, activityClass).apply {
                putExtra(
                    "EXTRA_PAGE_NAVIGATION_URL",
                    activity.getString(SettingsStrings.pageUrl)
                )
                putExtra(
                    "EXTRA_PAGE_NAVIGATION_TITLE",
                    activity.getString(SettingsStrings.pageTitle)
                )
            }
            activity.startActivity(intent)
        }
    }

    /**
     * Gives callers direct access to the held activity through the same host.withActivity path the
     * launchers use.
     */
    fun withContext(block: (FragmentActivity) -> Unit) = host.withActivity(block)
}
