// Stand-in for AltBeacon's BeaconSimulator (org.altbeacon.beacon.simulator, not served here): the
// beacons a test wants ranging to report.
package org.altbeacon.beacon.simulator;

import java.util.List;
import org.altbeacon.beacon.Beacon;

public interface BeaconSimulator {
    List<Beacon> getBeacons();
}
