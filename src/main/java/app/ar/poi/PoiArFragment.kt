/*
 * A Fragment that runs the AR screen for points of interest: it shows an instructions overlay,
 * then a scanner view that registers the view model's anchor images with the ARCore session and
 * detects them through an ArSceneController. Two view model LiveData streams drive it. Changes to
 * `state` are sent to screen callbacks through observeArState, and `label` fills or hides the POI
 * card. Camera permission comes first: without it, only the controls panel shows, and its button
 * opens the app settings. A grant from the system dialog or from settings recreates the activity.
 * onViewCreated must create the ViewAttachmentManager before setupArContent, and it needs the
 * state to already be Ready with POIData.
 */
package app.ar.poi

import fragments.BaseFragment
import app.amenities2.ParkImageLoader
import app.ar.labels.ArSceneController
import app.arscene.LocationAnchor
import io.github.sceneview.ar.arcore.addAugmentedImage
import app.imagemodel.ColorSource
import app.imagemodel.HighLevel
import app.imagemodel.ImageUiModel
import app.imagemodel.LowLevel
import app.park.factory.ArViewModel
import app.arscene3.ArSceneController2 as ArSceneSetup
import app.ui.binding.ArFragmentBinding
import app.ui2.applyInsetPadding
import androidx.core.view.WindowInsetsCompat
import app.ui2.setDebouncedClickListener
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.ar.core.Config
import com.google.ar.sceneform.rendering.ViewAttachmentManager
import gallery.ParkImageAdapter
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.ar.view.activity.ArActivity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import mapping.collectImageUrls

class PoiArFragment : BaseFragment() {

    companion object {
        fun newInstance(): PoiArFragment {
            return PoiArFragment()
        }
    }

    /**
     * Non-null only between onCreateView and onDestroyView; reading `binding` outside that window
     * throws a NullPointerException.
     */
    private var _binding: ArFragmentBinding? = null
    private val viewModel by activityViewModels<ArViewModel>()
    /**
     * Assigned in onViewCreated; onPause and onResume depend on it, and so does showPoiView when
     * building the controller.
     */
    private lateinit var viewAttachmentManager: ViewAttachmentManager
    /**
     * Rebuilt on every Ready emission seen by showPoiView and released in onDestroyView, so at
     * most one controller is bound to the scene view.
     */
    private var waysidesController: ArSceneController? = null

    private val binding: ArFragmentBinding
        get() = _binding!!

    /**
     * Both launchers are registered as property initializers, because the Activity Result API
     * requires registration before the fragment is started.
     */
    private val locationSettingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handlePermissionResult(result)
        }

    private val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            handleCameraPermissionResult(granted)
        }

    /**
     * A grant recreates the activity so the AR session restarts with camera access. A refusal
     * leaves only the permission controls visible.
     */
    private fun handleCameraPermissionResult(granted: Boolean) {
        if (granted) {
            activity?.recreate()
        } else {
            showPermissionPrompt()
        }
    }

    // Back from the app settings screen: restart if the camera permission is now granted.
    private fun handlePermissionResult(result: ActivityResult) {
        // The settings screen returns nothing about permissions, so the result is ignored and the
        // permission is checked again directly.
        if (ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            activity?.recreate()
            return
        }
        showPermissionPrompt()
    }

    /**
     * Does nothing once the camera is granted. Otherwise the prompt panel is shown before the
     * system dialog, so a refusal leaves it in place.
     */
    private fun requestCameraPermission() {
        if (ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            showPermissionPrompt()
            cameraPermissionLauncher.launch(android.Manifest.permission.CAMERA)
        }
    }

    /**
     * Each call adds another observer tied to the view lifecycle. configureArSession and
     * showPoiView both call it, so one Ready emission reaches both callbacks. ReducedDataMode is
     * ignored.
     */
    private fun observeArState(
        onReady: (List<LocationAnchor>) -> Unit,
        onError: (String) -> Unit = {},
        onLoading: () -> Unit = {}
    ) {
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ArViewModel.ArState.Ready -> onReady(state.data.anchors)
                is ArViewModel.ArState.Error -> onError(state.errorMessage)
                is ArViewModel.ArState.Loading -> onLoading()
                is ArViewModel.ArState.ReducedDataMode -> Unit
            }
        }
    }

    private fun configureArSession() {
        // The fragment handles the camera permission itself through requestCameraPermission and
        // the two launchers.
        binding.sceneView.arCore.checkCameraPermission = false
        // Runs when the session is created. It disables light estimation, then waits for a Ready
        // state and adds one augmented image per anchor (name, bitmap, physical width as Float)
        // before reconfiguring the session.
        binding.sceneView.sessionConfiguration = { session, initialConfig ->
            initialConfig.lightEstimationMode = Config.LightEstimationMode.DISABLED

            observeArState(onReady = { locationAnchors ->
                val config = session.config
                config.lightEstimationMode =
                    com.google.ar.core.Config.LightEstimationMode.DISABLED
                locationAnchors.forEach { locationAnchor ->
                    config.addAugmentedImage(
                        session,
                        locationAnchor.name,
                        locationAnchor.imageBitmap,
                        locationAnchor.physicalWidth.toFloat()
                    )
                }
                session.configure(config)
            })
        }
    }

    /**
     * Reads the current state synchronously and throws unless it is Ready with POIData;
     * setupArContent calls it several times.
     */
    private fun getPoiReadyState(): ArViewModel.ArState.Ready =
        viewModel.state.value.let {
            if (it is ArViewModel.ArState.Ready && it.data.data is ArViewModel.ContentData.POIData) {
                it
            } else {
                throw IllegalStateException("State is expected to be Ready<ArViewModel.ArData.POIData>")
            }
        }


    /**
     * Show the AR viewer
     */
    private fun showPoiView(state: ArViewModel.ArState): Unit = with(binding) {
        // Only a Ready state can open the AR view; any other state returns with nothing changed.
        if (state !is ArViewModel.ArState.Ready) return

        viewModel.onScreenStarted()

        // Hides both the instructions overlay and the permission controls, so only the AR content
        // remains.
        overlay.root.visibility = View.GONE
        controls.root.visibility = View.GONE

        // On Ready, the progress container is hidden, the scanner shown and the controller
        // replaced with one built from the new anchors.
        observeArState(onReady = { locationAnchors ->
            topContainer.visibility = View.GONE
            scanner.root.visibility = View.VISIBLE

            waysidesController?.release()
            waysidesController = ArSceneController(
                context = requireContext(),
                sceneView = binding.sceneView,
                viewAttachmentManager = viewAttachmentManager,
                parkCode = state.data.parkCode,
                locationAnchors = locationAnchors,
                onImageDetected = viewModel::onImageViewed,
                onNodeClicked = { gestureListener ->
                    viewModel.onLabelSelected(
                        gestureListener,
                        requireContext(),
                    )
                }, onModelLoaded = {}
            )
            scanner.valueText.setDebouncedClickListener {
                // Uses only the first anchor and throws if the anchor list is empty.
                val location = locationAnchors.get(0).location
                val _latitude = location.latitude
                val _longitude = location.longitude

                // For example, latitude 12.5 and longitude -3.25 give "lat:12.5,long:-3.25".
                val name = "lat:$_latitude,long:$_longitude"

                // With no park name, tapping the scanner value does nothing.
                state.data.let { panel ->
                    panel.parkName?.let { parkName ->
                        viewModel.navigateToRoute(
                            parkName,
                            panel.parkCode,
                            name
                        )
                    }
                }
            }

            waysidesController?.setOverlayView(scanner.root)

        }, onError = { error ->
            showError(binding, error)
        }, onLoading = {
            showProgress(binding)
        })
    }

    /**
     * The error view's button leaves through closeArActivity, and the progress container is
     * hidden.
     */
    private fun showError(binding: ArFragmentBinding, errorMessage: String) {
        binding.errorView.show(errorMessage, R.string.return_to_map) {
            closeArActivity()
        }
        binding.topContainer.visibility = View.GONE
    }

    /**
     * Does nothing unless the host activity is an ArActivity.
     */
    private fun closeArActivity() {
        (requireActivity() as? ArActivity)?.loadExperience()
    }

    /**
     * Shown while loading; the Ready and error callbacks hide it again.
     */
    private fun showProgress(binding: ArFragmentBinding) {
        binding.topContainer.visibility = View.VISIBLE
    }

    /**
     * Leaves only the controls panel, with its button to the app settings, visible.
     */
    private fun showPermissionPrompt() = with(binding) {
        overlay.root.visibility = View.GONE
        scanner.root.visibility = View.GONE
        controls.root.visibility = View.VISIBLE
    }

    private fun observePoiSelection() {
        // A null place hides the POI card (see showPoiCard).
        viewModel.label.observe(viewLifecycleOwner) { place ->
            onPoiSelected(place)
        }
    }

    private fun onPoiSelected(place: ArViewModel.Place?) {
        showPoiCard(place)
    }

    private fun setupArContent() = with(binding) {
        val hasPermission =
            ContextCompat.checkSelfPermission(
                requireContext(),
                android.Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED

        // With the instructions flag and the camera granted, the overlay is skipped and the AR
        // view opens at once. The overlay below is still set up.
        if (viewModel.getHasInstructionsFlag() && hasPermission) {
            showPoiView(getPoiReadyState())
        }

        val site = getPoiReadyState().data.site
        val instructions = site.instructions
        // The first present source wins: animation URL, then animation asset, then image URL, then
        // text. With both an animation URL and an image URL, only the URL animation loads. With
        // none, the view is left unchanged.
        when {
            instructions?.animation?.url != null -> {
                overlay.animationView.setAnimationFromUrl(instructions.animation?.url)
            }

            instructions?.animation?.asset != null -> {
                overlay.animationView.setAnimation(instructions.animation?.asset)
            }

            instructions?.image?.url != null -> {
                context?.let {
                    ParkImageLoader(it).display(
                        overlay.animationView, ImageUiModel(
                            parkCode = getPoiReadyState().data.parkCode,
                            imageUrl = instructions.image?.url,
                            imageType = HighLevel,
                            backgroundColor = ColorSource.ResourceColor(R.color.gray)
                        )
                    )
                }
            }

            instructions?.text != null -> {
                // Text-only instructions fall back to a bundled JSON animation.
                overlay.animationView.setAnimation("ar-poi-instructions.json")
            }
        }
        overlay.animationView.setFailureListener {
            showLoadError(it)
        }
        // Null when there are no instructions, which clears the subtitle.
        overlay.subtitleText.text = instructions?.text
        // The state is read again at tap time, so this throws if it has left Ready with POIData.
        overlay.valueText.setDebouncedClickListener {
            viewModel.logInstruction(instructions)
            showPoiView(getPoiReadyState())
        }
        scanner.itemList.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        // Horizontal strip of the site's images, built once when the view is created.
        scanner.itemList.adapter =
            ParkImageAdapter(listOfUrls = site.collectImageUrls(), parkCode = getPoiReadyState().data.parkCode)
        // The header image works as a back button.
        image.setOnClickListener {
            viewModel.navigateBack()
        }

        // Status bar insets pad the views at the top of the screen.
        applyInsetPadding(errorView, WindowInsetsCompat.Type.statusBars())
        applyInsetPadding(image, WindowInsetsCompat.Type.statusBars())
        applyInsetPadding(controls.titleText, WindowInsetsCompat.Type.statusBars())

        setupStartButton()
    }


    /**
     * The throwable is not used; any animation failure gives the same toast.
     */
    private fun showLoadError(e: Throwable) {
        // Error occurred in loading animation; inform the user.
        Toast.makeText(
            requireContext(),
            "Unable to load animation instructions. Try later.",
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Opens this app's details page in system settings. The return is handled by
     * handlePermissionResult, which checks the camera permission again.
     */
    private fun setupStartButton() {
        binding.controls.valueText.setDebouncedClickListener {
            val intent =
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + requireContext().packageName))
            locationSettingsLauncher.launch(intent)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached here; the fragment manager adds the returned root to the container.
        _binding = ArFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The controller was built on binding.sceneView, so it is released before the binding is
        // cleared.
        waysidesController?.release()
        waysidesController = null
        _binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Keeps the attachment manager's lifecycle in step with the fragment's.
        viewAttachmentManager.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, the first one included.
        viewModel.onBackClicked()
        viewAttachmentManager.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must exist before setupArContent, which may call showPoiView at once.
        viewAttachmentManager = ViewAttachmentManager(requireContext(), binding.sceneView)

        ArSceneSetup.applyIndirectLight(binding.sceneView)

        // Throws unless the state is already Ready with POIData.
        setupArContent()

        configureArSession()

        // Comes after setupArContent so that, without permission, the prompt panel overrides
        // visibility already set.
        requestCameraPermission()

        observePoiSelection()
    }

    /**
     * If the state is not Ready, it returns before the visibility line, so the card keeps its
     * current visibility.
     */
    private fun showPoiCard(poiData: ArViewModel.Place?) = with(binding.panel) {
        val poiState = viewModel.state.value as? ArViewModel.ArState.Ready
        val parkCode = poiState?.data?.parkCode ?: return@with
        poiData?.let { data ->
            textTwo.text = data.title
            textOne.text = data.description
            ParkImageLoader(requireContext()).display(
                imageView = imageOne,
                model = ImageUiModel(
                    parkCode = parkCode,
                    imageUrl = data.image,
                    imageType = LowLevel,
                    backgroundColor = ColorSource.ResourceColor(R.color.gray),
                    withTransition = true
                )
            )
            // The listener is set again on each non-null selection; its action uses the view
            // model's current label, not this place.
            root.setDebouncedClickListener {
                viewModel.onLabelActionClicked(requireContext())
            }
        }
        // Null hides the card; any place shows it.
        root.visibility = if (poiData == null) View.GONE else View.VISIBLE
    }

}
