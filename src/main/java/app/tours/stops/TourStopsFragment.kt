/*
 * Bottom sheet that lists a tour's stops and returns the stop the user picks to the caller as a
 * fragment result. The arguments set by newInstance feed both the ViewModel params and the
 * adapter's park code. The observed Result state drives the view: Loading shows the progress bar
 * and hides the list, Success fills the header and submits the stops and reveals the list once it
 * is committed, and Error shows a toast and dismisses. The binding and adapter exist only between
 * onCreateView and onDestroyView.
 */
package app.tours.stops

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.resources2.Result
import app.ui.binding.LoadingListBinding
import app.ui.bottomsheet.BaseBottomSheetFragment
import app.ui2.applyInsetMargins
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.adapter.TourStopsAdapter
import javax.inject.Inject
import androidx.core.view.WindowInsetsCompat

/**
 * BottomSheetDialogFragment that displays tour stops information.
 */
class TourStopsFragment : BaseBottomSheetFragment() {

    /**
     * Must be injected before viewModel is first read, because the viewModels factory lambda uses
     * it.
     */
    @Inject
    lateinit var viewModelFactory: TourStopsViewModel.AssistedFactory

    /**
     * Read once on first access, and null when there are no arguments or no park code.
     */
    private val parkCodeArg: String? by lazy { arguments?.getString(PARK_CODE_KEY, null) }

    private var _binding: LoadingListBinding? = null

    /**
     * The params are built on first access, in onViewCreated. selectedStopId is null when
     * newInstance received a null stopID.
     */
    private val viewModel: TourStopsViewModel by viewModels {
        TourStopsViewModel.provideFactory(
            assistedFactory = viewModelFactory,
            owner = this,
            params = TourStopsViewModel.Params(
                parkCode = parkCodeArg,
                tourId = arguments?.getString(TOUR_ID_KEY),
                selectedStopId = arguments?.getString(STOP_ID_KEY, null),
            ),
        )
    }

    /**
     * Throws if it is read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    private var adapter: TourStopsAdapter? = null

    override fun getTheme() = R.style.AppTheme_NoBottomSheetScrim

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = LoadingListBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Both are released so the fragment keeps no view references after its view is gone.
        adapter = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        applyInsetMargins(binding.recyclerView, WindowInsetsCompat.Type.navigationBars())

        setupRecyclerView()

        // Tied to viewLifecycleOwner, so updates stop before the binding is cleared.
        viewModel.state.observe(viewLifecycleOwner, ::handleUiEvent)
    }

    private fun setupRecyclerView() = with(binding) {
        // The context is passed as a lambda so the adapter resolves it only when it uses it. A tap
        // on a stop passes that stop's id to onStopSelected.
        adapter = TourStopsAdapter(parkCodeArg, { requireContext() }) { onStopSelected(it) }

        recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = this@TourStopsFragment.adapter
        }
    }

    private fun onStopSelected(stopID: String) {
        // The caller's result listener must use this request key and the "result_tour_stops"
        // bundle key.
        setFragmentResult(
            "TourStopsFragment",
            bundleOf("result_tour_stops" to stopID),
        )

        dismiss()
    }

    private fun handleUiEvent(uiEvent: Result<TourStopsViewModel.InternalState>) {
        when (uiEvent) {
            is Result.Success -> showDetails(uiEvent.data)
            is Result.Error -> {
                Toast.makeText(context, uiEvent.message, Toast.LENGTH_SHORT).show()
                dismiss()
            }
            is Result.Loading -> showProgress()
        }
    }

    private fun showDetails(state: TourStopsViewModel.InternalState) = with(binding) {
        subTitle4.text = state.title
        // The back image is shown only for audio tours.
        backImage.isGone = !state.isAudioTour
        // The count picks the plural form and is also the formatted number. For example, 3 selects
        // the "other" form, with 3 inserted.
        subTitle2.text = resources.getQuantityString(
            R.plurals.tours_stops_count,
            state.placesCount,
            state.placesCount,
        )

        // Hidden when the duration is null or blank. The text is still assigned in that case.
        subTitle1.isGone = state.duration.isNullOrBlank()
        subTitle1.text = state.duration

        adapter?.setSelectedId(state.selectedStopId)
        // The binding captured here is used once the list has been committed.
        adapter?.submitList(state.stops) {
            loadingProgress.isGone = true
            recyclerView.isVisible = true
        }
    }

    private fun showProgress() = with(binding) {
        loadingProgress.isVisible = true
        recyclerView.isGone = true
    }

    companion object {

        private const val PARK_CODE_KEY = "parkCode"
        private const val TOUR_ID_KEY = "tourId"
        private const val STOP_ID_KEY = "stopId"

        fun newInstance(parkCode: String, tourId: String, stopID: String?): TourStopsFragment {
            return TourStopsFragment().apply {
                // A null stopID is stored as null, so the selected stop read back from the
                // arguments is null.
                arguments = bundleOf(
                    PARK_CODE_KEY to parkCode,
                    TOUR_ID_KEY to tourId,
                    STOP_ID_KEY to stopID,
                )
            }
        }
    }
}
