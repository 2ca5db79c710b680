package app.theme3;

import E1.h_2;

import N.f_2;
import N.g_2;

public abstract class DefaultContentPadding {

    /**
     * Built once at class load; every caller gets this same object.
     */
    private static final f_2 defaultPadding = g_2.d(h_2.o(24),  h_2.o(24),  h_2.o(0),  h_2.o(0));

    public static final f_2 getDefaultPadding() {
        return defaultPadding;
    }
}
