/*
 * Reports whether a screen reader is running. It asks the system AccessibilityManager for enabled
 * services that give spoken feedback, and answers false when there is no manager or accessibility
 * is off.
 */
package app.accessibility

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Context
import android.view.accessibility.AccessibilityManager

object AccessibilityUtils {
    fun isScreenReaderActive(context: Context): Boolean {
        val accessibilityManager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
        if (accessibilityManager != null && accessibilityManager.isEnabled) {
            val services = accessibilityManager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN)
            return services.isNotEmpty()
        }
        return false
    }
}
