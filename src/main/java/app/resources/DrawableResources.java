/*
 * Exposes two drawable resource IDs from the app's R class as constants.
 */
package app.resources;

import gov.fendabex.mobileapp.R;

public abstract class DrawableResources {
    public static final int firstRes = R.drawable.drawable_resources_first_res;
    public static final int secondRes = R.drawable.drawable_resources_second_res;
}
