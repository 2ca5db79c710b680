/*
 * Holds typed references to the views of the button_card layout: a ConstraintLayout root with a
 * button, an icon and three text views. Callers either inflate the layout through inflate, which
 * hands the new root to bind, or pass an existing root straight to bind. bind looks up every child
 * by id and builds the instance only when all of them are present, so each public field is
 * non-null once construction succeeds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import gov.fendabex.mobileapp.R;

public final class ButtonCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView captionText;

  private ButtonCardBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton button,
      @NonNull TextView titleText, @NonNull ImageView iconImage, @NonNull TextView subtitleText,
      @NonNull TextView captionText) {
    this.rootView = rootView;
    this.button = button;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left to the next step, so the root is added at most once. When attachToParent is true,
    // parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.button_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonCardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup either assigns its view or records the missing id and breaks out of this block,
    // so the id reported is the first one missing in this order.
    missingId: {
      MaterialButton button = ViewBindings.findChildViewById(rootView, R.id.button);
      if (button == null) {
        id = R.id.button;
        break missingId;
      }

      TextView titleText = ViewBindings.findChildViewById(rootView, R.id.cardTitleText);
      if (titleText == null) {
        id = R.id.cardTitleText;
        break missingId;
      }

      ImageView iconImage = ViewBindings.findChildViewById(rootView, R.id.iconImage);
      if (iconImage == null) {
        id = R.id.iconImage;
        break missingId;
      }

      TextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.cardSubtitleText);
      if (subtitleText == null) {
        id = R.id.cardSubtitleText;
        break missingId;
      }

      TextView captionText = ViewBindings.findChildViewById(rootView, R.id.cardCaptionText);
      if (captionText == null) {
        id = R.id.cardCaptionText;
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new ButtonCardBinding((ConstraintLayout) rootView, button, titleText, iconImage,
          subtitleText, captionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
