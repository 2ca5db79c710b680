/*
 * Wraps a layout whose root is a single FrameLayout with no required children, so bind only checks
 * for null and casts. inflate builds it detached and optionally adds it to the parent before
 * binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import gov.fendabex.mobileapp.R;

public final class ContainerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * The same FrameLayout as rootView.
     */
    @NonNull
    public final FrameLayout frameLayout;

    private ContainerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameLayout) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContainerBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.container, parent, false);
        // addView is called on parent, so parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContainerBinding bind(@NonNull View rootView) {
        // With no child lookups, this explicit null check is the only validation; a root of
        // another type then fails on the FrameLayout cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        FrameLayout frameLayout = (FrameLayout) rootView;

        return new ContainerBinding((FrameLayout) rootView, frameLayout);
    }
}
