/*
 * Renders the scrollable directions sheet from a DirectionsModel: a close button, a title, then
 * optional directions text, a details link, and physical and mailing address sections. Each
 * optional section appears only when its model field passes a null or blank check. Each section
 * also brings its own leading spacer, so no gap is left when it is hidden. Taps are not handled
 * here: the close button calls onCloseClick, and the details link and physical address call the
 * lambdas carried on the model. Nothing is held between recompositions except the scroll state.
 */
package app.directions

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import compose.bridge.AppSpacing
import compose.bridge.AppTextStyles
import gov.fendabex.mobileapp.R

/**
 * Draws everything from the model passed in, and runs onCloseClick when the top close button is
 * tapped.
 */
@Composable
fun DirectionsModalContent(
    model: DirectionsModel,
    onCloseClick: () -> Unit
) {
    // The outer column scrolls vertically, so long directions or addresses stay reachable on small
    // screens. rememberScrollState keeps the scroll position across recompositions.
    Column(
        verticalArrangement = Arrangement.Top,
        modifier = Modifier
            .background(color = MaterialTheme.colorScheme.surface)
            .verticalScroll(rememberScrollState())
    ) {
        // Top Bar
        IconButton(
            onClick = onCloseClick,
            modifier = Modifier.padding(vertical = 8.dp)
        ) {
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = null
            )
        }

        // Content
        Column(
            modifier = Modifier
        ) {
            // Title
            Text(
                text = stringResource(id = R.string.directions_title),
                color = MaterialTheme.colorScheme.onSurface,
                fontFamily = AppTextStyles.fontFamilyResolver,
                fontSize = 22.sp,
                lineHeight = 27.sp,
                letterSpacing = 0.sp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.padding(horizontal = AppSpacing.defaultSpacing)
            )

            Spacer(modifier = Modifier.height(16.dp))

            // Directions
            if (model.directionsText != null) {
                // Reached only for non-null text; an empty string still renders and still adds the
                // 16 dp gap below it.
                Text(
                    text = model.directionsText,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontFamily = AppTextStyles.fontFamilyResolver,
                    fontSize = 16.sp,
                    lineHeight = 22.sp,
                    letterSpacing = 0.sp,
                    fontWeight = FontWeight.Normal,
                    modifier = Modifier.padding(horizontal = AppSpacing.defaultSpacing)
                )
                // This gap appears whether or not the details link follows.
                Spacer(modifier = Modifier.height(16.dp))

                // Details Link
                if (model.isDirectionDetailsClickable) {
                    // The link sits inside the directionsText check, so with null text it stays
                    // hidden even when isDirectionDetailsClickable is true. Because clickable
                    // comes before padding, the tap area spans the full width, including the
                    // horizontal padding.
                    Text(
                        text = stringResource(id = R.string.directions_details),
                        color = MaterialTheme.colorScheme.primary,
                        fontFamily = AppTextStyles.fontFamilyResolver,
                        fontSize = 16.sp,
                        lineHeight = 22.sp,
                        letterSpacing = 0.sp,
                        fontWeight = FontWeight.Normal,
                        textDecoration = TextDecoration.Underline,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { model.onDirectionDetailsClick() }
                            .padding(horizontal = AppSpacing.defaultSpacing)
                    )
                }
            }

            // isNullOrBlank hides the section for null, empty or whitespace-only values such as "
            // ". It also lets the compiler treat physicalAddress as non-null inside the block.
            if (!model.physicalAddress.isNullOrBlank()) {
                // The 24 dp gap sits inside the check, so a hidden section leaves no space.
                Spacer(modifier = Modifier.height(24.dp))
                Text(
                    text = stringResource(id = R.string.physical_address),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontFamily = AppTextStyles.fontFamilyResolver,
                    fontSize = 16.sp,
                    lineHeight = 22.sp,
                    letterSpacing = 0.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.padding(horizontal = AppSpacing.defaultSpacing)
                )
                // Styled and wired like the details link: underlined primary-colored text whose
                // full-width tap calls onPhysicalAddressClick.
                Text(
                    text = model.physicalAddress,
                    color = MaterialTheme.colorScheme.primary,
                    fontFamily = AppTextStyles.fontFamilyResolver,
                    fontSize = 16.sp,
                    lineHeight = 22.sp,
                    letterSpacing = 0.sp,
                    fontWeight = FontWeight.Normal,
                    textDecoration = TextDecoration.Underline,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { model.onPhysicalAddressClick() }
                        .padding(horizontal = AppSpacing.defaultSpacing)
                )
            }

            // Same null-or-blank rule and leading gap as the physical address.
            if (!model.mailingAddress.isNullOrBlank()) {
                Spacer(modifier = Modifier.height(24.dp))
                Text(
                    text = stringResource(id = R.string.mailing_address),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontFamily = AppTextStyles.fontFamilyResolver,
                    fontSize = 16.sp,
                    lineHeight = 22.sp,
                    letterSpacing = 0.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.padding(horizontal = AppSpacing.defaultSpacing)
                )
                // Unlike the physical address, the mailing address is plain text with no tap
                // action.
                Text(
                    text = model.mailingAddress,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontFamily = AppTextStyles.fontFamilyResolver,
                    fontSize = 16.sp,
                    lineHeight = 22.sp,
                    letterSpacing = 0.sp,
                    fontWeight = FontWeight.Normal,
                    modifier = Modifier.padding(horizontal = AppSpacing.defaultSpacing)
                )
            }

            // Bottom gap after the last shown section.
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
