/*
 * Collects four drawable resource IDs for the map layer icon, label, shadow and background as int
 * constants.
 */
package app.map.listener;

import gov.fendabex.mobileapp.R;

public abstract class MapResourceIds {
    public static final int LAYER_ICON = R.drawable.map_resource_ids_layer_icon;
    public static final int LAYER_LABEL = R.drawable.map_resource_ids_layer_label;
    public static final int LAYER_SHADOW = R.drawable.map_resource_ids_layer_shadow;
    public static final int LAYER_BACKGROUND = R.drawable.map_resource_ids_layer_background;
}
