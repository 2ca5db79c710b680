/*
 * Makes an animation loop by calling start again each time it ends; it replaces any listener set
 * before and returns the same animation.
 */
package app.ui2

import android.view.animation.Animation

fun Animation.restartOnEnd() = apply {
    setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) = Unit
        override fun onAnimationRepeat(animation: Animation?) = Unit
        override fun onAnimationEnd(animation: Animation?) {
            // Restarting from onAnimationEnd begins a new run, which will end and restart in turn.
            animation?.start()
        }
    })
}
