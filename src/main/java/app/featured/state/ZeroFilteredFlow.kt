/*
 * Presents an Int flow as a cold Boolean flow. Each collection wraps the collector in
 * ZeroEmitCollector, so every upstream value arrives as true only when it is zero.
 */
package app.featured.state

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ZeroFilteredFlow(
    private val upstream: Flow<Int>,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        val zeroCollector = ZeroEmitCollector(collector)
        upstream.collect(zeroCollector)
    }
}
