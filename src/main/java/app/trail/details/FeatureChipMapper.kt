/*
 * Turns raw feature names into chip models, dropping blank names and repeats.
 */
package app.trail.details

object FeatureChipMapper {

    fun parseAll(items: List<String>): List<FeatureChipModel> {
        // Ids are lowercased names, so "Trailhead" followed by "trailhead" yields one chip titled
        // "Trailhead", because the first one wins.
        return items
            .asSequence()
            .mapNotNull { raw -> parseFeatureChip(raw) }
            .distinctBy { it.id }
            .toList()
    }

    private fun parseFeatureChip(rawName: String): FeatureChipModel? {
        val name = rawName.trim()
        if (name.isBlank()) return null

        val normalized = name
            .lowercase()

        val icon = FeatureIconMapper.iconResFor(name)

        return FeatureChipModel(
            id = normalized,
            title = name,
            iconRes = icon,
        )
    }

}
