@file:JvmName("ArSceneDataKt")

package gov.fendabex.mobileapp.park.data.response.ar.scene

// Prefers the preview list; falls back to wrapping the single preview
val ArScenePlacement.PlacementPoint.PlacementPointContent.previews: List<ArScenePlacement.Preview>?
    get() = jsonPreviews
        ?: jsonPreview?.let { listOf(it) }
