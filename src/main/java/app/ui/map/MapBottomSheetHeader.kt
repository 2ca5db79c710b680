/*
 * Draws the 56dp header of a map bottom sheet with a small rounded handle bar centred at the top
 * and a back-arrow button at the start that calls onExit. When the title is neither null nor
 * blank, it also shows that title centred on one line. All children sit in one Box and are placed
 * with align rather than in a Row, so the title is centred over the full width and padding keeps
 * it clear of the button. The handle's visible color comes from its rounded outlineVariant
 * background, because its own divider color is Unspecified.
 */
package app.ui.map

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import gov.fendabex.mobileapp.R
import app.theme3.AppFonts

@Composable
fun MapBottomSheetHeader(
    modifier: Modifier = Modifier,
    title: String?,
    onExit: () -> Unit
) {
    // The fixed 56dp height equals the IconButton height, so the back button spans the header
    // vertically.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(56.dp)
            .background(MaterialTheme.colorScheme.surface),
        contentAlignment = Alignment.TopStart
    ) {

        // Drag handle at the top of the sheet
        HorizontalDivider(
            modifier = Modifier
                .padding(top = 8.dp)
                .background(
                    MaterialTheme.colorScheme.outlineVariant,
                    RoundedCornerShape(8.dp)
                )
                .width(40.dp)
                .height(3.dp)
                .align(Alignment.TopCenter),
            color = Color.Unspecified
        )

        // The 51dp touch target sits inside the 56dp horizontal padding of the title, so a long
        // title never runs under the button. The 18dp start padding on the icon sets the arrow's
        // inset from the edge.
        IconButton(
            onClick = onExit,
            modifier = Modifier
                .width(51.dp)
                .height(56.dp)
                .align(Alignment.CenterStart),
        ) {

            Icon(
                imageVector = ImageVector.vectorResource(
                    id = R.drawable.arrow_back_ios
                ),
                contentDescription = stringResource(
                    id = R.string.on_bottom_sheet_back_click
                ),
                modifier = Modifier
                    .padding(
                        start = 18.dp
                    )
                    .align(Alignment.CenterStart),
                tint = MaterialTheme.colorScheme.onSurface

            )
        }

        // A null or whitespace-only title such as "  " emits no Text at all. Otherwise the text
        // spans the full width minus 112dp of horizontal padding, and the 16dp vertical padding
        // leaves 24dp of the 56dp height for the single line, which ellipsizes when too long.
        title
            ?. takeIf { it.isNotBlank() }
            ?. let { nonBlankTitle ->

                Text(
                    text = nonBlankTitle,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .fillMaxWidth()
                        .padding(
                            vertical = 16.dp
                        )
                        .padding(
                            horizontal = 56.dp
                        ),
                    color = MaterialTheme.colorScheme.onBackground,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = AppFonts.fontFamily,
                    letterSpacing = 0.sp,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
    }
}
