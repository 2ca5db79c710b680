/*
 * View-model contract: refresh, accept a FavouriteParkDataResponse, expose loading and error
 * LiveData, clear the result.
 */
package app.data.presenter;

import androidx.lifecycle.LiveData;

import favorite.FavouriteParkDataResponse;

public interface ParkListsViewModel {
   void refresh();

   void observeResult(FavouriteParkDataResponse favouriteParkData);

   LiveData getLoadingLiveData();

   LiveData getErrorLiveData();

   void clearResult();
}
