/*
 * Wraps the views of the animated_check_item layout. inflate builds the view tree from
 * R.layout.animated_check_item and passes its root to bind. bind looks up nineteen child views by
 * resource id in a fixed order and stores them, with the FrameLayout root, in public final fields.
 * The first view it cannot find ends the lookups and becomes a NullPointerException naming that
 * id. As a result, any binding that is returned holds a non-null reference in every field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import gov.fendabex.mobileapp.R;

public final class AnimatedCheckItemBinding implements ViewBinding {
  /**
   * This is the root of the inflated layout. bind casts the passed view to FrameLayout, so a
   * layout with any other root type fails with a ClassCastException, but only after all nineteen
   * lookups succeed.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final RelativeLayout rowContainer;

  @NonNull
  public final LinearLayout rowOne;

  @NonNull
  public final LinearLayout rowTwo;

  @NonNull
  public final LinearLayout rowThree;

  @NonNull
  public final LinearLayout rowFour;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView detailOne;

  @NonNull
  public final TextView detailTwo;

  @NonNull
  public final TextView detailThree;

  /**
   * Despite its name, this field is filled from the view with id detail_four, which is looked up
   * between detail_three and detail_five.
   */
  @NonNull
  public final TextView swipeLeftToContinue;

  @NonNull
  public final TextView detailFive;

  @NonNull
  public final TextView detailSix;

  @NonNull
  public final TextView detailSeven;

  @NonNull
  public final TextView detailEight;

  @NonNull
  public final TextView detailNine;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The constructor only stores references and does no lookups of its own.
   */
  private AnimatedCheckItemBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatCheckBox checkBox, @NonNull RelativeLayout rowContainer,
      @NonNull LinearLayout rowOne, @NonNull LinearLayout rowTwo, @NonNull LinearLayout rowThree,
      @NonNull LinearLayout rowFour, @NonNull ImageView imageView,
      @NonNull LottieAnimationView animationView, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView detailOne, @NonNull TextView detailTwo,
      @NonNull TextView detailThree, @NonNull TextView swipeLeftToContinue, @NonNull TextView detailFive,
      @NonNull TextView detailSix, @NonNull TextView detailSeven, @NonNull TextView detailEight,
      @NonNull TextView detailNine) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.rowContainer = rowContainer;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.rowFour = rowFour;
    this.imageView = imageView;
    this.animationView = animationView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailOne = detailOne;
    this.detailTwo = detailTwo;
    this.detailThree = detailThree;
    this.swipeLeftToContinue = swipeLeftToContinue;
    this.detailFive = detailFive;
    this.detailSix = detailSix;
    this.detailSeven = detailSeven;
    this.detailEight = detailEight;
    this.detailNine = detailNine;
  }

  /**
   * Returns the view the binding was built from, so its type is the FrameLayout that bind cast it
   * to.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * attachToRoot is forced to false so the inflater returns the layout's own root instead of
   * parent, while parent still supplies layout parameters; attaching is then done by hand. When
   * attachToParent is true, parent must be non-null or addView throws a NullPointerException.
   */
  @NonNull
  public static AnimatedCheckItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.animated_check_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view throws only once the root is already inside
    // parent.
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere. It neither inflates nor attaches anything; it only
   * finds the nineteen children under the root in order and wraps them.
   */
  @NonNull
  public static AnimatedCheckItemBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that after a break it still names the view that
    // was not found.
    int i;
    // Leaves the block with the id of the first missing view.
    missingId: {
      // Example: if row_two is absent, the checks for check_box, row_container and row_one pass,
      // and i becomes R.id.row_two. The break then skips the remaining fifteen lookups, and the
      // exception names row_two.
      i = R.id.check_box;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, i);
      if (checkBox == null) {
        break missingId;
      }

      i = R.id.row_container;
      RelativeLayout rowContainer = ViewBindings.findChildViewById(rootView, i);
      if (rowContainer == null) {
        break missingId;
      }

      i = R.id.row_one;
      LinearLayout rowOne = ViewBindings.findChildViewById(rootView, i);
      if (rowOne == null) {
        break missingId;
      }

      i = R.id.row_two;
      LinearLayout rowTwo = ViewBindings.findChildViewById(rootView, i);
      if (rowTwo == null) {
        break missingId;
      }

      i = R.id.row_three;
      LinearLayout rowThree = ViewBindings.findChildViewById(rootView, i);
      if (rowThree == null) {
        break missingId;
      }

      i = R.id.row_four;
      LinearLayout rowFour = ViewBindings.findChildViewById(rootView, i);
      if (rowFour == null) {
        break missingId;
      }

      i = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, i);
      if (imageView == null) {
        break missingId;
      }

      i = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, i);
      if (animationView == null) {
        break missingId;
      }

      i = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, i);
      if (titleText == null) {
        break missingId;
      }

      i = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, i);
      if (subtitleText == null) {
        break missingId;
      }

      i = R.id.detail_one;
      TextView detailOne = ViewBindings.findChildViewById(rootView, i);
      if (detailOne == null) {
        break missingId;
      }

      i = R.id.detail_two;
      TextView detailTwo = ViewBindings.findChildViewById(rootView, i);
      if (detailTwo == null) {
        break missingId;
      }

      i = R.id.detail_three;
      TextView detailThree = ViewBindings.findChildViewById(rootView, i);
      if (detailThree == null) {
        break missingId;
      }

      i = R.id.detail_four;
      TextView swipeLeftToContinue = ViewBindings.findChildViewById(rootView, i);
      if (swipeLeftToContinue == null) {
        break missingId;
      }

      i = R.id.detail_five;
      TextView detailFive = ViewBindings.findChildViewById(rootView, i);
      if (detailFive == null) {
        break missingId;
      }

      i = R.id.detail_six;
      TextView detailSix = ViewBindings.findChildViewById(rootView, i);
      if (detailSix == null) {
        break missingId;
      }

      i = R.id.detail_seven;
      TextView detailSeven = ViewBindings.findChildViewById(rootView, i);
      if (detailSeven == null) {
        break missingId;
      }

      i = R.id.detail_eight;
      TextView detailEight = ViewBindings.findChildViewById(rootView, i);
      if (detailEight == null) {
        break missingId;
      }

      i = R.id.detail_nine;
      TextView detailNine = ViewBindings.findChildViewById(rootView, i);
      if (detailNine == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups found a view; the cast of rootView happens here,
      // after every check.
      return new AnimatedCheckItemBinding((FrameLayout) rootView, checkBox, rowContainer, rowOne,
          rowTwo, rowThree, rowFour, imageView, animationView, titleText, subtitleText, detailOne,
          detailTwo, detailThree, swipeLeftToContinue, detailFive, detailSix, detailSeven, detailEight,
          detailNine);
    }

    // Reached only through a break. getResourceName turns the saved numeric id into its
    // package:type/entry name for the message.
    String name = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
