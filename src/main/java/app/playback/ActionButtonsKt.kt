package app.playback

import android.os.Bundle

import androidx.media3.session.CommandButton as f_2
import androidx.media3.session.SessionCommand as p8_2

fun PlaybackAction.toCommandButton(): f_2 {
    return buildCommandButton(this)
}

private fun buildCommandButton(
    action: PlaybackAction
): f_2 {
    // This uses the same name and empty Bundle as the session's custom commands, so taps resolve.
    return f_2.Builder()
        .setDisplayName(action.label)
        .setIconResId(action.iconRes)
        .setSessionCommand( p8_2(action.actionType.name, Bundle.EMPTY) )
        .setEnabled(true)
        .build()
}
