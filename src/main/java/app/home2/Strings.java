package app.home2;

import gov.fendabex.mobileapp.R;

/**
 * String ids the global home header shows.
 */
public abstract class Strings {
    public static final int headerTitle = R.string.header_title;
}
