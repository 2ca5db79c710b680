/*
 * Binds the list_card layout, a ConstraintLayout holding a RecyclerView, a material button and two
 * text views, so callers can fill the list and set the texts through fields. inflate creates the
 * layout, optionally attaches it, and returns bind's result for the new root. bind resolves each
 * field from its id or reports the first missing id through a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import gov.fendabex.mobileapp.R;

/**
 * Four children are required: list, tvFind, tvStart and value, looked up in that order. bind
 * throws on the first one missing.
 */
public final class ListCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Exposed as found; this binding sets no adapter or layout manager, so the caller supplies both.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final MaterialButton tvFind;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView value;

  private ListCardBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView list,
      @NonNull MaterialButton tvFind, @NonNull TextView tvStart, @NonNull TextView value) {
    this.rootView = rootView;
    this.list = list;
    this.tvFind = tvFind;
    this.tvStart = tvStart;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind gets the card root rather than the parent.
    View root = inflater.inflate(R.layout.list_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCardBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // tvFind is read from title_text_2 and must be a MaterialButton there, or the assignment
      // throws ClassCastException.
      id = R.id.title_text_2;
      MaterialButton tvFind = ViewBindings.findChildViewById(rootView, id);
      if (tvFind == null) {
        break missingId;
      }

      id = R.id.footer;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      // The value field is read from the label_text id.
      id = R.id.label_text;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The root cast runs only after all four lookups succeed.
      return new ListCardBinding((ConstraintLayout) rootView, list, tvFind, tvStart, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
