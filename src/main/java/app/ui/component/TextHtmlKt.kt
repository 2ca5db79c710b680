/*
 * Renders an HTML string as a vertical stack of Android TextViews inside a Compose Column. The
 * HTML is split into segments, and the split is repeated only when the html argument changes.
 * Heading segments get a style chosen by their level, theme colors and 16dp vertical padding. All
 * other segments use the caller's style and configure block. Each TextView is built once in its
 * AndroidView factory, and the segment's HTML is applied again in update through ContentFormatter.
 */
package app.ui.component

import gov.fendabex.mobileapp.R

import android.view.ContextThemeWrapper
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.data.providers.HtmlSegmenter
import app.ui2.ContentFormatter

@Composable
fun TextHtml(
    modifier: Modifier = Modifier,
    html: String,
    @StyleRes styleRes: Int,
    configure: TextView.() -> Unit = {},
) {
    // Keying remember on html makes recompositions with the same string reuse the previous segment
    // list instead of splitting again.
    val segments = remember(html) { HtmlSegmenter.splitHtml(html) }

    Column(modifier = modifier, horizontalAlignment = Alignment.Start) {
        for (segment in segments) {
            // Blank segments, such as whitespace between tags, are skipped so they never create an
            // empty TextView.
            if (segment.content.isBlank()) continue
            when (segment) {
                is HtmlSegmenter.Segment.Heading -> {
                    // Heading levels above 3 share the H4 style
                    val headingStyleRes = when (segment.level) {
                        1 -> R.style.Theme_Heading_Medium_H1
                        2 -> R.style.Theme_Heading_Medium_H2
                        3 -> R.style.Theme_Heading_Medium_H3
                        else -> R.style.Theme_Heading_Medium_H4
                    }
                    // The colors are read here in composable scope because the update lambda
                    // cannot read MaterialTheme itself; it captures these values and applies them
                    // on each update.
                    val primaryColor = MaterialTheme.colorScheme.onSurface
                    val linkColor = MaterialTheme.colorScheme.primary

                    AndroidView(
                        factory = { ctx ->
                            TextView(ContextThemeWrapper(ctx, headingStyleRes)).apply {
                                // Any padding the heading style sets is cleared, so the only
                                // vertical spacing comes from the Compose padding modifier.
                                setPadding(0, 0, 0, 0)
                            }
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 16.dp, bottom = 16.dp),
                        update = { view ->
                            view.setTextColor(primaryColor.toArgb())
                            view.setLinkTextColor(linkColor.toArgb())
                            ContentFormatter.setHtmlText(segment.content, view, view.context)
                        }
                    )
                }

                is HtmlSegmenter.Segment.Other -> {
                    AndroidView(
                        factory = { ctx ->
                            TextView(ContextThemeWrapper(ctx, styleRes)).apply {
                                // The configure block runs once per created view and before the
                                // padding reset, so any padding it sets is overwritten with zero.
                                configure()
                                setPadding(0, 0, 0, 0)
                            }
                        },
                        modifier = Modifier.fillMaxWidth(),
                        update = { view ->
                            ContentFormatter.setHtmlText(segment.content, view, view.context)
                        }
                    )
                }
            }
        }
    }
}
