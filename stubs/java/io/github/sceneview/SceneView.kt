// Stand-in for SceneView's SceneView (io.github.sceneview, not served here): a plain SurfaceView that
// keeps the scene the app builds (child nodes, camera, lights, loaders, callbacks) and renders nothing.
package io.github.sceneview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.SurfaceView
import com.google.android.filament.Engine
import com.google.android.filament.IndirectLight
import com.google.android.filament.Skybox
import com.google.android.filament.View
import io.github.sceneview.collision.HitResult
import io.github.sceneview.loaders.MaterialLoader
import io.github.sceneview.loaders.ModelLoader
import io.github.sceneview.node.CameraNode
import io.github.sceneview.node.LightNode
import io.github.sceneview.node.Node

open class SceneView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    sharedEngine: Engine? = null,
) : SurfaceView(context, attrs, defStyleAttr, defStyleRes) {
    val engine: Engine = sharedEngine ?: Engine.create()
    val modelLoader: ModelLoader = ModelLoader(engine, context)
    val materialLoader: MaterialLoader = MaterialLoader(engine, context)
    val view: View = View()

    open val cameraNode: CameraNode = CameraNode(engine)
    var mainLightNode: LightNode? = null
    var indirectLight: IndirectLight? = null
    var skybox: Skybox? = null

    private val nodes = mutableListOf<Node>()
    var childNodes: List<Node>
        get() = nodes.toList()
        set(value) {
            nodes.toList().forEach { removeChildNode(it) }
            value.forEach { addChildNode(it) }
        }

    /** Called once per rendered frame; nothing renders here, so the app or a test calls it. */
    var onFrame: ((frameTimeNanos: Long) -> Unit)? = null

    /** Touches on the scene, with the node hit, if any. */
    var onTouchEvent: ((e: MotionEvent, hitResult: HitResult?) -> Boolean)? = null

    var onSingleTapUp: ((e: MotionEvent, node: Node?) -> Unit)? = null
        private set
    var onSingleTapConfirmed: ((e: MotionEvent, node: Node?) -> Unit)? = null
        private set

    fun addChildNode(node: Node) {
        node.parent = null
        if (node !in nodes) nodes.add(node)
    }

    fun addChildNodes(nodes: List<Node>) = nodes.forEach { addChildNode(it) }

    fun removeChildNode(node: Node) {
        nodes.remove(node)
    }

    fun removeChildNodes(nodes: List<Node>) = nodes.forEach { removeChildNode(it) }

    /**
     * Only the tap-up and tap-confirmed callbacks are kept. onDown, onShowPress and onLongPress
     * are dropped, whereas SceneView hands all five to its gesture detector.
     */
    fun setOnGestureListener(
        onDown: ((e: MotionEvent, node: Node?) -> Unit)? = null,
        onShowPress: ((e: MotionEvent, node: Node?) -> Unit)? = null,
        onSingleTapUp: ((e: MotionEvent, node: Node?) -> Unit)? = null,
        onSingleTapConfirmed: ((e: MotionEvent, node: Node?) -> Unit)? = null,
        onLongPress: ((e: MotionEvent, node: Node?) -> Unit)? = null,
    ) {
        this.onSingleTapUp = onSingleTapUp
        this.onSingleTapConfirmed = onSingleTapConfirmed
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // No hit test runs here, so the callback always gets a null hit. Every ACTION_UP counts as
        // a tap on no node, even after a drag, and onSingleTapConfirmed is never called.
        val handled = onTouchEvent?.invoke(event, null) ?: false
        if (event.action == MotionEvent.ACTION_UP) {
            onSingleTapUp?.invoke(event, null)
        }
        return handled || super.onTouchEvent(event)
    }

    open fun destroy() {
        nodes.toList().forEach { it.destroy() }
        nodes.clear()
    }
}
