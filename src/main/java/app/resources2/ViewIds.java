package app.resources2;

import gov.fendabex.mobileapp.R;

/** View ids of the error tile layout (LayoutIds.layoutId) that TileItemBinding looks up. */
public abstract class ViewIds {
  public static final int actionButton = R.id.action_button;

  public static final int contentLayout = R.id.content_layout;

  public static final int genericErrorContainer = R.id.generic_error_container;

  public static final int iconView = R.id.icon_view;

  public static final int titleView = R.id.title_view;

  public static final int cloudErrorLabel = R.id.cloud_error_label;
}
