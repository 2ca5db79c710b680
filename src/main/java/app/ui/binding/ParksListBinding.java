/*
 * View binding for the parks list screen: a CoordinatorLayout root holding an app bar with a
 * collapsing toolbar, header image and title, a scrolling list area, and separate loading, error
 * and empty containers. bind resolves sixteen children one after another and constructs the
 * binding only when every lookup succeeds; otherwise it throws NullPointerException with the first
 * missing resource name. inflate inflates without attaching, optionally adds the view to parent,
 * and then calls bind.
 */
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
import gov.fendabex.mobileapp.R;

public final class ParksListBinding implements androidx.viewbinding.ViewBinding {

    /**
     * root and coordinator hold the same CoordinatorLayout, the inflated view itself.
     */
    private final CoordinatorLayout root;

    public final RelativeLayout emptyContainer;

    public final RecyclerView parksList;

    public final AppBarLayout appBar;

    public final CollapsingToolbarLayout collapsingToolbar;

    public final LinearLayout headerLayout;

    /**
     * Resolved in bind from R.id.detail_text, not from an id matching the field name.
     */
    public final TextView headerTitle;

    /**
     * Resolved in bind from R.id.subtitle_text_5, so that id must name a RelativeLayout in the
     * layout.
     */
    public final RelativeLayout loadingContainer;

    /**
     * Resolved in bind from R.id.header_layout_3, which must be a RelativeLayout.
     */
    public final RelativeLayout errorContainer;

    public final TextView errorText;

    public final NestedScrollView scrollView;

    public final TextView emptyText;

    /**
     * Resolved in bind from R.id.subtitle_text_3.
     */
    public final TextView countText;

    public final ProgressBar progressBar;

    /**
     * Resolved in bind from R.id.fragment_container, which must be a RelativeLayout.
     */
    public final RelativeLayout contentContainer;

    public final CoordinatorLayout coordinator;

    public final ImageView headerImage;

    public final Toolbar toolbar;

    /**
     * The parameters are assigned by position in field order, and bind passes the root twice, once
     * as root and once as coordinator.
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
        // id is reassigned before each ViewBindings.findChildViewById call, so when the chain stops the exception names
        // the first view that came back null and later ones are never tried. Adding a view means a
        // new nested step with its own id assignment, plus a constructor argument in the matching
        // position.
        int id = R.id.empty_container;
        RelativeLayout emptyContainer = (RelativeLayout)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.empty_container);
        if (emptyContainer != null) {
            id = R.id.parks_list;
            RecyclerView parksList = (RecyclerView)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.parks_list);
            if (parksList != null) {
                id = R.id.app_bar_2;
                AppBarLayout appBar = (AppBarLayout)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.app_bar_2);
                if (appBar != null) {
                    id = R.id.collapsing_toolbar_2;
                    CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.collapsing_toolbar_2);
                    if (collapsingToolbar != null) {
                        id = R.id.header_layout;
                        LinearLayout headerLayout = (LinearLayout)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.header_layout);
                        if (headerLayout != null) {
                            id = R.id.detail_text;
                            TextView headerTitle = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.detail_text);
                            if (headerTitle != null) {
                                id = R.id.subtitle_text_5;
                                // The cast assumes the view with this id is a RelativeLayout. Any
                                // other type throws ClassCastException rather than the
                                // missing-view error.
                                RelativeLayout loadingContainer = (RelativeLayout)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.subtitle_text_5);
                                if (loadingContainer != null) {
                                    id = R.id.header_layout_3;
                                    RelativeLayout errorContainer = (RelativeLayout)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.header_layout_3);
                                    if (errorContainer != null) {
                                        id = R.id.error_text;
                                        TextView errorText = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.error_text);
                                        if (errorText != null) {
                                            id = R.id.scroll_view_2;
                                            NestedScrollView scrollView = (NestedScrollView)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.scroll_view_2);
                                            if (scrollView != null) {
                                                id = R.id.empty_text_3;
                                                TextView emptyText = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.empty_text_3);
                                                if (emptyText != null) {
                                                    id = R.id.subtitle_text_3;
                                                    TextView countText = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.subtitle_text_3);
                                                    if (countText != null) {
                                                        id = R.id.progress_bar;
                                                        ProgressBar progressBar = (ProgressBar)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.progress_bar);
                                                        if (progressBar != null) {
                                                            id = R.id.fragment_container;
                                                            RelativeLayout contentContainer = (RelativeLayout)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.fragment_container);
                                                            if (contentContainer != null) {
                                                                // The root is cast only after fourteen lookups have
                                                                // succeeded, so a root that is not a
                                                                // CoordinatorLayout is reported only once those
                                                                // children exist.
                                                                CoordinatorLayout coordinator = (CoordinatorLayout)view;
                                                                id = R.id.header_image_3;
                                                                ImageView headerImage = (ImageView)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.header_image_3);
                                                                if (headerImage != null) {
                                                                    id = R.id.toolbar;
                                                                    Toolbar toolbar = (Toolbar)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.toolbar);
                                                                    if (toolbar != null) {
                                                                        // The argument order is root followed by the sixteen
                                                                        // children, with coordinator passed again between
                                                                        // contentContainer and headerImage. Since assignment
                                                                        // is by position, swapping arguments of the same
                                                                        // type, such as the four RelativeLayouts or the many
                                                                        // TextViews, would compile and bind the wrong views.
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

        // Reached only when an ViewBindings.findChildViewById call returned null; getResourceName throws
        // Resources.NotFoundException if id is unknown.
        String resourceName = view.getResources().getResourceName(id);
        // The message is the fixed prefix followed by the resource name in package:type/entry
        // form, so a missing toolbar is named by the entry for R.id.toolbar.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ParksListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attach set to false, inflate returns the inflated CoordinatorLayout itself, which
        // bind casts, while a non-null parent still supplies layout parameters.
        View view = inflater.inflate(R.layout.parks_list, parent, false);
        // The view is attached before bind runs, so a view with a missing child is already in
        // parent when bind throws. parent must be non-null whenever attachToParent is true.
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
