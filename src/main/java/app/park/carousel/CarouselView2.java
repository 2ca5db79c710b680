/*
 * View contract that adds image display, loading and teardown calls to ImageItemContract.
 */
package app.park.carousel;

import contract.ImageItemContract;

public interface CarouselView2 extends ImageItemContract {

    void showImage(String parkCode);

    void showLoading();

    void onDestroy();
}
