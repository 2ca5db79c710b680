/*
 * Builds a layered onboarding backdrop and a timeline that moves its layers. Construction inflates
 * the layout, records the screen size and hands SceneAnimator a block that first resizes the top,
 * middle and bottom layers to multiples of the screen width and then registers segments on four
 * numbered tracks. Each segment interpolates one coordinate of one layer between two values and
 * writes the result through a small setter. getScene exposes the timeline to whatever drives its
 * progress.
 */
package gov.fendabex.mobileapp.ui.onboarding.view

import animation.SceneAnimator
import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import app.ui2.ScreenUtils
import app.ui2.UiHelper
import gov.fendabex.mobileapp.R

class AnimatorScene(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {
    private var timeline: SceneAnimator? = null
    /**
     * Screen size in pixels, captured once in setUp; every layer width and vertical travel below
     * is derived from it.
     */
    private var screenSize: Point? = null

    private fun setUp() {
        View.inflate(context, R.layout.onboarding_animator, this)
        // Must be assigned before SceneAnimator.create, because the block passed to it
        // dereferences screenSize.
        screenSize = ScreenUtils.getScreenSize(context)

        // During construction this view has no parent yet, so rootView is this view itself. Inside
        // the block, the widths are set before buildAnimations reads the layers' current positions
        // as start values.
        timeline = SceneAnimator.create(rootView){
            updateLayoutWidths()
            buildAnimations()
        }
    }


    /**
     * Sets each layer's width to a multiple of the screen width, with height matching the parent.
     * The multiplier grows from top to middle to bottom in every branch. The tablet check comes
     * first, so a tablet in landscape still gets the tablet factors. Example: a 1080 px portrait
     * phone gets widths of 1890, 3240 and 3780 px.
     */
    private fun updateLayoutWidths() {
        if (UiHelper.isTablet(context)) {
            findViewById<View>(R.id.top_scene_view).apply {
                layoutParams = FrameLayout.LayoutParams(
                    ((screenSize!!.x) * 1.75).toInt(), LayoutParams.MATCH_PARENT
                )
            }
            findViewById<View>(R.id.middle_scene_view).apply {
                layoutParams = FrameLayout.LayoutParams(
                    ((screenSize!!.x) * 3.5).toInt(), LayoutParams.MATCH_PARENT
                )
            }
            findViewById<View>(R.id.bottom_scene_view).apply {
                layoutParams = FrameLayout.LayoutParams(
                    ((screenSize!!.x) * 4.0).toInt(), LayoutParams.MATCH_PARENT
                )
            }
        } else if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            findViewById<View>(R.id.top_scene_view).apply {
                layoutParams = FrameLayout.LayoutParams(
                    ((screenSize!!.x) * 1.05).toInt(), LayoutParams.MATCH_PARENT
                )
            }
            findViewById<View>(R.id.middle_scene_view).apply {
                layoutParams = FrameLayout.LayoutParams(
                    ((screenSize!!.x) * 2.5).toInt(), LayoutParams.MATCH_PARENT
                )
            }
            findViewById<View>(R.id.bottom_scene_view).apply {
                layoutParams = FrameLayout.LayoutParams(
                    ((screenSize!!.x) * 3.0).toInt(), LayoutParams.MATCH_PARENT
                )
            }
        } else {
            findViewById<View>(R.id.top_scene_view).apply {
                layoutParams = FrameLayout.LayoutParams(
                    ((screenSize!!.x) * 1.75).toInt(), LayoutParams.MATCH_PARENT
                )
            }
            findViewById<View>(R.id.middle_scene_view).apply {
                layoutParams = FrameLayout.LayoutParams(
                    ((screenSize!!.x) * 3.0).toInt(), LayoutParams.MATCH_PARENT
                )
            }
            findViewById<View>(R.id.bottom_scene_view).apply {
                layoutParams = FrameLayout.LayoutParams(
                    ((screenSize!!.x) * 3.5).toInt(), LayoutParams.MATCH_PARENT
                )
            }
        }



    }

    /**
     * Start values are the layers' positions at the moment this runs. Each later segment for a
     * coordinate starts exactly where that coordinate's previous segment ended, so passing from
     * one track to the next causes no jump. Nothing is built when screenSize is null.
     */
    private fun buildAnimations(){
        val s = screenSize ?: return


        // Track 0 slides the side layer left by one full screen width.
        timeline!!.track(0)
            .segment(0)
            .values(findViewById<View>(R.id.side_scene_view).x, findViewById<View>(R.id.side_scene_view).x-s.x)
            .duration(1f)
            .onUpdate() { x -> shiftSideViewX(x) }

        // Track 1 drops the bottom layer by the screen height less 150 dp. Example: on a 2000 px
        // tall screen at 3 px per dp, it moves 2000 - 450 = 1550 px down.
        timeline!!.track(1)
            .segment(0)
            .values(findViewById<View>(R.id.bottom_scene_view).y, findViewById<View>(R.id.bottom_scene_view).y+(s.y)-toPixels(150))
            .duration(1f)
            .onUpdate() { x -> dropLowerView(x) }

        timeline!!.track(1)
            .segment(1)
            .values(findViewById<View>(R.id.bottom_scene_view).x, findViewById<View>(R.id.bottom_scene_view).x-toPixels(150))
            .duration(1f)
            .onUpdate() { x -> shiftLowerViewX(x) }

        // Track 2 carries the bottom layer on from its track 1 end point, 100 dp further left and
        // 10 dp lower. The middle layer moves 150 dp left and drops by the screen height less 200
        // dp.
        timeline!!.track(2)
            .segment(0)
            .values(findViewById<View>(R.id.bottom_scene_view).x-toPixels(150), findViewById<View>(R.id.bottom_scene_view).x-toPixels(250))
            .duration(1f)
            .onUpdate() { x -> slideLowerViewX(x) }
        timeline!!.track(2)
            .segment(1)
            .values(findViewById<View>(R.id.bottom_scene_view).y+(s.y)-toPixels(150), findViewById<View>(R.id.bottom_scene_view).y+(s.y)-toPixels(140))
            .duration(1f)
            .onUpdate() { x -> setLowerViewYEarly(x) }
        timeline!!.track(2)
            .segment(2)
            .values(findViewById<View>(R.id.middle_scene_view).x, findViewById<View>(R.id.middle_scene_view).x-toPixels(150))
            .duration(1f)
            .onUpdate() { x -> shiftMiddleViewX(x) }
        timeline!!.track(2)
            .segment(3)
            .values(findViewById<View>(R.id.middle_scene_view).y, findViewById<View>(R.id.middle_scene_view).y+(s.y)-toPixels(200))
            .duration(1f)
            .onUpdate() { x -> shiftMiddleViewY(x) }


        // Track 3 extends the bottom and middle layers from their track 2 end values by 100 dp
        // left and 10 dp down. It is the only track that moves the top layer.
        timeline!!.track(3)
            .segment(0)
            .values(findViewById<View>(R.id.bottom_scene_view).x-toPixels(250), findViewById<View>(R.id.bottom_scene_view).x-toPixels(350))
            .duration(1f)
            .onUpdate() { x -> shiftLowerViewXLate(x) }
        timeline!!.track(3)
            .segment(1)
            .values(findViewById<View>(R.id.bottom_scene_view).y+(s.y)-toPixels(140), findViewById<View>(R.id.bottom_scene_view).y+(s.y)-toPixels(130))
            .duration(1f)
            .onUpdate() { x -> setLowerViewYLate(x) }


        timeline!!.track(3)
            .segment(2)
            .values(findViewById<View>(R.id.middle_scene_view).x-toPixels(150), findViewById<View>(R.id.middle_scene_view).x-toPixels(250))
            .duration(1f)
            .onUpdate() { x -> shiftMiddleViewXLate(x) }

        timeline!!.track(3)
            .segment(3)
            .values(findViewById<View>(R.id.middle_scene_view).y+(s.y)-toPixels(200), findViewById<View>(R.id.middle_scene_view).y+(s.y)-toPixels(190))
            .duration(1f)
            .onUpdate() { x -> shiftMiddleViewYLate(x) }

        timeline!!.track(3)
            .segment(4)
            .values(findViewById<View>(R.id.top_scene_view).x, findViewById<View>(R.id.top_scene_view).x-toPixels(150))
            .duration(1f)
            .onUpdate() { x -> shiftUpperViewX(x) }
        timeline!!.track(3)
            .segment(5)
            .values(findViewById<View>(R.id.top_scene_view).y, findViewById<View>(R.id.top_scene_view).y+(s.y)-toPixels(150))
            .duration(1f)
            .onUpdate() { x -> shiftUpperViewY(x) }

    }

    /**
     * Each setter writes one coordinate of one layer and looks the view up by id on every update.
     * Several differ only in name; for example, shiftLowerViewX, slideLowerViewX and
     * shiftLowerViewXLate all set the bottom layer's x.
     */
    private fun shiftSideViewX(x: Float) { findViewById<View>(R.id.side_scene_view).x = x }
    private fun shiftLowerViewXLate(x: Float) { findViewById<View>(R.id.bottom_scene_view).x = x }
    private fun shiftMiddleViewXLate(x: Float) { findViewById<View>(R.id.middle_scene_view).x = x }
    private fun shiftMiddleViewYLate(x: Float) { findViewById<View>(R.id.middle_scene_view).y = x }
    private fun shiftUpperViewX(x: Float) { findViewById<View>(R.id.top_scene_view).x = x }
    private fun shiftUpperViewY(x: Float) { findViewById<View>(R.id.top_scene_view).y = x }
    private fun dropLowerView(x: Float) { findViewById<View>(R.id.bottom_scene_view).y = x }
    private fun shiftLowerViewX(x: Float) { findViewById<View>(R.id.bottom_scene_view).x = x }
    private fun shiftMiddleViewX(x: Float) { findViewById<View>(R.id.middle_scene_view).x = x }
    private fun shiftMiddleViewY(x: Float) { findViewById<View>(R.id.middle_scene_view).y = x }
    private fun setLowerViewYEarly(x: Float) { findViewById<View>(R.id.bottom_scene_view).y = x }
    private fun slideLowerViewX(x: Float) { findViewById<View>(R.id.bottom_scene_view).x = x }
    private fun setLowerViewYLate(x: Float) { findViewById<View>(R.id.bottom_scene_view).y = x }



    fun getScene(): SceneAnimator?{
        return timeline
    }

    /**
     * This block sits below the property declarations. If it were placed above them, their null
     * initializers would run after setUp and erase what it assigned.
     */
    init{
        setUp()
    }

    private fun toPixels(i: Int): Int { //helper function for converting dip to px.
        return ScreenUtils.dpToPx(context, i)
    }
}
