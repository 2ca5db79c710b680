package app.map5

import android.content.Context
import androidx.compose.material.SnackbarDuration as b3_2

/**
 * Does nothing when settings or its snack state is null.
 */
suspend fun showSnackbarMessage(settings: MapOverlaySettings?, ctx: Context) {
    settings?.snackState?.showSnackbar(ctx.getString(2131951788), ctx.getString(2131951888), b3_2.Indefinite)
}
