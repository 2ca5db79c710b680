/*
 * Declares reading RecentSearch entries and saving a ParkItem, both keyed by the same parkKey
 * string.
 */
package app.park.data;

import app.park.items.ParkItem;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

/**
 * Parks store
 */
public interface ParkStore {
  Single<java.util.List<app.park.items.RecentSearch>> get(String parkKey);
  Completable save(String parkKey, ParkItem parkItem);
}
