package text

/** Null for a null or empty string, else the string itself. */
fun String?.emptyToNull(): String? = if (this.isNullOrEmpty()) null else this
