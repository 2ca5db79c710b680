package app.home2

/**
 * Lets the search bar tap be passed as a no-argument function.
 */
class SearchBarClickRef(
    private val viewModel: GlobalHomeViewModel
) : Function0<Unit> {

    override fun invoke() {
        viewModel.onSearchBarClick()
    }
}
