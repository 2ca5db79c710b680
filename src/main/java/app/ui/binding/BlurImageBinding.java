/*
 * Binds the blur_image layout, whose root must be a ConstraintLayout, to typed final fields.
 * inflate builds the view tree and hands its root to bind. bind looks up five required children by
 * id in a fixed order and either returns a binding holding them all or throws naming the first id
 * it could not find. Callers then read the fields or getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eightbitlab.com.blurview.BlurView;
import gov.fendabex.mobileapp.R;

public final class BlurImageBinding implements ViewBinding {

  public final ImageView backImage;

  /**
   * Filled from R.id.blur_view, so a change to that id in the layout must be matched here,
   * whatever the field is called.
   */
  public final BlurView modalLayout;

  public final Guideline textTopGuide;

  public final Guideline viewBottomGuide;

  public final ImageView inspectorImage;

  private final ConstraintLayout rootView;

  private BlurImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backImage,
      @NonNull BlurView modalLayout, @NonNull Guideline textTopGuide,
      @NonNull Guideline viewBottomGuide, @NonNull ImageView inspectorImage) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.modalLayout = modalLayout;
    this.textTopGuide = textTopGuide;
    this.viewBottomGuide = viewBottomGuide;
    this.inspectorImage = inspectorImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlurImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent lets the root take layout parameters from it, while attachToRoot
    // false makes the inflater return the new root instead of parent. With attachToParent true,
    // parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.blur_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlurImageBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one shared error path. id always holds
    // the last id tried, so the message names the view that was missing.
    missingId: {
      id = R.id.back_image;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.blur_view;
      BlurView modalLayout = ViewBindings.findChildViewById(rootView, id);
      if (modalLayout == null) {
        break missingId;
      }

      id = R.id.text_top_guide;
      Guideline textTopGuide = ViewBindings.findChildViewById(rootView, id);
      if (textTopGuide == null) {
        break missingId;
      }

      id = R.id.view_bottom_guide;
      Guideline viewBottomGuide = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomGuide == null) {
        break missingId;
      }

      id = R.id.inspector_image;
      ImageView inspectorImage = ViewBindings.findChildViewById(rootView, id);
      if (inspectorImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout root is not a ConstraintLayout.
      return new BlurImageBinding((ConstraintLayout) rootView, backImage, modalLayout,
          textTopGuide, viewBottomGuide, inspectorImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
