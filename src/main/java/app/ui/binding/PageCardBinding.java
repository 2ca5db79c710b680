/*
 * Binds a card with four zoomable image views, a caption and a badge into an immutable holder.
 * With no inflate method here, the caller supplies an inflated view whose root is a CardView. bind
 * looks up the six children in the order they are declared and returns the holder only when all
 * six are found. Otherwise it throws with the resource name of the earliest missing child.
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

public final class PageCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final SubsamplingScaleImageView firstImage;

  @NonNull
  public final SubsamplingScaleImageView secondImage;

  @NonNull
  public final SubsamplingScaleImageView thirdImage;

  @NonNull
  public final SubsamplingScaleImageView fourthImage;

  @NonNull
  public final TextView caption;

  @NonNull
  public final AppCompatImageView badge;

  /**
   * Parameter order matches both the field order and the lookup order in bind, so the positional
   * call there lines up one to one.
   */
  private PageCardBinding(@NonNull CardView rootView,
      @NonNull SubsamplingScaleImageView firstImage,
      @NonNull SubsamplingScaleImageView secondImage,
      @NonNull SubsamplingScaleImageView thirdImage,
      @NonNull SubsamplingScaleImageView fourthImage, @NonNull TextView caption,
      @NonNull AppCompatImageView badge) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.caption = caption;
    this.badge = badge;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PageCardBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported.
    int id;
    // Every step writes id before searching, so the break path knows the failing view; if both
    // third_image and the caption are missing, third_image is reported because it is searched
    // first.
    missingId: {
      id = R.id.first_image;
      SubsamplingScaleImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.second_image;
      SubsamplingScaleImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.third_image;
      SubsamplingScaleImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.fourth_image;
      SubsamplingScaleImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.badge;
      AppCompatImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      // The cast requires a CardView root and throws ClassCastException for any other view type.
      return new PageCardBinding((CardView) rootView, firstImage, secondImage, thirdImage,
          fourthImage, caption, badge);
    }
    // Turns the numeric id into a readable resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
