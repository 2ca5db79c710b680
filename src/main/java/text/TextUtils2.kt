package text

import java.text.Normalizer

object TextUtils2 {
    fun removeAccents(input: String): String {
        val normalized = Normalizer.normalize(input, Normalizer.Form.NFD)
        // NFD splits accented letters into base plus marks, so "é" becomes "e".
        return normalized.replace(Regex("\\p{M}+"), "")
    }

    fun String?.nullIfBlank(): String? = this?.takeIf { it.isNotBlank() }

    /** Response text as the screens show it: blank reads as absent (null). */
    fun normalize(input: String?): String? = input.nullIfBlank()
}
