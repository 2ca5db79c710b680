/*
 * Declares the data-binding contract for a card that shows one image and one title. Subclasses
 * receive the two views through the constructor and keep the latest icon and text in the protected
 * fields. They push those values into the views when they bind.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class CardContentBinding extends ViewDataBinding {

  protected CardContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.title = title;
  }
  public final ImageView image;

  public final TextView title;

  /**
   * Last drawable passed to setIcon; null until set, and null clears the image when applied.
   */
  @Nullable
  protected Drawable icon;

  @Nullable
  protected String text;

  public abstract void setIcon(@Nullable Drawable icon);


  public abstract void setText(@Nullable String text);
}
