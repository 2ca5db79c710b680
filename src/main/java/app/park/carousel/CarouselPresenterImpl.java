/*
 * Holds the carousel activity until detach clears it. finish closes the activity only while it is
 * attached, so a finish call after detach does nothing.
 */
package app.park.carousel;

import android.app.Activity;

import gov.fendabex.mobileapp.ui.images.park.ParkImageCarousalActivity;

public final class CarouselPresenterImpl implements CarouselPresenter {

    private ParkImageCarousalActivity activity;

    public CarouselPresenterImpl(ParkImageCarousalActivity view) {
        this.activity = view;
    }

    @Override
    public void detach() {
        this.activity = null;
    }

    @Override
    public void finish() {
        // Copied into a local so the null check and the finish call use the same reference.
        Activity view = this.activity;
        if (view != null) {
            view.finish();
        }
    }
}
