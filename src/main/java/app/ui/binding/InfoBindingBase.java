/*
 * Abstract data-binding base for the info layout, holding public final references to twelve of its
 * views. A concrete subclass finds the views and passes them in. The constructor forwards
 * bindingComponent, root and localFieldCount to ViewDataBinding and then stores each view exactly
 * as given, so the subclass's argument order alone decides which view lands in which field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class InfoBindingBase extends ViewDataBinding {
    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView valueText;

    public final TextView captionText;

    public final ImageView iconImage;

    public final LinearLayout listContainer;

    public final ConstraintLayout contentLayout;

    public final ImageView badgeIcon;

    public final TextView labelOne;

    public final TextView labelTwo;

    public final TextView labelThree;

    public final TextView labelFour;

    /**
     * No argument is checked, so a view passed as null stays null in its field for the life of the
     * binding.
     */
    protected InfoBindingBase(Object bindingComponent, View root, int localFieldCount, TextView titleText, TextView subtitleText, TextView valueText, TextView captionText, ImageView iconImage, LinearLayout listContainer, ConstraintLayout contentLayout, ImageView badgeIcon
,TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour) {super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.captionText = captionText;
        this.iconImage = iconImage;
        this.listContainer = listContainer;
        this.contentLayout = contentLayout;
        this.badgeIcon = badgeIcon;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
    }
}
