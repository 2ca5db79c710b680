/*
 * Holds one plural-string resource identifier as a shared constant.
 */
package app.park.constants;

import gov.fendabex.mobileapp.R;

public abstract class ResourceIds {
    public static final int stringResId = R.plurals.resource_ids_string_res_id;
}
