/*
 * Turns an ArScene description into a node tree on an ARSceneView, and sets up its lighting,
 * shadows and label taps. buildScene loads every model and label and puts them under one hidden
 * root node that it attaches to the view. It then gives a named receiver node the shadow material,
 * or adds a flat ground cube that carries it. setRootNode caches a built root, and buildScene
 * returns that root until reset clears it. updateScene rebuilds in a main-dispatcher coroutine
 * whose Job is kept so that later builds wait for it, and taps flow from handleTouch through a
 * throttled handler to the label listener.
 */
package app.arscene3

import android.net.Uri
import android.view.MotionEvent
import app.ar.label.ArLabelNode
import com.google.android.filament.IndirectLight
import com.google.android.filament.LightManager
import com.google.android.filament.Material
import com.google.android.filament.MaterialInstance
import com.google.android.filament.View
import com.google.android.filament.gltfio.FilamentInstance
import com.google.ar.sceneform.rendering.ViewAttachmentManager
import dev.romainguy.kotlin.math.Float3
import gov.fendabex.mobileapp.park.data.response.ar.scene.ArScene
import gov.fendabex.mobileapp.park.data.response.ar.scene.Transform
import io.github.sceneview.ar.ARSceneView
import io.github.sceneview.collision.HitResult
import io.github.sceneview.components.RenderableComponent
import io.github.sceneview.node.CubeNode
import io.github.sceneview.node.LightNode
import io.github.sceneview.node.ModelNode
import io.github.sceneview.node.Node
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import nodeutil.attachNode
import nodeutil.collectNodes
import nodeutil.prepareNode
import util.Throttler
import java.io.File

class ArSceneController2(
  private val sceneView: ARSceneView,
  private val viewAttachmentManager: ViewAttachmentManager,
  private val coroutineScope: CoroutineScope,
) {
  private var labelNodes: List<ArLabelNode> = emptyList()
  private var loadJob: Job? = null
  private var downloadedScene: Node? = null
  private var labelListener: ArLabelListener? = null
  /**
   * Label taps reach notifyLabelClick only through Throttler.throttle(600L), so the listener is
   * called through that wrapper and never directly from handleTouch.
   */
  private val labelTapHandler: (ArScene.Label) -> Unit = Throttler.throttle(600L) { notifyLabelClick(it) }

  /**
   * A null transform changes nothing, and rotate and translate are applied separately, so either
   * may be missing. Each list that is present must have at least three entries, because indexes 0
   * to 2 are read.
   */
  fun applyTransform(modelNode: Node, transform: Transform?) {
    if (transform == null) return
    transform.rotate?.let { rotate ->
      modelNode.rotation = Float3(rotate[0].toFloat(), rotate[1].toFloat(), rotate[2].toFloat())
    }
    transform.translate?.let { translate ->
      modelNode.position = Float3(translate[0].toFloat(), translate[1].toFloat(), translate[2].toFloat())
    }
  }

  fun reset() {
    sceneView.onTouchEvent = null
    // Puts back PCF because setupShadowLight switches the view to VSM. The load job is only
    // cancelled and dropped here.
    sceneView.view.setShadowType(View.ShadowType.PCF)
    // Clearing downloadedScene makes the next buildScene build a new tree instead of returning the
    // cached root.
    labelNodes = emptyList()
    downloadedScene = null
    loadJob?.cancel()
    loadJob = null
    labelListener = null
  }

  suspend fun buildScene(scene: ArScene, skipSceneUpdate: Boolean = false): Node {
    applyIndirectLight(sceneView)
    // Wait for a previous load to finish first
    loadJob?.join()

    // updateScene passes true, which keeps the current main light and shadow settings and does not
    // create another light.
    if (skipSceneUpdate.not()) setupShadowLight(scene)
    // Reuse the scene that has already been built
    downloadedScene?.let { return it }
    //model nodes
    val modelNodes = scene.nodes.map { node -> loadModelNode(node) }
    // labels
    labelNodes = scene.labels?.map { labelInfo -> createLabelNode(labelInfo) } ?: emptyList()
    val rootNode = Node(sceneView.engine)
    for (modelNode in modelNodes) {
      prepareNode(modelNode, false)
      rootNode.addChildNode(modelNode)
    }
    // buildScene attaches the root while it is still hidden and never makes it visible.
    rootNode.isVisible = false
    labelNodes.forEach { rootNode.addChildNode(it) }
    // Taps are handled only once a build gets this far, and reset removes the handler again.
    sceneView.onTouchEvent = ::handleTouch
    attachNode(rootNode, false, sceneView)
    // If a receiver name is given, the matching nodes get the material. If a shadow is given with
    // no name, a ground cube is added. If there is no shadow, neither happens.
    val receiverNodeName = scene.shadow?.receiverNodeName
    if (receiverNodeName != null) {
      applyShadowMaterialToNodes(receiverNodeName, rootNode)
    }else if (scene.shadow != null) {
      val groundNode = buildGroundShadowNode()
      rootNode.addChildNode(groundNode)
    }
    return rootNode
  }

  /**
   * Before the first build or after reset the list is empty, so this does nothing.
   */
  fun attachLabelViewsTo() {
    labelNodes.forEach { node -> node.onSceneUpdate(sceneView) }
  }

  fun updateScene(scene: ArScene) {
    // The pending load is cancelled before the new one starts. While a root is cached, buildScene
    // returns it, so nothing is rebuilt until reset has run.
    loadJob?.cancel()
    loadJob = coroutineScope.launch(Dispatchers.Main.immediate) {
      val root = buildScene(scene, skipSceneUpdate = true)
      setRootNode(root)
      setLoadJob(null)
    }
  }

  fun setLabelListener(listener: ArLabelListener?) {
    labelListener = listener
  }

  fun setRootNode(rootNode: Node?) {
    downloadedScene = rootNode
  }

  fun setLoadJob(job: Job?) {
    loadJob = job
  }

  fun setupShadowLight(arScene: ArScene) {
    // A scene without a shadow leaves the view's shadow settings and main light as they are.
    val shadow = arScene.shadow ?: return

    sceneView.view.setShadowingEnabled(true)

    val shadowOptions = LightManager.ShadowOptions().apply {
      // With no radius set, the blur width falls back to 12.
      blurWidth = shadow.radius?.toFloat() ?: 12f
      shadowFarHint = 0f
      shadowCascades = 1
      lispsm = true
    }

    sceneView.view.setShadowType(View.ShadowType.VSM)

    sceneView.view.setVsmShadowOptions(
      View.VsmShadowOptions().apply {
        anisotropy = 0
        mipmapping = true
        msaaSamples = 2
        highPrecision = false
        minVarianceScale = 0.5f
        lightBleedReduction = 0.15f
      }
    )

    val lightBuilder = LightManager.Builder(LightManager.Type.DIRECTIONAL).apply {
      intensity(100_000f)
      // The light points mostly straight down, with a small tilt toward negative z.
      direction(0.0f, -1.0f, -0.1f)
      castShadows(true)
      color(1.0f, 0.95f, 0.8f)
      this.shadowOptions(shadowOptions)
    }

    // Each call makes a new light node and puts it in place of the view's main light.
    val mainLight = LightNode(engine = sceneView.engine, builder = lightBuilder)
    sceneView.mainLightNode = mainLight
  }

  suspend fun joinLoadJob() {
    loadJob?.join()
  }

  private fun createLabelNode(labelInfo: ArScene.Label): ArLabelNode {
    val labelNode = ArLabelNode(sceneView, viewAttachmentManager, labelInfo)
    val (px, py, pz) = labelInfo.position
    labelNode.position = Float3(px.toFloat(), py.toFloat(), pz.toFloat())
    return labelNode
  }

  private suspend fun loadModelNode(sceneNode: ArScene.Node): ModelNode {
    val modelUrl = sceneNode.model.url
    val uri: String = Uri.fromFile(File(modelUrl)).toString()
    val filamentInstance: FilamentInstance? =
      sceneView.modelLoader.loadModelInstance(uri)
    checkNotNull(filamentInstance) { "Failed to load model instance from $uri" }
    return ModelNode(filamentInstance)
  }

  /**
   * The ground is a 100 by 0.1 by 100 cube at the origin, with a new shadow material instance on
   * each call.
   */
  private suspend fun buildGroundShadowNode(): Node {
    return CubeNode(sceneView.engine,
      size = Float3(100.0f, 0.1f, 100.0f),
      materialInstance = createShadowMaterialInstance(),
    ).also {
      it.position = Float3(0.0f, 0.0f, 0.0f)
      it.rotation = Float3(0f, 0f, 0f)
    }
  }

  private suspend fun loadShadowMaterial(): Material? {
    val loadedMaterial =
      sceneView.materialLoader.loadMaterial("materials/ground-shadow.filamat")
    return loadedMaterial
  }

  private suspend fun createShadowMaterialInstance(): MaterialInstance {
    val shadowMaterial = loadShadowMaterial()?: error("Failed to load shadow material")
    return sceneView.materialLoader.createInstance(shadowMaterial)
  }

  // Applies the shadow material to the first matching renderable node, searching children recursively
  private suspend fun applyShadowMaterialToNodes(
    receiverNodeName: String,
    node: Node
  ) {
    // A node has to match the name and also be renderable, and only material slot 0 is replaced.
    // The return stops the search below a match only, so sibling branches are still searched and
    // every match there gets its own instance.
    if (node.name == receiverNodeName && node is RenderableComponent) {
      val materialInstance = createShadowMaterialInstance()
      node.setMaterialInstanceAt(0, materialInstance)
      return
    }
    for (child in node.childNodes) {
      applyShadowMaterialToNodes(receiverNodeName, child)
    }
  }

  private fun handleTouch(motionEvent: MotionEvent, hitResult: HitResult?): Boolean {
    // Only an ACTION_UP that hit a node counts as a tap. Returning true consumes every touch
    // event.
    if (hitResult != null && motionEvent.action == MotionEvent.ACTION_UP) {
      dispatchLabelTap(hitResult)
    }
    return true
  }

  private fun dispatchLabelTap(hitResult: HitResult) {
    // Only the first ArLabelNode among the nodes that collectNodes gives for the hit node is used,
    // and a tap with no label node is ignored.
    val labelNode = collectNodes(hitResult.node).filterIsInstance<ArLabelNode>().firstOrNull() ?: return
    val labelData = labelNode.getLabelData()
    labelTapHandler(labelData)
  }

  private fun notifyLabelClick(link: ArScene.Label) {
    labelListener?.onLabelSelected(link)
  }

  companion object {
    fun applyIndirectLight(sceneView: ARSceneView) {
      // An existing indirect light is kept, so only the first buildScene on a view installs one.
      if (sceneView.indirectLight != null) return

      val vals = floatArrayOf(1f, 1f, 1f)
      // One irradiance band of (1, 1, 1) gives even white ambient light, which is then set to an
      // intensity of 30,000.
      val indirectLight = IndirectLight.Builder()
        .irradiance(1, vals)
        .build(sceneView.engine)
      sceneView.indirectLight = indirectLight
      indirectLight.intensity = 30_000f
    }

  }
}
