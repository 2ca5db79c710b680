package app.exhibits;

import enums.EnumEntries;
import enums.EnumEntriesFactory;

public enum ExhibitType {
    INDOOR_EXHIBITS_HEADER,
    INDOOR_EXHIBIT;

    private static final EnumEntries entries = EnumEntriesFactory.of(values());

    /**
     * Same as ordinal(), so reordering the constants changes every stored index.
     */
    public final int index() {
        return ordinal();
    }
}
