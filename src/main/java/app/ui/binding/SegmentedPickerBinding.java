/*
 * Binds an inflated view tree to typed fields. bind() looks up eight child views by id, casts each
 * one to its expected widget type, and returns a binding that exposes them along with the root
 * ConstraintLayout. The lookups run in a fixed order inside a labeled block, and the first absent
 * id breaks out and becomes a NullPointerException naming that resource. The constructor is
 * private, so bind() is the only way this code creates an instance.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import gov.fendabex.mobileapp.R;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.ar.custom.SegmentedPicker;

public final class SegmentedPickerBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final SegmentedPicker picker;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView caption;

  @NonNull
  public final TextView tertiaryText;

  /**
   * Filled from the child with id blur_view, not from an id named container.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Filled from the child with id title_text_12.
   */
  @NonNull
  public final TextView secondaryText;

  private SegmentedPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull SegmentedPicker picker,
      @NonNull TextView primaryText, @NonNull TextView secondaryText, @NonNull TextView tertiaryText,
      @NonNull ImageView icon, @NonNull View divider, @NonNull TextView caption) {
    this.rootView = rootView;
    this.divider = divider;
    this.primaryText = primaryText;
    this.picker = picker;
    this.icon = icon;
    this.caption = caption;
    this.tertiaryText = tertiaryText;
    this.container = container;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SegmentedPickerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the view that was missing. For
    // example, if blur_view and picker exist but primary_text does not, id is left as
    // primary_text's id.
    missingId: {
      id = R.id.blur_view;
      // A view found under this id but of another type fails with ClassCastException rather than
      // the missing-view error.
      ConstraintLayout container = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.picker;
      SegmentedPicker picker = (SegmentedPicker) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (picker == null) {
        break missingId;
      }

      id = R.id.primary_text;
      TextView primaryText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.title_text_12;
      TextView secondaryText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.tertiary_text;
      TextView tertiaryText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tertiaryText == null) {
        break missingId;
      }

      id = R.id.icon_3;
      ImageView icon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.divider_5;
      View divider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.caption;
      TextView caption = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout. A root of another type fails here, after all
      // eight lookups have succeeded.
      return new SegmentedPickerBinding((ConstraintLayout) rootView, container, picker,
          primaryText, secondaryText, tertiaryText, icon, divider, caption);
    }
    // getResourceName turns the failing id into its full resource name for the message, and it
    // throws if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
