package zaldevex

import com.google.android.filament.Engine
import com.google.ar.core.Pose
import com.google.ar.core.Trackable
import com.google.ar.core.TrackingState
import dev.romainguy.kotlin.math.Float3
import dev.romainguy.kotlin.math.Quaternion
import io.github.sceneview.node.Node

/**
 * A node placed on an ARCore trackable. [onFirstCallback] hears each tracking-state change and
 * [onLastCallback] each update of the trackable.
 */
open class TrackedNode<T : Trackable>(
    engine: Engine,
    private val onFirstCallback: ((TrackingState) -> Unit)? = null,
    private val onLastCallback: ((T) -> Unit)? = null,
) : Node(engine) {

    var trackable: T? = null
        set(value) {
            field = value
            value?.let { onTrackableUpdated(it) }
        }

    var trackingState: TrackingState = TrackingState.STOPPED
        protected set(value) {
            if (field != value) {
                field = value
                updateVisibility()
                onFirstCallback?.invoke(value)
            }
        }

    /** The trackable's pose in world space, applied to the node's position and rotation. */
    var pose: Pose = Pose.IDENTITY
        set(value) {
            field = value
            position = Float3(value.tx(), value.ty(), value.tz())
            quaternion = Quaternion(value.qx(), value.qy(), value.qz(), value.qw())
        }

    @Suppress("UNCHECKED_CAST")
    open fun onTrackableUpdated(trackable: Trackable) {
        trackingState = trackable.trackingState
        onLastCallback?.invoke(trackable as T)
    }
}
