package text

/** The string, or null when it is null or blank. */
fun String?.toNotBlankOrNull(): String? = this?.takeIf { it.isNotBlank() }
