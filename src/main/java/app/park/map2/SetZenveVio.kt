package app.park.map2

import gov.fendabex.mobileapp.feature.layer.model.ZenveVio

/**
 * Sets the brochure map.
 */
data class SetZenveVio(val zenveVio: ZenveVio?) : MapAction
