/*
 * Binds the ar_player layout, which requires exactly two children: the player view and the
 * segmented picker, looked up in that order under rootView. inflate creates the layout and hands
 * its root to bind. bind throws a NullPointerException naming the first id it cannot find, and the
 * root must be a CoordinatorLayout to pass the final cast.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.fendabex.mobileapp.R;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.ar.custom.ArPlayer;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.ar.custom.SegmentedPicker;

public final class ArPlayerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ArPlayer player;

  @NonNull
  public final SegmentedPicker picker;

  private ArPlayerBinding(@NonNull CoordinatorLayout rootView, @NonNull ArPlayer player,
      @NonNull SegmentedPicker picker) {
    this.rootView = rootView;
    this.player = player;
    this.picker = picker;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the returned view is the layout root, not the parent.
    View root = inflater.inflate(R.layout.ar_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArPlayerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.player;
      // Checked first, so a layout missing both children reports the player id.
      ArPlayer player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.picker;
      SegmentedPicker picker = ViewBindings.findChildViewById(rootView, id);
      if (picker == null) {
        break missingId;
      }

      // Both lookups are done by this point; only the root cast can still fail.
      return new ArPlayerBinding((CoordinatorLayout) rootView, player, picker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
