/*
 * RxJava zipper that pairs a park status with a media list into a Kotlin Pair, status first,
 * without inspecting either value.
 */
package app.park.screen

import app.park4.ParkLocationSource
import io.reactivex.rxjava3.functions.BiFunction

object ParkMediaZipper : BiFunction<ParkLocationSource.ParkStatus, List<*>, Pair<ParkLocationSource.ParkStatus, List<*>>> {
    override fun apply(status: ParkLocationSource.ParkStatus, media: List<*>) = status to media
}
