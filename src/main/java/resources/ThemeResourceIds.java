/*
 * Holds one int constant that aliases a plurals resource id.
 */
package resources;

import gov.fendabex.mobileapp.R;

public abstract class ThemeResourceIds
{
    public static final int resId = R.plurals.theme_resource_ids_res_id;
}
