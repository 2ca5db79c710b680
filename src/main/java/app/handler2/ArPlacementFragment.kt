package app.handler2

import io.github.sceneview.node.Node
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.arscene3.ArLabelListener
import app.arscene3.ArSceneController
import app.arscene3.ArSceneStrings
import fragments.BaseFragment
import app.park.factory.ArViewModel
import Vk.ArSceneResults
import app.state.ArSceneHost
import app.ui.binding.ArPlayerBinding
import com.google.ar.core.Frame
import com.google.ar.core.Session
import gov.fendabex.mobileapp.park.data.response.ar.scene.ArScene
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.ar.custom.ARSnackbar
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.fragments.AudioTranscriptionFragment
import gov.fendabex.mobileapp.utils.handler.DeepLinkHandler
import io.github.sceneview.ar.ARSceneView
import dev.romainguy.kotlin.math.Float3 as Vector3
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * @class ArPlacementFragment
 * @description
 * A UI container fragment responsible for placing a single scene anchor into the AR environment
 * and orchestrating user interaction overlays such as audio playback, transcription, and
 * scene-switching controls.
 *
 * ### Responsibilities
 * - Initializes AR content placement using a resolved `PlacementResult`
 * - Displays and controls audio playback and transcription
 * - Handles user interaction via segmented controls and label links
 * - Coordinates between `ArSceneController`, `ArViewModel`, and AR engine (SceneView)
 * - Ensures lifecycle-aware resource cleanup and state propagation
 *
 */
class ArPlacementFragment : BaseFragment(), ArLabelListener {

    @Inject
    lateinit var deepLinkHandler: DeepLinkHandler

    companion object Factory {

        /**
         * @function create
         * @description Factory method to create a fragment instance with required placement result.
         *
         * @param placementResult A [ArSceneResults.PlacementResult] containing a resolved anchor and scene.
         * @return New instance of [ArPlacementFragment] with required arguments set.
         */
        fun create(placementResult: ArSceneResults.PlacementResult): ArPlacementFragment {
            return ArPlacementFragment().apply {
                arguments = bundleOf(
                    "placementAnchor" to placementResult.placementAnchor,
                    "scene" to placementResult.scene
                )
            }
        }
    }

    private var arSceneView: ARSceneView? = null
    private var sceneController: ArSceneController? = null
    private var segmentSelector: ArSceneStrings? = null
    private var binding: ArPlayerBinding? = null

    private val disposables = CompositeDisposable()

    /**
     * This is lazy so the arguments are read on first use, after create() has set them. A fragment
     * built without create() throws from requireArguments(), and a value of the wrong type throws
     * ClassCastException.
     */
    private val placementAnchor: ArSceneResults.ArPlacementAnchor by lazy {
        requireArguments().getSerializable("placementAnchor") as ArSceneResults.ArPlacementAnchor
    }

    private val scene: ArScene by lazy {
        requireArguments().getSerializable("scene") as ArScene
    }

    private val viewModel: ArViewModel by activityViewModels()

    /**
     * @function requireBinding
     * @description Safely retrieves the view binding for UI control.
     *
     * @return Non-null [ArPlayerBinding] for layout elements.
     * @throws IllegalStateException if view has not yet been created or has been destroyed.
     */
    private fun requireBinding(): ArPlayerBinding = checkNotNull(binding)

    /**
     * @function getReadyState
     * @description Ensures current ViewModel state contains `Ready<SceneData>` and returns it.
     *
     * @return Non-null [ArViewModel.ArState.Ready] containing [ArViewModel.ContentData.SceneData].
     * @throws IllegalStateException if the internal state is not of expected type.
     */
    private fun getReadyState(): ArViewModel.ArState.Ready {
        val state = viewModel.state.value as? ArViewModel.ArState.Ready
        // This throws unless the state is Ready and its data is SceneData. It is reached only when a
        // transcription with text is opened.
        check(state != null && state.data.data is ArViewModel.ContentData.SceneData) {
            "State is expected to be Ready<ArViewModel.ArData.SceneData>"
        }
        return state
    }

    /**
     * @function placeScene
     * @description
     * Loads the scene content, attaches it under two new nodes of the AR scene, moves the
     * outer node to the placement anchor's origin, turns it along the level direction away from
     * the anchor's look-at point, and then updates the scene controller and the ViewModel.
     *
     * @see ArSceneController.loadScenes
     * @see ArSceneController.updateTransform
     */
    private suspend fun placeScene() {
        // Each missing piece ends placement quietly, before any node is created or the ViewModel
        // is told anything.
        val controller = sceneController ?: return
        val sceneRoot = controller.loadScenes() ?: return
        val view = arSceneView ?: return

        val anchorNode = Node(view.engine)
        val contentNode = Node(view.engine)
        view.addChildNode(anchorNode)
        anchorNode.addChildNode(contentNode)
        contentNode.addChildNode(sceneRoot)
        anchorNode.worldPosition = placementAnchor.originPosition
        val nodePosition = anchorNode.worldPosition
        val anchorOffset = placementAnchor.lookAtPosition
        // The look-at point is subtracted component by component. For example, (2, 1.3, 5) minus
        // (0.5, 1, 1) gives (1.5, 0.3, 4).
        val offsetPosition = Vector3(
            nodePosition.x - anchorOffset.x,
            nodePosition.y - anchorOffset.y,
            nodePosition.z - anchorOffset.z
        )
        // The middle component is replaced with 0 before the direction is applied, so (1.5, 0.3, 4)
        // becomes (1.5, 0, 4).
        anchorNode.lookTowards(offsetPosition.copy(offsetPosition.x, 0.0f, offsetPosition.z))
        sceneController?.updateTransform(placementAnchor.transform)
        viewModel.onCloseClicked()
    }

    /**
     * @function onCreateView
     * @description
     * Inflates the layout, takes the scene view, scene controller and scene strings from the
     * hosting fragment or activity, starts the scene placement and binds the audio player and
     * the segmented picker.
     *
     * @throws IllegalStateException if neither the parent fragment nor the activity hosts a scene.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ArPlayerBinding.inflate(inflater, container, false)

        // A parent fragment takes precedence, and the activity is tried only when there is none.
        // If a parent fragment exists but is not an ArSceneHost, the activity is never tried and
        // IllegalStateException is thrown.
        val parentFragment = parentFragment ?: activity
        val sceneApiFragment = parentFragment as? ArSceneHost
            ?: throw IllegalStateException("SceneView not found")

        this.arSceneView = sceneApiFragment.sceneView
        this.sceneController = sceneApiFragment.getSceneLoader()
        this.sceneController?.dispatchEvent(this)
        this.segmentSelector = sceneApiFragment.scenePicker

        // This runs in the view lifecycle scope, so placement is cancelled if the view is
        // destroyed before it finishes.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            placeScene()
        }

        val audio = scene.audio
        if (audio != null) {
            // Without audio the player is hidden, and no transcription can be opened from it.
            requireBinding().player.bindAudio(audio) { transcription ->
                openTranscription(transcription)
            }
        } else {
            requireBinding().player.visibility = View.GONE
        }

        val selector = segmentSelector
        if (selector != null) {
            // The selected index is passed straight to the host's strings. The labels list and
            // apply() must agree on what each index refers to.
            requireBinding().picker.configure(selector.labels) { index, _ -> selector.apply(index) }
        } else {
            requireBinding().picker.visibility = View.GONE
        }

        // This is registered after the bindings are set up. Every session update then reaches the
        // controller while the view exists.
        arSceneView?.onSessionUpdated = ::onSessionUpdated

        return requireBinding().root
    }

    /**
     * @function openTranscription
     * @description Opens the bottom sheet displaying the audio transcription text.
     * Does nothing when the text is null or blank.
     *
     * @param text The transcription text.
     */
    private fun openTranscription(text: String?) {
        if (text.isNullOrBlank()) return
        AudioTranscriptionFragment.newInstance(text, getReadyState().data.parkCode)
            .show(childFragmentManager, "AudioTranscriptionFragment")
    }

    /**
     * @function onSessionUpdated
     * @description
     * Forwards each AR session update to the scene controller.
     *
     * @param session The current [Session] instance.
     * @param frame The current AR [Frame] state.
     */
    private fun onSessionUpdated(session: Session, frame: Frame) {
        sceneController?.pauseScenes()
    }

    /**
     * @function onDestroyView
     * @description Cleans up bindings and disposables to avoid memory leaks or lingering callbacks.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // A child that has already hooked in keeps its session listener.
        if (arSceneView?.onSessionUpdated == ::onSessionUpdated) arSceneView?.onSessionUpdated = null
        arSceneView = null
        sceneController = null
        segmentSelector = null
        binding = null
        // clear() keeps the container usable, unlike dispose(), so taps after the view is
        // recreated can still add subscriptions.
        disposables.clear()
    }

    /**
     * @override
     * @function onLabelSelected
     * @description Called when an AR label is tapped. Resolves and routes its associated deep link.
     *
     * - Parses the Uri from the label's link.
     * - Delegates navigation via [deepLinkHandler].
     * - Triggers `viewModel.onLabelTextShown()` once routing completes; routing errors are ignored.
     *
     * @param label The tapped AR [ArScene.Label]; nothing happens if it has no link.
     */
    override fun onLabelSelected(label: ArScene.Label) {
        label.link?.let { link ->
            Uri.parse(link)?.let { uri ->
                viewModel.onLabelClicked(label)
                // onErrorComplete turns a routing error into normal completion, so the error never
                // reaches subscribe. Nothing here switches back to the main thread before the
                // callback.
                deepLinkHandler.route(requireContext(), uri)
                    .subscribeOn(Schedulers.io())
                    .onErrorComplete()
                    .subscribe {
                        viewModel.onLabelTextShown(label)
                    }.let { disposables.add(it) }
            }
        }
    }

    /**
     * @function onViewCreated
     * @description
     * Called after view creation. Shows the scene's toast, if any, as a snackbar anchored to the audio player.
     *
     * @param view The root view returned by [onCreateView].
     * @param savedInstanceState Saved state bundle.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null toast shows no snackbar. The binding is present here because onCreateView has
        // already set it.
        scene.toast?.let { toast ->
            ARSnackbar.create(requireContext(), requireBinding().root, toast)
                .setAnchorView(requireBinding().player)
                .show()
        }
    }
}
