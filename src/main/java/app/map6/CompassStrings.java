/*
 * Exposes the compass label text as a constant for map code.
 */
package app.map6;

import gov.fendabex.mobileapp.R;

public abstract class CompassStrings {
    // string resource id
    public static final int compassLabelRes = R.string.compass_label;
}
