package app.map5

import android.content.Context
import androidx.compose.material.SnackbarDuration

/**
 * Does nothing when settings or its snack state is null.
 */
suspend fun showSnackbarMessage(settings: MapOverlaySettings?, ctx: Context) {
    settings?.snackState?.showSnackbar(ctx.getString(2131951788), ctx.getString(2131951888), SnackbarDuration.Indefinite)
}
