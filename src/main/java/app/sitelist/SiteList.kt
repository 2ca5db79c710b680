package app.sitelist

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import gov.fendabex.mobileapp.park.data.response.ar.Site

/** The spacing unit of the AR site list; the picker's sheet peeks at the list height plus five of it. */
val SiteListSpacing: Dp = 8.dp

/**
 * The AR sites of the picker's sheet, one row a site (its name, then its description). The list's
 * measured height goes to [onHeightMeasured]; a tapped row goes to [onSiteSelected].
 */
@Composable
fun SiteList(
    sites: List<Site>,
    onHeightMeasured: (Dp) -> Unit,
    onSiteSelected: (Site) -> Unit,
) {
    val density = LocalDensity.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = SiteListSpacing)
            .onSizeChanged { onHeightMeasured(with(density) { it.height.toDp() }) }
    ) {
        sites.forEach { site ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onSiteSelected(site) }
                    .padding(horizontal = SiteListSpacing * 2, vertical = SiteListSpacing)
            ) {
                Text(text = site.name, style = MaterialTheme.typography.titleMedium, color = MaterialTheme.colorScheme.onSurface)
                site.description?.let { Text(text = it, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurface) }
            }
        }
    }
}
