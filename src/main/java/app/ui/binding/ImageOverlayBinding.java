/*
 * Takes an already-inflated view, requires an image_view_5 descendant and exposes it along with
 * the root as a FrameLayout; bind is its only entry point and throws, naming the id, when the
 * image is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import gov.fendabex.mobileapp.R;

public final class ImageOverlayBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView imageView;

    private ImageOverlayBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @NonNull
    public static ImageOverlayBinding bind(@NonNull View image_frame) {
        int id;
        missingId: {
            id = R.id.image_view_5;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(image_frame, R.id.image_view_5);
            if (imageView == null) {
                break missingId;
            }

            return new ImageOverlayBinding((FrameLayout) image_frame, imageView);
        }
        // Reached only when the image lookup returned null.
        String missingId = image_frame.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
