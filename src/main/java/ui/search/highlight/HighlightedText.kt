/*
 * Shows search text, optionally bolding words that start with the query and cutting off the text
 * before the first bold word. The highlighter produces HTML, the optional truncation works on that
 * HTML, and the result is parsed into styled text only when highlight is on.
 */
package ui.search.highlight

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import app.search3.SearchHighlighter
import androidx.compose.ui.text.AnnotatedString as AnnotatedText
import androidx.compose.ui.text.fromHtml

@Composable
fun HighlightedText(
    modifier: Modifier = Modifier,
    query: String,
    highlight: Boolean,
    truncate: Boolean,
    text: String,
    textStyle: TextStyle,
    textHighlighter: SearchHighlighter,
    maxLines: Int,
    color: Color = MaterialTheme.colorScheme.onSurface
) {
    // textHighlighter is not a key, so swapping the highlighter while query, text and flags stay
    // the same does not recompute the string.
    val formattedText = remember(query, text, highlight, truncate) {
        if (!highlight) {
            text
        } else {
            val highlightedText = textHighlighter.highlight(
                text = text,
                wordPrefix = query
            )

            if (truncate) {
                // Start the text at the first highlighted word
                val splitText = highlightedText.split("&nbsp;")
                // If the highlighted text contains no &nbsp;, there is a single segment, so the
                // index is 0 or -1 and nothing is dropped.
                val indexWithHighlight = splitText.indexOfFirst {
                    it.contains("<b>", ignoreCase = true)
                }

                if (indexWithHighlight < 0) {
                    highlightedText
                } else {
                    val truncatedSubString = splitText.subList(
                        fromIndex = indexWithHighlight,
                        toIndex = splitText.size
                    ).joinToString("&nbsp;")

                    // Example: "Old&nbsp;Faithful&nbsp;<b>Geyser</b>" splits into three segments
                    // with bold at index 2, giving "...&nbsp;<b>Geyser</b>". The ellipsis is added
                    // only if a non-blank segment was dropped.
                    val previousString: String? = splitText.getOrNull(indexWithHighlight - 1)
                    // Example: "&nbsp;<b>Old</b>" splits into an empty segment and the bold one;
                    // the index is 1, but the dropped segment is blank, so no ellipsis is added.
                    if (indexWithHighlight > 0 && previousString.orEmpty().isNotBlank()) {
                        "...&nbsp;$truncatedSubString"
                    } else {
                        truncatedSubString
                    }
                }
            } else {
                highlightedText
            }
        }
    }

    val annotatedText = remember(formattedText, highlight) {
        if (highlight) {
            // fromHtml turns the <b> tags into bold spans and decodes the &nbsp; entities.
            AnnotatedText.fromHtml(formattedText)
        } else {
            // With highlight off, the raw text is used directly, which equals formattedText in
            // that case.
            AnnotatedString(text)
        }
    }

    // Ellipsis overflow also trims the end once maxLines is reached, so truncated text can be cut
    // at both ends.
    Text(
        text = annotatedText,
        modifier = modifier,
        color = color,
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines,
        style = textStyle
    )
}
