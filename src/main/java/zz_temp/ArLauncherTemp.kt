// TEMP-PLACEHOLDER (lead removes at merge, when the real app/zenvolio/ArLauncher.kt compiles): lets the
// routers that name ArLauncher compile while the AR activities are brought in on another branch.
package app.zenvolio

import android.content.Context

class ArLauncher(
    private val context: Context
) {
    fun launch(parkCode: String?, parkName: String?, arSiteIndex: Int) {
    }
}
