package gov.fendabex.mobileapp.park.data.response.gtfs.deserializer

import d6.k_2
import o6.h_2
import o6.l_2

class BooleanDeserializer : l_2<Boolean>() {
    override fun deserialize(p: k_2, ctxt: h_2): Boolean {
        val raw = p.c1()?.trim()?.toString().orEmpty()
        if (raw.isEmpty()) return false
        raw.toBooleanStrictOrNull()?.let { return it }

        // Numeric text is truncated before matching, so "1.9" counts as true; other text gives
        // false.
        val numeric = raw.toDoubleOrNull()?.toInt()
        return when (numeric) {
            1 -> true
            0 -> false
            else -> false
        }
    }
}
