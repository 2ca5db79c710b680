package app.park.map2

import gov.fendabex.mobileapp.feature.layer.model.LayerType

/**
 * Sets the layer type.
 */
data class SetType(val layerType: LayerType) : MapAction
