/*
 * Assigns the postcard images fragment's presenter and tracking fields through static setters; the
 * private constructor keeps the class from being instantiated.
 */
package postcardinject;

import app.postcard.ParkPostcardTracking;
import app.postcard2.PostcardImagesPresenter;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.postcard.view.fragments.PostcardImagesFragment;

/**
 * Members injector of PostcardImagesFragment.
 */
public final class PostcardImagesInjector {
  private PostcardImagesInjector() {
  }

  public static void setPresenter(PostcardImagesFragment instance, PostcardImagesPresenter presenter) {
    // Plain field write, so a later call replaces the earlier presenter.
    instance.createPostcardStepPresenter = presenter;
  }

  public static void setTracker(PostcardImagesFragment instance, ParkPostcardTracking tracker) {
    instance.parkPostcardTracking = tracker;
  }
}
