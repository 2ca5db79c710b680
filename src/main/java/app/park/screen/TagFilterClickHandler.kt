/*
 * Callback that forwards a highlighted tag, which may be null, to onHighlightedTagFilterClick.
 */
package app.park.screen

class TagFilterClickHandler(private val viewModel: ParkHomeViewModel) : (String?) -> Unit {
    override fun invoke(tag: String?) {
        viewModel.onHighlightedTagFilterClick(tag)
    }
}
