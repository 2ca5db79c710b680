/*
 * Data-binding class for a list screen, extending ListActivityBinding and passing it the app bar,
 * list, empty-state views, toolbar and progress bar. The public constructor maps the root's views
 * into a seven-slot array through the static id table, and the private constructor hands those
 * slots to the superclass. dirtyFlags, guarded by this object's monitor, records whether a rebind
 * is pending. invalidateAll sets it and requests a rebind, and executeBindings clears it without
 * binding any values.
 */
package app.ui.binding;

import gov.fendabex.mobileapp.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public class MainScreenBinding extends ListActivityBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray viewsWithIds;

  @NonNull
  private final CoordinatorLayout rootLayout;

  private long dirtyFlags = -1L;

  public MainScreenBinding(@NonNull DataBindingComponent bindings, @NonNull View root) {
    // Seven slots: slot 0 is read as the root CoordinatorLayout and slots 1 to 6 as the views that
    // viewsWithIds maps to those indices.
    this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 7, includedLayouts, viewsWithIds));
  }

  private MainScreenBinding(DataBindingComponent bindings, @NonNull View root,
      @NonNull Object[] bindingImpl) {
    // Slot indices here must match the numbers put into viewsWithIds below; for example, slot 5 is
    // the view with id list, cast to RecyclerView.
    super(bindings, root, 0, (AppBarLayout) bindingImpl[1], (RecyclerView) bindingImpl[5], (RelativeLayout) bindingImpl[2], (TextView) bindingImpl[3], (ProgressBar) bindingImpl[6], (Toolbar) bindingImpl[4]);
    this.rootLayout = (CoordinatorLayout) bindingImpl[0];
    this.rootLayout.setTag(null);
    // Stores this binding on the root view so it can be found from the view later.
    setRootTag(root);
    // Marks bindings pending from construction on, so hasPendingBindings is true until the first
    // executeBindings.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing is bound, so running the bindings only clears the pending flag.
      this.dirtyFlags = 0L;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts every variable id and ignores its value.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field change ever causes a rebind.
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets a single pending bit before requestRebind, so executeBindings will run and reset it
      // to zero.
      this.dirtyFlags = 1L;
    }
    requestRebind();
  }

  static {
    includedLayouts = null;
  }
  static {
    // Maps each view id to its slot in the array that mapBindings fills; changing an index here
    // requires the same change in the constructor's casts.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.appbar_layout, 1);
    viewsWithIds.put(R.id.empty_view, 2);
    viewsWithIds.put(R.id.empty_view_text, 3);
    viewsWithIds.put(R.id.inc_toolbar, 4);
    viewsWithIds.put(R.id.list, 5);
    viewsWithIds.put(R.id.progress_bar, 6);
  }
}
