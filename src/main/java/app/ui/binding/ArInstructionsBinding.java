/*
 * Binds the ar_instructions layout's seven children to final fields behind a CoordinatorLayout
 * root. inflate creates the layout under an optional parent and forwards its root to bind. bind
 * builds the instance only when all seven children exist. A missing child stops the lookups with a
 * NullPointerException carrying its resource name, and a root of another type fails the final cast
 * instead.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.fendabex.mobileapp.R;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.ar.custom.ArPlacementInstructions;

public final class ArInstructionsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final ArPlacementInstructions instructions;

  /**
   * A ConstraintLayout Group is a helper View, not a container; callers use it to change the
   * visibility of the views it references all at once.
   */
  @NonNull
  public final Group group;

  /**
   * Filled from the title_text_2 id, not from an id matching the field name.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView footer;

  private ArInstructionsBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView icon,
      @NonNull ImageView badge, @NonNull ArPlacementInstructions instructions,
      @NonNull Group group, @NonNull TextView titleText, @NonNull TextView subtitle,
      @NonNull TextView footer) {
    this.rootView = rootView;
    this.icon = icon;
    this.badge = badge;
    this.instructions = instructions;
    this.group = group;
    this.titleText = titleText;
    this.subtitle = subtitle;
    this.footer = footer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the new root itself, which bind expects;
    // attaching to the parent happens afterwards.
    View root = inflater.inflate(R.layout.ar_instructions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArInstructionsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Every lookup here must succeed for the constructor to run; reaching the code after the block
    // means one of them broke out.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.badge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.instructions;
      ArPlacementInstructions instructions = ViewBindings.findChildViewById(rootView, id);
      if (instructions == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      // If both title_text_2 and subtitle were absent, the message would name title_text_2,
      // because it is checked first.
      id = R.id.title_text_2;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.footer;
      TextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // The CoordinatorLayout cast is the last check, so it applies only to a root whose seven
      // children were all found.
      return new ArInstructionsBinding((CoordinatorLayout) rootView, icon, badge, instructions,
          group, titleText, subtitle, footer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
