/*
 * Concrete data binding for a layout with a MotionLayout root and one PhotoView. The public
 * constructor maps the layout's views into a two-slot array and hands both to the superclass; a
 * single dirty-flag word marks when bindings are pending, but no variables or observable fields
 * are used, so executeBindings only clears that word.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;

import com.github.chrisbanes.photoview.PhotoView;
import gov.fendabex.mobileapp.R;

public class PhotoViewBindingImpl extends PhotoMotionBinding {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps the image_view_6 view id to slot 1 of the array that mapBindings fills.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set, so the binding counts as pending until executeBindings() clears it.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_view_6, 1);
    }

    public PhotoViewBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 sizes the bindings array: slot 0 is cast to the MotionLayout and slot 1
        // holds the PhotoView registered in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PhotoViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
            , (PhotoView) bindings[1]
            , (MotionLayout) bindings[0]
            );
        this.motionLayout.setTag(null);
        setRootTag(root);
        // Runs after the tags are set so the new binding starts out pending and schedules its
        // first rebind.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags under the lock makes hasPendingBindings return false until
        // invalidateAll runs again.
        synchronized(this) {
                mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags with a single bit rather than adding to them, then calls requestRebind().
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variableId without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call passes a local field count of 0, so there are no observed fields to react
        // to.
        return false;
    }
}
