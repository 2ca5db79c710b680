/*
 * Exposes the compass size dimension as a constant for map code.
 */
package app.map6;

import gov.fendabex.mobileapp.R;

public abstract class CompassDimens {
    // dimen resource id
    public static final int compassSizeRes = R.dimen.compass_size;
}
