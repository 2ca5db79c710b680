/*
 * Declares the data-binding holder for a detail layout with nine text views and one Material
 * button, all public final fields set once by the protected constructor. It defines no inflate
 * helpers, so a subclass constructor supplies the views in the order time, button, name, address,
 * phone, opening, rating, price, distance, review.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class DetailContentBinding extends ViewDataBinding {

    public final TextView timeText;

    public final MaterialButton actionButton;

    public final TextView nameText;

    public final TextView addressText;

    public final TextView phoneText;

    public final TextView openingText;

    public final TextView ratingText;

    public final TextView priceText;

    public final TextView distanceText;

    public final TextView reviewText;

    /**
     * The argument order must match the subclass call exactly, because nine parameters share the
     * TextView type and a swap would still compile.
     */
    protected DetailContentBinding(Object bindingComponent, View root, int localFieldCount, TextView timeText,
            MaterialButton actionButton, TextView nameText, TextView addressText,
            TextView phoneText, TextView openingText, TextView ratingText, TextView priceText,
            TextView distanceText, TextView reviewText) {
        super(bindingComponent, root, localFieldCount);
        this.timeText = timeText;
        this.actionButton = actionButton;
        this.nameText = nameText;
        this.addressText = addressText;
        this.phoneText = phoneText;
        this.openingText = openingText;
        this.ratingText = ratingText;
        this.priceText = priceText;
        this.distanceText = distanceText;
        this.reviewText = reviewText;
    }

}
