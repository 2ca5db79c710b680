package app.home2;

import gov.fendabex.mobileapp.R;

/**
 * Drawable ids the global home header draws.
 */
public abstract class Drawables {
    public static final int headerImage = R.drawable.header_image;
}
