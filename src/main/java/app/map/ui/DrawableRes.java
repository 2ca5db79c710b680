/*
 * Exposes one drawable resource id as a static constant, set at class load.
 */
package app.map.ui;

import gov.fendabex.mobileapp.R;

public abstract class DrawableRes {
    public static final int drawableId;

    static {
        drawableId = R.drawable.drawable_res_drawable_id;
    }
}
