/*
 * Translates a place-details type into the matching user-list item type, one constant for each
 * type.
 */
package app.data.providers

import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui.PlaceDetailsHelper
import gov.fendabex.mobileapp.userlists.data.model.UserListItemType

class PlaceTypeListMapper() {
    /**
     * Visitor centers map to the plural VISITOR_CENTERS. The when has no else, so each new
     * PlaceType needs its own branch here.
     */
    fun toUserListItemType(type: PlaceDetailsHelper.PlaceDetailsArgs.PlaceType): UserListItemType =
        when (type) {
            PlaceDetailsHelper.PlaceDetailsArgs.PlaceType.PLACE -> UserListItemType.PLACE
            PlaceDetailsHelper.PlaceDetailsArgs.PlaceType.CAMPGROUNDS -> UserListItemType.CAMPGROUNDS
            PlaceDetailsHelper.PlaceDetailsArgs.PlaceType.VISITOR_CENTER -> UserListItemType.VISITOR_CENTERS
            PlaceDetailsHelper.PlaceDetailsArgs.PlaceType.THINGS_TO_DO -> UserListItemType.THINGS_TO_DO
        }
}
