/*
 * Binds the card_item layout. The root is a CardView holding a ConstraintLayout, an ImageView and
 * a TextView, which bind finds by id in that order. The first view not found becomes a
 * NullPointerException naming its resource, so a returned binding has all three fields set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import gov.fendabex.mobileapp.R;

public final class CardItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Found under the root by the id card_view and typed as ConstraintLayout. It is a separate view
   * from the CardView root.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView labelText;

  private CardItemBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView imageView,
      @NonNull TextView labelText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.imageView = imageView;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * The inflater returns the root unattached; parent is used only for layout parameters unless
   * attachToParent is true, in which case parent must be non-null.
   */
  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up card_view, then image_view_3, then label_text_2. If image_view_3 is missing, i holds
   * its id at the break and label_text_2 is never looked up.
   */
  @NonNull
  public static CardItemBinding bind(@NonNull View rootView) {
    int i;
    // Leaves the block with the id of the first missing view.
    missingId: {
      i = R.id.card_view;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, i);
      if (contentLayout == null) {
        break missingId;
      }

      i = R.id.image_view_3;
      ImageView imageView = ViewBindings.findChildViewById(rootView, i);
      if (imageView == null) {
        break missingId;
      }

      i = R.id.label_text_2;
      TextView labelText = ViewBindings.findChildViewById(rootView, i);
      if (labelText == null) {
        break missingId;
      }

      // The CardView cast comes last, after all three lookups have succeeded.
      return new CardItemBinding((CardView) rootView, contentLayout, imageView, labelText);
    }

    String name = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
