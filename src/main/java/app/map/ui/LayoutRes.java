/*
 * Exposes one layout resource id as a static constant, set at class load.
 */
package app.map.ui;

import gov.fendabex.mobileapp.R;

public abstract class LayoutRes {
    public static final int layoutId;

    static {
        layoutId = R.layout.layout_res_layout_id;
    }
}
