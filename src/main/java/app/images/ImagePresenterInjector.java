/*
 * Assigns the given ImagePresenter to an ImageCarousalActivity's presenter field, for injection.
 */
package app.images;

import gov.fendabex.mobileapp.ui.images.ImageCarousalActivity;

public abstract class ImagePresenterInjector {
    public static void injectPresenter(ImageCarousalActivity instance, ImagePresenter presenter) {
        instance.presenter = presenter;
    }
}
