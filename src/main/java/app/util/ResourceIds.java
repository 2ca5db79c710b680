/*
 * Exposes the heard_list_ready_arg id resource as a static constant.
 */
package app.util;

import gov.fendabex.mobileapp.R;

public abstract class ResourceIds {
    public static final int heardListReadyArg = R.id.heard_list_ready_arg;
}
