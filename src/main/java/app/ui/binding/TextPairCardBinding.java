/*
 * Concrete data binding for a card layout with two text views. The public constructor has
 * mapBindings collect the views into a three-slot array using sparseIndices. The private
 * constructor hands those views to TextPairBinding, caches the card and marks everything dirty,
 * and executeBindings then only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import gov.fendabex.mobileapp.R;

public class TextPairCardBinding extends TextPairBinding {
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  private static final SparseIntArray sparseIndices;

  static {
    includedLayouts = null;
    // View ids mapped to their index in the bindings array
    sparseIndices = new SparseIntArray();
    // Slot 0 is read as the card; titleText goes to slot 1 and subtitleText to slot 2, matching
    // the array size of 3 passed to mapBindings.
    sparseIndices.put(R.id.titleText, 1);
    sparseIndices.put(R.id.subtitleText, 2);
  }

  @NonNull
  private final MaterialCardView cardView;

  /**
   * Nonzero means bindings are pending; invalidateAll sets it to 1 and executeBindings resets it
   * to 0.
   */
  private long dirtyFlags = -1;

  public TextPairCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, sparseIndices));
  }

  private TextPairCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // firstText receives slot 2, the subtitleText view, and secondText receives slot 1, the
    // titleText view.
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
            , (TextView) bindings[1]
        );
    this.cardView = (MaterialCardView) bindings[0];
    // The card's plain tag is cleared before setRootTag links this binding to root.
    this.cardView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 1;
    }
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
