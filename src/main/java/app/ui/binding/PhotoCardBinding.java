/*
 * Binds the photo_card layout, whose root is a ConstraintLayout. inflate creates the tree and bind
 * fetches an ImageView, two ShapeableImageViews, two MaterialTextViews and a divider by id in a
 * fixed order. The first view not found aborts the block and becomes a NullPointerException naming
 * its id, so every field of a returned binding is set.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import gov.fendabex.mobileapp.R;

public final class PhotoCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * iconView comes from avatar1 and subtitleText from label_text, the same id name
   * ButtonRowBinding reads. Each lookup searches only under its own root, so the two layouts do
   * not clash.
   */
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ShapeableImageView photoView;

  @NonNull
  public final ShapeableImageView thumbView;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  /**
   * Typed as a plain View, so any view class carrying the id divider_4 satisfies the lookup.
   */
  @NonNull
  public final View divider;

  private PhotoCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconView,
      @NonNull ShapeableImageView photoView, @NonNull ShapeableImageView thumbView,
      @NonNull MaterialTextView titleText, @NonNull MaterialTextView subtitleText,
      @NonNull View divider) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.photoView = photoView;
    this.thumbView = thumbView;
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
  public static PhotoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the ConstraintLayout root is returned; attaching by hand requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.photo_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if thumb_view is missing, avatar1 and photo_view are found and i becomes
   * R.id.thumb_view. The break then skips title_text_14, label_text and divider_4, and the message
   * names thumb_view.
   */
  @NonNull
  public static PhotoCardBinding bind(@NonNull View rootView) {
    int i;
    // Leaves the block with the id of the first missing view.
    missingId: {
      i = R.id.avatar1;
      ImageView iconView = ViewBindings.findChildViewById(rootView, i);
      if (iconView == null) {
        break missingId;
      }

      i = R.id.photo_view;
      ShapeableImageView photoView = ViewBindings.findChildViewById(rootView, i);
      if (photoView == null) {
        break missingId;
      }

      i = R.id.thumb_view;
      ShapeableImageView thumbView = ViewBindings.findChildViewById(rootView, i);
      if (thumbView == null) {
        break missingId;
      }

      i = R.id.title_text_14;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, i);
      if (titleText == null) {
        break missingId;
      }

      i = R.id.label_text;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, i);
      if (subtitleText == null) {
        break missingId;
      }

      i = R.id.divider_4;
      View divider = ViewBindings.findChildViewById(rootView, i);
      if (divider == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after all six lookups have succeeded.
      return new PhotoCardBinding((ConstraintLayout) rootView, iconView, photoView, thumbView,
          titleText, subtitleText, divider);
    }

    String name = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
