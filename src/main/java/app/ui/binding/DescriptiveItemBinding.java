package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the descriptive_item layout's binding: one body text. Subclasses pass the view, and
 * _localFieldCount goes straight to ViewDataBinding.
 */
public abstract class DescriptiveItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView bodyText;

  protected DescriptiveItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bodyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bodyText = bodyText;
  }
}
