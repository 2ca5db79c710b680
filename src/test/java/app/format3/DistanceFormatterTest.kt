/*
 * Pins the output of the metric and imperial distance formatters and of TextFormatter's ISO date
 * reformat. The locale is set to US so decimal points and month names are the same on every
 * machine.
 */
package app.format3

import app.format.TextFormatter
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import java.util.Locale

class DistanceFormatterTest {
    private val metric = MetricDistanceFormatter()
    private val imperial = ImperialDistanceFormatter()

    /**
     * This runs before each test; the default locale is global to the JVM, so it also stays US for
     * any later tests.
     */
    @Before
    fun usLocale() = Locale.setDefault(Locale.US)

    @Test
    fun metricRoundsShortFormAndFloorsLongForm() {
        assertEquals("1 km", metric.formatDistance(995.0))
        // In the short form 347 m rounds to the nearest ten, giving 350, while the long form below
        // floors it to 340.
        assertEquals("350 m", metric.formatDistance(347.0))
        assertEquals("340 m", metric.formatDistanceLong(347.0))
        assertEquals("1.5km", metric.formatDistanceCompact(1500.0))
        assertEquals("120 km", metric.formatDistance(120_000.0))
    }

    @Test
    fun imperialSwitchesBetweenMilesAndFeet() {
        assertEquals("1 mile", imperial.formatDistance(1609.344))
        assertEquals("164 ft", imperial.formatDistance(50.0))
        // Half a mile in the long form is written without its leading zero.
        assertEquals(".5 miles", imperial.formatDistanceLong(1609.344 / 2))
        assertEquals("2 miles", imperial.formatDistanceLong(1609.344 * 1.6))
        assertEquals("2mi", imperial.formatDistanceCompact(1609.344 * 2))
    }

    @Test
    fun isoDateIsReformattedForDisplay() {
        assertEquals("July 04, 2024", TextFormatter.reformatIsoDate("2024-07-04"))
        assertEquals("", TextFormatter.reformatIsoDate(null))
    }
}
