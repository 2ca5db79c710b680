/*
 * Exposes a static Compose CompositionLocal for a MapOverlayContract; reading it where no provider
 * supplied a value calls missingMapProvider, which throws IllegalStateException.
 */
package app.map.overlay;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.CompositionLocalKt;

public abstract class MapLocals {
    /**
     * Being static, changing the provided value recomposes the whole provided subtree.
     */
    private static final ProvidableCompositionLocal mapProviderLocal = CompositionLocalKt.staticCompositionLocalOf(MapLocals::missingMapProvider);

    private static final MapOverlayContract missingMapProvider() {
        throw new IllegalStateException("CompositionLocal MapProvider not present");
    }

    public static final ProvidableCompositionLocal getMapProvider() {
        return mapProviderLocal;
    }
}
