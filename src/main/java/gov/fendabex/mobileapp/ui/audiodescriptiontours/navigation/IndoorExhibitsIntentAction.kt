/*
 * Starts the indoor exhibits screen for one park, as a function so the router runs it only while a
 * context exists.
 */
package gov.fendabex.mobileapp.ui.audiodescriptiontours.navigation

import android.content.Context
import android.content.Intent
import gov.fendabex.mobileapp.ui.audiodescriptiontours.view.indoorexhibits.IndoorExhibitsActivity

internal class IndoorExhibitsIntentAction(private val parkId: String) : (Context) -> Unit {
    override fun invoke(context: Context) {
        startIndoorExhibitsActivity(context)
    }

    private fun startIndoorExhibitsActivity(context: Context) {
        Intent(context, IndoorExhibitsActivity::class.java).apply {
            // The receiving screen must read the park code under this same extra key.
            putExtra("park_code_key", parkId)
            context.startActivity(this)
        }
    }
}
