/*
 * Builds an AR label from three child nodes: an anchor circle, an angled spoke and a content card.
 * These are grouped under one LabelHolderNode that is passed to a callback. The three view
 * renderables load asynchronously in a nested chain of waypoint, then spoke, then content, so each
 * builder starts only after the previous one completes. Sizes go from dp to pixels and then to
 * scene units through a shared factor of 250. The card's final position is computed only after its
 * Android view has been laid out.
 */
package ar.zenvinia

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.core.view.isGone
import app.ar.labels.LabelHolderNode
import app.ar.labels.LabelModelNode
import dev.romainguy.kotlin.math.Float3 as Vector3
import com.google.ar.sceneform.rendering.ViewAttachmentManager
import com.google.ar.sceneform.rendering.ViewRenderable
import com.google.ar.sceneform.rendering.ViewRenderableHelpers
import com.google.ar.sceneform.rendering.DpToMetersViewSizer
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.park.data.response.ar.Label
import io.github.sceneview.ar.ARSceneView
import kotlin.math.cos
import kotlin.math.sin

class LabelNodeFactory(
    private val sceneView: ARSceneView,
    private val viewAttachmentManager: ViewAttachmentManager,
    private val parkCode: String
) {

    fun loadLabel(label: Label, onReady: (LabelHolderNode) -> Unit) {
        val context = sceneView.context
        val distance = DistanceFormatter.formatFeet(parkCode, label.location.altitude)
        // The distance layout is used only when the formatter returned text, which also gates the
        // modal_distance lookup below.
        val parentLayout = if (distance == null) R.layout.modal_anchor_node else R.layout.map_label_distance
        val contentNode = LabelModelNode(sceneView.engine, sceneView.modelLoader, viewAttachmentManager)
        val spokeNode = LabelModelNode(sceneView.engine, sceneView.modelLoader, viewAttachmentManager)
        val anchorNode = LabelModelNode(sceneView.engine, sceneView.modelLoader, viewAttachmentManager)
        // Defaults are 30 dp for the spoke and 11 dp for the circle. At 480 dpi the scale is 3, so
        // 30 dp becomes 90 px.
        val spokeLengthDp: Float = label.spokeHeight?.toFloat() ?: 30f
        val spokeHeight = dpToPx(spokeLengthDp, context).toInt()
        val spokeHeightFactored = computeScale(spokeHeight)
        val initialAnchorSize = 11f
        val anchorSize = dpToPx(label.circleSize?.toFloat() ?: initialAnchorSize, context).toInt()
        val anchorSizeFactored = computeScale(anchorSize)
        // The anchor node is shifted down by half its own size in scene units.
        val anchorOffsetFactored: Float = anchorSizeFactored / 2
        // The 250 passed to DpToMetersViewSizer in each load matches computeScale's divisor, so change both
        // together.
        ViewRenderable.builder().setView(context, R.layout.waypoint)
            .setSizer(DpToMetersViewSizer(250))
            .build(sceneView.engine)
            .thenAccept { labelPoint ->
                val labelPointLayoutParams = labelPoint.view.findViewById<View>(R.id.waypoint).layoutParams
                labelPointLayoutParams.width = anchorSize
                labelPointLayoutParams.height = anchorSize
                anchorNode.renderable = labelPoint
                anchorNode.position = Vector3(y = -anchorOffsetFactored)
                ViewRenderable.builder().setView(context, R.layout.spoke_modal).setSizer(DpToMetersViewSizer(250)).build(sceneView.engine)
                    .thenAccept { inner ->
                        inner.view.findViewById<View>(R.id.line).layoutParams.height = spokeHeight + 30

                        spokeNode.renderable = inner
                        // The spoke draws at priority 0 and the content at 7. The content also
                        // turns off depth culling on its material.
                        spokeNode.renderableInstance?.renderPriority = 0
                        // The 45° z rotation matches the angle used in the card offset below.
                        spokeNode.rotation = Vector3(z = 45f)

                        ViewRenderable.builder().setView(context, parentLayout)
                            .setSizer(DpToMetersViewSizer(250))
                            .build(sceneView.engine)
                            .thenAccept { content ->
                                val contentView = content.view
                                contentView.findViewById<TextView>(R.id.modal_title).text = label.text
                                distance?.let {
                                    contentView.findViewById<TextView>(R.id.modal_distance).text = it
                                }
                                val nextButtonView = contentView.findViewById<View>(R.id.nextButton)
                                // Without a link, the next button is removed from layout.
                                nextButtonView.isGone = label.link == null

                                contentNode.renderable = content
                                contentNode.renderableInstance?.material?.setDepthCulling(false)
                                contentNode.renderableInstance?.renderPriority = 7
                                // Width and height are 0 until layout, so the offset waits for the
                                // layout pass. If width is still 0, the card keeps its default
                                // position.
                                contentView.awaitLayout { view ->
                                    val width = view.width
                                    val height = view.height

                                    if (width > 0) {
                                        val widthPx = computeScale(width)
                                        val heightPx = computeScale(height)
                                        // 45 degrees in radians
                                        val angle = 0.7853982f
                                        // The card moves left by half its width plus the spoke's
                                        // horizontal reach, and up by the spoke's vertical reach
                                        // minus a quarter of its height. For example, with width
                                        // 0.4, height 0.2 and spoke 0.12, x is -(0.2 + 0.0849) =
                                        // -0.2849 and y is 0.0849 - 0.05 = 0.0349.
                                        val offset = Vector3(
                                            x = -(widthPx / 2
                                                    + (spokeHeightFactored * cos(angle))),
                                            y = spokeHeightFactored * sin(angle) - heightPx * 0.25f
                                        )

                                        contentNode.position = offset
                                        // Mirrors the card on the x axis.
                                        contentNode.scale = Vector3(-1f, 1f, 1f)
                                    }
                                }
                            }
                        // The holder is built as soon as the spoke loads, without waiting for the
                        // content build. The content node is added before its renderable is set.
                        // The holder and every child node carry the same label.
                        val labelNode = LabelHolderNode(sceneView.engine).apply {
                            contentNode.label = label
                            addChildNode(contentNode)
                            spokeNode.label = label
                            addChildNode(spokeNode)
                            anchorNode.label = label
                            addChildNode(anchorNode)
                            this.label = label
                        }

                        // Called only after the waypoint and spoke builds have both completed.
                        onReady(labelNode)
                    }
            }
    }

    /**
     * Runs onLaidOut once on the next global layout, because the listener removes itself before
     * calling it. If the observer is no longer alive, the callback never runs.
     */
    private fun View.awaitLayout(onLaidOut: (View) -> Unit) {
        viewTreeObserver
            .takeIf { it.isAlive }
            ?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    onLaidOut(this@awaitLayout)
                }
            })
    }

    companion object DensityHelper {

        fun dpToPx(dp: Float, context: Context): Float {
            val res: Resources = context.resources
            val metrics = res.displayMetrics
            // The scale is density dpi over the 160 baseline, so 420 dpi gives 2.625.
            val scale = metrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT
            return dp * scale
        }

        // Same 250 factor as the renderable sizers
        private fun computeScale(size: Int): Float {
            // The value converts pixels back to dp and divides by 250, so 250 dp maps to 1 scene
            // unit.
            return ViewRenderableHelpers.convertPxToDp(size) / 250
        }
    }
}
