/*
 * Exposes the placeholder background color resource ID from R as a constant.
 */
package app.resources;

import gov.fendabex.mobileapp.R;

public abstract class ResourceIdHolder {
    public static final int valueRes = R.color.placeholder_background;
}
