/*
 * Binds an existing view that must hold an image_view_5 descendant and keeps that image plus the
 * root as a FrameLayout; calling bind on a ready view is the only way to get an instance.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import gov.fendabex.mobileapp.R;

public final class ImageThumbBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView imageView;

    private ImageThumbBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @NonNull
    public static ImageThumbBinding bind(@NonNull View frameView) {
        // Recorded before the search so that, on a break, the exception message names image_view_5
        // by its resource name.
        int id;
        missingId: {
            id = R.id.image_view_5;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(frameView, R.id.image_view_5);
            if (imageView == null) {
                break missingId;
            }

            // The root cast comes after the lookup, so a non-FrameLayout root fails with
            // ClassCastException only once the image was found.
            return new ImageThumbBinding((FrameLayout) frameView, imageView);
        }
        String missingId = frameView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
