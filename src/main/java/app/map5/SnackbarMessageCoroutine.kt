/*
 * Shows an indefinite snackbar with a message and an action label from string resources; a null
 * settings or snackState shows nothing, and the call suspends until the snackbar is dismissed or
 * its action is used.
 */
package app.map5

import android.content.Context
import androidx.compose.material.SnackbarDuration
import gov.fendabex.mobileapp.R

suspend fun showSnackbarMessage(settings: MapOverlaySettings?, ctx: Context) {
    settings?.snackState?.showSnackbar(ctx.getString(R.string.snackbar_message_coroutine_get_string), ctx.getString(R.string.snackbar_message_coroutine_get_string_0110), SnackbarDuration.Indefinite)
}
