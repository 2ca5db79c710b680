/*
 * Base class for search groups. It turns the vararg sources into a list, builds one
 * CompositeSearchSource from it, and forwards search and update to that delegate.
 */
package app.factory4

import app.search5.CompositeSearchSource
import app.search5.SearchSource

abstract class SearchGroup(
    vararg components: SearchSource,
) : SearchSource {
    private val searchDelegate = CompositeSearchSource(
        components = components.toList()
    )

    override fun search(query: String) = searchDelegate.search(query)
    override fun update(list: List<*>) = searchDelegate.update(list)
}
