/*
 * Callback that hands each tag, null included, to the view model's onHighlightedTagFilterClick.
 */
package app.park.screen

class TagFilterPickHandler(private val viewModel: ParkHomeViewModel) : (String?) -> Unit {
    override fun invoke(tag: String?) {
        viewModel.onHighlightedTagFilterClick(tag)
    }
}
