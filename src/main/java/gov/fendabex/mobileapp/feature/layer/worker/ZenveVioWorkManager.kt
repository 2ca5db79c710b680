/*
 * Downloads a file from a URL passed in the work input and stores it locally under a path built
 * from the asset id, as an RxWorker. createWork checks that both inputs are present, fails early
 * when ConnectivityMonitor reports isReduced, and otherwise hands the successful response body to
 * the local data source. Any missing input, unsuccessful response or error in the chain ends as
 * Result.failure, never as a retry.
 */
package gov.fendabex.mobileapp.feature.layer.worker

import android.content.Context
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import app.network2.ConnectivityMonitor
import gov.fendabex.mobileapp.feature.layer.model.ZenveVio
import gov.fendabex.mobileapp.feature.layer.source.map.ZenveVioLocalDataSource
import gov.fendabex.mobileapp.feature.layer.source.map.ZenveVioRemoteDataSource
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.ResponseBody
import retrofit2.Response

class ZenveVioWorkManager(
    private val appContext: Context,
    workerParameters: WorkerParameters,
    private val zenveVioLocalDataSource: ZenveVioLocalDataSource,
    private val zenveVioRemoteDataSource: ZenveVioRemoteDataSource
) : RxWorker(appContext, workerParameters) {
    private val compositeDisposable = CompositeDisposable()
    /**
     * Read once when the worker is constructed; null when the enqueuing request left out the key.
     */
    private val mapAssetID = inputData.getString(EXTRA_ASSET_ID)
    private val mapUrl = inputData.getString(EXTRA_MAP_URL)

    override fun createWork(): Single<Result> {
        return if (mapAssetID != null && mapUrl != null) {
            val connectivityMonitor = ConnectivityMonitor
            if (connectivityMonitor.isReduced()) {
                Single.just(Result.failure())
            } else
                zenveVioRemoteDataSource.download(mapUrl)
                    .subscribeOn(Schedulers.io())
                    .flatMapCompletable {response: Response<ResponseBody> ->
                        val body = response.body()
                        // A successful status with a null body takes the error branch as well.
                        if (response.isSuccessful && body != null) {
                            zenveVioLocalDataSource.saveFile(body, ZenveVio.getLocalUrl(appContext, mapAssetID))
                        } else {
                            // This error reaches onErrorReturn below and becomes Result.failure.
                            Completable.error(Throwable(response.errorBody().toString()))
                        }
                    }
                    .toSingle { Result.success() }
                    .onErrorReturn { Result.failure() }
        } else {
            Single.just(Result.failure())
        }
    }
    override fun onStopped() {
        super.onStopped()
        compositeDisposable.clear()
    }

    companion object {
        const val TAG = "BrochureTag"
        const val EXTRA_ASSET_ID = "map_id"
        const val EXTRA_MAP_URL = "map_url"
    }
}
