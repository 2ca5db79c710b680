/*
 * Copies three drawable resource ids from R.drawable into public constants, each assigned once in
 * the static initializer.
 */
package app.search3;

import gov.fendabex.mobileapp.R;

public abstract class DrawableRes {

    public static final int ICON_A;

    public static final int ICON_B;

    public static final int ICON_C;

    static {
        ICON_A = R.drawable.drawable_res_icon_a;
        ICON_B = R.drawable.drawable_res_icon_b;
        ICON_C = R.drawable.drawable_res_icon_c;
    }
}
