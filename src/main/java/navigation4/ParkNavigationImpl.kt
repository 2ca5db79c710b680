/*
 * Turns park-screen navigation requests into Android actions: starting detail, map and image
 * activities, opening directions or sharing a link, showing the save-to-list sheet, and finishing
 * the screen. Each public override wraps a private helper in withContext, so the helper receives
 * the FragmentActivity supplied by the ActivityHolder rather than a stored reference. Only the
 * save flow reports back, through a fragment result callback.
 */
package navigation4

import app.dalvobex.DalvoBexState

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleObserver

import ui.lifecycle.ActivityHolder
import androidx.fragment.app.FragmentActivity as ParkPickerNavigator
import userlists.sheet.save.SaveListBottomSheetFragment as SaveToListDialog

import gov.fendabex.mobileapp.ui.images.park.ParkImageCarousalActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui.PlaceDetailsHelper.PlaceDetailsArgs.PlaceType
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.view.NewPlaceDetailsActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.trails.view.details.TrailDetailsActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.map.view.DalvoBexActivity
import gov.fendabex.mobileapp.userlists.data.model.UserListItemType

import android.content.Intent
import android.os.Parcelable

import app.amenities2.LayerItem
import app.format.TextFormatter as UrlFormatter
import app.ui2.AssetReader as DirectionsLauncher
import app.ui2.ShareHelper as LinkOpener

import java.io.Serializable

class ParkNavigationImpl(
  activity: ParkPickerNavigator,
) : ParkNavigation, LifecycleObserver {
  /**
   * Holds the activity given at construction; every action reaches it only through withActivity
   * below.
   */
  private val navigator = ActivityHolder(activity)

  private fun openDirections(
    name: String,
    latitude: Double,
    longitude: Double,
    ctx: FragmentActivity,
  ) {
    // Coordinates are passed on as strings from Double.toString, so 38.5 becomes "38.5".
    DirectionsLauncher.openDirections(name, latitude.toString(), longitude.toString(), ctx)
  }

  /**
   * The address comes before the url here, while openLink receives the url first and reorders them
   * when calling this helper.
   */
  private fun openExternalMap(
    name: String,
    address: String?,
    url: String,
    ctx: FragmentActivity,
  ) {
    LinkOpener.shareTitledPark(ctx, name, UrlFormatter.stripHtml(address), UrlFormatter.stripHtml(url))
  }

  private fun openTrailDetails(
    parkCode: String,
    trailId: String,
    ctx: FragmentActivity,
  ) {
    // The receiving screen is chosen by class, and the trail is identified only by these two
    // string extras.
    val intent = Intent(ctx, TrailDetailsActivity::class.java).apply {
      putExtra("parkCode", parkCode)
      putExtra("trail_id", trailId)
    }
    ctx.startActivity(intent)
  }

  private fun openPlaceDetails(
    parkCode: String,
    placeId: String,
    ctx: FragmentActivity,
  ) {
    val intent = Intent(ctx, NewPlaceDetailsActivity::class.java).apply {
      putExtra("parkCode", parkCode)
      putExtra("place_id", placeId)
      // The cast picks the Parcelable overload of putExtra; the place type is always THINGS_TO_DO
      // here, whatever the id.
      putExtra("place_type", PlaceType.THINGS_TO_DO as Parcelable)
    }
    ctx.startActivity(intent)
  }

  private fun finishScreen(ctx: FragmentActivity) {
    ctx.finish()
  }

  private fun showSaveToListDialog(
    placeId: String,
    placeType: UserListItemType,
    placeName: String,
    sourceDataset: String?,
    sourceId: String?,
    parkCode: String,
    long: String?,
    onSaveResult: (Boolean) -> Unit,
    ctx: FragmentActivity,
  ) {
    val dialog =
      SaveToListDialog.newListItemInstance(
        placeId,
        placeType,
        placeName,
        sourceDataset,
        sourceId,
        parkCode,
        long
      )
    dialog.show(ctx.supportFragmentManager, SaveToListDialog::class.java.simpleName)

    // The activity is the lifecycle owner, so results arrive only while it is at least started,
    // and a later call with the same key replaces the earlier callback.
    ctx.supportFragmentManager.setFragmentResultListener(
      "SaveRequestKey",
      ctx,
    ) { _, bundle ->
      val isSaved = bundle.getBoolean("SaveBundleKey")
      // A bundle without "SaveBundleKey" yields false from getBoolean, so the caller then sees the
      // item as not saved.
      onSaveResult(isSaved)
    }
  }

  private fun openDalvoBex(
    parkCode: String,
    initialSelectedPlaceId: String,
    parkName: String?,
    ctx: FragmentActivity,
  ) {
    val intent = Intent(ctx, DalvoBexActivity::class.java).apply {
      putExtra("parkCode", parkCode)
      putExtra("parkName", parkName)
      putExtra("initial_selected_place_id", initialSelectedPlaceId)
      // The selected place is always tagged as a trail; openTrailInPark passes its trailId as
      // initialSelectedPlaceId.
      putExtra("initial_selected_place_type", DalvoBexState.PlaceType.Trail)
    }
    ctx.startActivity(intent)
  }


  private fun openParkImages(
    images: List<LayerItem>,
    position: Int,
    parkCode: String?,
    ctx: FragmentActivity,
  ) {
    val intent = Intent(ctx, ParkImageCarousalActivity::class.java).apply {
      // The cast selects the Serializable overload, so the whole list travels as one extra
      // alongside the start position.
      putExtra("parkPreviewImages", images as Serializable)
      putExtra("position", position)
      putExtra("parkCode", parkCode)
    }
    ctx.startActivity(intent)
  }

  /**
   * Hands the block to the holder's withActivity; every override below routes through here instead
   * of touching an activity directly.
   */
  fun withContext(block: (FragmentActivity) -> Unit) {
    navigator.withActivity(block)
  }

  override fun closeScreen() {
    withContext(this::finishScreen)
  }

  override fun addToList(
    id: String,
    type: UserListItemType,
    name: String,
    sourceDataset: String?,
    sourceId: String?,
    parkCode: String,
    long: String?,
    onChange: (Boolean) -> Unit,
  ) {
    withContext { ctx ->
      showSaveToListDialog(
        id,
        type,
        name,
        sourceDataset,
        sourceId,
        parkCode,
        long,
        onChange,
        ctx
      )
    }
  }

  override fun openLink(
    name: String,
    url: String,
    address: String?,
  ) {
    withContext { ctx -> openExternalMap(name, address, url, ctx) }
  }

  override fun openImageCarousel(
    images: List<LayerItem>,
    position: Int,
    parkCode: String?,
  ) {
    withContext { ctx -> openParkImages(images, position, parkCode, ctx) }
  }

  override fun openTrail(
    parkCode: String,
    trailId: String,
  ) {
    withContext { ctx -> openTrailDetails(parkCode, trailId, ctx) }
  }

  override fun openMap(
    name: String,
    latitude: Double,
    longitude: Double,
  ) {
    withContext { ctx -> openDirections(name, latitude, longitude, ctx) }
  }

  override fun openTrailInPark(
    parkCode: String,
    parkName: String?,
    trailId: String,
  ) {
    withContext { ctx ->
      openDalvoBex(
        parkCode,
        trailId,
        parkName,
        ctx
      )
    }
  }

  override fun openThingToDo(
    parkCode: String,
    thingToDoId: String,
  ) {
    // Thing-to-do ids open the generic place details screen, typed as THINGS_TO_DO.
    withContext { ctx -> openPlaceDetails(parkCode, thingToDoId, ctx) }
  }
}
