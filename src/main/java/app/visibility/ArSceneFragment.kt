/*
 * Lets the user pick a spot on a horizontal AR plane for a scene and reports that spot back
 * through the activity's fragment result API. The fragment borrows the ARSceneView owned by an
 * ArSceneHost parent or activity and gives it a PlacementIndicator. It feeds each session frame to
 * the indicator, which moves a marker to the centre-screen plane hit and calls back
 * onVisibilityChanged. That callback swaps the instructions for the footer, location link and
 * snackbar. A footer tap posts the anchor and camera positions, together with the scene.
 */
package app.visibility

import fragments.BaseFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.amenities2.ParkImageLoader
import app.park.factory.ArViewModel
import app.state.ArSceneHost
import app.ui.binding.ArInstructionsBinding
import app.ui2.setDebouncedClickListener
import com.google.ar.core.Frame
import com.google.ar.core.Plane
import com.google.ar.core.Session
import gov.fendabex.mobileapp.park.data.response.ar.scene.ArScenePlacement
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.ar.custom.ARSnackbar
import Vk.ArSceneResults as ArSceneFragmentFactory
import gov.fendabex.mobileapp.utils.handler.DeepLinkHandler
import io.github.sceneview.ar.ARSceneView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

class ArSceneFragment : BaseFragment(), VisibilityListener {

    /**
     * Stores the configuration under "config", the same key the lazy configuration property reads
     * back as a Serializable.
     */
    companion object Factory {
        fun create(configuration: ArSceneFragmentFactory.PlacementConfiguration): ArSceneFragment {
            val fragment = ArSceneFragment()
            fragment.arguments = bundleOf("config" to configuration)
            return fragment
        }
    }

    private val configuration: ArSceneFragmentFactory.PlacementConfiguration by lazy {
        requireArguments().getSerializable("config") as ArSceneFragmentFactory.PlacementConfiguration
    }
    /**
     * Throws unless the placement is a PlacementPoint with content. Its first use is in
     * onViewCreated, so a bad configuration fails while the view is being set up.
     */
    private val placementContent: ArScenePlacement.PlacementPoint.PlacementPointContent by lazy {
        (configuration.placement as? ArScenePlacement.PlacementPoint)?.content
            ?: throw IllegalStateException("Invalid placement configuration")
    }
    /**
     * Stays null when the instructions carry no toast. Because it dereferences binding, it must
     * first be read while a view exists, and the showPlacementControls(false) call in
     * onViewCreated does that.
     */
    private val snackbar: ARSnackbar? by lazy {
        placementContent.instructions?.toast?.let {
            ARSnackbar.create(requireContext(), binding!!.root, it)
                .setAnchorView(binding!!.footer)
        }
    }
    private var sceneView: ARSceneView? = null
    private var placementIndicator: PlacementIndicator? = null
    /**
     * Latches to true once any plane has been seen and is never reset, so a later loss of planes
     * does not hide the indicator through this flag.
     */
    private var planeDetected = false
    private var binding: ArInstructionsBinding? = null
    lateinit var deepLinkHandler: DeepLinkHandler
    /**
     * Cleared, not disposed, in onDestroyView, so the same container can take subscriptions for a
     * new view.
     */
    private val disposables = CompositeDisposable()

    /**
     * Returns null when there are no previews or when previewIndex is outside the list.
     */
    private fun findPreview(): ArScenePlacement.Preview? {
        return placementContent.previews?.getOrNull(configuration.previewIndex)
    }

    private fun loadPreviewImage(imageUrl: String) {
        // Load preview image
        val disposable = ParkImageLoader(requireContext())
            .fetchImage(imageUrl, configuration.parkCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorComplete() // A failed fetch leaves the indicator without a preview
            .subscribe { bitmap -> placementIndicator?.showPreview(bitmap) }
        disposables.add(disposable)
    }

    /**
     * Does nothing unless the indicator is visible, because getAnchorPose is then null, and the
     * camera node is available.
     */
    private fun sendPlacementResult() {
        val pose = placementIndicator?.getAnchorPose() ?: return
        val cameraPose = sceneView?.cameraNode?.worldPosition ?: return
        val anchor = ArSceneFragmentFactory.ArPlacementAnchor(
            pose,
            cameraPose,
            placementContent.freePlacement?.sceneTransform
        )

        // Takes the marker out of the scene so it does not linger over the placed content.
        placementIndicator?.detach()

        requireActivity().supportFragmentManager.setFragmentResult(
            "ar_scene_placement_request_key",
            bundleOf(
                "ar_scene_placement_result_key" to ArSceneFragmentFactory.PlacementResult(
                    anchor,
                    configuration.scene
                )
            )
        )
    }

    /**
     * The visible argument means the indicator is showing: the instructions are hidden and the
     * placement controls are shown, and the reverse when it is false.
     */
    private fun showPlacementControls(visible: Boolean) {
        if (!visible) {
            binding!!.instructions.stopAnimation()
        }

        binding!!.instructions.setVisible(!visible)
        binding!!.footer.visibility = if (visible) View.VISIBLE else View.GONE

        if (visible) {
            val tvFind = binding!!.subtitle
            tvFind.visibility = View.VISIBLE
            tvFind.text = placementContent.locationButton?.title
            // This line decides the subtitle's visibility; it stays hidden when there is no
            // location button.
            tvFind.visibility = if (placementContent.locationButton == null) View.GONE else View.VISIBLE
            tvFind.setOnClickListener {
                placementContent.locationButton?.link?.id?.let { id ->
                    val type = placementContent.locationButton?.link?.type
                    // Routes by link type, and unknown types complete at once. Errors are
                    // swallowed by the empty error handler, so a failed route leaves the screen
                    // unchanged.
                    val disposable = when (ArViewModel.PlaceType.fromString(type)) {
                        ArViewModel.PlaceType.PLACE -> deepLinkHandler.routePlace(id, requireContext())
                        ArViewModel.PlaceType.VISITOR_CENTER ->
                            deepLinkHandler.routeVisitorCenter(
                                id,
                                requireContext()
                            )
                        ArViewModel.PlaceType.CAMPGROUND ->
                            deepLinkHandler.routeCampground(
                                id,
                                requireContext()
                            )
                        ArViewModel.PlaceType.THINGS_TO_DO -> deepLinkHandler.routeTour(id, requireContext())
                        else -> Completable.complete()
                    }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({}, {})
                    disposables.add(disposable)
                }
            }
            // Anchors the snackbar above the location subtitle when it is shown, otherwise above
            // the footer.
            if (placementContent.instructions?.toast != null) {
                val snackbar = snackbar
                if (snackbar != null) {
                    if (placementContent.locationButton == null) {
                        snackbar.setAnchorView(binding!!.footer)
                    } else {
                        snackbar.setAnchorView(tvFind)
                    }
                    snackbar.show()
                }
            }
        } else {
            binding!!.subtitle.visibility = View.GONE
            snackbar?.dismiss()
        }
    }

    override fun onVisibilityChanged(visible: Boolean) {
        showPlacementControls(visible)
    }

    /**
     * Runs on every session update. Planes are queried only until the first is found, and then the
     * indicator gets the latched flag.
     */
    fun onSessionUpdated(session: Session, frame: Frame) {
        if (!planeDetected) {
            val detectedPlanes = sceneView?.session?.getAllTrackables(Plane::class.java)
            if (!detectedPlanes.isNullOrEmpty()) {
                planeDetected = true
            }
        }

        placementIndicator?.onTrackingUpdate(planeDetected)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ArInstructionsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stop receiving session updates, unless the next child has already hooked in.
        if (sceneView?.onSessionUpdated == ::onSessionUpdated) sceneView?.onSessionUpdated = null
        binding = null
        disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Looks for a parent fragment first and falls back to the activity; either must implement
        // ArSceneHost.
        sceneView = ((parentFragment ?: activity) as? ArSceneHost)?.sceneView
            ?: throw IllegalStateException("SceneView not found")
        placementIndicator = PlacementIndicator(
            sceneView!!,
            findPreview(),
            viewLifecycleOwner.lifecycleScope,
            this
        )
        // A bound reference, which onDestroyView compares against so it only unhooks its own
        // handler.
        sceneView!!.onSessionUpdated = ::onSessionUpdated
        binding!!.instructions.setInstructions(placementContent.instructions)
        binding!!.footer.setDebouncedClickListener { sendPlacementResult() }
        // Starts in the instructions state until the indicator first reports that it is visible.
        showPlacementControls(false)
        findPreview()?.image?.let { loadPreviewImage(it.url) }
        // A tap before any plane has been detected is ignored.
        binding!!.footer.setOnClickListener {
            if (!planeDetected) return@setOnClickListener
            sendPlacementResult()
        }
    }
}
