/*
 * Shows an audio transcript as HTML in a bottom sheet and closes the sheet when the icon is
 * tapped. newInstance puts the transcript text into the fragment arguments, a lazy property reads
 * it back once, and onViewCreated renders it into the binding's text view. The binding exists only
 * between onCreateView and onDestroyView. Each time the sheet resumes, a transcript view is
 * reported to tracking.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics.TourTranscriptTracking
import app.ui.bottomsheet.BaseBottomSheetFragment
import app.ui.binding.TextLinearBinding
import gov.fendabex.mobileapp.R
import javax.inject.Inject
import app.ui2.ContentFormatter
import app.ui2.applyInsetMargins
import androidx.core.os.bundleOf

class AudioTranscriptionFragment : BaseBottomSheetFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView so the fragment does not keep the old view
     * hierarchy after the view is torn down.
     */
    private var binding: TextLinearBinding? = null

    @Inject lateinit var tourTranscriptTracking: TourTranscriptTracking

    /**
     * Throws if read while binding is null, so use it only between onCreateView and onDestroyView.
     */
    private val requireBinding get() = binding!!

    /**
     * Read from the arguments on first access and then cached; null when there are no arguments or
     * the key is absent.
     */
    private val audioTranscriptionLazy by lazy {
        arguments?.getString(AUDIO_TRANSCRIPTION, null)
    }

    private val audioTranscription: String? get() = audioTranscriptionLazy

    override fun getTheme() = R.style.ThemeOverlay_TranscriptionBottomSheet

    companion object {
        private const val AUDIO_TRANSCRIPTION = "audioTranscription"
        private const val PARK_CODE = "parkCode"

        fun newInstance(
            audioTranscription: String,
            parkCode: String?
        ): AudioTranscriptionFragment {
            return AudioTranscriptionFragment().apply {
                arguments = bundleOf(
                    AUDIO_TRANSCRIPTION to audioTranscription,
                    PARK_CODE to parkCode
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = TextLinearBinding.inflate(inflater, container, false)
        val parentLayout = requireBinding.text
        // Keeps the transcript text clear of the window insets
        applyInsetMargins(parentLayout, androidx.core.view.WindowInsetsCompat.Type.navigationBars())
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to the sheet is tracked again, not just the first
        // showing.
        tourTranscriptTracking.trackTranscriptViewed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding.icon.setOnClickListener {
            handleButtonClick(view)
        }
        ContentFormatter.setHtmlText(
            audioTranscription,
            requireBinding.text,
            requireContext()
        )
    }

    private fun handleButtonClick(view: View) {
       // Tapping the icon only closes the sheet; nothing else is done here.
       dismiss()
    }
}
