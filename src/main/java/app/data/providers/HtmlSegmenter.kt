/*
 * Splits an HTML string into an ordered list of segments, with text chunks in between h1 to h6
 * heading entries. Comments are removed first. Heading matches are then collected with their start
 * and end offsets, and the text before, between and after them becomes trimmed Other segments.
 */
package app.data.providers

object HtmlSegmenter {

    sealed interface Segment {
        val content: String
        data class Other(override val content: String) : Segment
        data class Heading(val level: Int, override val content: String) : Segment
    }

    fun splitHtml(html: String): List<Segment> {
        val cleaned: String = html.replace(Regex("<!--.*?-->", RegexOption.DOT_MATCHES_ALL), "")
        var lastEnd: Int = 0
        val segments: MutableList<Segment> = mutableListOf()
        // The backreference means the closing level must equal the opening one. Tags with
        // attributes do not match, and without DOT_MATCHES_ALL a heading whose text spans a line
        // break is skipped.
        val nodes: List<Triple<Int, Int, Segment.Heading>> = Regex("<h([1-6])>(.*?)</h\\1>")
            .findAll(cleaned)
            .map { match ->
                Triple(
                    match.range.first,
                    match.range.last + 1,
                    Segment.Heading(match.groupValues[1].toInt(), match.groupValues[2].trim()),
                )
            }
            .toList()
        if (nodes.isEmpty()) {
            // With no headings, the whole text is one Other segment, or none if blank.
            return if (cleaned.isNotBlank()) listOf(Segment.Other(cleaned.trim())) else emptyList()
        }
        nodes.forEach { (startIdx, endIdx, headingSeg) ->
            if (startIdx > lastEnd) {
                // Whitespace-only gaps between adjacent headings are dropped instead of adding
                // empty segments.
                cleaned.substring(lastEnd, startIdx)
                    .trim()
                    .takeIf { it.isNotEmpty() }
                    ?.let { segments.add(Segment.Other(it)) }
            }
            segments.add(headingSeg)
            lastEnd = endIdx
        }
        if (lastEnd < cleaned.length) {
            cleaned.substring(lastEnd)
                .trim()
                .takeIf { it.isNotEmpty() }
                ?.let { segments.add(Segment.Other(it)) }
        }
        return segments
    }
}
