/*
 * Binds a list-item layout with a shaped image and two text lines in a LinearLayoutCompat root.
 * inflate creates the tree detached, optionally attaches it, and passes it to bind, which looks up
 * the three children in order, throws on the first one not found naming its id, and otherwise
 * returns an instance with all fields non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import gov.fendabex.mobileapp.R;

public final class ShapeableItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Parameter names differ from the fields: iconImage goes to avatarImage, labelText to
     * titleText and valueText to subtitleText.
     */
    private ShapeableItemBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull ShapeableImageView iconImage, @NonNull TextView labelText,
            @NonNull TextView valueText) {
        this.rootView = rootView;
        this.avatarImage = iconImage;
        this.titleText = labelText;
        this.subtitleText = valueText;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ShapeableItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Layout params come from parent while attaching is left to the addView below, which needs
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.shapeable_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShapeableItemBinding bind(@NonNull View rootView) {
        // Holds the id being searched; e.g. with avatar_image found and title_text_16 absent, the
        // exception names title_text_16 and subtitle_text_12 is never searched.
        int id;
        missingId: {
            id = R.id.avatar_image;
            ShapeableImageView avatarImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.avatar_image);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.title_text_16;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.title_text_16);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitle_text_12;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.subtitle_text_12);
            if (subtitleText == null) {
                break missingId;
            }

            // The root cast is last, so a root other than a LinearLayoutCompat throws
            // ClassCastException only after all three children were found.
            return new ShapeableItemBinding((LinearLayoutCompat) rootView, avatarImage, titleText,
                    subtitleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
