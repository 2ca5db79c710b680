/*
 * Draws a place's campsite information: when site data exists, a divider and a collapsible section
 * appear. The section's header shows the total number of sites, and its expandable body lists one
 * dotted label-value row per site type. placeSite passes the nullable Place.Sites to
 * ClosableLayout. It supplies totalSitesLabel as the header content and siteAmenityRows as the
 * body. Opening and closing are left to ClosableLayout. Nothing is drawn when sites is null.
 */
package app.places.list

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import compose.bridge.AppSpacing
import compose.bridge.AppTextStyles
import app.ui.component.ClosableLayout
import app.ui.component.TextDots
import app.ui.component.dotsTextStyle
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.entity.ui.Place

@Composable
fun placeSite(
    sites: Place.Sites?,
    modifierRow: Modifier = Modifier
) {
    // A null sites emits nothing at all, not even the divider, so the surrounding layout simply
    // has no section here.
    sites?.let {
        HorizontalDivider(color = MaterialTheme.colorScheme.outline)

        // The padding is chained after modifierRow, so the caller's modifiers wrap the padded area
        // rather than sit inside it.
        ClosableLayout(
            modifier = modifierRow
                .padding(horizontal = AppSpacing.defaultSpacing)
                .padding(vertical = 19.dp),
            title = stringResource(R.string.place_details_site_information),
            titleContent = { totalSitesLabel(sites?.totalSites) },
            // The section is shown only when at least one site type has a value
            haveDetails = !sites.electricalHookups.isNullOrBlank() ||
                !sites.rvOnly.isNullOrBlank() ||
                !sites.tentOnly.isNullOrBlank() ||
                !sites.walkBoatTo.isNullOrBlank() ||
                !sites.group.isNullOrBlank() ||
                !sites.horse.isNullOrBlank() ||
                !sites.other.isNullOrBlank(),
            detailContent = { sites?.let {
                    // The rows use the same null-or-blank rule as haveDetails, over the same seven
                    // fields. A field added to one list and not the other can make the expand
                    // control disagree with the rows shown.
                    siteAmenityRows(sites = sites)
                }
            },
            detailButtonText = Pair(
                stringResource(R.string.allowSiteInformationExpand),
                stringResource(R.string.allowSiteInformationClose)
            )
        )
    }
}

@Composable
private fun totalSitesLabel(totalSites: String?) {
    // A null or blank total draws no label, so "" or "  " leaves only the title in the header.
    totalSites?.let { sites ->
        if (sites.isNotBlank()) {
            Text(
                modifier = Modifier.padding(top = 16.dp),
                text = sites,
                color = MaterialTheme.colorScheme.onSurface,
                style = AppTextStyles.labelLarge,
                textAlign = TextAlign.End
            )
        }
    }
}

@Composable
private fun siteAmenityRows(sites: Place.Sites) {
    // One style, recoloured to onSurfaceVariant, is used for both the label and the value of every
    // row.
    val align = dotsTextStyle.copy(color = MaterialTheme.colorScheme.onSurfaceVariant)

    // Rows follow a fixed order: electrical, RV, tent, walk or boat-to, group, horse, other. Each
    // is skipped when null or blank, so a Sites with only horse = "4" gives a single row.
    sites.electricalHookups?.let {
        if (it.isNotBlank()) {
            // Each row sits 8dp below the previous one. The label goes in the last slot and the
            // value in the current slot.
            TextDots(
                modifier = Modifier.padding(top = 8.dp),
                last = Pair(stringResource(R.string.electrical_hook_ups), align),
                current = Pair(it, align)
            )
        }
    }
    sites.rvOnly?.let {
        if (!it.isNullOrBlank()) {
            TextDots(
                modifier = Modifier.padding(top = 8.dp),
                last = Pair(stringResource(R.string.rv_only), align),
                current = Pair(it, align)
            )
        }
    }
    sites.tentOnly?.let {
        if (!it.isNullOrBlank()) {
            TextDots(
                modifier = Modifier.padding(top = 8.dp),
                last = Pair(stringResource(R.string.tent_only), align),
                current = Pair(it, align)
            )
        }
    }
    sites.walkBoatTo?.let {
        if (!it.isNullOrBlank()) {
            TextDots(
                modifier = Modifier.padding(top = 8.dp),
                last = Pair(stringResource(R.string.walk_boat_to), align),
                current = Pair(it, align)
            )
        }
    }
    sites.group?.let {
        if (!it.isNullOrBlank()) {
            TextDots(
                modifier = Modifier.padding(top = 8.dp),
                last = Pair(stringResource(R.string.group), align),
                current = Pair(it, align)
            )
        }
    }
    sites.horse?.let {
        if (!it.isNullOrBlank()) {
            TextDots(
                modifier = Modifier.padding(top = 8.dp),
                last = Pair(stringResource(R.string.horse), align),
                current = Pair(it, align)
            )
        }
    }
    sites.other?.let {
        if (!it.isNullOrBlank()) {
            // The value is shown exactly as stored, with no number parsing or formatting.
            TextDots(
                modifier = Modifier.padding(top = 8.dp),
                last = Pair(stringResource(R.string.other), align),
                current =  Pair(it, align)
            )
        }
    }
}
