/*
 * Data binding for a LinearLayout that includes three copies of the home button item layout and
 * fills each with a fixed icon and title. A dirty-flag word records pending work. invalidateAll
 * sets the flag and schedules a rebind. executeBindings reads and clears the flag under the object
 * lock, pushes icons and titles into the three nested bindings, and then runs their own pending
 * bindings. hasPendingBindings reports work pending in this binding or in any of its three
 * children.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import gov.fendabex.mobileapp.R;

public class HomeButtonsBinding extends HomeButtonsDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray viewsIdMap;

  /**
   * Starts with every bit set, so the first executeBindings loads the resources even before
   * invalidateAll runs; only bit 0x8 is ever tested.
   */
  private long mDirtyFlags = -1L;

  static {
    // There are four binding slots. Slot 0 is the root container, and slots 1 to 3 are the three
    // included item layouts, all declared as includes of slot 0.
    includedLayouts = new ViewDataBinding.IncludedLayouts(4);
    includedLayouts.setIncludes(0, new String[] { "item_global_home_button",  "item_global_home_button",  "item_global_home_button"}, new int[] { 1,  2,  3}, new int[] { R.layout.item_global_home_button,  R.layout.item_global_home_button,  R.layout.item_global_home_button});
    // No other views are looked up by ID, so the ID map is null.
    viewsIdMap = null;
  }


  public HomeButtonsBinding(@NonNull DataBindingComponent component, @NonNull View view) {
    this(component, view, mapBindings(component, view, 4, includedLayouts, viewsIdMap));
  }
  /**
   * bindings holds what mapBindings found, in slot order. The casts assume slot 0 is the
   * LinearLayout and slots 1 to 3 are the included bindings.
   */
  private HomeButtonsBinding(DataBindingComponent component, View view, Object[] bindings) {
    super(component, view, 3
        , (LinearLayout) bindings[0]
        , (CardContentBinding) bindings[1]
        , (CardContentBinding) bindings[2]
        , (CardContentBinding) bindings[3]
        );
    this.container.setTag(null);
    // Registers each included binding as a child of this one, so a rebind requested by a child is
    // routed through this binding.
    setContainedBinding(this.buttonOne);
    setContainedBinding(this.buttonTwo);
    setContainedBinding(this.buttonThree);
    setRootTag(view);
    // Marks everything dirty at once so the first pass shows all icons and titles.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The flag is set by assignment under the lock, so it cannot interleave with
        // executeBindings clearing the flags on another thread.
        mDirtyFlags = 0x8L;
    }
    // The children are invalidated too, so their own bindings are redone on the next pass.
    buttonOne.invalidateAll();
    buttonTwo.invalidateAll();
    buttonThree.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // The binding's own flags are checked first, and then each child in order; any one of them
        // that is dirty makes the result true.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (buttonOne.hasPendingBindings()) {
        return true;
    }
    if (buttonTwo.hasPendingBindings()) {
        return true;
    }
    if (buttonThree.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared in one locked step, so an invalidation that arrives
      // during binding is kept for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String buttonThreeTitle = null;
    java.lang.String buttonTwoTitle = null;
    java.lang.String buttonOneTitle = null;
    android.graphics.drawable.Drawable buttonOneIcon = null;
    android.graphics.drawable.Drawable buttonTwoIcon = null;
    android.graphics.drawable.Drawable buttonThreeIcon = null;

    // Drawables and strings are loaded by numeric resource ID from the root's context only when
    // bit 0x8 is set, so later passes without invalidation do no resource loading.
    if ((dirtyFlags & 0x8L) != 0) {
        // read buttonOne.icon
        buttonOneIcon = AppCompatResources.getDrawable(getRoot().getContext(), 2131231485);
    
        // read buttonThree.title
        buttonThreeTitle = getRoot().getResources().getString(2131953200);
    
        // read buttonTwo.icon
        buttonTwoIcon = AppCompatResources.getDrawable(getRoot().getContext(), 2131231555);
    
        // read buttonTwo.title
        buttonTwoTitle = getRoot().getResources().getString(2131953071);
    
        // read buttonThree.icon
        buttonThreeIcon = AppCompatResources.getDrawable(getRoot().getContext(), 2131231560);
    
        // read buttonOne.title
        buttonOneTitle = getRoot().getResources().getString(2131953069);
    }
    if ((dirtyFlags & 0x8L) != 0) {
        buttonOne.setIcon(buttonOneIcon);
        buttonOne.setText(buttonOneTitle);
        buttonTwo.setIcon(buttonTwoIcon);
        buttonTwo.setText(buttonTwoTitle);
        buttonThree.setIcon(buttonThreeIcon);
        buttonThree.setText(buttonThreeTitle);
    }
    // The children execute their pending bindings on every pass, even when this binding's own
    // flags were clear.
    androidx.databinding.ViewDataBinding.executeBindingsOn(buttonOne);
    androidx.databinding.ViewDataBinding.executeBindingsOn(buttonTwo);
    androidx.databinding.ViewDataBinding.executeBindingsOn(buttonThree);
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, so no observed-field change ever marks this binding dirty.
        return false;
    }
}
