package park.region;

import Vp.a_2;
import Vp.b_2;

/**
 * Every constant needs both a code and a display name.
 */
enum ParkRegion {
    ROOSEVELT_CAMPOBELLO("roca", "Canada/New Brunswick");

    private final String code;
    private final String displayName;

    private static final a_2 regionList;

    public static a_2 getRegions() {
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
        // This runs after all constants exist, so values() holds every region, in declaration
        // order.
        regionList = b_2.a(values());
    }
}
