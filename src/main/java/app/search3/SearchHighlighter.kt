/*
 * Wraps matches of a search query in bold tags inside a text. Both the text and the query are
 * normalized first, and every occurrence of each query word in the normalized text is collected as
 * a start and end pair. The pairs are sorted by start, and those offsets are then applied to the
 * original text. Spaces are written as &nbsp; both inside and outside the tags.
 */
package app.search3

import java.text.Normalizer
import java.util.Locale
import java.util.regex.Pattern

/**
 * Класс для выделения совпадений поискового запроса в тексте.
 */
class SearchHighlighter {

    /**
     * Сравнитель для сортировки совпадений по позиции их начала.
     */
    private class MatchOrder : Comparator<Pair<Int, Int>> {
        override fun compare(o1: Pair<Int, Int>, o2: Pair<Int, Int>) =
            o1.first compareTo o2.first
    }

    /**
     * Возвращает позицию первого вхождения [indexOfQuery] в [text].
     *
     * @return позиция найденного совпадения или `-1`, если совпадений нет.
     */
    private fun indexOfSubsequence(text: CharSequence?, indexOfQuery: CharSequence?): Int {
        // A null or empty query, or a query longer than the text, yields -1.
        if (indexOfQuery == null || text == null) return -1

        val textLength = text.length
        val indexOfQueryLength = indexOfQuery.length

        if (indexOfQueryLength == 0 || textLength < indexOfQueryLength) return -1

        val result = (textLength - indexOfQueryLength).let {
            if (it < 0) return -1
            else it
        }

        var firstStart = 0

        // result is the last start that still leaves room for the whole query, so the inner loop
        // never reads past the text.
        while (firstStart <= result) {
            var secondStart = 0

            while (secondStart < indexOfQueryLength &&
                text[firstStart + secondStart] == indexOfQuery[secondStart]
            ) {
                secondStart += 1
            }

            if (secondStart == indexOfQueryLength) return firstStart
            if (firstStart == result) return -1

            firstStart += 1
        }

        return -1
    }

    /**
     * @param text - текст, в котором нужно выделить совпадения.
     * @param wordPrefix - текст запроса поиска.
     * @return [text] с тегом `<b></b>` вокруг найденных совпадений
     */
    fun highlight(text: String, wordPrefix: String): String {
        val normalizedText = SearchTextNormalizer.normalize(text)
        val query = SearchTextNormalizer.normalize(wordPrefix)
            .split(" ")
        val list = mutableListOf<Pair<Int, Int>>()

        // Repeated separators split into empty words, which find no match because the search
        // rejects an empty query.
        query.forEach { q ->
            // Поиск каждого слова начинается с начала текста
            var lastIndex = 0
            while (true) {
                val startIndex =
                    indexOfSubsequence(normalizedText.substring(lastIndex), q)
                if (startIndex == -1) break
                val absoluteStart = lastIndex + startIndex
                val absoluteEnd = absoluteStart + q.length
                list.add(absoluteStart to absoluteEnd)
                // Searching resumes after the match, so "banana" with query "an" records (1,3) and
                // (3,5), never overlapping pairs.
                lastIndex = absoluteEnd
            }
        }

        if (list.size > 1) list.sortWith(MatchOrder())

        val res = StringBuilder()
        // currentIndex is how far the original text has been written; a match starting before it
        // overlaps one already tagged and is dropped, so "grand" with query "gra and" gives
        // <b>gra</b>nd.
        var currentIndex = 0
            // Example: "Grand Canyon" with query "can" gives Grand&nbsp;<b>Can</b>yon.
            list.forEach { (start, end) ->
                if (start >= currentIndex) {
                    res.append(
                        text.substring(currentIndex, start).replace(" ", "&nbsp;")
                    )
                    res.append("<b>")
                    res.append(text.substring(start, end).replace(" ", "&nbsp;"))
                    res.append("</b>")
                    currentIndex = end
                }
        }
        res.append(text.substring(currentIndex).replace(" ", "&nbsp;"))

        return res.toString()
    }

    object SearchTextNormalizer {
        private val diacriticsPattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+")
        private val nonAlphanumericPattern = Pattern.compile("[^\\p{L}\\p{Nd}]")

        /**
         * NFD splits accented letters into a base letter plus marks, the marks are removed, every
         * other non-letter, non-digit becomes a space, and the result is lowercased, so "Café-Bar"
         * becomes "cafe bar".
         */
        fun normalize(input: CharSequence): String {
            return Normalizer.normalize(input, Normalizer.Form.NFD)
                .let { diacriticsPattern.matcher(it).replaceAll("") }
                .let { nonAlphanumericPattern.matcher(it).replaceAll(" ") }
                .lowercase(Locale.ROOT)
        }
    }
}
