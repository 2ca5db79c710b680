/*
 * Binds ImagePresenter to an ImageCarouselPresenter built around ImageCarousalActivity, and does
 * not register it on the lifecycle.
 */
package app.di3

import app.images.ImagePresenter
import dagger.Module
import dagger.Provides
import gov.fendabex.mobileapp.ui.images.ImageCarousalActivity
import app.images.ImageCarouselPresenter

@Module
class ImageCarouselModule {
    @Provides
    fun provideCarouselPresenter(view: ImageCarousalActivity): ImagePresenter {
        return ImageCarouselPresenter(view)
    }
}
