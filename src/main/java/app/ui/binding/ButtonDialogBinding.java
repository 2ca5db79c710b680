/*
 * Wraps a button_dialog layout whose root is a ConstraintLayout and holds direct references to its
 * button, title and subtitle views. Callers either call inflate(), which creates the view and
 * hands it to bind(), or call bind() on a view they already have. bind() looks up every child and
 * throws on the first absent one, so a returned binding has all three view fields non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import gov.fendabex.mobileapp.R;

public final class ButtonDialogBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;

    public final Button button;

    public final TextView titleText;

    public final TextView subtitleText;

    private ButtonDialogBinding(ConstraintLayout rootLayout, Button button, TextView titleText, TextView subtitleText) {
        this.rootLayout = rootLayout;
        this.button = button;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Looks up the children in a fixed order and sets id just before each lookup, so that on
     * failure id names the first view not found. For example, if the button exists but
     * title_text_4 does not, the message names title_text_4. The final cast requires the passed
     * view itself to be a ConstraintLayout.
     */
    public static ButtonDialogBinding bind(View view) {
        int id;
        id = R.id.button;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.button);
        if (button != null) {
            id = R.id.title_text_4;
            TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.title_text_4);
            if (titleText != null) {
                id = R.id.subtitle_text_3;
                TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, R.id.subtitle_text_3);
                if (subtitleText != null) {
                    return new ButtonDialogBinding((ConstraintLayout) view, button, titleText, subtitleText);
                }
            }
        }
        String missingId;
        missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with attach set to false and then calls addView itself, so the value passed to
     * bind() is always the new layout rather than the parent. When attachToParent is true, parent
     * must be non-null.
     */
    public static ButtonDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.button_dialog, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Passes a null parent, so the XML root's layout params are not resolved against any container
     * and the view is attached nowhere.
     */
    public static ButtonDialogBinding inflate(LayoutInflater inflater) {
        return ButtonDialogBinding.inflate(inflater, null, false);
    }
}
