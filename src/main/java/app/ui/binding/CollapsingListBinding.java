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

/**
 * Binds the collapsing toolbar list layout rooted at a CoordinatorLayout. Every child is required,
 * so bind never returns a binding with a null field.
 */
public final class CollapsingListBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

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
        // The parameter titleRecycler is stored as titleText. Callers pass arguments by position,
        // so their order must match this list.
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
        // No parent is given, so the root gets no parent layout params and is never attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CollapsingListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558432, parent, false);
        if (attachToParent) {
            // With attachToParent true the parent must be non-null, since addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CollapsingListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = 2131361896;
            AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, 2131361896);
            if (appBar == null) {
                break missingId;
            }

            id = 2131361919;
            TextView titleRecycler = (TextView) ViewBindings.findChildViewById(rootView, 2131361919);
            if (titleRecycler == null) {
                break missingId;
            }

            id = 2131362114;
            CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, 2131362114);
            if (collapsingToolbar == null) {
                break missingId;
            }

            id = 2131362381;
            RelativeLayout headerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, 2131362381);
            if (headerLayout == null) {
                break missingId;
            }

            id = 2131362444;
            ImageView headerImage = (ImageView) ViewBindings.findChildViewById(rootView, 2131362444);
            if (headerImage == null) {
                break missingId;
            }

            id = 2131362655;
            TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, 2131362655);
            if (emptyText == null) {
                break missingId;
            }

            id = 2131362699;
            // LoadingBinding looks up this id too. A view of another type here throws
            // ClassCastException rather than the missing-view exception.
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, 2131362699);
            if (progressBar == null) {
                break missingId;
            }

            id = 2131362700;
            // LoadingBinding binds this same id as a RelativeLayout. In this layout it must be a
            // FrameLayout.
            FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, 2131362700);
            if (fragmentContainer == null) {
                break missingId;
            }

            // coordinator is the root itself, so it is the same object getRoot() returns.
            CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

            id = 2131362788;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, 2131362788);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131362925;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, 2131362925);
            if (toolbar == null) {
                break missingId;
            }

            id = 2131362942;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131362942);
            if (recyclerView == null) {
                break missingId;
            }

            return new CollapsingListBinding((CoordinatorLayout) rootView, appBar, titleRecycler,
                    collapsingToolbar, headerLayout, headerImage, emptyText, progressBar,
                    fragmentContainer, coordinator, subtitleText, toolbar, recyclerView);
        }
        // Reached only through a break. The message names the resource whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
