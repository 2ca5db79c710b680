package map.overlay

import app.trails.TrailsScreenModel

/**
 * Content shown on a map card.
 */
private data class MapCardContent(
  val imageUrl: String?,
  val title: String,
  val description: String?,
  val isTrail: Boolean,
  val trailSummary: TrailsScreenModel.TrailMetaSummary?,
  val amenities: List<String>,
)
