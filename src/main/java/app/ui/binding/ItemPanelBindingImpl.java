/*
 * Concrete binding for the item panel layout. Each child id gets a slot in the static table, and
 * mapBindings fills a 15-entry array from the view tree. The private constructor casts each slot
 * to its view type and passes the views up in the base constructor's order. The layout binds no
 * variables, so the only state is the dirty flag, which the constructor raises through
 * invalidateAll and executeBindings clears. Every read and write of that flag holds the lock on
 * this.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import gov.fendabex.mobileapp.R;

public class ItemPanelBindingImpl extends ItemPanelBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids take slots 1 to 14, while index 0 of the array is read back as the root
     * ConstraintLayout. Some ids share numbering with InfoBindingImpl's table and some do not:
     * label_text_2 and name_text sit in slots 3 and 4 in both, but address_text is slot 7 there
     * and 8 here, and review_text is 12 there and 14 here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view ids mapped to their binding indices
    static {
        // For example, R.id.card_list goes to slot 13, which the constructor casts to RecyclerView and
        // passes as cardList. A slot changed here needs the matching cast changed below.
        sViewsWithIds.put(R.id.card_view_2, 1);
        sViewsWithIds.put(R.id.image_view_3, 2);
        sViewsWithIds.put(R.id.label_text_2, 3);
        sViewsWithIds.put(R.id.name_text, 4);
        sViewsWithIds.put(R.id.barrier, 5);
        sViewsWithIds.put(R.id.action_button, 6);
        sViewsWithIds.put(R.id.caption_text, 7);
        sViewsWithIds.put(R.id.address_text, 8);
        sViewsWithIds.put(R.id.content_frame, 9);
        sViewsWithIds.put(R.id.item_list, 10);
        sViewsWithIds.put(R.id.title_text_9, 11);
        sViewsWithIds.put(R.id.card, 12);
        sViewsWithIds.put(R.id.card_list, 13);
        sViewsWithIds.put(R.id.review_text, 14);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemPanelBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 15 is the highest slot (14) plus one, since each slot is used directly as an
        // array index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ItemPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings){
        // The arguments follow the base constructor's order. For example, slot 11 (title_text_9)
        // becomes titleText, slot 8 (address_text) becomes detailText, slot 14 (review_text)
        // becomes valueText and slot 2 (image_view_3) becomes iconImage. A cast that does not
        // match the view's real type throws ClassCastException here.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.google.android.material.card.MaterialCardView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (androidx.constraintlayout.widget.Barrier) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag before setRootTag ties the root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, turning the all-ones field value into 1 so that
        // hasPendingBindings is true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                return mDirtyFlags != 0;
        }
    }
    /**
     * Replaces any earlier value with a single set bit, then calls requestRebind() after the lock is released.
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
        // Resets the flag to 0 under the lock, which is the only effect of a binding pass. No view
        // is touched.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variableId by returning true, without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, since no local fields were registered (localFieldCount
        // is 0).
        return false;
    }
}
