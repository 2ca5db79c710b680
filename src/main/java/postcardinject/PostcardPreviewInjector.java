/*
 * Assigns the postcard preview fragment's save presenter and done-tracking field through static
 * setters; the private constructor keeps the class from being instantiated.
 */
package postcardinject;

import app.postcard.PlacesRouter;
import app.postcard2.SavePostcardPresenter;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.postcard.view.fragments.PostcardPreviewFragment;

/**
 * Members injector of PostcardPreviewFragment.
 */
public final class PostcardPreviewInjector {
  private PostcardPreviewInjector() {
  }

  public static void setPresenter(PostcardPreviewFragment instance, SavePostcardPresenter presenter) {
    instance.previewPostcardStepPresenter = presenter;
  }

  public static void setTracker(PostcardPreviewFragment instance, PlacesRouter tracker) {
    // The tracker here is a PlacesRouter, written into the done-tracking field as given.
    instance.parkPostcardDoneTracking = tracker;
  }
}
