/*
 * Exposes the R.color.placeholder_background resource id as the constant VALUE.
 */
package app.search3;

import gov.fendabex.mobileapp.R;

public abstract class IntegerRes {

    public static final int VALUE;

    static {
        VALUE = R.color.placeholder_background;
    }
}
