/*
 * Binds a loading screen whose RelativeLayout root holds a frame container, a progress bar and a
 * content layout. inflate creates the tree detached, optionally attaches it to the parent, and
 * passes it to bind, which finds the three children in order and throws on the first one not
 * found, naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import gov.fendabex.mobileapp.R;

public final class LoadingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Bound to the view with id container.
     */
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Bound to the fragment_container id and typed as RelativeLayout.
     */
    @NonNull
    public final RelativeLayout contentLayout;

    private LoadingBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout frameLayout,
            @NonNull ProgressBar progressBar, @NonNull RelativeLayout contentLayout) {
        this.rootView = rootView;
        this.container = frameLayout;
        this.progressBar = progressBar;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; the explicit addView does the attaching and so
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadingBinding bind(@NonNull View rootView) {
        // Tracks the lookup in progress; e.g. if container is found but progress_bar is not, the
        // exception names progress_bar and fragment_container is never searched.
        int id;
        missingId: {
            id = R.id.container;
            FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.container);
            if (container == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progress_bar);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.fragment_container;
            RelativeLayout contentLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.fragment_container);
            if (contentLayout == null) {
                break missingId;
            }

            // The root cast runs last, so a root of another type throws ClassCastException only
            // after all three children were found.
            return new LoadingBinding((RelativeLayout) rootView, container, progressBar,
                    contentLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
