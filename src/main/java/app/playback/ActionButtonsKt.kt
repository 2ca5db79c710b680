/*
 * Turns a PlaybackAction into an enabled media3 CommandButton. The label and icon come from the
 * action, and the custom session command is named after its ActionType with empty extras.
 */
package app.playback

import android.os.Bundle

import androidx.media3.session.CommandButton
import androidx.media3.session.SessionCommand

fun PlaybackAction.toCommandButton(): CommandButton {
    return buildCommandButton(this)
}

private fun buildCommandButton(
    action: PlaybackAction
): CommandButton {
    return CommandButton.Builder()
        .setDisplayName(action.label)
        .setIconResId(action.iconRes)
        .setSessionCommand( SessionCommand(action.actionType.name, Bundle.EMPTY) )
        .setEnabled(true)
        .build()
}
