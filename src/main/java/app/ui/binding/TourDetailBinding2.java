/*
 * Binds the tour_detail_2 layout, rooted in a CoordinatorLayout, to twenty-nine typed view fields:
 * a player area, tour information, a scrollable card with a seek bar, and several text and chip
 * views. inflate builds the tree and hands its root to bind, which resolves each child by id in
 * declaration order and builds the binding only after every lookup succeeds. A missing child stops
 * the search and raises a NullPointerException naming its id. A child of the wrong type raises
 * ClassCastException from the lookup's cast. The root doubles as tourDetailContainer.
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
import com.google.android.material.textview.MaterialTextView;

import gov.fendabex.mobileapp.R;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.custom.LockableNestedScrollView;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.custom.ScrollableCardView;

public final class TourDetailBinding2 implements ViewBinding {

  /**
   * A FrameLayout filled from R.id.action_button_4; only FrameLayout and View members are
   * available through this field.
   */
  public final FrameLayout actionButton;

  public final FrameLayout tourFragmentContainer;

  /**
   * A ConstraintLayout Group, looked up like any view; it references other views rather than
   * containing them.
   */
  public final Group playerGroup;

  public final ImageView playerImage;

  public final MaterialTextView playerTitle;

  public final ImageView backImage;

  public final ImageView closeImage;

  public final FloatingActionButton floatingButton;

  /**
   * Filled from R.id.card_view, so the view with that id in this layout must be a ConstraintLayout
   * or a subclass.
   */
  public final ConstraintLayout tourInfoLayout;

  public final ConstraintLayout contentLayout;

  /**
   * Typed as plain View, so any view type with R.id.top_divider passes the lookup; bottomDivider
   * and seekBarDivider behave the same way.
   */
  public final View topDivider;

  public final View bottomDivider;

  /**
   * Filled from R.id.second_button.
   */
  public final MaterialButton stopButton;

  public final TextView subTitle1;

  /**
   * The same instance as rootView; it is never looked up.
   */
  public final CoordinatorLayout tourDetailContainer;

  public final ScrollableCardView scrollableCard;

  public final LinearLayout bottomLayout;

  public final ComposeView composeView;

  public final LockableNestedScrollView nestedScrollView;

  /**
   * Filled from R.id.progress_bar and must be an AppCompatSeekBar or a subclass, or the lookup
   * cast fails.
   */
  public final AppCompatSeekBar trackSeekBar;

  public final View seekBarDivider;

  public final MaterialTextView trackTitle;

  public final TextView subTitle2;

  public final TextView subTitle3;

  public final Chip chip1;

  public final Chip chip2;

  public final TextView subTitle4;

  public final TextView subTitle5;

  public final TextView subTitle6;

  private final CoordinatorLayout rootView;

  /**
   * Takes one argument per field plus the root. bind, its only caller since the constructor is
   * private, passes the root for both rootView and tourDetailContainer.
   */
  private TourDetailBinding2(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout actionButton, @NonNull FrameLayout tourFragmentContainer,
      @NonNull Group playerGroup, @NonNull ImageView playerImage,
      @NonNull MaterialTextView playerTitle, @NonNull ImageView backImage,
      @NonNull ImageView closeImage, @NonNull FloatingActionButton floatingButton,
      @NonNull ConstraintLayout tourInfoLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull View topDivider, @NonNull View bottomDivider, @NonNull MaterialButton stopButton,
      @NonNull TextView subTitle1, @NonNull CoordinatorLayout tourDetailContainer,
      @NonNull ScrollableCardView scrollableCard, @NonNull LinearLayout bottomLayout,
      @NonNull ComposeView composeView, @NonNull LockableNestedScrollView nestedScrollView,
      @NonNull AppCompatSeekBar trackSeekBar, @NonNull View seekBarDivider,
      @NonNull MaterialTextView trackTitle, @NonNull TextView subTitle2,
      @NonNull TextView subTitle3, @NonNull Chip chip1, @NonNull Chip chip2,
      @NonNull TextView subTitle4, @NonNull TextView subTitle5, @NonNull TextView subTitle6) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.tourFragmentContainer = tourFragmentContainer;
    this.playerGroup = playerGroup;
    this.playerImage = playerImage;
    this.playerTitle = playerTitle;
    this.backImage = backImage;
    this.closeImage = closeImage;
    this.floatingButton = floatingButton;
    this.tourInfoLayout = tourInfoLayout;
    this.contentLayout = contentLayout;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.stopButton = stopButton;
    this.subTitle1 = subTitle1;
    this.tourDetailContainer = tourDetailContainer;
    this.scrollableCard = scrollableCard;
    this.bottomLayout = bottomLayout;
    this.composeView = composeView;
    this.nestedScrollView = nestedScrollView;
    this.trackSeekBar = trackSeekBar;
    this.seekBarDivider = seekBarDivider;
    this.trackTitle = trackTitle;
    this.subTitle2 = subTitle2;
    this.subTitle3 = subTitle3;
    this.chip1 = chip1;
    this.chip2 = chip2;
    this.subTitle4 = subTitle4;
    this.subTitle5 = subTitle5;
    this.subTitle6 = subTitle6;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TourDetailBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root rather than parent. Attaching
    // then happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.tour_detail_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TourDetailBinding2 bind(@NonNull View rootView) {
    int id;
    // The labeled block holds all twenty-eight lookups. Any null result breaks out with id still
    // set to the view just tried; for example, a layout lacking R.id.chip1 leaves id on chip1, and
    // the message reports its resource name.
    missingId: {
      id = R.id.action_button_4;
      FrameLayout actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.tour_fragment_container;
      FrameLayout tourFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (tourFragmentContainer == null) {
        break missingId;
      }

      id = R.id.player_group;
      Group playerGroup = ViewBindings.findChildViewById(rootView, id);
      if (playerGroup == null) {
        break missingId;
      }

      id = R.id.player_image;
      ImageView playerImage = ViewBindings.findChildViewById(rootView, id);
      if (playerImage == null) {
        break missingId;
      }

      id = R.id.player_title;
      MaterialTextView playerTitle = ViewBindings.findChildViewById(rootView, id);
      if (playerTitle == null) {
        break missingId;
      }

      id = R.id.back_image_4;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.close_image;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.floating_button;
      FloatingActionButton floatingButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingButton == null) {
        break missingId;
      }

      // R.id.card_view here must resolve to a ConstraintLayout. FragmentContainerBinding reads the
      // same id as a FragmentContainerView, which works because each lookup searches only the tree
      // under its own root.
      id = R.id.card_view;
      ConstraintLayout tourInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (tourInfoLayout == null) {
        break missingId;
      }

      id = R.id.content_layout_4;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // The lookup casts to MaterialButton, so a different view type with this id throws
      // ClassCastException rather than counting as missing.
      id = R.id.second_button;
      MaterialButton stopButton = ViewBindings.findChildViewById(rootView, id);
      if (stopButton == null) {
        break missingId;
      }

      id = R.id.sub_title1_3;
      TextView subTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (subTitle1 == null) {
        break missingId;
      }

      // The container is the root itself, so it is cast instead of searched for. A root that is
      // not a CoordinatorLayout throws ClassCastException here, after the first fourteen lookups
      // have already run.
      CoordinatorLayout tourDetailContainer = (CoordinatorLayout) rootView;

      // Custom view types are bound the same way, so the view inflated for R.id.scrollable_card
      // must be a ScrollableCardView.
      id = R.id.scrollable_card;
      ScrollableCardView scrollableCard = ViewBindings.findChildViewById(rootView, id);
      if (scrollableCard == null) {
        break missingId;
      }

      id = R.id.bottom_layout_3;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // Uses R.id.compose_view_3, the same id FragmentContainerBinding reads as a ComposeView.
      id = R.id.compose_view_3;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.scroll_view_2;
      LockableNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      AppCompatSeekBar trackSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (trackSeekBar == null) {
        break missingId;
      }

      id = R.id.seek_bar_divider;
      View seekBarDivider = ViewBindings.findChildViewById(rootView, id);
      if (seekBarDivider == null) {
        break missingId;
      }

      id = R.id.track_title;
      MaterialTextView trackTitle = ViewBindings.findChildViewById(rootView, id);
      if (trackTitle == null) {
        break missingId;
      }

      // subTitle1 and subTitle2 come from ids with extra suffixes, R.id.sub_title1_3 and
      // R.id.sub_title2_2, so the lookups follow the ids rather than the field names.
      id = R.id.sub_title2_2;
      TextView subTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (subTitle2 == null) {
        break missingId;
      }

      id = R.id.sub_title3;
      TextView subTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (subTitle3 == null) {
        break missingId;
      }

      // chip1 and chip2 are both Chip views with distinct ids. Swapping the ids in the layout
      // would swap the fields with no error, since both casts succeed.
      id = R.id.chip1;
      Chip chip1 = ViewBindings.findChildViewById(rootView, id);
      if (chip1 == null) {
        break missingId;
      }

      id = R.id.chip2;
      Chip chip2 = ViewBindings.findChildViewById(rootView, id);
      if (chip2 == null) {
        break missingId;
      }

      id = R.id.sub_title4;
      TextView subTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (subTitle4 == null) {
        break missingId;
      }

      id = R.id.sub_title5;
      TextView subTitle5 = ViewBindings.findChildViewById(rootView, id);
      if (subTitle5 == null) {
        break missingId;
      }

      id = R.id.sub_title6;
      TextView subTitle6 = ViewBindings.findChildViewById(rootView, id);
      if (subTitle6 == null) {
        break missingId;
      }

      // tourDetailContainer is passed twice, first as the root and again as its own field, so
      // getRoot and tourDetailContainer return the same view.
      return new TourDetailBinding2(tourDetailContainer, actionButton, tourFragmentContainer,
          playerGroup, playerImage, playerTitle, backImage, closeImage, floatingButton,
          tourInfoLayout, contentLayout, topDivider, bottomDivider, stopButton, subTitle1,
          tourDetailContainer, scrollableCard, bottomLayout, composeView, nestedScrollView,
          trackSeekBar, seekBarDivider, trackTitle, subTitle2, subTitle3, chip1, chip2,
          subTitle4, subTitle5, subTitle6);
    }
    // Turns the stored id into its full resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
