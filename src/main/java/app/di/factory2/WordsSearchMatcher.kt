/*
 * Checks whether content text contains any meaningful word of a query, skipping words from a
 * stored common-word list.
 */
package app.di.factory2

import app.context.di.WordsSearchStorage
import java.util.Locale

class WordsSearchMatcher(
    wordsSearchLocalDataSource: WordsSearchStorage
) {

    /**
     * Read and lowercased once at construction; null when storage has no common words, and then no
     * token is filtered.
     */
    private val lowercaseWords = wordsSearchLocalDataSource.commonWords?.map { word ->
        word.lowercase(Locale.ROOT)
    }

    fun matchesAnyWord(contentText: String?, query: String) : Boolean {
        if (contentText.isNullOrBlank()) return false

        val sanitizedQuery = QueryNormalizer.normalize(query)
        val tokens = sanitizedQuery.split("\\s+".toRegex())

        val filteredTokens = lowercaseWords?.let { words ->
            tokens.filter { token ->
                val lowerCased = token.lowercase(Locale.ROOT)
                !words.contains(lowerCased) && token.isNotBlank()
            }
        }

        // Example: with "the" common, the query "the geyser" checks only "geyser", while the query
        // "the" falls back to all tokens and checks "the".
        val resultTokens = if (!filteredTokens.isNullOrEmpty()) {
            filteredTokens
        } else {
            tokens
        }

        return if (resultTokens.isEmpty()) {
            false
        } else {
            resultTokens.any { token ->
                QueryNormalizer
                    .normalize(contentText)
                    .contains(token, ignoreCase = true)
            }
        }
    }
}
