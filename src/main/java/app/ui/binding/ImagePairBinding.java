/*
 * Binds the image_pair layout, a ConstraintLayout holding two image views, into an immutable
 * holder. The one-argument inflate delegates to the three-argument form, which inflates the layout
 * and passes the root to bind. bind finds both images and throws with the missing one's resource
 * name if either is absent.
 */
package app.ui.binding;

import gov.fendabex.mobileapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImagePairBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageFirst;

  @NonNull
  public final AppCompatImageView imageSecond;

  private ImagePairBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageFirst, @NonNull AppCompatImageView imageSecond) {
    this.rootView = rootView;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagePairBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent gives a detached root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagePairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment is done by addView and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.image_pair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagePairBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported.
    int id;
    // id tracks the current lookup so the code after this block can name the view that was not
    // found, image_first taking precedence when both are missing.
    missingId: {
      id = R.id.image_first;
      AppCompatImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = R.id.image_second;
      AppCompatImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ConstraintLayout.
      return new ImagePairBinding((ConstraintLayout) rootView, imageFirst, imageSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
