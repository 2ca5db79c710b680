/*
 * Binds the icon_pair layout, a FrameLayout root holding two ImageViews found by the primaryIcon
 * and secondaryIcon ids. inflate creates the tree and hands its root to bind, which builds the
 * binding only after both icons are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.fendabex.mobileapp.R;

public final class IconPairBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView primaryIcon;

  @NonNull
  public final ImageView secondaryIcon;

  private IconPairBinding(@NonNull FrameLayout rootView, @NonNull ImageView primaryIcon,
      @NonNull ImageView secondaryIcon) {
    this.rootView = rootView;
    this.primaryIcon = primaryIcon;
    this.secondaryIcon = secondaryIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the root. It is added to parent below only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.icon_pair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconPairBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ImageView primaryIcon = ViewBindings.findChildViewById(rootView, R.id.primaryIcon);
      if (primaryIcon == null) {
        id = R.id.primaryIcon;
        break missingId;
      }

      ImageView secondaryIcon = ViewBindings.findChildViewById(rootView, R.id.secondaryIcon);
      if (secondaryIcon == null) {
        id = R.id.secondaryIcon;
        break missingId;
      }

      // The root must be a FrameLayout; another root type makes this cast throw
      // ClassCastException.
      return new IconPairBinding((FrameLayout) rootView, primaryIcon, secondaryIcon);
    }
    // getResourceName turns the missing id into its package:type/entry name, so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
