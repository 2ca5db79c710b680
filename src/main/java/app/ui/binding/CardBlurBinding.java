/*
 * Binds the card_blur layout, rooted in a CardView, to four typed child fields. inflate creates
 * the tree and passes its root to bind, which resolves each required child and returns the binding
 * only when all of them are present.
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

public final class CardBlurBinding implements ViewBinding {

  public final BlurView modalLayout;

  /**
   * Looked up by R.id.back_image_2; fields named backImage in other bindings in this package read
   * different ids.
   */
  public final ImageView backImage;

  public final ImageView topImage;

  public final TextView subTitle1;

  private final CardView rootView;

  private CardBlurBinding(@NonNull CardView rootView, @NonNull BlurView modalLayout,
      @NonNull ImageView backImage, @NonNull ImageView topImage, @NonNull TextView subTitle1) {
    this.rootView = rootView;
    this.modalLayout = modalLayout;
    this.backImage = backImage;
    this.topImage = topImage;
    this.subTitle1 = subTitle1;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardBlurBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_blur, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves blur_view, back_image_2, top_image and sub_title1 in that order. The first absent one
   * ends the search, and its resource name, in package:type/entry form, goes into the
   * NullPointerException message.
   */
  @NonNull
  public static CardBlurBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.blur_view;
      BlurView modalLayout = ViewBindings.findChildViewById(rootView, id);
      if (modalLayout == null) {
        break missingId;
      }

      id = R.id.back_image_2;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.top_image;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.sub_title1;
      TextView subTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (subTitle1 == null) {
        break missingId;
      }

      // Each child local has already been cast to its field type by the generic lookup, so only
      // the root cast remains; a root other than a CardView throws ClassCastException.
      return new CardBlurBinding((CardView) rootView, modalLayout, backImage, topImage, subTitle1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
