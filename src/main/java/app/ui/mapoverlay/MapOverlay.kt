/*
 * Declares the contract for a map composable, which draws Result-wrapped Pin markers, is styled by
 * an Overlay bundle and reports marker taps through onMarkerClicked with an untyped argument.
 */
package app.ui.mapoverlay

import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.resources2.Result
import com.mapbox.geojson.Point

public interface MapOverlay {
  @Composable
  public fun Map(
    modifier: Modifier,
    overlay: Overlay,
    compact: Boolean,
    showAllPins: Boolean,
    markers: Result<List<Pin>>,
    clearSelection: Boolean,
    onMarkerClicked: (Any?) -> Unit,
  )

  public data class Overlay(
    public val modifier: Modifier,
    public val isExpanded: Boolean,
    public val snackState: SnackbarHostState,
    public val onFullScreenClick: (() -> Unit)?,
    public val onLayerClick: (() -> Unit)?,
  )

  /**
   * Each pin has its own onClick as well as the map-level onMarkerClicked, and its bitmap,
   * imageUrl, parkName and point may all be null.
   */
  public data class Pin(
    val visitId: String,
    val parkCode: String,
    val bitmap: Bitmap?,
    val imageUrl: Uri?,
    val parkName: String?,
    val size: Int,
    val point: Point?,
    val enabled: Boolean,
    val onClick: () -> Unit
  )
}
