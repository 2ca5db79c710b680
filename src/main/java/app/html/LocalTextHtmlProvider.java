package app.html;

import m0.B1_2;
import m0.D_2;

public abstract class LocalTextHtmlProvider {
    private static final B1_2 localProvider = D_2.j(LocalTextHtmlProvider::defaultProvider);

    private static final TextHtmlRenderer defaultProvider() {
        // Any call throws, so a real renderer must be provided in place of this default.
        throw new IllegalStateException("CompositionLocal TextHtmlProvider not present");
    }

    public static final B1_2 getProvider() {
        return localProvider;
    }
}
