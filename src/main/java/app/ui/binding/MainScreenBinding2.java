/*
 * Binds the main_screen layout: a CoordinatorLayout root with an app bar, an error container, a
 * RecyclerView, a NestedScrollView and two included layouts. bind first finds the four plain
 * children by id. It then finds each include's root by its include id and wraps it in a nested
 * binding, ProgressBarBinding for the progress include and ToolbarBinding for the toolbar include.
 * The nested bindings check their own children, so a missing view inside an include surfaces as
 * their exception rather than this class's.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import gov.fendabex.mobileapp.R;
import gov.fendabex.mobileapp.common.tracker.ui.ErrorConnectionContainerView;

public final class MainScreenBinding2 implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ErrorConnectionContainerView errorContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ProgressBarBinding includedProgress;

  @NonNull
  public final ToolbarBinding includedToolbar;

  private MainScreenBinding2(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ErrorConnectionContainerView errorContainer, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView scrollView, @NonNull ProgressBarBinding includedProgress,
      @NonNull ToolbarBinding includedToolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.errorContainer = errorContainer;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.includedProgress = includedProgress;
    this.includedToolbar = includedToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainScreenBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainScreenBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here. It must be non-null if attachToParent
    // is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.main_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainScreenBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, R.id.appBar);
      if (appBar == null) {
        id = R.id.appBar;
        break missingId;
      }

      ErrorConnectionContainerView errorContainer = ViewBindings.findChildViewById(rootView, R.id.errorContainer);
      if (errorContainer == null) {
        id = R.id.errorContainer;
        break missingId;
      }

      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView == null) {
        id = R.id.recyclerView;
        break missingId;
      }

      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, R.id.scrollView);
      if (scrollView == null) {
        id = R.id.scrollView;
        break missingId;
      }

      // The include is looked up as a plain View because its id names the root of the included
      // layout, which the nested binding then casts to its own root type.
      View includedProgress = ViewBindings.findChildViewById(rootView, R.id.includedProgress);
      if (includedProgress == null) {
        id = R.id.includedProgress;
        break missingId;
      }
      // The progress include is bound before the toolbar include is looked up. A missing
      // progressBar inside it therefore throws before a missing includedToolbar is detected.
      ProgressBarBinding binIncludedProgress = ProgressBarBinding.bind(includedProgress);

      View includedToolbar = ViewBindings.findChildViewById(rootView, R.id.includedToolbar);
      if (includedToolbar == null) {
        id = R.id.includedToolbar;
        break missingId;
      }
      ToolbarBinding binIncludedToolbar = ToolbarBinding.bind(includedToolbar);

      // The cast requires a CoordinatorLayout root.
      return new MainScreenBinding2((CoordinatorLayout) rootView, appBar, errorContainer,
          recyclerView, scrollView, binIncludedProgress, binIncludedToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
