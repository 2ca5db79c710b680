/*
 * Callback that sends each possibly null tag straight to onHighlightedTagFilterClick.
 */
package app.park.screen

class TagFilterTapHandler(private val viewModel: ParkHomeViewModel) : (String?) -> Unit {
    override fun invoke(tag: String?) {
        viewModel.onHighlightedTagFilterClick(tag)
    }
}
