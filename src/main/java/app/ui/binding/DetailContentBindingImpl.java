/*
 * Concrete DetailContentBinding that resolves eleven view slots, the root plus ten identified
 * children, and passes them to the base constructor. It holds no variables, so a single dirty flag
 * that starts at -1 carries all state: invalidateAll sets it to 1, executeBindings clears it, and
 * hasPendingBindings reads it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import gov.fendabex.mobileapp.R;

public class DetailContentBindingImpl extends DetailContentBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // The number given to each id is its index in the bindings array that mapBindings fills.
        // Index 0 is kept for the root.
        viewsWithIds.put(R.id.label_text_2, 1);
        viewsWithIds.put(R.id.price_text, 2);
        viewsWithIds.put(R.id.distance_text, 3);
        viewsWithIds.put(R.id.name_text, 4);
        viewsWithIds.put(R.id.action_button, 5);
        viewsWithIds.put(R.id.address_text, 6);
        viewsWithIds.put(R.id.opening_text, 7);
        viewsWithIds.put(R.id.phone_text, 8);
        viewsWithIds.put(R.id.time_text, 9);
        viewsWithIds.put(R.id.review_text, 10);
    }
    private long dirtyFlags = -1L;

    private final LinearLayout container;

    public DetailContentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 is the array length: the root at index 0 plus the ten ids registered above at indices
        // 1 to 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, viewsWithIds));
    }
    private DetailContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indices are routed by the put calls, so index 1 (label_text_2) becomes ratingText
        // and index 9 (time_text) becomes timeText. Renumbering a put without updating this line
        // swaps the views silently.
        super(bindingComponent, root, 0, (TextView) bindings[9], (MaterialButton) bindings[5], (TextView) bindings[4], (TextView) bindings[6], (TextView) bindings[8], (TextView) bindings[7], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[10]);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        // Setting the flag here means hasPendingBindings reports true until executeBindings first
        // runs.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
