// Stand-in for the Mapbox style Visibility (com.mapbox.maps.extension.style.layers.properties.generated, not served here).
package com.mapbox.maps.extension.style.layers.properties.generated

enum class Visibility(val value: String) { VISIBLE("visible"), NONE("none") }
