package app.map.overlay;

import m0.B1_2;
import m0.D_2;

public abstract class MapLocals {
    private static final B1_2 mapProviderLocal = D_2.j(MapLocals::missingMapProvider);

    /**
     * Never returns a value: it always throws, naming the missing MapProvider.
     */
    private static final MapOverlayContract missingMapProvider() {
        throw new IllegalStateException("CompositionLocal MapProvider not present");
    }

    public static final B1_2 getMapProvider() {
        return mapProviderLocal;
    }
}
