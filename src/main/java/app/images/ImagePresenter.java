/*
 * Presenter contract that adds dismiss and onDestroy to ImageItemContract.
 */
package app.images;

import contract.ImageItemContract;

public interface ImagePresenter extends ImageItemContract {
    void dismiss();

    void onDestroy();
}
