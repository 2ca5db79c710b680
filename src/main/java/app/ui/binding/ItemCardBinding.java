/*
 * Binds the item_card layout, a ConstraintLayout card holding an avatar image, a material button
 * and several text views, to final fields. inflate creates the card, optionally adds it to a
 * parent, and passes the card root to bind. bind resolves each field from a resource id. It
 * returns a populated instance or throws a NullPointerException carrying the resource name of the
 * first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import gov.fendabex.mobileapp.R;

/**
 * Seven children are required. bind fails on the first one missing, in this order: divider,
 * avatar, tvFind, label, tvInstructionsTitle, tvStart, status.
 */
public final class ItemCardBinding implements ViewBinding {
  /**
   * bind casts the given view to ConstraintLayout only after all seven lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as View, so whatever view class sits under text_top_guide is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ShapeableImageView avatar;

  /**
   * Read from title_text_2; a view there that is not a MaterialButton makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final MaterialButton tvFind;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView tvInstructionsTitle;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView status;

  private ItemCardBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ShapeableImageView avatar, @NonNull MaterialButton tvFind,
      @NonNull TextView label, @NonNull TextView tvInstructionsTitle, @NonNull TextView tvStart,
      @NonNull TextView status) {
    this.rootView = rootView;
    this.divider = divider;
    this.avatar = avatar;
    this.tvFind = tvFind;
    this.label = label;
    this.tvInstructionsTitle = tvInstructionsTitle;
    this.tvStart = tvStart;
    this.status = status;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the card root that bind needs, not the parent.
    View root = inflater.inflate(R.layout.item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The divider field is filled from the text_top_guide id.
      id = R.id.text_top_guide;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.title_text_2;
      MaterialButton tvFind = ViewBindings.findChildViewById(rootView, id);
      if (tvFind == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // tvInstructionsTitle is read from the subtitle id, and tvStart on the next lookup from the
      // footer id.
      id = R.id.subtitle;
      TextView tvInstructionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructionsTitle == null) {
        break missingId;
      }

      id = R.id.footer;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      // status comes from label_text; if only this view is missing, the message names label_text
      // after the other six have been found.
      id = R.id.label_text;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      return new ItemCardBinding((ConstraintLayout) rootView, divider, avatar, tvFind, label,
          tvInstructionsTitle, tvStart, status);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
