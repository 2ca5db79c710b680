/*
 * Wraps an ImageCarousalActivity: finish forwards to the activity until clear drops the reference.
 */
package app.images;

import gov.fendabex.mobileapp.ui.images.ImageCarousalActivity;

public final class ImageViewImpl implements ImageView2 {
    private ImageCarousalActivity activity;

    public ImageViewImpl(ImageCarousalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void clear() {
        this.activity = null;
    }

    @Override
    public void finish() {
        // After clear the field is null, so finish then does nothing.
        ImageCarousalActivity activity = this.activity;
        if (activity != null) {
            activity.finish();
        }
    }
}
