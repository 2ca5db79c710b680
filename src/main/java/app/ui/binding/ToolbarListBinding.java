/*
 * Binds the toolbar_list layout, rooted in a CoordinatorLayout, to typed fields: an app bar with
 * toolbar and title, a list with its loading and error views, and a bottom area. inflate builds
 * the tree and hands its root to bind, which resolves the children in a fixed order and throws
 * with the first missing id. The root itself is exposed twice, through getRoot and through
 * mapContainer.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import gov.fendabex.mobileapp.R;

public final class ToolbarListBinding implements ViewBinding {

  /**
   * Filled from R.id.subtitle_text_5, and listWrapper from R.id.fragment_container. The lookup
   * goes by these ids, not by field names.
   */
  public final RelativeLayout bottomLayout;

  public final LinearLayout errorLayout;

  public final TextView errorSubTitle;

  public final ProgressBar listLoading;

  public final RelativeLayout listWrapper;

  /**
   * Never looked up: it holds the same object as rootView, so it and getRoot return one instance.
   */
  public final CoordinatorLayout mapContainer;

  public final Toolbar toolbar;

  public final TextView toolbarTitle;

  public final AppBarLayout topLayout;

  public final RecyclerView recyclerView;

  private final CoordinatorLayout rootView;

  private ToolbarListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout bottomLayout, @NonNull LinearLayout errorLayout,
      @NonNull TextView errorSubTitle, @NonNull ProgressBar listLoading,
      @NonNull RelativeLayout listWrapper, @NonNull CoordinatorLayout mapContainer,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull AppBarLayout topLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.errorLayout = errorLayout;
    this.errorSubTitle = errorSubTitle;
    this.listLoading = listLoading;
    this.listWrapper = listWrapper;
    this.mapContainer = mapContainer;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.topLayout = topLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new root rather than parent, which is what
    // bind needs. attachToParent then adds the root manually and requires a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the shared error path with id still set to the view just tried,
    // so the exception names exactly that child.
    missingId: {
      id = R.id.subtitle_text_5;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.error_layout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorSubTitle == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // The generic lookup casts to ProgressBar; a view with this id of another type throws
      // ClassCastException rather than being treated as missing.
      ProgressBar listLoading = ViewBindings.findChildViewById(rootView, id);
      if (listLoading == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      RelativeLayout listWrapper = ViewBindings.findChildViewById(rootView, id);
      if (listWrapper == null) {
        break missingId;
      }

      // The container is the root itself, so it is cast rather than searched for among the
      // children. A root of another type throws ClassCastException here, before the toolbar lookup
      // runs.
      CoordinatorLayout mapContainer = (CoordinatorLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.top_layout;
      AppBarLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view_7;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // mapContainer is passed both as the root and as the mapContainer argument, which is why the
      // two fields reference the same view.
      return new ToolbarListBinding(mapContainer, bottomLayout, errorLayout,
          errorSubTitle, listLoading, listWrapper, mapContainer, toolbar, toolbarTitle, topLayout,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
