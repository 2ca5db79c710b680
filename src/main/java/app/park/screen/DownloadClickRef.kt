/*
 * Adapts the view model's download-click handler into a no-argument function object.
 */
package app.park.screen

internal class DownloadClickRef(private val viewModel: ParkHomeViewModel) : Function0<Unit> {

    override fun invoke() = viewModel.onDownloadClick()
}
