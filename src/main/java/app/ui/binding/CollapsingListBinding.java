/*
 * Binds a collapsing-toolbar list screen: an app bar with a collapsing toolbar, header image and
 * texts, plus a list, empty text, progress bar and a fragment container under a coordinator root.
 * Both inflate overloads end in bind; the one-argument form inflates with no parent. bind resolves
 * eleven children in a fixed order and aborts on the first one not found with its resource name,
 * so a returned instance has every field non-null. coordinator and getRoot return the same root
 * view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import gov.fendabex.mobileapp.R;

public final class CollapsingListBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    /**
     * Filled from the title_recycler view; the constructor parameter and the field have different
     * names.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final ImageView headerImage;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final FrameLayout fragmentContainer;

    /**
     * Same object as rootView; both come from the root passed to bind.
     */
    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final RecyclerView recyclerView;

    private CollapsingListBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appBar, @NonNull TextView titleRecycler,
            @NonNull CollapsingToolbarLayout collapsingToolbar,
            @NonNull RelativeLayout headerLayout, @NonNull ImageView headerImage,
            @NonNull TextView emptyText, @NonNull ProgressBar progressBar,
            @NonNull FrameLayout fragmentContainer, @NonNull CoordinatorLayout coordinator,
            @NonNull TextView subtitleText, @NonNull Toolbar toolbar,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.appBar = appBar;
        titleText = titleRecycler;
        this.collapsingToolbar = collapsingToolbar;
        this.headerLayout = headerLayout;
        this.headerImage = headerImage;
        this.emptyText = emptyText;
        this.progressBar = progressBar;
        this.fragmentContainer = fragmentContainer;
        this.coordinator = coordinator;
        this.subtitleText = subtitleText;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CollapsingListBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): no parent supplies layout params and
        // nothing is attached, so the caller must place getRoot() into a hierarchy itself, for
        // example through setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CollapsingListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout params; attachToRoot is false here and the explicit
        // addView below attaches instead, which needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.collapsing_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CollapsingListBinding bind(@NonNull View rootView) {
        // Each lookup first records its id here; on a break this value names the first view not
        // found, e.g. if app_bar_2 and title_recycler exist but collapsing_toolbar_2 does not, the
        // exception names collapsing_toolbar_2 and the later views are never searched.
        int id;
        missingId: {
            id = R.id.app_bar_2;
            AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, R.id.app_bar_2);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.title_recycler;
            TextView titleRecycler = (TextView) ViewBindings.findChildViewById(rootView, R.id.title_recycler);
            if (titleRecycler == null) {
                break missingId;
            }

            id = R.id.collapsing_toolbar_2;
            CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, R.id.collapsing_toolbar_2);
            if (collapsingToolbar == null) {
                break missingId;
            }

            id = R.id.header_layout_3;
            RelativeLayout headerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.header_layout_3);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.header_image;
            ImageView headerImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.header_image);
            if (headerImage == null) {
                break missingId;
            }

            id = R.id.empty_text;
            TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, R.id.empty_text);
            if (emptyText == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progress_bar);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.fragment_container;
            FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.fragment_container);
            if (fragmentContainer == null) {
                break missingId;
            }

            // The root is cast, not searched, so it needs no id check; a root that is not a
            // CoordinatorLayout throws ClassCastException here, after the first eight lookups
            // succeeded.
            CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

            id = R.id.subtitle_text_6;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.subtitle_text_6);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.recycler_view_2;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler_view_2);
            if (recyclerView == null) {
                break missingId;
            }

            return new CollapsingListBinding((CoordinatorLayout) rootView, appBar, titleRecycler,
                    collapsingToolbar, headerLayout, headerImage, emptyText, progressBar,
                    fragmentContainer, coordinator, subtitleText, toolbar, recyclerView);
        }
        // Only reached by a break out of the labelled block above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
