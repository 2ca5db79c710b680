package app.home2

import app.home3.HomeState
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

class VisitsSourceMapper(
    private val viewModel: GlobalHomeViewModel,
    private val enabled: Boolean,
    private val visitList: List<Any>?
) : Function<Triple<Boolean, Boolean, Boolean>, SingleSource<Unit>> {

    override fun apply(t: Triple<Boolean, Boolean, Boolean>): SingleSource<Unit> {
        return loadVisits(t)
    }

    fun loadVisits(it: Triple<Boolean, Boolean, Boolean>): SingleSource<Unit> {
        // The state is read when apply runs, not at construction; a null state or a missing
        // gallery throws IllegalStateException.
        val visitsGallery = (viewModel.state.value as HomeState?)
            ?.visitsGallery
            ?: throw IllegalStateException("Visits gallery is null")
        // The order comes from HintsCombiner: try, pin, cloud.
        val (tryHint, pinHint, cloudHint) = it

        // toVisitGallery takes pin, cloud, then try, which differs from the Triple order; a null
        // visitList throws here through !!.
        return viewModel.mapper.toVisitGallery(
            visitsGallery,
            pinHint,
            cloudHint,
            tryHint,
            enabled,
            visitList!!,
            VisitClickRef(viewModel),
            VisitedSelectedRef(viewModel)
        )
    }
}
