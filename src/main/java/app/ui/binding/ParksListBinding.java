package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * All sixteen child views and the root are required; bind either returns a full binding or throws,
 * never a binding with null fields.
 */
public final class ParksListBinding implements androidx.viewbinding.ViewBinding {

    private final CoordinatorLayout root;

    public final RelativeLayout emptyContainer;

    public final RecyclerView parksList;

    public final AppBarLayout appBar;

    public final CollapsingToolbarLayout collapsingToolbar;

    public final LinearLayout headerLayout;

    public final TextView headerTitle;

    public final RelativeLayout loadingContainer;

    public final RelativeLayout errorContainer;

    public final TextView errorText;

    public final NestedScrollView scrollView;

    public final TextView emptyText;

    public final TextView countText;

    public final ProgressBar progressBar;

    public final RelativeLayout contentContainer;

    public final CoordinatorLayout coordinator;

    public final ImageView headerImage;

    public final Toolbar toolbar;

    /**
     * Four RelativeLayout and four TextView parameters sit side by side; swapping two of them
     * compiles and binds the wrong views.
     */
    private ParksListBinding(CoordinatorLayout root, RelativeLayout emptyContainer, RecyclerView parksList, AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar, LinearLayout headerLayout, TextView headerTitle, RelativeLayout loadingContainer, RelativeLayout errorContainer, TextView errorText, NestedScrollView scrollView, TextView emptyText, TextView countText, ProgressBar progressBar, RelativeLayout contentContainer, CoordinatorLayout coordinator, ImageView headerImage, Toolbar toolbar) {
        this.root = root;
        this.emptyContainer = emptyContainer;
        this.parksList = parksList;
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.headerLayout = headerLayout;
        this.headerTitle = headerTitle;
        this.loadingContainer = loadingContainer;
        this.errorContainer = errorContainer;
        this.errorText = errorText;
        this.scrollView = scrollView;
        this.emptyText = emptyText;
        this.countText = countText;
        this.progressBar = progressBar;
        this.contentContainer = contentContainer;
        this.coordinator = coordinator;
        this.headerImage = headerImage;
        this.toolbar = toolbar;
    }

    public static ParksListBinding bind(View view) {
        // id is reassigned before each L4.b_2.a call, so when the chain stops the exception names
        // the first view that came back null and later ones are never tried. Adding a view means a
        // new nested step with its own id assignment, plus a constructor argument in the matching
        // position.
        int id = 2131361885;
        RelativeLayout emptyContainer = (RelativeLayout)androidx.viewbinding.ViewBindings.findChildViewById(view, 2131361885);
        if (emptyContainer != null) {
            id = 2131361886;
            RecyclerView parksList = (RecyclerView)androidx.viewbinding.ViewBindings.findChildViewById(view, 2131361886);
            if (parksList != null) {
                id = 2131361896;
                AppBarLayout appBar = (AppBarLayout)androidx.viewbinding.ViewBindings.findChildViewById(view, 2131361896);
                if (appBar != null) {
                    id = 2131362114;
                    CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout)androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362114);
                    if (collapsingToolbar != null) {
                        id = 2131362136;
                        LinearLayout headerLayout = (LinearLayout)androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362136);
                        if (headerLayout != null) {
                            id = 2131362181;
                            TextView headerTitle = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362181);
                            if (headerTitle != null) {
                                id = 2131362230;
                                RelativeLayout loadingContainer = (RelativeLayout)androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362230);
                                if (loadingContainer != null) {
                                    id = 2131362381;
                                    RelativeLayout errorContainer = (RelativeLayout)androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362381);
                                    if (errorContainer != null) {
                                        id = 2131362547;
                                        TextView errorText = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362547);
                                        if (errorText != null) {
                                            id = 2131362595;
                                            NestedScrollView scrollView = (NestedScrollView)androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362595);
                                            if (scrollView != null) {
                                                id = 2131362654;
                                                TextView emptyText = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362654);
                                                if (emptyText != null) {
                                                    id = 2131362668;
                                                    TextView countText = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362668);
                                                    if (countText != null) {
                                                        id = 2131362699;
                                                        ProgressBar progressBar = (ProgressBar)androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362699);
                                                        if (progressBar != null) {
                                                            id = 2131362700;
                                                            RelativeLayout contentContainer = (RelativeLayout)androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362700);
                                                            if (contentContainer != null) {
                                                                // The root is cast only after fourteen views are
                                                                // found; a root that is not a CoordinatorLayout
                                                                // throws ClassCastException here rather than the
                                                                // missing-view error.
                                                                CoordinatorLayout coordinator = (CoordinatorLayout)view;
                                                                id = 2131362864;
                                                                ImageView headerImage = (ImageView)androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362864);
                                                                if (headerImage != null) {
                                                                    id = 2131362925;
                                                                    Toolbar toolbar = (Toolbar)androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362925);
                                                                    if (toolbar != null) {
                                                                        // coordinator is passed as both root and
                                                                        // coordinator, so getRoot() and the coordinator
                                                                        // field return the same view.
                                                                        return new ParksListBinding(coordinator, emptyContainer, parksList, appBar, collapsingToolbar, headerLayout, headerTitle, loadingContainer, errorContainer, errorText, scrollView, emptyText, countText, progressBar, contentContainer, coordinator, headerImage, toolbar);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when an L4.b_2.a call returned null; getResourceName throws
        // Resources.NotFoundException if id is unknown.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ParksListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the new view so bind gets it; it is then added to
        // parent by hand, which must be non-null when attachToParent is true.
        View view = inflater.inflate(2131558787, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    @Override
    public CoordinatorLayout getRoot() {
        return this.root;
    }
}
