/*
 * Hosts an AR camera scene and swaps onboarding, placement and placement-confirmation child
 * fragments into one container, driven by states observed from a fragment-scoped view model. Scene
 * content comes from the activity-scoped ArViewModel, which must be Ready with SceneData; the
 * isReady accessor throws otherwise. One scene loader is built lazily from the scene list, and it
 * is released on a grid-picker back reset and when the view is destroyed. Camera permission is
 * checked before any state is observed. If it is denied, a panel offers the app settings screen,
 * and once it is granted the activity is recreated.
 */
package app.state

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.arscene3.ArSceneController
import app.arscene3.ArSceneController3
import app.arscene3.ArSceneStrings
import app.arscene3.SceneFactory
import fragments.BaseFragment
import app.park.factory.ArViewModel
import app.ui.binding.ArFragmentBinding
import app.ui2.applyInsetPadding
import app.ui2.setDebouncedClickListener
import com.google.ar.sceneform.rendering.ViewAttachmentManager
import gov.fendabex.mobileapp.park.data.response.ar.scene.ArScene
import Vk.ArSceneResults as ArSceneFragmentFactory
import io.github.sceneview.ar.ARSceneView
import javax.inject.Inject
import kotlinx.coroutines.launch
import androidx.core.view.WindowInsetsCompat
import ui.ar.onboarding.ArSceneState as OnboardingState

class ArSceneFragment : BaseFragment(), ArSceneHost {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Non-null only from onCreateView until onDestroyView. requireBinding throws outside that
     * window.
     */
    private var binding: ArFragmentBinding? = null
    private val arViewModel: ArViewModel by activityViewModels()
    private val sceneViewModel: StateViewModel by viewModels { createViewModelFactory() }

    /**
     * Stays null until getOrCreateSceneLoader or selectScene builds it. getSceneLoader throws
     * while it is null.
     */
    private var sceneLoader: ArSceneController? = null
    /**
     * Assigned in onCreateView. onPause and onResume use it, so they rely on onCreateView having
     * run first.
     */
    private lateinit var viewAttachmentManager: ViewAttachmentManager
    private lateinit var sceneConfigurator: ArSceneController3
    override var scenePicker : ArSceneStrings? = null
    /**
     * The returned ActivityResult is not used. The handler re-reads the camera permission itself,
     * because coming back from the settings screen carries no grant flag.
     */
    private val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        handleCameraPermissionResult(result)
    }

    private val cameraPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        handlePermissionResult(granted)
    }

    private fun createViewModelFactory(): ViewModelProvider.Factory = viewModelFactory
    private fun requireBinding(): ArFragmentBinding = binding!!

    /**
     * Re-reads the live state on every access. It throws unless the state is Ready and its content
     * is SceneData, so each caller assumes content has already loaded.
     */
    private val isReady: ArViewModel.ArState.Ready
        get() = when (val state = arViewModel.state.value) {
            is ArViewModel.ArState.Ready ->
                state.takeIf { it.data.data is ArViewModel.ContentData.SceneData }
                    ?: error("State is expected to be Ready<ArViewModel.ArData.SceneData>")
            else -> error("State is expected to be Ready<ArViewModel.ArData.SceneData>")
        }

    private fun hideAllPanels() {
        requireBinding().overlay.root.visibility = View.GONE
        requireBinding().hint.root.visibility = View.GONE
        requireBinding().controls.root.visibility = View.GONE
    }


    /**
     * Hides the close image and the other panels, leaving only the controls panel whose button
     * opens the app settings.
     */
    private fun showPermissionPanel() {
        with(requireBinding()) {
            overlay.root.visibility = View.GONE
            image.visibility = View.GONE
            hint.root.visibility = View.GONE
            controls.root.visibility = View.VISIBLE
        }
    }

    /**
     * A grant recreates the activity, so the whole screen starts again with permission in place.
     */
    private fun handlePermissionResult(granted: Boolean) {
        if (granted) {
            activity?.recreate()
        } else {
            showPermissionPanel()
        }
    }

    private fun handleCameraPermissionResult(result: ActivityResult) {
        val isGranted = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED

        if (isGranted) {
            activity?.recreate()
        } else {
            showPermissionPanel()
        }
    }

    /**
     * Returns the permission state as it is now. When permission is missing it shows the panel and
     * launches the request; the answer arrives later in handlePermissionResult, so this call still
     * returns false.
     */
    private fun ensureCameraPermission(): Boolean {
        val hasPermission = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED

        if (!hasPermission) {
            showPermissionPanel()
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }

        return hasPermission
    }

    private fun setupStartButton() {
        requireBinding().controls.valueText.setDebouncedClickListener { view ->
            openAppSettings(view)
        }
    }

    private fun openAppSettings(view: View) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.parse("package:${requireContext().packageName}")
        }
        settingsLauncher.launch(intent)
    }

    override val sceneView: ARSceneView get() = requireBinding().sceneView

    /**
     * ARCore's own permission check is turned off because ensureCameraPermission handles it. The
     * far clip plane is pushed to 1000 and plane rendering is hidden.
     */
    private fun configureSceneView() = sceneView.run {
        arCore.checkCameraPermission = false
        cameraNode.far = 1000.0f
        planeRenderer.isVisible = false
    }

    private fun createSceneLoader(scenes: List<ArScene>) =
        ArSceneController(scenes, sceneView, viewLifecycleOwner.lifecycleScope,viewAttachmentManager)
            .also { sceneLoader = it }

    override fun getSceneLoader(): ArSceneController = sceneLoader ?: error("SceneLoader is not initialized")

    /**
     * Rejects out-of-range indices. For example, with 3 scenes an index of 3 or -1 throws "Scene
     * not found".
     */
    private fun selectScene(event: OnboardingState.OnBoarding) {
        hideAllPanels()
        val arState = isReady

        val arData = arState.data.data as ArViewModel.ContentData.SceneData
        val scenes = arData.scene.scenes
        val sceneIndex = event.result.sceneIndex

        if (sceneIndex < 0 || sceneIndex >= scenes.size) error("Scene not found")

        val selectedScene = scenes[sceneIndex]
        val placement   = arData.scene.placement
        val scenePicker = arData.scene.scenePicker
        // With a scene picker the loader gets every scene so the picker can switch between them.
        // Without one it gets only the chosen scene, for example scene 2 of 3 becomes a one-item
        // list.
        val toLoad     = if (arData.scene.scenePicker != null) arData.scene.scenes
        else listOf(selectedScene)
        // An existing loader is reused unchanged and toLoad is then ignored. refreshScenes runs
        // only on a newly built loader.
        val loader     = sceneLoader?: createSceneLoader(toLoad).also { it.refreshScenes() }
        // The overridden scenePicker property is set only when the data defines a picker.
        // Otherwise it keeps any earlier value.
        scenePicker?.let {
            this.scenePicker = SceneFactory.createScene(it, loader)
        }

        // A missing preview index falls back to 0.
        showPlacementFragment(
            ArSceneFragmentFactory.PlacementConfiguration(
                selectedScene,
                event.result.placementPreviewIndex ?: 0,
                placement,
                isReady.data.parkCode
            )
        )
    }


    private fun startPlacement(event: OnboardingState.PlacementModeChange) {
        hideAllPanels()
        event.configuration.run {
            showPlacementFragment(
                ArSceneFragmentFactory.PlacementConfiguration(
                    scene,
                    previewIndex,
                    placement,
                    isReady.data.parkCode
                )
            )
        }
    }
    /**
     * Replaces whatever child is in sceneContainer. The amenity and search results from the
     * placement fragment are forwarded to sceneViewModel.
     */
    private fun showPlacementFragment(config: ArSceneFragmentFactory.PlacementConfiguration) {
        hideAllPanels()

        val fragment = ArSceneFragmentFactory.createPlacementFragment(
            this,
            config,
            sceneViewModel::postAmenityResult,
            sceneViewModel::postSearchResult,
        )
        childFragmentManager.beginTransaction()
            .replace(requireBinding().sceneContainer.id, fragment, "placement")
            .commit()
    }

    private fun showSceneFragment(event: OnboardingState.Placement) {
        hideAllPanels()
        val fragment = ArSceneFragmentFactory.createPlacementConfirmFragment(event.placementResult)
        childFragmentManager.beginTransaction()
            .replace(requireBinding().sceneContainer.id, fragment, "scene")
            .commit()
    }

    /**
     * Every state hides topContainer, which onCreateView made visible, so it shows only until the
     * first state arrives.
     */
    private fun handleSceneEvent(event: OnboardingState) {
        when (event) {
            is OnboardingState.Idle -> showOnboarding()
            is OnboardingState.OnBoarding -> selectScene(event)
            is OnboardingState.PlacementModeChange -> startPlacement(event)
            is OnboardingState.Placement -> showSceneFragment(event)

        }
        requireBinding().topContainer.visibility = View.GONE
    }

    /**
     * Returns the existing loader if there is one. A picker loads all scenes, and the "basic" type
     * loads only the first scene, throwing on an empty list. Any other type returns null without
     * creating a loader.
     */
    fun getOrCreateSceneLoader(): ArSceneController? {
        sceneLoader?.let { return it }

        val sceneData = isReady.data.data as ArViewModel.ContentData.SceneData
        val onboarding = sceneData.scene.onboarding

        val scenesToLoad = when {
            sceneData.scene.scenePicker != null ->
                sceneData.scene.scenes

            onboarding.type == "basic" ->
                listOf(sceneData.scene.scenes.firstOrNull()
                    ?: error("No scenes available"))

            else -> return null
        }

        return createSceneLoader(scenesToLoad)
    }

    private fun showOnboarding() {
        hideAllPanels()

        val data = isReady.data.data as ArViewModel.ContentData.SceneData
        val onboarding = data.scene.onboarding

        val fragment = ArSceneFragmentFactory.createOnboardingFragment(
            owner = this,
            onboarding = onboarding
        ) { onOnboardingFinished(it) }

        childFragmentManager.beginTransaction()
            .replace(requireBinding().sceneContainer.id, fragment, "onboarding")
            .commit()
    }

    /**
     * Marks the screen as started before posting the result. The posted result then comes back
     * through the observed state.
     */
    private fun onOnboardingFinished(result: ArSceneFragmentFactory.OnBoardingResult) {
        arViewModel.onScreenStarted()
        sceneViewModel.postPlaceResult(result)
    }

    private fun onCloseClick(view: View) {
        handleBackPress()
    }

    /**
     * For "grid-scene-picker" outside Idle, back tears down the loaded scene and resets the view
     * model state instead of leaving. Every other case navigates back through arViewModel.
     */
    private fun handleBackPress() {
        val arData = (isReady.data.data as ArViewModel.ContentData.SceneData)
        val onboarding = arData.scene.onboarding

        if (onboarding.type == "grid-scene-picker" &&
            sceneViewModel.state.value != OnboardingState.Idle) {

            // Clears the nodes from the view before the loader is released and dropped, so a later
            // selectScene builds a fresh loader.
            sceneView.childNodes = emptyList()

            sceneLoader?.release()
            sceneLoader = null

            sceneViewModel.resetState()

        } else {
            arViewModel.navigateBack()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        binding = ArFragmentBinding.inflate(inflater, container, false)
        requireBinding().topContainer.visibility = View.VISIBLE
        viewAttachmentManager = ViewAttachmentManager(requireContext(), sceneView)
        // Reads isReady, so the Ready state must already hold when the view is created.
        sceneConfigurator = ArSceneController3(sceneView,isReady.data.parkCode)
        return requireBinding().root
    }

    /**
     * The loader is released before binding is cleared, because sceneView is read from the
     * binding.
     */
    override fun onDestroyView() {
        sceneConfigurator.clearDisposables()
        sceneLoader?.release()
        sceneLoader = null
        super.onDestroyView()
        binding = null
    }

    /**
     * The session may be null before ARCore has started, so pause and resume are skipped in that
     * case.
     */
    override fun onPause() {
        super.onPause()
        viewAttachmentManager.onPause()
        sceneView.session?.pause()
    }

    override fun onResume() {
        super.onResume()
        arViewModel.onBackClicked()
        viewAttachmentManager.onResume()
        sceneView.session?.resume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupStartButton()
        configureSceneView()
            val content = isReady.data.data as ArViewModel.ContentData.SceneData
        sceneConfigurator.setPlacement(content.scene.placement)
            // getOrCreateSceneLoader does not refresh, so refreshScenes runs here. For onboarding
            // types other than "basic" without a picker, no loader exists yet and both calls do
            // nothing.
            getOrCreateSceneLoader()
            sceneLoader?.refreshScenes()

        // Unloads any scenes before deciding whether to observe. States are observed only when
        // permission is already granted; otherwise the grant path recreates the activity and this
        // code runs again.
        viewLifecycleOwner.lifecycleScope.launch {
            sceneLoader?.unloadScenes()

            if (ensureCameraPermission()) {
                sceneViewModel.state.observe(viewLifecycleOwner) { event ->
                    handleSceneEvent(event)
                }
            }
        }
        // Pads the close image and the controls title by the system bar insets so they are not
        // drawn under the bars.
        applyInsetPadding(requireBinding().image, WindowInsetsCompat.Type.systemBars())
        applyInsetPadding(requireBinding().controls.titleText, WindowInsetsCompat.Type.systemBars())
        requireBinding().image.setOnClickListener { onCloseClick(it) }

        // The callback is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed. It routes back presses to the same logic as the close image.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleBackPress()
                }
            }
        )
    }

    companion object {
        /**
         * Creates the fragment with no arguments. Its content comes from the shared ArViewModel
         * instead.
         */
        fun create(): ArSceneFragment = ArSceneFragment()
    }
}
