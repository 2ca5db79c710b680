package app.tours

class UrlNormalizer {
    // Restores the missing slash in URLs that start with "https:/".
    fun normalizeUrl(url: String): String {
        return url.takeIf { it.startsWith(SCHEME) }
            ?: url.replace("https:/", SCHEME)
    }

    companion object{
        private const val SCHEME = "https://"
    }
}
