/*
 * Three states a long-running operation can report, namely finished, failed with its throwable, or
 * still loading.
 */
package gov.fendabex.mobileapp.visits.data

sealed class StateData {

    data object Success : StateData()

    data class Error(val throwable: Throwable) : StateData()

    data object Loading : StateData()
}
