/*
 * Adapts the download-confirmation handler into a no-argument function object for the view model.
 */
package app.park.screen

internal class DownloadConfirmationClickRef(private val viewModel: ParkHomeViewModel) : Function0<Unit> {

    override fun invoke() = viewModel.onDownloadConfirmationClick()
}
