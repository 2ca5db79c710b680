/*
 * Exposes the namebarImageView view ID as a constant set at class load.
 */
package app.resid;

import gov.fendabex.mobileapp.R;

public abstract class ResourceIds {
    public static final int resourceId; static {

        resourceId = R.id.namebarImageView;
    }
}
