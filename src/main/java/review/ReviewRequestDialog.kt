/*
 * Shows a bottom sheet asking the user about a review and reports the answer through the fragment
 * result API. The view binding exists only between onCreateView and onDestroyView. Click handlers
 * set in onViewCreated either dismiss without a result or publish a yes/no boolean under a request
 * key before dismissing.
 */
package review

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.ui.binding.HeaderItemBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import gov.fendabex.mobileapp.R
import androidx.core.view.WindowInsetsCompat
import app.ui2.applyInsetMargins

class ReviewRequestDialog : BottomSheetDialogFragment() {

    companion object {
        fun newInstance(): ReviewRequestDialog = ReviewRequestDialog()
    }

    /**
     * Non-null only while the view exists; reading binding outside that window throws.
     */
    private var _binding: HeaderItemBinding? = null
    private val binding: HeaderItemBinding
        get() = _binding!!

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Outside taps and back presses cannot dismiss the sheet, so it closes only through its
        // own buttons.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = HeaderItemBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cancel dismisses without setting any fragment result.
        binding.button.setOnClickListener(this::onCancelClick)
        binding.firstDivider.setOnClickListener(this::onNoClick)
        binding.secondDivider.setOnClickListener(this::onYesClick)
        applyInsetMargins(binding.contentLayout, WindowInsetsCompat.Type.navigationBars())
    }

    private fun onCancelClick(view: View) { dismiss() }

    private fun onNoClick(view: View) {
        // A listener registered for this request key reads the boolean: false here, and true from
        // the yes handler.
        setFragmentResult("review_request_code", bundleOf("review_result_code" to false))
        dismiss()
    }

    private fun onYesClick(view: View) {
        setFragmentResult("review_request_code", bundleOf("review_result_code" to true))
        dismiss()
    }

}
