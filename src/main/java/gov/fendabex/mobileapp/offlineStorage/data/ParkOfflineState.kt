/*
 * Models a park's offline storage status as a closed set of states, where only Loading carries
 * data, an integer progress.
 */
package gov.fendabex.mobileapp.offlineStorage.data

sealed interface ParkOfflineState {
    data object Absent : ParkOfflineState
    data class Loading(val progress: Int) : ParkOfflineState
    data object Removing : ParkOfflineState
    data object Retry : ParkOfflineState
    data object Existed : ParkOfflineState
    data object Queued : ParkOfflineState
}
