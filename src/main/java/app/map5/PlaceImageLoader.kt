/*
 * When mapState reports AR pins, registers pin images for six pin types in the style. For each
 * type it builds names with PinIcons.iconName and adds the plain and highlighted icons from the
 * factory, then does the same for the dot variants. Each highlighted bitmap is registered under
 * two names, one built with the selected flag and one without, so both names resolve to the same
 * image. Nothing is added when hasArPins is false.
 */
package app.map5

import app.map.pin.PinIconFactory
import app.map.pins.PinIcons
import com.mapbox.maps.MapView
import kotlinx.coroutines.CoroutineScope as O_2

class PlaceImageLoader(mapState: MapState, pinIconFactory: PinIconFactory) {
   suspend fun runWithMapView(scope: O_2, mapView: MapView) {
      if (this.mapState.hasArPins) {
         mapView.getMapboxMap().getStyle { style ->
            val dynamicVal = pinIconFactory;
            for (pinType in setOf(
               MapPin.PinType.PLACE, MapPin.PinType.TRAILHEAD, MapPin.PinType.WHAT_TO_SEE, MapPin.PinType.WHERE_TO_STAY, MapPin.PinType.CAMPGROUND, MapPin.PinType.VISITOR_CENTER)) {
               // PLACE pins use the small size for their plain icon; the other five types use
               // medium.
               val pinName = PinIcons.iconName(pinType, true, if (pinType == MapPin.PinType.PLACE) PinIcons.PinSize.SMALL else PinIcons.PinSize.MEDIUM)
               val selectedPinName = PinIcons.iconName(pinType, true, PinIcons.PinSize.SELECTED, isSelected = true)
               val unselectedPinName = PinIcons.iconName(pinType, true, PinIcons.PinSize.SELECTED)
               val pinIcon = dynamicVal.getPinIcon(pinType)
               val selectedPinIcon = dynamicVal.getHighlightedPinIcon(pinType)
               // A null icon from the factory skips only the names that use it; the rest of the
               // type's names are still added.
               if (pinIcon != null) {
                  style.addImage(pinName, pinIcon)
               }
               if (selectedPinIcon != null) {
                  style.addImage(selectedPinName, selectedPinIcon)
                  style.addImage(unselectedPinName, selectedPinIcon)
               }
               // The plain dot name is built with no size given, while the two highlighted dot
               // names both use SELECTED and differ only by the trailing true argument.
               val pinDotName = PinIcons.iconName(pinType, true, isDot = true)
               val selectedPinDotName = PinIcons.iconName(pinType, true, PinIcons.PinSize.SELECTED, true, true)
               val unselectedPinDotName = PinIcons.iconName(pinType, true, PinIcons.PinSize.SELECTED, true)
               val pinDotIcon = dynamicVal.getDotPinIcon(pinType)
               val selectedPinDotIcon = dynamicVal.getHighlightedDotPinIcon(pinType)
               if (pinDotIcon != null) {
                  style.addImage(pinDotName, pinDotIcon)
               }
               if (selectedPinDotIcon != null) {
                  style.addImage(selectedPinDotName, selectedPinDotIcon)
                  style.addImage(unselectedPinDotName, selectedPinDotIcon)
               }
            }
         }
      }
   }

   private var mapState: MapState = mapState;
   private var pinIconFactory: PinIconFactory = pinIconFactory
}
