package app.trails.component2

/**
 * Splits HTML text into [Block] items: `<h1>`..`<h6>` elements become [Block.Heading],
 * HTML comments are removed and the remaining text between headings becomes [Block.Other].
 */
object HeadingParser {

    sealed interface Block {
        val content: String

        data class Heading(val level: Int, override val content: String) : Block
        data class Other(override val content: String) : Block
    }

    fun parse(html: String): List<Block> {
        // Strip HTML comments before looking for headings
        val cleaned = html.replace(Regex("<!--.*?-->", RegexOption.DOT_MATCHES_ALL), "")

        // The backreference requires the closing tag to match the opening level; tags with
        // attributes never match, and a heading cannot span lines.
        val headingRegex = Regex("<h([1-6])>(.*?)</h\\1>")
        data class Span(val start: Int, val end: Int, val block: Block)

        val spans = headingRegex.findAll(cleaned).map { m ->
            Span(m.range.first, m.range.last + 1, Block.Heading(m.groupValues[1].toInt(), m.groupValues[2].trim()))
        }.toList()

        if (spans.isEmpty()) {
            // No headings: the whole text is a single block
            val text = cleaned.trim().ifEmpty { null } ?: return emptyList()
            return listOf(Block.Other(text))
        }

        val blocks = mutableListOf<Block>()
        var cursor = 0

        for ((start, end, block) in spans) {
            if (start > cursor) {
                // Whitespace-only gaps add no block.
                val text = cleaned.substring(cursor, start).trim().ifEmpty { null }
                if (text != null) blocks.add(Block.Other(text))
            }
            blocks.add(block) // already parsed
            cursor = end
        }

        if (cursor < cleaned.length) {
            val text = cleaned.substring(cursor).trim().ifEmpty { null }
            if (text != null) blocks.add(Block.Other(text))
        }

        return blocks
    }
}
