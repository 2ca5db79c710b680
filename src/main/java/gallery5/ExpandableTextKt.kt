/*
 * Renders text that, once it overflows maxLines, is cut short with a trailing "... more" label and
 * toggles on tap between that collapsed form and the full text followed by a "less" label.
 * Overflow is found in two passes. The first layout shows the raw text clipped at maxLines. Its
 * onTextLayout callback records the overflow and the character offset where the last allowed line
 * ends, which triggers a recomposition that builds the shortened string. All three state values
 * are keyed on text, so a new string starts again from the unmeasured, collapsed state.
 */
package gallery5

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import gov.fendabex.mobileapp.R

@Composable
fun ExpandableText(modifier: Modifier = Modifier, contentModifier: Modifier = Modifier, style: TextStyle = LocalTextStyle.current, fontStyle: FontStyle? = null, text: String, maxLines: Int = 3, moreText: String = stringResource(R.string.more), moreStyle: SpanStyle = SpanStyle(fontWeight = FontWeight.Bold), lessText: String = stringResource(R.string.less), lessStyle: SpanStyle = moreStyle, textAlign: TextAlign? = null) {
    // Flipped only by the click handler, and the click stays disabled until overflow is found.
    var isExpanded by remember(text) { mutableStateOf(false) }
    // Set to true by a collapsed layout pass and never reset for the same text, so the label stays
    // even when the shortened string then fits.
    var isOverflow by remember(text) { mutableStateOf(false) }
    // Character offset in text where the last allowed line ends in the collapsed layout; read only
    // once isOverflow is true.
    var collapsedTextEnd by remember(text) { mutableIntStateOf(0) }

    val finalText = buildAnnotatedString {
        when {
            isOverflow -> when {
                isExpanded -> {
                    append(text)
                    append(" ")
                    withStyle(style = lessStyle) {
                        append(lessText)
                    }
                }

                else -> {
                    // Leave room for the ellipsis and the "more" label.
                    val shortenedText = text.substring(0, collapsedTextEnd)
                        .dropLast(moreText.length + 4)
                        .trimEnd()
                    // Example: with collapsedTextEnd 120 and moreText "more", 8 characters are
                    // dropped (the 4-character "... " plus the label), keeping at most 112 before
                    // trimming.
                    append(shortenedText)
                    append("... ")
                    withStyle(style = moreStyle) {
                        append(moreText)
                    }
                }
            }
            else -> append(text)
        }
    }

    // Clickable comes before the caller's modifier, so the tap area covers any size or padding
    // that modifier adds.
    Box(modifier = Modifier
        .clickable(
            enabled = isOverflow,
            onClick = { isExpanded = !isExpanded },
        )
        .then(modifier)) {
        Text(
            modifier = contentModifier.fillMaxWidth().animateContentSize(),
            text = finalText,
            fontStyle = fontStyle,
            textAlign = textAlign,
            maxLines = when {
                // Lifting the line limit lets the full text plus the less label grow, animated by
                // animateContentSize.
                isExpanded -> Int.MAX_VALUE
                else -> maxLines
            },
            onTextLayout = { textLayoutResult ->
                when {
                    // Only collapsed layouts are measured, so expanding never overwrites the
                    // offset recorded from the collapsed pass.
                    !isExpanded -> when {
                        textLayoutResult.hasVisualOverflow -> {
                            isOverflow = true
                            // maxLines must be at least 1 for this line index; with maxLines 3 it
                            // reads the end of line index 2.
                            collapsedTextEnd = textLayoutResult.getLineEnd(lineIndex = maxLines - 1)
                        }
                    }
                }
            },
            style = style,
        )
    }
}
