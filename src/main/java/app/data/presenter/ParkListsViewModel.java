package app.data.presenter;

import androidx.lifecycle.D_2;

import app.data.favorite.FavouriteParkData;

/**
 * Declares observeResult like ResultObserver does, but does not extend it.
 */
public interface ParkListsViewModel {
   void refresh();

   void observeResult(FavouriteParkData favouriteParkData);

   D_2 getLoadingLiveData();

   D_2 getErrorLiveData();

   void clearResult();
}
