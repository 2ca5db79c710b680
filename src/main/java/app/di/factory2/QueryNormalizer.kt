/*
 * Normalizes text for matching and checks that every query term occurs in a text.
 */
package app.di.factory2

import text.TextUtils2

object QueryNormalizer {

    fun matchesAllTerms(text: String, query: String): Boolean {
        val queryTerms = normalize(query).split("\\s+".toRegex())
        if (queryTerms.isEmpty()) return true
        return queryTerms.all { term ->
            normalize(text).contains(term, ignoreCase = true)
        }
    }

    /**
     * Example: "Old-Faithful!" becomes "Old Faithful", because hyphens turn into spaces before
     * other non-alphanumerics are removed.
     */
    fun normalize(query: String): String = TextUtils2.removeAccents(query)
        .replace("-", " ")
        .replace("[^A-Za-z0-9 ]".toRegex(), "")
}
