/*
 * Shows a label-styled description in at most four lines at the width its container allows. The
 * text is measured once against the box constraints. If it fits, it is shown as is. Otherwise
 * collapseText shortens it until the text plus a bold, underlined "see more" suffix measures
 * within four lines.
 */
package app.header

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Constraints
import compose.bridge.AppColors
import compose.bridge.AppTextStyles
import gov.fendabex.mobileapp.R

@Composable
fun HeaderDescription(
    text: String,
    modifier: Modifier = Modifier
) {
    // BoxWithConstraints supplies the constraints used for every measurement, so the fit check
    // uses the same width the Text is laid out in.
    BoxWithConstraints(modifier = modifier) {
        val style = AppTextStyles.labelMedium.copy(
            color = AppColors.getColor09()
        )
        val textMeasurer = rememberTextMeasurer()
        val textLayout = textMeasurer.measure(
            text = text,
            style = style,
            constraints = constraints
        )

        // Text longer than four lines is cut and ends with a "see more" suffix
        val resultText = if (textLayout.lineCount <= 4) {
            AnnotatedString(text)
        } else {
            collapseText(text, style, textMeasurer, constraints)
        }
        // maxLines = 4 stays as a hard clip; collapsed text already measures within four lines, so
        // its suffix stays visible.
        Text(
            text = resultText,
            modifier = Modifier,
            maxLines = 4,
            style = style
        )
    }
}

@Composable
private fun collapseText(
    text: String,
    style: TextStyle,
    textMeasurer: TextMeasurer,
    constraints: Constraints
): AnnotatedString {
    val ellipsis = buildAnnotatedString {
        append("... ")
        withStyle(SpanStyle(fontWeight = FontWeight.Bold, textDecoration = TextDecoration.Underline)) {
            append(stringResource(R.string.see_more))
        }
    }

    var drawInputText = text
    var offset = 0
    while (true) {
        val inputText = buildAnnotatedString {
            append(drawInputText)
            append(ellipsis)
        }
        val drawResultText = textMeasurer.measure(
            text = inputText,
            style = style,
            constraints = constraints
        )
        if (drawResultText.lineCount <= 4) {
            break
        }
        // Cut at the end of the fourth line, removing one more character on every retry
        val index = drawResultText.getLineEnd(3).coerceAtMost(drawInputText.length) - offset
        drawInputText = drawInputText.substring(0, index)
        offset++
    }

    return buildAnnotatedString {
        append(drawInputText)
        append(ellipsis)
    }
}
