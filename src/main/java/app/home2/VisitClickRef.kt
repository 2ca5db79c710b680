package app.home2

/**
 * Lets a visit tap, identified by string, forward to the view model.
 */
class VisitClickRef(
    private val viewModel: GlobalHomeViewModel
) : Function1<String, Unit> {

    override fun invoke(visit: String) {
        call(visit)
    }

    fun call(visit: String) {
        viewModel.onVisitClick(visit)
    }
}
