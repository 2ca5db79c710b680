/*
 * Four void callbacks for image actions; selection, title change and description change each take
 * an imageId string, while sharing takes only a title and a description.
 */
package app.park.imagecallbacks;

import gov.fendabex.mobileapp.park.data.response.DataParkImageResponse;

public interface ImageActionListener {
    void onImageDescriptionChanged(String imageId, String description);

    void onImageSelected(DataParkImageResponse selectedImage, String imageId);

    void onImageShared(String title, String description);

    void onImageTitleChanged(String imageId, String title);
}
