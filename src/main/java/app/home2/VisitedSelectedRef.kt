package app.home2

/**
 * Lets the selection of a visited entry, by id, forward to the view model.
 */
class VisitedSelectedRef(
    private val viewModel: GlobalHomeViewModel
) : Function1<String, Unit> {

    override fun invoke(visitId: String) {
        call(visitId)
    }

    fun call(visitId: String) {
        viewModel.onVisitedSelected(visitId)
    }
}
