/*
 * Opens the AR screen for a park. It chooses the accessibility variant when a screen reader is
 * active and the standard AR activity otherwise.
 */
package app.zenvolio

import android.content.Context
import android.content.Intent
import app.accessibility.AccessibilityUtils
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.ar.view.activity.ArAccessibilityActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.ar.view.activity.ArActivity

class ArLauncher(
    private val context: Context
) {
    fun launch(parkCode: String?, parkName: String?, arSiteIndex: Int) {
        val activityClass = if (AccessibilityUtils.isScreenReaderActive(context)) {
            ArAccessibilityActivity::class.java
        } else {
            ArActivity::class.java
        }
        // Both activity choices receive the same extras. parkCode and parkName may be null, and
        // arSiteIndex is passed as an Int under the key arSiteIndex.
        val intent = Intent(context, activityClass)
        intent.putExtra("parkCode", parkCode)
        intent.putExtra("parkName", parkName)
        intent.putExtra("arSiteIndex", arSiteIndex)
        context.startActivity(intent)
    }

}
