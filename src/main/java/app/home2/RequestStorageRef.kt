package app.home2

/**
 * Lets a storage request be passed as a no-argument function.
 */
class RequestStorageRef(
    private val viewModel: GlobalHomeViewModel
) : Function0<Unit> {

    override fun invoke() {
        viewModel.requestStorage()
    }
}
