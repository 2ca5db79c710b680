/*
 * Abstract data-binding base for the item panel layout, holding public final references to
 * fourteen of its views, including two lists, two cards, a button and a constraint Barrier. A
 * concrete subclass supplies the views once, at construction. The binding component, root and
 * localFieldCount go to ViewDataBinding, and each view is stored from the argument in the same
 * position. As a result, the subclass's argument order alone decides which view each field holds,
 * and nothing is checked for null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class ItemPanelBindingBase extends ViewDataBinding {

    public final RecyclerView cardList;

    public final MaterialCardView card;

    public final TextView titleText;

    public final MaterialButton actionButton;

    public final Barrier barrier;

    public final TextView subtitleText;

    public final TextView detailText;

    public final RecyclerView itemList;

    public final FrameLayout contentFrame;

    public final ImageView iconImage;

    public final CardView cardView;

    public final TextView badgeText;

    public final TextView captionText;

    public final TextView valueText;

    /**
     * The super call comes first, as Java requires. The Barrier is stored like any other view,
     * although it draws nothing and only positions its referenced views.
     */
    protected ItemPanelBindingBase(Object bindingComponent, View root, int localFieldCount, RecyclerView cardList, MaterialCardView card, TextView titleText, MaterialButton actionButton, Barrier barrier, TextView subtitleText, TextView detailText, RecyclerView itemList, FrameLayout contentFrame, ImageView iconImage, CardView cardView, TextView badgeText, TextView captionText, TextView valueText) {
        super(bindingComponent, root, localFieldCount);
        this.cardList = cardList;
        this.card = card;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.barrier = barrier;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.itemList = itemList;
        this.contentFrame = contentFrame;
        this.iconImage = iconImage;
        this.cardView = cardView;
        this.badgeText = badgeText;
        this.captionText = captionText;
        this.valueText = valueText;
    }
}
