/*
 * Binds the tour_detail layout, whose root is a FrameLayout, to typed fields for eleven child
 * views, among them a LockableNestedScrollView and a ScrollableCardView from the tours package.
 * Callers either call inflate, which creates the layout and then calls bind, or call bind on a
 * view they already hold. bind checks every required id in turn and throws, naming the first one
 * missing, so a returned instance has all fields set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.fendabex.mobileapp.R;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.custom.LockableNestedScrollView;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.custom.ScrollableCardView;

public final class TourDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final LockableNestedScrollView scrollView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ScrollableCardView cardView;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final View footerDivider;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView captionText;

  /**
   * Only bind calls this, and only after all eleven lookups returned non-null.
   */
  private TourDetailBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull View dividerView,
      @NonNull LockableNestedScrollView scrollView, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView descriptionText,
      @NonNull ScrollableCardView cardView,
      @NonNull LinearLayout detailsLayout, @NonNull View footerDivider,
      @NonNull ImageView imageView, @NonNull TextView captionText) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.dividerView = dividerView;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.cardView = cardView;
    this.detailsLayout = detailsLayout;
    this.footerDivider = footerDivider;
    this.imageView = imageView;
    this.captionText = captionText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is always inflated detached and then added by hand when attachToParent is true. In
   * that case parent must be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static TourDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tour_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TourDetailBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so that after a break the error path can name the view that
    // was missing.
    int id;
    missingId: {
      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.divider_view_2;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.scroll_view_3;
      // The lookup returns the declared type. If the view under scroll_view_3 is of another class,
      // the assignment throws ClassCastException instead of yielding null, and no missing-id
      // message is produced.
      LockableNestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_text_18;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text_13;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.card_view_3;
      ScrollableCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.details_layout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.footer_divider;
      View footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      id = R.id.image_view_7;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.caption_text_2;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      // The cast to FrameLayout happens only here, after all eleven lookups. A root of another
      // type therefore passes every id check and then fails with ClassCastException.
      return new TourDetailBinding((FrameLayout) rootView, constraintLayout, dividerView, scrollView,
          titleText, subtitleText, descriptionText, cardView, detailsLayout, footerDivider,
          imageView, captionText);
    }
    // Reached only through a break. id still holds the first failed lookup, and getResourceName
    // turns it into the full package:id/name form shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
