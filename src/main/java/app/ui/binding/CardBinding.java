/*
 * Declares the data-binding holder for a dialog layout, with its close button, card and two text
 * views as public final fields set once by the constructor. The static inflate methods inflate
 * that layout with no parent and without attaching it, and they cast the result, so the layout
 * must bind to a CardBinding subclass.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import gov.fendabex.mobileapp.R;

public abstract class CardBinding extends ViewDataBinding {

    public final Button closeButton;

    public final CardView cardView;

    public final TextView titleText;

    public final TextView subtitleText;

    protected CardBinding(Object bindingComponent, View root, int localFieldCount, Button closeButton, CardView cardView,
            TextView titleText, TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.cardView = cardView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public static CardBinding inflateWithOwner(LayoutInflater layoutInflater,
            Object owner) {
        // Because the parent is null and attach is false, the caller must add getRoot() to a view
        // hierarchy itself.
        return (CardBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_what_is_this_layout, null, false,
                owner);
    }

    public static CardBinding inflate(LayoutInflater layoutInflater) {
        // The default component goes on as the owner.
        return inflateWithOwner(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

}
