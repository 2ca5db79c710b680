package app.park.repo

import callbacks.ResultCallback
import gov.fendabex.mobileapp.park.data.response.LocationCategoryDataResponse
import io.reactivex.rxjava3.disposables.CompositeDisposable
import parksync.PagedListCallback

/**
 * [ResultCallback] for location categories. Keeps "What to see" and
 * "Where to stay" rows and every row that is not subcategory-only. After the
 * last row, hands the kept rows to [ParkDataRepository.sortAssetsByType], or,
 * if none were kept, reports success when it's the last park in the batch.
 */
class LocationCategoryObserver(
    private val index: Int,
    private val total: Int,
    private val callback: PagedListCallback,
    private val list: MutableList<LocationCategoryDataResponse>,
    private val repository: ParkDataRepository,
    private val categoryName: String,
    private val disposable: CompositeDisposable,
) : ResultCallback<List<LocationCategoryDataResponse>> {

    override fun onStart() { /* no-op */ }

    override fun onError(e: Throwable) {
        callback.onError(e)
    }

    /**
     * list is shared and only grows here; rows from earlier calls stay in it.
     */
    override fun onSuccess(obj: List<LocationCategoryDataResponse>) {
        if (obj.isNotEmpty()) {
            obj.forEachIndexed { i, data ->
                when {
                    // Title matches ignore case; these two rows are kept even when
                    // subcategory-only.
                    data.title.equals("What to see", ignoreCase = true) ->
                        list.add(data)
                    data.title.equals("Where to stay", ignoreCase = true) ->
                        list.add(data)
                    // Only an explicit false keeps any other row.
                    data.isSubcategoryOnly == false ->
                        list.add(data)
                }
                // The hand-off runs once, after the last row has been filtered.
                if (i == obj.size - 1) {
                    // Kept rows go on with index and total; nothing is reported from here.
                    if (list.isNotEmpty()) {
                        repository.sortAssetsByType(
                            categoryName, list, callback, index, total, disposable
                        )
                    } else if (index == total - 1) {
                        callback.onSuccess(list)
                    }
                }
            }
        } else if (index == total - 1) {
            // An empty response still has to end the batch when this is the last park.
            callback.onSuccess(list)
        }
    }
}
