/*
 * Binds a layout rooted in a RelativeLayout that holds four FloatingActionButtons, a ComposeView
 * and a nested section. Both inflate and bind pass int literals for the layout and the ids instead
 * of R constants. bind looks up each view in order, hands the nested section's view to
 * FabContentBinding.bind and keeps the returned binding, and reuses the root itself as
 * containerLayout. The first absent view raises a NullPointerException naming its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton fabPrimary;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final FloatingActionButton fabSecondary;

  @NonNull
  public final FloatingActionButton fabTertiary;

  /**
   * The same object as the root. bind assigns it from rootView rather than by lookup, so it can
   * never be reported missing.
   */
  @NonNull
  public final RelativeLayout containerLayout;

  /**
   * Built by FabContentBinding.bind from the view found at its id. The call is not wrapped in a
   * catch, so anything it throws propagates out of this bind unchanged.
   */
  @NonNull
  public final FabContentBinding contentBinding;

  @NonNull
  public final FloatingActionButton fabAction;

  private FabLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fabPrimary, @NonNull ComposeView composeView,
      @NonNull FloatingActionButton fabSecondary, @NonNull FloatingActionButton fabTertiary,
      @NonNull RelativeLayout containerLayout, @NonNull FabContentBinding contentBinding,
      @NonNull FloatingActionButton fabAction) {
    this.rootView = rootView;
    this.fabPrimary = fabPrimary;
    this.composeView = composeView;
    this.fabSecondary = fabSecondary;
    this.fabTertiary = fabTertiary;
    this.containerLayout = containerLayout;
    this.contentBinding = contentBinding;
    this.fabAction = fabAction;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is passed as an int literal. It has to equal the value the build assigns
    // to the intended layout, because no R constant is referenced.
    View root = inflater.inflate(2131558802, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FabLayoutBinding bind(@NonNull View rootView) {
    int i;
    // Leaves the block with the id of the first missing view.
    missingId: {
      // The ids here are int literals too. Each must match the generated id of the intended view,
      // and getResourceName below reports whatever name that value maps to.
      i = 2131362113;
      FloatingActionButton fabPrimary = ViewBindings.findChildViewById(rootView, i);
      if (fabPrimary == null) {
        break missingId;
      }

      i = 2131362125;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, i);
      if (composeView == null) {
        break missingId;
      }

      i = 2131362487;
      FloatingActionButton fabSecondary = ViewBindings.findChildViewById(rootView, i);
      if (fabSecondary == null) {
        break missingId;
      }

      i = 2131362501;
      FloatingActionButton fabTertiary = ViewBindings.findChildViewById(rootView, i);
      if (fabTertiary == null) {
        break missingId;
      }

      // Taken from rootView partway through the lookups. The cast throws a ClassCastException at
      // once if the root is not a RelativeLayout, before the nested view and fabAction are
      // checked.
      RelativeLayout containerLayout = (RelativeLayout) rootView;

      // Only presence is checked here. The view stays untyped and becomes the root handed to the
      // nested binding.
      i = 2131362511;
      View view = ViewBindings.findChildViewById(rootView, i);
      if (view == null) {
        break missingId;
      }

      // Runs before fabAction is looked up, so an exception from the nested bind surfaces ahead of
      // a missing fabAction.
      FabContentBinding contentBinding = FabContentBinding.bind(view);

      i = 2131362924;
      FloatingActionButton fabAction = ViewBindings.findChildViewById(rootView, i);
      if (fabAction == null) {
        break missingId;
      }

      return new FabLayoutBinding((RelativeLayout) rootView, fabPrimary, composeView, fabSecondary,
          fabTertiary, containerLayout, contentBinding, fabAction);
    }

    String name = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
