/*
 * Holds two string resource IDs from R as constants, one being the close string.
 */
package app.resources;

import gov.fendabex.mobileapp.R;

public abstract class StyleResources {
    public static final int firstStyleRes = R.string.close;
    public static final int secondStyleRes = R.string.style_resources_second_style_res;
}
