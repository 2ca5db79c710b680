/*
 * Adapts the view model's wallpaper-click handler into a no-argument function object.
 */
package app.park.screen

internal class WallpaperClickRef(private val viewModel: ParkHomeViewModel) : Function0<Unit> {

    override fun invoke() = viewModel.onWallpaperClick()
}
