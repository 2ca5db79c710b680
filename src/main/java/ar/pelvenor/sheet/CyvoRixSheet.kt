/*
 * Renders a sheet listing sites as image cards with overlaid text. CyvoRixSheet passes its list
 * and callbacks to CyvoRixScreenContent, which draws a handle bar, a header with a site count and
 * a subtitle, and then one ArItem card per site. The first card sits inside the header item, and
 * that item's measured height is passed out through onSizeChanged. The other cards come from the
 * lazy items that follow. Tapping a card passes its Site to the selection callback.
 */
package ar.pelvenor.sheet

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.park.data.response.ar.Site
import app.imagemodel.ImageUiModel
import app.imagemodel.MediumLevel
import app.imagemodel.ResourceColor
import compose.bridge.AppColors
import app.theme3.AppFonts
import util.nullIfBlank
import widgets.RemoteImage

/**
 * One 8dp value sets both the card corner radius and the gap below each card in the list.
 */
val spacing: Dp = 8.dp

@Composable
fun ArItem(modifier: Modifier = Modifier, site: Site, onClick: (site: Site) -> Unit = {}) {
    // Remembered so that clickable and its ripple keep the same interaction source across
    // recompositions instead of getting a new one each time.
    val interactionSource = remember { MutableInteractionSource() }

    // Height follows width at a 2.08 ratio, so a 328dp-wide card is about 158dp tall. The whole
    // card is the click target and passes its own site to onClick.
    Box(modifier
        .fillMaxWidth()
        .aspectRatio(2.08f)
        .clickable(interactionSource, ripple(bounded = true)) { onClick(site) }) {
        // The image URL is null when the site has no cover. The image is clipped to the same
        // rounded corners as the card.
        RemoteImage(
            modifier = Modifier.fillMaxSize().clip(RoundedCornerShape(spacing)),
            model = ImageUiModel(
                imageResource = null,
                imageUrl = site.cover?.url,
                imageType = MediumLevel,
                backgroundColor = ResourceColor.Resource(R.color.ar_item_background),
                placeholderImage = R.drawable.placeholder,
                crossfade = true,
                contentDescription = null
            ),
            true
        )

        // Text is pinned to the bottom-left. The 56dp end padding keeps it clear of the arrow
        // icon, which is drawn 16dp in from the bottom-right corner.
        Column(Modifier.fillMaxWidth().align(Alignment.BottomStart).padding(vertical = 16.dp)
            .padding(start = 16.dp, end = 56.dp)) {

            Text(text = site.name.uppercase(), color = AppColors.color09, fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold, fontFamily = AppFonts.fontFamily, letterSpacing = 0.sp)

            // The description line and its 4dp top gap are added only when nullIfBlank returns a
            // value.
            site.description.nullIfBlank()?.let {
                Text(text = it, Modifier.padding(top = 4.dp), color = AppColors.color09, fontSize = 12.sp,
                    fontWeight = FontWeight.Normal, fontFamily = AppFonts.fontFamily, letterSpacing = 0.sp,
                    lineHeight = 14.sp)
            }
        }

        Icon(imageVector = ImageVector.vectorResource(R.drawable.ic_arrow), contentDescription = null,
            modifier = Modifier.align(Alignment.BottomEnd).padding(end = 16.dp, bottom = 16.dp),
            tint = AppColors.color09)
    }
}

@Composable
private fun CyvoRixScreenContent(modifier: Modifier = Modifier, sites: List<Site>,
                                  onSizeChanged: (height: Dp) -> Unit,
                                  onSiteClick: (site: Site) -> Unit = {}) {
    // Density is needed to turn the pixel sizes from onSizeChanged into Dp.
    val scope = LocalDensity.current

    Column(modifier.fillMaxWidth().background(MaterialTheme.colorScheme.background)) {
        // Sheet handle: the shape is drawn by the background, the divider line itself is transparent
        HorizontalDivider(
            modifier = Modifier.padding(top = 8.dp)
                .background(MaterialTheme.colorScheme.outlineVariant, RoundedCornerShape(8.dp))
                .width(34.dp).height(3.dp).align(Alignment.CenterHorizontally),
            color = Color.Transparent
        )

        LazyColumn(Modifier.fillMaxWidth().padding(16.dp)) {
            item {
                // Reports the header height in Dp, including the title, the subtitle and the first
                // card. At density 2.0, a 300px header is reported as 150dp.
                Column(Modifier.onSizeChanged { onSizeChanged(with(scope) { it.height.toDp() }) }) {
                    // With an empty list, the plural form for zero is used and no card follows in
                    // the header.
                    Text(text = pluralStringResource(R.plurals.ar_sites_count, sites.size),
                        modifier = Modifier.fillMaxWidth(), color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 20.sp, fontWeight = FontWeight.SemiBold, fontFamily = AppFonts.fontFamily,
                        letterSpacing = 0.sp, textAlign = TextAlign.Start)

                    Text(text = stringResource(R.string.ar_nearby), modifier = Modifier.fillMaxWidth().padding(top = 6.dp),
                        color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 14.sp,
                        fontWeight = FontWeight.Normal, fontFamily = AppFonts.fontFamily, letterSpacing = 0.sp,
                        textAlign = TextAlign.Start)

                    sites.firstOrNull()?.let { site ->
                        ArItem(Modifier.padding(top = 16.dp, bottom = spacing),
                            site = site, onClick = onSiteClick)
                    }
                }
            }

            // The first site is already shown in the header item
            items(sites.size, key = { "ar-$it-${sites[it].hashCode()}" }) {
                // Index 0 still gets a slot but draws nothing, because its site is shown in the
                // header. With three sites, only indices 1 and 2 draw cards. The key combines the
                // index with hashCode, so equal sites still get distinct keys, which LazyColumn
                // requires.
                if (it > 0) {
                    ArItem(modifier = Modifier.padding(bottom = spacing), site = sites[it], onClick = onSiteClick)
                }
            }
        }
    }
}

/**
 * Both callbacks default to no-ops, so the sheet can be shown without listening for size changes
 * or taps.
 */
@Composable
internal fun CyvoRixSheet(sites: List<Site>, onSizeChanged: (height: Dp) -> Unit = {},
                        onSiteSelected: (site: Site) -> Unit = {}) {

    CyvoRixScreenContent(sites = sites, onSizeChanged = onSizeChanged, onSiteClick = onSiteSelected)
}
