package mapLayers

import M9.h_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun ClusterLayer(
    sourceState: h_2,
    layerId: String,
    filter: E9.a_2,
    locationsDisabled: Boolean
) {
    // Icon ids must stay identical to the ones CountLayer picks for the same locationsDisabled
    // flag.
    val clusterMediumIcon = if (locationsDisabled) { "disabled-cluster-icon-id" } else { "default-cluster-icon-id" }
    val clusterLargeIcon = if (locationsDisabled) { "expanded-disabled-cluster-icon-id" } else { "expanded-cluster-icon-id" }

    val layerProperties = remember { F9.p_2() }
    val sourceExpression = Z9.a_2.y(
        Z9.a_2.h(
            Z9.a_2.z(Z9.a_2.f("point_count")),
            Z9.a_2.n(99.toLong())
        ),
        Z9.a_2.o(clusterLargeIcon),
        Z9.a_2.o(clusterMediumIcon))
    layerProperties.g(
        E9.c_2(sourceExpression)
    )
    // Unlike CountLayer, which passes true to all four of these setters, only d gets true here.
    layerProperties.d(x9.a_2(true))
    layerProperties.f(x9.a_2(false))
    layerProperties.s(x9.a_2(false))
    layerProperties.z(x9.a_2(false))
    layerProperties.c(filter)
    F9.a(sourceState, layerId, layerProperties)
}
