package app.handler

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import fragments.BaseFragment
import dev.romainguy.kotlin.math.Float3 as Vector3
import dev.romainguy.kotlin.math.normalize
import app.park.factory.ArViewModel
import app.park.factory.ArViewModel.PlaceType
import Vk.ArSceneResults as ArSceneFragmentFactory
import app.state.ArSceneHost
import app.ui.binding.DividerItemBinding
import app.ui2.setDebouncedClickListener
import com.google.ar.core.AugmentedImage
import com.google.ar.core.Frame
import com.google.ar.core.Session
import com.google.ar.core.TrackingState
import gov.fendabex.mobileapp.park.data.response.ar.scene.ArScene
import gov.fendabex.mobileapp.park.data.response.ar.scene.ArScenePlacement
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.ar.custom.ARSnackbar
import gov.fendabex.mobileapp.utils.handler.DeepLinkHandler
import io.github.sceneview.ar.ARSceneView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

/**
 * Controller for AR scene placement configuration.
 *
 * This fragment handles the logic for locating AR anchor images in the camera feed,
 * managing automatic or manual placement triggers, and routing users to associated
 * park resources through the [DeepLinkHandler].
 */
class ArSceneFragment : BaseFragment() {

    /** The AR view whose session updates are observed. */
    private var sceneView: ARSceneView? = null

    /** Handler for navigating to park entities based on AR content metadata. */
    @Inject
    lateinit var deepLinkHandler: DeepLinkHandler

    private var binding: DividerItemBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView.
     */
    private val requireBinding get() = binding!!

    private val configuration: ArSceneFragmentFactory.PlacementConfiguration by lazy(::createConfiguration)
    private val disposables = CompositeDisposable()
    private val arScene: ArScene by lazy(::createArScene)
    /**
     * Throws on first access unless the placement is an AnchorImage with content. The first read
     * happens in onCreateView, so a bad configuration fails when the view is built.
     */
    private val anchorImageContent: ArScenePlacement.AnchorImage.AnchorImageContent by lazy(::createAnchorImageContent)
    private val viewModel: ArViewModel by activityViewModels()

    /**
     * Extracts the initial configuration passed in the fragment arguments.
     */
    private fun createConfiguration(): ArSceneFragmentFactory.PlacementConfiguration {
        // The key must match the one written in newInstance. A missing argument makes
        // requireArguments throw.
        return requireArguments().getSerializable("config") as ArSceneFragmentFactory.PlacementConfiguration
    }

    /**
     * Retrieves the descriptive [ArScene] associated with this configuration.
     */
    private fun createArScene(): ArScene {
        return configuration.scene
    }

    /**
     * Extracts and validates the image-based anchor content from the placement.
     *
     * @throws IllegalStateException if the placement is not an anchor image or its content is missing.
     */
    private fun createAnchorImageContent(): ArScenePlacement.AnchorImage.AnchorImageContent {
        return (configuration.placement as? ArScenePlacement.AnchorImage)?.content
            ?: throw IllegalStateException("Invalid placement configuration")
    }

    /**
     * Calculates a target placement position relative to a detected image anchor.
     *
     * The position is moved along the image's Z-axis (normal) by the given distance.
     *
     * @param augmentedImage The detected AR image.
     * @param offsetDistance The distance to offset from the image center.
     * @return A [Vector3] representing the target world space position.
     */
    private fun computeOffsetPosition(augmentedImage: AugmentedImage, offsetDistance: Float): Vector3 {
        val pose = augmentedImage.centerPose
        val position = Vector3(pose.tx(), pose.ty(), pose.tz())

        // Determine the forward direction from the pose's Z-axis.
        val direction = pose.zAxis
        // Normalizing makes the offset length exactly offsetDistance, however long the pose axis
        // is.
        val normalizedDirection = normalize(Vector3(direction[0], direction[1], direction[2]))

        // Offset is applied in the negative Z direction.
        val offsetFactor = -offsetDistance
        val offset = Vector3(
            normalizedDirection.x * offsetFactor,
            normalizedDirection.y * offsetFactor,
            normalizedDirection.z * offsetFactor
        )

        return Vector3(position.x + offset.x, position.y + offset.y, position.z + offset.z)
    }

    /**
     * Attempts to place the AR scene at a location relative to the detected image.
     * Publishes the result through the activity's fragment result API.
     */
    fun placeSceneForImage(augmentedImage: AugmentedImage) {
        // The session callback can outlive the fragment, and requireActivity below would throw
        // once it is detached.
        if (!isAdded) return

        val targetPose = augmentedImage.centerPose
        // The scene sits 4 units from the image center along the image's negative Z axis, with y
        // reset to the anchor's height. For example, center (1, 2, 3) with Z axis (0, 0, 1) gives
        // (1, 2, -1).
        val anchorPosition = Vector3(targetPose.tx(), targetPose.ty(), targetPose.tz())

        // Keep the anchor's height for the placement position.
        val placementPosition = computeOffsetPosition(augmentedImage, 4.0f)
            .copy(y = anchorPosition.y)

        // The anchor is matched by its image URL against the detected image's name. With no match
        // the transform is null, and the result is still published.
        val configuredAnchor = anchorImageContent.anchors.find { anchor ->
            anchor.image.url == augmentedImage.name
        }?.sceneTransform

        val result = ArSceneFragmentFactory.PlacementResult(
            ArSceneFragmentFactory.ArPlacementAnchor(
                originPosition = placementPosition,
                lookAtPosition = anchorPosition,
                transform = configuredAnchor
            ),
            scene = arScene
        )

        // The view model hears of the image before the placement result goes out.
        viewModel.onImageViewed(augmentedImage.name)
        requireActivity().supportFragmentManager.setFragmentResult(
            "ar_scene_placement_request_key",
            bundleOf("ar_scene_placement_result_key" to result)
        )
    }

    /**
     * Processes updated trackables from the AR session to identify AR images
     * and trigger scene placement for each one that is tracking.
     */
    private fun onSessionUpdated(session: Session, frame: Frame) {
        // Every updated image that is still tracking publishes a result, so the same image can
        // trigger placement on many frames.
        for (augmentedImage in frame.getUpdatedTrackables(AugmentedImage::class.java)) {
            if (augmentedImage.trackingState == TrackingState.TRACKING) {
                placeSceneForImage(augmentedImage)
            }
        }
    }

    /**
     * Handles user click on the start button, requesting a switch to manual placement mode.
     */
    private fun onManualPlacementClick(view: View) {
        // Without a manual placement, the click does nothing.
        val manualPlacement = anchorImageContent.manualPlacement ?: return
        requireActivity().supportFragmentManager.setFragmentResult(
            "ar_scene_placement_mode_change_request_key",
            bundleOf(
                "ar_scene_placement_mode_change_result_key" to ArSceneFragmentFactory.PlacementModeChangeResult(
                    manualPlacement,
                    arScene,
                    0
                )
            )
        )
    }

    /**
     * Handles user click on the location button, routing to the associated park entity
     * (e.g., a specific visitor center, campground, or tour) via the [deepLinkHandler].
     */
    private fun onFindClick(view: View) {
        // A missing link id makes the click a no-op.
        val itemId = anchorImageContent.locationButton?.link?.id ?: return
        // Types that fromString does not map to one of the four cases below complete without
        // routing.
        val placeType = PlaceType.fromString(anchorImageContent.locationButton?.link?.type)

        val completable = when (placeType) {
            PlaceType.PLACE -> deepLinkHandler.routePlace(itemId, requireContext())
            PlaceType.VISITOR_CENTER -> deepLinkHandler.routeVisitorCenter(itemId, requireContext())
            PlaceType.CAMPGROUND -> deepLinkHandler.routeCampground(itemId, requireContext())
            PlaceType.THINGS_TO_DO -> deepLinkHandler.routeTour(itemId, requireContext())
            else -> Completable.complete()
        }

        // Routing is tied to the view. Clearing the disposables in onDestroyView drops any
        // navigation still in progress.
        disposables.add(
            completable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DividerItemBinding.inflate(inflater, container, false)

        // The host is looked up on the parent fragment first, then on the activity. If neither
        // supplies a scene view, view creation fails below.
        val parent = parentFragment ?: activity
        if (parent is ArSceneHost) {
            (parent.sceneView)?.let { view ->
                this.sceneView = view
                // If manual placement is not configured, hide the start prompt.
                if (anchorImageContent.manualPlacement == null) {
                    // INVISIBLE keeps the prompt's layout space, unlike the GONE used for the
                    // location button.
                    requireBinding.title.visibility = View.INVISIBLE
                }
                // Hook into the AR session update loop.
                sceneView?.onSessionUpdated = ::onSessionUpdated

                // Configure the location button.
                requireBinding.subtitle.text = anchorImageContent.locationButton?.title
                requireBinding.subtitle.visibility = if (anchorImageContent.locationButton == null) View.GONE else View.VISIBLE
                requireBinding.subtitle.setDebouncedClickListener(::onFindClick)

                return requireBinding.root
            }
        }
        throw IllegalStateException("SceneView not found")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stop receiving session updates, unless the next child has already hooked in; onCreateView
        // hooks in again for a new view.
        if (sceneView?.onSessionUpdated == ::onSessionUpdated) sceneView?.onSessionUpdated = null
        sceneView = null
        // Clearing rather than disposing keeps the container usable if a new view is created.
        disposables.clear()
        // After this, requireBinding throws until onCreateView runs again.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        anchorImageContent.instructions?.toast?.let { instruction ->
            ARSnackbar.create(
                requireContext(),
                requireBinding.root,
                instruction
            ).setSwipeEnabled(false)
                .setAnchorView(requireBinding.subtitle)
                .show()
        }

        requireBinding.title.setDebouncedClickListener(::onManualPlacementClick)
    }

    companion object {
        /**
         * Factory method to create a new [ArSceneFragment].
         */
        fun newInstance(configuration: ArSceneFragmentFactory.PlacementConfiguration): ArSceneFragment {
            return ArSceneFragment().apply {
                // The configuration must be Serializable, because createConfiguration reads it
                // back with getSerializable.
                arguments = bundleOf("config" to configuration)
            }
        }
    }
}
