/*
 * Callback that passes a nullable tag string unchanged to onHighlightedTagFilterClick.
 */
package app.park.screen

class TagFilterOpenHandler(private val viewModel: ParkHomeViewModel) : (String?) -> Unit {
    override fun invoke(tag: String?) {
        viewModel.onHighlightedTagFilterClick(tag)
    }
}
