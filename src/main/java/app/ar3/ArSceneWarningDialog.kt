/*
 * Shows a location warning for an AR scene as a bottom sheet: its title, an optional image and an
 * optional button that routes to a linked place. The warning is read from the fragment arguments
 * the first time onViewCreated touches it. Once shown, the sheet cannot be cancelled by back press
 * or an outside tap, and the OK button dismisses it. Routing subscriptions go into a
 * CompositeDisposable, which onDestroyView clears together with the binding.
 */
package app.ar3

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import app.park.factory.ArViewModel.PlaceType
import app.ui.binding.ButtonRowBinding
import app.ui.bottomsheet.BaseBottomSheetFragment
import app.ui2.applyInsetMargins
import app.ui2.setDebouncedClickListener
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.park.data.response.ar.scene.ArSceneLocationWarning
import gov.fendabex.mobileapp.utils.handler.DeepLinkHandler
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import androidx.core.view.WindowInsetsCompat

/**
 * Instances are meant to come from newInstance, which always puts the warning into the arguments
 * bundle.
 */
class ArSceneWarningDialog : BaseBottomSheetFragment() {
    companion object ArSceneWarningFactory {
        fun newInstance(
            locationWarning: ArSceneLocationWarning
        ): ArSceneWarningDialog {
            // The "location-warning" key must match the one readWarningArgument reads back.
            return ArSceneWarningDialog().apply {
                arguments =
                    bundleOf(
                        "location-warning" to locationWarning,
                    )
            }
        }
    }

    private var binding: ButtonRowBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, because binding is null outside
     * that span.
     */
    private val requireBinding get() = binding!!
    /**
     * Resolved once, on the first access to warning. If the argument is missing, the cast in
     * readWarningArgument throws at that moment.
     */
    private val lazyWarning = lazy { readWarningArgument() }
    private val warning by lazyWarning

    /**
     * Cleared in onDestroyView rather than disposed, so it can still take new subscriptions if the
     * view is recreated.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Field-injected. It must be set before onExploreClicked runs, or the lateinit access throws.
     */
    @Inject lateinit var deepLinkHandler: DeepLinkHandler

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Runs after the dialog is actually shown, so the non-cancel settings apply to the
            // live sheet.
            setOnShowListener { disableCancelOnShow(it) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ButtonRowBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops pending routing calls so they don't outlive the view.
        disposables.clear()
        binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        requireBinding.labelText.text = warning.title
        requireBinding.exploreLocationBtn.text = warning.locationButton?.title
        // The text is set even when the button stays hidden. The button shows only when a link
        // exists, which matches the early return in onExploreClicked.
        requireBinding.exploreLocationBtn.isVisible = warning.locationButton?.link != null
        applyInsetMargins(requireBinding.btnOk, WindowInsetsCompat.Type.navigationBars())
        requireBinding.exploreLocationBtn.setDebouncedClickListener(::onExploreClicked)

        // A blank url can still reach setImageURI here, but the next statement hides the view in
        // that case.
        warning.image?.url?.toUri()?.let { uri ->
            requireBinding.imageView.setImageURI(uri)
        }
        requireBinding.imageView.isVisible = !warning.image?.url.isNullOrBlank()

        requireBinding.btnOk.setDebouncedClickListener(::onOkClicked)
    }

    private fun disableCancelOnShow(dialogInterface: DialogInterface) {
        configureSheet(true, false)
        // A non-cancelable dialog ignores back presses and outside taps.
        dialog?.setCancelable(false)
    }

    private fun onExploreClicked(view: View) {
        // Without a link id there is nothing to route to, so the click does nothing.
        val id = warning.locationButton?.link?.id ?: return
        // Routing subscribes on the io scheduler and finishes on the main thread. Success and
        // error are both ignored, and the subscription is tracked so onDestroyView can drop it.
        disposables.add(
            when (PlaceType.fromString(warning.locationButton?.link?.type)) {
                PlaceType.PLACE -> deepLinkHandler.routePlace(id, requireContext())
                PlaceType.VISITOR_CENTER -> deepLinkHandler.routeVisitorCenter(id, requireContext())
                PlaceType.CAMPGROUND -> deepLinkHandler.routeCampground(id, requireContext())
                PlaceType.THINGS_TO_DO -> deepLinkHandler.routeTour(id, requireContext())
                else -> Completable.complete()
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({}, {})
        )
    }

    private fun onOkClicked(view: View) {
        dismiss()
    }

    /**
     * A null arguments bundle or a missing key makes this cast throw instead of returning null.
     */
    private fun readWarningArgument() =
        arguments?.getSerializable("location-warning") as ArSceneLocationWarning
}
