/*
 * View-side contract: per-id favourite and selection flags, item removal, messages, and loading
 * and error LiveData.
 */
package app.data.presenter;

import androidx.lifecycle.LiveData;

public interface ParkListsPresenterView {
   void setFavorite(String pID, boolean isFavorite);

   void removeItem(String pId);

   void setSelected(String pID, boolean isSelected);

   void showMessage(String message);

   LiveData getLoadingLiveData();

   LiveData getErrorLiveData();
}
