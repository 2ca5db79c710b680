/*
 * Turns a GTFS time value into seconds for Jackson, giving null for blank text or text without
 * three colon parts.
 */
package gov.fendabex.mobileapp.park.data.response.gtfs.deserializer

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer

class GtfsTimeSecondsDeserializer : JsonDeserializer<Int?>() {
    override fun deserialize(p: JsonParser, ctxt: DeserializationContext): Int? {
        val raw = p.valueAsString?.trim()?.toString().orEmpty()
        if (raw.isEmpty()) return null
        // A plain number is taken as seconds already, with any fraction cut off.
        raw.toDoubleOrNull()?.let { return it.toInt() }
        // "HH:MM:SS" form, hours may exceed 24 in GTFS
        val parts = raw.split(":", limit = 3)
        if (parts.size != 3) return null
        // "25:10:05" gives 25*3600 + 10*60 + 5 = 90605; a part that isn't an integer makes toInt
        // throw.
        return parts[0].toInt() * 3600 + parts[1].toInt() * 60 + parts[2].toInt()
    }
}
