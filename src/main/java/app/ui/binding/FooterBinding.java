/*
 * View binding for the footer layout, whose LinearLayout root also serves as contentLayout and
 * which holds one required text view. inflate inflates without attaching, adds the view to the
 * parent itself when asked, and then calls bind, which throws NullPointerException naming the
 * missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import gov.fendabex.mobileapp.R;

public final class FooterBinding implements androidx.viewbinding.ViewBinding {

    private final LinearLayout root;

    public final LinearLayout contentLayout;

    public final TextView titleText;

    private FooterBinding(LinearLayout root, LinearLayout contentLayout, TextView titleText) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
    }

    public static FooterBinding bind(View view) {
        // The cast runs before the ViewBindings.findChildViewById call, so a root that is not a LinearLayout throws
        // ClassCastException, not the missing-view error.
        LinearLayout layout = (LinearLayout)view;
        TextView titleText = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.subtitle_text_4);
        if (titleText == null) {
            int id = R.id.subtitle_text_4;
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            // The same LinearLayout is passed twice, so getRoot() and contentLayout return one
            // object.
            return new FooterBinding(layout, layout, titleText);
        }
    }

    public static FooterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attach set to false, inflate returns the layout's own root, which bind needs, while
        // parent still supplies the layout parameters. When attachToParent is true, parent must be
        // non-null because addView is called on it.
        View view = inflater.inflate(R.layout.footer, parent, false);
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
