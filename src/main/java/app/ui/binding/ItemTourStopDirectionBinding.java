/*
 * Wraps an inflated item_tour_stop_direction card, exposing its root LinearLayout and its title
 * and description text views. inflate builds the tree and passes it to bind. bind finds both
 * children by id, title first, and throws a NullPointerException naming the first id it cannot
 * find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.fendabex.mobileapp.R;

/**
 * Binding of one card of the non-geo tour carousel (item_tour_stop_direction).
 */
public final class ItemTourStopDirectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView directionTitle;

  @NonNull
  public final TextView directionDescription;

  private ItemTourStopDirectionBinding(@NonNull LinearLayout rootView, @NonNull TextView directionTitle, @NonNull TextView directionDescription) {
    this.rootView = rootView;
    this.directionTitle = directionTitle;
    this.directionDescription = directionDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTourStopDirectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater; parent only lends layout params, so it must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_tour_stop_direction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTourStopDirectionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id on the view that was not found,
    // and the message below names that view.
    missingId: {
      id = R.id.directionTitle;
      TextView directionTitle = ViewBindings.findChildViewById(rootView, id);
      if (directionTitle == null) {
        break missingId;
      }

      id = R.id.directionDescription;
      TextView directionDescription = ViewBindings.findChildViewById(rootView, id);
      if (directionDescription == null) {
        break missingId;
      }

      // Reached only when both views were found; the unchecked cast needs the card's root to be a
      // LinearLayout.
      return new ItemTourStopDirectionBinding((LinearLayout) rootView, directionTitle, directionDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
