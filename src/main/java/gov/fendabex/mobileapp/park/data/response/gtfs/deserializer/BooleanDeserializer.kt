/*
 * Turns a JSON value into a Boolean for Jackson by reading it as trimmed text. Blank, unreadable
 * or other text yields false.
 */
package gov.fendabex.mobileapp.park.data.response.gtfs.deserializer

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer

class BooleanDeserializer : JsonDeserializer<Boolean>() {
    override fun deserialize(p: JsonParser, ctxt: DeserializationContext): Boolean {
        val raw = p.valueAsString?.trim()?.toString().orEmpty()
        if (raw.isEmpty()) return false
        // Only exact lowercase "true" or "false" match here, so "True" falls through to the number
        // check.
        raw.toBooleanStrictOrNull()?.let { return it }

        // The fraction is cut off, so "1.9" becomes 1 (true) and "0.5" becomes 0 (false).
        val numeric = raw.toDoubleOrNull()?.toInt()
        return when (numeric) {
            1 -> true
            0 -> false
            else -> false
        }
    }
}
