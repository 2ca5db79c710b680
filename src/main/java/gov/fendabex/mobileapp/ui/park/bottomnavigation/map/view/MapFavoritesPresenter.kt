/*
 * Tracks whether a map place is a favorite and keeps the store's place map, the selected place and
 * a snackbar in step. For an unfavorited place, toggleFavorite adds it through the add use case on
 * an IO thread, then flags it and shows a snackbar; for a place that is already a favorite, it
 * opens the save-list router. The snackbar action reopens that router for the place kept in
 * pendingPlace, and dismissing the snackbar clears it. loadFavoriteStatus sets the flag from
 * whether any list entries exist for the place. All subscriptions share one CompositeDisposable,
 * which clear disposes.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.map.view

import app.park.map2.ActionHandler
import app.park.map2.AppStore
import app.park.map2.UpdateSelected
import app.dalvobex.DalvoBexState
import app.dalvobex.DalvoBexState.PlaceInfo
import app.dalvobex.DalvoBexState.PlaceType
import app.dalvobex.DalvoBexState.Snackbar as Snackbar2
import gov.fendabex.mobileapp.userlists.data.interaction.entry.GetEntriesByItemIdUseCase
import gov.fendabex.mobileapp.userlists.data.interaction.item.AddItemToFavoritesUseCase
import gov.fendabex.mobileapp.userlists.data.model.UserListItemType
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import park.map2.DalvoBexPresenter

/**
 * Handles the favorite interactions on the park map.
 */
internal class MapFavoritesPresenter(
    private val store: AppStore,
    private val params: DalvoBexViewModel.Params,
    private val getEntriesByItemIdUseCase: GetEntriesByItemIdUseCase,
    private val addItemToFavoritesUseCase: AddItemToFavoritesUseCase,
    private val routerProvider: () -> DalvoBexPresenter?
) : ActionHandler {

    /**
     * The place the snackbar action works on; it is set after an add, cleared on dismiss or clear,
     * and dropped by onFavoriteSaved when it names another place.
     */
    private var pendingPlace: PlaceInfo? = null
    /**
     * Collects every subscription started here, so clear can dispose them together while the
     * container stays usable.
     */
    private val disposables = CompositeDisposable()

    override fun clear() {
        pendingPlace = null
        disposables.clear()
    }

    fun loadSelectedPlace() {
        // Does nothing when there is no state or no selected place.
        store.state?.selectedPlace?.let { loadFavoriteStatus(it) }
    }

    fun toggleFavorite(placeInfo: PlaceInfo?) {
        // An explicit argument wins, then the store's selected place; with neither, the call
        // returns.
        val placeInfo = placeInfo ?: store.state?.selectedPlace ?: return
        // Roads and places without a title produce no favorite item, so nothing happens for them.
        val favorite = placeInfo.toFavoriteItem() ?: return
        // A place that is already a favorite opens the save-list chooser instead of being added
        // again.
        if (placeInfo.isFavorite) {
            saveFavorite(placeInfo, favorite)
        } else {
            // Without a park code, neither the add nor the snackbar happens.
            params.parkCode?.let { parkCode ->
                addItemToFavoritesUseCase(
                    itemId = favorite.id,
                    itemType = favorite.type,
                    itemName = favorite.name,
                    itemLat = favorite.lat,
                    itemLong = favorite.long,
                    parkName = store.state?.parkName,
                    parkCode = parkCode
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { onFavoriteAdded(placeInfo) },
                        ErrorIgnorer
                    )
                    .also { disposables.add(it) }
            }
        }
    }

    fun onSnackBarClick() {
        // Uses the place kept for the snackbar first and falls back to the selected place.
        val placeInfo = pendingPlace ?: store.state?.selectedPlace ?: return
        val favorite = placeInfo.toFavoriteItem() ?: return
        saveFavorite(placeInfo, favorite)
    }

    fun updateFavoriteFlag(place: PlaceInfo, isFavorite: Boolean) {
        // The map key is a PlaceInfo that includes isFavorite, so the matching entry is removed
        // and put back under an updated copy rather than changed in place; when nothing matches,
        // the map is left unchanged.
        store.internalState = store.internalState.copy(
            placesToPoint = store.internalState.placesToPoint.toMutableMap().apply {
                entries
                    .find { it.key.point == place.point && it.key.id == place.id }
                    ?.takeIf { it.key.id == place.id && it.key.type == place.type }
                    ?.let {
                        remove(it.key)?.let { point ->
                            put(it.key.copy(isFavorite = isFavorite), point)
                        }
                    }
            }
        )
        // The selected place is updated through the store even when no map entry matched.
        store.dispatch(UpdateSelected(place, isFavorite = isFavorite))
    }

    private fun dismissSnackbar() {
        pendingPlace = null
        store.updateState {
            resetState()
        }
    }

    /**
     * Keeps the place for the snackbar action and shows the snackbar.
     */
    private fun setPendingPlace(placeInfo: PlaceInfo) {
        pendingPlace = placeInfo
        store.updateState {
            withSnackbar(this@MapFavoritesPresenter)
        }
    }

    fun loadFavoriteStatus(place: PlaceInfo) {
        val itemType = place.toUserListType() ?: return
        // defaultIfEmpty turns an empty result into an empty list, so a place with no entries gets
        // false and any entry gives true.
        getEntriesByItemIdUseCase(place.id, itemType)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .defaultIfEmpty(emptyList())
            .subscribe(
                { entries -> updateFavoriteFlag(place, entries.isNotEmpty()) },
                EntriesErrorIgnorer
            )
            .also { disposables.add(it) }
    }

    private fun saveFavorite(placeInfo: PlaceInfo, favorite: FavoriteItem) {
        // If the router provider returns null, no chooser opens.
        params.parkCode?.let { parkCode ->
            routerProvider.invoke()?.showSaveList(
                id = favorite.id,
                type = favorite.type,
                name = favorite.name,
                lat = favorite.lat,
                lng = favorite.long,
                parkCode = parkCode,
                parkName = store.state?.parkName
            ) { favorite ->
                onFavoriteSaved(placeInfo, favorite)
            }
        }
    }

    private fun PlaceInfo.toFavoriteItem(): FavoriteItem? {
        val userListType = toUserListType() ?: return null
        // A missing title aborts the whole conversion through the return inside the argument list;
        // coordinates become strings such as "38.5" and "-109.6".
        return FavoriteItem(
            id = id,
            type = userListType,
            name = title ?: return null,
            lat = "${point.latitude()}",
            long = "${point.longitude()}"
        )
    }

    private fun PlaceInfo.toUserListType(): UserListItemType? {
        // The when is exhaustive, so any new PlaceType must be mapped here; five map-place kinds
        // share PLACE, and Road yields null, which blocks favoriting.
        return when (type) {
            PlaceType.Place,
            PlaceType.WhatToSee,
            PlaceType.WhereToStay,
            PlaceType.Trailhead,
            PlaceType.TrailheadLow -> UserListItemType.PLACE

            PlaceType.VisitorCenter -> UserListItemType.VISITOR_CENTERS
            PlaceType.Campground -> UserListItemType.CAMPGROUNDS
            PlaceType.Trail -> UserListItemType.TRAILS

            PlaceType.Road -> null
        }
    }

    private fun onFavoriteAdded(placeInfo: PlaceInfo) {
        // The snackbar keeps a copy marked as favorite, while the map is updated from the
        // unchanged place, whose id, point and type still match the map key.
        val updated = placeInfo.copy(isFavorite = true)
        updateFavoriteFlag(placeInfo, true)
        setPendingPlace(updated)
    }

    private fun onFavoriteSaved(originalPlace: PlaceInfo, isFavorite: Boolean) {
        // A pending place with a different id or type is discarded; a matching one takes the flag
        // returned by the save-list chooser.
        pendingPlace = pendingPlace
            ?.takeIf { it.id == originalPlace.id && it.type == originalPlace.type }
            ?.copy(isFavorite = isFavorite)
        updateFavoriteFlag(originalPlace, isFavorite)
    }

    private fun DalvoBexState.resetState() : DalvoBexState {
        return copy(
            snackbar = null
        )
    }

    private fun DalvoBexState.withSnackbar(owner: MapFavoritesPresenter): DalvoBexState {
        // The snackbar holds references to this presenter's methods, so its action and dismiss
        // both lead back here.
        return copy(
            snackbar = Snackbar2(
                action = owner::onSnackBarClick,
                dismiss = owner::dismissSnackbar
            )
        )
    }

    // Errors are ignored.
    private object ErrorIgnorer : Consumer<Throwable> {
        override fun accept(it: Throwable) {
        }
    }

    // Errors are ignored.
    private object EntriesErrorIgnorer : Consumer<Throwable> {
        override fun accept(it: Throwable) {
        }
    }

    /**
     * Coordinates are kept as text and passed unchanged to both the add use case and the router.
     */
    private data class FavoriteItem(
        val id: String,
        val type: UserListItemType,
        val name: String,
        val lat: String,
        val long: String
    )
}
