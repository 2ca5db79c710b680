/*
 * Callback set for acting on a single image: dismiss, select an image response with an id, share
 * by title and description, and change its title or description.
 */
package app.park.imagecallbacks;

import gov.fendabex.mobileapp.park.data.response.DataParkImageResponse;

public interface ImageActionCallbacks {
    void onDismiss();

    void onImageSelected(DataParkImageResponse img, String parkId);

    void onImageShared(String title, String description);

    void onImageTitleChanged(String parkId, String title);

    void onImageDescriptionChanged(String parkId, String description);
}
