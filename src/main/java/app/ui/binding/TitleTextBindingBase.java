/*
 * Abstract data-binding base exposing one TextView, labelText. A subclass constructor sets it
 * once, after passing the binding component, root and localFieldCount to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleTextBindingBase extends ViewDataBinding {

    public final TextView labelText;

    protected TitleTextBindingBase(Object bindingComponent, View root, int localFieldCount, TextView labelText) {
        super(bindingComponent, root, localFieldCount);
        this.labelText = labelText;
    }
}
