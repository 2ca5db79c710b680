/*
 * Package-private enum of park regions with one constant, each carrying a short code and a display
 * name.
 */
package park.region;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

enum ParkRegion {
    ROOSEVELT_CAMPOBELLO("roca", "Canada/New Brunswick");

    private final String code;
    private final String displayName;

    private static final EnumEntries<ParkRegion> regionList;

    /**
     * Returns the list built once in the static block, so every call gives the same object.
     */
    public static EnumEntries<ParkRegion> getRegions() {
        return regionList;
    }


    private ParkRegion(String code, String displayName) {
        this.code = code;
        this.displayName = displayName;
    }

    public final String getCode() {
        return this.code;
    }

    public final String getDisplayName() {
        return this.displayName;
    }

    static {
        // Runs after the enum constants exist, so values() already contains ROOSEVELT_CAMPOBELLO.
        regionList = EnumEntriesKt.enumEntries(values());
    }
}
