/*
 * Binds the outline_label layout, a LinearLayout root holding a header LinearLayout and an
 * OutlineTextView label. bind finds the header and the label by id. The container field is the
 * root itself, so getRoot and container return the same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.fendabex.mobileapp.R;
import gov.fendabex.mobileapp.visits.presentation.custom.OutlineTextView;

public final class OutlineLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final OutlineTextView label;

  private OutlineLabelBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout header,
      @NonNull LinearLayout container, @NonNull OutlineTextView label) {
    this.rootView = rootView;
    this.header = header;
    this.container = container;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutlineLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding the root to parent only after inflation lets the method return the root. It also
    // means parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.outline_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutlineLabelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      LinearLayout header = ViewBindings.findChildViewById(rootView, R.id.header);
      if (header == null) {
        id = R.id.header;
        break missingId;
      }

      // The cast runs before the label lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when the label is also missing.
      LinearLayout container = (LinearLayout) rootView;

      // The label is found under the titleText id.
      OutlineTextView label = ViewBindings.findChildViewById(rootView, R.id.titleText);
      if (label == null) {
        id = R.id.titleText;
        break missingId;
      }

      return new OutlineLabelBinding((LinearLayout) rootView, header, container, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
