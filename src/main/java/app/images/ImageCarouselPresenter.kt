package app.images

import presenter.BasePresenter
import gov.fendabex.mobileapp.ui.images.ImageCarousalActivity

/**
 * Presenter for the image carousel screen.
 * Implements [ImagePresenter] to handle image events.
 */
class ImageCarouselPresenter(
    private val activity: ImageCarousalActivity,
) : BasePresenter(),
    ImagePresenter {
    /**
     * Nulled in onDestroy, so later dismiss calls do nothing and the activity is no longer
     * referenced.
     */
    private var delegate: ImageView2? = ImageViewImpl(activity)

    override fun onClose() = dismiss()

    override fun dismiss() {
        delegate?.finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared before the reference is dropped.
        delegate?.clear()
        delegate = null
    }
}
