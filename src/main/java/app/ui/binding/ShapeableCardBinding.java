/*
 * Binds a card laid out in a ConstraintLayout that holds an icon, two shapeable images, a title
 * and a subtitle text, and a divider. bind looks up the six children in a fixed order and throws
 * with the resource name of the first one missing; otherwise every field is non-null. inflate
 * creates the tree and passes its root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import gov.fendabex.mobileapp.R;

public final class ShapeableCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ShapeableImageView imageOne;

  @NonNull
  public final ShapeableImageView imageTwo;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final View divider;

  private ShapeableCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull ShapeableImageView imageOne, @NonNull ShapeableImageView imageTwo,
      @NonNull MaterialTextView titleText, @NonNull MaterialTextView subtitleText,
      @NonNull View divider) {
    this.rootView = rootView;
    this.icon = icon;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShapeableCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached so the call returns the card's root; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.shapeable_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShapeableCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Field names differ from layout IDs: icon is avatar1, imageOne is photo_view, imageTwo is
      // thumb_view, titleText is title_text_14 and subtitleText is label_text. Match by ID when
      // editing the layout.
      id = R.id.avatar1;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.photo_view;
      // The found view must be a ShapeableImageView. A plain view at this ID fails with
      // ClassCastException at the assignment rather than with the missing-view message.
      ShapeableImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.thumb_view;
      ShapeableImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.title_text_14;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.label_text;
      // Both text children must be MaterialTextView for the typed assignments to succeed.
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.divider_4;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all six children are found, so a wrong
      // root type shows up only when the children are complete.
      return new ShapeableCardBinding((ConstraintLayout) rootView, icon, imageOne, imageTwo,
          titleText, subtitleText, divider);
    }
    // id still holds the ID of the failed lookup; for example, a missing divider reports the name
    // of divider_4.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
