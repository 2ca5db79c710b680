/*
 * Binds an existing view, whose root must be a ConstraintLayout, to a title and a value TextView
 * located by id. bind() throws a NullPointerException naming the first view it cannot find;
 * otherwise it returns a binding whose two fields are both non-null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import gov.fendabex.mobileapp.R;

public final class TwoTextBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;

    public final TextView titleText;

    public final TextView valueText;

    private TwoTextBinding(ConstraintLayout rootLayout, TextView titleText, TextView valueText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * title_text_20 is checked before footer, and id is updated before each lookup. A layout
     * containing only title_text_20 therefore fails naming footer. The footer id fills valueText,
     * and the final cast requires the root itself to be a ConstraintLayout.
     */
    public static TwoTextBinding bind(View view) {
        int id;
        id = R.id.title_text_20;
        TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.title_text_20);
        if (titleText != null) {
            id = R.id.footer;
            TextView valueText = (TextView) ViewBindings.findChildViewById(view, R.id.footer);
            if (valueText != null) {
                return new TwoTextBinding((ConstraintLayout) view, titleText, valueText);
            }
        }
        String missingId;
        missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
