package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Fills the info fields from the array built by mapBindings. Slot 0 is the LinearLayout root, and
 * slots 1 to 12 follow sViewsWithIds.
 */
public class InfoBindingImpl extends InfoBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view ids mapped to their binding indices
    static {
        // For example, 2131362151 goes to slot 4 and becomes titleText, while ItemPanelBindingImpl
        // sends the same id to subtitleText. The slots and the casts below must change together.
        sViewsWithIds.put(2131362323, 1);
        sViewsWithIds.put(2131362400, 2);
        sViewsWithIds.put(2131362582, 3);
        sViewsWithIds.put(2131362151, 4);
        sViewsWithIds.put(2131362311, 5);
        sViewsWithIds.put(2131362322, 6);
        sViewsWithIds.put(2131362187, 7);
        sViewsWithIds.put(2131362706, 8);
        sViewsWithIds.put(2131362705, 9);
        sViewsWithIds.put(2131362250, 10);
        sViewsWithIds.put(2131362249, 11);
        sViewsWithIds.put(2131362797, 12);
    }

    private final LinearLayout mboundView0;

    public InfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 13 slots: the root plus the 12 mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private InfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings){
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
        // Clears the root tag used during mapping before setRootTag stores this binding on the
        // root.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * True while any bit of mDirtyFlags is set.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                return mDirtyFlags != 0;
        }
    }
    /**
     * Sets one dirty bit and calls w() after releasing the lock.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
