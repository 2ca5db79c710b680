/*
 * Binds a card layout with a title, a thumbnail and two zoomable image views into an immutable
 * holder. No inflate method exists, so callers must pass an already inflated view whose root is a
 * CardView. bind looks up the four children in a fixed order and returns the holder only when
 * every one is found. Otherwise it throws with the first missing view's resource name.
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

public final class ImageCardBinding2 implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final SubsamplingScaleImageView imageOne;

  @NonNull
  public final SubsamplingScaleImageView imageTwo;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatImageView thumbnail;

  private ImageCardBinding2(@NonNull CardView rootView, @NonNull TextView title,
      @NonNull AppCompatImageView thumbnail,
      @NonNull SubsamplingScaleImageView imageOne,
      @NonNull SubsamplingScaleImageView imageTwo) {
    this.rootView = rootView;
    this.title = title;
    this.thumbnail = thumbnail;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageCardBinding2 bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported.
    int id;
    // Setting id before each search lets the failure path report exactly which lookup broke out;
    // if the title and image two are both absent, card_title is named since it is checked first.
    missingId: {
      id = R.id.card_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.card_thumbnail;
      AppCompatImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.card_image_one;
      SubsamplingScaleImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.card_image_two;
      SubsamplingScaleImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      // Arguments are positional: title, thumbnail, then the two images, matching the constructor
      // rather than the field order; the cast throws unless the root is a CardView.
      return new ImageCardBinding2((CardView) rootView, title, thumbnail, imageOne, imageTwo);
    }
    // Converts the failing numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
