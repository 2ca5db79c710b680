/*
 * Wraps the view tree of the collapsing app bar layout: an app bar with a collapsing toolbar and
 * toolbar, a nested scroll area with a frame, a RecyclerView, a ComposeView, header, content and
 * bottom layouts, two icons and several text views. inflate creates the tree and passes its root
 * to bind. bind looks up each child by ID, stops at the first required one that is missing, and
 * otherwise builds the immutable holder. The three image views are the only optional children;
 * their fields may be null, and callers must check them before use.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import gov.fendabex.mobileapp.R;

/**
 * Holds twenty-two public view fields plus the private root, each assigned exactly once in the
 * constructor.
 */
public final class CollapsingAppBarBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * coordinator and root refer to the same view; both come from the cast of rootView in bind.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @Nullable
  public final ImageView imageOne;

  @Nullable
  public final ImageView imageTwo;

  @Nullable
  public final ImageView imageThree;

  @NonNull
  public final AppCompatImageView iconLeft;

  @NonNull
  public final AppCompatImageView iconRight;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView hintText;

  private CollapsingAppBarBinding(@NonNull CoordinatorLayout root, @NonNull AppBarLayout appBar,
      @NonNull NestedScrollView scrollView, @NonNull FrameLayout frame,
      @NonNull RecyclerView recyclerView, @NonNull CoordinatorLayout coordinator,
      @Nullable ImageView imageOne, @Nullable ImageView imageTwo, @Nullable ImageView imageThree,
      @NonNull AppCompatImageView iconLeft, @NonNull AppCompatImageView iconRight,
      @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull RelativeLayout headerLayout, @NonNull ComposeView composeView,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull View divider,
      @NonNull TextView labelText, @NonNull LinearLayout bottomLayout,
      @NonNull TextView footerText, @NonNull Toolbar toolbar,
      @NonNull RelativeLayout contentLayout, @NonNull TextView hintText) {
    this.root = root;
    this.appBar = appBar;
    this.scrollView = scrollView;
    this.frame = frame;
    this.recyclerView = recyclerView;
    this.coordinator = coordinator;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.headerLayout = headerLayout;
    this.composeView = composeView;
    this.collapsingToolbar = collapsingToolbar;
    this.divider = divider;
    this.labelText = labelText;
    this.bottomLayout = bottomLayout;
    this.footerText = footerText;
    this.toolbar = toolbar;
    this.contentLayout = contentLayout;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  /**
   * The Range suppression only silences a lint check on these methods and has no effect at run
   * time.
   */
  @SuppressWarnings("Range")
  @NonNull
  public static CollapsingAppBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the layout root for bind; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.collapsing_app_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressWarnings("Range")
  @NonNull
  public static CollapsingAppBarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first null. id always holds the ID of the
    // lookup in progress, so the code after the block reports that view.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Field names often differ from layout IDs: frame uses frame_2, titleText uses title_text_6
      // and labelText uses subtitle_text_3. Match by ID, not by field name, when editing the
      // layout.
      id = R.id.frame_2;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // If the first four views are found but the root is not a CoordinatorLayout, this cast
      // throws ClassCastException before any later view is looked up.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      // These images may be absent, so they are not checked
      ImageView imageOne = ViewBindings.findChildViewById(rootView, R.id.image_one_2);

      // These optional lookups pass the ID directly and leave id untouched, so the variable still
      // tracks only the required lookups.
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, R.id.image_two_2);

      ImageView imageThree = ViewBindings.findChildViewById(rootView, R.id.image_three_2);

      // From here on, every lookup is required again, and a null at any of them aborts with that
      // view's ID.
      id = R.id.icon_left;
      AppCompatImageView iconLeft = ViewBindings.findChildViewById(rootView, id);
      if (iconLeft == null) {
        break missingId;
      }

      id = R.id.icon_right;
      AppCompatImageView iconRight = ViewBindings.findChildViewById(rootView, id);
      if (iconRight == null) {
        break missingId;
      }

      id = R.id.title_text_6;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text_5;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.header_layout_2;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      // The ComposeView is required like the plain views, but bind only checks that it is present
      // and sets no content on it.
      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.subtitle_text_3;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // bottomLayout must be a LinearLayout; a view of another type at this ID fails with
      // ClassCastException at the assignment, not with the missing-view message.
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // hintText is the last required lookup. When all earlier views are present and only this one
      // is missing, the message names hint_text.
      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. At this point only the three
      // image arguments may be null.
      return new CollapsingAppBarBinding((CoordinatorLayout) rootView, appBar, scrollView, frame,
          recyclerView, coordinator, imageOne, imageTwo, imageThree, iconLeft, iconRight, titleText,
          subtitleText, headerLayout, composeView, collapsingToolbar, divider, labelText,
          bottomLayout, footerText, toolbar, contentLayout, hintText);
    }
    // This line is reached only through a break. getResourceName throws
    // Resources.NotFoundException if the ID is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
