/*
 * Declares the typed PhotoView and MotionLayout fields of a data-binding layout. A concrete
 * subclass supplies the views and passes the binding component, root and local field count up to
 * ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;

public abstract class PhotoMotionBinding extends ViewDataBinding {

  @NonNull
  public final PhotoView imageView;

  @NonNull
  public final MotionLayout motionLayout;

  protected PhotoMotionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PhotoView imageView, MotionLayout motionLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.motionLayout = motionLayout;
  }
}
