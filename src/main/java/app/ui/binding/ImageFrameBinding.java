/*
 * Wraps an already-inflated FrameLayout view that must contain an image_view_5 descendant and
 * exposes that image. bind is the only factory, so callers hand it a view they inflated elsewhere.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import gov.fendabex.mobileapp.R;

public final class ImageFrameBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView imageView;

    private ImageFrameBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @NonNull
    public static ImageFrameBinding bind(@NonNull View frameView) {
        // Set before the lookup so the exception below can name the view that was not found.
        int id;
        missingId: {
            id = R.id.image_view_5;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(frameView, R.id.image_view_5);
            if (imageView == null) {
                break missingId;
            }

            // The root is cast only after the child is found, so an absent image is reported
            // before a wrong root type would be.
            return new ImageFrameBinding((FrameLayout) frameView, imageView);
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
