/*
 * Concrete binding for the info layout. The static table maps each child id to a slot, and
 * mapBindings fills a 13-entry array from the view tree. The private constructor then casts each
 * slot to its field type and passes the views up in the base constructor's order. No variables or
 * observed fields exist, so the dirty flag is the only state: invalidateAll sets it,
 * hasPendingBindings reads it, and executeBindings clears it, each under a lock on this.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import gov.fendabex.mobileapp.R;

public class InfoBindingImpl extends InfoBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids take slots 1 through 12, while index 0 of the returned array is read back as the root
     * LinearLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view ids mapped to their binding indices
    static {
        // For example, R.id.name_text goes to slot 4 and becomes titleText, while ItemPanelBindingImpl
        // sends the same id to subtitleText. The slots and the casts below must change together.
        sViewsWithIds.put(R.id.content_layout_2, 1);
        sViewsWithIds.put(R.id.badge_icon, 2);
        sViewsWithIds.put(R.id.label_text_2, 3);
        sViewsWithIds.put(R.id.name_text, 4);
        sViewsWithIds.put(R.id.icon_image, 5);
        sViewsWithIds.put(R.id.list_container, 6);
        sViewsWithIds.put(R.id.address_text, 7);
        sViewsWithIds.put(R.id.label_three, 8);
        sViewsWithIds.put(R.id.label_two, 9);
        sViewsWithIds.put(R.id.opening_text, 10);
        sViewsWithIds.put(R.id.phone_text, 11);
        sViewsWithIds.put(R.id.review_text, 12);
    }

    private final LinearLayout mboundView0;

    public InfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 13 must be one more than the highest slot in sViewsWithIds (12), because slots
        // index straight into the returned array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private InfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings){
        // The argument order follows the base constructor, not the slot numbers. For example, slot
        // 11 (phone_text) becomes valueText, slot 10 (opening_text) becomes captionText and slot 3
        // (label_text_2) becomes labelOne.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag before setRootTag links the root back to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 1, so hasPendingBindings reports
        // true until executeBindings has run once.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                return mDirtyFlags != 0;
        }
    }
    /**
     * Sets one dirty bit and calls requestRebind() after releasing the lock.
     */
    @Override
    public void invalidateAll(){
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings(){
        // Clears every bit under the same lock that hasPendingBindings reads, so after one pass
        // that method returns false. No view is written here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Returns true for every variableId and keeps nothing from variable.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
