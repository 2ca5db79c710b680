// Stand-in for AltBeacon's Region (org.altbeacon.beacon, not served here): a named beacon region; null
// identifiers match any beacon.
package org.altbeacon.beacon;

public class Region {
    private final String uniqueId;
    private final Identifier id1, id2, id3;

    /**
     * A null uniqueId is stored here unchecked, unlike AltBeacon's Region, whose constructor
     * throws NullPointerException for it; in this stub such a region may fail only later, in
     * hashCode or equals.
     */
    public Region(String uniqueId, Identifier id1, Identifier id2, Identifier id3) {
        this.uniqueId = uniqueId;
        this.id1 = id1;
        this.id2 = id2;
        this.id3 = id3;
    }

    public String getUniqueId() { return uniqueId; }

    public Identifier getId1() { return id1; }

    public Identifier getId2() { return id2; }

    public Identifier getId3() { return id3; }

    public boolean matchesBeacon(Beacon beacon) {
        return (id1 == null || id1.equals(beacon.getId1()))
                && (id2 == null || id2.equals(beacon.getId2()))
                && (id3 == null || id3.equals(beacon.getId3()));
    }

    @Override public boolean equals(Object o) { return o instanceof Region && ((Region) o).uniqueId.equals(uniqueId); }

    @Override public int hashCode() { return uniqueId.hashCode(); }
}
