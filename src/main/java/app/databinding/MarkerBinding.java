/*
 * View binding for the marker layout. inflate creates the views and hands the root to bind, which
 * looks up the countText and outlineText children by id and wraps them with the root LinearLayout.
 * If a child is absent, the NullPointerException it throws reports that child's resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.fendabex.mobileapp.R;
import gov.fendabex.mobileapp.visits.presentation.custom.OutlineTextView;

/**
 * Binds marker: the order number countText above the OutlineTextView title.
 */
public final class MarkerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final OutlineTextView outlineText;

  private MarkerBinding(@NonNull LinearLayout rootView, @NonNull TextView countText,
      @NonNull OutlineTextView outlineText) {
    this.rootView = rootView;
    this.countText = countText;
    this.outlineText = outlineText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes root the inflated layout rather than parent; addView
    // afterwards needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so after a break it still holds the id of the first missing
    // child, which the message below reports.
    missingId: {
      id = R.id.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.outlineText;
      OutlineTextView outlineText = ViewBindings.findChildViewById(rootView, id);
      if (outlineText == null) {
        break missingId;
      }

      // Casting fails with ClassCastException unless the root view is a LinearLayout.
      return new MarkerBinding((LinearLayout) rootView, countText, outlineText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
