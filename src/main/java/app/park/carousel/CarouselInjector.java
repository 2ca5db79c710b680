/*
 * Member-injection helpers that write a SearchQueryHandler into the carousel activity's
 * photoTracking field and a CarouselView2 into its presenter field, with no checks.
 */
package app.park.carousel;

import app.search.event.SearchQueryHandler;

import gov.fendabex.mobileapp.ui.images.park.ParkImageCarousalActivity;

public abstract class CarouselInjector {
    public static void injectPresenter(ParkImageCarousalActivity parkImageCarousalActivity, SearchQueryHandler carouselPresenterImpl) {
        parkImageCarousalActivity.photoTracking = carouselPresenterImpl;
    }

    public static void injectView(ParkImageCarousalActivity parkImageCarousalActivity, CarouselView2 carouselView) {
        parkImageCarousalActivity.presenter = carouselView;
    }
}
