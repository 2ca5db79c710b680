package app.park.screen

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * Delegate hook that runs after each assignment, including one that stores the same value again.
 */
class OfflineChangeObserver(initialValue: Boolean, private val viewModel: ParkHomeViewModel) : ObservableProperty<Boolean>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
        // Reacts only when the flag switches from false to true.
        if (!oldValue && newValue) {
            // A repeated true or a switch back to false never gets here.
            viewModel.handleLocationAndVisits()
        }
    }
}
