/*
 * Inflates or wraps a card layout and exposes its image and its text as typed fields. inflate
 * builds the view tree without attaching it, optionally adds it to the parent, and then defers to
 * bind, which checks that both children exist before constructing the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import gov.fendabex.mobileapp.R;

public final class CardSimpleBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    private CardSimpleBinding(@NonNull CardView rootView, @NonNull CardView cardLayout,
            @NonNull ImageView imageView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.cardView = cardLayout;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CardSimpleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attachToRoot is false lets the inflater size the root's layout
        // params from the parent without adding it; the explicit addView below does the attaching,
        // so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.card_simple, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardSimpleBinding bind(@NonNull View rootView) {
        // This cast runs before any child lookup, so a root that is not a CardView throws
        // ClassCastException before either child is checked.
        CardView cardLayout = (CardView) rootView;

        int id;
        missingId: {
            id = R.id.image_view_3;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image_view_3);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.label_text_2;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.label_text_2);
            if (textView == null) {
                break missingId;
            }

            // cardLayout fills both the private root and the public cardView field, so the two
            // always refer to the same view.
            return new CardSimpleBinding(cardLayout, cardLayout, imageView, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
