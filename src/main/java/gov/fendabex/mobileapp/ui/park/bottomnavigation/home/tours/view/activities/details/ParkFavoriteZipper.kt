/*
 * Pairs a full park container with its favorite flag, so both results of a zip travel downstream
 * together as one value.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.details

import gov.fendabex.mobileapp.park.data.ParkContainer
import io.reactivex.rxjava3.functions.BiFunction

internal val ParkFavoriteZipper =
    BiFunction<ParkContainer.Available.Full, Boolean, Pair<ParkContainer.Available.Full, Boolean>> { parkContainer, isFavorite ->
        parkContainer to isFavorite
    }
