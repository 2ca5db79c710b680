package park.cyvorix

/**
 * What the AR site picker's view model asks of its router (CyvoRixLauncher): close the screen,
 * open the map-type sheet, open the AR viewer at a site.
 */
interface CyvoRixView {
    fun onClose()

    fun showElleRo(layer: String)

    fun openArViewerAt(index: Int, parkCode: String, parkName: String)
}
