// Stand-in for AltBeacon's BeaconManager (org.altbeacon.beacon, not served here). There is no Bluetooth
// device here: ranging reports no beacons, unless a test sets a BeaconSimulator, whose beacons (those
// matching the region) are reported to the range notifiers, on the main thread, once when ranging starts
// and again on each call to rangeNow().
package org.altbeacon.beacon;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import org.altbeacon.beacon.simulator.BeaconSimulator;

public class BeaconManager {
    private static BeaconManager instance;
    private static BeaconSimulator beaconSimulator;

    private final Context context;
    private final List<BeaconParser> beaconParsers = new CopyOnWriteArrayList<>();
    private final Set<RangeNotifier> rangeNotifiers = new CopyOnWriteArraySet<>();
    private final Set<Region> rangedRegions = new CopyOnWriteArraySet<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    protected BeaconManager(Context context) { this.context = context.getApplicationContext(); }

    public static synchronized BeaconManager getInstanceForApplication(Context context) {
        if (instance == null) instance = new BeaconManager(context);
        return instance;
    }

    public static void setBeaconSimulator(BeaconSimulator simulator) { beaconSimulator = simulator; }

    public static BeaconSimulator getBeaconSimulator() { return beaconSimulator; }

    public List<BeaconParser> getBeaconParsers() { return beaconParsers; }

    public void addRangeNotifier(RangeNotifier notifier) { if (notifier != null) rangeNotifiers.add(notifier); }

    public boolean removeRangeNotifier(RangeNotifier notifier) { return rangeNotifiers.remove(notifier); }

    public void removeAllRangeNotifiers() { rangeNotifiers.clear(); }

    public Set<RangeNotifier> getRangingNotifiers() { return rangeNotifiers; }

    public Collection<Region> getRangedRegions() { return new ArrayList<>(rangedRegions); }

    public void startRangingBeacons(Region region) {
        rangedRegions.add(region);
        deliver(region);
    }

    public void stopRangingBeacons(Region region) { rangedRegions.remove(region); }

    /** Runs one scan cycle now: each ranged region gets the simulated beacons that match it. */
    public void rangeNow() {
        for (Region region : rangedRegions) deliver(region);
    }

    private void deliver(Region region) {
        handler.post(() -> {
            if (!rangedRegions.contains(region)) return;
            List<Beacon> found = new ArrayList<>();
            BeaconSimulator simulator = beaconSimulator;
            if (simulator != null && simulator.getBeacons() != null) {
                for (Beacon beacon : simulator.getBeacons()) {
                    if (region.matchesBeacon(beacon)) found.add(beacon);
                }
            }
            for (RangeNotifier notifier : rangeNotifiers) notifier.didRangeBeaconsInRegion(found, region);
        });
    }
}
