/*
 * Exposes one layout resource id, copied from R during class initialization.
 */
package app.resources2;

import gov.fendabex.mobileapp.R;

public abstract class LayoutIds {
  public static final int layoutId;

  static {
    layoutId = R.layout.layout_ids_layout_id;
  }
}
