// Stand-in for AltBeacon's Beacon (org.altbeacon.beacon, not served here): a ranged beacon with its three
// identifiers and estimated distance (metres, from RSSI and calibrated tx power).
package org.altbeacon.beacon;

import java.util.ArrayList;
import java.util.List;

public class Beacon {
    protected List<Identifier> mIdentifiers = new ArrayList<>();
    protected int mRssi;
    protected int mTxPower;
    protected Double mDistance;

    protected Beacon() {}

    public Identifier getIdentifier(int i) { return mIdentifiers.size() > i ? mIdentifiers.get(i) : null; }

    public List<Identifier> getIdentifiers() { return mIdentifiers; }

    public Identifier getId1() { return getIdentifier(0); }

    public Identifier getId2() { return getIdentifier(1); }

    public Identifier getId3() { return getIdentifier(2); }

    public int getRssi() { return mRssi; }

    public int getTxPower() { return mTxPower; }

    public double getDistance() {
        if (mDistance == null) {
            // With txPower -59 and rssi -79 this gives 10^(20/20) = 10 m; AltBeacon's Beacon
            // instead takes the distance from its configured distance calculator.
            mDistance = mRssi == 0 ? -1.0 : Math.pow(10.0, (mTxPower - mRssi) / 20.0);
        }
        return mDistance;
    }

    @Override public String toString() { return "id1: " + getId1() + " id2: " + getId2() + " id3: " + getId3(); }

    public static class Builder {
        private final Beacon beacon = new Beacon();
        private Identifier id1, id2, id3;

        public Builder setId1(String id1String) { id1 = Identifier.parse(id1String); return this; }

        public Builder setId2(String id2String) { id2 = Identifier.parse(id2String); return this; }

        public Builder setId3(String id3String) { id3 = Identifier.parse(id3String); return this; }

        public Builder setRssi(int rssi) { beacon.mRssi = rssi; return this; }

        public Builder setTxPower(int txPower) { beacon.mTxPower = txPower; return this; }

        public Beacon build() {
            if (id1 != null) beacon.mIdentifiers.add(id1);
            if (id2 != null) beacon.mIdentifiers.add(id2);
            if (id3 != null) beacon.mIdentifiers.add(id3);
            return beacon;
        }
    }
}
