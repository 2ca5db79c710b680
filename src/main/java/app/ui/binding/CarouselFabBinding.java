/*
 * Holds typed references to the views of the carousel_fab layout: a carousel view, two floating
 * action buttons and a ViewPager2 under a FrameLayout root. The one-argument inflate delegates
 * with no parent and no attaching. The three-argument inflate inflates and optionally attaches.
 * Both end in bind, which looks up each child by id and fails with the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import gov.fendabex.mobileapp.R;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.NonGeoCarouselView;

public final class CarouselFabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NonGeoCarouselView carousel;

  @NonNull
  public final FloatingActionButton primaryButton;

  @NonNull
  public final FloatingActionButton secondaryButton;

  @NonNull
  public final ViewPager2 pager;

  private CarouselFabBinding(@NonNull FrameLayout rootView, @NonNull NonGeoCarouselView carousel,
      @NonNull FloatingActionButton primaryButton,
      @NonNull FloatingActionButton secondaryButton, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.carousel = carousel;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.pager = pager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarouselFabBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own layout attributes are not turned into params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarouselFabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.carousel_fab, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarouselFabBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; a null result stores that id and leaves the block, skipping
    // every later lookup and the constructor.
    missingId: {
      NonGeoCarouselView carousel = ViewBindings.findChildViewById(rootView, R.id.carousel);
      if (carousel == null) {
        id = R.id.carousel;
        break missingId;
      }

      FloatingActionButton primaryButton = ViewBindings.findChildViewById(rootView, R.id.primaryButton);
      if (primaryButton == null) {
        id = R.id.primaryButton;
        break missingId;
      }

      FloatingActionButton secondaryButton = ViewBindings.findChildViewById(rootView, R.id.secondaryButton);
      if (secondaryButton == null) {
        id = R.id.secondaryButton;
        break missingId;
      }

      // The pager field is bound to the carouselPager id.
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, R.id.carouselPager);
      if (pager == null) {
        id = R.id.carouselPager;
        break missingId;
      }

      return new CarouselFabBinding((FrameLayout) rootView, carousel, primaryButton, secondaryButton, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
