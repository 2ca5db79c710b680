package tours

/**
 * Told the adapter position a snapping RecyclerView has settled on.
 */
interface SnapPositionListener {
    fun onSnapped(position: Int)
}
