/*
 * Exposes a single drawable resource id as a static constant.
 */
package defaults;

import gov.fendabex.mobileapp.R;

public abstract class DrawableIds {
    public static final int iconResource = R.drawable.drawable_ids_icon_resource;
}
