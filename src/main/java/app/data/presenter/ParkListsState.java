package app.data.presenter;

import androidx.lifecycle.D_2;

/**
 * Has refresh and clearResult, but no removeItem, unlike ParkListsPresenterView.
 */
public interface ParkListsState {
    void setFavorite(String pID, boolean isFavorite);

    void setSelected(String selectID, boolean isSelected);

    void refresh();

    void showMessage(String message);

    D_2 getLoadingLiveData();

    D_2 getErrorLiveData();

    void clearResult();
}
