/*
 * Combines a ParkContainer with a Unit signal by returning the container unchanged and ignoring
 * the signal.
 */
package app.park.screen

import gov.fendabex.mobileapp.park.data.ParkContainer
import io.reactivex.rxjava3.functions.BiFunction

object ContainerKeeper : BiFunction<ParkContainer, Unit, ParkContainer> {
    override fun apply(container: ParkContainer, unit: Unit) = container
}
