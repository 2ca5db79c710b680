// Stand-in for the Mapbox Maps view annotations (com.mapbox.maps.ViewAnnotationOptions / ViewAnnotationAnchor /
// ViewAnnotationAnchorConfig and com.mapbox.maps.viewannotation.ViewAnnotationManager, not served here): the
// annotation views are added to the MapView as children and keep their options; they are not placed on a map.
package com.mapbox.maps

import com.mapbox.geojson.Geometry

enum class ViewAnnotationAnchor { CENTER, LEFT, RIGHT, TOP, BOTTOM, TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT }

data class ViewAnnotationAnchorConfig(val anchor: ViewAnnotationAnchor, val offsetX: Double, val offsetY: Double) {
    class Builder {
        private var anchor = ViewAnnotationAnchor.CENTER
        private var offsetX = 0.0
        private var offsetY = 0.0
        fun anchor(anchor: ViewAnnotationAnchor): Builder = apply { this.anchor = anchor }
        fun offsetX(offsetX: Double): Builder = apply { this.offsetX = offsetX }
        fun offsetY(offsetY: Double): Builder = apply { this.offsetY = offsetY }
        fun build(): ViewAnnotationAnchorConfig = ViewAnnotationAnchorConfig(anchor, offsetX, offsetY)
    }
}

data class ViewAnnotationOptions(
    val annotatedFeature: Geometry?,
    val width: Double?,
    val height: Double?,
    val allowOverlap: Boolean?,
    val ignoreCameraPadding: Boolean?,
    val visible: Boolean?,
    val variableAnchors: List<ViewAnnotationAnchorConfig>?,
    val selected: Boolean?
) {
    class Builder {
        private var annotatedFeature: Geometry? = null
        private var width: Double? = null
        private var height: Double? = null
        private var allowOverlap: Boolean? = null
        private var ignoreCameraPadding: Boolean? = null
        private var visible: Boolean? = null
        private var variableAnchors: List<ViewAnnotationAnchorConfig>? = null
        private var selected: Boolean? = null

        fun annotatedFeature(geometry: Geometry?): Builder = apply { annotatedFeature = geometry }
        fun width(width: Double?): Builder = apply { this.width = width }
        fun height(height: Double?): Builder = apply { this.height = height }
        fun allowOverlap(allowOverlap: Boolean?): Builder = apply { this.allowOverlap = allowOverlap }
        fun ignoreCameraPadding(ignoreCameraPadding: Boolean?): Builder = apply { this.ignoreCameraPadding = ignoreCameraPadding }
        fun visible(visible: Boolean?): Builder = apply { this.visible = visible }
        fun variableAnchors(variableAnchors: List<ViewAnnotationAnchorConfig>?): Builder = apply { this.variableAnchors = variableAnchors }
        fun selected(selected: Boolean?): Builder = apply { this.selected = selected }
        fun build(): ViewAnnotationOptions =
            ViewAnnotationOptions(annotatedFeature, width, height, allowOverlap, ignoreCameraPadding, visible, variableAnchors, selected)
    }
}
