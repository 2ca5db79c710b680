/*
 * Connects the descriptive_item layout to its binding base class through a dirty flag. The public
 * constructor maps the views into an array. The private constructor takes body_text from that
 * array, tags the root and calls invalidateAll, which sets the flag and requests a rebind.
 * executeBindings then only clears the flag, which ends the pending state reported by
 * hasPendingBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import gov.fendabex.mobileapp.R;

/**
 * The generated binding of descriptive_item (written in the generated shape: nothing is bound, the views
 * are looked up by id; slot 0 is the root).
 */
public class DescriptiveItemBindingImpl extends DescriptiveItemBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // body_text is assigned to slot 1, the slot the private constructor reads back as
        // bindings[1].
        viewsWithIds.put(R.id.body_text, 1);
    }
    private long dirtyFlags = -1L;

    public DescriptiveItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 2 is the size of the bindings array: the root's slot plus body_text's slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds));
    }
    private DescriptiveItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        setRootTag(root);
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
        // Returns true for any variable id without storing the value, so setting a variable never
        // marks the binding dirty.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
