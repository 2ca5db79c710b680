package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the text_item layout's binding: one label. Subclasses pass the view, and
 * _localFieldCount goes straight to ViewDataBinding.
 */
public abstract class TextItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelText;

  protected TextItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
  }
}
