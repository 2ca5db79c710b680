/*
 * Binds the tour_footer layout, rooted in a CoordinatorLayout, to typed fields, four of which are
 * themselves bindings for included sections. The views found under nav_section, info_section,
 * actions_section and rating_section are passed to PageCardBinding, PhotoCardBinding2,
 * MediaCardBinding and ImageCardBinding2 respectively. bind walks the ids in a fixed order,
 * binding each section as soon as its view is found, and throws, naming the first missing id.
 * inflate only creates the layout and relies on bind for all lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import gov.fendabex.mobileapp.R;

public final class TourFooterBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object as coordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootLayout;

  /**
   * Filled from the back_button id, so changing that id in the layout changes what this field
   * points to.
   */
  @NonNull
  public final ImageButton closeButton;

  /**
   * Holds a nested binding rather than a view; its own fields reach into the nav_section subtree.
   */
  @NonNull
  public final PageCardBinding navSection;

  @NonNull
  public final PhotoCardBinding2 infoSection;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatImageView iconImage;

  /**
   * The constructor receives the cast root for both this and rootLayout, so getRoot() and this
   * field return the same object.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final MediaCardBinding actionsSection;

  @NonNull
  public final ImageCardBinding2 ratingSection;

  @NonNull
  public final TextView footerText;

  /**
   * Only bind calls this, after every view lookup and section bind has succeeded.
   */
  private TourFooterBinding(@NonNull CoordinatorLayout rootLayout,
      @NonNull ImageButton closeButton, @NonNull PageCardBinding navSection,
      @NonNull PhotoCardBinding2 infoSection, @NonNull TextView titleText,
      @NonNull AppCompatImageView iconImage, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull Button primaryButton, @NonNull LinearLayout bottomLayout,
      @NonNull Button secondaryButton, @NonNull TextView messageText,
      @NonNull MediaCardBinding actionsSection, @NonNull ImageCardBinding2 ratingSection,
      @NonNull TextView footerText) {
    this.rootLayout = rootLayout;
    this.closeButton = closeButton;
    this.navSection = navSection;
    this.infoSection = infoSection;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.coordinatorLayout = coordinatorLayout;
    this.primaryButton = primaryButton;
    this.bottomLayout = bottomLayout;
    this.secondaryButton = secondaryButton;
    this.messageText = messageText;
    this.actionsSection = actionsSection;
    this.ratingSection = ratingSection;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootLayout;
  }

  /**
   * The layout is inflated detached, then added by hand when attachToParent is true, which needs a
   * non-null parent to avoid NullPointerException at addView.
   */
  @NonNull
  public static TourFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tour_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TourFooterBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so a break from the block below leaves the failing id
    // available for the message.
    int id;
    missingId: {
      id = R.id.back_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.nav_section;
      View navSection = ViewBindings.findChildViewById(rootView, id);
      if (navSection == null) {
        break missingId;
      }
      // The section view goes to PageCardBinding.bind right after its null check, before the
      // remaining ids are looked at. Anything that call throws leaves this method at once, so
      // later missing ids would go unreported.
      PageCardBinding binding_navSection = PageCardBinding.bind(navSection);

      id = R.id.info_section;
      View infoSection = ViewBindings.findChildViewById(rootView, id);
      if (infoSection == null) {
        break missingId;
      }
      PhotoCardBinding2 binding_infoSection = PhotoCardBinding2.bind(infoSection);

      id = R.id.title_text_19;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.icon_image_4;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // If the root is not a CoordinatorLayout, the cast throws ClassCastException here, after the
      // first five lookups and both section binds have succeeded.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.primary_button;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.bottom_layout_4;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.secondary_button_2;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.actions_section;
      View actionsSection = ViewBindings.findChildViewById(rootView, id);
      if (actionsSection == null) {
        break missingId;
      }
      MediaCardBinding binding_actionsSection = MediaCardBinding.bind(actionsSection);

      id = R.id.rating_section;
      View ratingSection = ViewBindings.findChildViewById(rootView, id);
      if (ratingSection == null) {
        break missingId;
      }
      // As with the other sections, this bind runs in place in the sequence, so its outcome is
      // known before footer_text_5 is checked.
      ImageCardBinding2 binding_ratingSection = ImageCardBinding2.bind(ratingSection);

      id = R.id.footer_text_5;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // coordinatorLayout is passed twice, as the root and as the public field.
      return new TourFooterBinding(coordinatorLayout, closeButton, binding_navSection,
          binding_infoSection, titleText, iconImage, coordinatorLayout, primaryButton, bottomLayout,
          secondaryButton, messageText, binding_actionsSection, binding_ratingSection, footerText);
    }
    // Reached only through a break, with id naming the first view that was not found. For example,
    // a layout lacking message_text ends with id/message_text in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
