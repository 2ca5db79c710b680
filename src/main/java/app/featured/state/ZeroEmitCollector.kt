/*
 * Maps each Int to whether it equals zero, and forwards that Boolean downstream with one emission
 * per value.
 */
package app.featured.state

import kotlinx.coroutines.flow.FlowCollector

internal class ZeroEmitCollector(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        val isZero = value == 0
        downstream.emit(isZero)
    }
}
