/*
 * Builds things-to-do chips from raw names, sharing the feature icon lookup, so unknown names get
 * its fallback marker icon.
 */
package app.trail.details

object ThingsToDoChipMapper {

    fun parseAll(items: List<String>): List<ThingsToDoChipModel> {
        // Blank names are skipped, and any name equal to an earlier one apart from case is
        // dropped.
        return items
            .asSequence()
            .mapNotNull { raw -> parseThingsToDoChip(raw) }
            .distinctBy { it.id }
            .toList()
    }

    private fun parseThingsToDoChip(rawName: String): ThingsToDoChipModel? {
        val name = rawName.trim()
        if (name.isBlank()) return null

        val normalized = name.lowercase()
        val icon = FeatureIconMapper.iconResFor(name)

        return ThingsToDoChipModel(
            id = normalized,
            title = name,
            iconRes = icon,
        )
    }
}
