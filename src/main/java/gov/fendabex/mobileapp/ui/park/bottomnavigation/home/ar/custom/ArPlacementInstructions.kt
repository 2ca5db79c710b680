/*
 * Shows a placement instruction label with a pulsing icon for an AR scene. The pulse is posted to
 * the icon and is meant to run only while the view is visible and attached and its lifecycle owner
 * is resumed. Visibility changes, pause and resume, and attach and detach all route through
 * scheduleAnimation and stopAnimation. animationStarted is the shared flag that keeps a running
 * pulse from being restarted and lets stopAnimation skip clearing when nothing is running.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.ar.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import app.ui.binding.ItemIconBinding
import app.ui2.restartOnEnd
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.park.data.response.ar.scene.ArScenePlacement

class ArPlacementInstructions @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle), DefaultLifecycleObserver {
    private val binding = ItemIconBinding.inflate(
        LayoutInflater.from(context),
        this,
        true,
    )

    /**
     * Becomes true only once the posted runnable has started the animation, not when it is posted.
     */
    private var animationStarted = false

    private val animationRunnable = Runnable { runAnimation() }

    fun setInstructions(placementInstructions: ArScenePlacement.Instructions?) {
        // A null instructions object or title keeps the previous text, but the pulse is still
        // scheduled.
        placementInstructions?.title?.let {
            setInstructionsText(it)
        }
        scheduleAnimation()
    }

    fun setInstructionsText(text: String) {
        binding.label.text = text
    }

    fun setVisible(visible: Boolean) {
        // Only a change from hidden to visible schedules the pulse; staying visible leaves a
        // running pulse untouched.
        val wasVisible = visibility == View.VISIBLE
        visibility = when (visible) {
            true -> View.VISIBLE
            false -> View.GONE
        }
        if (visible && !wasVisible) {
            scheduleAnimation()
        } else if (!visible) {
            stopAnimation()
        }
    }

    private fun scheduleAnimation() {
        if (animationStarted) return
        // Posting defers the start until the icon's message queue runs it.
        binding.rightIcon.post(animationRunnable)
    }

    private fun runAnimation() {
        binding
            .rightIcon
            .startAnimation(
                AnimationUtils.loadAnimation(context, R.anim.anim_pulse)
                    .restartOnEnd(),
            )
        animationStarted = true
    }

    fun stopAnimation() {
        // The pending runnable is removed first so that a post which has not yet run cannot start
        // the pulse after a stop.
        binding.rightIcon.removeCallbacks(animationRunnable)
        if (!animationStarted) return
        binding.rightIcon.clearAnimation()
        animationStarted = false
    }

    override fun onResume(owner: LifecycleOwner) {
        if (visibility == VISIBLE) {
            scheduleAnimation()
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        stopAnimation()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Pause and resume are observed only when a lifecycle owner is found in the view tree;
        // without one, only visibility and attach changes drive the pulse.
        findViewTreeLifecycleOwner()
            ?.lifecycle
            ?.addObserver(this)
        if (visibility == View.VISIBLE) {
            scheduleAnimation()
        }
    }

    override fun onDetachedFromWindow() {
        findViewTreeLifecycleOwner()
            ?.lifecycle
            ?.removeObserver(this)
        stopAnimation()
        super.onDetachedFromWindow()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Visibility changes of ancestors are ignored; only this view's own change starts or stops
        // the pulse.
        if (changedView === this) {
            if (visibility == View.VISIBLE && !animationStarted) {
                scheduleAnimation()
            } else if (visibility != View.VISIBLE) {
                stopAnimation()
            }
        }
    }
}
