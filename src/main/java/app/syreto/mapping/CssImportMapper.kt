/*
 * Turns a base stylesheet and a dark-theme stylesheet into one CSS modifier. It splits each at its
 * @import url(...) statement and quotes the statement and the remainder as a single concatenation
 * expression.
 */
package app.syreto.mapping

import app.park.categories.WebPageModifier

class CssImportMapper() {

    private fun extractImportUrl(rawCss: String): String? {
        val regex = Regex("""@import\s+url\(['"]?(https?://[^'")]+)['"]?\);""")
        // Group 0 is the whole matched statement, not just the address, and the result is null
        // when nothing matches.
        return regex.find(input = rawCss)?.groupValues?.firstOrNull()
    }

    // Everything after the matched @import statement's length
    private fun extractImportSuffix(rawCss: String): String? {
        // The cut is counted from the start of rawCss, not from where the match was found.
        return extractImportUrl(rawCss)?.let {
            kotlin.runCatching {
                rawCss.substring(startIndex = it.length)
            }.getOrNull()
        }
    }

    fun toCssImportResult(rawCss: String, darkThemeModifier: String): WebPageModifier.CssModifier {
        // Any input that lacks a matching statement yields a default modifier.
        val base = extractImportUrl(rawCss) ?: return WebPageModifier.CssModifier()
        val baseSuffix = extractImportSuffix(rawCss) ?: return WebPageModifier.CssModifier()
        val dark = extractImportUrl(darkThemeModifier) ?: return WebPageModifier.CssModifier()
        val darkSuffix = extractImportSuffix(darkThemeModifier) ?: return WebPageModifier.CssModifier()
        return WebPageModifier.CssModifier(
            css = """"$base" + '$baseSuffix'""",
            darkTheme = """"$dark" + '$darkSuffix'"""
        )
    }
}
