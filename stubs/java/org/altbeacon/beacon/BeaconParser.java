// Stand-in for AltBeacon's BeaconParser (org.altbeacon.beacon, not served here): keeps the layout it is
// given.
package org.altbeacon.beacon;

public class BeaconParser {
    private String beaconLayout;

    public BeaconParser() {}

    public BeaconParser setBeaconLayout(String beaconLayout) {
        this.beaconLayout = beaconLayout;
        return this;
    }

    public String getLayout() { return beaconLayout; }
}
