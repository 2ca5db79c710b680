package app.factories

import java.net.URI

/**
 * Builds a file name from the url's path: the path without its extension, then its
 * directories joined with "-", then the extension.
 * Returns the url unchanged when it can't be parsed or its path has no ".".
 */
class UrlFileNameFormatter {
    companion object {}

    fun toCacheFileName(url: String): String {
        val parsedUrl = runCatching { URI(url) }.getOrNull() ?: return url
        return parsedUrl.path
            .takeIf { it.contains(".") }
            ?.let { path ->
                val urlParts = Triple(
                    path.substringBeforeLast("."),
                    path.substringAfterLast(".", ""),
                    path.substringAfter("/").substringBeforeLast("/").replace("/", "-")
                )
                // For path "/a/b/c.mp3" the parts are "/a/b/c", "mp3" and "a-b", which gives
                // "/a/b/c-a-b.mp3". The leading "/" is kept.
                String.format("%s-%s.%s", urlParts.first, urlParts.third, urlParts.second)
            }
            ?: url
    }
}
