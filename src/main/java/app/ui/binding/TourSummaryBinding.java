/*
 * Binds the tour_summary layout, rooted in a CoordinatorLayout, to twenty-eight public view
 * fields, twenty-seven of them found by id and one being the root itself. The layout mixes
 * platform, AppCompat, Material and ConstraintLayout widgets with a ComposeView and the custom
 * ScrollableCardView and LockableNestedScrollView. inflate builds the layout and passes the root
 * to bind. bind checks the ids in a fixed order and throws, naming the first one absent, so any
 * instance returned has every field set.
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
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import gov.fendabex.mobileapp.R;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.custom.LockableNestedScrollView;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.custom.ScrollableCardView;

public final class TourSummaryBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object as coordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootLayout;

  /**
   * Taken from the action_button_4 id, so renaming that id in the layout changes what this field
   * points to.
   */
  @NonNull
  public final FrameLayout topContainer;

  /**
   * Taken from the tour_fragment_container id.
   */
  @NonNull
  public final FrameLayout bottomContainer;

  /**
   * A ConstraintLayout Group is a helper that applies visibility to the views it references rather
   * than drawing itself. It is still a View, so it is found by id like the widgets; this one comes
   * from player_group.
   */
  @NonNull
  public final Group groupView;

  @NonNull
  public final ImageView heroImage;

  @NonNull
  public final MaterialTextView heroTitle;

  /**
   * Taken from the back_image_4 id.
   */
  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final FloatingActionButton fab;

  /**
   * Taken from the card_view id, while cardView below comes from scrollable_card; the two are
   * different views.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout summaryLayout;

  @NonNull
  public final View separatorView;

  /**
   * Taken from the second_button id.
   */
  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final TextView infoText;

  /**
   * Not looked up: bind casts the root view itself, so this is the same object getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ScrollableCardView cardView;

  @NonNull
  public final LinearLayout bottomBar;

  /**
   * Hosts Jetpack Compose content inside this view hierarchy; the binding only finds it, and
   * setting its content is up to callers.
   */
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final LockableNestedScrollView scrollView;

  /**
   * Taken from progress_bar and declared as AppCompatSeekBar, so a view of another class under
   * that id throws ClassCastException at lookup rather than failing the null check.
   */
  @NonNull
  public final AppCompatSeekBar progressSeekBar;

  /**
   * Taken from the seek_bar_divider id.
   */
  @NonNull
  public final View overlayView;

  /**
   * Taken from the track_title id.
   */
  @NonNull
  public final MaterialTextView subtitleText;

  /**
   * This and the next four text fields come from sub_title2_2, sub_title3, sub_title4, sub_title5
   * and sub_title6 in field order; infoText above comes from sub_title1_3, and tagChip from chip2.
   */
  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final Chip tagChip;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ShapeableImageView avatarImage;

  /**
   * Takes twenty-nine views, the root plus the twenty-eight public fields; only bind calls it,
   * after every lookup returned non-null.
   */
  private TourSummaryBinding(@NonNull CoordinatorLayout rootLayout,
      @NonNull FrameLayout topContainer, @NonNull FrameLayout bottomContainer,
      @NonNull Group groupView, @NonNull ImageView heroImage, @NonNull MaterialTextView heroTitle,
      @NonNull ImageView shareIcon, @NonNull ImageView closeIcon,
      @NonNull FloatingActionButton fab, @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout summaryLayout, @NonNull View separatorView,
      @NonNull MaterialButton primaryButton, @NonNull TextView infoText,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ScrollableCardView cardView,
      @NonNull LinearLayout bottomBar, @NonNull ComposeView composeView,
      @NonNull LockableNestedScrollView scrollView, @NonNull AppCompatSeekBar progressSeekBar,
      @NonNull View overlayView, @NonNull MaterialTextView subtitleText,
      @NonNull TextView durationText, @NonNull TextView distanceText, @NonNull Chip tagChip,
      @NonNull TextView ratingText, @NonNull TextView timeText, @NonNull TextView dateText,
      @NonNull ShapeableImageView avatarImage) {
    this.rootLayout = rootLayout;
    this.topContainer = topContainer;
    this.bottomContainer = bottomContainer;
    this.groupView = groupView;
    this.heroImage = heroImage;
    this.heroTitle = heroTitle;
    this.shareIcon = shareIcon;
    this.closeIcon = closeIcon;
    this.fab = fab;
    this.contentLayout = contentLayout;
    this.summaryLayout = summaryLayout;
    this.separatorView = separatorView;
    this.primaryButton = primaryButton;
    this.infoText = infoText;
    this.coordinatorLayout = coordinatorLayout;
    this.cardView = cardView;
    this.bottomBar = bottomBar;
    this.composeView = composeView;
    this.scrollView = scrollView;
    this.progressSeekBar = progressSeekBar;
    this.overlayView = overlayView;
    this.subtitleText = subtitleText;
    this.durationText = durationText;
    this.distanceText = distanceText;
    this.tagChip = tagChip;
    this.ratingText = ratingText;
    this.timeText = timeText;
    this.dateText = dateText;
    this.avatarImage = avatarImage;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootLayout;
  }

  /**
   * The layout is inflated detached and then added by hand when attachToParent is true; in that
   * case parent must be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static TourSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tour_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TourSummaryBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the error path after the block can name the view that
    // was missing.
    int id;
    missingId: {
      id = R.id.action_button_4;
      FrameLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.tour_fragment_container;
      FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.player_group;
      Group groupView = ViewBindings.findChildViewById(rootView, id);
      if (groupView == null) {
        break missingId;
      }

      id = R.id.player_image;
      ImageView heroImage = ViewBindings.findChildViewById(rootView, id);
      if (heroImage == null) {
        break missingId;
      }

      id = R.id.player_title;
      MaterialTextView heroTitle = ViewBindings.findChildViewById(rootView, id);
      if (heroTitle == null) {
        break missingId;
      }

      id = R.id.back_image_4;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.close_image;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.floating_button;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.card_view;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.content_layout_4;
      ConstraintLayout summaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryLayout == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.second_button;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.sub_title1_3;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      // If the root is not a CoordinatorLayout, this cast throws ClassCastException after the
      // first thirteen lookups have passed and before scrollable_card is checked.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.scrollable_card;
      ScrollableCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.bottom_layout_3;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.compose_view_3;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.scroll_view_2;
      LockableNestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      AppCompatSeekBar progressSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (progressSeekBar == null) {
        break missingId;
      }

      id = R.id.seek_bar_divider;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.track_title;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.sub_title2_2;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.sub_title3;
      TextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.chip2;
      Chip tagChip = ViewBindings.findChildViewById(rootView, id);
      if (tagChip == null) {
        break missingId;
      }

      id = R.id.sub_title4;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.sub_title5;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.sub_title6;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      // avatar_image_2 is the last lookup; an instance is built only once it and the twenty-six
      // before it are all non-null.
      id = R.id.avatar_image_2;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      // The root is cast again here, giving the same object already stored in coordinatorLayout.
      return new TourSummaryBinding((CoordinatorLayout) rootView, topContainer, bottomContainer,
          groupView, heroImage, heroTitle, shareIcon, closeIcon, fab, contentLayout, summaryLayout,
          separatorView, primaryButton, infoText, coordinatorLayout, cardView, bottomBar,
          composeView, scrollView, progressSeekBar, overlayView, subtitleText, durationText,
          distanceText, tagChip, ratingText, timeText, dateText, avatarImage);
    }
    // Reached only through a break. For example, if the layout lacked progress_bar, the seventeen
    // lookups before it succeed, id is left at progress_bar, and the message ends with
    // id/progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
