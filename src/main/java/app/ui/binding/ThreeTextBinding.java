/*
 * View binding for a ConstraintLayout item holding an image, two text views and a FrameLayout
 * container. bind resolves the four children in order and builds the binding only when all are
 * found; otherwise it throws NullPointerException with the first missing resource name. inflate
 * inflates without attaching, optionally adds the view to parent, and delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import gov.fendabex.mobileapp.R;

public final class ThreeTextBinding implements androidx.viewbinding.ViewBinding {

    private final ConstraintLayout root;

    public final ImageView iconImage;

    /**
     * Resolved in bind from R.id.title_text_17.
     */
    public final TextView information;

    /**
     * Resolved in bind from R.id.scene_container, which must be a FrameLayout.
     */
    public final FrameLayout mediaContainer;

    /**
     * Resolved in bind from R.id.footer.
     */
    public final TextView tvStart;

    private ThreeTextBinding(ConstraintLayout root, ImageView iconImage, TextView information, FrameLayout mediaContainer, TextView tvStart) {
        this.root = root;
        this.iconImage = iconImage;
        this.information = information;
        this.mediaContainer = mediaContainer;
        this.tvStart = tvStart;
    }

    public static ThreeTextBinding bind(View view) {
        // id follows each ViewBindings.findChildViewById call so the exception names the first view that came back null;
        // later calls are skipped.
        int id = R.id.image;
        ImageView iconImage = (ImageView)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.image);
        if (iconImage != null) {
            id = R.id.title_text_17;
            TextView information = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.title_text_17);
            if (information != null) {
                id = R.id.scene_container;
                FrameLayout mediaContainer = (FrameLayout)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.scene_container);
                if (mediaContainer != null) {
                    id = R.id.footer;
                    TextView tvStart = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.footer);
                    if (tvStart != null) {
                        // The root is cast only after all four lookups succeed, so a root of
                        // another type fails with ClassCastException rather than the missing-view
                        // error.
                        return new ThreeTextBinding((ConstraintLayout)view, iconImage, information, mediaContainer, tvStart);
                    }
                }
            }
        }

        // id holds the id of the lookup that failed. For example, if iconImage and information are
        // found but mediaContainer is null, id is R.id.scene_container and the message names it.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ThreeTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attach set to false, inflate returns the ConstraintLayout itself for bind. parent
        // must be non-null when attachToParent is true.
        View view = inflater.inflate(R.layout.three_text, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
