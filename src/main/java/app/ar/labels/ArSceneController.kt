/*
 * Tracks ARCore augmented images each frame and, when one matches a location anchor by name,
 * builds a node tree that places that anchor's labels around the image. The session-update
 * callback drives everything. A new or replacing image goes through onAugmentedImageFound, which
 * rebuilds the tree. Every frame after that, the target node is turned by the image's yaw plus the
 * anchor's bearing, each label is positioned from geographic offsets, pivots turn to the camera,
 * and anchors are scaled with distance. The three node lists are filled together per label, and
 * release undoes the listeners and nodes.
 */
package app.ar.labels

import android.content.Context
import android.view.View
import app.arscene.LocationAnchor
import ar.zenvinia.LabelNodeFactory
import com.google.ar.core.AugmentedImage
import com.google.ar.core.Camera
import com.google.ar.core.Frame
import com.google.ar.core.Session
import com.google.ar.core.TrackingState
import com.google.ar.sceneform.rendering.ViewAttachmentManager
import geo.GeoMath
import rotation.RotationState
import io.github.sceneview.math.toRotation
import io.github.sceneview.node.Node as GestureListener
import dev.romainguy.kotlin.math.Quaternion as QuaternionFactory
import dev.romainguy.kotlin.math.RotationsOrder as RotationOrder
import dev.romainguy.kotlin.math.Float3 as Vector3
import io.github.sceneview.ar.ARSceneView
import zaldevex.AugmentedImageNode
import io.github.sceneview.ar.arcore.getUpdatedAugmentedImages as updatedAugmentedImages
import kotlin.math.atan
import kotlin.math.log10
import kotlin.math.min
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Manages augmented image detection and label placement in the scene.
 */
class ArSceneController(
    private val context: Context,
    private val sceneView: ARSceneView,
    private val viewAttachmentManager: ViewAttachmentManager,
    parkCode: String,
    private val locationAnchors: List<LocationAnchor>,
    private val onImageDetected: (String) -> Unit,
    private val onNodeClicked: (GestureListener?) -> Unit,
    private val onModelLoaded: () -> Unit
) {

    /**
     * The node for the image currently followed. It stays null until the first tracked image, and
     * whether it is null decides which tracking rule onSceneUpdateListener applies.
     */
    private var imageNode: AugmentedImageNode? = null
    /**
     * Root of the label tree; label positions are read in its frame, which updateTargetRotation
     * turns each frame.
     */
    private var targetNode: TargetNode? = null
    private var overlayView: View? = null

    private val labelAttacher = LabelNodeFactory(sceneView, viewAttachmentManager, parkCode)
    /**
     * These three lists are filled in step, one entry each per loaded label, so the same index in
     * each list belongs to one label; the per-frame passes walk each list on its own.
     */
    private val labelNodes = mutableListOf<LabelNode>()
    private val anchorNodes = mutableListOf<GestureListener>()
    private val pivotNodes = mutableListOf<GestureListener>()

    init {
        sceneView.onSessionUpdated = { session, frame ->
            onSceneUpdateListener(session, frame)
        }
        // A far plane of 1000 keeps labels up to 250 km away (compressed to 1000) inside the clip
        // range.
        sceneView.cameraNode.far = 1000.0f
        // Taps forward the hit node to the caller, and that node may be null.
        sceneView.setOnGestureListener(onSingleTapUp = { _, node ->
            onNodeClicked(node)
        })
    }

    private fun clearNodes() {
        // Only the target node is detached here; the image node is swapped later in
        // onAugmentedImageFound. The lists are only ever filled while a target node exists.
        targetNode?.let { node ->
            sceneView.removeChildNode(node)
            labelNodes.clear()
            pivotNodes.clear()
            anchorNodes.clear()
        }
    }

    private fun onAugmentedImageFound(augmentedImage: AugmentedImage) {
        clearNodes()
        // Matched by image name. With no match the target is null, so onImageDetected is skipped
        // and no labels load, but empty nodes are still added.
        val target = locationAnchors.find { it.name == augmentedImage.name }

        // Notify when image is found
        target?.name?.let { name -> onImageDetected(name) }

        val newImageNode = AugmentedImageNode(sceneView.engine, augmentedImage)
        targetNode = TargetNode(newImageNode.engine).apply {
            this.target = target
        }
        overlayView?.visibility = View.GONE

        // Load label models and attach them to the target node
        val labels = targetNode?.target?.labels ?: emptyList()
        // Each label gets four nested nodes, label → pivot → anchor → model. Position, facing and
        // scale are then set on separate nodes each frame without overwriting one another.
        labels.forEach { label ->
            labelAttacher.loadLabel(label) { labelModelNode ->
                val labelNode = LabelNode(sceneView.engine, label)
                labelNodes.add(labelNode)

                val pivotNode = GestureListener(sceneView.engine)
                pivotNodes.add(pivotNode)

                val anchorNode = GestureListener(sceneView.engine)
                anchorNodes.add(anchorNode)

                anchorNode.addChildNode(labelModelNode)
                pivotNode.addChildNode(anchorNode)
                labelNode.addChildNode(pivotNode)
                // Added under the target node, so the label's position is read in the target's
                // rotated frame.
                targetNode?.addChildNode(labelNode)
            }
        }

        // The previous image node is detached before the new one is stored, so only one stays in
        // the scene.
        imageNode?.let { sceneView.removeChildNode(it) }
        imageNode = newImageNode
        sceneView.addChildNode(newImageNode)
        val newTargetNode = targetNode ?: return
        sceneView.addChildNode(newTargetNode)
        // Called once the label loads have been requested, not from inside their callbacks.
        onModelLoaded()
    }

    private fun onSceneUpdateListener(session: Session, frame: Frame) {
        val updatedAugmentedImages = frame.updatedAugmentedImages()
        // The first image needs TRACKING. After that, a different image only takes over under
        // FULL_TRACKING, so an image known only by a last pose does not replace the one in use.
        // Updates to the current image trigger nothing here.
        updatedAugmentedImages.forEach { augmentedImage ->
            if (imageNode == null) {
                if (augmentedImage.trackingState == TrackingState.TRACKING) {
                    onAugmentedImageFound(augmentedImage)
                }
            } else if (imageNode?.augmentedImage != augmentedImage) {
                if (augmentedImage.trackingMethod == AugmentedImage.TrackingMethod.FULL_TRACKING) {
                    onAugmentedImageFound(augmentedImage)
                }
            }
        }

        val localTarget = targetNode
        if (localTarget != null) {
            // With a target node but no image node, this returns from the whole frame update,
            // skipping label positions and scales as well.
            val localImageNode = imageNode ?: return
            val target = localTarget.target
            // A target without a bearing is treated as bearing 0.
            updateTargetRotation(
                localImageNode,
                localTarget,
                target?.bearing?.toFloat() ?: 0F
            )
        }

        updateLabelPositions()
        updateAnchorScales(frame.camera)
        updateNodeScales()
    }

    /**
     * Turns each pivot toward the camera's world position so labels face the viewer; size is
     * handled in updateAnchorScales.
     */
    private fun updateNodeScales() {
        val camPos = sceneView.cameraNode.worldPosition
        pivotNodes.forEach { it.lookAt(camPos) }
    }

    /**
     * Needs a target with a location; otherwise labels keep their last positions.
     */
    private fun updateLabelPositions() {
        val localTarget = targetNode
        if (localTarget != null) {
            val target = localTarget.target
            if (target != null) {
                val location = target.location
                if (location != null) {
                    labelNodes.forEach { labelNode ->
                        val label = labelNode.label
                        var delta = GeoMath.planarDelta(location, label.location)
                        val distance = GeoMath.distance(GeoMath.projection(), delta)
                        val bearingDelta = GeoMath.bearing(GeoMath.projection(), delta)
                        // A missing label altitude gives a difference of 0, and a missing anchor
                        // altitude counts as 0.
                        var altitudeDelta = label.location.altitude?.let { it - (location.altitude ?: 0.0) } ?: 0.0

                        val DISTANCE_THRESHOLD = 250.0
                        if (distance > DISTANCE_THRESHOLD) {
                            // Past 250 the distance is compressed on a log scale, never beyond the
                            // real one (e.g. 260 → 254, 1000 → 400, 10000 → 650). Only the spot
                            // along the bearing moves; the label keeps its direction.
                            val scaleFactor = DISTANCE_THRESHOLD
                            val adjustedDistance = DISTANCE_THRESHOLD + scaleFactor * log10(distance / DISTANCE_THRESHOLD)
                            delta = GeoMath.fromBearing(GeoMath.projection(), bearingDelta, adjustedDistance)
                            // Altitude shrinks by the same ratio so the elevation angle is kept,
                            // e.g. 1000 → 400 scales it by 0.4.
                            altitudeDelta *= (adjustedDistance / distance).toFloat()
                        }

                        // Planar x maps to scene x, altitude to y, and planar y to negative z.
                        labelNode.position = Vector3(delta.x, altitudeDelta.toFloat(), -delta.y)
                    }
                }
            }
        }
    }

    /**
     * The yaw is the image's yaw from YXZ Euler angles plus the anchor bearing. For VERTICAL and
     * DEGREES_45, the image rotation is first combined with a fixed −90° or −45° turn about X
     * before the yaw is read. HORIZONTAL, other and null orientations read the yaw directly.
     */
    private fun updateTargetRotation(
        imageNode: AugmentedImageNode,
        node: GestureListener,
        bearing: Float
    ) {
        val newBearing: Float
        when (targetNode?.target?.orientation) {
            LocationAnchor.Orientation.VERTICAL -> {
                val flatQuaternion =
                    QuaternionFactory.fromAxisAngle(Vector3(1f, 0f, 0f), -90f)
                newBearing = bearing + imageNode.quaternion
                    .times(flatQuaternion)
                    .toEulerAngles(RotationOrder.YXZ)
                    .y
            }

            LocationAnchor.Orientation.DEGREES_45 -> {
                val flatQuaternion =
                    QuaternionFactory.fromAxisAngle(Vector3(1f, 0f, 0f), -45f)
                newBearing = bearing + imageNode.quaternion
                    .times(flatQuaternion)
                    .toEulerAngles(RotationOrder.YXZ)
                    .y
            }

            LocationAnchor.Orientation.HORIZONTAL -> {
                newBearing = imageNode.quaternion
                    .toEulerAngles(RotationOrder.YXZ)
                    .y + bearing
                // The rotation set at the end from orientation.value replaces this one whenever
                // that value is not null.
                node.rotation = (
                    QuaternionFactory.fromAxisAngle(Vector3(0f, 1f, 0f), newBearing).toRotation()
                )
            }

            else -> {
                newBearing = imageNode.quaternion
                    .toEulerAngles(RotationOrder.YXZ)
                    .y + bearing
                node.rotation = (
                    QuaternionFactory.fromAxisAngle(Vector3(0f, 1f, 0f), newBearing).toRotation()
                )
            }
        }
        // The first call creates the RotationState and later calls pass the new bearing to update,
        // both with 1.0f. The node's final rotation comes from its value.
        if (targetNode?.orientation != null) {
            targetNode?.orientation?.update(
                newBearing,
                1.0f
            )
        } else {
            val orientation = RotationState(newBearing, 1.0f)
            targetNode?.orientation = orientation
        }

        targetNode?.orientation?.value?.let { rotation ->
            node.rotation = (
                QuaternionFactory.fromAxisAngle(Vector3(0f, 1f, 0f), rotation).toRotation()
            )
        }
    }

    private fun updateAnchorScales(camera: Camera) {
        // Despite its name, this holds an angle in radians: half the vertical camera field of
        // view, 2·atan(h/(2·fy))·0.5, scaled by min(1, viewWidth/viewHeight ÷
        // imageHeight/imageWidth). For example, h=480 and fy=500 give 2·atan(0.48)≈0.895, so
        // ≈0.448 when the factor is 1.
        val screenHeightMeters = 2.0f * atan(
            (camera.imageIntrinsics.imageDimensions[1] /
                    (2F * camera.imageIntrinsics.focalLength[1])).toDouble()
        ).toFloat() * min(
            1f,
            sceneView.width / sceneView.height.toFloat() /
                    (camera.imageIntrinsics.imageDimensions[1] /
                            camera.imageIntrinsics.imageDimensions[0].toFloat())
        ) * 0.5F

        // a is π/2 − θ, so sin θ / sin a equals tan θ and fov is 2·tan θ, the vertical view extent
        // per unit of distance. For θ≈0.448, fov≈0.96.
        val a =
            Math.toRadians(180.0) - screenHeightMeters - Math.toRadians(90.0)
        val c = sin(screenHeightMeters)
        val b = sin(a)
        val fov = c * 1 / b * 2

        // Extent per dp of view width per unit of distance, times 250. For example, fov 0.96 on a
        // 1080 px view at density 3 (360 dp) gives 0.96/360·250≈0.667.
        val pixels =
            fov / ((sceneView.width) / (context.resources.displayMetrics.density)) * 250
        anchorNodes.forEach { anchorNode ->
            val cam = sceneView.cameraNode.worldPosition
            val pos = anchorNode.worldPosition
            val dist = Vector3(
                cam.x - pos.x,
                cam.y - pos.y,
                cam.z - pos.z
            )
                .let { sqrt((it.x * it.x + it.y * it.y + it.z * it.z).toDouble()) }
                .toFloat() * pixels

            // Scale grows linearly with camera distance, so the model keeps a steady on-screen
            // size; at distance 10 with the figure above, the scale is ≈6.67.
            anchorNode.scale = (
                Vector3(dist.toFloat())
            )
        }
    }


    fun release() {
        // Listeners are detached first so that no frame update or tap reaches this controller once
        // its nodes are gone.
        sceneView.onSessionUpdated = null
        sceneView.setOnGestureListener(onSingleTapUp = { _, _ -> })
        targetNode?.let { sceneView.removeChildNode(it) }
        targetNode = null
        imageNode?.let { sceneView.removeChildNode(it) }
        imageNode = null
        labelNodes.clear()
        pivotNodes.clear()
        anchorNodes.clear()
        overlayView = null
    }

    /**
     * The view stored here is only used to be hidden when an image is found.
     */
    fun setOverlayView(view: View) {
        overlayView = view
    }
}
