package app.playback

import android.os.Bundle

import k4.f_2
import k4.p8_2

fun PlaybackAction.toCommandButton(): f_2 {
    return buildCommandButton(this)
}

private fun buildCommandButton(
    action: PlaybackAction
): f_2 {
    // This uses the same name and empty Bundle as the session's custom commands, so taps resolve.
    return f_2.b_2()
        .c(action.label)
        .f(action.iconRes)
        .j( p8_2(action.actionType.name, Bundle.EMPTY) )
        .d(true)
        .a()
}
