/*
 * Abstract base that holds the root LinearLayout and the three included button bindings as final
 * fields. A subclass supplies these views and the local field count through the constructor, which
 * forwards the count and the root to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class HomeButtonsDataBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CardContentBinding buttonOne;

  @NonNull
  public final CardContentBinding buttonTwo;

  @NonNull
  public final CardContentBinding buttonThree;

  protected HomeButtonsDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, CardContentBinding buttonOne, CardContentBinding buttonTwo,
      CardContentBinding buttonThree) {
    // The superclass must be set up before the fields are assigned, because Java requires the
    // super call first.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.buttonOne = buttonOne;
    this.buttonTwo = buttonTwo;
    this.buttonThree = buttonThree;
  }
}
