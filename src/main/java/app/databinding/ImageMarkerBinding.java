/*
 * View binding for the image_marker layout. inflate creates the views and passes the root to bind,
 * which finds the asset image and the outlined title by id and keeps them with the root
 * LinearLayout. A missing child raises a NullPointerException that names its resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.fendabex.mobileapp.R;
import gov.fendabex.mobileapp.visits.presentation.custom.OutlineTextView;

/**
 * Binds image_marker: the asset image above the OutlineTextView title.
 */
public final class ImageMarkerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView asset;

  @NonNull
  public final OutlineTextView outlineText;

  private ImageMarkerBinding(@NonNull LinearLayout rootView, @NonNull ImageView asset,
      @NonNull OutlineTextView outlineText) {
    this.rootView = rootView;
    this.asset = asset;
    this.outlineText = outlineText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned view is the layout's own root, not parent;
    // it is then added by hand. A null parent with attachToParent true throws on addView.
    View root = inflater.inflate(R.layout.image_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageMarkerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before checking, so breaking out leaves id naming the first view
    // that was not found.
    missingId: {
      id = R.id.asset;
      ImageView asset = ViewBindings.findChildViewById(rootView, id);
      if (asset == null) {
        break missingId;
      }

      id = R.id.outlineText;
      OutlineTextView outlineText = ViewBindings.findChildViewById(rootView, id);
      if (outlineText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ImageMarkerBinding((LinearLayout) rootView, asset, outlineText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
