/*
 * Renders the operating-hours modal body as one vertically scrolling column: a close button, a
 * fixed title, then, for each model item in list order, its optional title and description, a
 * standard-hours block and an exceptions block. The composable keeps no state of its own apart
 * from the scroll position. Dismissal is left to the caller through onCloseClick. Each section
 * heading gets 16dp of top padding and each body text 8dp, and all text is inset horizontally by
 * AppSpacing.defaultSpacing.
 */
package ui.operatinghours

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import gov.fendabex.mobileapp.R
import compose.bridge.AppSpacing
import compose.bridge.AppTextStyles

/**
 * The function recomposes from model alone, so changing what the modal shows means passing a new
 * model. The button only reports the click.
 */
@Composable
fun OperatingHoursModalContent(
    model: OperatingHoursModel,
    onCloseClick: () -> Unit
) {
    // The background comes before verticalScroll in the chain, so the surface colour is applied to
    // the outer, visible area rather than to the scrolled content.
    Column(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.surface)
            .verticalScroll(rememberScrollState())
    ) {
        // The button only invokes onCloseClick. It never hides anything itself, so a caller that
        // ignores the click leaves the modal open.
        IconButton(onClick = onCloseClick, modifier = Modifier.padding(vertical = 8.dp)) {
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = null
            )

        }
        // This inner column holds the title, every item block and the trailing spacer, so all of
        // them scroll together under the close button.
        Column {
            // The heading text comes from a string resource, not from the model.
            Text(
                text = stringResource(R.string.title),
                fontFamily = AppTextStyles.fontFamily,
                fontWeight = FontWeight.Bold,
                fontSize = 22.sp,
                lineHeight = 27.sp,
                letterSpacing = 0.sp,
                modifier = Modifier.padding(horizontal = AppSpacing.defaultSpacing),
                color = MaterialTheme.colorScheme.onSurface
            )

            Column {
                // If items is empty, only the close button, the title and the bottom spacer
                // appear.
                model.items.forEach { item ->
                    item.title?.let {
                        Text(
                            text = it,
                            fontFamily = AppTextStyles.fontFamily,
                            fontWeight = FontWeight.Bold,
                            fontSize = 16.sp,
                            lineHeight = 22.sp,
                            letterSpacing = 0.sp,
                            modifier = Modifier
                                .padding(top = 16.dp)
                                .padding(horizontal = AppSpacing.defaultSpacing),
                            color = MaterialTheme.colorScheme.onSurface
                        )
                    }
                    item.description?.let {
                        Text(
                            text = it,
                            modifier = Modifier
                                .padding(top = 8.dp)
                                .padding(horizontal = AppSpacing.defaultSpacing),
                            fontSize = 16.sp,
                            lineHeight = 22.sp,
                            letterSpacing = 0.sp,
                            fontFamily = AppTextStyles.fontFamily,
                            fontWeight = FontWeight.Normal,
                            color = MaterialTheme.colorScheme.onSurface
                        )
                    }
                    // The heading and the body appear together only when the list has entries, so
                    // a heading never shows without hours beneath it.
                    if(item.standardHours.isNotEmpty()) {
                        Text(
                            text = stringResource(R.string.standard_hours),
                            fontFamily = AppTextStyles.fontFamily,
                            fontWeight = FontWeight.Bold,
                            fontSize = 16.sp,
                            lineHeight = 22.sp,
                            letterSpacing = 0.sp,
                            modifier = Modifier
                                .padding(top = 16.dp)
                                .padding(horizontal = AppSpacing.defaultSpacing),
                            color = MaterialTheme.colorScheme.onSurface
                        )
                        // Joining with "\n" puts all entries into one Text, one line each; for
                        // example, ["A", "B"] becomes "A\nB". Entries are therefore separated by
                        // line height, not by padding, and each entry goes through format() before
                        // joining.
                        Text(
                            text = item.standardHours.joinToString("\n") { it.format() },
                            fontFamily = AppTextStyles.fontFamily,
                            fontWeight = FontWeight.Normal,
                            fontSize = 16.sp,
                            lineHeight = 22.sp,
                            letterSpacing = 0.sp,
                            modifier = Modifier
                                .padding(top = 8.dp)
                                .padding(horizontal = AppSpacing.defaultSpacing),
                            color = MaterialTheme.colorScheme.onSurface
                        )
                    }

                    // This block follows the same rule as standard hours: with no exceptions there
                    // is no heading and no exception entries.
                    if(item.exceptions.isNotEmpty()) {
                        Text(
                            text = stringResource(R.string.exceptions),
                            fontFamily = AppTextStyles.fontFamily,
                            fontWeight = FontWeight.Bold,
                            fontSize = 16.sp,
                            lineHeight = 22.sp,
                            letterSpacing = 0.sp,
                            modifier = Modifier
                                .padding(top = 16.dp)
                                .padding(horizontal = AppSpacing.defaultSpacing),
                            color = MaterialTheme.colorScheme.onSurface
                        )
                        // Each exception shows its own optional title and description, then its
                        // lines, all indented like the item text and separated by 8dp top padding.
                        item.exceptions.forEach { exception ->
                            exception.title?.let {
                                Text(
                                    text = it,
                                    fontFamily = AppTextStyles.fontFamily,
                                    fontWeight = FontWeight.Bold,
                                    fontSize = 16.sp,
                                    lineHeight = 22.sp,
                                    letterSpacing = 0.sp,
                                    modifier = Modifier
                                        .padding(top = 8.dp)
                                        .padding(horizontal = AppSpacing.defaultSpacing),
                                    color = MaterialTheme.colorScheme.onSurface
                                )
                            }
                            exception.description?.let {
                                Text(
                                    text = it,
                                    modifier = Modifier
                                        .padding(top = 8.dp)
                                        .padding(horizontal = AppSpacing.defaultSpacing),
                                    fontSize = 16.sp,
                                    lineHeight = 22.sp,
                                    letterSpacing = 0.sp,
                                    fontFamily = AppTextStyles.fontFamily,
                                    fontWeight = FontWeight.Normal,
                                    color = MaterialTheme.colorScheme.onSurface
                                )
                            }
                            // Unlike the standard-hours block, this Text has no emptiness check.
                            // An exception with an empty items list still adds an empty Text with
                            // 8dp of top padding.
                            Text(
                                text = exception.items.joinToString("\n") { it.format() },
                                fontFamily = AppTextStyles.fontFamily,
                                fontWeight = FontWeight.Normal,
                                fontSize = 16.sp,
                                lineHeight = 22.sp,
                                letterSpacing = 0.sp,
                                modifier = Modifier
                                    .padding(top = 8.dp)
                                    .padding(horizontal = AppSpacing.defaultSpacing),
                                color = MaterialTheme.colorScheme.onSurface
                            )
                        }
                    }
                }
            }
            // The spacer sits inside the scrolling content, so when fully scrolled the last line
            // keeps 16dp of space below it.
            Spacer(
                modifier = Modifier
                    .height(16.dp)
            )
        }
    }
}
