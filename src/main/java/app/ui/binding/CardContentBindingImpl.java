/*
 * Implements the card binding by recording which inputs changed in a bit mask and applying only
 * those on the next rebind. setIcon and setText store a value, set a bit, notify listeners and
 * request a rebind. invalidateAll marks everything dirty. executeBindings copies and clears the
 * mask under the object's lock, then writes the icon to the image and the text to the title as the
 * bits require.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CardContentBindingImpl extends CardContentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // Bit 0x1: text changed, 0x2: icon changed, 0x4: everything invalidated.
  private long dirtyFlags = -1L;
  @NonNull
  private final CardView cardView;

  public CardContentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Maps three views out of root: slot 0 is the CardView, 1 the image and 2 the title, which the
    // private constructor unpacks in that order.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private CardContentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
    );
    this.image.setTag(null);
    this.title.setTag(null);
    this.cardView = (CardView) bindings[0];
    this.cardView.setTag(null);
    setRootTag(root);
    // Starts fully dirty, so the first executeBindings writes both views even if neither setter
    // was called, applying the initial null values.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces the mask rather than OR-ing into it, since 0x4 alone already selects both views
      // in executeBindings.
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Unknown ids return false and change nothing; a value of the wrong type throws
    // ClassCastException at the cast.
    if (1 == variableId) {
      setIcon((Drawable) variable);
    } else if (2 == variableId) {
      setText((String) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observable field is tracked and nothing here triggers a
    // rebind.
    return false;
  }

  @Override
  public void setIcon(@Nullable Drawable Icon) {
    this.icon = Icon;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void setText(@Nullable String Text) {
    this.text = Text;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing together under the lock means a setter that runs after this point sets
      // its bit again, and a later pass applies it instead of losing it.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String textValue = this.text;
    android.graphics.drawable.Drawable iconValue = this.icon;
    // After only setText the mask is 0x1, so 0x1 & 0x6 is 0 and the image is skipped, while 0x1 &
    // 0x5 is 1 and the title updates. After invalidateAll the mask 0x4 passes both tests.
    if ((dirtyFlags & 0x6L) != 0) {
      ImageViewBindingAdapter.setImageDrawable(this.image, iconValue);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      TextViewBindingAdapter.setText(this.title, textValue);
    }
  }
}
