/*
 * Builds range text from two ends, treating blank as missing: ("Mon","Fri") gives "Mon to Fri",
 * ("Mon","Mon") gives "Mon", and (" ",null) gives null.
 */
package text

object TextJoiner {
    fun joinRange(start: String?, end: String?): String? {
        val s = if (start?.isBlank() == true) null else start
        val e = if (end?.isBlank() == true) null else end
        return when {
            s == null -> e
            e == null -> s
            s == e    -> s
            else      -> "$s to $e"
        }
    }
}
