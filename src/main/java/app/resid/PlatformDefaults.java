package app.resid;

import gov.fendabex.mobileapp.R;

/**
 * Default resource ids shared by the image and icon code.
 */
public final class PlatformDefaults {
    /**
     * The drawable shown in place of a park image the server does not have (HTTP 404).
     */
    public static final int DEFAULT_VALUE = R.drawable.placeholder_image_default;

    /**
     * The map icon at the end of the global home's search bar.
     */
    public static final int mapIcon = R.drawable.ic_map_view;

    private PlatformDefaults() {
    }
}
