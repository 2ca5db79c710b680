/*
 * Binds a floating-action-button menu: four buttons, a Compose host view, a divider and a row
 * container inside a RelativeLayout root. inflate creates the tree detached, optionally attaches
 * it, and calls bind, which resolves seven children in order and throws on the first one not
 * found, naming it. Every field of a returned instance is therefore non-null, and container is the
 * root itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import gov.fendabex.mobileapp.R;

public final class FabMenuBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FloatingActionButton primaryButton;

    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final FloatingActionButton secondaryButton;

    /**
     * Typed as plain View, so whatever widget the layout uses for divider_2 is accepted.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final LinearLayout buttonRow;

    /**
     * Same RelativeLayout as rootView.
     */
    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final FloatingActionButton tertiaryButton;

    /**
     * Bound to the fab_action id, not to an id matching its field name.
     */
    @NonNull
    public final FloatingActionButton quaternaryButton;

    private FabMenuBinding(@NonNull RelativeLayout rootView,
            @NonNull FloatingActionButton primaryButton, @NonNull ComposeView composeView,
            @NonNull FloatingActionButton secondaryButton, @NonNull View divider,
            @NonNull LinearLayout buttonRow, @NonNull RelativeLayout container,
            @NonNull FloatingActionButton tertiaryButton,
            @NonNull FloatingActionButton quaternaryButton) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.composeView = composeView;
        this.secondaryButton = secondaryButton;
        this.divider = divider;
        this.buttonRow = buttonRow;
        this.container = container;
        this.tertiaryButton = tertiaryButton;
        this.quaternaryButton = quaternaryButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FabMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with parent only for layout params; attaching happens through the explicit
        // addView, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fab_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FabMenuBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so a break reports the first view not found; for
        // instance, with fab_primary and compose_view_2 present and secondary_button absent, the
        // message names secondary_button.
        int id;
        missingId: {
            id = R.id.fab_primary;
            FloatingActionButton primaryButton = (FloatingActionButton) ViewBindings.findChildViewById(rootView, R.id.fab_primary);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.compose_view_2;
            ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, R.id.compose_view_2);
            if (composeView == null) {
                break missingId;
            }

            id = R.id.secondary_button;
            FloatingActionButton secondaryButton = (FloatingActionButton) ViewBindings.findChildViewById(rootView, R.id.secondary_button);
            if (secondaryButton == null) {
                break missingId;
            }

            id = R.id.divider_2;
            // No cast is needed because findChildViewById already returns a View.
            View divider = ViewBindings.findChildViewById(rootView, R.id.divider_2);
            if (divider == null) {
                break missingId;
            }

            id = R.id.button_row;
            LinearLayout buttonRow = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.button_row);
            if (buttonRow == null) {
                break missingId;
            }

            // Cast rather than looked up, so it cannot be absent; a root that isn't a
            // RelativeLayout throws ClassCastException here, after the first five lookups succeed.
            RelativeLayout container = (RelativeLayout) rootView;

            id = R.id.tertiary_button;
            FloatingActionButton tertiaryButton = (FloatingActionButton) ViewBindings.findChildViewById(rootView, R.id.tertiary_button);
            if (tertiaryButton == null) {
                break missingId;
            }

            id = R.id.fab_action;
            FloatingActionButton quaternaryButton = (FloatingActionButton) ViewBindings.findChildViewById(rootView, R.id.fab_action);
            if (quaternaryButton == null) {
                break missingId;
            }

            return new FabMenuBinding((RelativeLayout) rootView, primaryButton, composeView,
                    secondaryButton, divider, buttonRow, container, tertiaryButton,
                    quaternaryButton);
        }
        // Reached only through a break from the block above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
