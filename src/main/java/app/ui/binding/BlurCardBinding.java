/*
 * Binds the blur_card layout. inflate creates the CardView tree, and bind looks up a BlurView, two
 * TextViews and an ImageView in that order, keeping them in public final fields. The first view
 * not found stops the lookups and raises a NullPointerException carrying that view's resource
 * name, so a returned binding has no null fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eightbitlab.com.blurview.BlurView;
import gov.fendabex.mobileapp.R;

public final class BlurCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView subtitleText;

  private BlurCardBinding(@NonNull CardView rootView, @NonNull BlurView blurView,
      @NonNull TextView titleText, @NonNull ImageView imageView,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.titleText = titleText;
    this.imageView = imageView;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Tells the inflater not to attach, so it returns the CardView root rather than parent;
   * attaching is done by hand afterwards. parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static BlurCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.blur_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Field names differ from the ids they are read from: titleText comes from title_text_3,
   * imageView from image_view_2 and subtitleText from subtitle_text_2.
   */
  @NonNull
  public static BlurCardBinding bind(@NonNull View rootView) {
    int i;
    // Leaves the block with the id of the first missing view.
    missingId: {
      i = R.id.blur_view;
      BlurView blurView = ViewBindings.findChildViewById(rootView, i);
      if (blurView == null) {
        break missingId;
      }

      i = R.id.title_text_3;
      TextView titleText = ViewBindings.findChildViewById(rootView, i);
      if (titleText == null) {
        break missingId;
      }

      i = R.id.image_view_2;
      ImageView imageView = ViewBindings.findChildViewById(rootView, i);
      if (imageView == null) {
        break missingId;
      }

      i = R.id.subtitle_text_2;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, i);
      if (subtitleText == null) {
        break missingId;
      }

      // The CardView cast runs only after all four lookups succeed, so a wrong root type shows up
      // as a ClassCastException rather than as a missing-view error.
      return new BlurCardBinding((CardView) rootView, blurView, titleText, imageView, subtitleText);
    }

    // If image_view_2 is absent, i still holds its id here, the message names it, and
    // subtitle_text_2 is never looked up.
    String name = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
