/*
 * Shows a screen whose label text and background color come from AudioDescriptionParams in the
 * arguments, and whose icon closes the screen through a back press. Tracking is initialized each
 * time a view is created, and its session is ended when that view is destroyed.
 */
package app.audiodescription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.tracking.AudioDescriptionTracking
import fragments.BaseFragment
import app.ui.binding.FrameImageBinding
import app.ui2.setDebouncedClickListener
import javax.inject.Inject

class AudioDescriptionFragment : BaseFragment() {

    @Inject
    lateinit var audioDescriptionTracking: AudioDescriptionTracking

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: FrameImageBinding = FrameImageBinding.inflate(inflater, container, false)

        binding.icon.setDebouncedClickListener(::onCloseClicked)

        (arguments?.getSerializable(PARAMS) as? AudioDescriptionParams)?.let {
            // If the arguments are missing or hold another type, the safe cast gives null and the
            // layout's own label and background stay.
            binding.label.text = it.text
            binding.root.setBackgroundColor(it.backgroundColor)
        }

        // Paired with endSession() in onDestroyView(); each created view initializes tracking once.
        audioDescriptionTracking.initialize()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        audioDescriptionTracking.endSession()
    }

    private fun onCloseClicked(view: View) {
        // Goes through the back dispatcher, so any registered back callbacks run before the screen
        // is popped.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    companion object {
        /**
         * Arguments key that onCreateView reads; only an AudioDescriptionParams value stored under
         * it is applied.
         */
        private const val PARAMS = "params"
    }
}
