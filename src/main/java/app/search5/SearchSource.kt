package app.search5

import app.park.items.ParkItem

/**
 * One source of search hits. Sources are filled by [update] (older sources take [setItems]).
 */
interface SearchSource {
    fun search(query: String): List<ParkItem>

    @Suppress("UNCHECKED_CAST")
    fun update(list: List<*>) = setItems(list as List<Any>)

    fun setItems(items: List<Any>) {}
}
