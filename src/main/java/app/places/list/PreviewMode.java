package app.places.list;

import Vp.a_2;
import Vp.b_2;

public enum PreviewMode {
    Preview,
    Interactive;

    /**
     * Holds the constants in declaration order: Preview, then Interactive.
     */
    private static final a_2 ENTRIES = b_2.a(values());
}
