/*
 * Concrete CardBinding that maps the layout's views into an array and hands them to the base
 * constructor. It has no binding variables or observed fields, so its only state is a dirty flag:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import gov.fendabex.mobileapp.R;

public class CardBindingImpl extends CardBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Each id maps to its index in the array that mapBindings fills, and index 0 is the root,
        // so five slots are requested: the root plus four children.
        viewsWithIds.put(R.id.card_view, 1);
        viewsWithIds.put(R.id.subtitle_text_4, 2);
        viewsWithIds.put(R.id.title_text_5, 3);
        viewsWithIds.put(R.id.close_button, 4);
    }
    private long dirtyFlags = -1L;

    private final FrameLayout container;

    public CardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }
    private CardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indices follow the put calls above: 4 is the close button, 1 the card, 3 the title
        // and 2 the subtitle. Changing a put number without changing this line swaps the views.
        super(bindingComponent, root, 0, (Button) bindings[4], (CardView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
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
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id, so every variable is reported as accepted, though nothing is
        // stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
