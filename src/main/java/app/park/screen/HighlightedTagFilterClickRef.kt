/*
 * Forwards the nullable tag to the view model's highlighted tag filter handler.
 */
package app.park.screen

internal class HighlightedTagFilterClickRef(private val viewModel: ParkHomeViewModel) : Function1<String?, Unit> {

    override fun invoke(p1: String?) = viewModel.onHighlightedTagFilterClick(p1)
}
