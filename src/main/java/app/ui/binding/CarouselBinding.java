/*
 * Wraps the view tree of the carousel layout and gives typed references to its header layout,
 * carousel, frame and divider, plus the root coordinator. Callers either call inflate, which
 * creates the tree and passes its root to bind, or pass an existing root straight to bind. bind
 * checks each required child in turn and builds the holder only when all of them are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import gov.fendabex.mobileapp.R;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.CarouselView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every view is held in a final field, so one binding always reflects the single tree it was built
 * from.
 */
public final class CarouselBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final CarouselView carousel;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final View divider;

  /**
   * This is the same object as rootView, cast once in bind; it is public, while rootView can only
   * be reached through getRoot.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  private CarouselBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout headerLayout, @NonNull CarouselView carousel,
      @NonNull FrameLayout frame, @NonNull View divider, @NonNull CoordinatorLayout coordinator) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.carousel = carousel;
    this.frame = frame;
    this.divider = divider;
    this.coordinator = coordinator;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false makes the call return the layout's own root rather than
    // parent, so bind receives the right view, and attaching is then done by hand. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarouselBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming exactly the
    // view that was absent. For example, a null carousel leaves id equal to R.id.carousel.
    missingId: {
      id = R.id.header_layout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.carousel;
      CarouselView carousel = ViewBindings.findChildViewById(rootView, id);
      if (carousel == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // If the root is not a CoordinatorLayout, this cast throws ClassCastException.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      return new CarouselBinding((CoordinatorLayout) rootView, headerLayout, carousel, frame,
          divider, coordinator);
    }
    // getResourceName turns the numeric ID into its resource name, so the message names the
    // missing view rather than showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
