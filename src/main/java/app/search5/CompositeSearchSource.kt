package app.search5

import app.park.items.ParkItem

/**
 * Composite — fans out to children. Search concatenates all children's hits; update is forwarded to every child.
 */
internal class CompositeSearchSource(
    private val components: List<SearchSource>
) : SearchSource {
    /**
     * Hits keep the order of the children, then the order within each child.
     */
    override fun search(query: String): List<ParkItem> {
        val list = mutableListOf<ParkItem>()
        for (c in components) list.addAll(c.search(query))
        return list
    }

    override fun update(data: List<*>) {
        // Every child receives the full data and picks its own types.
        for (c in components) c.update(data)
    }
}
