/*
 * Data-binding class for a header row. mapBindings gathers three views using the ids in viewIdMap.
 * The two text views go to ItemHeaderRowBinding, and the LinearLayout root stays here. With no
 * variables or observed fields, executeBindings only clears the dirty flag that the constructor
 * and invalidateAll set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class HeaderRowBinding extends ItemHeaderRowBinding {

	private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

	// View ids mapped to their index in the bindings array
	private static final SparseIntArray viewIdMap;

	private final LinearLayout headerContainer;

	private long dirtyFlags;

	public HeaderRowBinding(DataBindingComponent bindingComponent, View root) {
		// Three slots: slot 0 is the root and slots 1 and 2 come from the two mapped ids.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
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

	private HeaderRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot 2 is passed before slot 1 to match the parent constructor's parameter order.
		super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[1]);
		// Set to -1 first, then invalidateAll narrows it to 1 and requests the first rebind.
		dirtyFlags = -1L;
		headerContainer = (LinearLayout) bindings[0];
		headerContainer.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	static {
		viewIdMap = new SparseIntArray();
		viewIdMap.put(0x7f0a0461, 1);
		viewIdMap.put(0x7f0a009a, 2);
	}
}
