/*
 * Single-method listener that receives a FavouriteParkDataResponse.
 */
package app.data.presenter;

import favorite.FavouriteParkDataResponse;

public interface ResultObserver {

   void observeResult(FavouriteParkDataResponse favouriteParkData);
}
