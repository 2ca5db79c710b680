package app.exhibit

/** Told when the proximity-order switch row is tapped. */
interface ProximityOrderContract {
    fun onFilterToggled(item: ProximityOrder)
}
