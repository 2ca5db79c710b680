package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.visitorcenters.view

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

/** Adds an accessibility action and flag to the host view's node info. */
class HeadingAccessibilityDelegate : AccessibilityDelegateCompat() {
    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        // The super call fills in the default node info first, so the additions extend it rather
        // than replace it.
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.i)
        info.n0(true)
    }
}
