/*
 * Shows an AR scene's onboarding screen from the activity-scoped AR view model. That model must
 * already be Ready with scene data, otherwise every read here throws. When the view is created,
 * the fragment wires the close icon, shows the start label only for a grid scene picker
 * onboarding, and fills the information text. It also listens for a fragment result that finishes
 * the activity. Tapping start hides the label and the text and puts the picker fragment into the
 * media container.
 */
package renrovia

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import app.park.factory.ArViewModel
import fragments.BaseFragment
import app.ui.binding.ThreeTextBinding
import app.ui2.setDebouncedClickListener
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.park.data.response.ar.scene.ArSceneOnboarding
import app.ui.injection.ArSceneOnboardingFragment as GridScenePickerFragment

/** Displays the onboarding text of an AR scene, with a start label that opens the grid scene picker. */
class ArSceneOnboardingFragment: BaseFragment() {

    /**
     * activityViewModels shares this instance with the host activity, so close handling and AR
     * state are common to its fragments.
     */
    private val viewModel: ArViewModel by activityViewModels()
    /**
     * Set in onCreateView and cleared in onDestroyView, so requireBinding throws if it is used
     * outside that window.
     */
    private var binding: ThreeTextBinding? = null

    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val requireBinding: ThreeTextBinding get() { return binding!! }

    override fun onCreateView( inflater: LayoutInflater,container: ViewGroup?,savedInstanceState: Bundle? ): View {
        binding = ThreeTextBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding.iconImage.setOnClickListener { viewModel.onCloseClicked() }

        // The start label is only shown for the grid scene picker onboarding.
        val onboarding = (readyArData().data.data as ArViewModel.ContentData.SceneData).scene.onboarding;
        requireBinding.tvStart.visibility = if (onboarding is ArSceneOnboarding.GridScenePicker) View.VISIBLE else View.GONE

        requireBinding.tvStart.setDebouncedClickListener { showGridScenePicker() }
        // Close the activity once the onboarding reports its result
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "ar_scene_on_boarding_request_key",
            viewLifecycleOwner
        ) { _, _ ->
            requireActivity().finish()
        }
        // Reads the Ready state again, so it has the same precondition as the onboarding check
        // above.
        setAudioDescription()
    }

    private fun setAudioDescription() {
        // Null or blank descriptions both fall back to the string resource.
        var description = (readyArData().data.data as ArViewModel.ContentData.SceneData).scene.audioDescription
        if(description.isNullOrBlank()) {
            // Fallback text when the scene has no audio description
            description = requireContext().getString(R.string.ar_audio_description_fallback)

        }
        // The text is announced to accessibility services and then shown; ScrollingMovementMethod
        // lets long text scroll inside the view.
        requireBinding.information.announceForAccessibility(description)
        requireBinding.information.text = description
        requireBinding.information.movementMethod = ScrollingMovementMethod()
    }

    /**
     * The cast to GridScenePicker below relies on the start label being visible only for that
     * onboarding type; any other type would throw ClassCastException.
     */
    private fun showGridScenePicker() {
        // While the scene picker is shown, hide this fragment's start label and information text
        requireBinding.let {
            it.tvStart.visibility = View.GONE
            it.information.visibility = View.GONE
        }
        // Present the grid scene picker in the media container.
        val onboarding = (readyArData().data.data as ArViewModel.ContentData.SceneData).scene.onboarding as ArSceneOnboarding.GridScenePicker
        val onboardingGridFragment = GridScenePickerFragment.newInstance(onboarding)
        // replace swaps out any fragment already in the container, and no back stack entry is
        // added, so Back does not undo the swap.
        childFragmentManager.beginTransaction()
            .replace(requireBinding.mediaContainer.id, onboardingGridFragment, "onboarding")
            .commit()
    }

    /**
     * as? gives null for any non-Ready state, and null fails the is check. Both that case and
     * Ready holding other content end in IllegalStateException.
     */
    private fun readyArData(): ArViewModel.ArState.Ready {
        val arState = viewModel.state.value as? ArViewModel.ArState.Ready
        if (arState is ArViewModel.ArState.Ready && arState.data.data is ArViewModel.ContentData.SceneData)
            return arState
        throw IllegalStateException("State is expected to be Ready<ArViewModel.ContentData.SceneData>")
    }

    companion object {
        /**
         * Takes no arguments because the fragment reads all its data from the shared view model.
         */
        fun newInstance (): ArSceneOnboardingFragment = ArSceneOnboardingFragment()
    }

}
