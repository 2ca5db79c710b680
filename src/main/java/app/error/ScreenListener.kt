/*
 * Defines a callback interface that reports a screen's start, resume, stop and errors, and the
 * sealed set of screens those callbacks can name. Each screen has two labels. `name` is a group
 * label shared by related screens, and `toString()` gives the individual screen. Screens tied to a
 * park carry a park code, and the group label for most of them is built from that code. Background
 * features also implement `Screen`, so they report through the same four callbacks.
 */
package app.error

/**
 * Every callback receives a `Screen` value, so the receiver can match it exhaustively with `when`
 * against the sealed hierarchy below.
 */
interface ScreenListener {
    fun onStart(screen: Screen)
    /**
     * Only this callback carries a cause; the other three report a screen and nothing else.
     */
    fun onError(screen: Screen, throwable: Throwable)
    fun onStop(screen: Screen)
    fun onResume(screen: Screen)

    /**
     * Because `Screen` is sealed, every implementation sits in this file. Adding one forces each
     * exhaustive `when` over `Screen` to handle it.
     */
    sealed interface Screen {
        // Holds the group label, which is distinct from `toString()`. For example,
        // `LearnNews.name` is "Learn-News" while `LearnNews.toString()` is "News".
        val name: String

        // Each subtype here sets its own `name` with the "Learn-" prefix, unlike the other groups,
        // which share one label.
        sealed class LearnScreen : Screen {
            data object LearnNews : LearnScreen() {
                override val name = "Learn-News"
                override fun toString(): String {
                    return "News"
                }
            }
            data object LearnArticles : LearnScreen() {
                override val name = "Learn-Articles"
                override fun toString(): String {
                    return "Articles"
                }
            }
        }
        // The getter returns the same constant for every subtype, so all five global objects
        // report "Global" as their name and differ only in `toString()`.
        sealed class GlobalScreen : Screen {
            override val name: String
                get() = "Global"
        }
        // The name is a fixed stored value. `ParkEventsScreen` therefore reports "Events" whatever
        // its park code is, unlike the `ParkScreen` subtypes.
        sealed class EventsScreen : Screen {
            override val name: String = "Events"
        }
        // The name is computed on each read from the subtype's `parkCode`. A park code of "YELL"
        // gives "Park-yell". `lowercase()` uses the root locale, so the result does not depend on
        // the device language.
        sealed class ParkScreen : Screen {
            abstract val parkCode: String
            override val name: String
                get() = "Park-${parkCode.lowercase()}"
        }
        // Its only subtype, `GlobalSearchItem`, gives "GlobalSearch" for both `name` and
        // `toString()`.
        sealed class GlobalSearchScreen : Screen {
            override val name: String = "GlobalSearch"
        }

        data object GlobalEvents : GlobalScreen() {
            override fun toString(): String {
                return "Events"
            }
        }
        data object GlobalNetwork : GlobalScreen() {
            override fun toString(): String {
                return "Network"
            }
        }
        data object GlobalServices : GlobalScreen() {
            override fun toString(): String {
                return "Services"
            }
        }
        data object GlobalFeatured : GlobalScreen() {
            override fun toString(): String {
                return "Featured"
            }
        }
        data object GlobalMessage : GlobalScreen() {
            override fun toString(): String {
                return "Message"
            }
        }
        data object GlobalSearchItem : GlobalSearchScreen() {
            override fun toString(): String {
                return "GlobalSearch"
            }
        }
        // This class extends `EventsScreen`, not `ParkScreen`, so `parkCode` is a plain property
        // here and does not appear in `name`. Its `toString()` text matches that of
        // `ParkEventsList`, but the two are different classes and never compare equal.
        data class ParkEventsScreen(val parkCode: String) : EventsScreen() {
            override fun toString(): String {
                return "Events(parkCode=$parkCode)"
            }
        }
        // For each park data class, equality and hashing come from `parkCode` and the class.
        // `ParkAlerts("yell")` equals another `ParkAlerts("yell")` but not `ParkPlaces("yell")`.
        // The overridden `toString()` only changes the text.
        data class ParkAlerts(override val parkCode: String) : ParkScreen() {
            override fun toString(): String {
                return "Alerts(parkCode=$parkCode)"
            }
        }
        data class ParkPlaces(override val parkCode: String) : ParkScreen() {
            override fun toString(): String {
                return "Places(parkCode=$parkCode)"
            }
        }
        data class ParkOverview(override val parkCode: String) : ParkScreen() {
            override fun toString(): String {
                return "Park(parkCode=$parkCode)"
            }
        }
        data class ParkAmenities(override val parkCode: String) : ParkScreen() {
            override fun toString(): String {
                return "Amenities(parkCode=$parkCode)"
            }
        }
        data class ParkThingsToDo(override val parkCode: String) : ParkScreen() {
            override fun toString(): String {
                return "ThingsToDo(parkCode=$parkCode)"
            }
        }
        data class ParkRoads(override val parkCode: String) : ParkScreen() {
            override fun toString(): String {
                return "Roads(parkCode=$parkCode)"
            }
        }
        data class ParkTrails(override val parkCode: String) : ParkScreen() {
            override fun toString(): String {
                return "Trails(parkCode=$parkCode)"
            }
        }
        data class ParkGtfs(override val parkCode: String) : ParkScreen() {
            override fun toString(): String {
                return "Gtfs(parkCode=$parkCode)"
            }
        }
        data class ParkZendeNix(override val parkCode: String) : ParkScreen() {
            override fun toString(): String {
                return "ZendeNix(parkCode=$parkCode)"
            }
        }
        data class ParkWebcams(override val parkCode: String) : ParkScreen() {
            override fun toString(): String {
                return "Webcams(parkCode=$parkCode)"
            }
        }
        data class ParkTours(override val parkCode: String) : ParkScreen() {
            override fun toString(): String {
                return "Tours(parkCode=$parkCode)"
            }
        }
        data class ParkEventsList(override val parkCode: String) : ParkScreen() {
            override fun toString(): String {
                return "Events(parkCode=$parkCode)"
            }
        }
        data class ParkVolunteer(override val parkCode: String) : ParkScreen() {
            override fun toString(): String {
                return "Volunteer(parkCode=$parkCode)"
            }
        }
        data class ParkEntrance(override val parkCode: String) : ParkScreen() {
            override fun toString(): String {
                return "Entrance(parkCode=$parkCode)"
            }
        }
        data class ParkVisitorCenters(override val parkCode: String) : ParkScreen() {
            override fun toString(): String {
                return "VisitorCenters(parkCode=$parkCode)"
            }
        }
        data class ParkCampgrounds(override val parkCode: String) : ParkScreen() {
            override fun toString(): String {
                return "Campgrounds(parkCode=$parkCode)"
            }
        }
        data class ParkWeather(override val parkCode: String) : ParkScreen() {
            override fun toString(): String {
                return "Weather(parkCode=$parkCode)"
            }
        }
        data class ParkLocations(override val parkCode: String) : ParkScreen() {
            override fun toString(): String {
                return "Locations(parkCode=$parkCode)"
            }
        }
        data class ParkGeyser(override val parkCode: String) : ParkScreen() {
            override fun toString(): String {
                return "Geyser(parkCode=$parkCode)"
            }
        }
        data class ParkTrailsPdf(override val parkCode: String) : ParkScreen() {
            override fun toString(): String {
                return "TrailsPdf(parkCode=$parkCode)"
            }
        }
        // Implements `Screen` directly, outside every group, so it shares no name logic with the
        // others. Its `toString()` gives "Undefined".
        data object UndefinedScreen : Screen {
            override val name: String = ""
            override fun toString(): String {
                return "Undefined"
            }
        }
    }

    /**
     * Background features that report through the listener, e.g. the activities sync.
     */
    sealed interface Feature : Screen {
        /**
         * No `toString()` override is given, so the data object's default text, "Activities", is
         * used. Its `name` has the same value.
         */
        data object Activities : Feature {
            override val name: String = "Activities"
        }
    }
}
