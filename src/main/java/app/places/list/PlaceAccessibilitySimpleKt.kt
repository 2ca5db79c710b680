/*
 * Shows the accessibility section for a place, or nothing when the place has no simple
 * accessibility data. The description is first measured with a text measurer capped at six lines
 * within the available width. That gives the collapsed height and tells whether the text
 * overflows. The saved expanded flag and the overflow result then decide whether the HTML
 * description is clipped to that height. Both are also passed to the expandable section, whose
 * click sets the flag.
 */
package app.places.list

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.dp
import app.ui.component.ReadMoreLayout as ExpandableSection
import app.ui.component.TextDetailsHeader as SectionTitle
import app.ui.component.TextHtml
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.entity.ui.Place
import compose.bridge.AppSpacing
import compose.bridge.AppTextStyles

@Composable
internal fun PlaceAccessibilitySimple(simple: Place.AccessibilitySimple?) {
    if (simple == null) {
        return
    } else {
        Divider(color = MaterialTheme.colorScheme.outline)

        // Saved across recreation so an expanded description stays expanded; the click handler
        // only ever sets it to true, and nothing here sets it back to false.
        val expanded = rememberSaveable() { mutableStateOf(false) }

        BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
            // Measures the description limited to six lines to get its collapsed height
            val textMeasurer = rememberTextMeasurer()
            val descriptionText = simple.description ?: ""
            // Measured against the box's constraints so line wrapping matches the available width;
            // with maxLines = 6, hasVisualOverflow is true whenever the text needs a seventh line.
            val descriptionMeasurements = textMeasurer.measure(
                descriptionText,
                style = AppTextStyles.bodyMedium,
                maxLines = 6,
                constraints = constraints,
            )
            // Converts the measured pixel height to dp for Modifier.height; for example, 240 px at
            // density 2.0 gives 120.dp.
            val descriptionTextHeight = with(LocalDensity.current) {
                descriptionMeasurements.size.height.toDp()
            }

            Column(
                modifier = Modifier
                    .padding(horizontal = AppSpacing.defaultSpacing)
                    .padding(vertical = 19.dp)
            ) {

                val textColor = MaterialTheme.colorScheme.onBackground

                SectionTitle(stringResource(R.string.accessibility))

                // When the description is null, only the divider and title are shown, so the empty
                // fallback used for measuring is never displayed.
                if (simple.description != null) {

                    ExpandableSection(
                        previewContent = {
                            TextHtml(
                                modifier = Modifier
                                    .padding(top = 16.dp)
                                    .fillMaxWidth()
                                    .animateContentSize()
                                    .clipToBounds()
                                    .then(
                                        if (!expanded.value && descriptionMeasurements.hasVisualOverflow) {
                                            Modifier.height(descriptionTextHeight)
                                        } else {
                                            Modifier
                                        }
                                    ),
                                html = simple.description,
                                styleRes = R.style.TextAppearance_Landing_et_bodyMedium,
                            ) {
                                // The colour is read during composition and converted with toArgb
                                // because setTextColor takes an ARGB int.
                                setTextColor(textColor.toArgb())
                            }
                        },
                        isCollapsed = expanded.value,
                        isOverFlowing = descriptionMeasurements.hasVisualOverflow,
                        onClick = {
                            expanded.value = true
                        },
                    )
                }
            }
        }
    }
}
