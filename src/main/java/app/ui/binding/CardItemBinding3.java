/*
 * Data-binding class for a card item layout. The public constructor has
 * ViewDataBinding.mapBindings gather five views into an array using the ids in viewIdMap. The
 * private constructor hands four of them to the base class and keeps the card root. No variables
 * are bound, so a binding pass only clears the dirty flag that construction and invalidateAll set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import gov.fendabex.mobileapp.R;

public class CardItemBinding3 extends CardItemBaseBinding {

	private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

	// View ids mapped to their index in the bindings array
	private static final SparseIntArray viewIdMap;

	/**
	 * Slot 0 of the bindings array, the root card; the constructor clears its tag before
	 * setRootTag runs.
	 */
	private final MaterialCardView cardView;

	/**
	 * Nonzero means a rebind is pending; it is read and written only while holding this object's
	 * monitor.
	 */
	private long dirtyFlags;

	public CardItemBinding3(DataBindingComponent bindingComponent, View root) {
		// Five slots: slot 0 is the root and slots 1 to 4 come from the ids in viewIdMap.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			dirtyFlags = 0L;
			return;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0L)
				return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 1L;
		}
		requestRebind();
	}

	private CardItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slots follow viewIdMap: slot 1 is the icon, 2 the third text, 3 the second text and 4
		// the first text.
		super(bindingComponent, root, 0, (TextView) bindings[4], (TextView) bindings[3], (ImageView) bindings[1], (TextView) bindings[2]);
		// Set to -1 first, then invalidateAll narrows it to 1 and requests the first rebind.
		dirtyFlags = -1L;
		cardView = (MaterialCardView) bindings[0];
		cardView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	static {
		viewIdMap = new SparseIntArray();
		viewIdMap.put(R.id.image_view_3, 1);
		viewIdMap.put(R.id.label_text_2, 2);
		viewIdMap.put(R.id.name_text, 3);
		viewIdMap.put(0x7f0a009a, 4);
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field ever marks this binding dirty.
        return false;
    }
}
