/*
 * Shows a two-column grid of AR scene choices read from the fragment's "onBoarding" argument and
 * reports the chosen scene back through the activity's fragment result API. Items come from
 * PickerViewModel as a list whose entries carry their own selected flag. Each new list is pushed
 * into the adapter and enables or dims the start button. The scene's location warning comes from
 * the activity-scoped ArViewModel, which must already be Ready with scene data when the view is
 * bound. The optional find button routes through DeepLinkHandler according to the link's place
 * type.
 */
package app.ui.injection

import Vk.ArSceneResults
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.ar.picker.PickerUiItem
import app.ar3.ArSceneWarningDialog
import app.park.factory.ArViewModel
import app.park.factory.ArViewModel.ContentData
import app.park.factory.ArViewModel.ArState
import app.park.factory.ArViewModel.PlaceType
import app.ui.arscene.ArSceneBaseFragment
import app.ui.binding.ListCardBinding
import app.ui2.setDebouncedClickListener
import gallery.SelectableListAdapter
import gov.fendabex.mobileapp.park.data.response.ar.scene.ArSceneOnboarding.GridScenePicker
import gov.fendabex.mobileapp.utils.handler.DeepLinkHandler
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

class ArSceneOnboardingFragment : ArSceneBaseFragment() {
    private var binding: ListCardBinding? = null

    /**
     * Scoped to the activity, so its state outlives this fragment and is set outside it.
     */
    private val arViewModel: ArViewModel by activityViewModels()
    /**
     * Scoped to this fragment and built by the injected factory; the factory lambda only runs when
     * the view model is first accessed, so injection must be done before onViewCreated.
     */
    private val pickerViewModel: PickerViewModel by viewModels { provideViewModelFactory() }
    private var adapter: SelectableListAdapter? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var deepLinkHandler: DeepLinkHandler

    /**
     * Read from the arguments once, on first use; it throws if the fragment was not given an
     * "onBoarding" argument.
     */
    private val gridContent by lazy {
        loadGridContent()
    }

    private val disposables = CompositeDisposable()

    private fun loadGridContent(): GridScenePicker.GridContent {
        val onBoarding = (requireArguments().getSerializable("onBoarding") as GridScenePicker)
        return onBoarding.content
    }

    private fun provideViewModelFactory(): ViewModelProvider.Factory = viewModelFactory

    /**
     * Returns the state only when it is Ready and carries SceneData; any other state, including no
     * value yet, throws, so callers can then cast data.data to SceneData.
     */
    private fun requireReadyState(): ArState.Ready {
        val state = arViewModel.state.value
        if (state is ArState.Ready && state.data.data is ContentData.SceneData) {
            return state
        }
        throw IllegalStateException("State is expected to be Ready<ArViewModel.ArData.SceneData>")
    }

    private fun observePickerItems() {
        pickerViewModel.state.observe(viewLifecycleOwner) {
            onPickerItems(it)
        }
    }

    /**
     * Each emitted list replaces the adapter's contents, and the start button is re-evaluated from
     * the same list.
     */
    private fun onPickerItems(list: List<PickerUiItem>) {
        adapter?.submitList(list)
        updateStartButton(list)
    }

    private fun bindView(binding: ListCardBinding) {
        // Needs onViewCreated to have created the adapter first; without it nothing is bound.
        val listAdapter = this.adapter ?: return

        binding.value.text = gridContent.title
        binding.tvFind.text = gridContent.locationButton?.title
        binding.tvFind.visibility = if (gridContent.locationButton == null) View.GONE else View.VISIBLE

        binding.tvFind.setDebouncedClickListener {
            onFindClicked(it)
        }

        val gridLayoutManager = GridLayoutManager(requireContext(), 2)
        // An odd last item spans the whole row
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Example: with 5 items, position 4 spans both columns and positions 0 to 3 take one
            // each; with 4 items every position takes one.
            override fun getSpanSize(position: Int): Int {
                val items = listAdapter.itemCount
                return if (position == items - 1 && items % 2 != 0) {
                    gridLayoutManager.spanCount
                } else {
                    1
                }
            }
        }

        binding.list.layoutManager = gridLayoutManager
        binding.list.adapter = listAdapter

        // Keeps the start button disabled until a list with a selected item arrives.
        updateStartButton(null)
        binding.tvStart.setDebouncedClickListener {
            onStartClicked(it)
        }

        // Throws through requireReadyState if the AR state is not Ready with scene data at this
        // point.
        val locationWarning = (requireReadyState().data.data as ContentData.SceneData).scene.locationWarning
        checkLocationWarning(locationWarning) {
            showLocationWarning(it)
        }
    }

    private fun showLocationWarning(show: Boolean) {
        // The dialog appears only when the callback passes false and the scene has a location
        // warning.
        if (show) return

        val locationWarning = (requireReadyState().data.data as ContentData.SceneData).scene.locationWarning ?: return
        ArSceneWarningDialog.newInstance(locationWarning)
            .show(parentFragmentManager, "LocationWarningBottomSheet")
    }

    private fun onFindClicked(view: View) {
        // Without a link id nothing is routed; a type that maps to none of the listed place types
        // falls through to an already completed Completable.
        val id = gridContent.locationButton?.link?.id ?: return
        val type = gridContent.locationButton?.link?.type

        val completable = when (PlaceType.fromString(type)) {
            PlaceType.PLACE -> deepLinkHandler.routePlace(id, requireContext())
            PlaceType.VISITOR_CENTER -> deepLinkHandler.routeVisitorCenter(id, requireContext())
            PlaceType.CAMPGROUND -> deepLinkHandler.routeCampground(id, requireContext())
            PlaceType.THINGS_TO_DO -> deepLinkHandler.routeTour(id, requireContext())
            else -> Completable.complete()
        }

        // Kept in disposables so the routing subscription is dropped when the view is destroyed.
        completable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({}, {})
            .also { disposables.add(it) }
    }

    private fun onStartClicked(view: View) {
        // Reads the selection from the view model rather than the adapter; with nothing selected
        // no result is posted, which matches the disabled start button.
        val selected: PickerUiItem? = pickerViewModel.state.value?.find { it.selected }
        if (selected != null) {
            // The result goes to the activity's fragment manager under a fixed request key, so a
            // listener must be registered there; it carries the selected model's scene index and
            // placement preview index.
            requireActivity()
                .supportFragmentManager
                .setFragmentResult(
                    "ar_scene_on_boarding_request_key",
                    bundleOf(
                        "ar_scene_on_boarding_result_key" to ArSceneResults.OnBoardingResult(
                            selected.model.sceneIndex,
                            selected.model.placementPreviewIndex
                        )
                    )
                )
        }
    }

    private fun updateStartButton(list: List<PickerUiItem>?) {
        val check = list?.find { it.selected }
        // The !! relies on this running only while the view exists, either from bindView or from
        // the observer tied to viewLifecycleOwner.
        binding!!.tvStart.isEnabled = check != null
        binding!!.tvStart.alpha = if (check != null) 1f else .3f
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = ListCardBinding.inflate(inflater, container, false)

        //display optimization for notch display
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The cutout is read from the window's current metrics, which exist from API 30 on; a
            // null cutout adds no padding.
            val cutout = requireActivity().windowManager
                .currentWindowMetrics.windowInsets
                .displayCutout

            val safeInsetTop = cutout?.safeInsetTop ?: 0
            binding!!.value.apply {
                // Adds the safe top inset to the existing padding, so the title starts below the
                // cutout.
                setPadding(
                    paddingLeft,
                    paddingTop + safeInsetTop,
                    paddingRight,
                    paddingBottom
                )
                requestLayout()
            }
        }

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels pending routing work and drops the binding so the destroyed view is no longer
        // referenced; the fragment can later create a new view.
        disposables.clear()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A fresh adapter for each view, created before bindView because bindView returns early
        // without one.
        adapter = SelectableListAdapter()

        val binding = binding!!
        bindView(binding)
        observePickerItems()

        // Runs after the observer is attached and replaces any earlier list, including one kept
        // across a configuration change, with all items unselected.
        pickerViewModel.loadItems(gridContent)
    }

    companion object {
        /**
         * Stores the picker under the "onBoarding" key that loadGridContent reads.
         */
        fun newInstance(onBoarding: GridScenePicker): ArSceneOnboardingFragment {
            return ArSceneOnboardingFragment().apply {
                arguments = bundleOf("onBoarding" to onBoarding)
            }
        }
    }
}
