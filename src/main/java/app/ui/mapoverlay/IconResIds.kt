/*
 * Maps each icon name of the visits screens to a drawable resource id, and several names share one
 * drawable. ic_edit backs addVisit, editScroll and editIcon, and each Dark/Light pair points at
 * the same image, so the theme never changes it. The plain vals compile to getters on the object
 * instance, while the four @JvmField ones compile to static fields.
 */
package app.ui.mapoverlay

import gov.fendabex.mobileapp.R

/** Drawables of the visits screens (gallery, details, hints, suggestions). */
object IconResIds {
    val addVisit: Int = R.drawable.ic_edit
    val backArrow: Int = R.drawable.ic_back_arrow
    val close: Int = R.drawable.ic_close
    val cloudBackupIllustration: Int = R.drawable.ic_cloud
    val confirmButtonIcon: Int = R.drawable.check
    val editScroll: Int = R.drawable.ic_edit
    /**
     * exploreVisitsCollage and tryVisitsImage both show park_placeholder.
     */
    val exploreVisitsCollage: Int = R.drawable.park_placeholder
    val favorite: Int = R.drawable.ic_favorite
    val galteTroDark: Int = R.drawable.map_marker_pins
    val galteTroLight: Int = R.drawable.map_marker_pins
    val hide: Int = R.drawable.ic_close_vector
    val hintImageDark: Int = R.drawable.image_placeholder
    val hintImageLight: Int = R.drawable.image_placeholder
    val listingIcon: Int = R.drawable.ic_map_view
    val m_empty_visit: Int = R.drawable.placeholder
    val m_empty_visit_icon: Int = R.drawable.ic_visitor
    val m_empty_visit_static: Int = R.drawable.nps_placeholder_image_hi_res
    val makeCover: Int = R.drawable.ic_star_select
    val pinHintBackgroundDark: Int = R.drawable.map_card_placeholder
    val pinHintBackgroundLight: Int = R.drawable.map_card_placeholder
    val pinHintIcon: Int = R.drawable.ic_basic_info_map_pin
    val selectPark: Int = R.drawable.ic_arrow_down
    /**
     * sortOlder and sortRecent are the same ic_sort drawable, so the icon alone does not show
     * which order is active.
     */
    val sortOlder: Int = R.drawable.ic_sort
    val sortRecent: Int = R.drawable.ic_sort
    val tryVisitsImage: Int = R.drawable.park_placeholder
    val view: Int = R.drawable.ic_map_view

    // Icons of the selected visit's menu (visits.SelectedVisitDropdownMenuKt reads them as fields);
    // vectorResource needs vector drawables.
    @JvmField val pinIcon: Int = R.drawable.ic_visit_pin
    @JvmField val unpinIcon: Int = R.drawable.ic_visit_unpin
    @JvmField val editIcon: Int = R.drawable.ic_edit
    @JvmField val deleteIcon: Int = R.drawable.ic_delete
}
