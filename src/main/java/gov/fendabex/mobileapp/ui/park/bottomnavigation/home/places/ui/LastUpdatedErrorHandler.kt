/*
 * When a stream fails, builds a relative "Updated … ago" label from precomputed minutes, hours and
 * days and writes it into the place through the view model; the Throwable itself is never read.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui

import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.entity.ui.Place
import io.reactivex.rxjava3.functions.Consumer
import app.resources2.Result

internal class LastUpdatedErrorHandler(
    private val minutes: Long,
    private val hours: Long,
    private val days: Long,
    private val viewModel: PlaceDetailsViewModel
) : Consumer<Throwable> {
    override fun accept(t: Throwable) {

        // The branches are tested in order, so for example minutes=90 and hours=1 skips the first
        // branch and gives "Updated 1 hour ago".
        val value = when {
            minutes < 60 -> "Updated $minutes minutes ago"
            hours < 24 -> if (hours == 1L) "Updated $hours hour ago"
            else "Updated $hours hours ago"
            // This is reached only when minutes >= 60 and hours >= 24.
            days == 1L -> "Updated yesterday"
            else -> "Updated $days days ago"
        }
        // The mapper always returns Success, holding a copy of the place with only the updated
        // field changed.
        val mapper: (Place) -> Result<Place> = {

            Result.Success(it.copy(updated = value))
        }
        viewModel.updatePlace(mapper)
    }
}
