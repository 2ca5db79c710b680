/*
 * Holds one int constant equal to the placeholder_background color resource id.
 */
package resources;

import gov.fendabex.mobileapp.R;

public abstract class LayoutResourceIds
{
    public static final int rounded_state_box = R.color.placeholder_background;
}
