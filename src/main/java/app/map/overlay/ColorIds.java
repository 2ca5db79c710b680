/*
 * Holds one Android drawable resource id as a constant.
 */
package app.map.overlay;

import gov.fendabex.mobileapp.R;

public abstract class ColorIds {
    // Android resource id
    public static final int resId = R.drawable.color_ids_res_id;
}
