/*
 * Hosts an AR camera screen where the user picks a wildlife item from a distance picker and sees a
 * live, colour-coded readout of how far the camera is from it. onCreateView inflates the binding,
 * and setupViews fills the panels from the view model's Ready state and creates an
 * ArSceneController; only after that does the camera permission check run. The controller calls
 * back into this fragment as its TrackingListener. Those callbacks, together with the
 * trackingReady and startClicked flags, switch between the instruction panel and the status panel.
 * The activity-scoped view model must already hold a Ready state with WildlifeData when the view
 * is created, or setup throws.
 */
package ar.fennerel

import android.Manifest
import android.animation.ArgbEvaluator
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.activityViewModels
import app.ar.tracking.TrackingListener
import app.arscene.WildlifeItem
import app.arscene4.ArSceneController
import fragments.BaseFragment
import app.park.factory.ArViewModel
import app.park.factory.ArViewModel.ContentData.WildlifeData
import app.park.factory.ArViewModel.ArState as State
import app.ui.binding.ArFragmentBinding
import app.ui2.applyInsetPadding
import androidx.core.view.WindowInsetsCompat
import app.ui2.setDebouncedClickListener
import com.google.ar.core.TrackingFailureReason
import com.google.ar.sceneform.rendering.ViewAttachmentManager
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.park.data.response.ar.Site
import kotlin.math.roundToInt

class ArPlacementFragment : BaseFragment(), TrackingListener {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the binding getter throws if used
     * outside that window.
     */
    private var _binding: ArFragmentBinding? = null
    /**
     * Only ever set, to true, in onTrackingResumed, so it stays true for the rest of the
     * fragment's life.
     */
    private var trackingReady = false
    /**
     * Records that Start was pressed, so a later onTrackingResumed can go straight to the preview.
     */
    private var startClicked: Boolean = false
    private val viewModel: ArViewModel by activityViewModels()

    private lateinit var viewAttachmentManager: ViewAttachmentManager
    private var arController: ArSceneController? = null
    /**
     * Ensures viewModel.onFirstItemShown fires on the first frame update only.
     */
    private var firstUpdate = true
    /**
     * The activity result itself is ignored; on return from the settings screen the permission is
     * read again from the system.
     */
    private val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { onCameraPermissionRequested(it) }

    private fun onCameraPermissionRequested(result: ActivityResult) {
        val cameraPermissionGranted = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
        if (cameraPermissionGranted) {
            showCameraView()
        } else {
            showPermissionDenied()
        }
    }

    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { onCameraPermissionResult(it) }

    private fun onCameraPermissionResult(granted: Boolean) {
        if (granted) {
            showCameraView()
        } else {
            showPermissionDenied()
        }
    }

    /**
     * If the permission is already granted, this returns without touching any panel. Otherwise it
     * shows the controls panel, whose button opens app settings, and then asks for the permission.
     */
    private fun checkCameraPermission() {
        val cameraPermissionGranted = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
        if (cameraPermissionGranted) {
            return
        }
        showPermissionDenied()
        permissionLauncher.launch(Manifest.permission.CAMERA)
    }

    private fun setupArCore() {
        binding.sceneView.arCore.checkCameraPermission = false
    }

    /**
     * Delegates to the controller, so with no controller the getter returns null. Every set also
     * refreshes the picker and icon.
     */
    private var selectedSite: WildlifeItem?
        get() = arController?.getSelectedItem()
        set(value) {
            arController?.setSelectedItem(value)
            updateSelectedItemUi()
        }

    private val binding get() = _binding!!
    /**
     * An unchecked cast that throws ClassCastException when the content is not WildlifeData.
     */
    private val ArViewModel.Content.wildlifeBundle get() = data as WildlifeData
    private val state: State?
        get() = viewModel.state.value

    /**
     * Throws IllegalStateException unless the state is Ready with WildlifeData. Every setup step
     * that reads items, site or instructions relies on this.
     */
    private val readyWildlifeState: State.Ready
        get() {
            val current = state
            if (current is State.Ready && current.data.data is WildlifeData) {
                return current
            }
            error("State is expected to be Ready<ArViewModel.ArData.WildlifeData>")
        }

    private fun hideInstructions() {
        binding.placementInstructions.visibility = View.GONE
    }

    private fun showPermissionDenied() {
        binding.overlay.root.visibility = View.GONE
        binding.hint.root.visibility = View.GONE
        binding.controls.root.visibility = View.VISIBLE
    }

    private fun showCameraView() {
        binding.overlay.root.visibility = View.GONE
        binding.hint.root.visibility = View.VISIBLE
        binding.controls.root.visibility = View.GONE
        binding.status.root.visibility = View.GONE
        // Clearing the selection makes updateSelectedItemUi return early, so the picker and icon
        // keep their last values.
        selectedSite = null
        arController?.clearNodes()
    }

    private fun showAnimationPreview() {
        with(binding) {
            // The preview needs tracking. Without it the instruction panel is shown and the Start
            // press is only remembered through startClicked.
            if (!trackingReady) {
                showInstructions()
                return
            }
            hideInstructions()
            overlay.root.visibility = View.GONE
            hint.root.visibility = View.GONE
            controls.root.visibility = View.GONE
            placementInstructions.visibility = View.GONE
            status.root.visibility = View.VISIBLE
            // Falls back to null when the item list is empty.
            selectedSite = readyWildlifeState.data.wildlifeBundle.items.firstOrNull()
        }
    }

    private fun tintDrawable(drawable: Drawable, color: Int) {
        // Mutating first keeps the tint from reaching other drawables that share the same constant
        // state.
        DrawableCompat.wrap(drawable).mutate().also {
            DrawableCompat.setTint(it, color)
        }
    }

    private fun setupStartButton() {
        binding.controls.valueText.setDebouncedClickListener { openAppSettings() }
    }

    /**
     * Opens this app's own details screen in system settings. The result comes back through
     * settingsLauncher.
     */
    private fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.parse("package:" + requireContext().packageName)
        }
        settingsLauncher.launch(intent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = ArFragmentBinding.inflate(inflater, container, false)
        // Paused and resumed with the fragment in onPause and onResume.
        viewAttachmentManager = ViewAttachmentManager(requireContext(), binding.sceneView)
        // setupViews runs before the permission check, so a denied permission overrides the panel
        // visibility that setupViews set. setupViews also creates arController.
        setupViews()
        setupArCore()
        checkCameraPermission()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposed before the binding is dropped, because the controller was built on
        // binding.sceneView.
        arController?.dispose()
        _binding = null
    }

    private fun setupArController() {
        with(binding) {
            arController = ArSceneController(sceneView).also {
                // Registers this fragment for the tracking and distance callbacks handled below.
                it.setListener(this@ArPlacementFragment)
            }
            arController?.loadItems(readyWildlifeState.data.wildlifeBundle.items)
        }
    }

    private fun setupViews() {
        with(binding) {
            overlay.root.visibility = View.GONE
            hint.root.visibility = View.VISIBLE

            val site = readyWildlifeState.data.site
            placementInstructions.setInstructionsText(getString(R.string.placement_instructions))
            readyWildlifeState.data.wildlifeBundle.instructions?.let { instructions ->
                hint.let {
                    instructions.image?.let { img -> it.animationView.setImageBitmap(img) }
                    instructions.description?.let { desc -> it.labelText.text = desc }
                    instructions.title?.let { title -> it.titleText.text = title }
                    instructions.subtitle?.let { subtitle -> it.subtitleText.text = subtitle }
                }
            }

            applyInsetPadding(image, WindowInsetsCompat.Type.systemBars())
            hint.animationView.setFailureListener { showLoadError(it) }
            // The site is read once here, so Start always logs the instructions from the state
            // present at setup.
            hint.valueText.setDebouncedClickListener { onStartClicked(site) }
            hint.valueText.isEnabled = true
            image.setOnClickListener {
                onCloseClicked()
            }
            val items = readyWildlifeState.data.wildlifeBundle.items
            // Picker labels are the items' distances formatted through R.string.distance_yards, in
            // item order. Without a context a label is an empty string.
            status.picker.configure(
                items.map {
                    context?.getString(R.string.distance_yards, it.distance) ?: ""
                }.toTypedArray()
            ) { index, _ -> onSpeciesSelected(items, index,) }

            updateSelectedItemUi()
            setupStartButton()
            setupArController()
        }
    }

    /**
     * Notifies the view model and logs the site instructions. It then hides the Start button for
     * good, since nothing shown here makes it visible again.
     */
    private fun onStartClicked(site: Site) {
        viewModel.onScreenStarted()
        viewModel.logInstruction(site.instructions)
        showAnimationPreview()
        binding.hint.valueText.isEnabled = false
        binding.hint.valueText.visibility = View.INVISIBLE
        startClicked = true
    }

    private fun onCloseClicked() {
        viewModel.navigateBack()
    }

    private fun onSpeciesSelected(items: List<WildlifeItem>, index: Int) {
        selectedSite = items[index]
    }

    private fun showLoadError(it: Throwable) {
        Toast.makeText(requireContext(), "Unable to load animation instructions. Try later.", Toast.LENGTH_SHORT).show()
    }

    private fun showInstructions() {
        binding.placementInstructions.setInstructionsText(getString(R.string.placement_instructions))
        binding.placementInstructions.visibility = View.VISIBLE
        binding.hint.root.visibility = View.GONE
        binding.status.root.visibility = View.GONE
        binding.controls.root.visibility = View.GONE
        binding.overlay.root.visibility = View.GONE
    }

    private fun updateSelectedItemUi() {
        val status = binding.status
        // With nothing selected, the picker and icon are left as they are.
        val selected = selectedSite ?: return
        // indexOf relies on equality; a result of -1 leaves the picker position unchanged.
        val speciesId = readyWildlifeState.data.wildlifeBundle.items.indexOf(selected)
        if (speciesId >= 0) {
            status.picker.setSelectedIndex(speciesId)
        }

        status.icon.setImageBitmap(selected.image)
    }

    /**
     * For example, a raw distance of 20 m gives 21.87 yd. With a selected item at 25 yd, the
     * target is 24, and the fraction (21.87 − 24) / 1 is clamped to 0, so the start colour is
     * used. At 24.5 yd the colour is halfway between the two, and from 25 yd on it is the end
     * colour. The rounded value 22 is below 25, so the last-yards caption is shown. With no
     * selection, the target becomes −1.
     */
    override fun onDistanceUpdated(distanceM: Float) {
        val status = binding.status
        // meters to yards
        val distanceYd = distanceM * 1.09361f
        val targetYard = (arController?.getSelectedItem()?.distance ?: 0) - 1f

        // Dividing by 1 yard means the colour blend spans one yard just below the item's distance.
        val fraction = ((distanceYd - targetYard) / 1f).coerceIn(0f, 1f)
        val color = ArgbEvaluator().evaluate(
            fraction,
            ContextCompat.getColor(requireContext(), R.color.color_distance_start),
            ContextCompat.getColor(requireContext(), R.color.color_distance_end)
        ) as Int

        status.secondaryText.text = distanceYd.roundToInt().toString()
        tintDrawable(status.divider.background, color)
        if (distanceYd.roundToInt() < (arController?.getSelectedItem()?.distance ?: 0)) {
            status.caption.text = getString(R.string.caption_last_yards)
        } else {
            status.caption.text = getString(R.string.caption_in_range)
        }

        status.caption.requestLayout()
    }

    override fun onTrackingFailed(reason: TrackingFailureReason?) {
        // Only a null reason after tracking has been ready returns to the preview. Any failure
        // reason shows the instructions.
        if (reason == null && trackingReady) {
            showAnimationPreview()
        } else {
            showInstructions()
        }
    }

    override fun onTrackingResumed() {
        with(binding) {
            trackingReady = true
            // Tracking alone does not open the preview; Start must also have been pressed.
            if (startClicked) {
                showAnimationPreview()
            }
        }
    }

    override fun onFrameUpdated(selectedItem: WildlifeItem?) {
        val status = binding.status
        if (firstUpdate) {
            viewModel.onFirstItemShown()
            firstUpdate = false
        }

        // A null selection clears the title text.
        status.primaryText.text = selectedItem?.title
    }

    override fun onPause() {
        super.onPause()
        viewAttachmentManager.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, including the first, before the attachment manager resumes.
        viewModel.onBackClicked()
        viewAttachmentManager.onResume()
    }

    companion object {
        /**
         * Takes no arguments; all content comes from the activity-scoped view model.
         */
        fun newInstance() = ArPlacementFragment()
    }
}
