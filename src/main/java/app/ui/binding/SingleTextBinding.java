/*
 * View binding for a single-text layout: a FrameLayout root with one required text view, looked up
 * by R.id.address_text. inflate inflates without attaching, adds the view to parent if asked, and
 * then calls bind, which throws NullPointerException naming that id when the child is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import gov.fendabex.mobileapp.R;

public final class SingleTextBinding implements androidx.viewbinding.ViewBinding {

    private final FrameLayout root;

    public final TextView messageText;

    private SingleTextBinding(FrameLayout root, TextView messageText) {
        this.root = root;
        this.messageText = messageText;
    }

    public static SingleTextBinding bind(View view) {
        // The ViewBindings.findChildViewById call runs before the root cast, so a missing text view is reported even if
        // the root is not a FrameLayout.
        TextView messageText = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.address_text);
        if (messageText == null) {
            int id = R.id.address_text;
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            // The FrameLayout cast happens only after the lookup succeeds, so a wrong root type
            // throws ClassCastException here.
            return new SingleTextBinding((FrameLayout)view, messageText);
        }
    }

    public static SingleTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is false so the FrameLayout itself comes back for bind. parent must be non-null
        // when attachToParent is true.
        View view = inflater.inflate(R.layout.single_text, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    @Override
    public FrameLayout getRoot() {
        return this.root;
    }
}
