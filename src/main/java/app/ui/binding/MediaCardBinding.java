/*
 * Binds a card holding a title, a thumbnail and three zoomable image views into an immutable
 * holder. Callers must pass an already inflated view whose root is a CardView, because there is no
 * inflate method. bind searches for the five children in the order title, thumbnail, image one,
 * image three, image two. It returns only when every child is found, and otherwise throws with the
 * resource name of the first child missing in that order.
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

public final class MediaCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final SubsamplingScaleImageView imageOne;

  @NonNull
  public final SubsamplingScaleImageView imageThree;

  @NonNull
  public final SubsamplingScaleImageView imageTwo;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatImageView thumbnail;

  private MediaCardBinding(@NonNull CardView rootView, @NonNull TextView title,
      @NonNull AppCompatImageView thumbnail,
      @NonNull SubsamplingScaleImageView imageOne,
      @NonNull SubsamplingScaleImageView imageThree,
      @NonNull SubsamplingScaleImageView imageTwo) {
    this.rootView = rootView;
    this.title = title;
    this.thumbnail = thumbnail;
    this.imageOne = imageOne;
    this.imageThree = imageThree;
    this.imageTwo = imageTwo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaCardBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported.
    int id;
    // id is updated before each search so the failure path names the right view; since image_three
    // is searched before image_two, a card lacking both reports image_three.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      AppCompatImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.image_one;
      SubsamplingScaleImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.image_three;
      SubsamplingScaleImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.image_two;
      SubsamplingScaleImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      // The constructor expects image three before image two, which is the lookup order rather
      // than the numeric one, so positional arguments must keep that sequence; the cast requires a
      // CardView root.
      return new MediaCardBinding((CardView) rootView, title, thumbnail, imageOne, imageThree,
          imageTwo);
    }
    // Expands the failing id into its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
