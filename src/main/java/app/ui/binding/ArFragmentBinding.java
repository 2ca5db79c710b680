/*
 * Binds the ar_fragment layout's views to final fields so callers can reach them without repeated
 * lookups. A caller either inflates the layout through inflate, which passes the new root to bind,
 * or passes an already inflated root straight to bind. bind looks up thirteen child ids in a fixed
 * order and wraps six of them in their own binding objects. It builds the instance only when every
 * id is found; otherwise it throws a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.fendabex.mobileapp.R;
import gov.fendabex.mobileapp.common.tracker.ui.ErrorConnectionContainerView;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.ar.custom.ArPlacementInstructions;

import io.github.sceneview.ar.ARSceneView;

public final class ArFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds the binding built over the overlay view, not the view itself, so callers reach the
   * included layout's views through this wrapper.
   */
  @NonNull
  public final LottieCardBinding overlay;

  @NonNull
  public final TwoTextBinding controls;

  @NonNull
  public final ArPlacementInstructions placementInstructions;

  @NonNull
  public final ListHeaderBinding2 scanner;

  @NonNull
  public final LottieHeaderBinding hint;

  @NonNull
  public final SegmentedPickerBinding status;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ErrorConnectionContainerView errorView;

  @NonNull
  public final FrameLayout topContainer;

  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final CardItemBinding2 panel;

  @NonNull
  public final FrameLayout sceneContainer;

  /**
   * Non-null once bind returns, like every field here, because bind throws instead of storing a
   * missing view.
   */
  @NonNull
  public final ARSceneView sceneView;

  private ArFragmentBinding(@NonNull CoordinatorLayout rootView, @NonNull LottieCardBinding overlay,
      @NonNull TwoTextBinding controls, @NonNull ArPlacementInstructions placementInstructions,
      @NonNull ListHeaderBinding2 scanner, @NonNull LottieHeaderBinding hint,
      @NonNull SegmentedPickerBinding status, @NonNull ImageView image,
      @NonNull ErrorConnectionContainerView errorView, @NonNull FrameLayout topContainer,
      @NonNull FrameLayout bottomContainer, @NonNull CardItemBinding2 panel,
      @NonNull FrameLayout sceneContainer, @NonNull ARSceneView sceneView) {
    this.rootView = rootView;
    this.overlay = overlay;
    this.controls = controls;
    this.placementInstructions = placementInstructions;
    this.scanner = scanner;
    this.hint = hint;
    this.status = status;
    this.image = image;
    this.errorView = errorView;
    this.topContainer = topContainer;
    this.bottomContainer = bottomContainer;
    this.panel = panel;
    this.sceneContainer = sceneContainer;
    this.sceneView = sceneView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. The parent then only supplies
    // layout parameters, and the call returns the layout's own root rather than the parent, which
    // is what bind needs.
    View root = inflater.inflate(R.layout.ar_fragment, parent, false);
    if (attachToParent) {
      // Attaching happens by hand and before bind, so the views are already in the parent's
      // hierarchy when they are looked up.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArFragmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The success path returns inside this block, so control reaches the code after it only
    // through a break, with id still holding the id that failed.
    missingId: {
      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }
      // Wrapped at once, before the next lookup, so the wrapper's own bind runs in this same pass.
      LottieCardBinding binding_overlay = LottieCardBinding.bind(overlay);

      id = R.id.controls;
      View controls = ViewBindings.findChildViewById(rootView, id);
      if (controls == null) {
        break missingId;
      }
      TwoTextBinding binding_controls = TwoTextBinding.bind(controls);

      id = R.id.placement_instructions;
      // findChildViewById is generic, so if a view of another class sits under
      // placement_instructions, this assignment throws ClassCastException and the null check is
      // never reached.
      ArPlacementInstructions placementInstructions = ViewBindings.findChildViewById(rootView, id);
      if (placementInstructions == null) {
        break missingId;
      }

      id = R.id.scanner;
      View scanner = ViewBindings.findChildViewById(rootView, id);
      if (scanner == null) {
        break missingId;
      }
      ListHeaderBinding2 binding_scanner = ListHeaderBinding2.bind(scanner);

      id = R.id.hint;
      View hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }
      LottieHeaderBinding binding_hint = LottieHeaderBinding.bind(hint);

      id = R.id.status;
      View status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }
      SegmentedPickerBinding binding_status = SegmentedPickerBinding.bind(status);

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.error_view;
      ErrorConnectionContainerView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.top_container;
      FrameLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.panel;
      View panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }
      CardItemBinding2 binding_panel = CardItemBinding2.bind(panel);

      id = R.id.scene_container;
      FrameLayout sceneContainer = ViewBindings.findChildViewById(rootView, id);
      if (sceneContainer == null) {
        break missingId;
      }

      id = R.id.scene_view;
      ARSceneView sceneView = ViewBindings.findChildViewById(rootView, id);
      if (sceneView == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only after every child is found, so a missing child
      // is reported before a wrong root type would be.
      return new ArFragmentBinding((CoordinatorLayout) rootView, binding_overlay, binding_controls,
          placementInstructions, binding_scanner, binding_hint, binding_status, image, errorView,
          topContainer, bottomContainer, binding_panel, sceneContainer, sceneView);
    }
    // Turns the numeric id into a resource name of the form package:id/entry, so the message names
    // the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
