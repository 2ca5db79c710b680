/*
 * Renders the featured-parks screen from the view model's LiveData: a header with a back action
 * sits above a body that shows a placeholder list while loading and the real list once a model
 * arrives. The screen state carries both the load result and the back callback, so these
 * composables only read it and never change it. The real list is one service row followed by one
 * row per park, each keyed so rows keep their identity across updates.
 */
package app.featured.compose2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.featured.FeaturedScreen
import app.featured.FeaturedScreen.FeaturedModel
import app.featured.header.FeaturedHeader
import app.ui.compose.StateContainer
import theme.AppDimens as Dimensions
import app.featured.compose.FeaturedParkItem
import featured.compose.service.ServiceItem

@Composable
fun FeaturedScreen(viewModel: FeaturedScreenViewModel) {
    // Draws nothing while the observed value is null; the view model seeds its state with a
    // loading value, so this return mainly satisfies the nullable type.
    val screen = viewModel.state.observeAsState().value ?: return
    FeaturedScreenContent(screen = screen)
}

@Composable
private fun FeaturedScreenContent(screen: FeaturedScreen) {
    Column(
        modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background),
        verticalArrangement = Arrangement.Top,
    ) {
        FeaturedHeader(
            modifier = Modifier.fillMaxWidth(),
            onBackClicked = screen.onBackClick,
        )
        Box(modifier = Modifier.fillMaxSize()) {
            // The loading slot shows the placeholder list, and the trailing lambda receives the
            // loaded model to build the real list.
            StateContainer(
                state = screen.state,
                loadingContent = { FeaturedScreenContentListPlaceholder() },
            ) { model -> FeaturedScreenContentList(screen = model) }
        }
    }
}

@Composable
private fun FeaturedScreenContentList(modifier: Modifier = Modifier, screen: FeaturedModel) {
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        populateLazyColumn(screen)
    }
}

private fun LazyListScope.populateLazyColumn(screen: FeaturedModel) {
    // The fixed key cannot clash with park rows, whose keys carry the featured- prefix; the spacer
    // adds 8dp on top of the column's own 8dp spacing.
    item(key = "service") {
        ServiceItem(serviceModel = screen, modifier = Modifier.fillParentMaxWidth())
        Spacer(modifier = Modifier.height(8.dp))
    }
    // Keys come from park codes, so codes must be unique, since LazyColumn throws on duplicate
    // keys.
    items(
        count = screen.parks.count(),
        key = { index -> "featured-${screen.parks[index].parkCode}" },
    ) { index ->
        FeaturedParkItem(
            modifier = Modifier.fillParentMaxWidth().padding(horizontal = Dimensions.horizontalPadding),
            park = screen.parks[index],
        )
    }
}

@Composable
private fun FeaturedScreenContentListPlaceholder(modifier: Modifier = Modifier) {
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = Dimensions.horizontalPadding, vertical = 22.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // Five empty cards stand in for rows while loading; index keys stay stable because the
        // count is fixed.
        items(
            count = 5,
            key = { index -> index },
        ) {
            DesignSystemParkCard(modifier = Modifier.fillMaxWidth()) {
            }
        }
    }
}
