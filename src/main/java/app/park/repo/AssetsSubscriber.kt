package app.park.repo

import gov.fendabex.mobileapp.park.data.response.AssetsResponse
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subscribers.ResourceSubscriber
import listeners.ListCallback

/**
 * Ignores emitted items; on completion keeps the [assets] that have visitor
 * center, places or campground details, then looks up the count for
 * [parkCode] and hands it to [AssetCountDispatcher].
 */
class AssetsSubscriber(
    private val assets: List<AssetsResponse>,
    private val repository: ParkDataRepository,
    private val parkCode: String,
    private val compositeDisposable: CompositeDisposable,
    private val callback: ListCallback<Any>,
) : ResourceSubscriber<List<AssetsResponse>>() {

    /**
     * Emitted lists are ignored; onComplete filters the constructor's assets, so their detail
     * fields must be set before completion.
     */
    override fun onNext(list: List<AssetsResponse>) {
        // Nothing to do per item; the work happens in onComplete.
    }

    override fun onError(t: Throwable) {
        callback.onError(t)
    }

    /**
     * Runs only when the stream completes; an error skips it.
     */
    override fun onComplete() {
        val validAssets = ArrayList<AssetsResponse>()
        // Drop assets that resolved none of the three detail fields.
        for (assetsResponse in assets) {
            // One detail field is enough to keep an asset; campground details alone suffice.
            if (assetsResponse.visitorCenterDetails == null
                && assetsResponse.placesDetails == null
                && assetsResponse.campgroundDetails == null
            ) {
                continue
            }
            validAssets.add(assetsResponse)
        }

        // The count query runs on the io scheduler, and the dispatcher runs on the main thread.
        val countDisposable = repository.parkOfflineStorageDao
            .countByParkCode(parkCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                AssetCountDispatcher(repository, parkCode, validAssets, callback, compositeDisposable),
                { t -> callback.onError(t) }
            )

        // Added to the shared container so disposing it cancels the pending count.
        compositeDisposable.add(countDisposable)
    }
}
