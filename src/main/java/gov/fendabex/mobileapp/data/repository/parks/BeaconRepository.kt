/*
 * Turns AltBeacon ranging callbacks into a stream of beacon states held in one BehaviorSubject.
 * observeBeacons installs the single parser, swaps in a fresh range notifier, and then starts or
 * stops ranging depending on the device type. The notifier pushes Ranged lists into the subject.
 * startAsync and stopAsync toggle ranging later, and stopAsync also pushes Idle. The monitoring
 * flag is the state they share: the notifier emits only while it is false, and only startRanging
 * clears it.
 */
package gov.fendabex.mobileapp.data.repository.parks

import android.content.Context
import app.park2.BeaconIdentifier
import app.park2.BeaconState
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.subjects.BehaviorSubject
import org.altbeacon.beacon.Beacon
import org.altbeacon.beacon.BeaconManager
import org.altbeacon.beacon.BeaconParser
import org.altbeacon.beacon.Region
import org.altbeacon.beacon.RangeNotifier

class BeaconRepository(context: Context) {
    /**
     * The layout follows AltBeacon's format, and its identifier fields become id1, id2 and id3 on
     * each Beacon read in the notifier.
     */
    private val parser: BeaconParser = BeaconParser().setBeaconLayout("m:2-3=0215,i:4-19,i:20-21,i:22-23,p:24-24")
    /**
     * In AltBeacon, a region with all identifiers null matches any beacon, so every parsed beacon
     * is ranged.
     */
    private val region: Region = Region("all-beacons", null, null, null)
    private val beaconManager: BeaconManager = BeaconManager.getInstanceForApplication(context)
    /**
     * This subject has no initial value, so subscribers see nothing until the first Ranged or
     * Idle. Later subscribers get the latest state replayed.
     */
    private val subject: BehaviorSubject<BeaconState> = BehaviorSubject.create()
    /**
     * The notifier is kept so the next observeBeacons call can remove the one it added before.
     */
    private var rangeNotifier: RangeNotifier? = null
    /**
     * While true, range callbacks are dropped. Each helper sets the flag before calling the
     * manager, so the first callback after starting already passes.
     */
    private var monitoring: Boolean = true

    private fun startRanging() {
        monitoring = false
        beaconManager.startRangingBeacons(region)
    }

    private fun stopRanging() {
        monitoring = true
        beaconManager.stopRangingBeacons(region)
    }

    fun observeBeacons(isTablet: Boolean): BehaviorSubject<BeaconState> {
        Observable.create { emitter: ObservableEmitter<BeaconState> ->
            val monitoringRegion = beaconManager.getBeaconParsers()
            // Clearing before adding keeps repeated calls from stacking parsers.
            monitoringRegion.clear()
            monitoringRegion.add(parser)

            rangeNotifier?.let { beaconManager.removeRangeNotifier(it) }
            val notifier = RangeNotifier { beacons, region ->
                val beaconComparator = BeaconComparator()

                // This check skips callbacks that arrive after stopRanging.
                if (!monitoring) {
                    val result: List<BeaconIdentifier> =
                        beacons.sortedWith(beaconComparator).map {
                            BeaconIdentifier(
                                beaconMajor = it.id2.toString(),
                                beaconMinor = it.id3.toString(),
                                beaconUuid = it.id1.toString()
                            )
                        }

                    // Each callback emits the whole sorted list, which may be empty.
                    emitter.onNext(BeaconState.Ranged(result))
                }
            }
            rangeNotifier = notifier
            beaconManager.addRangeNotifier(notifier)

            // Tablets start ranging at once. Other devices stay stopped until startAsync.
            if (isTablet) {
                startRanging()
            } else {
                stopRanging()
            }
        }.subscribe(subject)

        // Every call returns the same subject.
        return subject
    }

    fun startAsync(): Completable {
        // The callable runs only on subscription, not when this method is called.
        return Completable.fromCallable {
            startRanging()
        }
    }

    fun stopAsync(): Completable {
        return Completable.fromCallable {
            stopRanging()
            // Idle is pushed after ranging stops, so it becomes the replayed latest state.
            subject.onNext(BeaconState.Idle)
        }
    }

    /**
     * Orders beacons by distance ascending; compareValues puts nulls first.
     */
    private class BeaconComparator : Comparator<Beacon> {
        override fun compare(o1: Beacon, o2: Beacon): Int {
            return compareValues(o1.distance, o2.distance)
        }

    }

    private companion object
}
