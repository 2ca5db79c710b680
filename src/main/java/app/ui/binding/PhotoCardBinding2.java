/*
 * Binds a card holding one zoomable image, a text label and an icon into an immutable holder.
 * There is no inflate method, so the caller passes an inflated view rooted in a CardView. bind
 * finds the three children in order and throws with the first missing one's resource name.
 */
package app.ui.binding;

import gov.fendabex.mobileapp.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public final class PhotoCardBinding2 implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final SubsamplingScaleImageView image;

  @NonNull
  public final TextView label;

  @NonNull
  public final AppCompatImageView icon;

  private PhotoCardBinding2(@NonNull CardView rootView,
      @NonNull SubsamplingScaleImageView image, @NonNull TextView label,
      @NonNull AppCompatImageView icon) {
    this.rootView = rootView;
    this.image = image;
    this.label = label;
    this.icon = icon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoCardBinding2 bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported.
    int id;
    // id names the view currently being searched; after a break it identifies the failure, image
    // taking precedence over label and icon.
    missingId: {
      id = R.id.image;
      SubsamplingScaleImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // A root that is not a CardView fails this cast with ClassCastException.
      return new PhotoCardBinding2((CardView) rootView, image, label, icon);
    }
    // Builds the message from the failing view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
