/*
 * Binds the two_image layout, a ConstraintLayout root with two ImageView children. inflate builds
 * the tree and passes it to bind, which resolves both children by id and throws naming the first
 * one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import gov.fendabex.mobileapp.R;

public final class TwoImageBinding implements ViewBinding {

  public final ImageView fitImage;

  public final ImageView tourPic;

  private final ConstraintLayout rootView;

  private TwoImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView fitImage,
      @NonNull ImageView tourPic) {
    this.rootView = rootView;
    this.fitImage = fitImage;
    this.tourPic = tourPic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching so the new root, not parent, is returned for binding. addView then
   * attaches it when asked, which requires a non-null parent.
   */
  @NonNull
  public static TwoImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.two_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoImageBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides what is reported: with both ids absent, id is still R.id.fit_image at
    // the break, so only fit_image is named.
    missingId: {
      id = R.id.fit_image;
      ImageView fitImage = ViewBindings.findChildViewById(rootView, id);
      if (fitImage == null) {
        break missingId;
      }

      id = R.id.tour_pic;
      ImageView tourPic = ViewBindings.findChildViewById(rootView, id);
      if (tourPic == null) {
        break missingId;
      }

      // Only the root needs an explicit ConstraintLayout cast; the image locals were already typed
      // by the lookup.
      return new TwoImageBinding((ConstraintLayout) rootView, fitImage, tourPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
