/*
 * Maps each park info category to its display label, returning a string resource for the entrance
 * category and fixed text for the other five. Because the when is an expression with no else
 * branch, every category must have a branch here.
 */
package app.singleton.holder

import app.park.categories.ParkInfoCategory
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.common.domain.StringResource

class GuideTypeLabels {
    fun labelFor(type: ParkInfoCategory): StringResource = when (type) {
        ParkInfoCategory.ENTRANCE ->
            StringResource.Resource(R.string.entrance_fees_and_passes)
        ParkInfoCategory.PETS ->
            StringResource.Simple("Pets")
        ParkInfoCategory.VISITOR_GUIDE ->
            StringResource.Simple("First-Time Visitor's Guide")
        ParkInfoCategory.OPERATING_DATES ->
            StringResource.Simple("Operating Dates")
        ParkInfoCategory.HYDROTHERMAL_FEATURES ->
            StringResource.Simple("Hydrothermal Features")
        ParkInfoCategory.FAQ ->
            StringResource.Simple("Frequently Asked Questions")
    }
}
