/*
 * Shows an AR scene onboarding card from an ArSceneOnboarding.Basic passed in the arguments, and
 * lets the user start the scene or jump to a related location. newInstance stores the object under
 * "onBoarding", onBoardingContent reads it lazily, and onViewCreated binds the text, image and
 * buttons through bindContent. Start posts an OnBoardingResult to the activity's fragment manager.
 * Find turns the link type into a deep-link route, runs it on the io scheduler and keeps the
 * subscription in disposables until onDestroyView. sceneData needs the activity-scoped ArViewModel
 * to be Ready with SceneData, or it throws.
 */
package app.injection

import android.os.Build
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import app.ar3.ArSceneWarningDialog
import app.park.factory.ArViewModel
import app.ui.arscene.ArSceneBaseFragment
import Vk.ArSceneResults
import app.ui.binding.ItemCardBinding
import app.ui2.setDebouncedClickListener
import gov.fendabex.mobileapp.park.data.response.ar.scene.ArSceneOnboarding
import gov.fendabex.mobileapp.utils.handler.DeepLinkHandler
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

class ArSceneOnboardingFragment : ArSceneBaseFragment() {

    @Inject
    lateinit var deepLinkHandler: DeepLinkHandler

    private var binding: ItemCardBinding? = null

    /**
     * Non-null access to binding, valid only between onCreateView and onDestroyView, since
     * onDestroyView sets binding back to null.
     */
    private val fragmentBinding: ItemCardBinding
        get() = binding!!

    /**
     * Computed once, on first access; it throws if the arguments are missing or the "onBoarding"
     * entry is not ArSceneOnboarding.Basic.
     */
    private val onBoardingContent: ArSceneOnboarding.Basic.BasicContent by lazy {
        requireArguments().getSerializable("onBoarding").let {
            (it as ArSceneOnboarding.Basic).content
        }
    }

    private val viewModel: ArViewModel by activityViewModels()

    /**
     * Reads the view model state again on every access, so it throws through getReadySceneData
     * whenever the state is not Ready.
     */
    private val sceneData: ArViewModel.ContentData.SceneData
        get() = getReadySceneData().data.data as ArViewModel.ContentData.SceneData

    private val disposables = CompositeDisposable()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ItemCardBinding.inflate(inflater, container, false)
        return fragmentBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear disposes pending routing subscriptions but leaves the composite usable if the view
        // is created again.
        disposables.clear()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindContent(fragmentBinding)
    }

    /**
     * Returns the current state only when it is Ready and holds SceneData, so sceneData can cast
     * without further checks; any other state raises IllegalStateException.
     */
    private fun getReadySceneData(): ArViewModel.ArState.Ready =
        viewModel.state.value.let {
            if (it is ArViewModel.ArState.Ready && it.data.data is ArViewModel.ContentData.SceneData) {
                return@let it
            }
            throw IllegalStateException("State is expected to be Ready<ArViewModel.ArData.SceneData>")
        }

    private fun bindContent(binding: ItemCardBinding) {
        binding.status.text = onBoardingContent.title
        binding.label.text = onBoardingContent.instructions
        binding.tvInstructionsTitle.text = onBoardingContent.subtitle
        // The subtitle view is hidden when the subtitle is null, empty or whitespace only.
        binding.tvInstructionsTitle.isVisible = onBoardingContent.subtitle.isNullOrBlank().not()
        // Lets long instructions scroll inside the label instead of being cut off.
        binding.label.movementMethod = ScrollingMovementMethod()
        binding.avatar.setImageURI(onBoardingContent.image.url.toUri())
        binding.tvStart.setDebouncedClickListener {
            onStartClicked(it)
        }
        // currentWindowMetrics exists only from API 30, so older devices get no extra top padding.
        // Example: a 16px padding plus an 80px safe inset gives 96px.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Push the title below the display cutout
            val topInset = requireActivity().windowManager.currentWindowMetrics
                .windowInsets
                .displayCutout
                ?.safeInsetTop ?: 0
            binding.status.updatePadding(top = binding.status.paddingTop + topInset)
            binding.status.requestLayout()
        }
        binding.status.text = onBoardingContent.title
        binding.tvFind.text = onBoardingContent.locationButton?.title
        // The find button shows only when a locationButton exists; its title may still be null.
        binding.tvFind.isVisible = onBoardingContent.locationButton != null
        binding.tvFind.setDebouncedClickListener {
            onFindClicked(it)
        }
        // Passes the scene's location warning to checkLocationWarning, with showLocationWarning as
        // the callback.
        checkLocationWarning(sceneData.scene.locationWarning, ::showLocationWarning)
    }

    /**
     * Posting to the activity's supportFragmentManager lets a listener registered there under
     * "ar_scene_on_boarding_request_key" receive the result.
     */
    private fun onStartClicked(view: View) {
        requireActivity().supportFragmentManager.setFragmentResult(
            "ar_scene_on_boarding_request_key",
            bundleOf(
                "ar_scene_on_boarding_result_key" to ArSceneResults.OnBoardingResult(0, 0)
            )
        )
    }

    private fun onFindClicked(view: View) {
        // Does nothing when the link or its id is null. A type that PlaceType.fromString maps to
        // none of the four routes falls to Completable.complete().
        onBoardingContent.locationButton?.link?.id?.let { id ->
            disposables.add(
                when (ArViewModel.PlaceType.fromString(onBoardingContent.locationButton?.link?.type)) {
                    ArViewModel.PlaceType.PLACE -> deepLinkHandler.routePlace(
                        id,
                        requireContext()
                    )
                    ArViewModel.PlaceType.VISITOR_CENTER -> deepLinkHandler.routeVisitorCenter(
                        id,
                        requireContext()
                    )
                    ArViewModel.PlaceType.CAMPGROUND -> deepLinkHandler.routeCampground(
                        id,
                        requireContext()
                    )
                    ArViewModel.PlaceType.THINGS_TO_DO -> deepLinkHandler.routeTour(
                        id,
                        requireContext()
                    )
                    else -> Completable.complete()
                }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({}, {})
            )
        }
    }

    /**
     * Opens the warning sheet, tagged "LocationWarningBottomSheet", only when show is false and
     * the scene has a non-null locationWarning.
     */
    private fun showLocationWarning(show: Boolean) {
        if (show.not()) {
            sceneData.scene.locationWarning?.let {
                ArSceneWarningDialog.newInstance(it)
                    .show(parentFragmentManager, "LocationWarningBottomSheet")
            }
        }
    }

    companion object {
        /**
         * The object is read back with getSerializable, so it must survive Bundle serialization.
         */
        fun newInstance(onBoarding: ArSceneOnboarding.Basic) = ArSceneOnboardingFragment().apply {
            arguments = bundleOf("onBoarding" to onBoarding)
        }
    }
}
