/*
 * Exposes one color resource id, assigned once in a static initializer.
 */
package app.home2;

import gov.fendabex.mobileapp.R;

public abstract class ResourceIds {

    public static final int resourceId;

    static {
        resourceId = R.color.placeholder_background;
    }
}
