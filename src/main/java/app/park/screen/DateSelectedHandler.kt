/*
 * Callback that passes a selected date, as epoch milliseconds or null, to onDateSelected.
 */
package app.park.screen

class DateSelectedHandler(private val viewModel: ParkHomeViewModel) : (Long?) -> Unit {
    override fun invoke(epochMs: Long?) {
        viewModel.onDateSelected(epochMs)
    }
}
