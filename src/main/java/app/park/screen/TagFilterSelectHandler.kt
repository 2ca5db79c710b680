/*
 * Callback that forwards the nullable query string as the tag to onHighlightedTagFilterClick.
 */
package app.park.screen

class TagFilterSelectHandler(private val viewModel: ParkHomeViewModel) : (String?) -> Unit {
    override fun invoke(query: String?) {
        viewModel.onHighlightedTagFilterClick(query)
    }
}
