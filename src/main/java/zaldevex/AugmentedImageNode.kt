/*
 * A scene node that follows one ARCore augmented image and is visible only while the image's
 * tracking method is in an allowed set. By default, that set is full tracking and last known pose.
 * Each trackable update runs the base logic, records the tracking method and, under full tracking,
 * moves the node to the image's centre pose.
 */
package zaldevex

import com.google.android.filament.Engine
import com.google.ar.core.AugmentedImage
import com.google.ar.core.AugmentedImage.TrackingMethod
import com.google.ar.core.Trackable
import com.google.ar.core.TrackingState

open class AugmentedImageNode(
    engine: Engine,
    val augmentedImage: AugmentedImage,
    private var showExtent: Boolean = false,
    private val visibleTrackingMethods: Set<TrackingMethod> = setOf(
        TrackingMethod.FULL_TRACKING,
        TrackingMethod.LAST_KNOWN_POSE
    ),
    onFirstCallback: ((TrackingState) -> Unit)? = null,
    private val onTrackingMethodChanged: ((trackingMethod: TrackingMethod) -> Unit)? = null,
    onLastCallback: ((AugmentedImage) -> Unit)? = null
) : TrackedNode<AugmentedImage>(engine, onFirstCallback = onFirstCallback, onLastCallback = onLastCallback) {

    // Last tracking method reported for the image; changes refresh visibility and notify the listener.
    protected open var lastTrackingMethod = TrackingMethod.NOT_TRACKING
        set(value) {
            if (field != value) {
                field = value
                updateVisibility()
                onTrackingMethodChanged?.invoke(value)
            }
        }

    init {
        trackable = augmentedImage
    }

    /**
     * The node is visible only when the base node is visible and the current method is allowed.
     * The setter writes only the base flag.
     */
    override var isVisible: Boolean
        get() = super.isVisible && trackingMethod in visibleTrackingMethods
        set(value) {
            super.isVisible = value
        }

    /**
     * The cast fails for any trackable that is not an AugmentedImage.
     */
    override fun onTrackableUpdated(trackable: Trackable) = updateAugmentedImage(trackable as AugmentedImage)

    open val trackingMethod: TrackingMethod
        get() = augmentedImage.trackingMethod

    open fun updateAugmentedImage(augmentedImage: AugmentedImage) {
        super.onTrackableUpdated(augmentedImage)
        // Reads the constructor's augmentedImage property; the parameter only feeds the base
        // update.
        lastTrackingMethod = this.augmentedImage.trackingMethod
        // Under last-known-pose tracking, the node can stay visible but keeps its previous pose
        // and scale.
        if (trackingState == TrackingState.TRACKING &&
            this.trackingMethod == TrackingMethod.FULL_TRACKING) {
            pose = this.augmentedImage.centerPose
            if (showExtent) {
                // Match the node's x/z scale to the image's physical extent, keeping y.
                scale = scale.copy(x = this.augmentedImage.extentX, z = this.augmentedImage.extentZ)
            }
        }
    }
}
