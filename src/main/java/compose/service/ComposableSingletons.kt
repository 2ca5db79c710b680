/*
 * Holds composable lambdas as properties of a single object, so each lambda value is created once
 * and reused. The two list lambdas wrap the public showFeaturedList and showServicesList functions
 * and add 12.dp horizontal padding.
 */
package compose.service

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import zennotor.FeaturedUiItem
import zennotor.ServiceUiItem

object ComposableSingletons {
    val blankContent: @Composable () -> Unit = {}
    /**
     * The lambda's argument is passed straight through as the list, so callers supply the items
     * when they invoke it.
     */
    val featuredListLambda: @Composable (List<FeaturedUiItem>) -> Unit = { state ->
        showFeaturedList(
            modifier = Modifier.padding(horizontal = 12.dp),
            list = state
        )
    }
    val servicesLambda: @Composable () -> Unit = { }
    val servicesListLambda: @Composable (List<ServiceUiItem>) -> Unit = { state ->
        showServicesList(
            modifier = Modifier.padding(horizontal = 12.dp),
            list = state
        )
    }
}
