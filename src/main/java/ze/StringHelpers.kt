package ze

/** The string, or null when it is null or empty. */
fun String?.nullIfEmpty(): String? = this?.takeIf { it.isNotEmpty() }
