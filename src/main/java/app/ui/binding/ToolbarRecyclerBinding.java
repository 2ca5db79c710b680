/*
 * Binds a coordinator-rooted screen with an app bar, collapsing toolbar and toolbar, a back button
 * image, a nested scroll view, header and second relative layouts, a progress bar, a RecyclerView
 * and four text views. inflate builds the tree and hands its root to bind. bind requires all
 * thirteen child lookups in a fixed order and throws with the name of the first view that is
 * absent, so once construction succeeds, every field is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import gov.fendabex.mobileapp.R;

public final class ToolbarRecyclerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout loadingLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * coordinator is the same object as root; both come from casting rootView in bind.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final Toolbar toolbar;

  private ToolbarRecyclerBinding(@NonNull CoordinatorLayout root, @NonNull AppBarLayout appBar,
      @NonNull AppCompatImageView backButton,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull NestedScrollView scrollView,
      @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull RelativeLayout headerLayout, @NonNull TextView emptyText,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout loadingLayout,
      @NonNull RecyclerView recyclerView, @NonNull CoordinatorLayout coordinator,
      @NonNull TextView footerText, @NonNull Toolbar toolbar) {
    this.root = root;
    this.appBar = appBar;
    this.backButton = backButton;
    this.collapsingToolbar = collapsingToolbar;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.headerLayout = headerLayout;
    this.emptyText = emptyText;
    this.progressBar = progressBar;
    this.loadingLayout = loadingLayout;
    this.recyclerView = recyclerView;
    this.coordinator = coordinator;
    this.footerText = footerText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  /**
   * The Range suppression only affects lint and has no run-time effect.
   */
  @SuppressWarnings("Range")
  @NonNull
  public static ToolbarRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the call returns the coordinator itself; attaching by
    // hand requires a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressWarnings("Range")
  @NonNull
  public static ToolbarRecyclerBinding bind(@NonNull View rootView) {
    int id;
    // Before each search, id takes the ID being searched, so a break leaves id naming the failed
    // lookup that the message after the block reports.
    missingId: {
      id = R.id.app_bar_2;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.back_button_2;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_2;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.header_layout;
      // The scroll view is found by the header_layout ID, while headerLayout comes from
      // header_layout_3. Edits to the layout IDs must keep these pairings intact.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // title_text_6 and subtitle_text_5 are also used by CollapsingAppBarBinding. Each binding
      // searches only under its own root, so the shared IDs do not clash.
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

      id = R.id.header_layout_3;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.subtitle_text_3;
      // emptyText is bound to the view with ID subtitle_text_3.
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      // loadingLayout is the RelativeLayout with ID fragment_container.
      RelativeLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view_3;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This cast sits between lookups. If the first eleven views exist but the root is not a
      // CoordinatorLayout, ClassCastException is thrown before the footer and toolbar are searched
      // for.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      // footer_text and toolbar are the same IDs that CollapsingAppBarBinding requires.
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

      // By this point all thirteen looked-up views are non-null, and the root is passed twice, as
      // root and as coordinator.
      return new ToolbarRecyclerBinding((CoordinatorLayout) rootView, appBar, backButton,
          collapsingToolbar, scrollView, titleText, subtitleText, headerLayout, emptyText,
          progressBar, loadingLayout, recyclerView, coordinator, footerText, toolbar);
    }
    // This line is reached only through a break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
