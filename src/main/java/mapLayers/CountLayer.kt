package mapLayers

import M9.h_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.map.pins.FontProvider
import app.theme3.AppColors

@Composable
fun CountLayer(
    sourceState: h_2,
    layerId: String,
    filterProperty: String,
    filter: E9.a_2,
    locationsDisabled: Boolean
) {
    val context = LocalContext.current
    val clusterMediumIcon = if (locationsDisabled) { "disabled-cluster-icon-id" } else { "default-cluster-icon-id" }
    val clusterLargeIcon = if (locationsDisabled) { "expanded-disabled-cluster-icon-id" } else { "expanded-cluster-icon-id" }
    // remember keeps one property object across recompositions, and every setter below runs again
    // on each recomposition, so the latest arguments are reapplied.
    val layerProperties = remember { F9.p_2() }
    val sourceExpression = Z9.a_2.y(
        Z9.a_2.h(
            Z9.a_2.f("point_count"),
            Z9.a_2.n(99.toLong())
        ),
        Z9.a_2.o(clusterLargeIcon),
        Z9.a_2.o(clusterMediumIcon))
    layerProperties.g(
        E9.c_2(sourceExpression)
    )
    layerProperties.d(x9.a_2(true))
    layerProperties.f(x9.a_2(true))
    layerProperties.s(x9.a_2(true))
    layerProperties.z(x9.a_2(true))
    layerProperties.c(filter)
    // The field text is read from the feature property named by filterProperty, not from
    // point_count.
    val microCountLayerField = Z9.a_2.A(Z9.a_2.f(filterProperty))
    layerProperties.v(E9.b_2(microCountLayerField))
    // Needs the composition's Context, taken from LocalContext above.
    layerProperties.w(FontProvider.getFont(context))
    layerProperties.F(x9.e_2(12.0))
    layerProperties.u(x9.b_2(AppColors.color26))
    layerProperties.e(F9.a_2.e)
    layerProperties.t(F9.s_2.e)
    F9.a(sourceState, layerId, layerProperties)
}
