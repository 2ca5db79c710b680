/*
 * Builds the expandable fee row binding. ViewDataBinding.mapBindings walks the inflated tree and
 * places each view in the array slot that viewsWithIds gives its id; the constructor then casts
 * those slots into the base class constructor. The layout has no variables or observed fields, so
 * the rebind cycle tracks only one dirty value: construction sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import gov.fendabex.mobileapp.R;

/**
 * The generated binding of expandable_info_item (written in the generated shape: nothing is bound, the views
 * are looked up by id; slot 0 is the root).
 */
public class ExpandableInfoItemBindingImpl extends ExpandableInfoItemBinding  {

    /**
     * Null because this layout includes no other layouts, so mapBindings has no include handling
     * to do.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Maps each view id to its slot in the bindings array. The slot order differs from the base
     * class parameter order, which is why the constructor's casts jump around: badge_icon is slot
     * 1 and goes first, while cost is slot 3 and goes second.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.badge_icon, 1);
        viewsWithIds.put(R.id.label_one, 2);
        viewsWithIds.put(R.id.cost, 3);
        viewsWithIds.put(R.id.icon_image, 4);
        viewsWithIds.put(R.id.fee_details, 5);
        viewsWithIds.put(R.id.description, 6);
        viewsWithIds.put(R.id.exceptions_title, 7);
        viewsWithIds.put(R.id.exceptions_description, 8);
        viewsWithIds.put(R.id.purchase_title, 9);
        viewsWithIds.put(R.id.purchase_description, 10);
        viewsWithIds.put(R.id.show_more, 11);
    }
    /**
     * Starts as all bits set, so the binding counts as pending until executeBindings runs; every
     * read and write holds this object's monitor.
     */
    private long dirtyFlags = -1L;

    public ExpandableInfoItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array size 12 is slot 0 for the root plus the 11 ids in viewsWithIds; adding an id
        // to the table needs this count raised with it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includedLayouts, viewsWithIds));
    }
    private ExpandableInfoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the base constructor expects in that position, for example
        // bindings[0] as the ConstraintLayout rootLayout. A view whose widget type changes in the
        // layout would fail here with ClassCastException.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[6], (TextView) bindings[8], (TextView) bindings[7], (LinearLayout) bindings[5], (ImageView) bindings[4], (TextView) bindings[2], (TextView) bindings[10], (TextView) bindings[9], (ConstraintLayout) bindings[0], (TextView) bindings[11]);
        // Tags the root with this binding so that DataBinding lookups on the view can find it
        // later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings, which here only clears
        // the flag.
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
        // requestRebind schedules executeBindings for a later frame rather than running it during
        // this call.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id, so callers see every variable as accepted even though nothing
        // is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
