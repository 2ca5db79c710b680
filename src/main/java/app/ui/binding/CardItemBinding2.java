/*
 * Wraps an already-inflated card view and hands out typed references to its three images and two
 * text views. bind is the only entry point: it looks each id up under the root in a fixed order,
 * stops at the first one not found and reports it by resource name, and otherwise builds an
 * instance whose fields never change. The card root is exposed twice, through getRoot and through
 * cardView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import gov.fendabex.mobileapp.R;

public final class CardItemBinding2 implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView imageOne;

    @NonNull
    public final ImageView imageTwo;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final ImageView imageThree;

    @NonNull
    public final TextView textTwo;

    /**
     * Same object as rootView; bind passes the root cast to CardView for both.
     */
    @NonNull
    public final CardView cardView;

    private CardItemBinding2(@NonNull CardView rootView, @NonNull ImageView imageOne,
            @NonNull ImageView imageTwo, @NonNull TextView textOne,
            @NonNull ImageView imageThree, @NonNull TextView textTwo,
            @NonNull CardView cardView) {
        this.rootView = rootView;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.textOne = textOne;
        this.imageThree = imageThree;
        this.textTwo = textTwo;
        this.cardView = cardView;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CardItemBinding2 bind(@NonNull View rootView) {
        // id always holds the view id most recently looked up, so after a break it names exactly
        // the view that was not found; e.g. if image_one and image_two resolve but text_one does
        // not, the message names text_one and the later ids are never searched.
        int id;
        missingId: {
            id = R.id.image_one;
            ImageView imageOne = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image_one);
            if (imageOne == null) {
                break missingId;
            }

            id = R.id.image_two;
            ImageView imageTwo = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image_two);
            if (imageTwo == null) {
                break missingId;
            }

            id = R.id.text_one;
            TextView textOne = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_one);
            if (textOne == null) {
                break missingId;
            }

            id = R.id.image_three;
            ImageView imageThree = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image_three);
            if (imageThree == null) {
                break missingId;
            }

            id = R.id.text_two;
            TextView textTwo = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_two);
            if (textTwo == null) {
                break missingId;
            }

            // The root is cast rather than searched, so a root that is not a CardView fails here
            // with ClassCastException, after all five children were found.
            CardView cardView = (CardView) rootView;

            return new CardItemBinding2((CardView) rootView, imageOne, imageTwo, textOne, imageThree,
                    textTwo, cardView);
        }
        // Reached only through a break; getResourceName turns the numeric id into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
