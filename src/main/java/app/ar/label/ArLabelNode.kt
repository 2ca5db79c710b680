/*
 * Builds a camera-facing AR label from three view renderables (spoke, icon, text) plus a thin
 * background slab, and keeps that label sized and turned toward the camera. Construction runs at
 * init. The spoke, icon and text layouts load asynchronously in a chain; the icon's callback
 * assembles the sprite and hangs it under labelsNode, rootNode and this node, and the text
 * callback positions the text once its view has laid out. After that, onSceneUpdate, at most once
 * per interval, scales labelsNode by camera distance and turns rootNode toward the camera.
 */
package app.ar.label

import io.github.sceneview.node.CubeNode as BackgroundNode
import io.github.sceneview.node.Node as GestureListener
import io.github.sceneview.node.ViewNode as ModelNode
import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import dev.romainguy.kotlin.math.degrees
import dev.romainguy.kotlin.math.Float3 as Vector3
import com.google.ar.sceneform.rendering.DpToMetersViewSizer
import com.google.ar.sceneform.rendering.ViewRenderableHelpers
import com.google.ar.sceneform.rendering.ViewAttachmentManager
import com.google.ar.sceneform.rendering.ViewRenderable
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.park.data.response.ar.scene.ArScene
import io.github.sceneview.SceneView
import io.github.sceneview.ar.ARSceneView
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Represents a 3D label node in an AR scene.
 *
 * This class handles the rendering of a label, its associated 3D spoke,
 * and any children nodes, ensuring they face the camera and scale correctly
 * with distance.
 */
class ArLabelNode(
    private val sceneView: ARSceneView,
    private val viewAttachmentManager: ViewAttachmentManager,
    private val labelData: ArScene.Label,
) : GestureListener(sceneView.engine) {
    // Throttles scene updates.
    private var minUpdateIntervalMillis: Long = 1000
    /**
     * Starts at zero, so the first onSceneUpdate call always passes the throttle check.
     */
    private var lastUpdateMillis = 0L

    /**
     * Carries the distance-based scale and sits under rootNode, so scaling and the camera-facing
     * rotation live on separate nodes.
     */
    private val labelsNode = GestureListener(sceneView.engine)

    /**
     * Only node turned by alignToCamera; it is attached to this node only after the icon
     * renderable has loaded.
     */
    private val rootNode = GestureListener(sceneView.engine)

    init {
        buildLabel()
    }

    private fun buildLabel() {
        val context = sceneView.context
        // text
        val textNode =
            ModelNode(
                engine = sceneView.engine,
                modelLoader = sceneView.modelLoader,
                viewAttachmentManager = viewAttachmentManager,
            )

        // icon
        val iconNode =
            ModelNode(
                engine = sceneView.engine,
                modelLoader = sceneView.modelLoader,
                viewAttachmentManager = viewAttachmentManager,
            )

        // spoke
        val spokeNode =
            ModelNode(
                engine = sceneView.engine,
                modelLoader = sceneView.modelLoader,
                viewAttachmentManager = viewAttachmentManager,
            )

        var backgroundNode: BackgroundNode? = null

        // A missing spokeHeight falls back to 30 dp; at 480 dpi that is 30 × 3 × 1.4 = 126 px.
        val spokeHeight = Dimens.dpToPx((labelData.spokeHeight ?: 30).toFloat(), context).toInt()
        // Label height in scene units, computed from the spoke pixels plus a fixed 50 px; it is
        // reused as the background slab height and as the radius in positionLabelNode.
        val finalLabelHeightOffset = Dimens.scaleOf(spokeHeight + 50)
        // A zero spoke height also removes the pointer (0 px); otherwise the pointer is 6 dp,
        // which is 25 px at 480 dpi after toInt truncates 25.2.
        val spokePointerSize = Dimens.dpToPx(if (spokeHeight > 0) 6f else 0f, context).toInt()
        // Half the pointer size in scene units; the spoke node is lowered by this amount so its
        // center sits half a pointer below the sprite origin.
        val translationOffset = Dimens.scaleOf(spokePointerSize) / 2
        // The three renderables load one inside another's callback, so the icon waits for the
        // spoke and the text waits for the icon; thenAccept runs only on success, so a failed
        // earlier build stops the later ones.
        ViewRenderable
            .builder()
            .setView(context, R.layout.view_spoke)
            .setSizer(DpToMetersViewSizer(250))
            .build(sceneView.engine)
            .thenAccept { renderable ->
                val view = renderable.view
                // Resizes the spoke view to a square of the pointer size before it is rendered.
                view.findViewById<View>(R.id.view_spoke).layoutParams.apply {
                    width = spokePointerSize
                    height = spokePointerSize
                }
                spokeNode.renderable = renderable
                spokeNode.position = Vector3(y = -translationOffset)

                ViewRenderable
                    .builder()
                    .setView(context, R.layout.view_only_icon)
                    .setSizer(DpToMetersViewSizer(250))
                    .build(sceneView.engine)
                    .thenAccept { renderable ->
                        val view = renderable.view
                        view.findViewById<View>(R.id.view_only_icon).layoutParams.apply {
                            // Uses the same pixel height that finalLabelHeightOffset converts, so
                            // the icon matches the label height.
                            height = spokeHeight + 50
                        }
                        iconNode.renderable = renderable
                        // The icon gets priority 0 and the text gets 7, so the icon is drawn first
                        // and the text layers over it.
                        iconNode.renderable?.renderPriority = 0
                        // Tilts the icon 45° about z, the same angle at which positionLabelNode
                        // offsets the text.
                        iconNode.rotation = Vector3(z = 45f)
                        // parent container
                        val sprite = GestureListener(sceneView.engine).apply {
                            addChildNode(textNode)
                            addChildNode(iconNode)
                            addChildNode(spokeNode)
                        }
                        ViewRenderable
                            .builder()
                            .setView(context, R.layout.view_label)
                            .setSizer(DpToMetersViewSizer(250))
                            .build(sceneView.engine)
                            .thenAccept { renderable ->
                                val view = renderable.view
                                val textView = view.findViewById<TextView>(R.id.view_label)
                                textView.text = labelData.text
                                textNode.renderable = renderable
                                textNode.renderable?.renderPriority = 7
                                // Turning off depth culling lets the text draw even when other
                                // geometry is in front of it.
                                if (labelData.ignoresDepth == true) {
                                    textNode.renderable?.material?.setDepthCulling(false)
                                }
                                val backgroundHeight = finalLabelHeightOffset
                                // Width grows by 18 px per character plus the height; for "Lake"
                                // that is scaleOf(72) plus the height.
                                val backgroundWidth = Dimens.scaleOf(labelData.text.length * 18) + backgroundHeight
                                backgroundNode = createBackgroundNode(backgroundWidth, backgroundHeight)
                                // The slab joins the sprite only here, after the text renderable
                                // arrives.
                                backgroundNode?.let { sprite.addChildNode(it) }
                                // A view's width and height stay zero until it is laid out, so
                                // positioning waits for the first global layout.
                                waitForLayout(view) {
                                    positionLabelNode(textNode, finalLabelHeightOffset, it)
                                }
                            }
                        // Runs right after the text build starts, so the icon and spoke can appear
                        // before the text renderable exists.
                        labelsNode.addChildNode(sprite)
                        rootNode.addChildNode(labelsNode)
                        // textNode.renderable can still be null here, in which case its safe call
                        // does nothing; the text callback applies the same setting when it runs.
                        if (labelData.ignoresDepth == true) {
                            textNode.renderable?.material?.setDepthCulling(false)
                            iconNode.renderable?.material?.setDepthCulling(false)
                            spokeNode.renderable?.material?.setDepthCulling(false)
                        }
                        addChildNode(
                            rootNode
                        )
                    }
            }
    }

    /**
     * Starts from a point at 45° on a circle of radius textHeight, shifts it by half the text
     * width and back by half the text height in x, then lowers it by three quarters of the text
     * height in y, and finally negates x.
     */
    private fun positionLabelNode(
        textNode: ModelNode,
        textHeight: Float,
        view: View,
    ) {
        val viewWidth = view.width
        val viewHeight = view.height
        // A zero width means the view is unmeasured, and the text then keeps its default position.
        if (viewWidth > 0) {
            val widthM = Dimens.scaleOf(viewWidth)
            val heightM = Dimens.scaleOf(viewHeight)
            val verticalCenterAdjustment = heightM / 2f
            val positionX = cos(Math.PI.toFloat() / 4) * textHeight
            // Example: with textHeight 0.4, width 1 and height 0.2, positionX is 0.283 and offsetX
            // is 0.5 + 0.283 − 0.1 = 0.683.
            val offsetX = (widthM / 2f) + positionX - verticalCenterAdjustment
            val positionY = sin(Math.PI.toFloat() / 4) * textHeight
            // Same example: offsetY is 0.283 − 0.05 − 0.1 = 0.133, and x becomes −0.683 below.
            val offsetY = positionY - heightM * 0.25f - verticalCenterAdjustment
            textNode.position =
                Vector3(
                    -offsetX,
                    offsetY,
                )
            // A negative x scale mirrors the text view left to right.
            textNode.scale = Vector3(x = -1.0f, 1.0f, 1.0f)
        }
    }

    /**
     * Runs the callback once, after the view's next global layout; if the observer is no longer
     * alive, it returns without ever calling it.
     */
    private fun waitForLayout(
        view: View,
        callback: (view: View) -> Unit,
    ) {
        val liveViewObserver = view.viewTreeObserver
        if (!liveViewObserver.isAlive) {
            return
        }

        liveViewObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Stop listening after first call.
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    callback(view)
                }
            },
        )
    }

    /**
     * Creates a background node for the label.
     *
     * @param width The width of the background.
     * @param height The height of the background.
     * @return A [BackgroundNode] instance.
     */
    private fun createBackgroundNode(
        width: Float,
        height: Float,
    ): BackgroundNode {
        // A cube only 0.001 deep serves as a flat panel of the given width and height.
        val backgroundNode =
            BackgroundNode(
                engine = sceneView.engine,
                size = Vector3(x = width, y = height, z = 0.001f),
                materialInstance =
                    sceneView.materialLoader
                        .createColorInstance(
                            color = 0,
                            metallic = 0f,
                            reflectance = 0f,
                        ).apply {
                            // Double-sided so the panel stays visible from both faces after the
                            // 180° turn below.
                            setDoubleSided(true)
                        },
            )
        backgroundNode.rotation = Vector3(y = 180f)
        // Moves the panel's center half a width toward negative x and half a height up from the
        // sprite origin.
        backgroundNode.position = Vector3(-width / 2f, height / 2f)
        return backgroundNode
    }

    /**
     * Turns rootNode about the vertical axis only: the target takes the camera's x and z but the
     * label's own y, so the label faces the camera without tilting.
     */
    private fun alignToCamera(sceneView: SceneView) {
        val cameraWorldPosition = sceneView.cameraNode.worldPosition
        val labelCurrentPosition = rootNode.worldPosition
        val worldLabelLookAtPosition =
            Vector3(x = cameraWorldPosition.x, y = labelCurrentPosition.y, z = cameraWorldPosition.z)
        rootNode.lookAt(
            targetWorldPosition = worldLabelLookAtPosition,
            upDirection = Vector3(x = 0f, y = 1f, z = 0f),
        )
    }

    /**
     * Scales the label node based on its distance from the AR camera.
     *
     * This ensures labels remain a consistent visual size on screen as the user moves.
     */
    private fun scaleToDistance(sceneView: SceneView) {
        val midMipRatio = 12f
        val projection = sceneView.cameraNode.projectionTransform
        val cameraWorldPosition = sceneView.cameraNode.worldPosition
        // For a perspective projection, [1][1] equals 1/tan(fov/2), so this recovers the vertical
        // field of view; a value of 1 gives 2·atan(1) = 90°.
        val fovRadians = 2f * atan(1f / projection[1][1])
        val fovDegrees = degrees(fovRadians)
        val labelWorldPosition = labelsNode.worldPosition
        val distanceToLabel =
            Vector3(
                x = cameraWorldPosition.x - labelWorldPosition.x,
                y = cameraWorldPosition.y - labelWorldPosition.y,
                z = cameraWorldPosition.z - labelWorldPosition.z,
            )
        val distance =
            sqrt(
                (distanceToLabel.x * distanceToLabel.x) +
                    (distanceToLabel.y * distanceToLabel.y) +
                    (distanceToLabel.z * distanceToLabel.z),
            )
        // Scale grows linearly with distance, so on-screen size stays roughly constant; 2 m at 90°
        // gives 2 × 12 × 90 = 2160 on every axis.
        labelsNode.scale = Vector3(distance * midMipRatio * fovDegrees)
    }

    fun getLabelData() = labelData

    /**
     * Calls made less than minUpdateIntervalMillis after the last accepted one return at once;
     * with 1000 ms, scale and facing can trail camera movement by up to a second.
     */
    fun onSceneUpdate(sceneView: SceneView) {
        val currentTime = System.currentTimeMillis()
        if ((currentTime - lastUpdateMillis) < minUpdateIntervalMillis) return
        lastUpdateMillis = currentTime
        scaleToDistance(sceneView)
        alignToCamera(sceneView)
    }

    private companion object Dimens {
        fun dpToPx(
            dp: Float,
            context: Context,
        ): Float {
            // DENSITY_DEFAULT is 160, so 480 dpi gives a factor of 3; the extra 1.4 enlarges every
            // converted size by 40%.
            val densityDpi = context.resources.displayMetrics.densityDpi.toFloat()
            val pixelScale = densityDpi / DisplayMetrics.DENSITY_DEFAULT
            return dp * pixelScale * 1.4f
        }

        /**
         * Converts pixels to dp and divides by 250, the dp-per-meter value given to each
         * DpToMetersViewSizer, so sizes match the rendered views.
         */
        private fun scaleOf(value: Int): Float = (ViewRenderableHelpers.convertPxToDp(value) / 250)
    }
}
