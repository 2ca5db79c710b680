/*
 * Binds the button_row layout, whose root is a LinearLayoutCompat. inflate creates the views and
 * hands the root to bind, which fetches two MaterialButtons, a ShapeableImageView and a
 * MaterialTextView by id in a fixed order. The first absent view ends the lookups with a
 * NullPointerException naming its id. Otherwise all four views are stored, with the root, in
 * public final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import gov.fendabex.mobileapp.R;

public final class ButtonRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * btnOk is filled from first_button and exploreLocationBtn from second_button. The ids, not the
   * field names, decide which button each field holds.
   */
  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final MaterialButton exploreLocationBtn;

  /**
   * Read from the id icon and typed as ShapeableImageView.
   */
  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final MaterialTextView labelText;

  private ButtonRowBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton btnOk, @NonNull MaterialButton exploreLocationBtn,
      @NonNull ShapeableImageView imageView, @NonNull MaterialTextView labelText) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.exploreLocationBtn = exploreLocationBtn;
    this.imageView = imageView;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching so that the returned view is the LinearLayoutCompat root itself.
   * When attachToParent is true, parent must be non-null or addView throws.
   */
  @NonNull
  public static ButtonRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.button_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is first_button, second_button, icon, label_text. Only the first missing view is
   * reported, so adding it back may reveal the next missing one.
   */
  @NonNull
  public static ButtonRowBinding bind(@NonNull View rootView) {
    int i;
    // Leaves the block with the id of the first missing view.
    missingId: {
      i = R.id.first_button;
      MaterialButton btnOk = ViewBindings.findChildViewById(rootView, i);
      if (btnOk == null) {
        break missingId;
      }

      i = R.id.second_button;
      MaterialButton exploreLocationBtn = ViewBindings.findChildViewById(rootView, i);
      if (exploreLocationBtn == null) {
        break missingId;
      }

      i = R.id.icon;
      ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, i);
      if (imageView == null) {
        break missingId;
      }

      i = R.id.label_text;
      MaterialTextView labelText = ViewBindings.findChildViewById(rootView, i);
      if (labelText == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat only after every lookup has passed.
      return new ButtonRowBinding((LinearLayoutCompat) rootView, btnOk, exploreLocationBtn,
          imageView, labelText);
    }

    String name = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
