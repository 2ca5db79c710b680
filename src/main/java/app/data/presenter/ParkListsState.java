/*
 * State contract: per-id favourite and selection flags, refresh, messages, loading and error
 * LiveData, and clearing the result.
 */
package app.data.presenter;

import androidx.lifecycle.LiveData;

public interface ParkListsState {
    void setFavorite(String pID, boolean isFavorite);

    void setSelected(String selectID, boolean isSelected);

    void refresh();

    void showMessage(String message);

    LiveData getLoadingLiveData();

    LiveData getErrorLiveData();

    void clearResult();
}
