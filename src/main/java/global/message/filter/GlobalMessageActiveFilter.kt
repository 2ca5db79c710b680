/*
 * Passes a GlobalMessageResponse only when its loosely typed active field reads as true; a null
 * field fails.
 */
package global.message.filter

import gov.fendabex.mobileapp.ui.global.home.entity.GlobalMessageResponse
import java.util.function.Predicate

class GlobalMessageActiveFilter : Predicate<GlobalMessageResponse> {
    override fun test(data: GlobalMessageResponse): Boolean {
        return isActive(data)
    }

    private fun isActive(message: GlobalMessageResponse): Boolean {
        val activeValue = message.active ?: return false
        // Booleans are used as they are, and numbers pass only when their integer part is 1, so
        // 1.9 passes. Strings are parsed as an integer first, else read with toBoolean, so "1" and
        // "TRUE" pass while "2" and other types fail.
        return when (activeValue) {
            is Boolean -> activeValue
            is Number -> isActiveValue(activeValue)
            is String -> activeValue.toIntOrNull()?.let(::isActiveValue) ?: activeValue.toBoolean()
            else -> false
        }
    }

    private fun isActiveValue(value: Number): Boolean {
        return value.toInt() == 1
    }
}
