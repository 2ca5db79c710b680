/*
 * Holds typed references to the views of the article_screen layout so callers skip repeated id
 * lookups. Both inflate overloads build the view tree and pass its root to bind. bind finds the
 * app bar, title, scroll container and included toolbar, and wraps the toolbar in its own
 * ToolbarBinding. It returns an immutable holder whose getRoot is the CoordinatorLayout, and it
 * throws naming the first required view it cannot find.
 */
package app.ui.binding;

import gov.fendabex.mobileapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

public final class ArticleScreenBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ToolbarBinding includedSection;

  @NonNull
  public final TextView title;

  @NonNull
  public final NestedScrollView scrollContent;

  private ArticleScreenBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull TextView title, @NonNull NestedScrollView scrollContent,
      @NonNull ToolbarBinding includedSection) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.title = title;
    this.scrollContent = scrollContent;
    this.includedSection = includedSection;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from the parent
    // but leaves attaching to the addView below; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.article_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleScreenBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first missing view
    // in lookup order; if both title and scroll view are absent, the message names
    // article_title_text.
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.article_title_text;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.article_view;
      NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.inc_toolbar;
      View includedSection = ViewBindings.findChildViewById(rootView, id);
      if (includedSection == null) {
        break missingId;
      }
      ToolbarBinding binding_includedSection = ToolbarBinding.bind(includedSection);

      // The cast throws ClassCastException unless the root is a CoordinatorLayout; arguments
      // follow the constructor's parameter order, not the field order.
      return new ArticleScreenBinding((CoordinatorLayout) rootView, appBar, title, scrollContent,
          binding_includedSection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
