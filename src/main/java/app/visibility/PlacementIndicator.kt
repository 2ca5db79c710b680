/*
 * Draws a flat placement marker on the AR plane at the screen centre, with an optional upright
 * preview image above it. All nodes hang off one anchorNode, which is added to the scene at
 * construction. onTrackingUpdate moves that node to each frame's plane hit and turns the settled
 * preview around the vertical axis. Its visibility changes go through setVisible, which tells the
 * delegate only when the state flips.
 */
package app.visibility

import io.github.sceneview.node.ImageNode
import io.github.sceneview.node.Node
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.google.ar.core.Plane
import dev.romainguy.kotlin.math.Float3
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.park.data.response.ar.scene.ArScenePlacement
import io.github.sceneview.ar.ARSceneView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import io.github.sceneview.ar.arcore.position

class PlacementIndicator(
    private var sceneView: ARSceneView,
    private var preview: ArScenePlacement.Preview?,
    private var scope: CoroutineScope,
    private var delegate: VisibilityListener
) {

    /**
     * Falls back to 1.6 when the preview gives no height. Both the marker size and the preview
     * height derive from this value.
     */
    private val height: Double = preview?.placementIndicatorHeight ?: 1.6
    private val radiusFactor: Float = 1.1f
    private val depth = 0.01f
    private val previewDepth = 0.1f
    private val delayMillis = 500L
    private var anchorNode = Node(sceneView.engine)
    private var placedNode: Node? = null
    private var pendingNode: Node? = null
    private var indicatorNode: Node? = null
    private var visible = false

    init {
        attach()
    }

    private fun attach() {
        createIndicator()
        anchorNode.isVisible = false
        sceneView.addChildNode(anchorNode)
    }

    fun createIndicator() {
        val placementTileBitmap =
            BitmapFactory.decodeResource(sceneView.context.resources, R.drawable.placement_tile)
        // An explicit radius wins; otherwise with height 1.6 the radius is 0.8 × 1.1 = 0.88,
        // giving a 1.76 × 1.76 tile.
        val radius = preview?.placementIndicatorRadius ?: (height / 2 * radiusFactor)
        val diameter = (radius * 2).toFloat()

        val indicatorImage = ImageNode(
            sceneView.materialLoader,
            placementTileBitmap!!,
            Float3(diameter, diameter, depth)
        )

        // Tilts the image plane by −90° about x so the tile lies flat on the floor.
        indicatorImage.rotation = Float3(-90f, 0f, 0f)
        indicatorImage.materialInstance.setDoubleSided(true)
        anchorNode.addChildNode(indicatorImage)
        indicatorNode = indicatorImage
    }

    /**
     * Gives null while the marker is hidden, which is how sendPlacementResult refuses to place
     * before a plane is hit.
     */
    fun getAnchorPose(): Float3? =
        if (!anchorNode.isVisible) null else anchorNode.worldPosition

    fun detach() {
        sceneView.removeChildNode(anchorNode)
    }

    fun showPreview(previewImage: Bitmap) {
        if (placedNode != null) {
            anchorNode.removeChildNode(placedNode!!)
        }
        pendingNode?.let { anchorNode.removeChildNode(it) }

        val placeHeight = height.toFloat()
        // For an 800 × 400 bitmap and height 1.6, the aspect is 2, so the preview is 3.2 wide by
        // 1.6 tall.
        val aspectRatio = previewImage.width.toFloat() / previewImage.height
        val width = placeHeight * aspectRatio

        val previewImageNode = ImageNode(
            sceneView.materialLoader,
            previewImage,
            Float3(width, placeHeight, previewDepth)
        )
        // Lifts the image by half its height so its bottom edge rests on the anchor point.
        previewImageNode.position = Float3(0f, placeHeight / 2, 0f)
        previewImageNode.rotation = Float3(0f, 0f, 0f)
        previewImageNode.materialInstance.setDoubleSided(true)

        val container = Node(sceneView.engine)
        container.addChildNode(previewImageNode)
        container.isVisible = visible
        anchorNode.addChildNode(container)
        pendingNode = container

        // The new preview is only tracked as the placed node after a short delay
        scope.launch {
            delay(delayMillis)
            if (pendingNode === container) {
                placedNode = container
                pendingNode = null
            }
        }
    }

    /**
     * The delegate hears only real changes, but the node flags are set on every call.
     */
    fun setVisible(visible: Boolean) {
        if (visible != this.visible) {
            delegate.onVisibilityChanged(visible)
        }

        anchorNode.isVisible = visible
        placedNode?.isVisible = visible
        this.visible = visible
    }

    fun updatePosition() {
        if (placedNode == null) {
            return
        }

        // Moves the camera point to the node's height so the direction is horizontal, and
        // lookTowards then only turns the preview about the vertical axis.
        val cameraXY = sceneView.cameraNode.worldPosition.copy(y = placedNode!!.worldPosition.y)
        val nodeDistanceVector = placedNode!!.worldPosition - cameraXY
        placedNode!!.lookTowards(nodeDistanceVector.copy(y = 0f))
    }

    fun onTrackingUpdate(planeDetected: Boolean) {
        updatePosition()

        // Hides only the anchor node directly, leaving the visible flag unchanged and the delegate
        // uncalled.
        if (!planeDetected) {
            anchorNode.isVisible = false
            return
        }

        // Hit-test the centre of the screen against the detected planes
        val frame = sceneView.frame ?: return
        val x = sceneView.width / 2f
        val y = sceneView.height / 2f
        val hitResults = frame.hitTest(x, y)

        val hitPlane = hitResults.firstOrNull {
            it.trackable is Plane
        } ?: return

        val plane = hitPlane.trackable as Plane
        // Walls, ceilings and downward planes leave the marker at its last spot and its visibility
        // unchanged.
        if (plane.type != Plane.Type.HORIZONTAL_UPWARD_FACING) {
            return
        }

        anchorNode.worldPosition = hitPlane.hitPose.position
        setVisible(true)
    }
}
