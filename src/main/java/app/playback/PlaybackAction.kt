/*
 * Defines the custom media buttons a playback session offers and the values behind them. Each
 * subclass of the sealed PlaybackAction fixes an ActionType, a label and an icon, and AutoPlay and
 * ChangeAudioSpeed pick their icon from their constructor argument. createActions builds four
 * buttons in a fixed order through toCommandButton. ActionType.fromValue maps a command name back
 * to its type, so the enum names serve as command identifiers in both directions. PlayerSpeed.next
 * steps through the speeds in a cycle.
 */
package app.playback

import androidx.annotation.DrawableRes
import gov.fendabex.mobileapp.R
import androidx.media3.session.CommandButton

sealed class PlaybackAction(
    val actionType: ActionType,
    val label: String,
    @DrawableRes val iconRes: Int
) {

    companion object {

        /**
         * The first two slots hold backward then forward, and they are swapped when isReversed is
         * true. For example, isReversed = true gives FastForward, FastBackward, AutoPlay,
         * ChangeAudioSpeed. The third icon reflects isAutoPlayAvailable and the fourth reflects
         * currentPlayerSpeed.
         */
        fun createActions(
            isAutoPlayAvailable: Boolean = true,
            currentPlayerSpeed: PlayerSpeed = PlayerSpeed.SPEED_1,
            isReversed: Boolean = false
        ): List<CommandButton> {
            return listOf(
                if (isReversed)
                    FastForward.toCommandButton()
                else
                    FastBackward.toCommandButton(),
                if (isReversed)
                    FastBackward.toCommandButton()
                else
                    FastForward.toCommandButton(),
                AutoPlay(
                    isAutoPlayAvailable
                ).toCommandButton(),
                ChangeAudioSpeed(currentPlayerSpeed).toCommandButton()
            )
        }

    }

    /**
     * This is the same string toCommandButton uses as the SessionCommand name, so callers can
     * build matching commands without building a button.
     */
    val actionTypeName: String
        get() = actionType.name

    data object FastForward: PlaybackAction(
        actionType = ActionType.FAST_FORWARD,
        label = "Fast Forward 10 seconds",
        iconRes = R.drawable.baseline_fast_forward_button_pain_24);

    data object FastBackward: PlaybackAction(
        actionType = ActionType.FAST_BACKWARD,
        label = "Fast Backward 10 seconds",
        iconRes = R.drawable.baseline_fast_backward_button_pain_24)

    /**
     * The default here is false, while createActions defaults isAutoPlayAvailable to true, so
     * AutoPlay() with no argument takes the icon from the else branch.
     */
    data class AutoPlay(val isEnabled: Boolean = false): PlaybackAction(
        actionType = ActionType.AUTO_PLAY,
        label = "AutoPlay on next stop",
        iconRes = if (isEnabled)
            R.drawable.baseline_other_button_autoplay_green_24
        else
            R.drawable.baseline_other_button_autoplay_pain_24)

    /**
     * The when is used as an expression and must cover every PlayerSpeed, so adding a speed
     * requires a matching icon entry here.
     */
    data class ChangeAudioSpeed(val playerSpeed: PlayerSpeed = PlayerSpeed.SPEED_1): PlaybackAction(
        actionType = ActionType.AUDIO_SPEED,
        label = "Change player speed",
        iconRes = when(playerSpeed) {
            PlayerSpeed.SPEED_0_25 -> R.drawable.baseline_speed_button_0_25_pain_24
            PlayerSpeed.SPEED_0_5 -> R.drawable.baseline_speed_button_0_4_pain_24
            PlayerSpeed.SPEED_0_75 -> R.drawable.baseline_speed_button_0_7_pain_24
            PlayerSpeed.SPEED_1 -> R.drawable.baseline_speed_button_1_pain_24
            PlayerSpeed.SPEED_1_25 -> R.drawable.baseline_speed_button_1_2_pain_24
            PlayerSpeed.SPEED_1_5 -> R.drawable.baseline_speed_button_1_5_pain_24
            PlayerSpeed.SPEED_1_75 -> R.drawable.baseline_speed_button_1_7_pain_24
            PlayerSpeed.SPEED_2 -> R.drawable.baseline_speed_button_2_pain_24
        });

    enum class ActionType {
        FAST_FORWARD, FAST_BACKWARD, AUTO_PLAY, AUDIO_SPEED, UNKNOWN;
        companion object {
            /**
             * Matches the exact, case-sensitive enum names; any other string yields UNKNOWN
             * instead of throwing as valueOf would.
             */
            fun fromValue(value: String): ActionType {
                return when (value) {
                    "FAST_FORWARD" -> FAST_FORWARD
                    "FAST_BACKWARD" -> FAST_BACKWARD
                    "AUTO_PLAY" -> AUTO_PLAY
                    "AUDIO_SPEED" -> AUDIO_SPEED
                    else -> {
                        UNKNOWN
                    }
                }
            }
        }
    }

    /**
     * speedValue holds the playback multiplier for each entry, from 0.25 to 2 in steps of 0.25.
     */
    enum class PlayerSpeed(val speedValue: Float) {
        SPEED_0_25(0.25f), SPEED_0_5(0.5f),  SPEED_0_75(0.75f),
        SPEED_1(1f),
        SPEED_1_25(1.25f), SPEED_1_5(1.5f), SPEED_1_75(1.75f),
        SPEED_2(2f);
        companion object {
            /**
             * Advances one step in a cycle: SPEED_1 gives SPEED_1_25, and SPEED_2 wraps to
             * SPEED_0_25, so eight calls return to the starting speed.
             */
            fun next(playerSpeed: PlayerSpeed): PlayerSpeed {
                return when(playerSpeed) {
                    SPEED_0_25 -> SPEED_0_5
                    SPEED_0_5 -> SPEED_0_75
                    SPEED_0_75 -> SPEED_1
                    SPEED_1 -> SPEED_1_25
                    SPEED_1_25 -> SPEED_1_5
                    SPEED_1_5 -> SPEED_1_75
                    SPEED_1_75 -> SPEED_2
                    SPEED_2 -> SPEED_0_25
                }
            }
        }
    }

}
