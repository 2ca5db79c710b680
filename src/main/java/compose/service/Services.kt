/*
 * Renders a services section: a header row with a title and a clickable "See all" link, then
 * featured parks, then service items. Services reads the two state holders and hands each result
 * to StateBox. StateBox's success content calls the public show functions, which forward to the
 * private list composables. Clicking the link calls onSeeAllClick on the services state. The only
 * state these composables keep is the remembered interaction source.
 */
package compose.service

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import gov.fendabex.mobileapp.R
import app.home3.HomeState.FeaturedParksState
import app.home3.HomeState.ServicesState
import compose.bridge.AppSpacing
import compose.bridge.AppTextStyles
import app.ui.compose.StateBox
import app.ui.services.FeaturedParkServiceItem
import app.ui.services.ServiceItem
import zennotor.FeaturedUiItem
import zennotor.ServiceUiItem

/**
 * The caller's modifier comes first in the outer chain, so the background, the 48.dp top padding
 * and the full width are applied after whatever the caller supplies.
 */
@Composable
fun Services(
    servicesState: ServicesState,
    featuredParksState: FeaturedParksState,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .background(MaterialTheme.colorScheme.background)
            .padding(top = 48.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = stringResource(R.string.services),
                modifier = Modifier
                    .padding(start = AppSpacing.defaultSpacing),
                color = MaterialTheme.colorScheme.onBackground,
                style = AppTextStyles.headlineSmall
            )
            // The weighted spacer takes all the leftover row width, which pushes the "See all"
            // link to the end edge.
            Spacer(modifier = Modifier.weight(1f))
            // The interaction source is remembered, so the same instance survives recomposition.
            // The unbounded ripple lets the press effect spread beyond the text bounds.
            Text(
                text = "See all",
                modifier = Modifier
                    .padding(end = AppSpacing.defaultSpacing)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(bounded = false)
                    ) { servicesState.onSeeAllClick() },
                color = Color(0xFF527E64),
                textDecoration = TextDecoration.Underline,
                style = AppTextStyles.labelSmall
            )
        }
        Column(
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Both StateBox calls pass an empty loading slot. Their success content passes no
            // modifier, so these lists get the default Modifier and no horizontal padding.
            StateBox(
                result = featuredParksState.parks,
                loading = {},
                success = { showFeaturedList(list = it) }
            )
            StateBox(
                result = servicesState.items,
                loading = {},
                success = { showServicesList(list = it) }
            )
        }
    }
}

@Composable
private fun FeaturedList(
    modifier: Modifier = Modifier,
    list: List<FeaturedUiItem>
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A spacer follows every item, including the last, so two parks give two 8.dp gaps, one of
        // them trailing.
        list.forEach {
            FeaturedParkServiceItem(featuredPark = it)
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}

@Composable
private fun ServicesList(
    modifier: Modifier = Modifier,
    list: List<ServiceUiItem>
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        list.forEachIndexed { index, item ->
            ServiceItem(item)
            // Gaps go only between items: three services give two 8.dp spacers, one service gives
            // none, and an empty list draws an empty column.
            if (index != list.lastIndex) {
                Spacer(modifier = Modifier.height(8.dp))
            }
        }
    }
}

// Entry points for ComposableSingletons, which cannot reach the private lists.
@Composable
fun showFeaturedList(modifier: Modifier = Modifier, list: List<FeaturedUiItem>) =
    FeaturedList(modifier, list)

/**
 * The arguments are passed by position, so their order must match ServicesList's parameters:
 * modifier first, then list.
 */
@Composable
fun showServicesList(modifier: Modifier = Modifier, list: List<ServiceUiItem>) =
    ServicesList(modifier, list)
