/*
 * Shows a panel for a passport stamp result: a header with a small centred bar, the park name, a
 * stamp count and a sentence ending in a tappable link, and below it a body chosen by
 * StateContainer. The header's measured height is passed to onSizeChanged in dp. Header fields
 * read state.getOrNull(), so whenever that is null the name is blank and the count line is
 * omitted. A tap on the link sends the link's annotation value to the stamp's onStampLinkClicked
 * callback.
 */
package app.zendenix.listing

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.compose.StateContainer
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.zendenix.entity.PassportStamp
import app.passport.placeholder.PassportListPlaceholder
import app.resources2.Result
import app.theme3.AppFonts
import compose.bridge.AppSpacing

@Composable
fun ZendeNixModal(
    state: Result<PassportStamp?>,
    onSizeChanged: (Dp) -> Unit = {}
) {
    // Density is read here in composition because the onSizeChanged lambda is not composable and
    // needs it to turn pixels into dp.
    val density = LocalDensity.current
    Column(modifier = Modifier.background(MaterialTheme.colorScheme.background)) {
        // Only this inner column is measured, so the body below is left out of the reported
        // height. The callback runs again whenever the header resizes, for example when the count
        // line appears once a stamp is present.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                // Reports the measured header height in dp
                .onSizeChanged { onSizeChanged(with(density) { it.height.toDp() }) }
        ) {
            // A 34 by 3 dp rounded bar, centred horizontally, 8 dp below the top edge.
            Box(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .width(34.dp)
                    .height(3.dp)
                    .background(MaterialTheme.colorScheme.onSurfaceVariant, RoundedCornerShape(8.dp))
                    .align(Alignment.CenterHorizontally)
            )
            Text(
                text = state.getOrNull()?.parkName ?: "",
                modifier = Modifier
                    .padding(top = 36.dp)
                    .padding(horizontal = AppSpacing.horizontal)
                    .fillMaxWidth()
                    .align(Alignment.Start),
                color = MaterialTheme.colorScheme.onBackground,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppFonts.primary,
                letterSpacing = 0.sp
            )
            // The count line is added only when a stamp is present. The size is used both to pick
            // the plural form and as its format argument, so a size of 1 picks the singular form
            // filled with 1.
            state.getOrNull()?.size?.let {
                Text(
                    text = pluralStringResource(id = R.plurals.steps_stamp, it, it),
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .padding(horizontal = AppSpacing.horizontal)
                        .fillMaxWidth()
                        .align(Alignment.Start),
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFonts.primary,
                    letterSpacing = 0.sp
                )
            }
            val text = buildAnnotatedString {
                append(stringResource(id = R.string.stamps_available))
                append(" ")
                // The annotation's value is the tap_stamp_text_location string. It covers only the
                // coloured link text, because pop() ends it before the builder closes.
                pushStringAnnotation(tag = "learn_more", annotation = stringResource(id = R.string.tap_stamp_text_location))
                withStyle(SpanStyle(color = Color(0xFF007BFF))) {
                    append(stringResource(id = R.string.tap_stamp_text))
                }
                pop()
            }
            // onClick looks for a learn_more annotation at exactly the tapped offset. Taps on the
            // leading sentence find none and do nothing. A tap on the link also does nothing when
            // there is no stamp or its callback is null.
            ClickableText(
                text = text,
                modifier = Modifier
                    .padding(top = 6.dp)
                    .padding(horizontal = AppSpacing.horizontal)
                    .fillMaxWidth()
                    .align(Alignment.Start),
                style = TextStyle(
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppFonts.primary,
                    letterSpacing = 0.sp,
                    textAlign = TextAlign.Start
                ),
                onClick = { offset ->
                    text.getStringAnnotations("learn_more", offset, offset).firstOrNull()?.let { annotation ->
                        state.getOrNull()?.onStampLinkClicked?.invoke(annotation.item)
                    }
                }
            )
        }
        Box {
            // While loading, the placeholder count is the stamp size when positive, otherwise 2.
            // For example, a size of 5 gives 5 rows, and a size of 0 or a null stamp gives 2.
            // Content draws nothing for a null stamp.
            StateContainer(
                state = state,
                loadingContent = {
                    PassportListPlaceholder(count = state.getOrNull()?.size?.takeIf { it > 0 } ?: 2)
                },
                content = { it?.let { stamp -> ZendeNixModalComposables.modalContent(stamp) } }
            )
        }
    }
}
