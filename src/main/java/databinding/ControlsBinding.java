/*
 * Wraps the inflated controls layout in typed fields. inflate builds the view tree and hands it to
 * bind. bind looks up each required child by ID and either builds the binding or throws, naming
 * the first missing ID. The root must be a NestedScrollView, because bind casts it without a
 * check. Callers reach views through the final fields, and getRoot gives the tree to attach.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.fendabex.mobileapp.R;

/**
 * Binds controls (the assets listing): a NestedScrollView root with the banner, header texts,
 * count and share row, map frame, list, empty message and feedback ComposeView, all required.
 */
public final class ControlsBinding implements ViewBinding {
  /**
   * Reached only through getRoot, which ViewBinding requires.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView bannerImageView;

  @NonNull
  public final ImageView iconRight;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView descriptionTV;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView btnShareListing;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final RecyclerView assetsListingRV;

  /**
   * Typed as plain View, so a view of any class carrying this ID binds.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final TextView messageText;

  /**
   * Hosts Compose content inside this view-based layout.
   */
  @NonNull
  public final ComposeView bottomLayout;

  private ControlsBinding(@NonNull NestedScrollView rootView, @NonNull ImageView bannerImageView, @NonNull ImageView iconRight, @NonNull LinearLayout headerLayout, @NonNull TextView titleText, @NonNull TextView footerText, @NonNull TextView descriptionTV, @NonNull TextView countText, @NonNull ImageView btnShareListing, @NonNull FrameLayout frame, @NonNull RecyclerView assetsListingRV, @NonNull View emptyView, @NonNull TextView messageText, @NonNull ComposeView bottomLayout) {
    this.rootView = rootView;
    this.bannerImageView = bannerImageView;
    this.iconRight = iconRight;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.footerText = footerText;
    this.descriptionTV = descriptionTV;
    this.countText = countText;
    this.btnShareListing = btnShareListing;
    this.frame = frame;
    this.assetsListingRV = assetsListingRV;
    this.emptyView = emptyView;
    this.messageText = messageText;
    this.bottomLayout = bottomLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout params written on the XML root are not resolved against any
   * container, and nothing is attached.
   */
  @NonNull
  public static ControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view itself below. The parent is still
    // passed so the root's layout params are built for it.
    View root = inflater.inflate(R.layout.controls, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlsBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup records its ID and breaks out, skipping the return. Leaving
    // the block therefore always means a view was missing.
    missingId: {
      // Lookups run in field order, so with several views absent the error names the earliest one;
      // for example, bannerImageView is reported before titleText.
      ImageView bannerImageView = ViewBindings.findChildViewById(rootView, R.id.bannerImageView);
      if (bannerImageView == null) {
        id = R.id.bannerImageView;
        break missingId;
      }

      ImageView iconRight = ViewBindings.findChildViewById(rootView, R.id.iconRight);
      if (iconRight == null) {
        id = R.id.iconRight;
        break missingId;
      }

      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, R.id.headerLayout);
      if (headerLayout == null) {
        id = R.id.headerLayout;
        break missingId;
      }

      TextView titleText = ViewBindings.findChildViewById(rootView, R.id.titleText);
      if (titleText == null) {
        id = R.id.titleText;
        break missingId;
      }

      TextView footerText = ViewBindings.findChildViewById(rootView, R.id.footerText);
      if (footerText == null) {
        id = R.id.footerText;
        break missingId;
      }

      TextView descriptionTV = ViewBindings.findChildViewById(rootView, R.id.descriptionTV);
      if (descriptionTV == null) {
        id = R.id.descriptionTV;
        break missingId;
      }

      TextView countText = ViewBindings.findChildViewById(rootView, R.id.countText);
      if (countText == null) {
        id = R.id.countText;
        break missingId;
      }

      ImageView btnShareListing = ViewBindings.findChildViewById(rootView, R.id.btnShareListing);
      if (btnShareListing == null) {
        id = R.id.btnShareListing;
        break missingId;
      }

      FrameLayout frame = ViewBindings.findChildViewById(rootView, R.id.frame);
      if (frame == null) {
        id = R.id.frame;
        break missingId;
      }

      RecyclerView assetsListingRV = ViewBindings.findChildViewById(rootView, R.id.assetsListingRV);
      if (assetsListingRV == null) {
        id = R.id.assetsListingRV;
        break missingId;
      }

      View emptyView = ViewBindings.findChildViewById(rootView, R.id.emptyView);
      if (emptyView == null) {
        id = R.id.emptyView;
        break missingId;
      }

      TextView messageText = ViewBindings.findChildViewById(rootView, R.id.messageText);
      if (messageText == null) {
        id = R.id.messageText;
        break missingId;
      }

      ComposeView bottomLayout = ViewBindings.findChildViewById(rootView, R.id.bottomLayout);
      if (bottomLayout == null) {
        id = R.id.bottomLayout;
        break missingId;
      }

      // Reached only when all thirteen children were found. The root cast throws
      // ClassCastException if the layout's root is not a NestedScrollView.
      return new ControlsBinding((NestedScrollView) rootView, bannerImageView, iconRight, headerLayout, titleText, footerText, descriptionTV, countText, btnShareListing, frame, assetsListingRV, emptyView, messageText, bottomLayout);
    }
    // Turns the numeric ID into its resource name for the message. The local reuses the label's
    // name, which Java allows because labels and variables are separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time instead of leaving a null field to fail at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
