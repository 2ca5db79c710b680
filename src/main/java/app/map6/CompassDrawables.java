/*
 * Exposes the compass image as a drawable constant for map code.
 */
package app.map6;

import gov.fendabex.mobileapp.R;

public abstract class CompassDrawables {
    // drawable resource id
    public static final int compassImageRes = R.drawable.ic_compass;
}
