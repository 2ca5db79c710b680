/*
 * Exposes one color resource id as a static constant, set at class load.
 */
package app.map.ui;

import gov.fendabex.mobileapp.R;

public abstract class ColorRes {
    public static final int colorId;

    static {
        colorId = R.color.color_res_color_id;
    }
}
