/*
 * Supplies the "what's new" announcements to show after an update, computed only when load() is
 * subscribed. A fixed list of announcements, each tagged with a "major.minor" version, is filtered
 * to those newer than the previous version saved in preferences and no newer than the hard-coded
 * current version. Filtering also clears a visits-suggestion flag in preferences when the previous
 * version is 2.0 or later, so every load can write preferences.
 */
package whatsnew

import app.home3.Announcement
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.common.domain.BackgroundResource
import gov.fendabex.mobileapp.common.domain.StringResource
import androidx.compose.ui.graphics.toArgb as getColorArgb
import io.reactivex.rxjava3.core.Single
import app.preferences.AppPreferences
import repository.SingleSource
import app.home2.SingleSource2
import compose.bridge.AppColors

class WhatsNewRepository(
    private val sharedPreferences: AppPreferences
) : SingleSource<List<Announcement>>, SingleSource2 {

    /**
     * Several entries may share a version, and both 1.19 entries are returned together whenever
     * the range covers 1.19. Filtering keeps this list's order.
     */
    private val items = listOf(
        Announcement(
            version = "1.17",
            image = BackgroundResource.Drawable(R.drawable.first_fire_trespass),
            textInformation = Announcement.Content.TextInformation(
                title = StringResource.Resource(R.string.whats_new_first_original_title),
                description = StringResource.Resource(R.string.whats_new_first_original_description),
                color = BackgroundResource.ColorArgb(AppColors.color09.getColorArgb())
            )
        ),
        Announcement(
            version = "1.19",
            image = BackgroundResource.Drawable(R.drawable.map_marker_pins),
            textInformation = Announcement.Content.TextInformation(
                title = StringResource.Simple("Updated Map Pins"),
                description = StringResource.Simple(
                    "Enhanced map pins highlight visitor centers, trailheads and other key locations for easier park navigation."
                ),
                color = BackgroundResource.ColorArgb(AppColors.color04.getColorArgb())
            )
        ),
        Announcement(
            version = "1.19",
            image = BackgroundResource.Drawable(R.drawable.dark_mode),

            textInformation = Announcement.Content.TextInformation(
                title = StringResource.Simple("Dark Mode"),
                description = StringResource.Simple(
                    "New Dark Mode improves nighttime visibility.  Note* the dark mode map requires internet access and is not available offline."
                ),
                color = BackgroundResource.ColorArgb(AppColors.color09.getColorArgb())
            )
        ),

        Announcement(
            version = "2.0",
            image = null,
            textInformation = Announcement.Content.ListInformation(
                listOf(
                    Announcement.Content.TextInformation(
                        title = StringResource.Simple("New App Home"),
                        description = StringResource.Simple("Explore a redesigned home screen with helpful articles and tools to plan and prepare for your next park visit."),
                        color = BackgroundResource.ColorArgb(AppColors.color04.getColorArgb())
                    ),
                    Announcement.Content.TextInformation(
                        title = StringResource.Simple("Track Your Park Visits"),
                        description = StringResource.Simple("The new Visited feature helps you keep track of parks you’ve explored and map out where you’ve been across the National Park System."),
                        color = BackgroundResource.ColorArgb(AppColors.color04.getColorArgb())
                    ),
                    Announcement.Content.TextInformation(
                        title = StringResource.Simple("Android Auto"),
                        description = StringResource.Simple("Now compatible with Android Auto—access NPS driving tours and podcasts right from your car as you explore"),
                        color = BackgroundResource.ColorArgb(AppColors.color04.getColorArgb())
                    ),
                )
            )
        ),

        Announcement(
            version = "2.3",
            image = BackgroundResource.Drawable(R.drawable.park_of_the_day_img),
            textInformation = Announcement.Content.TextInformation(
                title = StringResource.Simple("Park of the Day Widget"),
                description = StringResource.Simple("Discover a new park every day from your home screen. To add the widget, long-press an empty area on your home screen and select “Add Widget”."),
                color = BackgroundResource.ColorArgb(AppColors.color04.getColorArgb())
            )
        ),

        Announcement(
            version = "2.4",
            image = BackgroundResource.Drawable(R.drawable.pdf_maps),
            textInformation = Announcement.Content.TextInformation(
                title = StringResource.Simple("PDF Brochure maps"),
                description = StringResource.Simple("Use the classic brochure-style maps—just tap the map layers button to enable them."),
                color = BackgroundResource.ColorArgb(AppColors.color04.getColorArgb())
            )
        ),
    )


    // Encodes "major.minor" as major * 1000 + minor so versions compare as numbers.
    private fun parseVersion(version: String): Int? {
        // Example: "1.19" splits into ["1", "19"] and gives 1019; "2.3" gives 2003. Parts after
        // the second are ignored, so "2.3.1" also gives 2003.
        val parts = version.split(".")
        // A missing part returns null, but a non-numeric part makes toInt throw
        // NumberFormatException instead.
        val major = parts.getOrNull(0)?.toInt() ?: return null
        val minor = parts.getOrNull(1)?.toInt() ?: return null
        return major * 1000 + minor
    }

    private fun filterUpdates(): List<Announcement> {
        // No stored previous version, or one that lacks two parts, yields no announcements.
        val previousVersion =
            sharedPreferences.previousAppVersion?.let { parseVersion(it) ?: return listOf() }
                ?: return listOf()
        // The current version is the literal "2.14" (2014), so items tagged above 2.14 are never
        // returned.
        val currentVersion = parseVersion("2.14") ?: return listOf()

        val lastVersionUpdatedToNew = parseVersion("2.0")

        if (lastVersionUpdatedToNew != null) {
            // Any previous version of 2.0 (2000) or later clears the flag. This runs before the
            // equality check, so it also happens when no announcements are returned.
            if (previousVersion >= lastVersionUpdatedToNew) {
                sharedPreferences.isVisitsSuggestionAvailableOnSaved = false
            }
        }

        // An unchanged version shows nothing.
        if (previousVersion == currentVersion) {
            return listOf()
        }

        // A previous version higher than the current one skips this branch and reaches the empty
        // result below.
        if (previousVersion < currentVersion) {
            return items.filter {
                val version = parseVersion(it.version) ?: return@filter false
                // Example: previous "1.19" gives the range 1020..2014, which keeps 2.0, 2.3 and
                // 2.4 and drops 1.17 and both 1.19 entries.
                version in (previousVersion + 1)..currentVersion
            }
        }
        return listOf()
    }

    override fun load(): Single<List<Announcement>> {
        // fromCallable defers the work until subscription and repeats it, including the preference
        // write, on each subscription. It runs on the subscriber's thread because no scheduler is
        // set, and a thrown NumberFormatException reaches onError.
        return Single.fromCallable {
            filterUpdates()
        }
    }

}
