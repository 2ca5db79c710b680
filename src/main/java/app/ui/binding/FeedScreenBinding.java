/*
 * Binds the feed_screen layout into one immutable holder: app bar, list, scroll container, and two
 * included layouts each wrapped in its own binding. Both inflate overloads produce the tree and
 * delegate to bind, which searches for each id in a fixed order. bind stops at the first required
 * view it does not find and throws with that view's resource name. getRoot returns the
 * CoordinatorLayout that all the other references sit under.
 */
package app.ui.binding;

import gov.fendabex.mobileapp.R;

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

public final class FeedScreenBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ToolbarBinding includedBar;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final NestedScrollView scrollContent;

  @NonNull
  public final ProgressBarBinding includedStatus;

  private FeedScreenBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull RecyclerView recycler, @NonNull NestedScrollView scrollContent,
      @NonNull ProgressBarBinding includedStatus, @NonNull ToolbarBinding includedBar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.recycler = recycler;
    this.scrollContent = scrollContent;
    this.includedStatus = includedStatus;
    this.includedBar = includedBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached with no container layout params; callers add it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens through addView, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.feed_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedScreenBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported.
    int id;
    // id is reassigned before every lookup so that, after a break, it holds the id that failed;
    // with recycler and progress layout both missing, feed_list is reported because it is searched
    // first.
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.feed_list;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.nestedView;
      NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      View includedStatus = ViewBindings.findChildViewById(rootView, id);
      if (includedStatus == null) {
        break missingId;
      }
      // The include's root is turned into a ProgressBarBinding before the toolbar lookup, so a
      // missing toolbar is only reported after this wrap has run.
      ProgressBarBinding binding_includedStatus = ProgressBarBinding.bind(includedStatus);

      id = R.id.inc_toolbar;
      View includedBar = ViewBindings.findChildViewById(rootView, id);
      if (includedBar == null) {
        break missingId;
      }
      ToolbarBinding binding_includedBar = ToolbarBinding.bind(includedBar);

      // The constructor takes the progress binding before the toolbar binding, the reverse of the
      // field declarations, so the positional order here must match the constructor. The cast
      // needs a CoordinatorLayout root.
      return new FeedScreenBinding((CoordinatorLayout) rootView, appBar, recycler, scrollContent,
          binding_includedStatus, binding_includedBar);
    }
    // getResourceName expands the numeric id into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
