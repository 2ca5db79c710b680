/*
 * Presenter contract with two lifecycle calls, detach and finish.
 */
package app.park.carousel;

public interface CarouselPresenter {

    void detach();

    void finish();
}
