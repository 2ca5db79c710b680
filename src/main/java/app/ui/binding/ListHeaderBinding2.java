/*
 * Binds an existing view, whose root must be a ConstraintLayout, to a list, a subtitle, a title
 * and a value view found by id. The constructor is private and this class has no inflate method,
 * so bind() is the only way to get an instance, and the caller must inflate the layout first.
 * Every field of a returned binding is non-null, because bind() throws on the first view it cannot
 * find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import gov.fendabex.mobileapp.R;

public final class ListHeaderBinding2 implements ViewBinding {
    private final ConstraintLayout rootLayout;

    public final RecyclerView itemList;

    public final TextView subtitleText;

    public final TextView titleText;

    public final TextView valueText;

    private ListHeaderBinding2(ConstraintLayout rootLayout, RecyclerView itemList, TextView subtitleText, TextView titleText, TextView valueText) {
        this.rootLayout = rootLayout;
        this.itemList = itemList;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Checks item_list_2, subtitle_text_9, title_text_10 and value_text_2 in that order and stops
     * at the first absent view. id is updated before each lookup, so the exception names that
     * view. For example, a layout lacking only value_text_2 fails naming value_text_2 after the
     * other three lookups succeed.
     */
    public static ListHeaderBinding2 bind(View view) {
        int id;
        id = R.id.item_list_2;
        RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.item_list_2);
        if (itemList != null) {
            id = R.id.subtitle_text_9;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, R.id.subtitle_text_9);
            if (subtitleText != null) {
                id = R.id.title_text_10;
                TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.title_text_10);
                if (titleText != null) {
                    id = R.id.value_text_2;
                    TextView valueText = (TextView) ViewBindings.findChildViewById(view, R.id.value_text_2);
                    if (valueText != null) {
                        return new ListHeaderBinding2((ConstraintLayout) view, itemList, subtitleText, titleText, valueText);
                    }
                }
            }
        }
        String missingId;
        missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
