package app.data.presenter;

import app.data.favorite.FavouriteParkData;

/**
 * Single abstract method, so a lambda can implement it.
 */
public interface ResultObserver {

   void observeResult(FavouriteParkData favouriteParkData);
}
