/*
 * Places a selected wildlife model in an ARCore scene through SceneView, at the item's distance in
 * yards converted to meters. Nothing is placed until the first upward-facing horizontal plane is
 * found, and that plane then supplies the ground height. On every session update it reports the
 * horizontal camera-to-model distance to the listener and stretches a flat indicator between
 * camera and model. Selection goes setSelectedItem, refreshSelection, then the debounced
 * placeItem, which cancels in-flight work and launches placement on the main-immediate scope.
 * clearNodes removes the scene nodes and dispose stops coroutines and the animation.
 */
package app.arscene4

import android.animation.ValueAnimator
import android.net.Uri
import androidx.compose.ui.graphics.Color
import app.ar.tracking.TrackingListener
import app.arscene.Transform as Transform2
import app.arscene.SceneData
import app.arscene.WildlifeItem
import app.geometry.GeoMath
import app.util.Debouncer
import com.google.ar.core.Config
import com.google.ar.core.Frame
import com.google.ar.core.Plane
import com.google.ar.core.Session
import com.google.ar.core.TrackingFailureReason
import dev.romainguy.kotlin.math.Float3
import dev.romainguy.kotlin.math.normalize
import io.github.sceneview.ar.ARSceneView
import io.github.sceneview.node.CameraNode
import io.github.sceneview.node.CylinderNode
import io.github.sceneview.node.ModelNode
import io.github.sceneview.node.Node
import io.github.sceneview.node.PlaneNode
import java.io.File
import kotlin.math.sqrt
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ArSceneController(
    private val sceneView: ARSceneView,
) {
    /**
     * SupervisorJob keeps one failed child, such as a model load that throws, from cancelling the
     * scope, and the empty handler swallows that exception so the placement just ends without a
     * model.
     */
    private val scope = CoroutineScope(
        SupervisorJob() + Dispatchers.Main.immediate + CoroutineExceptionHandler { _, _ -> },
    )

    private var selectedItem: WildlifeItem? = null
    private var modelNode: Node? = null
    private var distanceIndicator: PlaneNode? = null
    private var planeMarker: CylinderNode? = null
    private var animator: ValueAnimator? = null
    /**
     * Set once from the first upward-facing plane and never reset here; it gates placeItem and
     * supplies the ground height for placement, marker and indicator.
     */
    private var plane: Plane? = null

    private var listener: TrackingListener? = null

    init {
        // Prepare the [ARSceneView]
        sceneView.apply {
            planeRenderer.isVisible = false
            // Depth is enabled only when the device supports automatic depth; instant placement
            // and light estimation are turned off.
            sessionConfiguration = { session, config ->
                config.depthMode = if (session.isDepthModeSupported(Config.DepthMode.AUTOMATIC)) {
                    Config.DepthMode.AUTOMATIC
                } else {
                    Config.DepthMode.DISABLED
                }
                config.instantPlacementMode = Config.InstantPlacementMode.DISABLED
                config.lightEstimationMode = Config.LightEstimationMode.DISABLED
            }
            // Both callbacks are wired here, so frame updates and tracking failures reach the
            // controller as soon as the session runs.
            onSessionUpdated = this@ArSceneController::onSceneUpdateListener
            onTrackingFailureChanged = this@ArSceneController::onTrackingFailureChanged
            // A 1000 m far plane keeps models placed at long distances inside the view frustum.
            cameraNode.far = 1000.0f
        }
    }

    // Places the selected item at most once per 500 ms burst of selection changes
    private val debouncedSelection: (WildlifeItem?) -> Unit =
        Debouncer.debounce(scope, 500L, true, true, ::placeItem)

    private suspend fun loadModelNodes(
        data: SceneData,
    ): Node {
        // Each node url is read as a local file path and turned into a file URI; a failed load
        // throws, which aborts the whole scene load.
        val children = data.nodes.mapNotNull { node ->
            val file = File(node.url)
            val uri = Uri.fromFile(file).toString()
            val modelInstance = sceneView.modelLoader.loadModelInstance(uri) ?: error("Failed to load model from ${node.url}")
            val modelNode = ModelNode(modelInstance)
            modelNode.applyBounds(node.transform)
            modelNode
        }
        // Children are grouped under one empty parent so the whole scene can be positioned,
        // animated and removed as one node.
        val merged = Node(sceneView.engine)
        children.forEach { child -> merged.addChildNode(child) }
        GeoMath.centerOn(merged, false, sceneView)
        return merged
    }

    private fun updateDistanceLabel() {
        // Without a listener there is nobody to report to, so no work is done.
        val slot = listener ?: return
        // Horizontal distance only: both points are flattened to y = 0
        val start = sceneView.cameraNode.worldPosition.copy(y = 0.0f)
        val end = modelNode?.worldPosition?.copy(y = 0.0f) ?: return
        val delta = end - start
        // Both points have y = 0, so this is ground distance: camera at (0, 1.6, 0) and model at
        // (3, 0, 4) give 5 m.
        val length = sqrt(x = delta.x * delta.x + delta.y * delta.y + delta.z * delta.z)
        slot.onDistanceUpdated(length)
    }

    private fun onSceneUpdateListener(
        session: Session,
        frame: Frame,
    ) {
        // Only planes updated in this frame are checked, and the first upward-facing one is taken.
        val detected = frame.getUpdatedTrackables(Plane::class.java).firstOrNull { plane ->
            plane.type == Plane.Type.HORIZONTAL_UPWARD_FACING
        }
        // Runs only on the first detection; refreshing the selection places an item chosen before
        // tracking began.
        if (detected != null && plane == null) {
            plane = detected
            listener?.onTrackingResumed()
            refreshSelection(selectedItem)
        }
        updateDistanceLabel()
        updateIndicator()
    }

    private fun onTrackingFailureChanged(
        reason: TrackingFailureReason?,
    ) {
        listener?.onTrackingFailed(reason)
    }

    /**
     * Starts the model 5 m ahead at plane height, facing away from the camera, then glides it to
     * the target distance after 4 s over 1 s.
     */
    private suspend fun placeModelInFront(
        modelNode: Node,
        item: WildlifeItem,
    ) {
        // Remove any existing model node from the scene tree
        if (this.modelNode != null) {
            sceneView.removeChildNode(this.modelNode!!)
            this.modelNode = null
        }

        // Compute target distance (adjusting for yards-to-meters conversion)
        val distance = item.distance * 0.9144f

        // Get the camera node
        val cameraNode = sceneView.cameraNode

        // Calculate the target height (e.g., aligned with the detected plane)
        val targetHeight = plane?.centerPose?.ty() ?: 0f

        // Initial position at a fixed distance (5.0f) from the camera
        val initialDistance = 5.0f
        // At 100 yards the target is 91.44 m ahead.
        val initialPosition = computeOffsetFromCamera(cameraNode, initialDistance, targetHeight)

        // Final position at the user-specified distance (in meters)
        val finalPosition = computeOffsetFromCamera(cameraNode, distance, targetHeight)

        // Set initial position on the model node
        modelNode.worldPosition = initialPosition

        // Horizontal direction from the camera to the node
        val lookAt = modelNode.worldPosition - cameraNode.worldPosition

        // Orient the node along that direction
        modelNode.lookTowards(lookAt.copy(y = 0.0f))

        // Animate to the final position
        withContext(Dispatchers.Main) {
            // animateTo returns once the animator starts, so the node is stored and added while
            // still at its initial position.
            modelNode.animateTo(target = finalPosition, delay = 4_000, duration = 1_000)
        }

        // Keep a reference to the active model node
        this.modelNode = modelNode

        // Add to the scene tree
        sceneView.addChildNode(modelNode)
    }

    /**
     * Draws a 1 mm thick translucent disc under the camera at plane height whose radius is the
     * item distance in meters, marking the target range; any previous marker is replaced.
     */
    private fun showPlaneMarker(
        item: WildlifeItem,
    ) {
        val found = plane ?: return
        val cameraNode = sceneView.cameraNode
        val distance = item.distance * 0.9144f
        val planeMarkerNode = CylinderNode(
            engine = sceneView.engine,
            radius = distance,
            height = 0.001f,
            materialInstance = sceneView.materialLoader.createColorInstance(
                Color.Black.copy(alpha = 0.6f),
                0.0f,
                0.0f,
                0.0f,
            ),
        )
        planeMarkerNode.priority = 0
        val pose = found.centerPose
        val ty = pose.ty()
        val position = cameraNode.worldPosition.copy(y = ty)
        planeMarkerNode.worldPosition = position

        planeMarker?.also(sceneView::removeChildNode)
        planeMarker = planeMarkerNode
        sceneView.addChildNode(planeMarkerNode)
    }

    /**
     * The old model disappears at once while the debounced placement waits.
     */
    private fun refreshSelection(item: WildlifeItem?) {
        modelNode?.let { node ->
            sceneView.removeChildNode(node)
            modelNode = null
        }
        debouncedSelection(item)
    }

    // Cancels pending placements and places the item once a plane has been detected
    private fun placeItem(item: WildlifeItem?) {
        // Without a plane nothing happens; the first plane detection calls refreshSelection again,
        // which retries placement.
        if (item == null || plane == null) return
        // Cancels every child of the scope, including a previous placement and any preload started
        // by loadItems.
        scope.coroutineContext.cancelChildren()
        scope.launch {
            modelNode?.let { node ->
                sceneView.removeChildNode(node)
                modelNode = null
            }
            updateIndicator()
            // A cached scene node is reused; otherwise it is loaded and cached on the item.
            var node = item.scene.sceneNode
            if (node == null) {
                node = loadModelNodes(item.scene)
            }
            item.scene.sceneNode = node
            // The indicator is created once and reused for later selections.
            val indicator = distanceIndicator ?: createDistanceIndicator()
            distanceIndicator = indicator
            placeModelInFront(node, item)
            showPlaneMarker(item)
        }
        // Fires right after launching, so it can run before the model has been placed.
        listener?.onFrameUpdated(item)
    }

    /**
     * Hides the indicator while no model exists; otherwise sizes it from camera to model.
     */
    private fun updateIndicator() {
        val modelNode = modelNode
        val distanceIndicator = distanceIndicator
        distanceIndicator?.isVisible = modelNode != null
        modelNode ?: return
        val start = sceneView.cameraNode.worldPosition.copy()
        val end = modelNode.worldPosition.copy()
        updateIndicatorTransform(start, end)
    }

    /**
     * Unlike the label, this length keeps the vertical difference.
     */
    private fun updateIndicatorTransform(start: Float3, end: Float3) {
        val distanceIndicator = distanceIndicator ?: return
        // Calculate the direction vector from start to end
        val delta = end - start
        val length = sqrt(delta.x * delta.x + delta.y * delta.y + delta.z * delta.z)
        // With no selection the indicator geometry is left as it was.
        val item = selectedItem ?: return
        // For 50 yards, u_maxDistance becomes 45.72.
        val meters = item.distance * 0.9144f

        distanceIndicator.updateGeometry(
            size = Float3(
                x = DEFAULT_DISTANCE_INDICATOR_SIZE,
                y = 0.001f,
                z = length,
            ),
        )

        distanceIndicator
            .materialInstance
            .setParameter("u_distance", length)

        distanceIndicator
            .materialInstance
            .setParameter("u_minDistance", meters - 0.83612734f)

        distanceIndicator
            .materialInstance
            .setParameter("u_maxDistance", meters)

        distanceIndicator
            .materialInstance
            .setParameter("u_size", DEFAULT_DISTANCE_INDICATOR_SIZE, length)

        // Position at the midpoint of the start and end points
        val ty = plane?.centerPose?.ty() ?: 0f
        // The indicator sits at the midpoint at plane height, aims at the model, then turns 180°
        // about y.
        val position = (start + end) / 2f
        distanceIndicator.worldPosition = (position.copy(y = ty))

        distanceIndicator.lookAt(end.copy(y = ty))
        distanceIndicator.rotation = distanceIndicator.rotation.copy(
            y = distanceIndicator.rotation.y + 180f,
        )
    }

    /**
     * Starts with zero length; updateIndicatorTransform stretches it every frame. It stores and
     * adds itself, so callers need not add it again.
     */
    private suspend fun createDistanceIndicator(): PlaneNode {

        // Define the initial size
        val scale = Float3(DEFAULT_DISTANCE_INDICATOR_SIZE, 0.001f, 0f)

        // Load the distance indicator material
        val asset = sceneView.materialLoader.loadMaterial(
            DISTANCE_INDICATOR_MATERIAL,
        ) ?: error("Failed to load material for distance indicator")

        // Create a material instance from the asset
        val materialInstance = sceneView.materialLoader.createInstance(asset)

        // Create the plane node for the indicator
        val cylinderNode = PlaneNode(
            engine = sceneView.engine,
            size = scale,
            materialInstance = materialInstance,
        )

        // Set the render priority and the corner radius
        cylinderNode.priority = 1
        // Corner radius is a quarter of the width: 0.6 × 0.25 = 0.15.
        cylinderNode.materialInstance.setParameter("u_cornerRadius", DEFAULT_DISTANCE_INDICATOR_SIZE * 0.25f)

        // Store the reference to the new distance indicator
        distanceIndicator = cylinderNode

        // Add the distance indicator to the scene
        sceneView.addChildNode(cylinderNode)
        return cylinderNode
    }

    /**
     * Preloads and caches scene nodes; a failed load stops the rest, and placeItem's cancellation
     * also stops this preload.
     */
    fun loadItems(items: List<WildlifeItem>) {
        scope.launch {
            items.forEach { item ->
                if (item.scene.sceneNode == null) {
                    val loaded = loadModelNodes(item.scene)
                    item.scene.sceneNode = loaded
                }
            }
        }
    }

    fun setSelectedItem(selected: WildlifeItem?) {
        // Selecting the same item again does nothing; null clears the model without placing
        // anything.
        if (selected == selectedItem) return
        selectedItem = selected
        refreshSelection(selected)
    }

    fun setListener(slot: TrackingListener?) {
        listener = slot
    }

    /**
     * After scope.cancel, later launches never run; scene nodes stay until clearNodes.
     */
    fun dispose() {
        scope.coroutineContext.cancelChildren()
        animator?.cancel()
        scope.cancel()
    }

    fun getSelectedItem(): WildlifeItem? {
        return selectedItem
    }

    /**
     * Leaves plane and selectedItem untouched, so the next selection change can place again.
     */
    fun clearNodes() {
        modelNode?.also(sceneView::removeChildNode)
        modelNode = null
        distanceIndicator?.also(sceneView::removeChildNode)
        distanceIndicator = null
        planeMarker?.also(sceneView::removeChildNode)
        planeMarker = null
    }

    /**
     * Linear interpolation from the current position: progress 0.5 puts the node halfway. The
     * shared animator field allows only one running animation.
     */
    private suspend fun Node.animateTo(
        target: Float3,
        delay: Long,
        duration: Long,
    ) {
        withContext(Dispatchers.Main) {
            // Get the starting position of the node
            val start = worldPosition
            // Calculate the total movement vector
            val delta = target - start

            this@ArSceneController.animator?.cancel()
            val animator = ValueAnimator.ofFloat(
                0.0f,
                1.0f,
            ).apply {
                setDuration(duration)

                addUpdateListener { animation ->
                    val progress = animation.animatedValue as Float
                    val movement = delta * progress
                    position = start + movement
                }

                // The delay runs before the first update, so the node waits at its start for that
                // long.
                startDelay = delay
            }
            this@ArSceneController.animator = animator
            animator.start()
        }
    }

    /**
     * Applies rotate, scale and translate only when present; absent parts keep the node's
     * defaults.
     */
    private fun ModelNode.applyBounds(transform: Transform2?) {
        transform ?: return

        transform.rotate?.also { rotate ->
            rotation = rotate.copy(y = rotate.y)
        }

        transform.scale?.also { scale = it }
        transform.translate?.also { position = it }
    }

    private fun computeOffsetFromCamera(
        cameraNode: CameraNode,
        distance: Float,
        ty: Float?,
    ): Float3 {
        val position = cameraNode.worldPosition
        val forward = cameraNode.forwardDirection
        // The forward vector is flattened and normalized so camera pitch doesn't shorten the
        // distance: forward (0, -0.5, -0.866) becomes (0, 0, -1), and 10 m lands 10 m ahead
        // horizontally.
        val planar = normalize(forward.copy(y = 0.0f))
        val offset = planar * distance
        val output = position
            .copy()
            .plus(offset)
        // A null height keeps the camera's own height.
        ty?.also { height ->
            output.y = height
        }
        return output
    }

    private companion object {
        /**
         * Width of the indicator strip in meters.
         */
        const val DEFAULT_DISTANCE_INDICATOR_SIZE = 0.6f
        const val DISTANCE_INDICATOR_MATERIAL = "materials/distance-indicator.filamat"
    }
}
