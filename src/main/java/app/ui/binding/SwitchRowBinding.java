/*
 * View binding for a switch row: a LinearLayout root with one required SwitchCompat. bind finds
 * the switch by id and throws NullPointerException naming R.id.toggle_switch_2 if it is absent.
 * inflate inflates without attaching, adds the view to parent when asked, and calls bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import gov.fendabex.mobileapp.R;

public final class SwitchRowBinding implements androidx.viewbinding.ViewBinding {

    private final LinearLayout root;

    public final SwitchCompat toggleSwitch;

    private SwitchRowBinding(LinearLayout root, SwitchCompat toggleSwitch) {
        this.root = root;
        this.toggleSwitch = toggleSwitch;
    }

    public static SwitchRowBinding bind(View view) {
        SwitchCompat toggleSwitch = (SwitchCompat)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.toggle_switch_2);
        if (toggleSwitch == null) {
            int id = R.id.toggle_switch_2;
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            // The root is cast only after the switch is found, so a root that is not a
            // LinearLayout fails here with ClassCastException.
            return new SwitchRowBinding((LinearLayout)view, toggleSwitch);
        }
    }

    public static SwitchRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent must be non-null when attachToParent is true, because addView is called on it.
        View view = inflater.inflate(R.layout.switch_row, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }
}
